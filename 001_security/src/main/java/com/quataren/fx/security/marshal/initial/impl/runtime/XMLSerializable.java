package com.quataren.fx.security.marshal.initial.impl.runtime;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Implemented by generated classes to perform marshalling by themselves.
 * 
 */
public interface XMLSerializable extends JAXBObject {
    /** Marshals the element body (but not its tag wrapper). */
    void serializeBody( XMLSerializer context ) throws SAXException;

    /**
     * Marshals the body of the start tag.
     * If this element has &lt;xs:any>, implementation of this
     * method is also responsible to write those attributes.
     */
    void serializeAttributes( XMLSerializer context ) throws SAXException;


    
    /** Declares needed namespace URIs. */
    void serializeURIs( XMLSerializer context ) throws SAXException;
}
