package com.quataren.fx.security.marshal.service;

/**
 * Result of an authorization check. authorized is a primitive boolean, so it cannot be null.
 * authDesc and authCode are Strings and may be null.
 */
public interface AuthorizeResponseType {


    /**
     * Gets the value of the authDesc property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getAuthDesc();

    /**
     * Sets the value of the authDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setAuthDesc(String value);

    /**
     * Gets the value of the authCode property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getAuthCode();

    /**
     * Sets the value of the authCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setAuthCode(String value);

    /**
     * Gets the value of the authorized property.
     * 
     */
    boolean isAuthorized();

    /**
     * Sets the value of the authorized property.
     * 
     */
    void setAuthorized(boolean value);

}
