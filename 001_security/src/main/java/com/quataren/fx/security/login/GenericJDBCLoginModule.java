package com.quataren.fx.security.login;

import com.quataren.fx.security.client.NewPasswordCallback;
import com.quataren.fx.security.client.UserRealmCallback;
import com.quataren.fx.security.entity.Group;
import com.quataren.fx.security.entity.LoginPolicy;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This LoginModule authenticates users with a user realm, user name and
 * password that are checked against a database through a JDBCLoginConfig.
 */
public class GenericJDBCLoginModule implements LoginModule {
	// initial state
	private boolean debug = false;
	private boolean strongDebug = false;
	private boolean dbEncrypted = false;
	private boolean useFirstPass = false;
	private boolean tryFirstPass = false;
	private boolean storePass = false;
	private boolean clearPass = false;
	private boolean succeeded = false;
	private boolean commitSucceeded = false;

	private String configClassName = null;
	private JDBCLoginConfig loginConfig = null;

	// username and password
	private String realm;
	private String username;
	private char[] password;
	private char[] newPassword;

	private String userID = null;
	private String group = null;

	// Authenticated Subject (appears on subject upon successful
	// authentication)
	private UserRealm userRealmPrincipal;
	private UserIdentity userIDPrincipal;
	private Group groupPrincipal;
	private LinkedList loginPolicies = new LinkedList();

	// LoginModule framework state
	private Subject subject;
	private CallbackHandler callbackHandler;
	private Map sharedState;
	private Map options;

	public GenericJDBCLoginModule() {
	}

	/**
	 * Initialize this LoginModule.
	 * 
	 * <p>
	 * 
	 * @param subject
	 *            the Subject to be authenticated.
	 * 
	 * @param callbackHandler
	 *            a CallbackHandler for communicating with the end user (prompting for username and password, for example).
	 * 
	 * @param sharedState
	 *            shared LoginModule state.
	 * 
	 * @param options
	 *            options specified in the login Configuration for this particular LoginModule.
	 */
	public void initialize(Subject subject, CallbackHandler callbackHandler,
			Map sharedState, Map options) {

		this.subject = subject;
		this.callbackHandler = callbackHandler;
		this.sharedState = sharedState;
		this.options = options;

		// An option counts as true only for the string "true" in any case. An absent key or any
		// other value means false.
		debug = "true".equalsIgnoreCase((String) options.get("debug"));
		strongDebug = "true"
				.equalsIgnoreCase((String) options.get("strongDebug"));
		tryFirstPass = "true".equalsIgnoreCase((String) options
				.get("tryFirstPass"));
		useFirstPass = "true".equalsIgnoreCase((String) options
				.get("useFirstPass"));
		storePass = "true".equalsIgnoreCase((String) options.get("storePass"));
		clearPass = "true".equalsIgnoreCase((String) options.get("clearPass"));
		configClassName = (String) options.get("configClassName");
	}

	/**
	 * Phase 1 of the authentication process.
	 * 
	 * <p>
	 * 
	 * 
	 * @return true if the authentication succeeded, or false if this LoginModule should be ignored.
	 * 
	 */
	public boolean login() throws LoginException {

		// Complete Setup of Configuration Information
		this.loginConfig = this.loadConfiguration(this.configClassName);

		// tryFirstPass takes precedence over useFirstPass when both are set. On failure it falls
		// through to prompting, while useFirstPass rethrows. The configuration is loaded anew on
		// every login() call.
		if (tryFirstPass) {
			try {
				// attempt the authentication by getting the username and
				// password
				// from shared state
				attemptAuthentication(true);

				// authentication succeeded
				succeeded = true;
				if (debug) {
					GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] tryFirstPass succeeded");
				}
				return true;
			} catch (LoginException le) {
				// authentication failed -- try again below by prompting for
				// the username and password
				cleanState();
				if (debug) {
					GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] tryFirstPass failed with:"
							+ le.toString());
				}
			}
		} else if (useFirstPass) {
			try {
				// attempt the authentication by getting the username and
				// password
				// from shared state
				attemptAuthentication(true);

				// authentication succeeded
				succeeded = true;
				if (debug) {
					GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] useFirstPass succeeded");
				}
				return true;
			} catch (LoginException le) {
				// authentication failed
				cleanState();
				if (debug) {
					GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] useFirstPass failed");
				}
				throw le;
			}
		}

		// attempt the authentication by prompting for the username and
		// password
		try {
			attemptAuthentication(false);

			// authentication succeeded
			succeeded = true;
			if (debug) {
				GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] regular authentication succeeded");
			}
			return true;
		} catch (LoginException le) {
			// authentication failed
			cleanState();
			if (debug) {
				GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] regular authentication failed");
			}
			throw le;
		}
	}

	/**
	 * This method uses the Configuration Class Name and loads the configuration information out of the Interface
	 * 
	 * <p>
	 * 
	 * @return JDBCLoginConfig
	 * 
	 */
	private JDBCLoginConfig loadConfiguration(String className)
			throws LoginException {

		// A missing configClassName fails login before any prompting.
		if (className == null)
			throw new LoginException(
					"E-AN0012 - JDBC Config Class must not be null");
		JDBCLoginConfig config = null;
		try {
			Class configClass = Class.forName(className);
			// The class needs an accessible no-argument constructor. An instance that does not
			// implement JDBCLoginConfig is rejected, and its class name is given in the message.
			Object configObject = configClass.newInstance();
			if (configObject instanceof JDBCLoginConfig) {
				config = (JDBCLoginConfig) configObject;
			} else {
				throw new LoginException("E-AN0012 - Class:"
						+ configObject.getClass().getName());
			}
			return config;
		} catch (ClassNotFoundException ex) {
			throw new LoginException("E-AN0012 - Class:" + className
					+ " Error:NF:" + ex.getLocalizedMessage());
		} catch (IllegalAccessException ex) {
			throw new LoginException("E-AN0012 - Class:" + className
					+ " Error:IA:" + ex.getLocalizedMessage());
		} catch (InstantiationException ex) {
			throw new LoginException("E-AN0012 - Class:" + className
					+ " Error:IN:" + ex.getLocalizedMessage());
		}
	}

	/**
	 * Phase 2 of the authentication process.
	 * 
	 * <p>
	 * 
	 * This method is called if the LoginContext's overall authentication succeeded (the relevant REQUIRED,
	 * REQUISITE, SUFFICIENT and OPTIONAL LoginModule's succeeded).
	 * 
	 * <p>
	 * 
	 * If this LoginModule's own authentication attempt succeeded (checked by retrieving the private state saved by the
	 * login method), then this method associates the UserRealm, UserIdentity and Group principals and the login
	 * policies with the Subject and adds this module to its public credentials.
	 * 
	 * <p>
	 * 
	 * @return true if this method succeeded, or false if this LoginModule should be ignored.
	 * 
	 */
	public boolean commit() throws LoginException {

		if (debug) {
			GenericJDBCLoginModule.logger.info("<<< Calling GenericJDBCLoginModule: commit");
		}

		// Returning false tells the LoginContext to ignore this module when its own login() did
		// not succeed.
		if (succeeded == false) {
			return false;
		} else {

			// Credentials are wiped before throwing, so a failed commit leaves no password in
			// memory.
			if (subject.isReadOnly()) {
				cleanState();
				throw new LoginException("Subject is Readonly");
			}

			if (!subject.getPrincipals().contains(userRealmPrincipal)) {
				subject.getPrincipals().add(userRealmPrincipal);
			}
			if (!subject.getPrincipals().contains(userIDPrincipal)) {
				subject.getPrincipals().add(userIDPrincipal);
			}
			if (!subject.getPrincipals().contains(groupPrincipal)) {
				subject.getPrincipals().add(groupPrincipal);
			}
			// The module registers itself as a public credential of the Subject.
			if (!subject.getPublicCredentials().contains(this)) {
				subject.getPublicCredentials().add(this);
			}

			for (int i = 0; i < this.loginPolicies.size(); i++) {
				if (!subject.getPrincipals().contains(
						(LoginPolicy) this.loginPolicies.get(i))) {
					((Set) subject.getPrincipals())
							.add((LoginPolicy) this.loginPolicies.get(i));
				}
			}

			if (debug) {
				GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule]: added UserRealm,");
				GenericJDBCLoginModule.logger.info("\t\t\t\tUserID,");
				GenericJDBCLoginModule.logger.info("\t\t\t\tGroup,");
				GenericJDBCLoginModule.logger.info("\t\t\t to Subject");
			}

			// in any case, clean out state
			cleanState();
			// This flag lets abort() tell a failed overall login apart from one that already
			// committed.
			commitSucceeded = true;

			return true;
		}
	}

	/**
	 * Phase 2 of the authentication process.
	 * 
	 * <p>
	 * 
	 * This method is called if the LoginContext's overall authentication failed. (the relevant REQUIRED, REQUISITE,
	 * SUFFICIENT and OPTIONAL LoginModule's did not succeed).
	 * 
	 * <p>
	 * 
	 * If this LoginModule's own authentication attempt succeeded (checked by retrieving the private state saved by the
	 * login and commit methods), then this method cleans up any state that was originally saved.
	 * 
	 * <p>
	 * 
	 * @return false if this LoginModule's own login attempt failed, and true otherwise.
	 * 
	 */
	public boolean abort() throws LoginException {

		if (debug) {
			GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule]: aborted authentication failed");
		}

		// There are three cases: this module never succeeded; it succeeded but commit never ran;
		// or it committed and then another module's commit failed, which requires a full logout.
		if (!succeeded) {
			return false;
		} else if (succeeded && !commitSucceeded) {
			// login succeeded but overall authentication failed
			succeeded = false;
			cleanState();
			userRealmPrincipal = null;
			userIDPrincipal = null;
			groupPrincipal = null;
		} else {
			// overall authentication succeeded and commit succeeded,
			// but someone else's commit failed
			logout();
		}

		return true;
	}

	/**
	 * Logout a user.
	 * 
	 * <p/> This method removes the <i>UserRealm</i>, <i>UserIdentity</i> and <i>Group</i> principals that were added
	 * by the <i>commit</i> method.
	 * 
	 * <p>
	 * 
	 * @return true in all cases since this <code>LoginModule</code> should not be ignored.
	 * 
	 * @exception LoginException
	 *                if the logout operation fails.
	 */
	public boolean logout() throws LoginException {

		if (subject.isReadOnly()) {
			cleanState();
			throw new LoginException("Subject is Readonly");
		}
		// logout removes only the three principals added by commit.
		subject.getPrincipals().remove(userRealmPrincipal);
		subject.getPrincipals().remove(userIDPrincipal);
		subject.getPrincipals().remove(groupPrincipal);

		// clean out state
		cleanState();
		// Resetting both flags makes a later abort() return false.
		succeeded = false;
		commitSucceeded = false;

		userRealmPrincipal = null;
		userIDPrincipal = null;
		groupPrincipal = null;

		if (debug) {
			GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule]: logged out Subject");
		}

		return true;
	}

	/**
	 * Attempt to authenticate the user.
	 * 
	 * <p>
	 * 
	 * This method does the work of the login method. It's called from login(). See: login() for details on the exceptions.
	 * 
	 * 
	 * @param getPasswdFromSharedState
	 *            boolean that tells this method whether to retrieve the password from the sharedState.
	 * 
	 */
	private void attemptAuthentication(boolean getPasswdFromSharedState)
			throws LoginException {

		if (this.loginConfig == null) {
			throw new LoginException(
					"Login Configuration is null. Check login module option configClassName and make sure it is in the classpath");
		}
		// The flag is reset for every attempt.
		dbEncrypted = false;
		String encryptedPassword = null;

		// get the username and password
		getUsernamePassword(getPasswdFromSharedState);

		// verify the username/password
		Connection conn = null;
		// The connection is obtained before the try blocks, and every exit path below releases it
		// explicitly.
		conn = this.loginConfig.getConnection();

		logger.info("\n<<<");
		logger.info("<<< Getting user id/password from DB");
		logger.info("<<<\n");

		PreparedStatement ps = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();

		try {
			ps = conn
					.prepareStatement(this.loginConfig.getAuthenticationSQL());

			int parmIndex = 0;
			if (this.loginConfig.isUserRealmSupported()) {
				// Bind order must match the placeholders in getAuthenticationSQL(). The realm is
				// bound first only when realms are supported, so the SQL has either (realm,
				// username) or just (username).
				ps.setString(++parmIndex, this.realm);
			}

			ps.setString(++parmIndex, this.username);

			logger.info("<<< Login Policy for: UserID:" + this.username);

			rs = ps.executeQuery();
		} catch (SQLException e) {
			if (conn != null)
				this.loginConfig.releaseConnection(conn);

			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FailedLoginException(e.getMessage());
		}

		try {
			if (!rs.next()) {
				if (debug) {
					GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule]: User id not found");
				}
				if (conn != null)
					this.loginConfig.releaseConnection(conn);
				// This is thrown outside the SQLException handler, so the connection is released
				// exactly once on this path.
				throw new FailedLoginException("User id not found. UserId:"
						+ this.username + "@" + realm);
			}

			// Only the first matching record is used:
			// user id, password and group
			this.userID = rs.getString(1);

			if (debug) {
				GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] encrypt : "
						+ dbEncrypted);
			}

			this.group = rs.getString(3);

			String dbpassword = rs.getString(2);

			// A null stored password always fails. Otherwise the stored value must equal the
			// supplied one exactly, including case.
			if (!verifyPassword(this.dbEncrypted, dbpassword, new String(
					this.password))) {
				GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule]: Not authorized");
				if (conn != null)
					this.loginConfig.releaseConnection(conn);
				throw new FailedLoginException(
						"Not a Valid User. Check UserID/Password");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			logger.fatal("Error in SQL Stream 3=" + sql);
			if (conn != null)
				this.loginConfig.releaseConnection(conn);
			throw new FailedLoginException(e.getMessage());
		}

		try {
			rs.close();
			ps.close();
		} catch (SQLException excp) {
			if (conn != null)
				this.loginConfig.releaseConnection(conn);

			throw new FailedLoginException(excp.getMessage());
		}

		if (conn != null)
			this.loginConfig.releaseConnection(conn);

		/*
		 * we successfully validated the password save password to the
		 * sharedState if storePass is true.
		 */
		if (storePass && !sharedState.containsKey(GenericJDBCLoginModule.REALM)
				&& !sharedState.containsKey(GenericJDBCLoginModule.NAME)
				&& !sharedState.containsKey(GenericJDBCLoginModule.PWD)) {
			sharedState.put(GenericJDBCLoginModule.REALM, realm);
			sharedState.put(GenericJDBCLoginModule.NAME, username);
			sharedState.put(GenericJDBCLoginModule.PWD, password);
		}

		if (storePass && !sharedState.containsKey(GenericJDBCLoginModule.NEW_PWD)) {
			sharedState.put(GenericJDBCLoginModule.NEW_PWD, newPassword);
		}

		HashMap subjectInfoMap = new HashMap();
		subjectInfoMap.put("REALM", this.realm);
		subjectInfoMap.put("USERID", this.userID);
		subjectInfoMap.put("GROUP", this.group);

		// Store Principals on Subject - anyone can use the Specific
		// JDBCLoginConfig initialize method to do so on Specifics.
		this.loginConfig.storeUserPrincipals(subject, subjectInfoMap);

		// The principals are built only after the password check has passed, so commit() never
		// adds principals for a failed login.
		this.userRealmPrincipal = new UserRealm(realm);
		this.userIDPrincipal = new UserIdentity(this.userID);
		this.groupPrincipal = new Group(this.group);

		if (debug) {
			GenericJDBCLoginModule.logger.debug("\t\t[GenericJDBCLoginModule] User: '" + userID
					+ "' Realm: " + realm + " Login Group: " + this.group);
		}
	}

	/**
	 * Get the realm, username, password and new password.
	 * 
	 * <p>
	 * 
	 * @param getPasswdFromSharedState
	 *            boolean that tells this method whether to retrieve the password from the sharedState.
	 * 
	 */
	private void getUsernamePassword(boolean getPasswdFromSharedState)
			throws LoginException {

		// Shared-state values are not checked here. Any of them may be null if the earlier module
		// did not store them.
		if (getPasswdFromSharedState) {
			// use the password saved by the first module in the stack
			realm = (String) sharedState.get(GenericJDBCLoginModule.REALM);
			username = (String) sharedState.get(GenericJDBCLoginModule.NAME);
			password = (char[]) sharedState.get(GenericJDBCLoginModule.PWD);
			newPassword = (char[]) sharedState
					.get(GenericJDBCLoginModule.NEW_PWD);
			return;
		}

		// prompt for a realm name, username, password and new password
		if (callbackHandler == null)
			throw new LoginException(
					"Error: no CallbackHandler available "
							+ "to garner authentication information from the user");

		String protocol = "jdbc";
		// The callbacks are fixed in this order. A handler lacking support for UserRealmCallback
		// or NewPasswordCallback causes the login to fail with a LoginException.
		Callback[] callbacks = new Callback[4];
		callbacks[0] = new UserRealmCallback(protocol + " " + "Realm: ");
		callbacks[1] = new NameCallback(protocol + " " + "username: ");
		callbacks[2] = new PasswordCallback(protocol + " " + "password: ", false);
		callbacks[3] = new NewPasswordCallback(protocol + " " + "New password: ",
				false);

		try {
			callbackHandler.handle(callbacks);
			realm = ((UserRealmCallback) callbacks[0]).getName();
			// Realm and username must be non-null but may be empty. The password, by contrast,
			// must be non-empty.
			if (realm == null)
				throw new LoginException("Error: User Realm must be entered");

			username = ((NameCallback) callbacks[1]).getName();
			if (username == null)
				throw new LoginException("Error: User Name must be entered");

			char[] tmpPassword = ((PasswordCallback) callbacks[2]).getPassword();
			if (tmpPassword == null || tmpPassword.length == 0)
				throw new LoginException("Error: Password must be entered");

			// The module keeps its own copy, then clears the callback's array so the entered
			// password does not remain in the callback.
			password = new char[tmpPassword.length];
			System.arraycopy(tmpPassword, 0, password, 0, tmpPassword.length);
			((PasswordCallback) callbacks[2]).clearPassword();

			char[] tmpNewPassword = ((NewPasswordCallback) callbacks[3]).getPassword();
			// An empty new password is treated the same as none and stored as null.
			if (tmpNewPassword == null || tmpNewPassword.length == 0) {
				newPassword = null;
			} else {
				newPassword = new char[tmpNewPassword.length];
				System.arraycopy(tmpNewPassword, 0, newPassword, 0, tmpNewPassword.length);
				((NewPasswordCallback) callbacks[3]).clearPassword();
			}

		} catch (IOException ioe) {
			throw new LoginException(ioe.toString());
		} catch (UnsupportedCallbackException uce) {
			throw new LoginException("Error: " + uce.getCallback().toString()
					+ " not available to garner authentication information "
					+ "from the user");
		}

		if (strongDebug) {
			GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] user entered username: "
					+ username);
			GenericJDBCLoginModule.logger.info("\t\t[GenericJDBCLoginModule] user entered password: ");
			for (int i = 0; i < password.length; i++) {
			}

			System.out
					.print("\t\t[GenericJDBCLoginModule] user entered new password: ");

			if (newPassword != null) {
				for (int i = 0; i < newPassword.length; i++) {
				}
			}

			GenericJDBCLoginModule.logger.info("\n");
		}

	}

	private boolean verifyPassword(boolean dbEncrypted,
			String encryptedPassword, String password) {

		if (encryptedPassword == null) {
			return false;
		}
		return encryptedPassword.equals(password);
	}

	/**
	 * Clean out state because of a failed authentication attempt
	 */
	private void cleanState() {
		username = null;
		if (password != null) {
			// Only a password array this module owns is blanked. The array taken from shared state
			// is compared by reference and left intact, because other modules in the stack may
			// still read it.
			if (password != sharedState.get(GenericJDBCLoginModule.PWD))
				for (int i = 0; i < password.length; i++) {
					password[i] = ' ';
				}
			password = null;
		}

		// clearPass removes all four keys regardless of which module put them there.
		if (clearPass) {
			sharedState.remove(GenericJDBCLoginModule.REALM);
			sharedState.remove(GenericJDBCLoginModule.NAME);
			sharedState.remove(GenericJDBCLoginModule.PWD);
			sharedState.remove(GenericJDBCLoginModule.NEW_PWD);
		}
	}

	// class constants
	private static final String REALM = GenericJDBCLoginModule.class.getName()
			+ ".realm";
	private static final String NAME = GenericJDBCLoginModule.class.getName()
			+ ".name";
	private static final String PWD = GenericJDBCLoginModule.class.getName()
			+ ".password";
	private static final String NEW_PWD = GenericJDBCLoginModule.class.getName()
			+ ".new.password";

	private static Log logger = LogFactory
			.getLog(GenericJDBCLoginModule.class);

}
