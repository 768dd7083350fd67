package com.quataren.fx.security.aci;

import com.quataren.fx.security.entity.ServiceResource;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class implements service or server based authorization.
 */
public class ServicePermission extends BasicPermission {

    private ServiceResource resource = null;
	private String [] actions = null;
    private static Log logger = LogFactory.getLog(ServicePermission.class);

    /**
     * Creates a new <code>ServicePermission</code> object.
     *
     * @param resource the resource providing the policy name and actions.
     * @see java.security.BasicPermission
     */
    public ServicePermission(ServiceResource resource)
    {
      // The policy name becomes the BasicPermission name, which drives name and wildcard matching.
      // A null or empty name is rejected there.
      super (resource.getPolicyName());
	  this.resource = resource;
      if (resource.getActions() != null) {
          actions = getActions(resource.getActions());
      }
    }

    private static String[] getActions (String actions)
	{
		if (actions == null) {
			return null;
		}
		// Commas and spaces both separate actions. A string with no tokens is rejected; null means
		// no actions.
		StringTokenizer st = new StringTokenizer (actions, ", ");
		if (st.countTokens () <= 0) {
		    throw new IllegalArgumentException ("Invalid actions: " +
		    actions + "\n\tUse Actionless Constructor");
		}
		int noOfActions = st.countTokens ();
		String [] tempActions = new String [noOfActions];
		// Starts at -1 because the pre-increment fills slot 0 first.
		int i = -1;
		while (st.hasMoreTokens ()) {
			String token = st.nextToken ().trim ();
			tempActions [++i] = token;
	    }
		return tempActions;
	}

    public String getActions()
	{
	    return resource.getActions();
	}

    public ServiceResource getResource()
    {
        return this.resource;
    }

    public String [] getParsedActions()
    {
        return this.actions;
    }

    /**
     * Because the method <code>getName()</code> was used for the policy file,
     * there is a need to get the ID of the resource.
     * @return the resrouce ID
     */
    public String getID()
    {
        return getResource().getID();
    }

    /**
    * Checks two <code>ServicePermission</code> objects for equality.
    *
    * @param obj the object we are testing for equality with this object.
    * @return <code>true</code> if both Permission objects are equivalent.
    * @see java.security.BasicPermission#equals
    */
    public boolean equals (Object obj)
	{
	    if (obj == this) {
			return true;
		}
		if ((obj == null) || (obj.getClass () != getClass ())) {
			return false;
    	}
	    ServicePermission sp = (ServicePermission) obj;
		// Equality is decided by implies, so it compares name and actions.
		return implies(sp);
	}

    /**
     * Checks if the specified permission's actions are "implied by" this
     * object's actions.
     * @param p the permission to check against.
     * @return <code>true</code> if the specified permission is equivalent to this
     * object.
     * @see java.security.BasicPermission#implies
    */
    public boolean implies (Permission p)
    {
		// Here instanceof also accepts subclasses, while equals requires the exact class.
		if (!(p instanceof ServicePermission))
			return false;
    	if (!super.implies (p))
			return false;
	    ServicePermission that = (ServicePermission) p;
		// Two actionless permissions match; an actionless permission never matches one with
		// actions.
		if (getParsedActions () == null && that.getParsedActions () == null) {
		    return true;
		}
		if (getParsedActions () == null || that.getParsedActions () == null) {
			return false;
		}
		String [] thisActions = getParsedActions ();
		String [] thatActions = that.getParsedActions ();
		// Each action of the checked permission must appear here, compared exactly; order and
		// repeats do not matter.
		for (int i = 0; i < thatActions.length; i++) {
			boolean parmActionFound = false;
			for (int j = 0; j < thisActions.length; j++) {
				if (thatActions [i].equals (thisActions [j])){
					parmActionFound = true;
					break;
				}
			}
			if (!parmActionFound) {
			    return false;
			}
		}
        return true;
	}

     /**
	 Returns a new <code>ServicePermissionCollection</code> object for
	 setting collections of ServicePermission objects.
	 @return A new PermissionCollection object for ServicePermission objects.
	 @see java.security.BasicPermission#newPermissionCollection()
	*/

	public PermissionCollection newPermissionCollection()
	{
   		// Lets a Permissions object keep these permissions in their own collection type.
   		return new ServicePermissionCollection();
	}

}
