package com.quataren.fx.security.marshal.service;

/*
*					
*			
*				<xs:complexType name="parameterBasicType">
*					<xs:simpleContent>
*						<xs:extension base="xs:string">
*							<xs:attribute name="sequence" type="xs:short" use="optional" />
*							<xs:attribute name="description" type="xs:string" use="optional" />
*							<xs:attribute name="datatype" type="xs:string" use="optional" />
*							<xs:attribute name="operator" type="xs:string" use="optional" />
*							<xs:attribute name="default" type="xs:boolean" use="optional" />
*							<xs:attribute name="name" type="xs:NCName" use="required" />
*						</xs:extension>
*					</xs:simpleContent>
*				</xs:complexType>
*
*/
public interface RuleParameterType {


	String getValue();
	void setValue(String aValue);

	short getSequence();
	/**
	 * Optional xs:short attribute, but the primitive short reads 0 when absent, so absence and 0
	 * look alike.
	 */
	void setSequence(short aValue);

	String getDescription();
	void setDescription(String aDescription);

	String getDatatype();
	void setDatatype(String aDatatype);

	String getOperator();
	void setOperator(String aOperator);

	boolean isDefault();
	/**
	 * default is an optional boolean attribute; an absent value reads false.
	 */
	void setDefault(boolean aIsDefault);

	String getName();
	/**
	 * The only required attribute, an NCName.
	 */
	void setName(String aName);

}//end of parameterBasicType
