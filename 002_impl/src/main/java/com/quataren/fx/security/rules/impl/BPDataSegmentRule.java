/*
 * Gives each user access only to certain account segments: it loads user-to-segment pairs from the
 * csr_acct_seg table, checks whether a requested "user.segment" pair is permitted, and on the
 * client turns the loaded pairs into account-segment filters for the current user.
 * addCacheRuleObjects reads every row and stores each as a USER_ACCOUNT_SEGMENT parameter through
 * addRuleParameter. implies and getRuleParameters read those stored parameters back through
 * super.getRuleParameters, so they return false or null until parameters have been added. implies
 * passes each candidate to permitSegment, which compares the segment numbers using the stored
 * operator.
 */
package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.DBPoolConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.rules.CachedRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <pre>
 * This rule checks whether the user can access the passed account 
 * segment.  You can pass in the user id and the segment id
 * as a ruleObject when checking for access or pass the user id to
 * look up the ruleAccessObjects (i.e., the account segments the
 * user can access).  
 * </pre>
 * 
 *
 */
public class BPDataSegmentRule extends CachedRule
{

	private static Log logger = LogFactory.getLog( BPDataSegmentRule.class );

	private static final String RULE_DESCRIPTION = "BP Datasegment";

	public String getName( )
	{

		return "BPDataSegmentRule";
	}

	/**
	 * Constructor
	 * 
	 * @throws FxException
	 */
	public BPDataSegmentRule( ) throws FxException
	{
		setName( "BPDataSegmentRule" );
		setDescription( RULE_DESCRIPTION );
	}

	/**
	 * Outside a client context nothing is added to the vector, so the stored parameters are
	 * returned unchanged. Inside one they are replaced by ACCOUNT_SEGMENT equality filters for the
	 * user named in the credential parameter.
	 */
	public RuleObject[] getRuleParameters( ) throws FxException
	{
		RuleObject[] ruleObjects = null;
		RuleObject parm = null;
		Vector<RuleObject> newRuleObjectsVector = new Vector<RuleObject>( );
		ruleObjects = super.getRuleParameters( );
		if ( ruleObjects == null )
		{
			logger.debug( "Null RuleParameter Objects." );
			return null;
		}

		if ( SecurityContext.isClientContext( ) )
		{
			User user = null;
			for ( int i = 0; i < ruleObjects.length; i++ )
			{
				RuleKey[] keys = ruleObjects[ i ].getKeys( );
				if ( keys != null )
				{
					// Only the first key of each parameter is checked against the credential key.
					if ( keys[ 0 ].getKey( ).equals( IRule.USER_CREDENTIAL.getKey( ) ) )
					{
						Object credential = ruleObjects[ i ].getValue( keys[ 0 ] ).getValue( );
						logger.debug( "Temp:" + credential );
						// The credential is "user@realm@session" or "user@realm"; for example
						// "u1@r1@s1" splits into three tokens and builds a user carrying session
						// s1. Any other token count leaves user null, and the scan moves on to
						// later parameters.
						StringTokenizer st = new StringTokenizer( credential.toString( ), "@" );
						String userid = null;
						String userRealm = null;
						String session = null;
						if ( st.countTokens( ) == 3 )
						{
							userid = st.nextToken( );
							userRealm = st.nextToken( );
							session = st.nextToken( );
							user = new User( new UserRealm( userRealm ),
										new UserIdentity( userid ) );
							user.setSessionInfo( new SessionPrincipal( session ) );
						}
						else if ( st.countTokens( ) == 2 )
						{
							userid = st.nextToken( );
							userRealm = st.nextToken( );
							user = new User( new UserRealm( userRealm ),
										new UserIdentity( userid ) );
						}
						else
							logger.debug( "Invalid user credential in the rule." + credential );
						if ( user != null )
						{
							logger.debug( "User Credential found in rule "
										+ this.getClass( ).getName( ) );
							break;
						}
						logger.debug( "User Credential not found in rule "
									+ this.getClass( ).getName( ) );
					}
				}
			}

			if ( user == null )
			{
				logger.info( "User Not found in rule. returning no default segment" );
			}

			boolean userParmAdded = false;
			if ( user != null )
			{
				for ( int i = 0; i < ruleObjects.length; i++ )
				{
					parm = null;
					// Each stored value has the form "userID.segmentID". For example, "u1.42" with
					// current user U1 gives ACCOUNT_SEGMENT eq "42", because the user match
					// ignores case. Values without exactly two parts are logged and skipped.
					RuleValue rv = ruleObjects[ i ].getValue( IRule.USER_ACCOUNT_SEGMENT );
					if ( rv != null )
					{
						String val = (String) rv.getValue( );
						StringTokenizer st = new StringTokenizer( val, "." );
						if ( st.countTokens( ) != 2 )
						{
							logger.info( "Invalid Rule Value:" + val );
							continue;
						}
						String userID = st.nextToken( ).trim( );
						String segmentID = st.nextToken( ).trim( );

						if ( userID.equalsIgnoreCase( user.getName( ) ) )
						{
							parm = new RuleObject( IRule.ACCOUNT_SEGMENT, DBColumn
										.convertOperator( "eq" ), new RuleValue( segmentID ) );
							// The default flag loaded from is_csr_default is carried over to the
							// filter.
							parm.setDefault( ruleObjects[ i ].isDefault( ) );
							newRuleObjectsVector.add( parm );
							userParmAdded = true;
						}

					}
				}
			}
			// When the user is unknown or owns no segment, a single filter on segment "-1" is
			// returned instead of an empty list, so the client path always yields at least one
			// parameter.
			if ( !userParmAdded )
			{
				parm = new RuleObject( IRule.ACCOUNT_SEGMENT, DBColumn.convertOperator( "eq" ),
							new RuleValue( "-1" ) );
				newRuleObjectsVector.add( parm );
			}
		}
		if ( newRuleObjectsVector.size( ) != 0 )
		{
			RuleObject[] newRuleObjects = new RuleObject[ newRuleObjectsVector.size( ) ];
			for ( int i = 0; i < newRuleObjectsVector.size( ); i++ )
				newRuleObjects[ i ] = newRuleObjectsVector.elementAt( i );
			return newRuleObjects;
		}
		return ruleObjects;
	}

	/**
	 * Returns true only if the first USER_ACCOUNT_SEGMENT string in the mock names a user and
	 * segment that match a stored "user_id.segment_id" parameter under its operator.
	 */
	public boolean implies( RuleMock ruleMock ) throws FxException
	{
		if ( ruleMock == null || ruleMock.getRuleParameters( ) == null
					|| ruleMock.getRuleParameters( ).length == 0 )
		{
			logger.debug( "<< LocalAuthorizeRule: Rule Parms is null..." );
			return false;
		}

		RuleObject[] ruleObjects = ruleMock.getRuleParameters( );
		String userID = null;
		Long segmentID = null;

		for ( int i = 0; i < ruleObjects.length; i++ )
		{
			logger.debug( "<< User Rule Parm Value Passed:" + ruleObjects[ i ] );
			if ( !ruleObjects[ i ].checkKeyValue( IRule.USER_ACCOUNT_SEGMENT, String.class ) )
			{
				continue;
			}
			RuleValue tempRV = ruleObjects[ i ].getValue( IRule.USER_ACCOUNT_SEGMENT );
			String userSegment = (String) tempRV.getValue( );
			StringTokenizer st = new StringTokenizer( userSegment, "." );
			if ( st.countTokens( ) != 2 )
			{
				// A value that is not exactly "user.segment" is rejected with E-AZ0034 instead of
				// being skipped. A segment part that is not numeric fails when the Long is built.
				throw new FxException( "E-AZ0034", "RuleValue:" + userSegment );
			}
			else
			{
				userID = st.nextToken( );
				segmentID = new Long( st.nextToken( ) );
				// Only the first usable parameter of the mock is considered.
				break;
			}
		}

		if ( segmentID == null || userID == null )
		{
			logger.debug( "<< BPDataSegmentRule: Segment ID not passed to the rule." );
			return false;
		}

		logger.debug( "<< Segment ID=" + segmentID );
		RuleObject[] ruleParms = super.getRuleParameters( );
		if ( ruleParms == null )
		{
			logger.debug( "<< BPDataSegmentRule: Parameters not defined for rule." );
			return false;
		}

		boolean permittedSegment = false;
		String value = null;
		int ruleOper = 0;
		for ( int i = 0; i < ruleParms.length; i++ )
		{
			logger.debug( "<< Parm defined in Rule: " + ruleParms[ i ] );
			RuleKey[] keys = ruleParms[ i ].getKeys( );
			// A stored parameter without keys ends the check as not permitted, whatever earlier
			// parameters matched.
			if ( keys == null )
			{
				logger.debug( "<< BPDataSegmentRule: Parameter keys not defined for rule." );
				return false;
			}
			for ( int j = 0; j < keys.length; j++ )
			{
				String parmKey = keys[ j ].getKey( );
				// Stored keys are matched case-insensitively, and their values must also split
				// into exactly two parts or E-AZ0034 is thrown.
				if ( parmKey.equalsIgnoreCase( "user_id.segment_id" ) )
				{
					RuleValue ruleVal = ruleParms[ i ].getValue( keys[ j ] );
					ruleOper = ruleParms[ i ].getOperator( keys[ j ] );
					value = (String) ruleVal.getValue( );
					StringTokenizer st = new StringTokenizer( value, "." );
					if ( st.countTokens( ) != 2 )
					{
						throw new FxException( "E-AZ0034", "RuleParmValue:" + value );
					}
					else
					{
						String ruleParmUserID = st.nextToken( );
						long ruleParmValue = Long.parseLong( st.nextToken( ) );
						if ( permitSegment( userID, segmentID, ruleOper, ruleParmUserID,
									ruleParmValue ) )
						{
							permittedSegment = true;
							// This break leaves only the inner key loop; the outer loop still
							// visits the remaining parameters.
							break;
						}
					}
				}
			}
		}

		if ( !permittedSegment )
		{
			logger.debug( "<< BPDataSegmentRule: Segment not permitted.." );

		}

		return permittedSegment;
	}

	/**
	 * The user IDs must match exactly, case included. The requested segment is then placed on the
	 * left of the stored operator. For example, TYPE_LE with stored value 100 permits segment 42
	 * because 42 <= 100, while TYPE_GT with stored value 100 rejects it.
	 */
	private boolean permitSegment( String userID, Long segmentID, int ruleOper, String ruleParmUserID,
				long ruleParmValue )
	{
		if ( !userID.equals( ruleParmUserID ) )
		{
			return false;
		}

		boolean ruleValid = false;
		String stat = null;

		switch ( ruleOper )
		{
			case DBColumn.TYPE_EQUAL:
		    { // =
		    	if ( ruleParmValue == segmentID.longValue( ) )
		    	{
		    		stat = " EQ ";
		    		ruleValid = true;
		    	}
		    	break;
		    }
			case DBColumn.TYPE_LE:
		    { // <=
		    	if ( segmentID <= ruleParmValue )
		    	{
		    		stat = " LE ";
		    		ruleValid = true;
		    	}
		    	break;
		    }
			case DBColumn.TYPE_LT:
		    { // <
		    	if ( segmentID < ruleParmValue )
		    	{
		    		stat = " LT ";
		    		ruleValid = true;
		    	}
		    	break;
		    }
			case DBColumn.TYPE_GT:
		    { // >
		    	if ( segmentID > ruleParmValue )
		    	{
		    		stat = " GT ";
		    		ruleValid = true;
		    	}
		    	break;
		    }
			case DBColumn.TYPE_GE:
		    { // >=
		    	if ( segmentID >= ruleParmValue )
		    	{
		    		stat = " GE ";
		    		ruleValid = true;
		    	}
		    	break;
		    }
			// An operator outside the five handled types never permits access.
			default:
		    {
		    	logger.info( "<<< Invalid Oper in Rule " + ruleOper );
		    	break;
		    }
		}

		if ( ruleValid )
			logger.debug( "<<< Passed Segment ID " + segmentID.longValue( ) + stat + ruleParmValue );
		return ruleValid;
	}

	/**
	 * @see com.quataren.fx.security.rules.IRule#getDescription()
	 */
	public String getDescription( )
	{
		return RULE_DESCRIPTION;
	}

	/**
	 * Requires a non-null array containing a string BP_SEGMENT_RULE_USER_KEY value, otherwise
	 * E-AZ0032 or E-AZ0033 is thrown. The query itself has no user filter, so the rows of every
	 * user are added as parameters.
	 */
	public void addCacheRuleObjects( RuleObject[] parms ) throws FxException
	{
		logger.debug( "\n<<<" );
		logger.debug( "<<< getRuleAccessObjects: " );
		logger.debug( "<<<\n" );

		if ( parms == null )
		{
			throw new FxException( "E-AZ0032" );
		}

		String userID = null;
		for ( int i = 0; i < parms.length; i++ )
		{
			if ( !parms[ i ].checkKeyValue( IRule.BP_SEGMENT_RULE_USER_KEY, String.class ) )
			{
				continue;
			}
			userID = (String) parms[ i ].getValue( IRule.BP_SEGMENT_RULE_USER_KEY ).getValue( );
			break;
		}

		if ( userID == null )
		{
			throw new FxException( "E-AZ0033" );
		}

		// Get database connection
		String dataSourcePoolName = null;
		Connection conn = null;

		// retrieve db pool config data
		DBPoolConfiguration dbConfig = SystemConfig.getDBPoolConfiguration( );

		// The pool name is looked up under "DataSource." followed by this class's full name, so a
		// subclass reads its own entry.
		dataSourcePoolName = dbConfig.getAsString( "DataSource." + this.getClass( ).getName( ) );

		conn = DBConnectionManager.getConnection( dataSourcePoolName );

		// declare database query string
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		boolean parmFound = false;

		String csrName = null;
		long segmentID = 0;
		int isDefault = 0;

		Vector<RuleObject> rules = new Vector<RuleObject>( );
		StringBuffer sql = new StringBuffer( );

		// statement 1
		sql.append( "select                               csr_name  d                     ,acct_seg_id                     ,is_csr_default               from                               csr_acct_seg                   " );

		int i = 0;

		try
		{
			// If preparing or running the query fails, the pooled connection is returned before
			// the SQLException is wrapped as E-GL1002.
			ps = conn.prepareStatement( sql.toString( ) );
			logger.debug( "<<< Query:" + sql.toString( ) );
			rs = ps.executeQuery( );
		}
		catch ( SQLException e )
		{
			logger.error( "Error in SQL Stream 1=" + sql );
			String msgText = BPDataSegmentRule.class + ":4:" + e.getMessage( );
			DBConnectionManager.freeConnection( dataSourcePoolName, conn );
			throw new FxException( e, "E-GL1002", msgText );
		}

		try
		{
			// Each row becomes a parameter with value "csr_name.acct_seg_id". For example, the row
			// (u1, 42, 1) gives "u1.42" marked as default; any is_csr_default value other than 1
			// is marked as not default.
			while ( rs.next( ) )
			{
				csrName = rs.getString( 1 );
				segmentID = rs.getLong( 2 );
				isDefault = rs.getInt( 3 );

				RuleObject parm = null;

				parm = new RuleObject( IRule.USER_ACCOUNT_SEGMENT, DBColumn
							.convertOperator( "eq" ), new RuleValue( csrName + "." + segmentID ) );

				if ( isDefault == 1 )
				{
					parm.setDefault( true );
				}
				else
				{
					parm.setDefault( false );
				}

				logger.debug( "<< Parm added:" + parm + " Default:"
							+ ( ( isDefault == 1 ) ? "true" : "false" ) );
				// Each row is stored through addRuleParameter, which implies and getRuleParameters
				// later read back through super.getRuleParameters.
				addRuleParameter( parm );
			}
		}
		catch ( SQLException e )
		{
			logger.error( "Error in SQL Stream 3=" + sql );
			String msgText = BPDataSegmentRule.class + ":5:" + e.getMessage( );
			DBConnectionManager.freeConnection( dataSourcePoolName, conn );
			throw new FxException( e, "E-GL1002", msgText );
		}

		try
		{
			// The result set is closed before its statement; if either close fails, the connection
			// is still freed before the exception is thrown.
			rs.close( );
			ps.close( );
		}
		catch ( SQLException excp )
		{
			String msgText = BPDataSegmentRule.class + ":6:" + excp.getMessage( );
			DBConnectionManager.freeConnection( dataSourcePoolName, conn );
			throw new FxException( excp, "E-GL1002", msgText );
		}

		// On the success path the connection goes back to the same named pool it was taken from.
		DBConnectionManager.freeConnection( dataSourcePoolName, conn );
	}

}
