package com.quataren.fx.security.marshal.service;

import java.util.List;

/**
 * The response of the data requested.
 */
public interface GetRemoteObjectResponseType {


    /**
     * Returns the IUD response.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.IUDResponseType }
     */
    GetRemoteObjectResponseType.IUDResponseType getIUDResponse();

    /**
     * Sets the value of the IUDResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.IUDResponseType }
     */
    void setIUDResponse(GetRemoteObjectResponseType.IUDResponseType value);

    /**
     * Returns the select response.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType }
     */
    GetRemoteObjectResponseType.SelectResponseType getSelectResponse();

    /**
     * Sets the value of the selectResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType }
     */
    void setSelectResponse(GetRemoteObjectResponseType.SelectResponseType value);

    /**
     * Returns the proc response.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.ProcResponseType }
     */
    GetRemoteObjectResponseType.ProcResponseType getProcResponse();

    /**
     * Sets the value of the procResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.ProcResponseType }
     */
    void setProcResponse(GetRemoteObjectResponseType.ProcResponseType value);

    /**
     * Gets the value of the sqlType property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    String getSqlType();

    /**
     * Sets the value of the sqlType property.
     * 
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    void setSqlType(String value);


    /**
     * Shape of the IUD response, held alongside selectResponse and procResponse on the enclosing
     * type. noOfRecords is a primitive int, so it cannot be null and an unset value reads as a
     * number.
     */
    public interface IUDResponseType {


        /**
         * Gets the value of the noOfRecords property.
         * 
         */
        int getNoOfRecords();

        /**
         * Sets the value of the noOfRecords property.
         * 
         */
        void setNoOfRecords(int value);

    }


    /**
     * Shape of the proc response. It holds only a live ProcParameter list, whose entries are
     * ParameterType or ParameterObject, the same element types the request's SQLParameter list
     * allows.
     */
    public interface ProcResponseType {


        /**
         * Gets the value of the ProcParameter property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the ProcParameter property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getProcParameter().add(newItem);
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
        List getProcParameter();

    }


    /**
     * Shape of the select response. remoteObjectMeta holds the column list, and getR returns rows
     * as a live list of RType. noOfObjects and moreDataExists are primitives, so a missing value
     * cannot be told apart from zero or false. Nothing here ties noOfObjects to the size of the
     * getR list.
     */
    public interface SelectResponseType {


        /**
         * Gets the value of the remoteObjectMeta property.
         * 
         * @return
         *     possible object is
         *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType }
         */
        GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType getRemoteObjectMeta();

        /**
         * Sets the value of the remoteObjectMeta property.
         * 
         * @param value
         *     allowed object is
         *     {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType }
         */
        void setRemoteObjectMeta(GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType value);

        /**
         * Gets the value of the r property.
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the r property.
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         * getR().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RType }
         * 
         * 
         */
        List getR();

        /**
         * Gets the value of the noOfObjects property.
         * 
         */
        int getNoOfObjects();

        /**
         * Sets the value of the noOfObjects property.
         * 
         */
        void setNoOfObjects(int value);

        /**
         * Gets the value of the moreDataExists property.
         * 
         */
        boolean isMoreDataExists();

        /**
         * Sets the value of the moreDataExists property.
         * 
         */
        void setMoreDataExists(boolean value);


        /**
         * One row, as a live list of CType cells. A CType has no column name, so a cell's position
         * in this list is the only link to its ColumnMetaType entry.
         */
        public interface RType {


            /**
             * Gets the value of the c property.
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the c property.
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             * getC().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RType.CType }
             * 
             * 
             */
            List getC();


            /**
             * One cell. Nullness is carried by the separate isNull flag, not by value alone, so
             * readers should check isIsNull rather than rely on getValue.
             */
            public interface CType {


                /**
                 * Gets the value of the value property.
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
                 * Gets the value of the isNull property.
                 * 
                 */
                boolean isIsNull();

                /**
                 * Sets the value of the isNull property.
                 * 
                 */
                void setIsNull(boolean value);

            }

        }


        /**
         * Column metadata, as a live list of ColumnMetaType. Since cells carry no names, list
         * position is the only field that pairs a column with a cell in each RType row.
         */
        public interface RemoteObjectMetaType {


            /**
             * Gets the value of the columnMeta property.
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the columnMeta property.
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             * getColumnMeta().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType.ColumnMetaType }
             * 
             * 
             */
            List getColumnMeta();


            /**
             * Describes one column by name, a dataType String and a jdbcType int. jdbcType is a
             * primitive, so an unset value cannot be told apart from zero.
             */
            public interface ColumnMetaType {


                /**
                 * Gets the value of the dataType property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link java.lang.String}
                 */
                String getDataType();

                /**
                 * Sets the value of the dataType property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link java.lang.String}
                 */
                void setDataType(String value);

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
                 * Gets the value of the jdbcType property.
                 * 
                 */
                int getJdbcType();

                /**
                 * Sets the value of the jdbcType property.
                 * 
                 */
                void setJdbcType(int value);

            }

        }

    }

}
