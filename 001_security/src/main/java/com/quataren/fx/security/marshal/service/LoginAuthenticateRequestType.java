package com.quataren.fx.security.marshal.service;

/**
 * Login request. The password is a byte array and travels with the encrypted flag,
 * encryptionProvider and encryptionAlgorithm. This interface enforces no link between them.
 * loginApplicationContext is a plain String. The fields match ChangePasswordRequestType without
 * newPassword.
 */
public interface LoginAuthenticateRequestType {


    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getPassword();

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setPassword(byte[] value);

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
     * Gets the value of the loginApplicationContext property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getLoginApplicationContext();

    /**
     * Sets the value of the loginApplicationContext property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setLoginApplicationContext(String value);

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

    /**
     * Gets the value of the encrypted property.
     * 
     */
    boolean isEncrypted();

    /**
     * Sets the value of the encrypted property.
     * 
     */
    void setEncrypted(boolean value);

}
