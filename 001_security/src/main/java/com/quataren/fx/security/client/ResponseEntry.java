/*
 * Holds a name and value pair set once at construction; only the name can be read back, and the
 * pair prints as name=value.
 */
package com.quataren.fx.security.client;

/**
 * One named entry of a Response (e.g. "override_required").
 */
public class ResponseEntry {

    private String name = null;
    private Object value = null;

    public ResponseEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name + "=" + value;
    }
}
