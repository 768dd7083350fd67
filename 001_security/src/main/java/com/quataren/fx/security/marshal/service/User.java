package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="user" type="userType" />
*
*/
public interface User extends UserType, javax.xml.bind.Element {


} //user
