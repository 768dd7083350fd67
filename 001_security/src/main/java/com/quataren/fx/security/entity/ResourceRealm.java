package com.quataren.fx.security.entity;

import java.security.Principal;

/**
 * The realm of resources a user works in.
 */
public class ResourceRealm implements Principal {

    private String name = null;

    public ResourceRealm(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }

}
