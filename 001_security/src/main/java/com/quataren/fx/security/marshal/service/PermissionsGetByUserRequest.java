package com.quataren.fx.security.marshal.service;

/**
 * Request a list of permissions by all the roles that it has for a given user identity.
 */
public interface PermissionsGetByUserRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.PermissionsGetByUserRequestType
{


}
