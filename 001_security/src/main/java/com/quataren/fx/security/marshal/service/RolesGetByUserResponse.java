package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="rolesGetByUserResponse" type="rolesGetByUserResponseType" />
*
*/
public interface RolesGetByUserResponse extends RolesGetByUserResponseType, javax.xml.bind.Element {


} //rolesGetByUserResponse
