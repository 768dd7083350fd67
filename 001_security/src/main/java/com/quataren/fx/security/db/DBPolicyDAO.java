package com.quataren.fx.security.db;

import com.quataren.fx.security.aci.AttributePermission;
import com.quataren.fx.security.aci.NamedPermission;
import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.aci.ServicePermission;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.QualifiedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.rules.CachedRule;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRemoteRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.rules.spi.LocalAuthorizeRuleSPI;
import com.quataren.fx.security.rules.spi.RemoteAuthorizeRuleSPI;
import com.quataren.fx.security.util.FxException;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is the implementation object to the PolicyDAO interface.
 * The DBPolicyDAO is a DataBase implementation within the Policy business service.
 *
 * @see PolicyDAO
 */
public final class DBPolicyDAO implements PolicyDAO
{
	private static DBPolicyDAO singletonPolicyDB = null;
	private int defaultSystemLangCode = 1;

	private Vector ruleParms = new Vector();

	private static Log logger = LogFactory.getLog(DBPolicyDAO.class);

	/** Constructor **/
	public DBPolicyDAO() throws FxException
	{
		// Only the first instance constructed is stored in singletonPolicyDB and runs the language
		// query. Later instances return here without querying and keep the initial value of 1.
		if ( singletonPolicyDB != null )
		{
			return;
		}
		singletonPolicyDB = this;
		defaultSystemLangCode = getDefaultSystemLanguage();
	}

	/* gets a connection from the Policy connection pool */
	public synchronized Connection getConnection() throws FxException
	{
		// Every connection comes from the pool named "Policy" and goes back through
		// returnConnection. A null from the pool becomes E-GL0011.
		Connection conn = DBConnectionManager.getConnection("Policy");
		if (conn == null)
		{
			throw new FxException("E-GL0011");
		}
		return conn;
	}

	/* free a database connection */
	private synchronized void returnConnection(Connection conn, PreparedStatement ps,
			ResultSet rs) throws FxException
	{
		// close result set
		if (rs != null)
		{
			// The result set is closed before its statement, then the connection is handed back. A
			// null rs or ps is skipped, so the failure paths can call this before either one
			// exists.
			try
			{
				rs.close();
			}
			catch(SQLException e)
			{
				throw new FxException("E-GL1002", "ResultSetClose:" + e.getLocalizedMessage());
			}
		}
		// close prepared statement
		if (ps != null)
		{
			try
			{
				ps.close();
			}
			catch (SQLException e)
			{
				throw new FxException("E-GL1002", "PreparedStatementClose:" +
						e.getLocalizedMessage());
			}
		}
		// free connection
		DBConnectionManager.freeConnection("Policy", conn);
  }

	/* free database connection */
	private synchronized void returnConnection(Connection conn) throws FxException
	{
		returnConnection(conn, null, null);
	}


	/**
	 * Gets permissions for a user.
	 * @return PermissionCollection
	 * @param user User
	 * @exception FxException
	 */
	public PermissionCollection getPermissions(User user) throws FxException
	{
		// Filters by the user's own resource realm. If that realm is null, no realm filter is
		// applied.
		return getPermissions(user, user.getResourceRealm());
	}

	/**
	 * Gets the Defualt system language for the data base
	 * @return int
	 * @exception FxException
	 */

	private int getDefaultSystemLanguage() throws FxException
	{
		int langCode = 1;
		int parmIndex = 0;
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;
		StringBuffer sql = new StringBuffer();

		sql
				.append("SELECT                               LANGUAGE_CODE             ")
				.append("FROM LANGUAGE_CODE_REF        ")
				.append("WHERE IS_DEFAULT = ?             ");

		try {
			ps = conn.prepareStatement(sql.toString());
			parmIndex = 0;
			// Selects the row whose IS_DEFAULT is 1. If no row matches, langCode keeps 1. If
			// several match, whichever row comes back first is used, since the query has no ORDER
			// BY.
			ps.setInt(++parmIndex, 1);
			rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}
		try
		{
			if (rs.next())
			{
				langCode = rs.getInt(1);
				logger.debug("System Default Language:" + langCode);
			}
			else
			{
				logger.debug("DEFAULT LANGUAGE CODE NOT FOUND. Setting to English");
			}
		}
		catch (SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 2=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}
		// free connection
		returnConnection(conn, ps, rs);
		return langCode;
	}


	/**
	 * Gets permissions from the AZ interface by passing the User.
	 * @return PermissionCollection by Resource Realm
	 * @param user User
	 * @param resourceRealm Filter by ResourceRealm
	 * @exception FxException
	 */
	public PermissionCollection getPermissions(
			User user, ResourceRealm resourceRealm) throws FxException
	{
		/** <br>
		 * Get Policy <br>
		 * <br>
		 *
		 * SELECT<br>
		 *   FRV_SHORT_DISPLAY<br>
		 * 	,RTY_IMPLEMENTING_CLASS<br>
		 * 	,MR_RESOURCE_REALM<br>
		 * 	,MR_CANONICAL_NAME<br>
		 * 	,RTY_NAME<br>
		 * 	,ACI_ID<br>
		 * FROM<br>
		 *   SEC_USER_REALM<br>
		 * 	,SEC_FX_USER<br>
		 * 	,SEC_USER_ROLE<br>
		 * 	,SEC_FX_ROLE<br>
		 * 	,SEC_FX_ROLE_VALUES<br>
		 * 	,SEC_ACI<br>
		 * 	,SEC_FX_RESOURCE<br>
		 * 	,SEC_MASTER_RESOURCE<br>
		 * 	,SEC_RESOURCE_TYPE<br>
		 * 	,SEC_SUB_SYSTEM<br>
		 * 	,SEC_RESOURCE_REALM<br>
		 * WHERE<br>
		 *   UR_ID = USR_UR_ID<br>
		 * 	AND URL_USR_ID = USR_ID<br>
		 * 	AND URL_ROLE_ID = ROLE_ID<br>
		 * 	AND ROLE_ID = ACI_ROLE_ID<br>
		 * 	AND ROLE_ID=FRV_ROLE_ROLE_ID<br>
		 * 	AND RES_MR_ID = MR_ID<br>
		 * 	AND ACI_RES_ID = RES_ID<br>
		 * 	AND RES_SUB_ID = SUB_ID<br>
		 * 	AND SUB_RAR_ID = RAR_ID<br>
		 * 	AND RES_RTY_ID = RTY_ID<br>
		 * 	AND FRV_LANGUAGE_CODE = ?<br>
		 *   AND RAR_NAME = ?  <br>
		 * 	AND UR_NAME = ?   <br>
		 * 	AND USR_USER_ID = ? <br>
		 *   ORDER BY<br>
		 * 	FRV_SHORT_DISPLAY, RTY_IMPLEMENTING_CLASS, MR_RESOURCE_REALM, MR_CANONICAL_NAME <br>
		 * <br>
		 */

		logger.info("\n<<<");
		logger.info("<<< Getting permissions from DB using "+ user + " for Resource Realm: "+
					resourceRealm);
		logger.info("<<<\n");

		Permissions perms = new Permissions();
		Permission perm = null;

		/* get connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

    String roleName = null;
    String resourcePermissionClass = null;
    String resourceRealmName = null;
    String resourceName = null;
    String resourceType = null;

		long aciID = 0;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql
				.append("SELECT                              FRV_SHORT_DISPLAY             ")
				.append(",RTY_IMPLEMENTING_CLASS        ")
				.append(",MR_RESOURCE_REALM             ")
				.append(",MR_CANONICAL_NAME             ")
				.append(",RTY_NAME                      ")
				.append(",ACI_ID                    ")
				.append("FROM                              SEC_USER_REALM                ")
				.append(",SEC_FX_USER                   ")
				.append(",SEC_USER_ROLE                 ")
				.append(",SEC_FX_ROLE                   ")
				.append(",SEC_FX_ROLE_VALUES            ")
				.append(",SEC_ACI                       ")
				.append(",SEC_FX_RESOURCE               ")
				.append(",SEC_MASTER_RESOURCE           ")
				.append(",SEC_RESOURCE_TYPE             ")
				.append(",SEC_SUB_SYSTEM                ")
				.append(",SEC_RESOURCE_REALM          ")
				.append("WHERE                                UR_ID = USR_UR_ID          ")
				.append("AND URL_USR_ID = USR_ID        ")
				.append("AND URL_ROLE_ID = ROLE_ID      ")
				.append("AND ROLE_ID = ACI_ROLE_ID      ")
				.append("AND ROLE_ID=FRV_ROLE_ID        ")
				.append("AND RES_MR_ID = MR_ID          ")
				.append("AND ACI_RES_ID = RES_ID        ")
				.append("AND RES_SUB_ID = SUB_ID        ")
				.append("AND SUB_RAR_ID = RAR_ID        ")
				.append("AND RES_RTY_ID = RTY_ID        ")
				.append("AND FRV_LANGUAGE_CODE = ?    ");
		// A null realm drops the realm filter, so permissions from every resource realm are
		// returned.
		if (resourceRealm != null)
		{
			sql.append(" AND RAR_NAME = ?  \t\t\t\t\t\t\t");
		}
		sql
				.append("  AND UR_NAME = ?   \t\t\t\t\t\t")
    	.append("  AND USR_USER_ID = ? \t\t\t\t  ")
    	.append("ORDER BY                             ")
    	.append("FRV_SHORT_DISPLAY             ")
    	.append(",RTY_IMPLEMENTING_CLASS        ")
    	.append(",MR_RESOURCE_REALM             ")
    	.append(",MR_CANONICAL_NAME        ")
    	;
		try
		{
			ps = conn.prepareStatement(sql.toString());
			int parmIndex = 0;
			// Placeholders are bound in text order: language first, then RAR_NAME only when a
			// realm is given, then UR_NAME and USR_USER_ID. With a realm the user id lands at
			// index 4, without one at index 3. This guard must stay in step with the one that
			// appended the clause.
			ps.setInt(++parmIndex, defaultSystemLangCode);
			if (resourceRealm != null)
			{
				ps.setString(++parmIndex, resourceRealm.getName());
			}
			ps.setString(++parmIndex, user.getUserRealm().getName());
			ps.setString(++parmIndex, user.getUserIdentity().getName());
			rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		/* Add permissions */
		try {
      while (rs.next())
      {
        roleName = rs.getString(1);
        resourcePermissionClass = rs.getString(2);
        resourceRealmName = rs.getString(3);
        resourceName = rs.getString(4);
        resourceType = rs.getString(5);
        aciID = rs.getLong(6);
        try
         {
           // Runs while this method still holds its connection and result set. getActions and
           // getRules each take another connection from the Policy pool, so one row can hold two
           // pooled connections at once.
           perm = createPermission(resourcePermissionClass, resourceRealmName, resourceName, roleName, aciID);
         }
         catch (FxException e)
         {
            // The outer connection is freed here because the SQLException handler below never sees
            // an FxException.
            returnConnection(conn, ps, rs);
            throw (e);
         }
        // A null from createPermission means the row could not become a permission. The row is
        // skipped rather than failing the whole call.
        if (perm != null) perms.add(perm);
      }
		}
    catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 3=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);
		return perms;
	}


	/**
	 * Add parameter to the rule objects to filter from a larger rule result set.<br>
	 * For example, AgentID filter, AgentID=some ID.
	 * @param ruleObject RuleObject to add and return in selected rules
	 */
	public void addRuleAccessParameter(RuleObject ruleObject)
	{
		// Parameters stay on this DAO until clearRuleAccessParameters is called. They apply to
		// every local rule built afterwards, whichever caller builds it.
		ruleParms.add(ruleObject);
	}

	/**
	 * Clears any rule access parameters from the AZ interface object.
	 */
	public void clearRuleAccessParameters()
	{
		ruleParms.clear();
	}

	/**
	 * Get rule objects parameters
	 * @return RuleObject[] - null if no parameters were added
	 */
	public RuleObject[] getRuleAccessParameters()
	{
		// Returns null rather than an empty array when nothing was added; callers test for null.
		if (ruleParms.size() == 0)
		{
			return null;
		}

		// A new array is built on each call, but the RuleObjects in it are the stored ones.
		RuleObject[] ruleObjectsArray = new RuleObject[ruleParms.size()];
		for (int i = 0; i < ruleParms.size(); i++)
		{
			ruleObjectsArray[i] = (RuleObject)ruleParms.get(i);
		}
		return ruleObjectsArray;
	}

	/**
	 * Checks if user is authorized to use a specific resource.<br>
	 * Checks for policy using user's resource realm<br>
	 * @param user User requesting resource
	 * @param resource Resource being requested
	 * @param resourceType resource type name matched for attribute and service resources
	 * @exception FxException
	 */
	public void isAuthorized(User user, Resource resource, String resourceType)
			throws FxException
	{
		/**
		 * Checks if user is authorized to use a specific resource
		 *
		 *		1) Check if resource is in the master list,
		 * 	 check failed: "Not in master resource list"
		 *
		 * 	2) Check for Authorization of user,
		 * 	 check failed: "Authorization failed"
		 *
		 * SQL:<br>
		 *
		 * SELECT<br>
		 *   MR_RESOURCE_REALM<br>
		 * 	,MR_CANONICAL_NAME<br>
		 * 	,ACI_ID<br>
		 * FROM<br>
		 *   SEC_FX_RESOURCE<br>
		 * 	,SEC_MASTER_RESOURCE<br>
	   *         ,SEC_RESOURCE_TYPE<br>  -- only for attribute and service resources
		 * 	,SEC_FX_USER<br>
		 * 	,SEC_USER_REALM<br>
		 * 	,SEC_USER_ROLE<br>
		 * 	,SEC_FX_ROLE<br>
		 * 	,SEC_ACI<br>
		 *     ,SEC_RESOURCE_ACTION<br>
		 *     ,SEC_RESOURCE_TYPE_ACTION<br>
		 *     ,SEC_ACTION<br>
		 * WHERE<br>
		 *   ROLE_ID = ACI_ROLE_ID<br>
		 * 	AND RES_MR_ID = MR_ID<br>
		 * 	AND ACI_RES_ID = RES_ID<br>
	   *         AND RES_RTY_ID = RTY_ID<br>  -- only for attribute and service resources
		 * 	AND USR_ID = URL_USR_ID<br>
		 * 	AND URL_ROLE_ID = ROLE_ID<br>
		 * 	AND USR_UR_ID = UR_ID<br>
		 *         AND RAC_ACI_ID = ACI_ID<br>
		 *         AND RAC_RTA_ID = RTA_ID<br>
		 *         AND RTA_ACN_ID = ACN_ID<br>
		 * 	AND UR_NAME = ?<br> -- User Resource Realm
		 * 	AND USR_USER_ID = ?<br>
		 * 	AND MR_RESOURCE_REALM = ?<br>
		 * 	AND MR_CANONICAL_NAME = ?<br>
	   *         AND RTY_NAME = ?<br>  -- only for attribute and service resources
	   *         AND ACN_NAME IN (........)
		 * <br>
		 */
		logger.info("\n<<<");
		logger.info("<<< isAuthorized: Resource:" + resource + " User:" + user);
		logger.info("<<<\n");

		// Checked before any database work. The log line above already tolerates nulls through
		// string concatenation.
		if (user == null || resource == null)
		{
			logger.debug("<<< isAuthorized: false");
			throw new FxException("E-AZ0041");
		}

		// 1)Not in master resource list
		if (! inMasterResourceList(resource))
		{
			// Reached before any grant lookup, so an unknown resource reports E-AZ0042 rather than
			// E-AZ0040.
			logger.debug("Not in master resource list");
			throw new FxException("E-AZ0042", "Resource:"+resource);
		}

		// 2)Check eligibility of user
		// if not available throws an exception

		boolean authorized = false;

		/* get connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql
				.append("SELECT                             MR_RESOURCE_REALM            ")
				.append(",MR_CANONICAL_NAME            ")
				.append(",ACI_ID                   ")
				.append("FROM                             SEC_FX_RESOURCE              ")
				.append(",SEC_MASTER_RESOURCE        ");
				// Attribute and service resources are also matched by type name. This test is
				// repeated for the FROM table, the join, the RTY_NAME clause and its bind, and all
				// four must agree.
				if ( resource instanceof AttributeResource
						|| resource instanceof ServiceResource)
				{
					sql.append("  ,SEC_RESOURCE_TYPE          ");
				}
				sql.append("  ,SEC_FX_USER                  ")
				.append(",SEC_USER_REALM               ")
				.append(",SEC_USER_ROLE                ")
				.append(",SEC_FX_ROLE                  ")
				.append(",SEC_ACI                    ");
		// The action tables and joins are added only when the resource has actions. Without
		// actions, any grant of the resource passes regardless of action.
		if (resource.getActions() != null)
		{
			logger.debug("<<< resource actions:" + resource.getActions());
			sql.append("  ,SEC_RESOURCE_ACTION          ")
			.append(",SEC_RESOURCE_TYPE_ACTION     ")
			.append(",SEC_ACTION                 ");
		}
		sql.append("WHERE                               ROLE_ID = ACI_ROLE_ID     ")
				.append("AND RES_MR_ID = MR_ID         ")
				.append("AND ACI_RES_ID = RES_ID     ");
		if ( resource instanceof AttributeResource
				|| resource instanceof ServiceResource)
				{
					sql.append("  AND RES_RTY_ID = RTY_ID     ");
				}
		sql.append("  AND USR_ID = URL_USR_ID       ")
				.append("AND URL_ROLE_ID = ROLE_ID     ")
				.append("AND USR_UR_ID = UR_ID       ");
		if (resource.getActions() != null)
		{
			sql.append("  AND RAC_ACI_ID = ACI_ID       ")
			.append("AND RAC_RTA_ID = RTA_ID       ")
			.append("AND RTA_ACN_ID = ACN_ID     ");
		}
		sql.append("  AND UR_NAME = ?               ")
				.append("AND USR_USER_ID = ?           ")
				.append("AND MR_RESOURCE_REALM = ?     ")
				.append("AND MR_CANONICAL_NAME = ?   ");
		if ( resource instanceof AttributeResource
				|| resource instanceof ServiceResource)
				{
					sql.append("  AND RTY_NAME = ?            ");
				}
		if (resource.getActions() != null)
		{
			// Get the number of tokens in the actions
			String actions[] = resource.getActionsList();
			if (actions != null)
			{
				// Builds one placeholder per action inside a single IN list: one action gives "IN
				// (? )", two give "IN (? ,? )". A zero-length array appends no IN clause, but the
				// action tables above are still joined. Any action linked to the ACI then
				// satisfies the check.
				for (int i=0; i < actions.length; i++)
				{
					if (i == 0)
					{
						sql.append("  AND ACN_NAME IN (? ");
					}
					else
					{
						sql.append("                  ,? ");
					}
					if (i == actions.length -1 )
					{
						sql.append("                  ) ");
					}
				}
			}
		}
		logger.debug("SQL:" + sql.toString());

		try
		{
			ps = conn.prepareStatement(sql.toString());
			int sqlIndex = 0;
			ps.setString(++sqlIndex, user.getUserRealm().getName());
			ps.setString(++sqlIndex, user.getUserIdentity().getName());
			ps.setString(++sqlIndex, resource.getRealm());
			ps.setString(++sqlIndex, resource.getName());
			logger.debug("PS 1:" + user.getUserRealm().getName());
			logger.debug("PS 2:" + user.getUserIdentity().getName());
			logger.debug("PS 3:" + resource.getRealm());
			logger.debug("PS 4:" + resource.getName());
			if ( resource instanceof AttributeResource
					|| resource instanceof ServiceResource)
			{
				// Bound fifth, right after MR_CANONICAL_NAME, to match where "AND RTY_NAME = ?"
				// was appended. The same instanceof test must guard both the clause and this bind.
				// Example: a ServiceResource with actions r and w binds 1 user realm, 2 user id, 3
				// resource realm, 4 canonical name, 5 resourceType, 6 "r" and 7 "w".
				ps.setString(++sqlIndex, resourceType);
				logger.debug("PS 5:" + resourceType);
			}

			// Get the number of tokens in the actions
			String actions[] = resource.getActionsList();
			if (actions != null)
			{
				for (int i=0; i < actions.length; i++)
				{
					ps.setString(++sqlIndex, actions[i]);
					logger.debug("PS " + sqlIndex + ":" + actions[i]);
				}
			}

			rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}
		try
		{
			// One matching row is enough and its columns are never read. Success is signalled by
			// returning normally and failure by E-AZ0040 below, never by a return value.
			authorized = rs.next();
		}
		catch(SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 3=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}
		// free connection
		returnConnection(conn, ps, rs);

		if (authorized)
		{
			return;
		}

		logger.debug("Not authorized. User:" + user + " Resource:" + resource);
		throw new FxException("E-AZ0040");
	}

	/**
	 * Checks if resource is in the master resource list.<br>
	 * @param resource Resource being requested
	 * @exception FxException
	 * @return boolean - true if in master resource list
	 */
	public boolean inMasterResourceList(Resource resource) throws FxException
	{
		/**
		 * Checks if resource is in the master resource list<br>
		 *
		 * SQL:<br>
		 *
		 * SELECT<br>
		 *   	MR_RESOURCE_REALM<br>
		 * 		,MR_CANONICAL_NAME<br>
		 * FROM<br>
		 *   	SEC_MASTER_RESOURCE<br>
		 * WHERE<br>
		 *   	MR_RESOURCE_REALM = ?<br>
		 * 		AND MR_CANONICAL_NAME = ?<br>
		 * <br>
		 *
		 */
		logger.info("\n<<<");
		logger.info("<<< inMasterResourceList: Resource:" + resource);
		logger.info("<<<\n");

		// A null resource is reported as absent rather than thrown.
		if (resource == null)
		{
			logger.debug("<<< inMasterResourceList: false");
			return false;
		}

		boolean inMasterResource = false;

		/* get connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT                             MR_RESOURCE_REALM            ")
		.append(",MR_CANONICAL_NAME        ")
		.append("FROM                             SEC_MASTER_RESOURCE        ")
		.append("WHERE                               MR_RESOURCE_REALM = ?     ")
		.append("AND MR_CANONICAL_NAME = ?   ");

		logger.debug("SQL:" + sql.toString());

		try
		{
			ps = conn.prepareStatement(sql.toString());
			int sqlIndex = 0;
			ps.setString(++sqlIndex, resource.getRealm());
			ps.setString(++sqlIndex, resource.getName());
			logger.debug("Master PS 1:" + resource.getRealm());
			logger.debug("Master PS 2:" + resource.getName());
			rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 1=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
	  }
		try
		{
			// Any row matching both realm and canonical name is enough.
			inMasterResource = rs.next();
		}
		catch (SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 3=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}
		// free connection
		returnConnection(conn, ps, rs);

		logger.debug("InMasterResource:" + inMasterResource);
		return inMasterResource;
	}

	/**
	 * Gets permissions from the AZ interface by passing the Role.<br>
	 * @return PermissionCollection
	 * @param role Role
	 * @exception FxException
	 */
	public PermissionCollection getPermissions(Role role) throws FxException
	{
		/**<br>
		 * Get prolicy for a ROLE<br>
		 * <br>
		 *
		 * SQL:<br>
		 *
		 * SELECT<br>
		 *   	 FRV_DISPLAY_VALUE<br>
		 * 		,RTY_IMPLEMENTING_CLASS<br>
		 * 		,MR_RESOURCE_REALM<br>
		 * 		,MR_CANONICAL_NAME<br>
		 * 		,RTY_NAME<br>
		 * 		,ACI_ID<br>
		 * FROM<br>
		 *   	SEC_FX_ROLE<br>
		 * 		,SEC_FX_ROLE_VALUES<br>
		 * 		,SEC_ACI<br>
		 * 		,SEC_FX_RESOURCE<br>
		 * 		,SEC_MASTER_RESOURCE<br>
		 * 		,SEC_RESOURCE_TYPE<br>
		 * WHERE<br>
		 *   	ROLE_ID = FRV_ROLE_ID<br>
		 * 		AND ROLE_ID = ACI_ROLE_ID<br>
		 * 		AND RES_MR_ID = MR_ID<br>
		 * 		AND ACI_RES_ID = RES_ID<br>
		 * 		AND RES_RTY_ID = RTY_ID<br>
		 * 		AND FRV_DISPLAY_VALUE = ?<br>
		 * 		AND FRV_LANGUAGE_CODE = ?<br>
		 * ORDER BY<br>
		 * 		FRV_SHORT_DISPLAY, RTY_IMPLEMENTING_CLASS, MR_RESOURCE_REALM, MR_CANONICAL_NAME<br>
		 * <br>
		 *
		 */
		logger.info("\n<<<");
		logger.info("<<< Get Policy for: Role:" + role.getName());
		logger.info("<<<\n");
		Permissions perms = new Permissions();
		Permission perm = null;
		/* get the connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

    String roleName = null;
    String resourcePermissionClass = null;
    String resourceRealmName = null;
    String resourceName = null;
    String resourceType = null;
		long aciID = 0;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT                               FRV_DISPLAY_VALUE              ")
		.append(",RTY_IMPLEMENTING_CLASS         ")
		.append(",MR_RESOURCE_REALM              ")
		.append(",MR_CANONICAL_NAME              ")
		.append(",RTY_NAME                       ")
		.append(",ACI_ID                     ")
		.append("FROM                               SEC_FX_ROLE                    ")
		.append(",SEC_FX_ROLE_VALUES             ")
		.append(",SEC_ACI                        ")
		.append(",SEC_FX_RESOURCE                ")
		.append(",SEC_MASTER_RESOURCE            ")
		.append(",SEC_RESOURCE_TYPE            ")
		.append("WHERE                                 ROLE_ID = FRV_ROLE_ID       ")
		.append("AND ROLE_ID = ACI_ROLE_ID       ")
		.append("AND RES_MR_ID = MR_ID           ")
		.append("AND ACI_RES_ID = RES_ID         ")
		.append("AND RES_RTY_ID = RTY_ID         ")
		.append("AND FRV_DISPLAY_VALUE = ?       ")
		.append("AND FRV_LANGUAGE_CODE = ?     ")
		.append("ORDER BY                              ")
		.append("FRV_SHORT_DISPLAY              ")
		.append(",RTY_IMPLEMENTING_CLASS         ")
		.append(",MR_RESOURCE_REALM              ")
		.append(",MR_CANONICAL_NAME         ");

		try
		{
			ps = conn.prepareStatement(sql.toString());
			// Role name goes in position 1 and language in position 2. The role is matched by its
			// display value in the default system language.
			ps.setString(1,role.getName());
			ps.setInt(2, defaultSystemLangCode);
			rs = ps.executeQuery();
		}
		catch (SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// Add permissions
		try {
 			while (rs.next())
			{
				roleName = rs.getString(1);
				resourcePermissionClass = rs.getString(2);
        resourceRealmName = rs.getString(3);
        resourceName = rs.getString(4);
        resourceType = rs.getString(5);
				aciID = rs.getLong(6);

				try
				{
					perm = createPermission(resourcePermissionClass, resourceRealmName, resourceName, roleName, aciID);
				}
				catch (FxException e)
				{
					returnConnection(conn, ps, rs);
					throw (e);
				}

				if (perm != null) perms.add(perm);
			}
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 3=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);

		// roleName holds the last row's value, or null when no permission rows were found.
		printPermissions(roleName, perms);	//print out permissions for logging/debugging

		return perms;
	}

	/**
	 * Gets roles for a User filtered by resource realm.<br>
	 * @return Roles
	 * @param user User
	 * @exception FxException
	 */
	public Roles getRoles(User user) throws FxException
	{
		/**
		 * Gets roles assigned to the resource realm and user<br>
		 *
		 * SELECT<br>
		 *   FRV_DISPLAY_VALUE<br>
		 * FROM<br>
		 *   SEC_FX_USER<br>
	   *         ,SEC_USER_REALM<br>
		 * 	,SEC_USER_ROLE<br>
		 * 	,SEC_FX_ROLE<br>
		 * 	,SEC_FX_ROLE_VALUES<br>
		 * WHERE<br>
		 *   USR_UR_ID = UR_ID<br>
		 * 	AND USR_ID = URL_USR_ID<br>
		 * 	AND URL_ROLE_ID = ROLE_ID<br>
		 * 	AND ROLE_ID = FRV_ROLE_ID<br>
		 *         AND FRV_LANGUAGE_CODE = ?<br>
		 *         AND UR_NAME = ?<br>
		 *         AND USR_USER_ID = ?<br>
		 * <br>
		 *
		 */
		logger.info("\n<<<");
		logger.info("<<< Getting Roles from DB using "+ user);
		logger.info("<<<\n");

		Roles roles = new Roles();

		/* get the connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT                              FRV_DISPLAY_VALUE               ")
		.append("FROM                                SEC_FX_USER                      ")
		.append(",SEC_USER_REALM                   ")
		.append(",SEC_USER_ROLE                    ")
		.append(",SEC_FX_ROLE                      ")
		.append(",SEC_FX_ROLE_VALUES              ")
		.append("WHERE                                  USR_UR_ID = UR_ID             ")
		.append("AND USR_ID = URL_USR_ID           ")
		.append("AND URL_ROLE_ID = ROLE_ID         ")
		.append("AND ROLE_ID = FRV_ROLE_ID         ")
		.append("AND FRV_LANGUAGE_CODE = ?         ")
		.append("AND UR_NAME = ?                   ")
		.append("AND USR_USER_ID = ?              ");
		try
		{
			ps = conn.prepareStatement(sql.toString());
			ps.setInt(1, defaultSystemLangCode);
			ps.setString(2,user.getUserRealm().getName());
			ps.setString(3,user.getUserIdentity().getName());
			rs = ps.executeQuery();
  	}
		 catch (SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		try
		{
		 while (rs.next())
		 {
			 // Role names are the FRV_DISPLAY_VALUE in the default system language.
			 Role role = new Role(rs.getString(1));
			 logger.debug("<<< Roles from DB Pol:"+ role);
			 roles.add(role);
		 }
		}
		catch (SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 2=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);

		return roles;
	}

	/**
	 * Gets the defined master resources for a Resource Realm and
	 * a Resource Type filter.<br>
	 * Gets master resources for all resources.<br>
	 * @return Resources
	 * @param resourceRealm Resource Realm
	 * @param resType if null then gets all resources
	 * @exception FxException
	 */
	public Resources getMasterResources(String resourceRealm, String resType)
			throws FxException
	{
		/**
		 * Gets all the master resources from the Resource Realm<br>
		 *
		 * SELECT<br>
		 *   	mr_resource_realm<br>
	   *                 ,mr_resource_type<br>
	   *                 ,mr_name<br>
		 * 		,mr_canonical_name<br>
		 *         ,mr_actions<br>
		 * FROM<br>
		 *   	sec_master_resource<br>
		 * WHERE<br>
	   *         mr_resource_realm = ?
	   *         AND mr_resource_type = ?
		 * <br>
	   *
		 */

		Resources resources = new Resources();

		String realm = null;
		String type = null;
		String name = null;
		String canonicalName = null;
		String actions = null;

		boolean whereAdded = false;
		boolean firstCondition = true;

		/* get the connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("select                               mr_resource_realm               ")
		.append(",mr_resource_type                ")
		.append(",mr_name                         ")
		.append(",mr_canonical_name               ")
		.append(",mr_actions                   ")
		.append("from                               sec_master_resource            ");
		// The where/and flags let either filter appear alone. Both set gives "where
		// mr_resource_realm = ? and mr_resource_type = ?". Neither set gives no where clause,
		// which returns every master resource.
		if (resourceRealm != null)
		{
			if (! whereAdded)
			{
				sql.append("where ");
				whereAdded = true;
			}
			if (firstCondition)
			{
				sql.append("     ");
				firstCondition = false;
			}
			else
			{
				sql.append("  and ");
			}
			sql.append("mr_resource_realm = ? ");
		}

		if (resType != null)
		{
			if (! whereAdded)
			{
				sql.append("where ");
				whereAdded = true;
			}
			if (firstCondition)
			{
				sql.append("     ");
				firstCondition = false;
			}
			else
			{
				sql.append("  and ");
			}
			sql.append("mr_resource_type = ? ");
		}

		try
		{
			int i = 0;
			ps = conn.prepareStatement(sql.toString());
			// Binds in the same order the conditions were appended, realm before type.
			if (resourceRealm != null)
			{
				ps.setString(++i, resourceRealm);
			}

			if (resType != null)
			{
				ps.setString(++i, resType);
			}
			logger.info("\n<<< Get Master Resources for: ResRealm:"+ resourceRealm
					+ " Type:" + resType +"\n");
			rs = ps.executeQuery();
		}
		catch (SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 1=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

	  // Add master resources
		try
		{
			while(rs.next())
			{
				realm = rs.getString(1);
				type = rs.getString(2);
				name = rs.getString(3);
				canonicalName = rs.getString(4);
				actions = rs.getString(5);
				int intType = QualifiedResource.convertType(type);
				// An unknown type stops the whole load with E-AZ0014. The FxException handler
				// below frees the connection before rethrowing.
				if (intType == QualifiedResource.INVALID_RESOURCE)
				{
					throw new FxException("E-AZ0014", "Resource Type="+intType);
				}
				QualifiedResource res = new QualifiedResource(realm,
						canonicalName,actions,intType);
				resources.add(res);
			}
			if (resources.size() == 0)
			{
				logger.info("\n<<< No Master Resources in the DB >>>\n");
			}
		}
		catch(FxException e)
		{
			returnConnection(conn, ps, rs);
			throw (e);
		}
		catch(SQLException e)
		{
			returnConnection(conn, ps, rs);
			logger.fatal("Error in SQL Stream 2=" + sql);
			throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);

		return resources;
	}


  /**
   * Creates an AttributePermission from subsystem's Resource Realm, Resource Name,
   * and Actions.
   * @param realm - resource realm
   * @param resourceName - full object name (includes attribute).  Ex. company.employee.salary
   * @param actions - actions associated with the attribute
   * @return AttributePermission  returned if valid
   * @exception FxException if invalid parameters
   */
  private AttributePermission createAttributePermission(String realm,
      String resourceName, String actions) throws FxException
  {
    if (realm == null)
    {
      throw new FxException("E-AZ0015", resourceName); //no resource realm
    }
    if (resourceName == null)
    {
      throw new FxException("E-AZ0007"); //null resource
    }
    if (actions == null)
    {
      throw new FxException("E-AZ0012", resourceName); //no actions associated
    }
    // StringTokenizer skips empty tokens, so "a..b" and ".a.b" both count as two tokens.
    StringTokenizer st = new StringTokenizer(resourceName, ".");
    int totalTokens = st.countTokens();
    // A name without a dot has one token and is rejected for lacking an attribute.
    if (totalTokens < 2)
    {
      //does not specify type so must be object.attribute
      throw new FxException("E-AZ0013", "Must be of type object.attribute."
          + " Resource:" + resourceName); //invalid tokens, no attribute
    }
    String qualifiedObject = null;
    String attribute = null;
    String token = null;
    int tokenNumber = 0;
    while(st.hasMoreTokens())
    {
      tokenNumber++;
      token =st.nextToken();
      // The last token is the attribute, and all earlier tokens rejoined with dots form the
      // object. Example: "company.employee.salary" gives object "company.employee" and attribute
      // "salary".
      if (tokenNumber == totalTokens)
      {
        //last token is attribute
        attribute = token;
        continue;
      }
      else
      {
        //building the object, but last is attribute, should contain '.'
        if (qualifiedObject == null)
        {
          qualifiedObject = token;
        }
        else
        {
          qualifiedObject = qualifiedObject + "." + token;
        }
      }//done building object.attribute name
    }

    AttributeResource ar = new AttributeResource(realm, qualifiedObject,
        attribute, actions); //attribute resource
    AttributePermission ap = new AttributePermission(ar);
    return ap;
  }

  /**
   * Creates an ServicePermission from the Resource Realm and the Resource Name
   * of the subsystem.
   * @param realm
   * @param resourceName java objec as service full name for the subsystem.  Ex. guidService
   * @param actions full string of actions delimited by comma.  Ex. r,w
   * @return ServicePermission
   * @exception FxException
   */
  private ServicePermission createServicePermission(String realm,
      String resourceName, String actions) throws FxException
  {
    if (realm == null)
    {
      throw new FxException("E-AZ0015"); //no resource relam
    }
    if (resourceName == null)
    {
      throw new FxException("E-AZ0007"); //null resource
    }
    // actions may be null here; only realm and name are checked.
    ServiceResource sr = new ServiceResource(realm,resourceName, actions); //service resource
    ServicePermission sp = new ServicePermission(sr);
    return sp;
  }

  /**
   * Creates an NamedPermission from the Resource Realm and the Resource Name
   * of the subsystem.
   * @param realm
   * @param resourceName java object from the subsystem
   * @return NamedPermission
   * @exception FxException
   */
  private NamedPermission createNamedPermission(String realm,
      String resourceName) throws FxException
  {
    if (realm == null)
    {
      throw new FxException("E-AZ0015"); //no resource realm
    }
    if (resourceName == null)
    {
      throw new FxException("E-AZ0007"); //null resource
    }
    NamedResource res= new NamedResource(realm,resourceName); //named resource
    NamedPermission np = new NamedPermission(res);
    return np;
  }

  /**
   * Create a local rule that is specific to a role and
   * implementation mapped to that role that added parameters
   * applicable to that rule.
   * @param ruleImplementor java class implementing the rule
   * @param roleName role the rule is associated with
   * @returns Local rule with the rule access parameters added
   * @exception FxException
   */
  private ILocalRule createLocalRule(String ruleImplementor, String roleName)
      throws FxException
  {
    /* create local rule */
    LocalAuthorizeRuleSPI localRuleSPI = new LocalAuthorizeRuleSPI(ruleImplementor);

    /* associate role with rule */
    localRuleSPI.associateRole(new Role(roleName));

    /* allows cache rule to run with required_parm(s) */
    RuleObject[] ruleParms = getRuleAccessParameters();
    // The DAO-wide access parameters are added to every local rule when it is created.
    if (ruleParms != null)
    {
      for(int i=0; i < ruleParms.length; i++)
      {
        localRuleSPI.addRuleParameter(ruleParms[i]);
      }
    }

    /* return local rule implementor */
    return(localRuleSPI.getRuleImplmentor());
  }

  /**
   * Creates a remote rule object invoked by a specific implementation.
   * @param ruleImplementor String which implements the IRemoteRule
   * @param ruleDataLocation String which points to the location of the rule's
   * data objects.
   * @return IRemoteRule - object which represents the remote rule implementor
   */
  private IRemoteRule createRemoteRule(String ruleImplementor,
      String ruleDataLocation) throws FxException
  {
    /* create remote rule */
    RemoteAuthorizeRuleSPI remoteRuleSPI = new RemoteAuthorizeRuleSPI(
        ruleImplementor, ruleDataLocation);

    /* return remote rule implementor */
    return(remoteRuleSPI.getRuleImplmentor());
  }

    /**
   * Creates a RuleBasedPermission from the Resource Realm and the Resource Name
   * of the subsystem.
   * @param realm
   * @param resourceName java objec assigned to the named resource
   * @param rules associated with the named resource.
   * @return RuleBasedPermission
   * @exception FxException
   */
  private RuleBasedPermission createRuleBasedPermission(String realm,
      String resourceName, IRule[] rules) throws FxException
  {
    if (realm == null)
    {
      throw new FxException("E-AZ0015"); //no resource realm
    }
    if (resourceName == null)
    {
      throw new FxException("E-AZ0007"); //null resource
    }
    // An empty array is rejected just like null.
    if (rules == null || rules.length == 0)
    {
      throw new FxException("E-AZ0016","RuleBased Resource="+resourceName); //invalid rule for resource
    }

    NamedResource res = new NamedResource(realm,resourceName); //named resource
    RuleBasedResource rbr = new RuleBasedResource(res,rules);
    RuleBasedPermission rbp = new RuleBasedPermission(rbr);
    return rbp;
  }

  /**
   * Create a permission from the type of resource hierarchical
   * layer.
   * @param resourcePermissionClass AttributePermission, ServicePermission, etc
   * @param resourceRealmName subsystem's name
   * @param resourceName identifier for the resource type
   * @param roleName to get rules for RuleBasedPermission requiring a role at local rule
   * @param aciID ACI the actions and rules are read for
   * @return Permission null if the class is not supported or no permission could be built
   */
  private Permission createPermission(String resourcePermissionClass,
                                      String resourceRealmName,
                                      String resourceName,
                                      String roleName,
                                      long aciID) throws FxException
  {
    Permission perm = null;
    // resourcePermissionClass must be non-null. It is compared by exact fully qualified class
    // name, so a row naming any other class yields null.
    if (resourcePermissionClass.equals(
        AttributePermission.class.getName())) {
          String actions = getActions(aciID);
          // An attribute ACI with no actions yields no permission instead of an exception, since
          // createAttributePermission rejects null actions.
          if (actions != null) perm = createAttributePermission(resourceRealmName, resourceName, actions);
    }

    if (resourcePermissionClass.equals(
        ServicePermission.class.getName())) {
          String actions = getActions(aciID);
          // Unlike the attribute case, null actions are passed on, and createServicePermission
          // does not check them.
          perm = createServicePermission(resourceRealmName, resourceName, actions);
    }

    if (resourcePermissionClass.equals(
        NamedPermission.class.getName())) {
          perm = createNamedPermission(resourceRealmName, resourceName);
    }

    if (resourcePermissionClass.equals(
        RuleBasedPermission.class.getName())) {
          IRule[] rules = getRules(aciID, roleName);
          // No rule rows with the bound status means no rule, and the resource is dropped with a
          // warning.
          if (rules == null) {
            logger.warn("Ignored Resource since Rule is empty. Resource:" + resourceName);
          }
          else{
             // try to create the rule based resource
            try
            {
               // Build errors here are logged and swallowed, leaving perm null. FxExceptions from
               // getActions, getRules or the other builders still reach the caller.
               perm = createRuleBasedPermission(resourceRealmName, resourceName, rules);
            }
            catch (FxException ex)
            {
               if (logger.isDebugEnabled()) ex.printStackTrace();
               logger.warn(ex.getDetailedMessage());
            }

          }
    }

    // Logged both for unsupported classes and for supported ones that produced nothing.
    if (perm == null)
    {
      String msg = "<<< No other permissions supported.  Permission Class="
                                       + resourcePermissionClass
                                       + " Resource:" + resourceName;
      logger.warn("<<< Invalid Permission:"+msg);
    }

    return perm;
  }

  /**
   * Gets the actions associated with an ACI.
   * @param aciID
   * @return String null if no resource actions, else list of all actions
   * for object
   * @exception FxException
   */
  private String getActions(long aciID) throws FxException
  {
    StringBuffer actions = new StringBuffer();

   /*
    * Get the actions associated with an ACI<br>
    * <br>
    *
    * SQL:<br>
    *
    * SELECT<br>
    *   	ACN_NAME<br>
    * FROM<br>
    *   	SEC_ACI<br>
    * 	,SEC_RESOURCE_TYPE_ACTION<br>
    * 	,SEC_RESOURCE_ACTION<br>
    * 	,SEC_ACTION<br>
    * WHERE<br>
    *   	ACI_ID = ?<br>
    * 	AND ACI_ID = RAC_ACI_ID<br>
    * 	AND RAC_RTA_ID = RTA_ID<br>
    * 	AND RTA_ACN_ID = ACN_ID<br>
    * ORDER BY<br>
    *   	ACN_NAME<br>
    * <br>
   */
		/* get connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql
				.append("SELECT                               ACN_NAME                   ")
				.append("FROM                               SEC_ACI                        ")
				.append(",SEC_RESOURCE_TYPE_ACTION       ")
				.append(",SEC_RESOURCE_ACTION            ")
				.append(",SEC_ACTION                   ")
				.append("WHERE                                 ACI_ID = ?                  ")
				.append("AND ACI_ID = RAC_ACI_ID         ")
				.append("AND RAC_RTA_ID = RTA_ID         ")
				.append("AND RTA_ACN_ID = ACN_ID       ")
				.append("ORDER BY                              ACN_NAME                  ");

    try
    {
      ps = conn.prepareStatement(sql.toString());
      ps.setLong(1,aciID);
      rs = ps.executeQuery();
    }
    catch(SQLException e)
    {
      returnConnection(conn, ps, rs);
      logger.fatal("Error in SQL Stream 1=" + sql);
      throw new FxException("E-GL1002", e.getLocalizedMessage());
    }
    //Get the actions
    String action = null;
    try
    {
      while(rs.next())
       {
          action = rs.getString(1);
          // Names are joined with commas in ACN_NAME order, so rows "r" and "w" give "r,w". No
          // rows gives null below.
          if (actions.length() > 0) actions.append(",");
          actions.append(action);
       }
    }
    catch(SQLException e)
    {
      returnConnection(conn, ps, rs);
      logger.fatal("Error in SQL Stream 2=" + sql);
      throw new FxException("E-GL1002", e.getLocalizedMessage());
    }

    //free connection
    returnConnection(conn, ps, rs);

    //return null if no actions associated with resource
    if (actions.length() == 0) {return null;}
    return actions.toString();
  }


	/**
	 * Gets rules associated with an ACI (Resource)
	 *
	 * @param aciID
	 * @return IRule[] null if no active rules
	 * @param roleName
	 * @exception FxException
	 */
	private IRule[] getRules(long aciID, String roleName) throws FxException
	{
		/**
		 * Get the rules associated with an ACI<br>
		 * role_name is added in the parameter to get the local rule parms associated with the role.<br>
		 * <br>
		 *
		 * SQL:<br>
		 *
		 * SELECT DISTINCT<br>
		 *   AR_ID<br>
		 * 	,AR_NAME<br>
		 * 	,AR_IMPLEMENTOR_TYPE<br>
		 * 	,AR_RULE_IMPLEMENTOR<br>
		 * FROM<br>
		 *   SEC_ACI<br>
		 * 	,SEC_ACI_CONDITION<br>
		 * 	,SEC_ACCESS_RULE<br>
		 * WHERE<br>
		 *   ACI_ID = ?<br>
		 * 	AND ACI_ID = AC_ACI_ID<br>
		 * 	AND AC_AR_ID = AR_ID<br>
		 * 	AND AR_STATUS = ?<br>
		 * ORDER BY<br>
		 *   AR_NAME<br>
		 * 	,AR_IMPLEMENTOR_TYPE<br>
		 * 	,AR_RULE_IMPLEMENTOR<br>
		 * <br>
		 *
		 */
		Vector rules = new Vector();

		/* get the connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT DISTINCT                        AR_ID                             ")
		.append(",AR_NAME                           ")
		.append(",AR_IMPLEMENTOR_TYPE               ")
		.append(",AR_RULE_IMPLEMENTOR            ")
		.append("FROM                                  SEC_ACI                           ")
		.append(",SEC_ACI_CONDITION                 ")
		.append(",SEC_ACCESS_RULE                 ")
		.append("WHERE                                    ACI_ID      = ?                ")
		.append("AND ACI_ID      = AC_ACI_ID        ")
		.append("AND AC_AR_ID    = AR_ID            ")
		.append("AND AR_STATUS   = ?              ")
		.append("ORDER BY                                 AR_NAME                           ")
		.append(",AR_IMPLEMENTOR_TYPE               ")
		.append(",AR_RULE_IMPLEMENTOR          ");

		try
		{
			ps = conn.prepareStatement(sql.toString());
			ps.setLong(1, aciID);
			// Only rules whose AR_STATUS equals this bound value are read.
			ps.setString(2, "a");
			rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 1=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		String prevRule = null;
		long arID = 0;
		String ruleName = null;
		String localRemoteFlag = null;
		String ruleImplementor = null;
		boolean newRuleCreated = false;
		IRule rule = null;

		try
		{
			while(rs.next())
			{
				newRuleCreated = false;
				arID = rs.getLong(1);
				ruleName = rs.getString(2);
				localRemoteFlag = rs.getString(3);
				ruleImplementor = rs.getString(4);
				logger.debug("<<< Rule: "+ ruleName);
				logger.debug("<<< localRemoteFlag: "+ localRemoteFlag);
				logger.debug("<<< ruleImplementor: "+ ruleImplementor);

				// Rows arrive sorted by AR_NAME, so all rows for one rule sit together. A new rule
				// object is built only when the name changes, compared without case. Each further
				// row with the same name only adds parameters to the rule already built. Two
				// AR_IDs that share a name therefore end up as one rule carrying both parameter
				// sets.
				if (prevRule == null || ! ruleName.equalsIgnoreCase(prevRule))
				{
					/* create rule that matches implementation */
					newRuleCreated = true;
					prevRule = ruleName;
		
					// Any flag other than LOCAL, in any letter case, builds a remote rule with no
					// data location.
					if (localRemoteFlag.equalsIgnoreCase("LOCAL"))
					{
						/* allows cache rule to run with required_parm(s) for role */
						rule = createLocalRule(ruleImplementor, roleName);
						rule.setName(ruleName);
						rule.setDescription(ruleName);
					}
					else
					{
						/* Create a remote rule */
						rule = createRemoteRule(ruleImplementor, null);
						rule.setName(ruleName);
						rule.setDescription(ruleName);
	
					}
				}

				// Tests this row's own flag. Remote rules never receive parameters.
				if (localRemoteFlag.equalsIgnoreCase("LOCAL"))
				{
					RuleObject[] ruleParms = null;
					// A CachedRule gets the access parameters set on this DAO through
					// addRuleAccessParameter, which may be null. Other local rules get the per-ACI
					// values stored for this rule id.
					if (rule instanceof CachedRule)
					{
						/* allows cache rule to run with required_parm(s) for role */
						((CachedRule) rule).addCacheRuleObjects(getRuleAccessParameters());
					}
					else
					{
						ruleParms = getLocalRuleObjects(aciID, arID);
						if (ruleParms != null)
						{
							for(int i=0; i < ruleParms.length; i++)
							{
								((ILocalRule) rule).addRuleParameter(ruleParms[i]);
							}
						}
					}
				}
				else
				{
					logger.info("Parm can not be set for remote object..");
				}
				if (newRuleCreated)
				{
					rules.add(rule);
				}
			}
		}
		catch(FxException e)
		{
		  returnConnection(conn, ps, rs);
		  throw (e);
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 2=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);
		// Returns null rather than an empty array. createPermission treats null as a reason to
		// drop the resource.
		if (rules.isEmpty())
		{
			return null;
		}
		else {
        IRule[] rulesArray = new IRule[rules.size()];
        for (int i=0; i < rules.size(); i++)
        {
          rulesArray[i] = (IRule)rules.get(i);
        }
        return rulesArray;
    }
	}

	/**
	 * Gets the local rule objects for a rule
	 *
	 * <br>
	 * SQL:<br>
	 *
	 * SELECT<br>
	 *   PARM_NAME<br>
   *         ,PARM_DATATYPE<br>
	 * 	,APV_OPERATOR<br>
	 * 	,APV_VALUE<br>
	 * 	,APV_IS_DEFAULT<br>
	 * FROM<br>
	 *   SEC_ACI<br>
	 * 	,SEC_ACI_CONDITION<br>
	 * 	,SEC_ACCESS_RULE<br>
	 * 	,SEC_ACCESS_RULE_PARAMETER<br>
	 * 	,SEC_PARAMETER<br>
         *         ,SEC_ACCESS_RULE_PARM_VALUE<br>
	 * WHERE<br>
	 *   ACI_ID = ?<br>
         *         AND AR_ID = ?<br>
	 * 	AND ACI_ID = AC_ACI_ID<br>
	 * 	AND AC_AR_ID = AR_ID<br>
	 * 	AND ARP_AR_ID = AR_ID<br>
	 * 	AND ARP_PARM_ID = PARM_ID<br>
         *         AND APV_AC_ID = AC_ID<br>
         *         AND APV_ARP_ID = ARP_ID<br>
	 * ORDER BY<br>
	 *   AR_NAME<br>
	 * 	,AR_IMPLEMENTOR_TYPE<br>
	 * 	,AR_RULE_IMPLEMENTOR<br>
	 * 	,ARP_SEQUENCE<br>
	 * <br>
	 *
	 */
	private RuleObject[] getLocalRuleObjects(long aciID, long arID)
			throws FxException
	{
		/* get the connection, prepared statements, and result set */
		Connection conn = getConnection();
		PreparedStatement ps = null;
		ResultSet rs = null;

		/* get the security object */
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT                                 PARM_NAME                         ")
		.append(",PARM_DATATYPE                     ")
		.append(",APV_OPERATOR                      ")
		.append(",APV_VALUE                         ")
		.append(",APV_IS_DEFAULT                 ")
		.append("FROM                                  SEC_ACI                           ")
		.append(",SEC_ACI_CONDITION                 ")
		.append(",SEC_ACCESS_RULE                   ")
		.append(",SEC_ACCESS_RULE_PARAMETER         ")
		.append(",SEC_PARAMETER                     ")
		.append(",SEC_ACCESS_RULE_PARM_VALUE      ")
		.append("WHERE                                    ACI_ID      = ?                ")
		.append("AND AR_ID       = ?                ")
		.append("AND ACI_ID      = AC_ACI_ID        ")
		.append("AND AC_AR_ID    = AR_ID            ")
		.append("AND ARP_AR_ID   = AR_ID            ")
		.append("AND ARP_PARM_ID = PARM_ID          ")
		.append("AND APV_AC_ID   = AC_ID            ")
		.append("AND APV_ARP_ID  = ARP_ID         ")
		.append("ORDER BY                                 AR_NAME                           ")
		.append(",AR_IMPLEMENTOR_TYPE               ")
		.append(",AR_RULE_IMPLEMENTOR               ")
		.append(",ARP_SEQUENCE                 ");

		// Parameters come back in ARP_SEQUENCE order, so they are added to the rule in their
		// defined sequence.
		try
		{
		  ps = conn.prepareStatement(sql.toString());
		  ps.setLong(1, aciID);
		  ps.setLong(2, arID);
		  rs = ps.executeQuery();
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 1=" + sql);
		  throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		String parmName = null;
		String parmDataType = null;
		String operator = null;
		String value = null;
		int isDefault = 0;
		boolean newRuleCreated = false;
		Vector ruleObjects = new Vector();

		try
		{
			while(rs.next())
			{
				newRuleCreated = false;
				parmName = rs.getString(1);
				parmDataType = rs.getString(2);
				operator = rs.getString(3);
				value = rs.getString(4);
				isDefault = rs.getInt(5);
				logger.debug("<<< parmName: "+ parmName);
				logger.debug("<<< parmDataType: "+ parmDataType);
				logger.debug("<<< operator: "+ operator);
				logger.debug("<<< isDefault: "+ isDefault);
				logger.debug("<<< value: "+ value);

				RuleObject parm = new RuleObject(new RuleKey(parmName, parmDataType),
						DBColumn.convertOperator(operator), new RuleValue(value));
				// Only the value 1 marks a default; any other number leaves the flag unset.
				if (isDefault == 1)
				{
					parm.setDefault(true);
				}
				ruleObjects.add(parm);
			}
		}
		catch(SQLException e)
		{
		  returnConnection(conn, ps, rs);
		  logger.fatal("Error in SQL Stream 2=" + sql);
	      throw new FxException("E-GL1002", e.getLocalizedMessage());
		}

		// free connection
		returnConnection(conn, ps, rs);
		// Returns null when the rule has no parameter values for this ACI, and getRules then adds
		// none.
		if (ruleObjects.isEmpty())
		{
			return null;
		}
		else {
        	RuleObject[] ruleObjectsArray = new RuleObject[ruleObjects.size()];
        	for (int i=0; i < ruleObjects.size(); i++)
        	{
          	ruleObjectsArray[i] = (RuleObject)ruleObjects.get(i);
        	}
        	return ruleObjectsArray;
    	}
	}

  /* Logs permissions at debug level */
  private void printPermissions(String role, Permissions perms)
  {
    logger.debug("Role:" + role + " {");
    Enumeration permEnum = perms.elements();
    while (permEnum.hasMoreElements())
    {
      logger.debug(permEnum.nextElement());
    }
    logger.debug("}");
  }

}
