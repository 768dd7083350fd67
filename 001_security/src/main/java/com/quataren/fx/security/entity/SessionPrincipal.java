/*
 * A principal carrying a session name exactly as given. getName returns that name, and toString
 * puts the class name before it.
 */
package com.quataren.fx.security.entity;

import java.security.Principal;

/**
 * The session of a logged-in user.
 */
public class SessionPrincipal implements Principal {

    private String name = null;

    public SessionPrincipal(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }

}
