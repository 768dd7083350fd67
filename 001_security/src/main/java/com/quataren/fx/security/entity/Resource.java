/*
 * Base for security resources identified by realm, name and an optional actions string. The policy
 * name is realm.name, and the ID also appends the actions. Equality compares policy name plus
 * actions, and only between objects of exactly the same class.
 */
package com.quataren.fx.security.entity;

import java.util.StringTokenizer;

public abstract class Resource {
    /**
     * Public and not final, so assigning it changes the realm that later one-argument constructors
     * use.
     */
    public static String DEFAULT_REALM = "default";

    private String realm = null;
    private String name = null;
    private String actions = null;

    public Resource(String name) {
        this(DEFAULT_REALM, name);
    }
    public Resource(String realm, String name) {
        this.realm = realm;
        this.name = name;
    }

    public Resource(String realm, String name, String actions) {
        this.realm = realm;
        this.name = name;
        this.actions = actions;
    }


    public String getRealm() {
        return realm;
    }

    public String getName() {
        return name;
    }

    /**
     * Actions are appended with no separator: realm default, name Users and actions read give
     * default.Usersread.
     */
    public String getID() {
        String uid = realm + "." + name;
        if (actions != null) {
            uid = uid + actions;
        }
        return uid;
    }

    public String getPolicyName() {
        return (realm + "." + name);
    }


    public String getActions() {
        return actions;
    }

    /**
     * Splits on spaces and commas and skips empty tokens, so "read, write" gives [read, write];
     * null actions give null.
     */
    public String[] getActionsList() {
        if (actions == null) {
            return null;
        } else {
            StringTokenizer actionTokenizer = new StringTokenizer(actions, " ,");
            String[] actionsArray = new String[actionTokenizer.countTokens()];

            int i = -1;
            while (actionTokenizer.hasMoreTokens()) {
                i++;
                actionsArray[i] = actionTokenizer.nextToken();
            }

            return actionsArray;
        }
    }
    /**
     * compare two resource objects
     * @param obj is the object to be compared
     * @return true if the objects are equel
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Requires an exact class match, so a ServiceResource never equals a NamedResource with
        // the same realm, name and actions.
        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        Resource parmRes = (Resource)obj;

        String baseObj = getPolicyName() + (getActions() == null ? "" : getActions());
        String parmObj = parmRes.getPolicyName() + (parmRes.getActions() == null ? "" : parmRes.getActions());

        return baseObj.equals(parmObj);
    }

    /**
     * produce a string representation of the object
     * @return a string representation of the object
     */
    public String toString() {
        return "Resource Name : " + getPolicyName() + (actions != null ? "\n\tActions=" + actions : "");
    }
}
