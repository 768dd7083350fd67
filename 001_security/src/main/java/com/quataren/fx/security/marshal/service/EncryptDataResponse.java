package com.quataren.fx.security.marshal.service;

/**
 * The EncryptDataResponse element.
 */
public interface EncryptDataResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.EncryptDataResponseType
{


}
