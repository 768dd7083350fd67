package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * Parameter allows for an unlimited number of parameters to be 
 * 						dynamically passed.  ParameterBasic is used for simple parameter types.
 * 						ParameterObject is used to parse complex parameter types. ParameterBasic and ParameterObject can be combined.
 * 						The order is based on the position of the "?" in the SQL statement.
 */
public interface ParameterObjectType {


    /**
     * Gets the value of the type property.
     * This attribute represent the qualified class name of the object that is specified by name attribute.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getType();

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setType(String value);

    /**
     * Gets the value of the parameterBasicOrParameterObject property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parameterBasicOrParameterObject property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getParameterBasicOrParameterObject().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.ParameterBasic }
     * {@link com.quataren.fx.security.marshal.service.ParameterObject }
     * 
     * 
     */
    List getParameterBasicOrParameterObject();

    /**
     * Gets the value of the objectCreateType property.
     * This attribute represent the qualified class name this component is converted to.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getObjectCreateType();

    /**
     * Sets the value of the objectCreateType property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setObjectCreateType(String value);

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getName();

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setName(String value);

}
