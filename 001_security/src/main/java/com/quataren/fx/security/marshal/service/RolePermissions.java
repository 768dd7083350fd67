package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="rolePermissions" type="rolePermissionsType" />
*
*/
public interface RolePermissions extends RolePermissionsType, javax.xml.bind.Element {


} //rolePermissions
