package com.quataren.fx.security.marshal.service;

/**
 * Request to get a list of permissions for a list of roles.
 */
public interface PermissionsGetByRolesRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequestType
{


}
