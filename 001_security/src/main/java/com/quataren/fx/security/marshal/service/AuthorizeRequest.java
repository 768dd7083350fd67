package com.quataren.fx.security.marshal.service;

/**
 * The AuthorizeRequest element.
 */
public interface AuthorizeRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.AuthorizeRequestType
{


}
