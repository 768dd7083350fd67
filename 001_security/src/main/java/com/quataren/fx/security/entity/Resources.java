package com.quataren.fx.security.entity;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds resources unique by name, ignoring case. Realm and actions are not compared, so two
 * resources with the same name in different realms cannot both be held.
 */
public class Resources {

    private Vector resources = new Vector();

    public Resources() {
    }


    /**
     * Add a new res to the resources collection
     * @param res - the reource to add
     * @return - the res that was added
     */
    public Resource add(Resource res) {
        if (res == null) {
            throw new IllegalArgumentException("Can not add null res into resources");
        }

        // check for existance within the vector
        for (int i = 0; i < resources.size(); i++) {
            Resource tempResource = (Resource)resources.get(i);
            // A name already present, ignoring case, makes add return null; the stored resource
            // stays and the new one is not added.
            if (tempResource.getName().equalsIgnoreCase(res.getName())) {
                return null;
            }
        }

        // If we get here we were successful
        resources.add(res);
        return res;
    }

    /**
     * Remove a res from the resources collection
     * @param res - the res to remove
     * @return - the res that was removed
     */

    public Resource removeResource(Resource res) {
        if (res == null) {
            throw new IllegalArgumentException("Can not remove null res from resources");
        }

        // check for existance within the vector
        for (int i = 0; i < resources.size(); i++) {
            Resource tempResource = (Resource)resources.get(i);
            if (tempResource.getName().equalsIgnoreCase(res.getName())) {
                resources.removeElementAt(i);
                return res;
            }
        }

        // If we get here we were not successful
        return null;
    }

    /**
     * return an enumeration of elements within the vector
     * @return Enumeration<Resource>
     */
    public Enumeration elements() {
        return resources.elements();
    }


    /**
     * Determine how many elements exist
     * @return - the number of resources things
     */
    public int size() {
        return resources.size();
    }

    /**
     * Produce a string representation of the object
     * @return a string representation of the object
     */
    public String toString() {
        // Lists names only, each prefixed by a tab with no line breaks, and yields an empty string
        // when the collection is empty.
        StringBuffer resp = new StringBuffer();
        Resource res;
        Enumeration enumeration = elements();

        while (enumeration.hasMoreElements()) {
            res = (Resource)enumeration.nextElement();
            resp.append("\tResource:" + res.getName());
        }

        return resp.toString();
    }
}
