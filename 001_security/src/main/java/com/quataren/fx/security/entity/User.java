/*
 * Represents an authenticated user as a JAAS principal that carries its own Subject, roles, groups
 * and optional resource realm and session. Construction registers the user with its realm and in
 * two static maps, one keyed by identity name and one by "identity@realm", so `getUser` can find
 * it later. The setters for resource realm and session also keep the Subject's principal set in
 * step with the fields. The user can be rendered as an XML string, converted to a JAXB transport
 * object, or asked for the merged permissions of all its roles.
 */
package com.quataren.fx.security.entity;

import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.util.FxException;

import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.Subject;
import javax.xml.bind.JAXBException;

public class User implements Principal {
	/**
	 * Shared by every User and keyed by "identity@realm". For example, identity "sampleuser" in
	 * realm "admin" gives "sampleuser@admin". Entries are only ever added in this class.
	 */
	private static HashMap usersMap = new HashMap();
	/**
	 * Starts empty. The constructor puts this user into it, and the setters below add and replace
	 * the realm and session principals.
	 */
	private Subject userSubject = new Subject();
	private Roles roles = new Roles();
	private Groups groups = new Groups(); 
	private UserRealm userRealm = null;
	private UserIdentity userID = null;
	private ResourceRealm resourceRealm = null;
	private SessionPrincipal session = null;
	/**
	 * Keyed by identity name alone, so a later User with the same name but a different realm
	 * replaces the earlier entry here, while both stay in usersMap.
	 */
	private static HashMap userIDList = new HashMap();
	
	/**
	 * The identity must be assigned before the realm registration below, because the realm keys
	 * members by getName(), which reads userID.
	 */
	public User(UserRealm userRealm, UserIdentity userID) {
		this.userRealm = userRealm;
		
		userSubject.getPrincipals().add(this);
		if (userID != null) {
			this.userID = userID;
			userIDList.put(userID.getName(), this);
		}
		
		// If the realm already has a member of the same name, it keeps the existing one and
		// returns false, but this user is still added to the static maps.
		this.userRealm.addMember(this);
		
		String key = getUserIdentity().getName() + "@" + getUserRealm().getName();
		usersMap.put(key, this);
	}
	
	//Constructor with Transport Object
	public User (com.quataren.fx.security.marshal.service.UserType transportUser){
		// Builds a fresh UserRealm from the transport value, so that realm's member map holds only
		// this user.
		this(new UserRealm(transportUser.getUserRealm().getValue()),
			 new UserIdentity(transportUser.getUserIdentity().getValue()));
	}
	
	public UserIdentity getUserIdentity () {
		return userID;
	}
	
	public void setUserIdentity (UserIdentity userID) {
		this.userID = userID;
	}
	
	public Group[] getGroups () {
		return groups.toArray();
	}
	
	public void addToGroup(Group group) {
		groups.add(group);
	}
	
	public UserRealm getUserRealm( ) {
		return (userRealm);
	}
	
	public ResourceRealm getResourceRealm() {
		return resourceRealm;
	}
	
	public SessionPrincipal getSessionPrincipal() {
		return session;
	}
	
	public void grantRole (Role role) {
		roles.add (role);
	}
	
	public void grantRoles (Roles newRoles) {
		Enumeration rolesEnum = newRoles.elements();
		while(rolesEnum.hasMoreElements()) {
			Role role = (Role)rolesEnum.nextElement();
			roles.add (role);
		}
	}
	
	public Subject getSubject () {
		return userSubject;
	}
	
	public static User getUser (UserIdentity userID) {
		// Looks up by identity name only and returns null when no user with that name has been
		// constructed.
		return (User)userIDList.get(userID.getName());
	}
	
	public void removeFromRole (Role role) {
		roles.removeRole(role);
	}	
	
	public String getName() {
		return userID.getName();
	}
	
	public String toString() {
		// Format is identity@realm, with @session appended once a session is set, for example
		// "sampleuser@admin" without one.
		String toString = userID.getName()+ "@" + userRealm.getName();
		if (session != null) {
			toString += "@" + session.getName();
		}
		
		return toString;
	}
	
	/**
	 * Builds the same string as toString.
	 */
	public String getUID() {
		String toString = userID.getName()+ "@" + userRealm.getName();
		if (session != null) {
			toString += "@" + session.getName();
		}
		
		return toString;
	}
	
	public Roles getRoles() {
		return roles;
	}
	
	/**
	 * Copies principals from another Subject into this user's Subject. Principals already present
	 * are not duplicated, because the target is a set.
	 */
	public void addPrincipals (Subject newSubject) {
		Set principals = newSubject.getPrincipals();
		
		Iterator principalsIterator = principals.iterator();
		while (principalsIterator.hasNext()) {
			Object p = principalsIterator.next();
			
			if (p instanceof Principal){
				((Set)this.userSubject.getPrincipals()).add (p);
			}
		}
	}
	
	/**
	 * Private credentials are copied first, then public ones. Both go into the matching credential
	 * set of this user's Subject.
	 */
	public void addCredentials (Subject newSubject) {
		Set privateCreds = newSubject.getPrivateCredentials();
		
		Iterator privateCredsIterator = privateCreds.iterator();
		while (privateCredsIterator.hasNext()) {
			Object p = privateCredsIterator.next();
			
			this.userSubject.getPrivateCredentials().add (p);
		}
		
		Set publicCreds = newSubject.getPublicCredentials();		
		Iterator publicCredsIterator = publicCreds.iterator();
		while (publicCredsIterator.hasNext()) {
			Object p = publicCredsIterator.next();
			
			this.userSubject.getPublicCredentials().add (p);
		}
	}
	
	/**
	 * Any earlier ResourceRealm principal is removed through the iterator, so the Subject never
	 * holds two. Passing null clears it without adding a replacement.
	 */
	public void setResourceRealm(ResourceRealm resourceRealm) {
		this.resourceRealm = resourceRealm;
		
		Set principals = userSubject.getPrincipals();
		
		Iterator principalsIterator = principals.iterator();
		while (principalsIterator.hasNext()) {
			Object p = principalsIterator.next();
			if (p instanceof ResourceRealm) {
				principalsIterator.remove ();
			}
		}
		
		if (resourceRealm != null) {
			principals.add (resourceRealm);
		}
	}
	
	public void setSessionInfo (SessionPrincipal session) {
		this.session = session;
		
		Set principals = userSubject.getPrincipals();
		
		Iterator principalsIterator = principals.iterator();
		while (principalsIterator.hasNext()) {
			Object p = principalsIterator.next();
			if (p instanceof SessionPrincipal) {
				principalsIterator.remove ();
			}
		}
		
		if (session != null) {
			principals.add (session);
		}
	}
	
	/**
	 * Each child element is written only when its field is non-null. With no session the output is
	 * <Subject><UserRealm …/><UserID …/></Subject>.
	 */
	public String toXML() {
		StringBuffer sb = new StringBuffer();
		sb.append ("<Subject>");
		if (userRealm != null) {
			sb.append ("<UserRealm Name=\"" + userRealm.getName()+ "\" Type=\"UserRealm\"/>");
		}
		if (userID != null) {
			sb.append ("<UserID Name=\"" + userID.getName()+ "\" Type=\"UserIdentity\"/>");
		}
		
		if (session != null) {
			sb.append ("<Session id=\"" + session.getName() + "\" Type=\"SessionPrincipal\"/>");
		}

		sb.append ("</Subject>");
		
		return sb.toString();
	}
	
	public boolean hasRoles() {
		return roles.size() > 0;
	}
		
	/**
	 * The identity and user-realm types are always created and attached, with their values filled
	 * only when present. The resource realm and session are attached only when they exist. Any
	 * JAXBException is reported as FxException code E-GL0001.
	 */
	public com.quataren.fx.security.marshal.service.User toMarshallableObject() throws FxException {
		//Populating different marshallable types
		com.quataren.fx.security.marshal.service.User mUser = null;
		try {
			com.quataren.fx.security.marshal.service.UserIdentityType mUserID = new ObjectFactory().createUserIdentityType();
			mUserID.setDtype("string");
			
			if(getUserIdentity() != null)
				mUserID.setValue(getUserIdentity().getName());
			
			com.quataren.fx.security.marshal.service.ResourceRealmType mresourceRealm =  null;
			if(getResourceRealm() != null) {
				 mresourceRealm = new ObjectFactory().createResourceRealmType();
				 mresourceRealm.setDtype("string");
				 mresourceRealm.setValue(getResourceRealm().getName());
			}

			com.quataren.fx.security.marshal.service.UserRealmType mUserRealm = new ObjectFactory().createUserRealmType();
			mUserRealm.setDtype("string");
			if(getUserRealm()!=null)
				mUserRealm.setValue(getUserRealm().getName());
			  
			com.quataren.fx.security.marshal.service.SessionType mUserSession = new ObjectFactory().createSessionType();
			mUserSession.setDtype("string");
			
			if(getSessionPrincipal() != null) 
				mUserSession.setValue(getSessionPrincipal().getName());

			mUser = new ObjectFactory().createUser();
			
			if(mresourceRealm != null)
				mUser.setResourceRealm(mresourceRealm);
			mUser.setUserRealm(mUserRealm);
			mUser.setUserIdentity(mUserID);
			if(getSessionPrincipal() != null)
				mUser.setSession(mUserSession);

		} catch (JAXBException e) {
			throw new FxException("E-GL0001", e.getLocalizedMessage());
		}
		return mUser;
	}
	
	/**
	 * Constructing the sample user registers it with the realm and in both static maps.
	 */
	public static void main(String[] args) {
		UserRealm userRealm = new UserRealm ("admin");
		UserIdentity userID = new UserIdentity ("sampleuser");
		
		new User (userRealm, userID);
	}
	
    /**
     * Merges the permissions of every granted role into one collection. A permission is skipped
     * when the collected set already implies it, for example a narrower file permission after a
     * broader one covering it.
     */
    public Permissions getPermissions() {
        Permissions userPerms = new Permissions();
        Roles roles = getRoles();
        Enumeration rolesEnum = roles.elements();
        while (rolesEnum.hasMoreElements()) {
            Role role = (Role)rolesEnum.nextElement();
           Permissions perms = role.getPermissions();
	        Enumeration permsEnum = perms.elements();
		        while (permsEnum.hasMoreElements()) {
		            Permission p = (Permission) permsEnum.nextElement();
		            if (userPerms.implies(p) == false) {
		                userPerms.add(p);
		            }
		        }
        }
        return userPerms;
    }
}
