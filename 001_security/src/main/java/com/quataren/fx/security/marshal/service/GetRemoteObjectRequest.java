package com.quataren.fx.security.marshal.service;

/**
 * The GetRemoteObjectRequest element.
 */
public interface GetRemoteObjectRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType
{


}
