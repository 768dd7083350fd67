package com.quataren.fx.security.marshal.service;

/**
 * The ChangePasswordResponse element.
 */
public interface ChangePasswordResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.ChangePasswordResponseType
{


}
