package com.quataren.fx.security.aci;

import java.io.Serializable;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The permissions of one class in a Permissions object: a permission is
 * implied when any of them implies it (so the class's own implies decides:
 * wildcard names, actions and, for rule-based permissions, the rules).
 */
abstract class AnyPermissionCollection extends PermissionCollection
        implements Serializable
{
    private Vector permissions;
    private Class permClass;

    AnyPermissionCollection(Class permClass)
    {
        this.permissions = new Vector();
        this.permClass = permClass;
    }

    public void add(Permission permission)
    {
        if (! permClass.isInstance(permission))
            throw new IllegalArgumentException("invalid permission: " + permission);
        if (isReadOnly())
            throw new SecurityException("attempt to add a Permission to a readonly PermissionCollection");

        permissions.addElement(permission);
    }

    public boolean implies(Permission permission)
    {
        if (! permClass.isInstance(permission))
            return false;

        Enumeration e = permissions.elements();
        while (e.hasMoreElements()) {
            Permission x = (Permission) e.nextElement();
            if (x.implies(permission))
                return true;
        }
        return false;
    }

    public Enumeration elements() {
        return permissions.elements();
    }
}
