package com.quataren.fx.security.entity;

public class AttributeResource extends Resource {
    private String object = null;
    private String attribute = null;

    /**
     * Constructor for AttributeResource
     * @param realm - the realm to live within
     * @param object - the name of the object that the attribute is connected to
     * @param attribute - the attribute name
     * @param actions - a string representation of the actions this due to object/attribute
     */
    public AttributeResource(String realm, String object, String attribute, String actions) {
        // The resource name is object and attribute joined by a dot, e.g. object "Account" and
        // attribute "balance" give "Account.balance"; getPolicyName then prefixes the realm.
        super(realm, (object + "." + attribute), actions);
        this.object = object;
        this.attribute = attribute;
    }

    /**
     * produce a string representation of the object
     * @return a string representation of the object
     */
    public String toString() {
        return "Attrribute Resource:\n\tRealm:" + getRealm() + "\n\tObject:" + object + "\n\tAttribute:" + attribute + "\n\t" + getActions();
    }
}
