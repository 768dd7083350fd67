package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * The MasterResourceResponse holds a list of resources.
 */
public interface MasterResourceResponseType {


    /**
     * Gets the value of the resource property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resource property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getResource().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.MasterResourceResponseType.ResourceType }
     * 
     * 
     */
    List getResource();


    /**
     * One entry of the resource list: type, realm, name, canonicalName and actions, all Strings.
     * This nested ResourceType is a different type from the package-level ResourceType used by
     * AuthorizeRequestType and LogAuditRequestType. Inside MasterResourceResponseType the simple
     * name ResourceType means this nested type, so code here that means the package type must
     * qualify it. actions is a single String, not a list like PermissionType.getAction.
     */
    public interface ResourceType {


        /**
         * The type attribute for the generically typed resource.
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
         * Gets the value of the actions property.
         * 
         * @return
         *     possible object is
         *     {@link java.lang.String}
         */
        String getActions();

        /**
         * Sets the value of the actions property.
         * 
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         */
        void setActions(String value);

        /**
         * The realm attribute for the resource.  Defines the logical grouping of resource to extend beyond just the type.
         * 
         * @return
         *     possible object is
         *     {@link java.lang.String}
         */
        String getRealm();

        /**
         * Sets the value of the realm property.
         * 
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         */
        void setRealm(String value);

        /**
         * The name of the resource.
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
         * The canonical name of the resource.
         * 
         * @return
         *     possible object is
         *     {@link java.lang.String}
         */
        String getCanonicalName();

        /**
         * Sets the value of the canonicalName property.
         * 
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         */
        void setCanonicalName(String value);

    }

}
