/*
 * Wraps a generic resource as a BasicPermission named by the resource's policy name, with no
 * actions of its own; its collection keys entries by getID, the resource ID.
 */
package com.quataren.fx.security.aci;

import com.quataren.fx.security.entity.Resource;

import java.security.BasicPermission;
import java.security.PermissionCollection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NamedPermission extends BasicPermission
{
    private Resource resource = null;
    private static Log logger = LogFactory.getLog(NamedPermission.class);
    
    /**
     * Constructs a new NamedPermission.
     *
     * @param resource the resource for Permissions
     */
    
    public NamedPermission(Resource resource) {
        super(resource.getPolicyName());
        this.resource = resource;
    }
    
    /**
     * Get the Resource associated
     * with this permission.
     * @return the Resource
     */
    
    public Resource getResource() {
        return resource;
    }
    
    public String getID() {
        return getResource().getID();
    }
    
    /**
     * Equal only for the same runtime class and when this permission implies obj through the
     * inherited BasicPermission name test, so a wildcard name such as "a.*" equals "a.b" but not
     * the reverse.
     */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        
        if ((obj != null) && (obj.getClass() == this.getClass())) {
            NamedPermission np = (NamedPermission) obj;
            return implies(np);
        } else
            return false;
    }
    
    public PermissionCollection newPermissionCollection() {
        return new NamedPermissionCollection();
    }
}
