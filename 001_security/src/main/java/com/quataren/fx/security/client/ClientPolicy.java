package com.quataren.fx.security.client;

import com.quataren.fx.security.cache.ClientCacheManager;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.util.FxException;
import com.quataren.fx.security.util.FxGlobal;

import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.Principal;
import java.security.ProtectionDomain;
import java.security.SecurityPermission;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.PropertyPermission;

import javax.security.auth.AuthPermission;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class that will set the Permissions for this JVM process based on what the
 * user can do
 * with the Business objects.
 */
public class ClientPolicy extends Policy {
	/**
	 * Only read by refresh(), never by getPermissions().
	 */
	private SystemConfig systemConfig = null;
	private String lockPolicyAccess = "LockAccess";
	private static Log logger = LogFactory.getLog(ClientPolicy.class);

	/**
	 * Builds the Policy from the given configuration.
	 *
	 * @param systemConfig Configuration information
	 * @throws FxException If systemConfig is null
	 */
	public ClientPolicy(SystemConfig systemConfig) throws FxException {
		super();

		// The message text always ends in "null", because it is built only when the argument is
		// null.
		if (systemConfig == null) {

			String msgText = "SystemConfig:" + systemConfig;

			throw new FxException("E-AZ0001", msgText);
		}

		this.systemConfig = systemConfig;
	}

	/**
	 * Refreshes the policy. This implementation does nothing.
	 */
	public void refresh() {
		synchronized (lockPolicyAccess) {
			return;
		}
	}

	/**
	 * Returns all permissions for any code source.
	 *
	 * @param codesource Determines code identity
	 *
	 * @return The permissions available to the entire policy
	 */
	public PermissionCollection getPermissions(CodeSource codesource) {
		// The code source is ignored, so every code source is granted AllPermission.
		Permissions perms = new Permissions();

		perms.add(new AllPermission());

		return perms;
	}

	/**
	 * Returns permissions for the current principal based on cached on
	 * permissions for that User. This MUST be called with a Domain containing
	 * a User principal, otherwise only the static permissions are returned.
	 *
	 * @param domain Determines which objects the user can access
	 *
	 * @return The permissions available to that user
	 */
	public java.security.PermissionCollection getPermissions(java.security.ProtectionDomain domain) {
		Permissions          perms     = new Permissions();
		java.security.Principal[] principals;

		// Static permissions go in first, so every early return below still carries them.
		addStaticPermissions(perms);

		// When the configuration switches security checks off, grant
		// unrestricted AllPermissions
		try {
			// Only the value "true", in any case, grants AllPermission. Any other value, or a
			// missing key (MissingResourceException), falls through to the user lookup.
			String noSecPolicy = systemConfig.getAsString("Client.Security.Manager.Null");

			if ((noSecPolicy != null) && (noSecPolicy.equalsIgnoreCase("true"))) {
				logger.info("<<<< No Security Check performed. Returning AllPermissions >>>");
				perms.add(new AllPermission());

				return perms;
			}
		} catch (MissingResourceException mre) {
		}

		// With no domain, no principals or no User principal, the caller gets only the static
		// permissions.
		if (domain == null) {
			logger.info("<<< Domain is null >>>");

			return perms;
		}

		principals = domain.getPrincipals();

		if (principals == null) {
			logger.info("<<< domain.getPrincipals() is null >>>");

			return perms;
		}

		User user = null;

		for (int i = 0; i < principals.length; i++) {
			// The match is by exact class name against FxGlobal.USER_PRINCIPAL, not instanceof, so
			// a subclass of User is not picked up. Only the first match is used.
			if (principals[i].getClass().getName().equals(FxGlobal.USER_PRINCIPAL)) {
				user = (User) principals[i];

				break;
			}
		}

		if (user == null) {
			logger.info("<<< user principals in the domain is null >>>");

			return perms;
		}

		try {
			// A null collection or an FxException from the cache leaves only the static
			// permissions (and AllPermission if configured); the exception is printed, not
			// rethrown.
			PermissionCollection pc = ClientCacheManager.getPermissions(user);

			if (pc != null) {
				Enumeration e = pc.elements();

				while (e.hasMoreElements()) {
					perms.add((Permission) e.nextElement());
				}
			}
		} catch (FxException e) {
			e.printStackTrace();
		}

		// Dumps the merged result, static permissions included.
		if (logger.isDebugEnabled()) {
			logger.debug("Policy {");

			for (Enumeration permEnum = perms.elements();
					permEnum.hasMoreElements();) {
				Permission tempPerm = (Permission) permEnum.nextElement();

				logger.debug("\t" + tempPerm);
			}

			logger.debug("}");
		}

		return perms;
	}

	/**
	 * Same dump as the debug block in getPermissions, with a wider indent; debug level is not
	 * checked here.
	 */
	private void printPermissions(PermissionCollection pc) {
		logger.debug("Policy {");

		for (Enumeration pcEnum = pc.elements(); pcEnum.hasMoreElements();) {
			Permission p = (Permission) pcEnum.nextElement();

			logger.debug("\t  " + p);
		}

		logger.debug("}");
	}

	/**
	 * Required Permissions which are defines internally.
	 * @param perms Permissions object to add the internal permissions
	 */
	private void addStaticPermissions(Permissions perms) {
		perms.add(new SecurityPermission("getPolicy"));
		perms.add(new SecurityPermission("setPolicy"));
		perms.add(new RuntimePermission("getClassLoader"));
		perms.add(new AuthPermission("doAs"));
		perms.add(new AuthPermission("doAsPrivileged"));
		perms.add(new AuthPermission("getSubject"));
		perms.add(new AuthPermission("getSubjectFromDomainCombiner"));
		perms.add(new AuthPermission("setReadOnly"));
		perms.add(new AuthPermission("modifyPrincipals"));
		perms.add(new AuthPermission("modifyPublicCredentials"));
		perms.add(new AuthPermission("refreshCredential"));
		perms.add(new AuthPermission("destroyCredential"));
		perms.add(new AuthPermission("createLoginContext.*"));
		perms.add(new AuthPermission("getLoginConfiguration"));
		perms.add(new AuthPermission("setLoginConfiguration"));
		perms.add(new AuthPermission("refreshLoginConfiguration"));
		perms.add(new java.lang.RuntimePermission("accessClassInPackage.*"));
		perms.add(new java.util.PropertyPermission("*", "read, write"));
	}
}
