package com.quataren.fx.security.marshal.service;

/**
 * operationSuccessful is a primitive boolean and cannot be null.
 */
public interface LogAuditResponseType {


    /**
     * Gets the value of the operationSuccessful property.
     * 
     */
    boolean isOperationSuccessful();

    /**
     * Sets the value of the operationSuccessful property.
     * 
     */
    void setOperationSuccessful(boolean value);

}
