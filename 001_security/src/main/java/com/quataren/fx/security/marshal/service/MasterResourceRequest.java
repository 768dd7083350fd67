package com.quataren.fx.security.marshal.service;

/**
 * The MasterResourceRequest element.
 */
public interface MasterResourceRequest
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.MasterResourceRequestType
{


}
