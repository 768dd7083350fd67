package com.quataren.fx.security.marshal.service;

/**
 * Response with the list of permissions for a given user identity
 */
public interface PermissionsGetByUserResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.PermissionsGetByUserResponseType
{


}
