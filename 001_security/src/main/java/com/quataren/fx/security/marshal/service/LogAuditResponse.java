package com.quataren.fx.security.marshal.service;

/**
 * The LogAuditResponse element.
 */
public interface LogAuditResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.LogAuditResponseType
{


}
