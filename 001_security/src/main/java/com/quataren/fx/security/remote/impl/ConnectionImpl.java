/*
 * Gives a data access object a Connection-shaped handle whose only working statement factories
 * take SQL objects, after an authorization check made at construction. The constructor validates
 * the security manager, broker and context, builds a resource name from the resource and DAO name,
 * and asks the manager to authorize it; only after that are the three fields set.
 * prepareStatement(SQL) and prepareCall(SQL) pass this connection and the SQL to statement
 * implementations and give each the current security context. All other methods in the class
 * except the accessors throw SQLException instead of reaching a database, and close only clears
 * the fields.
 */
package com.quataren.fx.security.remote.impl;

import com.quataren.fx.security.SecurityManager;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.SQL;
import com.quataren.fx.security.util.FxException;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Map;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnectionImpl implements RemoteDBConnection {
	/**
	 * These three fields are set only once checkIfAuthorized has returned, and close sets them
	 * back to null.
	 */
	private SecurityManager secManager = null;
	private Resource connRes = null;
	private String connDaoName = null;
	private static Log logger  = LogFactory.getLog(ConnectionImpl.class);
	
	
	/**
	 * If validation or authorization throws, the FxException leaves the constructor before any
	 * field is assigned.
	 */
	public ConnectionImpl(SecurityManager secMgr, Resource res, String daoName) throws FxException
	{
		checkIfAuthorized(secMgr, res, daoName);
		this.secManager = secMgr;
		this.connRes = res;
		this.connDaoName = daoName;
		
	}
	
	public String getDAOName()  {
		return this.connDaoName;
		}

	public Resource getResource() {
		return this.connRes;
	}

	/**
	 * The context is looked up through the manager's broker on each call, not cached, so it
	 * reflects whatever context the broker holds at that moment.
	 */
	public SecurityContext getSecurityContext() {
		return this.secManager.getSecurityBroker().getSecurityContext();
	}

	/**
	 * Uses the same live broker lookup as getSecurityContext and takes the user from the current
	 * context.
	 */
	public User getUser()  {
		return this.secManager.getSecurityBroker().getSecurityContext().getUser();
	}

	/**
	 * Rejects a null SQL with E-DA0003 or one without a type with E-DA0004; the SQL constructor
	 * already refuses a null type, but setType(null) can clear it afterwards.
	 */
	public PreparedStatement prepareStatement(SQL sql) throws FxException {
	 //check the sql and its type
	 if (sql == null) throw new FxException("E-DA0003");
	 if (sql.getType() == null) throw new FxException("E-DA0004");
	
	 PreparedStatementImpl psi = new PreparedStatementImpl(this, sql);
	 // Each statement receives the context that is current when it is prepared.
	 psi.setSecurityContext(this.getSecurityContext());
	 return psi;
	}

	public CallableStatement prepareCall(SQL sql) throws FxException  {

	 // No null or type check is made here; sql goes directly to CallableStatementImpl along with
	 // this connection.
	 CallableStatementImpl csi =   new CallableStatementImpl(this, sql);
	 csi.setSecurityContext(this.getSecurityContext());
	 return csi;
	}

	/**
	 * The checks run in order: manager, broker, context, DAO name, then resource. The first
	 * missing link therefore decides which code, E-DA0005 through E-DA0009, is thrown.
	 */
	private void checkIfAuthorized(SecurityManager secMgr, Resource res, String daoName) throws FxException
	{
		if (secMgr == null)
			throw new FxException("E-DA0005");
			if (secMgr.getSecurityBroker() == null) 
				throw new FxException("E-DA0006");
				if (secMgr.getSecurityBroker().getSecurityContext() == null) 
					throw new FxException("E-DA0007");
				if (daoName == null) 
					throw new FxException("E-DA0008");
				if (res == null) 					
					throw new FxException("E-DA0009");


				// now we know it the parameters contain valid values.   Build a resource
				// name consisting of the resource parm and the dao parm.
				logger.debug("<<<<< CALLING CONNECTION CHECK >>>"+this.connRes);
				// For example, realm "app", name "orders" and DAO "OrderDao" give the name
				// "orders.OrderDao" in realm "app".
				NamedResource authRes = new NamedResource(res.getRealm(), res.getName() + "." + daoName);
				// Before asking for authorization, this writes "Deny" into the broker's
				// configuration under the realm-specific key, e.g.
				// NonMaster.Resource.Permission.app.
				secMgr.getSecurityBroker().getConfiguration().setConfig("NonMaster.Resource.Permission." + res.getRealm(), "Deny");
				// The boolean result is not read, so the constructor only stops here if this call
				// throws.
				secMgr.isAuthorized(authRes);

		return;
	} // End of checkIfAuthorized

	/**
	 * No database resource is held, so closing means dropping the references; afterwards
	 * getDAOName and getResource return null.
	 */
	public void close() throws SQLException {
		// since there is nothing to do close here we just clear the members.
		this.secManager = null;
		this.connRes = null;
		this.connDaoName = null;
		
	
		return;
	}
	
	/**
	 * Plain Statement creation is refused, leaving prepareStatement(SQL) and prepareCall(SQL) as
	 * the only working factories. Each refusal puts the FxException message in as the reason, its
	 * error code as the SQLState and 2001 as the vendor code.
	 */
	@Override
	public Statement createStatement() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * This refusal uses E-DA2003 and vendor code 2003 instead of the general 2001, so a raw-string
	 * prepareStatement can be told apart from other unsupported calls.
	 */
	@Override
	public PreparedStatement prepareStatement(String sql) throws SQLException {
		FxException e = new FxException("E-DA2003");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2003);
	}

	/**
	 * A raw-string prepareCall likewise gets its own code, E-DA2002, with vendor code 2002.
	 */
	@Override
	public CallableStatement prepareCall(String sql) throws SQLException {
		FxException e = new FxException("E-DA2002");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2002);
	}

	/**
	 * Even translating SQL without running it is refused.
	 */
	@Override
	public String nativeSQL(String sql) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Auto-commit cannot be set or read, and commit and rollback throw too, so no transaction
	 * control is available through this connection.
	 */
	@Override
	public void setAutoCommit(boolean autoCommit) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public boolean getAutoCommit() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void commit() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void rollback() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * isClosed throws as well, so a closed instance cannot be detected through JDBC; only the null
	 * results of getDAOName and getResource show it.
	 */
	@Override
	public boolean isClosed() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * No DatabaseMetaData is offered, so any code that inspects the connection fails here.
	 */
	@Override
	public DatabaseMetaData getMetaData() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * The read-only flag can be neither set nor queried.
	 */
	@Override
	public void setReadOnly(boolean readOnly) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public boolean isReadOnly() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Catalog selection is unsupported in both directions.
	 */
	@Override
	public void setCatalog(String catalog) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public String getCatalog() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Isolation levels cannot be set or queried.
	 */
	@Override
	public void setTransactionIsolation(int level) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public int getTransactionIsolation() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Warnings cannot be read or cleared; a caller that polls getWarnings gets an exception rather
	 * than null.
	 */
	@Override
	public SQLWarning getWarnings() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void clearWarnings() throws SQLException {
		FxException e = new FxException("E-DA2001"); 	
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001); 
	}

	/**
	 * The overloads that take result set options fall back to the general E-DA2001 rather than the
	 * 2002 and 2003 codes of the single-argument forms.
	 */
	@Override
	public Statement createStatement(int resultSetType, int resultSetConcurrency)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Custom type maps are unavailable for reading and writing.
	 */
	@Override
	public Map getTypeMap() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void setTypeMap(Map map) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Holdability cannot be changed or read.
	 */
	@Override
	public void setHoldability(int holdability) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public int getHoldability() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Savepoints are unavailable, with or without a name, and rolling back to one or releasing one
	 * also throws.
	 */
	@Override
	public Savepoint setSavepoint() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public Savepoint setSavepoint(String name) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void rollback(Savepoint savepoint) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public void releaseSavepoint(Savepoint savepoint) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * The three-option overloads are refused with the same general code.
	 */
	@Override
	public Statement createStatement(int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public CallableStatement prepareCall(String sql, int resultSetType,
			int resultSetConcurrency, int resultSetHoldability)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/**
	 * Requests for generated keys are refused the same way, whether given by flag, by column
	 * indexes or by column names.
	 */
	@Override
	public PreparedStatement prepareStatement(String sql,
			int autoGeneratedKeys) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	@Override
	public PreparedStatement prepareStatement(String sql, String[] columnNames)
			throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),e.getErrorCode(),2001);
	}

	/*
	 * JDBC 4 and later calls: not supported
	 */

	@Override
	public void abort(Executor arg0) throws SQLException {
		// abort releases nothing and does not change the fields; it throws like the rest.
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * No array, LOB, SQLXML or struct objects can be created; each factory throws E-DA2001.
	 */
	@Override
	public Array createArrayOf(String arg0, Object[] arg1) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public Blob createBlob() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public Clob createClob() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public NClob createNClob() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public SQLXML createSQLXML() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public Struct createStruct(String arg0, Object[] arg1) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * Client info cannot be read, whether as a whole or by a single name.
	 */
	@Override
	public Properties getClientInfo() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public String getClientInfo(String arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * The network timeout cannot be read here or set below.
	 */
	@Override
	public int getNetworkTimeout() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * The schema is unavailable for reading, and setSchema below throws too.
	 */
	@Override
	public String getSchema() throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * isValid throws rather than returning false, so any health check that calls it receives an
	 * exception.
	 */
	@Override
	public boolean isValid(int arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * isWrapperFor and unwrap both throw, so no underlying object can be reached through the
	 * Wrapper methods.
	 */
	@Override
	public boolean isWrapperFor(Class<?> arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * The client-info setters are declared to throw SQLClientInfoException, so they use that type,
	 * passing null for the map of failed properties.
	 */
	@Override
	public void setClientInfo(Properties arg0) throws SQLClientInfoException {
		FxException e = new FxException("E-DA2001");
		throw new SQLClientInfoException(e.getLocalizedMessage(), e.getErrorCode(), 2001, null);
	}

	@Override
	public void setClientInfo(String arg0, String arg1) throws SQLClientInfoException {
		FxException e = new FxException("E-DA2001");
		throw new SQLClientInfoException(e.getLocalizedMessage(), e.getErrorCode(), 2001, null);
	}

	/**
	 * Setting the network timeout is refused regardless of the executor or value given.
	 */
	@Override
	public void setNetworkTimeout(Executor arg0, int arg1) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	@Override
	public void setSchema(String arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	/**
	 * unwrap refuses every class argument, including this class itself.
	 */
	@Override
	public <T> T unwrap(Class<T> arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}
}
