package com.quataren.fx.security.marshal.service;

/**
 * A list of permissions broken out into categories.
 */
public interface Permissions
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.PermissionsType
{


}
