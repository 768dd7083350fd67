package com.quataren.fx.security.marshal.service;

/**
 * Represents all the permissions for a list of roles.
 */
public interface PermissionsGetByRolesRequestType {


    /**
     * List of Roles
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

}
