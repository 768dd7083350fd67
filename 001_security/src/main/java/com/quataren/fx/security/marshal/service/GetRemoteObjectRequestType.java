package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * Request carrying data access details, a remote resource, the user and an authorizeToken byte
 * array. It has the same user and authorizeToken properties as AuthorizeRequestType. Its resource,
 * however, is the nested RemoteResourceType, not the package-level ResourceType, so the two cannot
 * be passed for each other.
 */
public interface GetRemoteObjectRequestType {


    /**
     * Gets the value of the remoteDataAccessInfo property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType }
     */
    GetRemoteObjectRequestType.RemoteDataAccessInfoType getRemoteDataAccessInfo();

    /**
     * Sets the value of the remoteDataAccessInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType }
     */
    void setRemoteDataAccessInfo(GetRemoteObjectRequestType.RemoteDataAccessInfoType value);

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
     * Gets the value of the remoteResource property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteResourceType }
     */
    GetRemoteObjectRequestType.RemoteResourceType getRemoteResource();

    /**
     * Sets the value of the remoteResource property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteResourceType }
     */
    void setRemoteResource(GetRemoteObjectRequestType.RemoteResourceType value);

    /**
     * Gets the value of the authorizeToken property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    byte[] getAuthorizeToken();

    /**
     * Sets the value of the authorizeToken property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    void setAuthorizeToken(byte[] value);


    /**
     * Names a remote resource by type, realm and name, all Strings. Because it is nested here, it
     * is a different type from the package ResourceType and from
     * MasterResourceResponseType.ResourceType, even though the fields look alike.
     */
    public interface RemoteResourceType {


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
         * Gets the value of the realm property.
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

    }


    /**
     * Describes the SQL to run. maxRows is a primitive int, so an unset value cannot be told apart
     * from a number. getSQLParameter returns a live list whose entries may be ParameterType or
     * ParameterObject. The parameter types' own documentation says list order follows the position
     * of each "?" in the SQL, so reordering entries changes which value binds where.
     */
    public interface RemoteDataAccessInfoType {


        /**
         * Gets the value of the sql property.
         * 
         * @return
         *     possible object is
         *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType }
         */
        GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType getSQL();

        /**
         * Sets the value of the sql property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType }
         */
        void setSQL(GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType value);

        /**
         * Gets the value of the daoName property.
         * 
         * @return
         *     possible object is
         *     {@link java.lang.String}
         */
        String getDaoName();

        /**
         * Sets the value of the daoName property.
         * 
         * @param value
         *     allowed object is
         *     {@link java.lang.String}
         */
        void setDaoName(String value);

        /**
         * Gets the value of the maxRows property.
         * 
         */
        int getMaxRows();

        /**
         * Sets the value of the maxRows property.
         * 
         */
        void setMaxRows(int value);

        /**
         * Gets the value of the SQLParameter property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the SQLParameter property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getSQLParameter().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.quataren.fx.security.marshal.service.ParameterType }
         * {@link com.quataren.fx.security.marshal.service.ParameterObject }
         * 
         * 
         */
        List getSQLParameter();


        /**
         * Holds the statement type and the SQL text. The text is a live sqlLine list of Object or
         * String entries rather than one String, so one statement may span several entries.
         */
        public interface SQLType {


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
             * Gets the value of the sqlLine property.
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the sqlLine property.
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             * getSqlLine().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link java.lang.Object}
             * {@link java.lang.String}
             * 
             * 
             */
            List getSqlLine();

        }

    }

}
