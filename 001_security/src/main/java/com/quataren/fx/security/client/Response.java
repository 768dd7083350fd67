/*
 * Holds the result of a service call: a target URI, an optional Fault and a collection of response
 * entries. Success is defined only by the absence of a fault. overrideRequired looks through the
 * entries for one whose name is "override_required", ignoring case.
 */
package com.quataren.fx.security.client;

import com.quataren.fx.security.util.Fault;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Response {

    private String targetObjectURI = null;
    private Fault fault = null;
    private Collection responseObjects = null;

    private String OVERRIDE_REQUIRED = "override_required";

    /**
     * Starts with an empty ArrayList so addResponseEntry can be called at once.
     */
    public Response() {
        this.responseObjects = new ArrayList();
    }

    /**
     * The collection is stored as passed and must not be null, because adding, overrideRequired
     * and toString all use it directly.
     */
    public Response(String targetObjectURI, Fault fault, Collection responseObjects) {
        this.targetObjectURI = targetObjectURI;
        this.fault = fault;
        this.responseObjects = responseObjects;
    }

    public Fault getFault() {
        return fault;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public String getTargetObjectURI() {
        return targetObjectURI;
    }

    public void setTargetObjectURI(String targetObjectURI) {
        this.targetObjectURI = targetObjectURI;
    }

    /**
     * Returns the live collection, not a copy, so changes made through it change this response.
     */
    public Collection getResponseEntries() {
        return responseObjects;
    }

    public void addResponseEntry(ResponseEntry entry) {
        responseObjects.add(entry);
    }

    /**
     * Elements that are not ResponseEntry are skipped; the first match returns true, e.g. an entry
     * named "OVERRIDE_REQUIRED" or "Override_Required" matches.
     */
    public boolean overrideRequired() {
        Iterator respIterator = responseObjects.iterator();
        while (respIterator.hasNext()) {
            Object o = respIterator.next();
            if (o instanceof ResponseEntry) {
                ResponseEntry resp = (ResponseEntry) o;
                if (resp.getName().equalsIgnoreCase(OVERRIDE_REQUIRED))
                    return true;
            }
        }
        return false;    
    }
    
    public boolean generatedFault() {
        return (fault != null);
    }

    /**
     * Always the opposite of generatedFault.
     */
    public boolean isSuccessful() {
        return (fault == null);
    }

    public String toString() {
        StringBuffer responseBuffer = new StringBuffer();
        responseBuffer.append("Targer URI:" + targetObjectURI + "\n");
        responseBuffer.append("\tFault:" + fault + "\n");
        
        Iterator responseIterator = responseObjects.iterator();
        while(responseIterator.hasNext()) {
            // Unlike overrideRequired, this casts every element, so a non-ResponseEntry element
            // throws ClassCastException.
            ResponseEntry re = (ResponseEntry) responseIterator.next();
            responseBuffer.append("\tResponse Entry:" + re.toString() + "\n");
        }
        return responseBuffer.toString();
    }
}
