package com.quataren.fx.security.client;

import javax.security.auth.callback.NameCallback;

/**
 * Asks for the name of the user realm at login.
 */
public class UserRealmCallback extends NameCallback {

    public UserRealmCallback(String prompt) {
        super(prompt);
    }
}
