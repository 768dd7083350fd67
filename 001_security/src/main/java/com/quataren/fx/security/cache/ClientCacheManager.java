/*
 * Caches security data on the client in four static maps shared by all callers. These hold role
 * permission collections keyed by role name, user roles keyed by UID, master resources keyed by
 * policy name, and a set of UIDs whose permissions have been handled (stored as UID to UID).
 * getPermissions(User) checks that UID set, and on a miss calls setUserPermissions on the user's
 * security context; it then unions the cached collections of the user's roles.
 * storePermissions(User) fills the role cache and marks the UID, while clearAll empties every map.
 */
package com.quataren.fx.security.cache;

import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.util.FxException;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClientCacheManager {
	
	public static int USERID_CACHE = 1;
	
	public static int ROLE_CACHE = 2;

	private static HashMap cachedRolePermissions = new HashMap();
	
	private static HashMap userRolesHashMap = new HashMap();
	
	private static HashMap cachedResources = new HashMap();

	private static HashMap userACISetHashMap = new HashMap();	

	private static Log logger = LogFactory.getLog(ClientCacheManager.class);

	/**
	 * Reports whether the UID is in the handled set; a user with no roles is added to the set here
	 * and reported as present.
	 */
	private static boolean checkIfExists(User user) {		                                    
                                                                                               
		Roles roles = user.getRoles();                                                       
                                                                                               
		if (roles.size() == 0) { // user has no roles - so no permissions necessary. 

			logger.debug("\n<<< ***************************** >>>");       
			logger.debug("<<<      User has no Roles:" + user);   
			logger.debug("<<< ***************************** >>>\n");       
			
			userACISetHashMap.put(user.getUID(), user.getUID());  // Add the user in the Has Set.     

			return true;                                                                                                                                          
		}                                                                               
		                                                                                

		if (userACISetHashMap.containsKey(user.getUID())) { // user has a permission set                  
			return true;                                                                                  
		}                                                                                         
		                                                                                               
		return false;                                                                           
	}
	
	/**
	 * A user without roles gets an empty Permissions; otherwise an unmarked UID first triggers
	 * setUserPermissions on a security context built for this user, and the result is then built
	 * only from role collections found in the cache.
	 */
	public static PermissionCollection getPermissions(User user) throws FxException {
		
		Roles roles = user.getRoles();		
		
		if (roles.size() == 0) { // user has no roles - so no permissions necessary. 
			return new Permissions();
		}
		
		if (!checkIfExists(user)) { // add user in cache for next use
			
			SecurityContext secContext = 
				SecurityManagerFactory.createSecurityManager(user).getSecurityBroker().getSecurityContext();
			
			secContext.setUserPermissions();	
		}
		
		return getPermissions(roles);
	}
	
	
	public static void storePermissions(User user) {
		
		// A user with roles but an empty permission enumeration is marked as handled and no role
		// is cached, so later getPermissions calls skip the security context and return only what
		// other users' roles already cached.
		if (user.hasRoles()) {
			Enumeration permEnum = user.getPermissions().elements();
			if (!permEnum.hasMoreElements()) {
				userACISetHashMap.put(user.getUID(), user.getUID());  // Add the user in the Has Set.     				
				logger.debug("<<< User Role has no permissions set");
				return; 
			}			
		}		
		
		
		// Store User's UID and Roles in the cache.
		setUserRoles(user);               
		                                                                                 
		Roles roles = user.getRoles();

		// Each role with at least one permission is cached under its name; a later role with the
		// same name replaces the earlier entry.
		Enumeration rolesEnum = roles.elements();
		
		while(rolesEnum.hasMoreElements()) {
			
			Role role = (Role)rolesEnum.nextElement();
			
			Permissions perms = role.getPermissions();			
			
			Enumeration permsEnum = perms.elements();
			
			// roles without permissions are not cached
			if (permsEnum.hasMoreElements()) {			
				storePermissions(role, perms);
			}			
		}							
		
		// Marking the UID last means getPermissions treats this user as loaded from now until
		// clearAll.
		userACISetHashMap.put(user.getUID(), user.getUID());  // Add the user in the Has Set.     				
	}	
	
	/**
	 * Does nothing; entries stay cached until clearAll.
	 */
	public static void refresh() {                                             
	}

	public static void clearAll() {                                             
		cachedRolePermissions.clear();                                 
		userRolesHashMap.clear();  
		cachedResources.clear();		
		userACISetHashMap.clear();
	}	
	                                                                           
	private static void storePermissions(Role role, PermissionCollection pc) {

		String key = role.getName();
		
		cachedRolePermissions.put(key, pc);							
	}
	
	private static boolean checkIfExists(Role role) {

		String key = role.getName();
		
		return cachedRolePermissions.containsKey(key);
	}
	
	/**
	 * Returns an empty collection for a role name that is not cached.
	 */
	private static PermissionCollection getPermissions(Role role) {

		String key = role.getName();
		
		if (cachedRolePermissions.containsKey(key)) {
			return (Permissions)cachedRolePermissions.get(key);
		} else {
			return new Permissions();			
		}
	}		
		
	/**
	 * Builds the union of the cached collections for the given roles; an uncached role adds
	 * nothing and is only logged. A permission already implied by the result is skipped: role A
	 * with p1 and role B with p1 and p2 give p1 once, then p2.
	 */
	private static PermissionCollection getPermissions(Roles roles) throws FxException {
		Permissions perms = new Permissions();		
		
		Enumeration rolesEnum = roles.elements();
		
		while(rolesEnum.hasMoreElements()) {

			PermissionCollection pc = null;			
			
			Role role = (Role)rolesEnum.nextElement();
			
			if (checkIfExists(role)) { // role permissions are cached
			
				pc = getPermissions(role);
				
				Enumeration pcEnum = pc.elements();
				
				while(pcEnum.hasMoreElements()) {
					
					Permission p = (Permission)pcEnum.nextElement();
					
					if (!perms.implies(p)) {
						perms.add(p);
					}
				}
				
			} else {
				logger.info("<< --------------------------- >>");
				logger.info("<< Role with No Permissions:" + role);
				logger.info("<< --------------------------- >>");								
			}										
		}
		return perms;
	}
	
	/**
	 * Users without roles leave the map unchanged; otherwise the UID maps to the user's Roles,
	 * replacing any earlier entry.
	 */
	public static void setUserRoles(User user) {
		
		if (!user.hasRoles()) {
			return;
		}
		
		String key = user.getUID();		
		userRolesHashMap.put(key, user.getRoles());
	}	
	
	/**
	 * Keyed by policy name, so a later resource with the same name replaces the earlier one;
	 * entries are only added here, and clearAll removes them.
	 */
	public static void storeMasterResources(Resources resources) {

		logger.debug("Master Resource:");
		
		Enumeration resEnum = resources.elements();
		Resource res;		
		
		while(resEnum.hasMoreElements()) {
			res = (Resource)resEnum.nextElement();
			cachedResources.put(res.getPolicyName(), res);

			logger.debug(res.getPolicyName());			
		}		
	}
	
	/**
	 * Writes every cached role and each of its permissions at debug level.
	 */
	public static void printPermissions() {
		Iterator roleIter = cachedRolePermissions.keySet().iterator();
		logger.debug("ClientPermission {");
		
		while(roleIter.hasNext()) {
			String key = (String)roleIter.next();
			logger.debug("\tRole " + key + " {");
			PermissionCollection pc = (PermissionCollection)cachedRolePermissions.get(key);
			
			Enumeration pcEnum = pc.elements();
			
			while(pcEnum.hasMoreElements()) {
				Permission p = (Permission)pcEnum.nextElement();
				logger.debug("\t  " + p);								
			}
			
			logger.debug("\t}");									
		}		
		logger.debug("}");				
	}	
	
	/**
	 * Matches by policy name only, against the resources stored by storeMasterResources.
	 */
	public static boolean checkIfExists(Resource resource) {
		
		logger.debug("Looking for " + resource.getPolicyName() + " " +
				cachedResources.get(resource.getPolicyName()));
		
		return(cachedResources.containsKey(resource.getPolicyName()));
	}

}
