package com.quataren.fx.security.marshal.service;

import java.util.Calendar;
import java.util.List;

/**
 * Message header carrying credentials, a digest byte array, a version String, and request and
 * response times as java.util.Calendar. credential is a live list with no setter, so entries are
 * added through getCredential().add. Nothing here orders clientRequestTime relative to
 * responseTime or requires either to be set.
 */
public interface HeaderType {


    /**
     * Gets the value of the credential property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the credential property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getCredential().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.HeaderType.CredentialType }
     * 
     * 
     */
    List getCredential();

    /**
     * Gets the value of the digest property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getDigest();

    /**
     * Sets the value of the digest property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setDigest(byte[] value);

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getVersion();

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setVersion(String value);

    /**
     * Gets the value of the clientRequestTime property.
     * 
     * @return
     *     possible object is
     *     {@link java.util.Calendar}
     */
    Calendar getClientRequestTime();

    /**
     * Sets the value of the clientRequestTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.util.Calendar}
     */
    void setClientRequestTime(Calendar value);

    /**
     * Gets the value of the responseTime property.
     * 
     * @return
     *     possible object is
     *     {@link java.util.Calendar}
     */
    Calendar getResponseTime();

    /**
     * Sets the value of the responseTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.util.Calendar}
     */
    void setResponseTime(Calendar value);


    /**
     * Wraps a single UserType. Entries of the enclosing credential list are of this type, not
     * UserType directly.
     */
    public interface CredentialType {


        /**
         * Gets the value of the user property.
         * 
         * @return
         *     possible object is
         *     {@link com.quataren.fx.security.marshal.service.UserType }
         */
        UserType getUser();

        /**
         * Sets the value of the user property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.quataren.fx.security.marshal.service.UserType }
         */
        void setUser(UserType value);

    }

}
