package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * Represents all permissions for a given security context (usually a role, but may be a resource).
 */
public interface PermissionsType {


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
     * Gets the value of the permission property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the permission property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPermission().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link com.quataren.fx.security.marshal.service.PermissionsType.PermissionType }
     * 
     * 
     */
    List getPermission();


    /**
     * One named permission with a type String, a live list of ActionType actions and a live list
     * of AccessRule elements. Neither list has a setter, so both are filled through add on the
     * returned list. The accessRule list holds the AccessRule element interface, not
     * AccessRuleType alone. This type property is separate from the enclosing PermissionsType's
     * own type property.
     */
    public interface PermissionType {


        /**
         * The type of permissions.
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
         * Gets the value of the action property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the action property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getAction().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.quataren.fx.security.marshal.service.PermissionsType.PermissionType.ActionType }
         * 
         * 
         */
        List getAction();

        /**
         * Gets the value of the accessRule property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the accessRule property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getAccessRule().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.quataren.fx.security.marshal.service.AccessRule }
         * 
         * 
         */
        List getAccessRule();

        /**
         * The name of the permission instance.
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
         * An action is a value String plus a dtype String. By the accessor's own description,
         * dtype is a hint for reading value, so two actions with the same value but a different
         * dtype are not interchangeable.
         */
        public interface ActionType {


            /**
             * The type of action.
             * 
             * @return
             *     possible object is
             *     {@link java.lang.String}
             */
            String getValue();

            /**
             * Sets the value of the value property.
             * 
             * @param value
             *     allowed object is
             *     {@link java.lang.String}
             */
            void setValue(String value);

            /**
             * A hint as to how the action is to be interpreted.
             * 
             * @return
             *     possible object is
             *     {@link java.lang.String}
             */
            String getDtype();

            /**
             * Sets the value of the dtype property.
             * 
             * @param value
             *     allowed object is
             *     {@link java.lang.String}
             */
            void setDtype(String value);

        }

    }

}
