package com.quataren.fx.security.marshal.service;

/**
 * Error being returned as a result of a failed operation.
 */
public interface ErrorType {


    /**
     * A code uniquely representing the error.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getErrorCode();

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setErrorCode(String value);

    /**
     * A location of where the error occurred.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getErrorLocation();

    /**
     * Sets the value of the errorLocation property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setErrorLocation(String value);

    /**
     * Description of the error that occurred.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getErrorDesc();

    /**
     * Sets the value of the errorDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setErrorDesc(String value);

}
