package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="roles" type="rolesType" />
*
*/
public interface Roles extends RolesType, javax.xml.bind.Element {


} //roles
