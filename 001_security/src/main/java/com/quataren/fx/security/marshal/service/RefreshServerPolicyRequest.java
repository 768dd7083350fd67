package com.quataren.fx.security.marshal.service;

/**
 * The RefreshServerPolicyRequest element.  Placeholder.
 */
public interface RefreshServerPolicyRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.AnyType
{


}
