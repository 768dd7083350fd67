package com.quataren.fx.security.marshal.service;

/*
*			
*			<xs:complexType name="responseType">
*				<xs:sequence>
*					<xs:choice minOccurs="1" maxOccurs="1" >
*						<xs:element ref="loginAuthenticateResponse" />
*						<xs:element ref="encryptDataResponse" />
*						<xs:element ref="changePasswordResponse" />
*						<xs:element ref="getRemoteObjectResponse" />
*						<xs:element ref="permissionsGetByUserResponse" />
*						<xs:element ref="permissionsGetByRolesResponse" />
*						<xs:element ref="rolesGetByUserResponse" />
*						<xs:element ref="authorizeResponse" />
*						<xs:element ref="logAuditResponse" />
*						<xs:element ref="masterResourceResponse" />
*						<xs:element ref="refreshServerPolicyResponse" />
*					</xs:choice>
*				</xs:sequence>
*			</xs:complexType>
*
*/
public interface ResponseType {

//NOTE: All child elements specified in the XML Schema with a ref attribute


	String getType();
	/**
	 * Not in the schema; it sits beside the choice, like getType in RequestType.
	 */
	void setType(String aType);

	/*
	*
	*					<xs:element ref="authorizeResponse" />
	*
	*/
	AuthorizeResponseType getAuthorizeResponse();
	/**
	 * The choice has minOccurs and maxOccurs of 1, so a valid response carries exactly one of the
	 * response elements below.
	 */
	void setAuthorizeResponse(AuthorizeResponseType aResponse);
	
	/*
	*
	*					<xs:element ref="getRemoteObjectResponse" />
	*
	*/
	GetRemoteObjectResponseType getGetRemoteObjectResponse();
	void setGetRemoteObjectResponse(GetRemoteObjectResponseType aResponse);

	/*
	*
	*					<xs:element ref="permissionsGetByUserResponse" />
	*
	*/
	PermissionsGetByUserResponseType getPermissionsGetByUserResponse();
	void setPermissionsGetByUserResponse(PermissionsGetByUserResponseType aResponse);

	/*
	*
	*					<xs:element ref="changePasswordResponse" />
	*
	*/
	ChangePasswordResponseType getChangePasswordResponse();
	void setChangePasswordResponse(ChangePasswordResponseType aResponse);

	/*
	*
	*					<xs:element ref="logAuditResponse" />
	*
	*/
	LogAuditResponseType getLogAuditResponse();
	void setLogAuditResponse(LogAuditResponseType aResponse);

	/*
	*
	*					<xs:element ref="masterResourceResponse" />
	*
	*/
	MasterResourceResponseType getMasterResourceResponse();
	void setMasterResourceResponse(MasterResourceResponseType aResponse);

	/*
	*
	*					<xs:element ref="refreshServerPolicyResponse" />
	*
	*/
	RefreshServerPolicyResponseType getRefreshServerPolicyResponse();
	/**
	 * RefreshServerPolicyResponse extends this type, so either the element form or a plain type
	 * instance can be passed.
	 */
	void setRefreshServerPolicyResponse(RefreshServerPolicyResponseType aResponse);

	/*
	*
	*					<xs:element ref="permissionsGetByRolesResponse" />
	*
	*/
	PermissionsGetByRolesResponseType getPermissionsGetByRolesResponse();
	void setPermissionsGetByRolesResponse(PermissionsGetByRolesResponseType aResponse);

	/*
	*
	*					<xs:element ref="encryptDataResponse" />
	*
	*/
	EncryptDataResponseType getEncryptDataResponse();
	void setEncryptDataResponse(EncryptDataResponseType aResponse);

	/*
	*
	*					<xs:element ref="rolesGetByUserResponse" />
	*
	*/
	RolesGetByUserResponseType getRolesGetByUserResponse();
	/**
	 * RolesGetByUserResponse extends this type too; the roles themselves sit in the nested
	 * RolesType list.
	 */
	void setRolesGetByUserResponse(RolesGetByUserResponseType aResponse);

	/*
	*
	*					<xs:element ref="loginAuthenticateResponse" />
	*
	*/
	LoginAuthenticateResponseType getLoginAuthenticateResponse();
	/**
	 * Accessors follow no schema order; order inside the choice is irrelevant because only one
	 * element is present.
	 */
	void setLoginAuthenticateResponse(LoginAuthenticateResponseType aResponse);

}//end of ResponseType
