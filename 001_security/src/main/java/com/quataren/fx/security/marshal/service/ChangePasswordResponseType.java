package com.quataren.fx.security.marshal.service;

/**
 * passwordChanged is a primitive boolean and cannot be null.
 */
public interface ChangePasswordResponseType {


    /**
     * Gets the value of the passwordChanged property.
     * 
     */
    boolean isPasswordChanged();

    /**
     * Sets the value of the passwordChanged property.
     * 
     */
    void setPasswordChanged(boolean value);

}
