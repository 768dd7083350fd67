package com.quataren.fx.security.marshal.service;

/**
 * The ChangePasswordRequest element.
 */
public interface ChangePasswordRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.ChangePasswordRequestType
{


}
