package com.quataren.fx.security.marshal.service;

/**
 * Simple parameter with name, type and value, all Strings. The value is text, and type names the
 * class it stands for. ParameterBasic uses this type, and list position, not name, sets the SQL
 * binding order.
 */
public interface ParameterType {


    /**
     * Type represent the qualified class name.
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
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getValue();

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setValue(String value);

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
