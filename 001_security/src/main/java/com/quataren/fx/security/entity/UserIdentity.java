/*
 * A principal carrying a user's login ID as given. getName returns it, and toString prints, for
 * example, ...UserIdentity:u1.
 */
package com.quataren.fx.security.entity;

import java.security.Principal;

/**
 * The identity (login ID) of a user.
 */
public class UserIdentity implements Principal {

    private String name = null;

    public UserIdentity(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }

}
