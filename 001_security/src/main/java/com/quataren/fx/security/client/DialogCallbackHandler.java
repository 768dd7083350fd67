/*
 * JAAS CallbackHandler that shows a login dialog, then fills each callback in array order. The
 * realm comes from configuration; the user ID and the passwords come from the dialog's getters.
 */
package com.quataren.fx.security.client;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import com.quataren.fx.security.configuration.SystemConfig;

// //////////////////////////////////////////////////////////////////////////////
//
// Class: DialogCallbackHandler
//
// Description:
//
// CallbackHandler for use with the JAAS login Context. It shows a login dialog
// and fills the callbacks from what the user entered.
public class DialogCallbackHandler implements CallbackHandler
{

    public static void main(String[] args)
    {
    }

    public DialogCallbackHandler()
    {
    }

	public void handle(Callback[] callbacks) throws UnsupportedCallbackException
	{
		// A null or empty array is rejected with an unchecked exception rather than
		// UnsupportedCallbackException.
		if ( callbacks == null || callbacks.length == 0) {

			throw new RuntimeException("Must pass valid Callbacks. Parm:" + callbacks );
		}

		LoginDialogOld loginDialog = new LoginDialogOld();
		// The dialog is shown before the loop, so the getters below are only called after show()
		// returns.
		loginDialog.show();

		for (int i = 0; i < callbacks.length; i++)
		{
			if ( callbacks[i] instanceof UserRealmCallback){

				UserRealmCallback nc = (UserRealmCallback) callbacks[i];
				String realm = SystemConfig.getDefaultUserRealm();
				nc.setName(realm);

			} else if ( callbacks[i] instanceof NameCallback ){

				NameCallback nc = (NameCallback) callbacks[i];
				String userID = loginDialog.getUserID();
				nc.setName(userID);

			} else if ( callbacks[i] instanceof NewPasswordCallback ){
				// Tested before the PasswordCallback branch, so a callback that is an instance of
				// both types takes this branch.
				char [] newpassword = null;

				NewPasswordCallback pc = (NewPasswordCallback) callbacks[i];
				newpassword = loginDialog.getNewPassword();
				pc.setPassword(newpassword);

			} else if ( callbacks[i] instanceof PasswordCallback){

				char [] password = null;

				PasswordCallback pc = (PasswordCallback) callbacks[i];
				password = loginDialog.getPassword();
				pc.setPassword(password);

			} else {
				// Stops at the first unrecognised callback, leaving the callbacks earlier in the
				// array already filled.
				throw new UnsupportedCallbackException(callbacks[i]);
			}
		}
	}
}
