package com.quataren.fx.security.marshal.service;

/**
 * The LoginAuthenticateRequest element.
 */
public interface LoginAuthenticateRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType
{


}
