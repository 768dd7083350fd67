package com.quataren.fx.security.marshal.service;

/**
 * The Header element.
 */
public interface Header
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.HeaderType
{


}
