package com.quataren.fx.security.marshal.service;

/**
 * A rule of which to check a user identity against.
 */
public interface AccessRule
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.AccessRuleType
{


}
