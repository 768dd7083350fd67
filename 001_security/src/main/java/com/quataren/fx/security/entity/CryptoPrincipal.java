/*
 * A Principal holding encryption settings, changed through setters: an on/off flag plus algorithm
 * and provider names. Its name is built from algorithm and provider on each call, so it follows
 * every setter change.
 */
package com.quataren.fx.security.entity;

import java.security.Principal;

public class CryptoPrincipal implements Principal {

    private boolean encrypted = false;
    private String encryptionAlgorithm = null;
    private String encryptionProvider = null;

    public void setEncrypted(boolean param) {
        encrypted = param;
    }
    public void setEncryptionAlgorithm(String param) {
        encryptionAlgorithm = param;
    }
    public void setEncryptionProvider(String param) {
        encryptionProvider = param;
    }
    public boolean isEncrypted() {
        return encrypted;
    }
    public String getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }
    public String getEncryptionProvider() {
        return encryptionProvider;
    }
    /**
     * Unset fields print as null, so algorithm AES with no provider gives AES_null.
     */
    public String getName() {
        return encryptionAlgorithm + "_" + encryptionProvider;
    }
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }

}
