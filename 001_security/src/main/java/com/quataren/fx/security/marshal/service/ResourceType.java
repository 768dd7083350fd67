package com.quataren.fx.security.marshal.service;

import java.util.List;

/*
*				
*				<xs:complexType name="resourceType">
*					<xs:sequence>
*						<xs:element name="rule" minOccurs="1">
*							<xs:complexType>
*								<xs:sequence>
*									<xs:element name="parameterBasic" maxOccurs="unbounded" minOccurs="1">
*										<xs:complexType>
*											<xs:simpleContent>
*												<xs:extension base="xs:string">
*													<xs:attribute name="sequence" type="xs:short" use="optional" />
*													<xs:attribute name="description" type="xs:string" use="optional" />
*													<xs:attribute name="datatype" type="xs:string" use="optional" />
*													<xs:attribute name="operator" type="xs:string" use="optional" />
*													<xs:attribute name="default" type="xs:boolean" use="optional" />
*													<xs:attribute name="name" type="xs:NCName" use="required" />
*												</xs:extension>
*											</xs:simpleContent>
*										</xs:complexType>
*									</xs:element>
*								</xs:sequence>
*								<xs:attribute name="enforcementClass" type="xs:string" use="optional" />
*							</xs:complexType>
*						</xs:element>
*					</xs:sequence>
*					<xs:attribute name="type">
*						<xs:simpleType>
*							<xs:restriction base="xs:NCName">
*								<xs:enumeration value="Agent" />
*							</xs:restriction>
*						</xs:simpleType>
*					</xs:attribute>
*					<xs:attribute name="resourceRealm" type="xs:NCName" use="required" />
*					<xs:attribute name="name" type="xs:NCName" use="required" />
*				</xs:complexType>
*					
*/
public interface ResourceType {

	/*
	*
	*					<xs:attribute name="type">
	*						<xs:simpleType>
	*							<xs:restriction base="xs:NCName">
	*								<xs:enumeration value="Agent" />
	*							</xs:restriction>
	*						</xs:simpleType>
	*					</xs:attribute>
	*
	*/
	String getType();
	/**
	 * The schema enumeration allows only Agent; the String accessor itself accepts any value.
	 */
	void setType(String aType);

	/*
	*
	*					<xs:element name="action" type="actionType" />
	*
	*/
	List getAction();
	/*
	*
	*					<xs:element name="rule" type="resourceType..rule" />
	*
	*/
	List getRule();	//contains ResourceType.RuleType elements
	
	/**
	 * A required NCName attribute held as a plain String, unlike the ResourceRealmType element
	 * used in UserType.
	 */
	void setResourceRealm(String aRealm);
	String getResourceRealm();

	/**
	 * Required NCName attribute, so no whitespace or colon and it cannot start with a digit.
	 */
	void setName(String aName);
	String getName();

	/*
	*
	*			<xs:complexType name="resourceType..rule">
	*				<xs:sequence>
	*					<xs:element name="parameterBasic" type="parameterBasicType" />
	*				</xs:sequence>
	*				<xs:attribute name="enforcementClass" type="xs:string" use="optional" />
	*			</xs:complexType>
	* 
	*/
	public interface RuleType {

		/**
		 * Only a getter, so entries are added and removed through the returned list; the schema
		 * needs at least one.
		 */
		List getParameterBasic(); //contains ParameterBasicType elements

		String getEnforcementClass();
		/**
		 * Optional attribute, so a rule may carry no enforcement class.
		 */
		void setEnforcementClass(String aClass);
	} //ResourceType.RuleType
	

} //resourceType
