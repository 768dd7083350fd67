package com.quataren.fx.security.marshal.service;

/**
 * The AuthorizeResponse element.
 */
public interface AuthorizeResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.AuthorizeResponseType
{


}
