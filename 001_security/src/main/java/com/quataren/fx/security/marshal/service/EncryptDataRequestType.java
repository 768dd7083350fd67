package com.quataren.fx.security.marshal.service;

/**
 * The EncryptDataRequestType.
 */
public interface EncryptDataRequestType {


    /**
     * Gets the value of the clearTextData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getClearTextData();

    /**
     * Sets the value of the clearTextData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setClearTextData(byte[] value);

    /**
     * Gets the value of the encryptionProvider property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getEncryptionProvider();

    /**
     * Sets the value of the encryptionProvider property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setEncryptionProvider(String value);

    /**
     * Gets the value of the encryptionAlgorithm property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getEncryptionAlgorithm();

    /**
     * Sets the value of the encryptionAlgorithm property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setEncryptionAlgorithm(String value);

    /**
     * Gets the value of the applicationPassword property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getApplicationPassword();

    /**
     * Sets the value of the applicationPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setApplicationPassword(String value);

    /**
     * Gets the value of the encryptionProviderDetail property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getEncryptionProviderDetail();

    /**
     * Sets the value of the encryptionProviderDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setEncryptionProviderDetail(String value);

}
