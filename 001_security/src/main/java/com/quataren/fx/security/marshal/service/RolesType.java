package com.quataren.fx.security.marshal.service;

import java.util.List;

/*
*
*			<xs:complexType name="rolesType">
*				<xs:sequence>
*					<xs:element name="role" type="roleType" />
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface RolesType {

	/*
	*
	*					<xs:element name="role" type="roleType" />
	*
	*/
	List getRole(); //contains RoleType

} //rolesType
