package com.quataren.fx.security.marshal.service;

/**
 * The AuthorizeRequestType.
 */
public interface AuthorizeRequestType {


    /**
     * Gets the value of the resource property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceType }
     */
    ResourceType getResource();

    /**
     * Sets the value of the resource property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceType }
     */
    void setResource(ResourceType value);

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.UserType }
     */
    UserType getUser();

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.UserType }
     */
    void setUser(UserType value);

    /**
     * Gets the value of the authorizeToken property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getAuthorizeToken();

    /**
     * Sets the value of the authorizeToken property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setAuthorizeToken(byte[] value);

}
