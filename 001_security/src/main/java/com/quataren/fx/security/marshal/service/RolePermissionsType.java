package com.quataren.fx.security.marshal.service;

import java.util.List;

/*
*
*			<xs:complexType name="rolePermissionsType">
*				<xs:sequence>
*					<xs:element name="role" type="roleType" />
*					<xs:element name="permissions" minOccurs="1" type="permissionsType" />
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface RolePermissionsType {

	/*
	*
	*					<xs:element name="permissions" minOccurs="1" type="permissionsType" />
	*
	*/
	List getPermissions(); //contains PermissionType elements
			
	/*
	*
	*					<xs:element name="role" type="roleType" />
	*
	*/
	RoleType getRole();
	/**
	 * A single required role; its permissions come from the list getter above, which has no
	 * setter.
	 */
	void setRole(RoleType aRole);

} //rolePermissionsType
