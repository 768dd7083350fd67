package com.quataren.fx.security.marshal.service;

/*
*				
*				<xs:complexType name="userRealmType">
*					<xs:simpleContent>
*						<xs:extension base="xs:string">
*							<xs:attribute name="Dtype" type="xs:string" fixed="java.lang.String" />
*						</xs:extension>
*					</xs:simpleContent>
*				</xs:complexType>
*
*/
public interface UserRealmType {

	String getValue();
	void setValue(String aValue);

	/*
	*
	*							<xs:attribute name="Dtype" type="xs:string" fixed="java.lang.String" />					
	*
	*/
	String getDtype();
	/**
	 * The schema fixes Dtype at java.lang.String; a document with any other value fails
	 * validation.
	 */
	void setDtype(String aDtype);

} //userRealmType
