package com.quataren.fx.security.marshal.service;

/*
*				<xs:complexType name="SQLParameterType">
*					<xs:simpleContent>
*						<xs:extension base="xs:string">
*							<xs:attribute use="required" name="inOutType">
*							</xs:attribute>
*							<xs:attribute name="nillValue" use="optional" type="xs:boolean" />
*							<xs:attribute name="dataType" use="required" type="xs:string" />
*							<xs:attribute use="required" name="position" />
*							<xs:attribute use="required" name="javaSqlType" type="xs:int" />
*						</xs:extension>
*					</xs:simpleContent>
*				</xs:complexType>
*					
*/
public interface SQLParameterType {

	/*
	*
	*							<xs:attribute use="required" name="inOutType">
	*
	*/
	int getInOutType();
	/**
	 * The schema gives inOutType no type; this interface reads it as an int.
	 */
	void setInOutType(int inOutType);


	String getValue();
	void setValue(String aValue);

	/*
	*
	*							<xs:attribute name="nillValue" use="optional" type="xs:boolean" />
	*
	*/
	boolean isNillValue();
	/**
	 * nillValue is optional; an absent attribute and false both read as false.
	 */
	void setNillValue(boolean nillAttribute);

	/*
	*
	*							<xs:attribute name="dataType" use="required" type="xs:string" />
	*
	*/
	String getDataType();
	void setDataType(String dataType);

	/*
	*
	*							<xs:attribute use="required" name="position" />
	*
	*/
	int getPosition();
	/**
	 * position is required but also has no schema type, and is read as an int.
	 */
	void setPosition(int position);

	/*
	*
	*							<xs:attribute use="required" name="javaSqlType" type="xs:int" />
	*
	*/
	int getJavaSqlType();
	void setJavaSqlType(int aJavaType);

} //SQLParameterType
