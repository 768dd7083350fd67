package com.quataren.fx.security.marshal.service;

/**
 * The MasterResourceResponse element.
 */
public interface MasterResourceResponse
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.MasterResourceResponseType
{


}
