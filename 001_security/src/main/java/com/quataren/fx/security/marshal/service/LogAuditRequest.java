package com.quataren.fx.security.marshal.service;

/**
 * The LogAuditRequest element.
 */
public interface LogAuditRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.LogAuditRequestType
{


}
