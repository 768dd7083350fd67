package com.quataren.fx.security.marshal.service;

/*
*			<xs:element name="securityService" type="securityServiceType" />
*
*/
public interface SecurityService extends  SecurityServiceType, javax.xml.bind.Element {


} //SecurityService
