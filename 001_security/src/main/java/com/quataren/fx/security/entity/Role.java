package com.quataren.fx.security.entity;

import java.security.Permission;
import java.security.Permissions;
import java.security.Principal;
import java.util.Enumeration;

/**
 * A principal with a mutable Permissions set; the name is required and cannot change after
 * construction.
 */
public class Role implements Principal {

    private String name = null;
    private Permissions permissions = new Permissions();


    /**
     * Construct a Role
     * @param name - the name of the role
     */
    public Role(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Role Name can not be null");
        }
        this.name = name;
    }

    /**
     *
     * @return - the list of permissions assocatied with the role
     */
    public Permissions getPermissions() {
        return permissions;
    }

    /**
     *
     * @param perm The Permission to add
     * @return the permission added
     */
    public Permission addPermission(Permission perm) {
        // Adds without checking, unlike addPermissions, which skips any permission the set already
        // implies.
        getPermissions().add(perm);
        return perm;
    }

    /**
     *
     * @param perms - collection of permissions to add to the current permission set
     */
    public void addPermissions(Permissions perms) {
        // A null argument throws NullPointerException. A permission already implied, for example
        // by a broader one added earlier, is skipped, so narrower entries are never stored after a
        // broader one.
        for (Enumeration permsEnum = perms.elements();permsEnum.hasMoreElements();) {
            Permission p = (Permission)permsEnum.nextElement();

            // don't re-add permissions that may have already been added
            if (!permissions.implies(p)) {
                permissions.add(p);
            }
        }
    }

    /**
     * @return - the role name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return - a string representation of the object
     */
    public String toString() {
        return this.getClass().getName() + ":" + getName();
    }
}
