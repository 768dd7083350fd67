package com.quataren.fx.security.marshal.service;

/*
*
*				<xs:element name="refreshServerPolicyResponse" type="refreshServerPolicyResponseType" />
*				
*/
public interface RefreshServerPolicyResponse extends RefreshServerPolicyResponseType, javax.xml.bind.Element {


} //refreshServerPolicyResponse
