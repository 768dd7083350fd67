/*
 * Holds a name that starts empty and is readable only inside the class.
 */
package com.quataren.fx.security.entity;

public class LoginPolicy {
    private String name = "";

    public LoginPolicy() {

    }

    private String getName() {
        return name;
    }
}
