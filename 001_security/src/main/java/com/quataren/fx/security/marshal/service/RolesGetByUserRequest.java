package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="rolesGetByUserRequest" type="rolesGetByUserRequestType" />
*
*/
public interface RolesGetByUserRequest extends RolesGetByUserRequestType, javax.xml.bind.Element {


} //rolesGetByUserRequest
