/*
 * Checks the current caller's access to one resource by building the permission type that matches
 * the resource's class and passing it to AccessController.checkPermission. The resource is fixed
 * at construction; run performs the check and returns null when it passes, while a denial surfaces
 * as the AccessControlException thrown by checkPermission.
 */
package com.quataren.fx.security.aci;

import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;

import java.security.AccessController;
import java.security.PrivilegedExceptionAction;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PolicyEnforcer implements PrivilegedExceptionAction {
    
    private Resource resource = null;
    private static Log logger = LogFactory.getLog(PolicyEnforcer.class);
    
    /**
     * Constructs a new PolicyEnforcer.
     *
     * @param resource the Resource for Permissions
     */
    
    public PolicyEnforcer(Resource resource) {
        // The resource must be non-null, since the log call below reads its class.
        this.resource = resource;
        logger.debug("PolicyEnforcer: Type:"+resource.getClass().getName()+" Resource:"+resource);
    }
    /**
     * Get the Resource.
     * @return the Resource
     */
    
    public Resource getResource() {
        return resource;
    }
    /**
     * Called by <code>doPrivileged</code> to check the permission
     * matching the type of the resource.
     *
     * @return always <code>null</code>.
     *
     * @exception Exception an exceptional condition has occurred.
     */
    
    public Object run() throws Exception {
        
        // Only the first matching branch runs, so a resource of a listed subtype gets that
        // subtype's permission, and the generic NamedPermission branch handles any other Resource.
        if (resource instanceof AttributeResource) {
            logger.debug("PolicyEnforcer: invoking AttributeResource check");
            AccessController.checkPermission(new AttributePermission((AttributeResource) resource));
        }
        else if (resource instanceof ServiceResource) {
            logger.debug("PolicyEnforcer: invoking ServiceResource check");
            AccessController.checkPermission(new ServicePermission((ServiceResource) resource));
        }
        else if (resource instanceof RuleBasedResource) {
            logger.debug("PolicyEnforcer: invoking RuleBasedResource check");
            AccessController.checkPermission(new RuleBasedPermission((RuleBasedResource) resource));
        }
        else if (resource instanceof Resource) {
            //handle general resources
            logger.debug("PolicyEnforcer: invoking generic Resource check");
            AccessController.checkPermission(new NamedPermission(resource));
        }
        
        return null;
    }
}
