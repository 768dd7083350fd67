package com.quataren.fx.security.login;

import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.entity.GenericPrincipal;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;

/**
 * A Sample Config for an Oracle Based login that will check App Role 
 * and attempt to match a Weblogic role for each login attempt.
 */
public class SampleTCLoginConfig implements JDBCLoginConfig{
	private Subject loginSubject = null;
	
	/**
	 * Get name of jdbc connection pool to use.. 
	 */
	public String getDatabasePoolName() throws LoginException{
		// The same pool name is used to get and to free connections, so both must stay in step.
		return "TCAuthenticationDB";
	}
			
	/**
	 * Get a connection to the database.
	 */
	public Connection getConnection() throws LoginException{
		Connection conn = null;
		
		try{
			conn = DBConnectionManager.getConnection(getDatabasePoolName()); 
			return conn;
		}catch(FxException e){
			throw new LoginException("Can not connect to jdbc source. Pool:"+getDatabasePoolName() + " Error:"+e.getMessage());
		}
	}
	
	/**
	 * Release Connection back.
	 */
	public void releaseConnection(Connection conn) throws LoginException{
		// A null connection is ignored.
		if (conn !=null){
			try{
				DBConnectionManager.freeConnection(getDatabasePoolName(), conn);
			}catch(FxException ex){
				throw new LoginException(ex.getLocalizedMessage());
			}
		}
	}
		
	/**
	 * Return the SQL string to use for authentication throughout the entire session.
	 * The single parameter is the username.
	 */
	public String getAuthenticationSQL() throws LoginException{
		// The query has one parameter, the username. Columns are username, password, weblogicrole.
		// A user matching several groups returns one row per group.
		return "select u.username                      "+
				",u.password                      "+
				",mg.weblogicrole           "+
				"from users u                         "+
				",mcaregroups mg              "+
				"where u.role = mg.mcarerole        " +
				"and u.username = ?             ";	
	}
	
	/**
	 * SampleTC does not support a user realm.
	 */
	public boolean isUserRealmSupported() throws LoginException {
		// Returning false tells callers the query takes no realm parameter.
		return false;
	}

	/**
	 * Adds each value of the map to the Subject as a GenericPrincipal
	 * unless an equal principal is already present.
	 */
	public void storeUserPrincipals(Subject subject, Map subjecInfoMap) throws LoginException {
		// A null subject or map makes this a no-op, and loginSubject stays as it was.
		if (subject != null && subjecInfoMap != null) {
			Set principals = subject.getPrincipals();
			Iterator infoIter = subjecInfoMap.values().iterator();
			while (infoIter.hasNext()) {
				Object o = infoIter.next();
				boolean foundObject = false;
				Iterator prinIter = principals.iterator();
				while (prinIter.hasNext()) {
					// Each map value is compared by equals() against the existing principals. When
					// nothing matches, the value is wrapped in a new GenericPrincipal and added.
					if (prinIter.next().equals(o)) {
						foundObject = true;
						break;
					}
				}
				if (!foundObject)
					subject.getPrincipals().add(new GenericPrincipal(o));
			}

			// The subject is kept only after principals were stored from a non-null map.
			loginSubject = subject;
		}
	}
}
