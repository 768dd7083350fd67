package com.quataren.fx.security.marshal.service;

/**
 * Audit request: the resource and user involved, an operationType String, free-text
 * additionalAuditInfo, and a fault typed as AnyType. AnyType's content list accepts any Object or
 * String, so the fault has no fixed structure and readers must inspect its entries. resource and
 * user use the same types as in AuthorizeRequestType.
 */
public interface LogAuditRequestType {


    /**
     * Gets the value of the resource property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceType }
     */
    ResourceType getResource();

    /**
     * Sets the value of the resource property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceType }
     */
    void setResource(ResourceType value);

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
     * Gets the value of the additionalAuditInfo property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getAdditionalAuditInfo();

    /**
     * Sets the value of the additionalAuditInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setAdditionalAuditInfo(String value);

    /**
     * Gets the value of the fault property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.AnyType }
     */
    AnyType getFault();

    /**
     * Sets the value of the fault property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.AnyType }
     */
    void setFault(AnyType value);

    /**
     * Gets the value of the operationType property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getOperationType();

    /**
     * Sets the value of the operationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setOperationType(String value);

}
