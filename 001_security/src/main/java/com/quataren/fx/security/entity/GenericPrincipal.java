package com.quataren.fx.security.entity;

import java.security.Principal;

/**
 * A principal holding any value read for a user (e.g. a role name of
 * login/SampleTCLoginConfig). It is equal to another GenericPrincipal of an
 * equal value, and to the value itself.
 */
public class GenericPrincipal implements Principal {

    private Object value = null;

    public GenericPrincipal(Object value) {
        this.value = value;
    }
    public String getName() {
        return String.valueOf(value);
    }
    public boolean equals(Object obj) {
        if (obj instanceof GenericPrincipal) {
            obj = ((GenericPrincipal) obj).value;
        }
        return value == null ? obj == null : value.equals(obj);
    }
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }

}
