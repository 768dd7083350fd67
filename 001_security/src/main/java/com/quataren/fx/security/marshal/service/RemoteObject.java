package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:element name="remoteObject" type="remoteObjectType" />
*
*/
public interface RemoteObject extends RemoteObjectType, javax.xml.bind.Element {


} //remoteObject
