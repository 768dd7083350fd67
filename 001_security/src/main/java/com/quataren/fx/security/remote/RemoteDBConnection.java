package com.quataren.fx.security.remote;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.util.FxException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * RemoteDBConnection encapsulates a {@code java.sql.Connection}
 * and redefines some of the behaviors of the {@code java.sql.Connection} to support the
 * authorization framework.
 *
 */
public interface RemoteDBConnection extends Connection {

	/** Returns the data access object name. 
	 * @return the data access object name
	 * @throws FxException
	 */
	public String getDAOName() throws FxException;
	
	/** Returns the resource that was passed to the data access object. 
	 * @return the resource that was passed to the data access object.
	 * @throws FxException
	 */
	public Resource getResource() throws FxException;
	
	/** Returns the user that is accessing the data access object.
	 * @return the user that is accessing the data access object.
	 * @throws FxException
	 */
	public User getUser() throws FxException;
	
	/** Returns the security context of the authenticated user.
	 * @return the security context of the authenticated user.
	 * @throws FxException
	 */
	public SecurityContext getSecurityContext() throws FxException;
	
	/**
	 * A SQL statement with or without IN parameters can be
	 * pre-compiled and stored in a <code>PreparedStatement</code> object. This object can then be used to efficiently
	 * execute this statement multiple times.
	 * 
	 * @param  sql             SQL statement contained in a SQL object with or without IN parameters.
	 * @return                 A new instance of <code>PreparedStatement</code> object containing the pre-compiled statement.
	 * @throws FxException If a resource access error occurs.
	 */
	public PreparedStatement prepareStatement(SQL sql) throws FxException;
	
	/**
	 * A SQL stored procedure call statement is handled by creating a <code>CallableStatement</code> for it.  The JDBC driver
	 * syntax for procedure call statements is uses the JDBC "escape" syntax with the parameters represented by '?'.  For
	 * example:
	 * 
	 * <p>{?=call <procedure name>[<arg1>,<arg2>, ...]}
	 * 
	 * @param sql             SQL stored procedure call as a SQL object.
	 * @return                A new <code>CallableStatement</code> object containing the pre-compiled SQL stored procedure call.
	 * @throws FxException If a Resource access error occurs.
	 */	
	public CallableStatement prepareCall(SQL sql) throws FxException;	
	 

}
