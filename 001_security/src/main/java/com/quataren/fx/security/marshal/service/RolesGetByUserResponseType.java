package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:complexType name="rolesGetByUserResponseType">
*				<xs:sequence>
*					<xs:element name="roles" type="rolesType" />
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface RolesGetByUserResponseType {

	/*
	*
	*					<xs:element name="roles" type="rolesType" />
	*
	*/
	RolesType getRoles();
	/**
	 * Holds a RolesType whose list carries the RoleType entries, not the list itself.
	 */
	void setRoles(RolesType aRoles);	

} //rolesGetByUserResponseType
