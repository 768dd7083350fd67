package com.quataren.fx.security.marshal.service;

/**
 * The EncryptDataRequest element.
 */
public interface EncryptDataRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.EncryptDataRequestType
{


}
