package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * Response with the list of permissions for a given user identity.
 */
public interface PermissionsGetByUserResponseType {


    /**
     * Gets the value of the userPermissions property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userPermissions property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getUserPermissions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType.UserPermissionsType }
     * 
     * 
     */
    List getUserPermissions();


    /**
     * Permissions for one user: the user plus a live list of PermissionsType. This is the same
     * element type as the rolePermissions list in PermissionsGetByRolesResponseType, so both
     * responses can be read the same way. The enclosing getUserPermissions list holds one of these
     * per user, so one response may cover several users.
     */
    public interface UserPermissionsType {


        /**
         * Gets the value of the rolePermissions property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the rolePermissions property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getRolePermissions().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.quataren.fx.security.marshal.service.PermissionsType }
         * 
         * 
         */
        List getRolePermissions();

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

}
