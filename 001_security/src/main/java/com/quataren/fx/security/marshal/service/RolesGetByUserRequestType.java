package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:complexType name="rolesGetByUserRequestType">
*				<xs:sequence>
*					<xs:element name="user" type="userType" />
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface RolesGetByUserRequestType {


	/*
	*
	*					<xs:element name="user" type="userType" />
	*
	*/
	UserType getUser();
	/**
	 * The user element is required and is the request's only content.
	 */
	void setUser(UserType aUser);

} //rolesGetByUserRequestType
