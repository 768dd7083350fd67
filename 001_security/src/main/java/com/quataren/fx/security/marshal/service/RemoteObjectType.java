package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:complexType name="remoteObjectType">
*				<xs:simpleContent>
*					<xs:extension base="xs:string">
*						<xs:attribute name="type">
*							<xs:simpleType>
*								<xs:restriction base="xs:NCName">
*									<xs:enumeration value="text" />
*									<xs:enumeration value="xml" />
*									<xs:enumeration value="json" />
*									<xs:enumeration value="props" />
*								</xs:restriction>
*							</xs:simpleType>
*						</xs:attribute>
*						<xs:attribute default="false" name="isDefault" type="xs:boolean" use="optional" />
*						<xs:attribute name="name" type="xs:NCName" use="required" />
*					</xs:extension>
*				</xs:simpleContent>
*			</xs:complexType>
*
*/
public interface RemoteObjectType {

	/*
	*
	*						<xs:attribute name="type">
	*							<xs:simpleType>
	*								<xs:restriction base="xs:NCName">
	*									<xs:enumeration value="text" />
	*									<xs:enumeration value="xml" />
	*									<xs:enumeration value="json" />
	*									<xs:enumeration value="props" />
	*								</xs:restriction>
	*							</xs:simpleType>
	*						</xs:attribute>
	*
	*/
	String getType();
	/**
	 * The schema allows only text, xml, json or props here, but the String type itself accepts any
	 * value.
	 */
	void setType(String aType);

	/**
	 * The element's own string content, from the xs:string base of the simpleContent extension.
	 */
	String getValue();
	void setValue(String aValue);

	/*
	*
	*						<xs:attribute default="false" name="isDefault" type="xs:boolean" use="optional" />
	*
	*/
	boolean isIsDefault();
	/**
	 * The attribute is optional and defaults to false, so absent and explicit false read the same.
	 */
	void setIsDefault(boolean aIsDefault);

	/*
	*
	*						<xs:attribute name="name" type="xs:NCName" use="required" />
	*
	*/
	String getName();
	/**
	 * Required NCName, so no whitespace or colon and it cannot start with a digit.
	 */
	void setName(String aName);

} //remoteObjectType
