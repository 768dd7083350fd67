package com.quataren.fx.security.marshal.service;

/*
*
*				<xs:complexType name="userType">
*					<xs:sequence>
*						<xs:element name="userRealm" type="userRealmType" />
*						<xs:element name="session" type="sessionType" />
*						<xs:element name="userIdentity" type="userIdentityType" />
*						<xs:element name="resourceRealm" type="resourceRealmType" />
*					</xs:sequence>
*				</xs:complexType>
*
*/
public interface UserType {

	/*
	*
	*					<xs:element name="userRealm" type="userRealmType" />
	*
	*/
	UserRealmType getUserRealm();
	/**
	 * All four elements are required, in the order userRealm, session, userIdentity,
	 * resourceRealm, matching these accessors.
	 */
	void setUserRealm(UserRealmType type);

	/*
	*
	*					<xs:element name="session" type="sessionType" />
	*
	*/
	SessionType getSession();
	void setSession(SessionType type);

	/*
	*
	*					<xs:element name="userIdentity" type="userIdentityType" />
	*
	*/
	UserIdentityType getUserIdentity();
	void setUserIdentity(UserIdentityType type);

	/*
	*
	*					<xs:element name="resourceRealm" type="resourceRealmType" />
	*
	*/
	ResourceRealmType getResourceRealm();
	/**
	 * A ResourceRealmType element here, unlike ResourceType, which holds its realm as a plain
	 * String attribute.
	 */
	void setResourceRealm(ResourceRealmType type);

} //userType
