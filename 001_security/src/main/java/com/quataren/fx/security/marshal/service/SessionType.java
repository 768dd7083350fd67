package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:complexType name="sessionType">
*				<xs:simpleContent>
*					<xs:extension base="xs:string">
*						<xs:attribute name="Dtype" type="xs:string" fixed="java.lang.String" />
*					</xs:extension>
*				</xs:simpleContent>
*			</xs:complexType>
*
*/
public interface SessionType {

	String getValue();
	void setValue(String aSessionId);

	/*
	*
	*						<xs:attribute name="Dtype" type="xs:string" fixed="java.lang.String" />
	*
	*/
	String getDtype();
	/**
	 * The schema fixes Dtype to java.lang.String, so a valid document holds only that value here.
	 */
	void setDtype(String aDtype);

} //sessionType
