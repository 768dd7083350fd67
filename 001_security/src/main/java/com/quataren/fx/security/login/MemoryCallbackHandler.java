package com.quataren.fx.security.login;

import com.quataren.fx.security.client.NewPasswordCallback;
import com.quataren.fx.security.client.UserRealmCallback;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/**
 * <p>This is basically an in-memory <code>CallbackHandler</code>.
 *
 * <p>A particular <code>LoginModule</code> may require a set of information from
 * the end user in order to perform authentication.
 * This <code>CallbackHandler</code> is passed to <code>LoginModule</code>s
 * to solicit <code>UserRealm, UserID and Password</code>
 * information from an application.
 *
 * <p>When the <code>LoginModule</code> calls <code>handle</code>
 * on the <code>CallbackHandler</code>, the <code>CallbackHandler</code>
 * initializes the Callbacks to the parm information
 *
 *
 */
public class MemoryCallbackHandler implements CallbackHandler {

	private String userRealm = null;
	private String userID = null;
	/**
	 * The arrays are kept by reference, so clearing them in the caller also clears what handle()
	 * passes on.
	 */
	private transient char[] password = null;
	private transient char[] newPassword = null;

	private static final String KERBEROS = "KERBEROS5";
	private static final String JNDI = "JNDI";

	/**
	 * Creates a <code>MemoryCallbackHandler</code>.
	 */
	public MemoryCallbackHandler(String userRealmArg, String userIDArg, char[] passwordArg, char[] newPasswordArg) {
		userRealm = userRealmArg;
		userID = userIDArg;
		password = passwordArg;
		newPassword = newPasswordArg;
	}


	/**
	 * Get User information.
	 * User needs to be formatted according to mechanims.
	 *
	 * @process get user
	 * @input loginModule - loginModule username needs to be formatted for 
	 * @output user formatted correctly for loginModule
	 */
	public String getUser(String loginModule) {
		// loginModule must not be null. For example, realm CORP and user jdoe give "jdoe@CORP" for
		// KERBEROS5, "CORP.jdoe" for JNDI, and "jdoe" for any other name.
		if (loginModule.equals(KERBEROS)) {
			// KERBEROS5 username needs to be separated by @
			// user-> username@REALM.COM
			return (userID+"@"+userRealm);
		} else if (loginModule.equals(JNDI)) {
			// JNDI username needs to be separated by .
			// user-> REALM.username
			return (userRealm+"."+userID);
		} else {
			return userID;
		}

	}


	/**
	 * Get UserID information.
	 *
	 * @output the user id
	 */
	public String getUserID() {
			return userID;
	}


	/**
	 * Get User Realm information.
	 *
	 * @output the user realm
	 */
	public String getUserRealm() {
			return userRealm;
	}


	/**
	 * Invoke callbacks.
	 *
	 * @process handle specified callbacks
	 * @input an array of <code>Callback</code> objects provided by an
	 *	underlying security service which contains
	 *	the information that this Callbackhandler will store.
	 * @exception UnsupportedCallbackException if the <code>Callback</code>
	 *	is not an instance of <code>UserRealmCallback</code>, 
	 *	<code>NameCallback</code> and <code>PasswordCallback</code>
	 *	<code>Callback</code>
	 */
	public void handle(Callback[] callbacks)
		throws UnsupportedCallbackException {

		boolean realmCallback = false;
		boolean nameCallback = false;
		boolean passwordCallback = false;

		// Null or empty input fails with a RuntimeException, not UnsupportedCallbackException.
		if (callbacks == null || callbacks.length == 0) {
			throw new RuntimeException("Must pass valid Callbacks. Parm:"+callbacks);
		}

		for (int i = 0; i < callbacks.length; i++) {
			// More specific types are tested before general ones. If a type extends the one tested
			// after it, moving it down would send it the wrong value.
			if (callbacks[i] instanceof UserRealmCallback) {
				realmCallback = true;
				UserRealmCallback urc = (UserRealmCallback)callbacks[i];
				urc.setName(userRealm);
			} else if (callbacks[i] instanceof NameCallback) {
				nameCallback = true;
				NameCallback nc = (NameCallback)callbacks[i];
				nc.setName(userID);
			} else if (callbacks[i] instanceof NewPasswordCallback) {
				NewPasswordCallback pc = (NewPasswordCallback)callbacks[i];
				pc.setPassword(newPassword);
			} else if (callbacks[i] instanceof PasswordCallback) {
				passwordCallback = true;
				PasswordCallback pc = (PasswordCallback)callbacks[i];
				pc.setPassword(password);
			} else
				throw new UnsupportedCallbackException
					(callbacks[i]);
		}

		// This check runs after every callback has been filled, so the values are already set even
		// when it throws.
		if (!realmCallback || !nameCallback || !passwordCallback) {
			throw new UnsupportedCallbackException
				(null, "Login modules must have the following Callbacks: UserRealmCallback, NameCallback and PasswordCallback");
		}
	}

	/**
	 * Override the toString() method to return state information.
	 */
	public String toString() {
		// The password fields are left out of the returned text.
		return ("User Realm:"+userRealm+" UserID:"+userID);
	}
}
