package com.quataren.fx.security.marshal.service;

/**
 * Parameter allows for an unlimited number of parameters to be 
 * 						dynamically passed.  ParameterBasic is used for simple parameter types.
 * 						ParameterObject is used to parse complex parameter types. The order is based on the position of the "?" in the SQL statement.
 */
public interface ParameterObject
    extends javax.xml.bind.Element, com.quataren.fx.security.marshal.service.ParameterObjectType
{


}
