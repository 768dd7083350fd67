/*
 * Decides whether a user's roles allow an account range by querying the group_value table over a
 * JDBC connection opened once in the constructor. implies copies the begin account, end account
 * and user from the RuleMock parameters into instance fields, then checkRule builds a query with
 * one placeholder per role and succeeds when any row matches. getRuleParameters gathers role names
 * from rule objects and runs a second query against account_segment for the user that implies last
 * stored, so implies must run first on the same instance.
 */
package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.configuration.DBPoolConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RemoteJDBCRule;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

//Checks an account range against the group values allowed for the user's roles.
//	Default to false.
public class RemoteDataSegmentRule extends RemoteJDBCRule 
{  
	private static final String RULE_DESCRIPTION =
        "data segment id allowed for the role";

	/**
	 * Values from the latest implies call, cleared at its start and read again by
	 * getRuleParameters(Roles).
	 */
	private User user = null;
	private Long actStart=null;
	private Long actEnd=null;
	private String dataSourceName=null;
	/**
	 * Opened once at construction and reused by every query this instance runs.
	 */
	private Connection conn=null;
	private static Log logger = LogFactory.getLog(RemoteDataSegmentRule.class);

	/**
	 * Reads the data source name from the pool configuration, registers it with the parent, then
	 * opens the connection; an SQLException becomes FxException E-GL1002.
	 */
	public RemoteDataSegmentRule() throws FxException 
	{
		DBPoolConfiguration dbConfig =  SystemConfig.getDBPoolConfiguration();
		// The key is "DataSource." followed by this class's fully qualified name, so a subclass is
		// looked up under its own name.
		this.dataSourceName = dbConfig.getAsString("DataSource." + this.getClass().getName());
		super.addDataSource(this.dataSourceName);
		try
		{
			conn = super.getDataSource(this.dataSourceName).getConnection();
		}
		catch (SQLException ex)
		{
			throw new FxException("E-GL1002", ex.getLocalizedMessage());
		}

		this.setName("RemoteDataSegmentRule");
		this.setDescription(RULE_DESCRIPTION);
	}
	
	/**
	 * Takes the data source name directly; a connection failure is only printed and construction
	 * goes on with conn left null.
	 */
	public RemoteDataSegmentRule(String dataSourceName) 
	{
		this.dataSourceName = dataSourceName;
		super.addDataSource(this.dataSourceName);
		try
		{
			conn = super.getDataSource(this.dataSourceName).getConnection();
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
		}

		this.setName("RemoteDataSegmentRule");
		this.setDescription(RULE_DESCRIPTION);
	}

	/**
	 * Returns false for null parms, a null parameter array or any of the three values missing; an
	 * FxException from checkRule is printed and also turns into false.
	 */
	public boolean implies(RuleMock userRuleParms) throws FxException 
	{
		if (userRuleParms==null)
		{
			logger.info("<< RemoteDataSegmentRule: User Rule Parms is null...");
			return false;
		}
		
		RuleObject[] ruleObjects = userRuleParms.getRuleParameters();	
		// Clearing first keeps values from an earlier call from satisfying this one.
		user = null;
		actStart = actEnd = null;
		if (ruleObjects==null)
		{
			logger.info("<< RemoteDataSegmentRule: Rule Parms is null...");
			return false;
		}
		
		// Any object may carry any of the keys; a later match overwrites an earlier one, and the
		// scan stops as soon as all three are set.
		for (int i=0; i<ruleObjects.length; i++)
		{
			if (ruleObjects[i].checkKeyValue(IRule.SEGMENT_RULE_BEGIN_ACT, Long.class))
				actStart = (Long) ruleObjects[i].getValue(IRule.SEGMENT_RULE_BEGIN_ACT).getValue();
		
			if (ruleObjects[i].checkKeyValue(IRule.SEGMENT_RULE_END_ACT, Long.class))
				actEnd = (Long) ruleObjects[i].getValue(IRule.SEGMENT_RULE_END_ACT).getValue();		
			
			if (ruleObjects[i].checkKeyValue(IRule.USER_CREDENTIAL, User.class))
				user = (User) ruleObjects[i].getValue(IRule.USER_CREDENTIAL).getValue();
			
			if (actStart!=null && actEnd!=null && user!=null)
				break;
		}
		
		if (actStart==null || actEnd==null || user==null)
		{
			logger.info("<< TimeRule: rule objects not added to rule. Start=" 
					+ actStart + " End:" + actEnd);
			return false;
		}
		else
		{
			logger.info("\n<< ********************** >>");
			logger.info("<< Account Start=" + actStart);
			logger.info("<< Account End=" + actEnd + "\n");
			logger.info("\n<< ********************** >>");
		}
		
		try
		{
			return checkRule(conn, user, actStart.longValue(), actEnd.longValue());
		}
		catch (FxException ex)
		{
			ex.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * Both bounds must fall inside the same row's GV_START_KEY to GV_END_KEY range, and that row's
	 * gv_role_name must be one of the user's roles; a user with no roles gets false without a
	 * query.
	 */
	private boolean checkRule(
		Connection conn, User user, long actStart, long actEnd)
		throws FxException 
	{
		logger.info("\n<<<");
		logger.info("<<< checkRule: Start=" + actStart + " End=" + actEnd);
		logger.info("<<<\n");
		
		PreparedStatement ps=null;
		ResultSet rs=null;
		boolean ruleSatisfied=false;
		StringBuffer sql = new StringBuffer();
		int i;
		
	    sql.append( 
			"select												"
			+ "		\'x\'		 								" 
			+ "from        										"
			+ "		group_value 					" 
			+ " where ? between GV_START_KEY and GV_END_KEY "
			+ "  and ? between GV_START_KEY and GV_END_KEY ");
	
		Roles roles = user.getRoles();
		if (roles.size() == 0)
			return false;
		// One placeholder per role: with two roles the text ends "and gv_role_name in ( ? , ? )",
		// giving parameters start, end, role 1, role 2 at indexes 1 to 4.
		for (i=0; i < roles.size(); i++)
		{
			if (i == 0)
				sql.append("and gv_role_name in ( ");
			if (i > 0)
				sql.append(",");
			sql.append(" ? ");
			if (i == roles.size() - 1)
				sql.append(" ) ");
		}
		
		// Reset so ++i yields the 1-based JDBC indexes in the same order the placeholders were
		// appended.
		i=0;
		try
		{
			ps = conn.prepareStatement(
					sql.toString() ); 
			
			// Account numbers are bound as decimal strings, e.g. 1500 becomes "1500".
			ps.setString (++i, (new Long(actStart)).toString()); 
			ps.setString (++i, (new Long(actEnd)).toString()); 

			// Each role fills the next placeholder; the loop above appended exactly roles.size()
			// of them.
			Enumeration rolesEnum = roles.elements(); 
			while(rolesEnum.hasMoreElements())
			{
				Role role = (Role)rolesEnum.nextElement(); 
	        	ps.setString (++i, role.getName());
			}	
			rs = ps.executeQuery();
		}
		catch (SQLException ex) 
		{
			logger.error("Error in SQL Stream 1=" + sql );
			String msgText = RemoteDataSegmentRule.class + ":1:" + ex.getMessage();
			throw new FxException(ex, "E-GL1002", msgText); 
		}
		
		try
		{
			//assume it only exists once
			ruleSatisfied = rs.next();
		}
		catch (SQLException ex) 
		{
			logger.error("Error in SQL Stream 3=" + sql );
			String msgText = RemoteDataSegmentRule.class + ":2:" + ex.getMessage();
			throw new FxException(ex, "E-GL1002", msgText); 
		}	

		try
	    {
			rs.close();
			ps.close();
		}
	    catch (SQLException excp)
	    {
			// A close failure still throws, even though the result was already computed.
			String msgText = RemoteDataSegmentRule.class + ":3:" + excp.getMessage();
			throw new FxException(excp, "E-GL1002", msgText);
	     }

	    return ruleSatisfied;
	}

	
	/**
	 * Every rule object holding a String under ROLE_CREDENTIAL adds a Role; null or empty input,
	 * or no roles found, throws E-Fx0001, otherwise the Roles go to the overload below.
	 */
	public RuleObject[] getRuleParameters(RuleObject[] ruleObjects) 	
	throws FxException 
	{
		if (ruleObjects==null || ruleObjects.length == 0)
		{
			logger.error("<< LocalAuthorizeRule: Rule Parms is null...");
			throw new FxException( "E-Fx0001", 
					"Null Rule Parms. Roles not set..");
		}
		
		Roles roles = new Roles();
		String role=null;
		int i;
		for (i=0; i<ruleObjects.length; i++)
		{
			if (ruleObjects[i].checkKeyValue(IRule.ROLE_CREDENTIAL, String.class))
			{
				role = (String) ruleObjects[i].getValue(IRule.ROLE_CREDENTIAL).getValue();
				roles.add(new Role(role));
			}
		}
		
		if (roles.size() == 0)
		{
			logger.error("<< LocalAuthorizeRule: No roles in parm...");
			throw new FxException( "E-Fx0001", 
					"Roles not set..");
		}
		else
		{
			return getRuleParameters(roles);
		}
	}
		
	/**
	 * Queries account_segment for the user stored by the latest implies call, filtered by the
	 * given role names; a found row yields a new two-slot RuleObject array with no elements set,
	 * otherwise null.
	 */
	public RuleObject[] getRuleParameters(Roles roles) 
	throws FxException 
	{
		logger.info("\n<<<");
		logger.info("<<< getRuleAccessObjects: ");
		logger.info("<<<\n");
		
		PreparedStatement ps=null;
		ResultSet rs=null;
		boolean ruleSatisfied=false;
		StringBuffer sql = new StringBuffer();
		int i;
		
	    sql.append( 
			"select                               ag_segment_id                " 
			+ "from                               account_segment                " 
			+ " where ag_user_id = ? ");
	
		// Same placeholder building as checkRule, but an empty role set is not rejected here,
		// leaving only the user filter.
		for (i=0; i < roles.size(); i++)
		{
			if (i == 0)
				sql.append("and gv_role_name in ( ");
			if (i > 0)
				sql.append(",");
			sql.append(" ? ");
			if (i == roles.size() - 1)
				sql.append(" ) ");
		}
		
		i=0;
		try
		{
			ps = conn.prepareStatement(
					sql.toString() ); 
			
			// The user bound here is the one implies last extracted.
			ps.setString(++i, user.getName());
			
			Enumeration rolesEnum = roles.elements(); 
			while(rolesEnum.hasMoreElements())
			{
				Role role = (Role)rolesEnum.nextElement(); 
	        	ps.setString (++i, role.getName());
			}	
			rs = ps.executeQuery();
		}
		catch (SQLException ex) 
		{
			logger.error("Error in SQL Stream 1=" + sql );
			String msgText = RemoteDataSegmentRule.class + ":4:" + ex.getMessage();
			throw new FxException(ex, "E-GL1002", msgText); 
		}
		
		try
		{
			//assume it only exists once
			ruleSatisfied = rs.next();
		}
		catch (SQLException ex) 
		{
			logger.error("Error in SQL Stream 3=" + sql );
			String msgText = RemoteDataSegmentRule.class + ":5:" + ex.getMessage();
			throw new FxException(ex, "E-GL1002", msgText); 
		}	

		try
	    {
			rs.close();
			ps.close();
		}
	    catch (SQLException excp)
	    {
			String msgText = RemoteDataSegmentRule.class + ":6:" + excp.getMessage();
			throw new FxException(excp, "E-GL1002", msgText);
	     }

		if (ruleSatisfied)
		{
			RuleObject[] accessObject = new RuleObject[2];
		    
		    return accessObject;
		}
		else
			return null;
	}
	
	public static void main(String[] args) 
	{

	} 
}
