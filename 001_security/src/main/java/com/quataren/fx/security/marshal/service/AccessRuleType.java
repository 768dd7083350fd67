package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * A rule of which to check a user identity against.
 */
public interface AccessRuleType {


    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getType();

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setType(String value);

    /**
     * Gets the value of the implementor property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getImplementor();

    /**
     * Sets the value of the implementor property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setImplementor(String value);

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getDescription();

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setDescription(String value);

    /**
     * Gets the value of the ruleParameter property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ruleParameter property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getRuleParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.RuleParameterType}
     * 
     * 
     */
    List getRuleParameter();

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getName();

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setName(String value);


    /**
     * Adds no members to the package-level RuleParameterType it extends. Inside AccessRuleType the
     * simple name RuleParameterType means this nested type, not the package one. That is why the
     * extends clause is fully qualified: the simple name would make the type extend itself. Code
     * here that needs the package type must qualify it too.
     */
    public interface RuleParameterType
        extends com.quataren.fx.security.marshal.service.RuleParameterType
    {


    }

}
