package com.quataren.fx.security.aci;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.util.FxException;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class implements business rule based authorization. This class overrides
 * the method implies() to check the subject's permission against the rules.
 */
public class RuleBasedPermission extends BasicPermission {

	private RuleBasedResource resource = null;
	private String[] actions = null;
	private static Log logger = LogFactory.getLog(RuleBasedPermission.class);

    /**
     * Creates a new <code>RuleBasedPermission</code> object.
     *
     * @param resource the resource providing the policy name, actions and rules.
     * @see java.security.BasicPermission
     */
	public RuleBasedPermission (RuleBasedResource resource) {
		// The policy name becomes the BasicPermission name, so getName() and the name matching in
		// BasicPermission.implies (including a trailing "*" wildcard) use it rather than the
		// resource ID. BasicPermission rejects a null or empty name.
		super (resource.getPolicyName());
		this.resource = resource;
		if (resource.getActions() != null) {
			// Actions are parsed only when present; a null action string leaves the array null,
			// which marks the permission as actionless.
			actions = getActions(resource.getActions());
		}
	}

    private static String[] getActions (String actions) {
	    if (actions == null) {
			return null;
		}
		// Commas and spaces are both separators, so "read, write" gives {"read", "write"}. A
		// string made only of separators yields no tokens and is rejected.
		StringTokenizer st = new StringTokenizer(actions, ", ");
		if (st.countTokens() <= 0) {
			throw new IllegalArgumentException ("Invalid actions: " + actions + "\n\tUse Actionless Constructor");
		}
		int noOfActions = st.countTokens();
		String[] tempActions = new String[noOfActions];
		// Starts at -1 because the pre-increment fills slot 0 first.
		int i = -1;
		while (st.hasMoreTokens ()) {
			String token = st.nextToken ().trim ();
			tempActions[++i] = token;
	    }
	    return tempActions;
	}

	public RuleBasedResource getResource() {
		return resource;
	}

	public String getActions() {
		return resource.getActions();
	}

	public String[] getParsedActions() {
		return actions;
	}

	/**
	 * Because the method <code>getName()</code> was used for the policy file,
	 * there is a need to get the ID of the resource.
	 * @return the resrouce ID
	 */
	public String getID() {
		return getResource().getID();
	}

	/**
    * Checks two <code>RuleBasedPermission</code> objects for equality.
    *
    * @param obj the object we are testing for equality with this object.
    * @return <code>true</code> if both Permission objects are equivalent.
    * @see java.security.BasicPermission#equals
    */
	public boolean equals (Object obj) {
	    if (obj == this) {
			return true;
		}
		if ((obj == null) || (obj.getClass () != getClass ())) {
			return false;
    	}
		RuleBasedPermission rp = (RuleBasedPermission) obj;
		// Equality is decided by implies, so it compares name, actions and rules.
		return implies(rp);
	}

	public boolean implies(Permission p) {
		if (p == null || p.getClass() != getClass()) {
            return false;
        }

		// The cheaper name and action checks run before the rule checks, which may log and call
		// rule code.
		if(!super.implies(p) || !impliesActions(p) || !impliesRules(p)) {
			return false;
		}

		return true;
	}

    private boolean impliesActions (Permission p)
	{
		RuleBasedPermission that = (RuleBasedPermission) p;
		// Two actionless permissions match; an actionless permission never matches one with
		// actions.
		if (getParsedActions() == null && that.getParsedActions() == null) {
		    return true;
		}
		if (getParsedActions() == null || that.getParsedActions() == null) {
			return false;
		}
		String [] thisActions = getParsedActions();
		String [] thatActions = that.getParsedActions();
		// Every action of the checked permission must appear here, compared exactly and
		// case-sensitively. For example, {"read", "write"} implies {"write"}, but not the reverse.
		for (int i = 0; i < thatActions.length; i++) {
			boolean parmActionFound = false;
			for (int j = 0; j < thisActions.length; j++) {
				if (thatActions[i].equals(thisActions[j])){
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

	private boolean impliesRules(Permission p) {

		RuleBasedPermission that = (RuleBasedPermission) p;
		IRule[] thisRules = resource.getRules();
		// This side's real rules are checked against the other side's mock rules.
		IRule[] thatRules = that.getResource().getRuleMocks(); //Return mock rules for validation.

		//Both the policy and resource rules should never be null
		if (thatRules == null || thisRules == null) {
			logger.fatal("Either Policy or Resource Rule is null. Policy Rule:"+thisRules+" Resource Rule:"+thatRules);
			return false;
		}

	    //The number of rules in policy and resource should be equal
		if (thisRules.length != thatRules.length) {
			logger.fatal("Unequal number of rules. This Rule Length:"+thisRules.length+" That Rule Length:"+thatRules.length);
			return false;
		}

		// Rules are paired by position, so both arrays must list them in the same order.
		for (int i = 0; i < thisRules.length; i++) {
			// Local rules are checked in any context. Other rules are checked only when
			// SecurityContext.isServerContext() is true, and fail otherwise.
			if (thisRules[i] instanceof ILocalRule) {
				//Validate local rules
				//Here the rules are mocked implementations.
				try {
					if(!thisRules[i].implies((RuleMock)thatRules[i]))
					   return false;
				} catch (FxException e) {
					e.printStackTrace();
				   return false;
				}
			} else if ( SecurityContext.isServerContext() ) {

				logger.info("\n<<< ****************************** >>>");
				logger.info("<<< Remote Rule being called from Server: " + thisRules[i]);
				logger.info("<<< ****************************** >>>\n");

				//We can call remote rules only on server
				//Here the rules are actual implementations
				try {
					if(!thisRules[i].implies((RuleMock)thatRules[i]))
					   return false;
				} catch (FxException e) {
					e.printStackTrace();
					return false;
				}
			} else {
				//Remote rules cannot be validated outside the server context
				logger.fatal("<<< Can not validate remote rules in the client code. Go thru middleware layer to authorize resource.");
				return false;
			}
		}

	    return true;

	}

	public String toString ()
	{
	    String resString = "(" + getClass ().getName () + " " + getName () + " ";
	  	if (actions != null) {
	  		resString += actions;
		}
		//If there are rules,  display them.
		if (resource != null) {
			IRule[] baseRules = resource.getRules();
			if (baseRules != null) {
				resString += "\n";
				for (int i = 0; i < baseRules.length; i++) {
				  resString += baseRules[i];
				}
			}
			RuleMock[] ruleMocks = resource.getRuleMocks();
			if (ruleMocks != null) {
				resString += "\n";
				for (int i = 0; i < ruleMocks.length; i++) {
				  resString += ruleMocks[i];
				}
			}
		}
		resString += ")";
		return resString;
	}

	 /**
	 Returns a new <code>RuleBasedPermissionCollection</code> object for
	 setting collections of RuleBasedPermission objects.
	 @return A new PermissionCollection object for RuleBasedPermission objects.
	 @see java.security.BasicPermission#newPermissionCollection()
	*/
	public PermissionCollection newPermissionCollection() {
   		// Lets a Permissions object keep these permissions in their own collection type.
   		return new RuleBasedPermissionCollection();
	}

}
