/*
 * Represents an access right to an attribute resource, named by the resource's policy name and
 * carrying an optional list of action strings taken from the same resource. The constructor splits
 * the action string into tokens once. implies first lets BasicPermission match the name, including
 * its trailing ".*" wildcard form, and then requires every action of the checked permission to
 * appear among this one's. equals reuses implies, and getID passes through to the resource ID.
 */
package com.quataren.fx.security.aci;

import com.quataren.fx.security.entity.AttributeResource;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class AttributePermission extends BasicPermission
{
    private AttributeResource resource = null;
    /**
     * Parsed action tokens; null means the resource had no action string, which implies treats as
     * actionless rather than empty.
     */
    private String[] actions = null;
    private static Log logger = LogFactory.getLog(AttributePermission.class);
    
    /**
     * Constructs a new AttributePermission.
     *
     * @param attributeResource the AttributeResource for Permissions
     */
    
    public AttributePermission(AttributeResource attributeResource) {
        super(attributeResource.getPolicyName());
        actions = getActions(attributeResource.getActions());
        resource = attributeResource;
    }
    
    /**
     * Get the AttributeResource associated
     * with this permission.
     * @return the AttributeResource
     */
    
    public AttributeResource getResource() {
        return resource;
    }
    
    /**
     * Splits on commas and spaces, so "read, write" and "read,write" both give {"read", "write"}.
     * A null string returns null, while a non-null string with no tokens, such as "" or " , ",
     * throws IllegalArgumentException.
     */
    private static String[] getActions(String actions) {
        
        if (actions == null) return null;
        
        StringTokenizer st = new StringTokenizer(actions, ", ");
        if (st.countTokens() <= 0) throw new IllegalArgumentException("Invalid actions: " + actions + "\n\tUse Actionless Constructor");
        
        int noOfActions= st.countTokens();
        String tempActions[] = new String[noOfActions];
        
        String token;
        int i=-1;
        while (st.hasMoreTokens()) {
            token = st.nextToken().trim();
            tempActions[++i]=token;
        }
        return tempActions;
    }
    
    
    public String getID() {
        return getResource().getID();
    }
    
    /**
     * Equal only for the same runtime class and when this permission's name and actions cover
     * obj's, so the relation can hold in one direction only.
     */
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        
        if ((obj != null) && (obj.getClass() == this.getClass())) {
            AttributePermission p = (AttributePermission) obj;
            return implies(p);
        } else
            return false;
    }
    
    public boolean implies(Permission p) {
        if (!(p instanceof AttributePermission)) {
            logger.debug("Invalid Permission class." + p.getClass().getName());
            return false;
        }
        if (!super.implies(p)) {
            logger.debug("Super Permission does not imply");
            return false;
        }
        
        // Two actionless permissions imply each other, an actionless and an action-bearing one
        // never do, and otherwise the checked actions must be a subset of this one's.
        AttributePermission that = (AttributePermission)p;
        
        // if neither permission has actions then allow all
        if (getParsedActions() == null && that.getParsedActions() == null) {
            logger.debug("Actions missmatch - parent has actions");
            return true;
        }
        
        // if only one of them has actions, it does not imply
        if ((getParsedActions() == null) || (that.getParsedActions() == null)) {
            logger.debug("Actions missmatch - parent has no actions");
            return false;
        }
        
        /* compare the actions */
        String[]thisActions = getParsedActions();
        String[]thatActions = that.getParsedActions();
        // loop through all the actions specified in child and compare to parent
        for (int i=0; i<thatActions.length; i++) {
            // Exact, case-sensitive match: with this actions {"read","write"}, a checked {"read"}
            // passes, while {"read","delete"} fails on "delete".
            boolean parmActionFound = false;
            for (int j=0; j<thisActions.length; j++) {
                if (thatActions[i].equals(thisActions[j])) {
                    parmActionFound = true;
                    break;
                }
            } // end for
            if (!parmActionFound) {
                logger.debug("Actions missmatch");
                return false;
            }
        }
        
        return true;
        
    }
    
    public String getActions() {
        return resource.getActions();
    }
    
    /**
     * Re-parses from the resource when the cached array is null; for an actionless resource this
     * yields null again on every call.
     */
    public String[] getParsedActions() {
        if (actions==null) {
            actions = getActions(resource.getActions());
        }
        return actions;
    }
    
    public PermissionCollection newPermissionCollection() {
        return new AttributePermissionCollection();
    }
}
