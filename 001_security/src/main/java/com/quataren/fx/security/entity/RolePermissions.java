package com.quataren.fx.security.entity;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

/**
 * Pairs a role with a separate Permissions set; adding here does not change the role's own
 * getPermissions.
 */
public class RolePermissions {
    private Role role = null;
    private Permissions perms = new Permissions();


    /**
     * toString reads the role's name, so it needs a non-null role.
     */
    public RolePermissions(Role role) {
        this.role = role;
    }

    /**
     *
     * @param pc - the permission collection to add to the permissions for this role
     */
    public void addPermissions(PermissionCollection pc) {
        for (Enumeration pcEnum = pc.elements();pcEnum.hasMoreElements();){
            Permission perm = (Permission)pcEnum.nextElement();
            // Both add paths skip a permission the set already implies, so one added after a
            // broader covering permission is not stored.
            if (!perms.implies(perm)) {
                perms.add(perm);
            }
        }
    }

    /**
     *
     * @param perm - the permission to add to the permissions for this role
     */
    public void addPermission(Permission perm) {
        if (!perms.implies(perm)) {
            perms.add(perm);
        }
    }

    /**
     *
     * @return the role that is associated with this permission
     */
    public Role getRole() {
        return role;
    }

    /**
     *
     * @return the permissions associated with this role
     */
    public Permissions getPermissions() {
        return perms;
    }

    /**
     * semd tje currnt object information to a string
     * @return string with information dumped in it
     */
    public String toString() {
        return "Role:" + role.getName() + "\n\tPermissions:" + perms;
    }
}
