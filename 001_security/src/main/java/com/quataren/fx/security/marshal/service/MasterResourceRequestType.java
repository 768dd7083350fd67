package com.quataren.fx.security.marshal.service;

/**
 * Request for resources of a given type and realm.
 */
public interface MasterResourceRequestType {


    /**
     * Gets the value of the resourceType property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getResourceType();

    /**
     * Sets the value of the resourceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setResourceType(String value);

    /**
     * Gets the value of the resourceRealm property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getResourceRealm();

    /**
     * Sets the value of the resourceRealm property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setResourceRealm(String value);

}
