/*
 * Holds FileAttributePermission entries in insertion order and answers implies by combining the
 * masks of entries whose names cover the requested one, so separate read and write grants together
 * satisfy a read,write request. add rejects other permission types and any addition once the
 * collection is read-only.
 */
package com.quataren.fx.security.aci;

import java.io.Serializable;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.Vector;

// handle File Object Attributes combined with actions

final class FileAttributePermissionCollection extends PermissionCollection
        implements Serializable
{
    private Vector permissions;
    
    public FileAttributePermissionCollection()
    {
        permissions = new Vector();
    }
    
    public void add(Permission permission)
    {
        if (! (permission instanceof FileAttributePermission))
            throw new IllegalArgumentException("invalid permission: " + permission);
        if (isReadOnly())
            throw new SecurityException("attempt to add a Permission to a readonly PermissionCollection");
        
        permissions.addElement(permission);
    }
    
    
    public boolean implies(Permission permission)
    {
        if (! (permission instanceof FileAttributePermission))
            return false;
        
        FileAttributePermission fp = (FileAttributePermission) permission;
        int desired = fp.getMask();
        int effective = 0;
        int needed = desired;
        
        // combine the masks of all matching permissions until the desired actions are covered
        Enumeration e = permissions.elements();
        while (e.hasMoreElements()) {
            FileAttributePermission x = (FileAttributePermission) e.nextElement();
            
            // An entry counts only if it still supplies a needed bit and its name covers the
            // request. Example: desired read|write (0x6); a matching read entry (0x4) leaves
            // needed = 0x6 ^ 0x4 = 0x2, then a matching write entry makes effective 0x6 and
            // returns true.
            if (((needed & x.getMask()) != 0) && x.impliesIgnoreMask(fp)) {
                effective |= x.getMask();
                if ((effective & desired) == desired)
                {
                    return true;
                }
                needed = (desired ^ effective);
            }
        }
        return false;
    }
    
    public Enumeration elements() {
        return permissions.elements();
    }
}
