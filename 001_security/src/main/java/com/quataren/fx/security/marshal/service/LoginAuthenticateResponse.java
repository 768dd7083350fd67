package com.quataren.fx.security.marshal.service;

/**
 * The LoginAuthenticateResponse element.
 */
public interface LoginAuthenticateResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType
{


}
