/*
 * A PasswordCallback subclass that adds no state and no behavior; only its class sets it apart.
 */
package com.quataren.fx.security.client;

import javax.security.auth.callback.PasswordCallback;

public class NewPasswordCallback extends PasswordCallback {

    public NewPasswordCallback(String prompt, boolean echoOn) {
        super(prompt, echoOn);
    }
}
