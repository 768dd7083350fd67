package com.quataren.fx.security.entity;

public class NamedResource extends Resource {

    /**
     * constructor for NamedResource
     * @param realm - the realm to live in
     * @param name - the name of the resource
     */
    public NamedResource(String realm, String name) {
        // No actions are given, so getActionsList returns null and getID is just realm.name.
        super(realm, name);
    }
}
