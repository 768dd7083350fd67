package com.quataren.fx.security.marshal.service;

/**
 * The EncryptDataResponseType.
 */
public interface EncryptDataResponseType {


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

    /**
     * Gets the value of the encryptedText property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getEncryptedText();

    /**
     * Sets the value of the encryptedText property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setEncryptedText(byte[] value);

}
