package com.quataren.fx.security.marshal.service;

/**
 * Login result carrying the user and its roles as RolesType. Unlike AuthorizeResponseType, it has
 * no boolean outcome field.
 */
public interface LoginAuthenticateResponseType {


    /**
     * Gets the value of the roles property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.RolesType }
     */
    RolesType getRoles();

    /**
     * Sets the value of the roles property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.RolesType }
     */
    void setRoles(RolesType value);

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

}
