package com.quataren.fx.security.marshal.service;

/**
 * Identifies the user by userRealm plus userIdentity and limits the scope by resourceRealm. Each
 * is its own typed object, not a bare String. The interface does not require any of the three to
 * be set.
 */
public interface PermissionsGetByUserRequestType {


    /**
     * The realm of users in which identified user lives.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.UserRealmType }
     */
    UserRealmType getUserRealm();

    /**
     * Sets the value of the userRealm property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.UserRealmType }
     */
    void setUserRealm(UserRealmType value);

    /**
     * Gets the value of the userIdentity property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.UserIdentityType }
     */
    UserIdentityType getUserIdentity();

    /**
     * Sets the value of the userIdentity property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.UserIdentityType }
     */
    void setUserIdentity(UserIdentityType value);

    /**
     * Gets the value of the resourceRealm property.
     * 
     * @return
     *     possible object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceRealmType }
     */
    ResourceRealmType getResourceRealm();

    /**
     * Sets the value of the resourceRealm property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.quataren.fx.security.marshal.service.ResourceRealmType }
     */
    void setResourceRealm(ResourceRealmType value);

}
