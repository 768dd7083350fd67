package com.quataren.fx.security.login;

import com.quataren.fx.security.client.NewPasswordCallback;
import com.quataren.fx.security.client.UserRealmCallback;
import com.quataren.fx.security.entity.Group;
import com.quataren.fx.security.entity.LoginPolicy;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.util.FxException;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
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
 * <p> This <code>LoginModule</code> authenticates Users using
 * JDBC authentication.  The user provides a username password, and this
 * <code>LoginModule</code> tries to connect as that user with that password
 * to the database specified by the JDBC properties <br>
 *
 * <p> If the authentication is successful, a <code>UserRealm</code>
 * and a <code>UserIDPrincipal</code> are associated with
 * the <code>Subject</code>.  There are no Private Credentials associated
 * with the <code>Subject</code>.
 *
 */
public class OracleUserLoginModule implements LoginModule {

    // configurable options
    private boolean debug = false;
    private boolean strongDebug = false;
    private boolean dbEncrypted = false;
    private boolean useFirstPass = false;
    private boolean tryFirstPass = false;
    private boolean storePass = false;
    private boolean clearPass = false;

    // the authentication status
    private boolean succeeded = false;
    private boolean commitSucceeded = false;
    private long userid;

    // realm, username and password of the user
    private String realm;
    private String username;
    private char[] password;
    private String userID = null;
    private String group = null;

    // authenticated Subject
    private UserRealm userRealmPrincipal;
    private UserIdentity userIDPrincipal;

    private Group groupPrincipal;

	// LinkList of all of the LoginPolicy objects returned 
	// by the Login Module
	private LinkedList loginPolicies = new LinkedList();

    // this Module's login and commit state
    private Subject subject;

    // initial state
    private CallbackHandler callbackHandler;
    private Map sharedState;
    private Map options;

    private String dbDriverClass = null;
    private String dbUrl = null;

    /**
     * These are shared-state keys. Another module can only share credentials if it uses the same
     * strings, and PWD holds a char[].
     */
    private static final String REALM = "com.quataren.fx.security.auth.login.realm";
    private static final String NAME = "com.quataren.fx.security.auth.login.name";
    private static final String PWD = "com.quataren.fx.security.auth.login.password";

    // get a Logger
    private static Log logger = LogFactory.getLog(JDBCLoginModule.class);

    /**
     * Initialize this <code>LoginModule</code>.
     *
     * <p>
     *
     * @param subject the <code>Subject</code> to be authenticated. <p>
     *
     * @param callbackHandler A <code>CallbackHandler</code> for communicating
     *			with the end user (prompting for <code>UserRealm, 
	 *			UserID and Passwords, for example). <p>
     *
     * @param sharedState Map passed to the LoginModule
     *
     * @param options options specified in the login
     *			<code>Configuration</code> for this particular
     *			<code>LoginModule</code>.
     */
    public void initialize(Subject subject,
			   CallbackHandler callbackHandler,
			   Map sharedState,
			   Map options) {
    
	this.subject = subject;
	this.callbackHandler = callbackHandler;
	this.sharedState = sharedState;
	this.options = options;

    // parameters for service provider
    dbDriverClass = (String)options.get("dbDriverClass");
    // A missing driver class or URL is only logged. initialize() still completes, and the failure
    // shows up at login as FailedLoginException.
    if (dbDriverClass == null || dbDriverClass.equals("")) {
      logger.error("DB Driver class not specfified in the JAAS config file for Module:OracleUserLoginModule");
    } else {
      try {
        // The driver is registered explicitly, so DriverManager can resolve dbUrl later.
        Driver driver = (Driver)Class.forName(dbDriverClass).newInstance();
          DriverManager.registerDriver(driver);
          logger.debug("Registered JDBC driver " + dbDriverClass);
      } catch (Exception e) {
		  logger.error("Can't register JDBC driver: " + 
		  	dbDriverClass + ", Exception: " + e);
      }
    }
    dbUrl = (String)options.get("dbUrl");
    if (dbUrl == null || dbUrl.equals("")) {
      logger.error("Module user must specify a URL for Module:OracleUserLoginModule");
    }

	// initialize any configured options
	debug = "true".equalsIgnoreCase((String)options.get("debug"));
	strongDebug = "true".equalsIgnoreCase((String)options.get("strongDebug"));
	// When both first-pass options are set, tryFirstPass wins, because login() tests it first.
	tryFirstPass = "true".equalsIgnoreCase((String)options.get("tryFirstPass"));
	useFirstPass = "true".equalsIgnoreCase((String)options.get("useFirstPass"));
	storePass = "true".equalsIgnoreCase((String)options.get("storePass"));
	clearPass = "true".equalsIgnoreCase((String)options.get("clearPass"));
    }


    /**
     * Authenticate the user by fetching UserRealm, UserID and Password and verifying 
	 * them against the stored values supplied from the login modules.
     *
     * <p> 
     *
     * @return true in all cases since this <code>LoginModule</code>
     *		should not be ignored.
     *
     * @exception FailedLoginException if the authentication fails. <p>
     *
     * @exception LoginException if this <code>LoginModule</code>
     *		is unable to perform the authentication.
     */
    public boolean login() throws LoginException {

	// if the useFirstPass or tryFirstPass boolean are configured,
	// then attempt to authenticate using the shared UserRealm and password,
	// if first authentication attempt fails

	if (tryFirstPass) {

	    // With tryFirstPass, a failure using the shared values is swallowed and the user is
	    // prompted instead.
	    try {

		// attempt the authentication by using the shared
		// values
		attemptAuthentication(true);

		// authentication succeeded
		succeeded = true;
		if (debug)
		    logger.info("\t\t[OracleUserLoginModule] " +
				"tryFirstPass succeeded");
		return true;
	    } catch (LoginException le) {
		// authentication failed -- try again below by prompting
		// for the UserRealm and password
		cleanState();
		if (debug)
		    logger.info("\t\t[OracleUserLoginModule] " +
				"tryFirstPass failed with:" + le.toString());
	    }
	} else if (useFirstPass) {
	    // With useFirstPass, a failure using the shared values is final. The user is never
	    // prompted.
	    try {

		// attempt the authentication by using the shared
		// values
		attemptAuthentication(true);

		// authentication succeeded
		succeeded = true;
		if (debug)
		    logger.info("\t\t[OracleUserLoginModule] " +
				"useFirstPass succeeded");
		return true;
	    } catch (LoginException le) {
		// authentication failed -- clean out state
		cleanState();
		if (debug)
		    logger.info("\t\t[OracleUserLoginModule] " + "useFirstPass failed");
		throw le;
	    }
	}

	// need to prompt the user for the UserRealm, Client and Password(s)
	try {
	    // Prompting is used when neither first-pass option is set or tryFirstPass failed. Every
	    // failure path calls cleanState().
	    attemptAuthentication(false);
	    succeeded = true;
	    if (debug)
		logger.info("\t\t[OracleUserLoginModule] " +
			    "regular authentication succeeded");
	    return true;
	} catch (LoginException le) {
	    cleanState();
	    if (debug) 
		logger.info("\t\t[OracleUserLoginModule] " +
			    "regular authentication failed");
	    throw le;
	}
    }


    /**
     * <p> This method is called if the LoginContext's
     * overall authentication succeeded
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules
     * succeeded).
     *
     * <p> If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * <code>login</code> method), then this method associates a
     * <code>UserPrincipal</code>
     * and a <code>UserRealm</code>
     * with the <code>Subject</code> located in the
     * <code>LoginModule</code>.  If this LoginModule's own
     * authentication attempted failed, then this method removes
     * any state that was originally saved.
     *
     * <p>
     *
     * @exception LoginException if the commit fails.
     *
     * @return true if this LoginModule's own login and commit
     *		attempts succeeded, or false otherwise.
     */
    public boolean commit() throws LoginException {
        if (debug) {
            logger.info("<<< Calling OracleUserLoginModule: commit");
        }

	// This returns false when this module's own login did not succeed, so the module does not
	// affect the overall result.
	if (succeeded == false) {
	    return false;
	} else {

	    // cleanState() runs before throwing, so the password is not left in memory.
	    if (subject.isReadOnly()) {
		cleanState();
		throw new LoginException ("Subject is Readonly");
	    }


	    // add a Principal (authenticated identity)
	    // to the Subject

	    if (!subject.getPrincipals().contains(userRealmPrincipal))
		subject.getPrincipals().add(userRealmPrincipal);
	    // The contains checks keep repeated commits from adding duplicate principals. This relies
	    // on the principals' equals().
	    if (!subject.getPrincipals().contains(userIDPrincipal))
		subject.getPrincipals().add(userIDPrincipal);

	    // The group principal is optional. A null value is skipped.
	    if (groupPrincipal != null && !subject.getPrincipals().contains(groupPrincipal))
		subject.getPrincipals().add(groupPrincipal);

	    // add this object to the subjects Public Credentials
	    if (!subject.getPublicCredentials().contains(this))
		subject.getPublicCredentials().add(this);


	    // add each loginPolicy from our LinkedList to the Subject
	    for (int i = 0; i < loginPolicies.size(); i++) {
		if (!subject.getPrincipals().contains((LoginPolicy)loginPolicies.get(i)))
			((Set) subject.getPrincipals()).add((LoginPolicy)loginPolicies.get(i));
	    }


	    if (debug) {
		logger.info("\t\t[OracleUserLoginModule]: " +
			    "added UserRealm,");
		logger.info("\t\t\t\tUserID,");
		logger.info("\t\t\t\tGroup,");
		logger.info("\t\t\t to Subject");
	    }

	    // clean out state
	    cleanState();
	    // cleanState() clears only the username and password. The principals are kept so logout()
	    // can remove them.
	    commitSucceeded = true;
	    return true;
	}

    }


    /**
     * <p> This method is called if the LoginContext's
     * overall authentication failed.
     * (the relevant REQUIRED, REQUISITE, SUFFICIENT and OPTIONAL LoginModules
     * did not succeed).
     *
     * <p> If this LoginModule's own authentication attempt
     * succeeded (checked by retrieving the private state saved by the
     * <code>login</code> and <code>commit</code> methods),
     * then this method cleans up any state that was originally saved. <p>
     *
     * @exception LoginException if the abort fails.
     *
     * @return false if this LoginModule's own login and/or commit attempts
     *		failed, and true otherwise.
     */
    public boolean abort() throws LoginException {
        if (debug) {
            logger.info("\t\t[OracleUserLoginModule]: " +
                		"aborted authentication failed");
        }
	// There are three cases: login failed (false), login succeeded but commit did not (drop
	// state), or both succeeded (undo through logout()).
	if (succeeded == false) {
	    return false;
	} else if (succeeded == true && commitSucceeded == false) {
	    // Clean out state
	    succeeded = false;
	    cleanState();
	    userRealmPrincipal = null;
	    userIDPrincipal = null;
	    groupPrincipal = null;
	}
	else {
	    // overall authentication succeeded and commit succeeded,
	    // but someone else's commit failed
	    logout();
	}
	// Any case other than a failed login reports true.
	return true;
    }

    /**
     * Logout a user.
     *
     * <p> This method removes the <code>UserRealm</code>
     * and the <code>UserIDPrincipal</code> 
     * that were added by the <code>commit</code> method. <p>
     *
     * @exception LoginException if the logout fails.
     *
     * @return true in all cases since this <code>LoginModule</code>
     *          should not be ignored.
     */
    public boolean logout() throws LoginException {

	// The subject is checked before anything is removed. A read-only subject keeps its principals
	// and gets an exception.
	if (subject.isReadOnly()) {
	    cleanState();
	    throw new LoginException ("Subject is Readonly");
	}
	subject.getPrincipals().remove(userRealmPrincipal);
	subject.getPrincipals().remove(userIDPrincipal);
	subject.getPrincipals().remove(groupPrincipal);
	// clean out state
	cleanState();
	succeeded = false;
	commitSucceeded = false;
	userRealmPrincipal = null;
	userIDPrincipal = null;
	groupPrincipal = null;

	if (debug) {
	    logger.info("\t\t[OracleUserLoginModule]: " +
			"logged out Subject");
	}
	return true;
    }

    /**
     * verify the UserRealm, UserID and password.
     *
     * @exception LoginException if the authentication attempt fails.
     */
    private void attemptAuthentication(boolean getPasswdFromSharedState)
	throws LoginException {

	// This is reset on every attempt, so a value from an earlier attempt cannot carry over.
	dbEncrypted = false;
	String encryptedPassword = null;

	// get the realm, username and password
	getUsernamePassword(getPasswdFromSharedState);

        // try to connect to the data source as "username" with
        // the supplied password.  If it succeeds, they authenticated
        // properly, they don't, they didn't."
        Connection conn = null;
        // Opening a connection with the user's own credentials is the password check. Any failure
        // becomes FailedLoginException, and the cause is logged only at debug level.
        try {
            conn = DriverManager.getConnection(dbUrl, username,
                                               new String(password));
        } catch (Exception e) {
            if (conn != null) {
                try { conn.close();
                } catch (Exception sqe) {}
            }
            logger.debug("Error getting connection. Exception: " +
                         e.getLocalizedMessage());
            throw new FailedLoginException("Not a Valid User. Check UserID/Password");
        }

        // The connection is used only as a credential check, so it is closed immediately.
        if (conn != null) {
            try { conn.close();
            } catch (Exception sqe) {}
        }

    // If we are storing for future use, store away the realm, id, and password
	if (storePass && 
	    !sharedState.containsKey(REALM) && 
	    !sharedState.containsKey(NAME) && 
	    !sharedState.containsKey(PWD)) {
	    // Values are stored only when none of the three keys already exist, so values another
	    // module stored are not overwritten. The stored password is the same array as
	    // this.password.
	    sharedState.put(REALM, realm);
	    sharedState.put(NAME, username);
	    sharedState.put(PWD, password);
	}
	userID = username;
	userRealmPrincipal = new UserRealm(realm);
	userIDPrincipal = new UserIdentity(userID);
	if (debug)
	    logger.debug("\t\t[OracleUserLoginModule] User: '" + 
			userID + "' Realm: " + realm);

    // Need to perform db update with last login date
    try {
        // The last-login update uses the "Policy" pool, not dbUrl. If it fails, an
        // already-accepted password still ends in LoginException.
        LoginUtil.updateLastLoginDate(realm, username);
    } catch (FxException e) {
	  throw new LoginException(e.getLocalizedMessage());
   }

    }

    /**
     * Get the user name and realm name as well as password
     *
     * @exception LoginException if the values are null
     */
    private void getUsernamePassword(boolean getPasswdFromSharedState)
	throws LoginException {
	// Shared values are taken as they are, without the null checks the prompted path makes.
	if (getPasswdFromSharedState) {
		// use the realm, id, and password shared by other modules
		realm = (String)sharedState.get(REALM);
		username = (String)sharedState.get(NAME);
		password = (char[])sharedState.get(PWD);
		return;
	}

	// prompt for a username and password
	if (callbackHandler == null)
	    throw new LoginException("Error: no CallbackHandler available " +
		"to garner authentication information from the user");

	// Use protocol name as a topic to distinguish between multiple simultaneous
	// connections.
	String protocol = "jdbc";
	

	// The callbacks are read back by index and cast below, so their positions must not change.
	Callback[] callbacks = new Callback[4];
	// Topics for the callback closely associate each callback with a certain protocol
	callbacks[0] = new UserRealmCallback(protocol + " " + "Realm: ");
	callbacks[1] = new NameCallback(protocol + " " + "username: ");
	// Passing false turns echo off while the password is typed.
	callbacks[2] = new PasswordCallback(protocol + " " + "password: ", false);
	// The new-password callback is sent to the handler, but its value is not read here.
	callbacks[3] = new NewPasswordCallback(protocol + " " + "New password: ", false);

	try {
	    callbackHandler.handle(callbacks);
	    realm = ((UserRealmCallback)callbacks[0]).getName();
	    // Only null is rejected for realm and username, so empty strings are allowed. The password
	    // must also be non-empty.
	    if (realm == null)
	    	throw new LoginException("Error: User Realm must be entered");
	    username = ((NameCallback)callbacks[1]).getName();
	    if (username == null)
	    	throw new LoginException("Error: User Name must be entered");
	    char[] tmpPassword = ((PasswordCallback)callbacks[2]).getPassword();
	    if (tmpPassword == null || tmpPassword.length == 0)
	    	throw new LoginException("Error: Password must be entered");
	    
	    // The password is copied before clearPassword(), so the callback no longer holds a copy.
	    password = new char[tmpPassword.length];
	    System.arraycopy(tmpPassword, 0,
			     password, 0, tmpPassword.length);
	    ((PasswordCallback)callbacks[2]).clearPassword();
	} catch (java.io.IOException ioe) {
	    throw new LoginException(ioe.toString());
	} catch (UnsupportedCallbackException uce) {
	    throw new LoginException("Error: " + uce.getCallback().toString() +
	    " not available to garner authentication information " +
		"from the user");
	}

	if (strongDebug) {
	    logger.info("\t\t[OracleUserLoginModule] " +
			"user entered username: " +
			username);
	    logger.info("\t\t[OracleUserLoginModule] " +
			"user entered password: ");
	    for (int i = 0; i < password.length; i++) {}
	    logger.info("\n");
	}
    }

    /**
     * Verify the password retrieved from the database with
     * the actual value.
     *
     * @return true if the encrypted and plaintext passwords match
     */
    private boolean verifyPassword(boolean dbEncrypted, String encryptedPassword,
            String password) {
	// A null stored value never matches.
	if (encryptedPassword == null)
	    return false;
	return encryptedPassword.equals(password);
    }

    /**
     * Clean out the state
     */
    private void cleanState() {
	username = null;
	if (password != null) {
	    // This is an identity comparison. An array that is also in shared state is not blanked, so
	    // other modules can still read it. A private copy is overwritten with spaces.
	    if (password != sharedState.get(PWD))
		for (int i = 0; i < password.length; i++)
		    password[i] = ' ';
	    password = null;
	}
	// With clearPass, the shared keys are removed on every cleanup, including after a successful
	// commit.
	if (clearPass) {
	    	sharedState.remove(REALM);
	    	sharedState.remove(NAME);
	    	sharedState.remove(PWD);
	}
    }
}
