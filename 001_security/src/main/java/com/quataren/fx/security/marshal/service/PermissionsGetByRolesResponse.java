package com.quataren.fx.security.marshal.service;

/**
 * The PermissionsGetByRolesResponse element.
 */
public interface PermissionsGetByRolesResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponseType
{


}
