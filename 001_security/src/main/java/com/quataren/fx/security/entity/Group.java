package com.quataren.fx.security.entity;

import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;

/**
 * A principal with its own Permissions set; the name is required and cannot change after
 * construction.
 */
public class Group implements Principal {
    private String name = null;
    private Permissions permissions = new Permissions();

    /**
     * Construct a Group object
     *
     * @param name - the name of the group
     */
    public Group(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Group Name can not be null");
        }
        this.name = name;
    }

    /**
     * Return the permissions associated with this group
     *
     * @return - the current permissions for this group
     */
    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Add a permission to the group
     *
     * @param perm - the permission to add
     * @return - the permission added
     */
    public Permission addPermission(Permission perm) {
        // Adds straight into the object getPermissions returns, which is the group's own set, not
        // a copy; a read-only Permissions rejects the add with SecurityException.
        getPermissions().add(perm);
        return perm;
    }

    /**
     * Produce the group name
     *
     * @return - the name of the group
     */
    public String getName() {
        return name;
    }

    /**
     * produce a string representation of the object
     *
     * @return the string representation
     */
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }
}
