package com.quataren.fx.security.marshal.service;

/**
 * The GetRemoteObjectResponse element.
 */
public interface GetRemoteObjectResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType
{


}
