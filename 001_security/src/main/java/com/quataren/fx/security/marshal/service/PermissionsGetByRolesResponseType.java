package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * Holds a live list of PermissionsType. There is no setter, so callers fill it through
 * getRolePermissions().add instead of replacing it.
 */
public interface PermissionsGetByRolesResponseType {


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

}
