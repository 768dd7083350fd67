package com.quataren.fx.security.marshal.service;

/*
*
*			<xs:complexType name="requestType">
*				<xs:sequence>
*					<xs:choice minOccurs="1" maxOccurs="1">					
*						<xs:element name="loginAuthenticateRequest" type="loginAuthenticateRequestType" />
*						<xs:element name="encryptDataRequest" type="encryptDataRequestType" />
*						<xs:element name="changePasswordRequest" type="changePasswordRequestType" />	
*						<xs:element name="getRemoteObjectRequest" type="getRemoteObjectRequestType" />							
*						<xs:element name="rolesGetByUserRequest" type="rolesGetByUserRequestType" />
*						<xs:element name="permissionsGetByUserRequest" type="permissionsGetByUserRequestType" />
*						<xs:element name="permissionsGetByRolesRequest" type="permissionsGetByRolesRequestType" />
*						<xs:element name="authorizeRequest" type="authorizeRequestType" />
*						<xs:element name="logAuditRequest" type="logAuditRequestType" />
*						<xs:element name="masterResourceRequest" type="masterResourceRequestType" />
*						<xs:element name="refreshServerPolicyRequest" type="refreshServerPolicyRequestType" />
*					</xs:choice>
*				</xs:sequence>
*			</xs:complexType>
* 
*/					
public interface RequestType {

	/**
	 * Not declared in the schema above; it sits beside the choice rather than being one of its
	 * elements.
	 */
	String getType();
	void setType(String aType);

	/*
	*
	*				<xs:element name="loginAuthenticateRequest" type="loginAuthenticateRequestType" />
	*
	*/
	LoginAuthenticateRequestType getLoginAuthenticateRequest();
	/**
	 * The schema choice has minOccurs and maxOccurs of 1, so a valid request carries exactly one
	 * of the request elements below, with the rest unset.
	 */
	void setLoginAuthenticateRequest(LoginAuthenticateRequestType aRequestType);	

	/*
	*
	*					<xs:element name="encryptDataRequest" type="encryptDataRequestType" />
	*
	*/
	EncryptDataRequestType getEncryptDataRequest();
	void setEncryptDataRequest(EncryptDataRequestType aRequestType);	

	/*
	*
	*					<xs:element name="changePasswordRequest" type="changePasswordRequestType" />
	*
	*/
	ChangePasswordRequestType getChangePasswordRequest();
	void setChangePasswordRequest(ChangePasswordRequestType aRequestType);	

	/*
	*
	*					<xs:element name="getRemoteObjectRequest" type="getRemoteObjectRequestType" />
	*
	*/
	GetRemoteObjectRequestType getGetRemoteObjectRequest(); 
	/**
	 * The doubled Get is the accessor prefix plus the element name getRemoteObjectRequest.
	 */
	void setGetRemoteObjectRequest(GetRemoteObjectRequestType aRequestType);	

	/*
	*
	*					<xs:element name="authorizeRequest" type="authorizeRequestType" />
	*
	*/
	AuthorizeRequestType getAuthorizeRequest();
	/**
	 * Accessors are not in schema order; the choice has no order, so adding a request means adding
	 * a schema element and a pair here.
	 */
	void setAuthorizeRequest(AuthorizeRequestType aRequestType);	

	/*
	*
	*					<xs:element name="rolesGetByUserRequest" type="rolesGetByUserRequestType" />
	*
	*/
	RolesGetByUserRequestType getRolesGetByUserRequest();
	void setRolesGetByUserRequest(RolesGetByUserRequestType aRequest);

	/*
	*
	*					<xs:element name="permissionsGetByRolesRequest" type="permissionsGetByRolesRequestType" />
	*
	*/
	PermissionsGetByRolesRequestType getPermissionsGetByRolesRequest();
	void setPermissionsGetByRolesRequest(PermissionsGetByRolesRequestType aRequest);

	/*
	*
	*					<xs:element name="permissionsGetByUserRequest" type="permissionsGetByUserRequestType" />
	*
	*/
	PermissionsGetByUserRequestType getPermissionsGetByUserRequest();
	void setPermissionsGetByUserRequest(PermissionsGetByUserRequestType aRequest);

	/*
	*
	*					<xs:element name="logAuditRequest" type="logAuditRequestType" />
	*
	*/
	LogAuditRequestType getLogAuditRequest();
	void setLogAuditRequest(LogAuditRequestType aRequest);
	
	/*
	*
	*					<xs:element name="masterResourceRequest" type="masterResourceRequestType" />
	*
	*/
	MasterResourceRequestType getMasterResourceRequest();
	void setMasterResourceRequest(MasterResourceRequestType aRequest);

	/*
	*
	*					<xs:element name="refreshServerPolicyRequest" type="refreshServerPolicyRequestType" />
	*
	*/
	AnyType getRefreshServerPolicyRequest();
	/**
	 * Unlike the other requests, this one takes AnyType, not a type named after
	 * refreshServerPolicyRequestType from the schema.
	 */
	void setRefreshServerPolicyRequest(AnyType aRequest);
	

}//end of RequestType
