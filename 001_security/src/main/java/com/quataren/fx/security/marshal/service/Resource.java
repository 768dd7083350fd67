package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="resource" type="resourceType" />
*
*/
public interface Resource extends ResourceType, javax.xml.bind.Element {


} //resource
