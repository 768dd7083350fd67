/*
 * Stores NamedPermission entries keyed by resource ID and answers implies by exact ID lookup, then
 * by wildcard IDs for each enclosing dotted prefix, letting the matched entry's own implies
 * decide. Every entry must share the runtime class of the first one added, and an entry with ID
 * "*" makes the collection allow every request of that class.
 */
package com.quataren.fx.security.aci;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

final class NamedPermissionCollection extends PermissionCollection
        implements Serializable
{
    
    private Hashtable permissions;
    /**
     * Set once an entry with ID "*" is added and never cleared.
     */
    private boolean all_allowed;
    /**
     * Runtime class of the first entry; null while empty, so implies on an empty collection
     * returns false.
     */
    private Class permClass;
    private static Log logger = LogFactory.getLog(NamedPermissionCollection.class);
    
    public NamedPermissionCollection() {
        permissions = new Hashtable(11);
        all_allowed = false;
    }
    
    public void add(Permission permission) {
        if (! (permission instanceof NamedPermission))
            throw new IllegalArgumentException("invalid permission: " +
                    permission);
        if (isReadOnly())
            throw new SecurityException("attempt to add a Permission to a readonly PermissionCollection");
        
        NamedPermission perm = (NamedPermission) permission;
        
        if (permissions.size() == 0){
            permClass = perm.getClass();
            
        }else{
            if ( perm.getClass() != permClass){
                throw new IllegalArgumentException("invalid permission: " +
                        permission);
            }
        }
        
        // A second entry with the same ID replaces the earlier one.
        permissions.put(perm.getID(), permission);
        
        if (!all_allowed) {
            if (perm.getID().equals("*"))
                all_allowed = true;
            
        }
    }
    
    public boolean implies(Permission permission) {
        
        logger.debug("Calling implies");
        
        if (! (permission instanceof NamedPermission))
            return false;
        
        NamedPermission bp = (NamedPermission) permission;
        
        if (bp.getClass() != permClass){
            return false;
        }
        
        if (all_allowed) {
            return true;
        }
        
        String path = bp.getID();
        
        Permission x = (Permission) permissions.get(path);
        if (x != null) {
            return x.implies(permission);
        }
        // try wildcard entries for each enclosing dotted prefix
        int last;
        // For ID "a.b.c" the loop looks up "a.b.*" and then "a.*", stopping when no dot remains at
        // or before offset. Replacing the tail with "*" does not move earlier dots, so offset
        // stays valid on the new string.
        int offset = path.length() - 1;
        
        while ((last = path.lastIndexOf(".", offset)) != -1) {
            path = path.substring(0, last + 1) + "*";
            x = (Permission) permissions.get(path);
            if (x != null) {
                return x.implies(permission);
            }
            offset = last -1;
        }
        return false;
        
    }
    
    public Enumeration elements() {
        return permissions.elements();
    }
    
    /**
     * Restores permClass from any stored entry when the serialized form lacks it; all entries
     * share one class, so any of them will do.
     */
    private synchronized void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException
    {
        s.defaultReadObject();
        
        if (permClass == null){
            Enumeration e = permissions.elements();
            if (e.hasMoreElements()) {
                Permission p = (Permission) e.nextElement();
                permClass = p.getClass();
            }
        }
    }
}
