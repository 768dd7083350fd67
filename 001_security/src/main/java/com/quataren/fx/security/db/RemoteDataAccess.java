/*
 * Runs SQL described in a marshalled remote data-access request against a pooled JDBC connection
 * and packs the outcome into a marshalled response. Each public entry point follows the same path:
 * it checks the request's SQL type, builds a User from the realm, identity and optional session,
 * checks the remote resource fields, and looks up a pool name under "DataSource." plus the DAO
 * name. It then borrows a connection, joins the SQL lines, binds the parameters, executes, and
 * releases the connection. Selects return rows up to a row limit, with column metadata; updates
 * return an affected-row count and commit; procedure calls return their parameters and commit. The
 * row limit is a static field that each constructor call may overwrite from policy configuration.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.configuration.DBPoolConfiguration;
import com.quataren.fx.security.configuration.PolicyConfig;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType;
import com.quataren.fx.security.marshal.service.GetRemoteObjectResponse;
import com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.SQLParameterType;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.remote.SQLParameter;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemoteDataAccess {

	/**
	 * Upper bound on rows returned by executeSelect, shared by all instances; it starts at 100 and
	 * is replaced by the policy value whenever an instance is constructed and the key yields a
	 * value.
	 */
	private static int MAX_ROWS  = 100;
	
	/**
	 * Default Constructor; loads the configured maximum number of result rows
	 */
	public RemoteDataAccess() {
		// Any exception while reading the policy, such as a missing or unparsable key, is only
		// logged as a warning and leaves MAX_ROWS at its previous value, so configuration problems
		// do not stop construction.
		try {
			PolicyConfig policyConfig	=  SystemConfig.getPolicyConfiguration();
			Integer maxRows				= policyConfig.getAsInteger("RemoteDataAccess.Max.Result.Rows");
			// A null result leaves the earlier limit in place rather than clearing it.
			if (maxRows != null ) {
				MAX_ROWS = maxRows;
			}
		} catch (Exception e) {
			logger.warn("Error loading JDBC Max Rows Configuration. Error:" + e.getLocalizedMessage());
		}
	}
	
	/**
	 * Called during a select execution on a remote DAO 
	 * 
	 * @param request GetRemoteObjectRequestType
	 * @return GetRemoteObjectResponse
	 * @throws FxException
	 */
	public GetRemoteObjectResponse executeSelect(final GetRemoteObjectRequestType request) throws FxException
	{
		logger.debug("\n<<<");
		logger.debug("<<< executeSelect: ");
		logger.debug("<<<\n");
		
		GetRemoteObjectRequestType.RemoteDataAccessInfoType remoteDAO 
			= request.getRemoteDataAccessInfo();

		String daoName 	= remoteDAO.getDaoName();
		int maxRows		= remoteDAO.getMaxRows();
		// The caller's cap is clamped to the shared limit: with MAX_ROWS 100, a request for 250 or
		// for 0 becomes 100, while a request for 40 stays 40.
		if (maxRows > MAX_ROWS || maxRows <= 0) {
			maxRows = MAX_ROWS;
		}

		GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType sqlType 
					= remoteDAO.getSQL();
		String type = sqlType.getType();
		// Only the exact, case-sensitive type "select" is accepted here; other types are rejected
		// with E-DA0018 before any connection is taken.
		if (!type.equals("select")) {
			throw new FxException("E-DA0018", "Method:Select, Type:" + type);
		}
		// These iterators are consumed later: the SQL lines after the connection is borrowed, the
		// parameters once the statement is prepared.
		Iterator sqlLines 		= sqlType.getSqlLine().iterator();
		Iterator parms 			= remoteDAO.getSQLParameter().iterator();
		
		// The realm and identity elements are dereferenced directly, so a request without them
		// fails with a NullPointerException instead of an FxException.
		UserType userType 		= request.getUser();
		
		//Construct the user object...
		final User user 		
			= new User(new UserRealm(userType.getUserRealm().getValue())
			, new UserIdentity(userType.getUserIdentity().getValue()));
		
		final SessionType session 	= userType.getSession();
		// The session is optional; without one the user carries no session principal.
		if (session != null) {
			user.setSessionInfo(new SessionPrincipal(session.getValue()));
		}
		
		if (user == null) {
			throw new FxException("E-DA0019");
		}
		
		GetRemoteObjectRequestType.RemoteResourceType remoteResType 
			= request.getRemoteResource();
		String resRealm = remoteResType.getRealm();
		String resName = remoteResType.getName();
		String resType = remoteResType.getType().trim();
	
		// All three resource fields must be non-null; the error detail echoes each one so the
		// caller can see which was missing.
		if (resRealm == null || resName == null || resType == null) {
			throw new FxException("E-DA0020"
					, " Resource Realm:" + resRealm + " Name:" + resName
					+ " Type:" + resType);
		}
		
		logger.debug("User:" + user);
		logger.debug("Resource: Type:" + resType 
					+ " Realm:" + resRealm
					+ " Name:" + resName);

		// The response objects are filled step by step below; row and col are reused, replaced by
		// a new element for each row and each column.
		GetRemoteObjectResponse remoteResponse 				= null;
		GetRemoteObjectResponseType.SelectResponseType selectResponse 
															= null;
		GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType meta 
															= null;
		GetRemoteObjectResponseType.SelectResponseType.RType row 	
															= null;
		GetRemoteObjectResponseType.SelectResponseType.RType.CType col	
															= null;
		try {
			// A new ObjectFactory is made for each element created; JAXB creation failures are
			// rethrown unchecked, not as FxException.
			remoteResponse = new ObjectFactory().createGetRemoteObjectResponse();
			remoteResponse.setSqlType(type);
			selectResponse = new ObjectFactory().createGetRemoteObjectResponseTypeSelectResponseType();
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		String dataSourcePoolName = null;
		Connection conn = null;
		DBPoolConfiguration dbConfig = SystemConfig.getDBPoolConfiguration();
		try {
			// The pool name comes from the DB pool configuration: for a DAO named "Orders" the key
			// is DataSource.Orders, and a missing key becomes E-DA0022.
			dataSourcePoolName 		=  dbConfig.getAsString("DataSource." + daoName);
		} catch (MissingResourceException e) {
			throw new FxException("E-DA0022", "key:DataSource." + daoName);
		}
		logger.debug("DataSource Pool Name:" + dataSourcePoolName);
						
		// From here the connection is held; each SQLException path below returns it to the pool
		// before throwing.
		conn = DBConnectionManager.getConnection(dataSourcePoolName);
		if(conn == null) {
			logger.info("Null DB connection for DataSource Pool Name:" + dataSourcePoolName);
			throw new FxException("E-GL1002", "Null DB Connection. Pool:" + dataSourcePoolName);
		}
		
		PreparedStatement ps 			= null;
		ResultSet rs 					= null;
		ResultSetMetaData rsMeta 		= null;
		
		StringBuffer sql = new StringBuffer();
		// Lines are joined with no separator, so each line must carry its own spacing: "SELECT a"
		// and "FROM t" join as "SELECT aFROM t".
		while (sqlLines.hasNext()) {
			sql.append((String) sqlLines.next());
		}
		logger.debug(sql.toString());
		
		try 
		{
			ps = conn.prepareStatement(sql.toString());
			
			int pos 					= 0;
			String dataType 			= null;
			String val 					= null;
			// Each parameter binds at its own 1-based position with a JDBC type derived from its
			// data type name through DBColumn.convertToSQLType; list order does not matter, and a
			// repeated position replaces the earlier binding.
			while (parms.hasNext()) {
				SQLParameterType parm 	= (SQLParameterType)parms.next();
				pos 					= parm.getPosition();
				dataType 				= parm.getDataType();
				val 					= parm.getValue();
				logger.debug("Pos:" + pos
						+ " dataType:" + dataType
						+ " Val:" + val);
				ps.setObject(pos
					, val
					, DBColumn.convertToSQLType(dataType));
			}
			
			rs 		= ps.executeQuery();
			rsMeta 	= rs.getMetaData();
			// Column metadata is captured once, before rows are read, so it is returned even when
			// the query matches nothing.
			meta 	= setResultSetMeta(rsMeta);
			
		} catch (SQLException e) {
			logger.fatal("Error in SQL Stream 1=" + sql);
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			throw new FxException(e, e.getMessage(), e.getMessage());
		}
		
		List rows 				= selectResponse.getR();
		List cols 				= null;
		
		int rowCount 	= 0;
		try {
			while (true) {
				if (!rs.next()) {
					break;
				}
				
				try {
					row = new ObjectFactory().createGetRemoteObjectResponseTypeSelectResponseTypeRType();
					cols = row.getC();
				} catch (JAXBException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}

				// JDBC columns are 1-based, so the 0-based loop index is shifted by one for
				// getObject and getColumnType.
				for (int i = 0; i < rsMeta.getColumnCount(); i++) {
					Object o = rs.getObject(i + 1);
					logger.debug(o);
					if (o != null)
						logger.debug("<<Col:" + o.toString()); 
					try {
						col = new ObjectFactory().createGetRemoteObjectResponseTypeSelectResponseTypeRTypeCType();
					} catch (JAXBException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
					// SQL NULL is marked with isNull and carries no value; any other value is
					// serialized according to its JDBC column type through DBColumn.serialize.
					if (o == null) {
						col.setIsNull(true);
					} else {
						col.setValue(DBColumn.serialize(rsMeta.getColumnType(i + 1), o));
					}

					cols.add(col);
					
				} /* ...for */
				
				rows.add(row);
				// Rows are counted after being added, so reading stops as soon as maxRows rows are
				// collected: with maxRows 3 and ten matching rows, three rows are returned and the
				// rest are never fetched.
				if(++rowCount >= maxRows) {
					logger.debug("Max row exceeded...");
					break;
				}
				
			} /* ...while */
		} catch (SQLException e) {
			logger.fatal("Error in SQL Stream 3=" + sql);
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			throw new FxException(e, e.getMessage(), e.getMessage());
		}
		
		//Close out the result set and statement, then release the connection
		try {
			rs.close();
			ps.close();
		} catch (SQLException excp) {
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			throw new FxException(excp, excp.getMessage(), excp.getMessage());
		}
		// The connection goes back to its pool only after the result set and statement have
		// closed; a close failure frees it on the path above instead.
		DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			
		// With maxRows 100, returning 100 rows sets the flag to true and returning 99 sets it to
		// false.
		if(rowCount == maxRows) {
			/* ResultSet is considered to have more rows if 
			 * number of rows returned matched the maximum number 
			 * of rows allowed in the ResultSet 
			 */
			selectResponse.setMoreDataExists(true);
		} else {
			selectResponse.setMoreDataExists(false);
		}
		
		// NoOfObjects is the number of rows returned in this response, not the total number of
		// rows the query could match.
		selectResponse.setNoOfObjects(rowCount);
		
		selectResponse.setRemoteObjectMeta(meta);

		remoteResponse.setSelectResponse(selectResponse);
		
		return remoteResponse;
	}
	
	/**
	 * Called during an insert, update or delete execution on a remote DAO 
	 * 
	 * @param request GetRemoteObjectRequestType
	 * @return GetRemoteObjectResponse
	 * @throws FxException
	 */
	public GetRemoteObjectResponse executeUpdate(final GetRemoteObjectRequestType request) throws FxException
	{
		logger.debug("\n<<<");
		logger.debug("<<< executeUpdate: ");
		logger.debug("<<<\n");
		
		GetRemoteObjectRequestType.RemoteDataAccessInfoType remoteDAO 
			= request.getRemoteDataAccessInfo();

		String daoName 	= remoteDAO.getDaoName();
		
		GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType sqlType 
					= remoteDAO.getSQL();
		String type = sqlType.getType();
		// Every type except "select" and "proc" passes this check, so insert, update, delete and
		// any other label are all run through executeUpdate.
		if (type.equals("select") || type.equals("proc")) {
			throw new FxException("E-DA0018", "Method: update, Type:" + type);
		}
		Iterator sqlLines 		= sqlType.getSqlLine().iterator();
		Iterator parms 			= remoteDAO.getSQLParameter().iterator();
		
		UserType userType 		= request.getUser();
		
		//Construct the user object...
		final User user 		
			= new User(new UserRealm(userType.getUserRealm().getValue())
			, new UserIdentity(userType.getUserIdentity().getValue()));
		
		final SessionType session 	= userType.getSession();
		if (session != null) {
			user.setSessionInfo(new SessionPrincipal(session.getValue()));
		}
		
		if (user == null) {
			throw new FxException("E-DA0019");
		}
		
		GetRemoteObjectRequestType.RemoteResourceType remoteResType 
			= request.getRemoteResource();
		String resRealm = remoteResType.getRealm();
		String resName = remoteResType.getName();
		String resType = remoteResType.getType().trim();
	
		if (resRealm == null || resName == null || resType == null) {
			throw new FxException("E-DA0020");		
		}
		
		logger.debug("User:" + user);
		logger.debug("Resource: Type:" + resType 
					+ " Realm:" + resRealm
					+ " Name:" + resName);

		GetRemoteObjectResponse remoteResponse 				= null;
		GetRemoteObjectResponseType.IUDResponseType iudResponse 
															= null;

		try {
			remoteResponse 	= new ObjectFactory().createGetRemoteObjectResponse();
			remoteResponse.setSqlType(type);
			iudResponse = new ObjectFactory().createGetRemoteObjectResponseTypeIUDResponseType();
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		String dataSourcePoolName = null;
		Connection conn = null;
		DBPoolConfiguration dbConfig = SystemConfig.getDBPoolConfiguration();
		try {
			dataSourcePoolName 		=  dbConfig.getAsString("DataSource." + daoName);
		} catch (MissingResourceException e) {
			throw new FxException("E-DA0022", "key:DataSource." + daoName);
		}
		logger.debug("DataSource Pool Name:" + dataSourcePoolName);
						
		conn = DBConnectionManager.getConnection(dataSourcePoolName);
		if(conn == null) {
			logger.info("Null DB connection for DataSource Pool Name:" + dataSourcePoolName);
			throw new FxException("E-GL1002", "Null DB Connection. Pool:" + dataSourcePoolName);
		}
		
		PreparedStatement ps 			= null;
		
		StringBuffer sql = new StringBuffer();
		while (sqlLines.hasNext()) {
			sql.append((String) sqlLines.next());
		}
		logger.debug(sql.toString());
		
		try 
		{
			ps = conn.prepareStatement(sql.toString());
			
			int pos 					= 0;
			int javaSqlType				= 0;
			String val 					= null;
			while (parms.hasNext()) {
				SQLParameterType parm 	= (SQLParameterType)parms.next();
				pos 					= parm.getPosition();
				// Unlike executeSelect, parameters here bind with the numeric JDBC type carried in
				// the request, not one derived from the data type name.
				javaSqlType				= parm.getJavaSqlType();
				val         			= parm.getValue();
				logger.debug("Pos:" + pos
						+ " dataType:" + javaSqlType
						+ " Val:" + val);
				ps.setObject(pos, val, javaSqlType);
			}
			// The driver's affected-row count is passed back unchanged as NoOfRecords.
			int updateCount			= ps.executeUpdate();
			iudResponse.setNoOfRecords(updateCount);
		} catch (SQLException e) {
			logger.fatal("Error in SQL Stream 1=" + sql);
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			throw new FxException(e, e.getMessage(), e.getMessage());
		}
		//Close out the statement
		try {
			ps.close();
		} catch (SQLException e) {
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			throw new FxException(e, e.getMessage(), e.getMessage());
		}

		// The commit comes after the statement is closed and before the connection is released; if
		// preparing, executing or closing fails, the connection is freed without a commit.
		DBConnectionManager.commit(conn);
		
		DBConnectionManager.freeConnection(dataSourcePoolName,conn);
		
		remoteResponse.setIUDResponse(iudResponse);

		return remoteResponse;
	}


	
	/**
	 * Called during a stored procedure excecution on a remote DAO 
	 * 
	 * @param request GetRemoteObjectRequestType
	 * @return GetRemoteObjectResponse
	 * @throws FxException
	 */
	public GetRemoteObjectResponse executeCall(final GetRemoteObjectRequestType request) throws FxException
	{
		logger.debug("\n<<<");
		logger.debug("<<< executeCall: ");
		logger.debug("<<<\n");
		
		GetRemoteObjectRequestType.RemoteDataAccessInfoType remoteDAO 
			= request.getRemoteDataAccessInfo();

		String daoName 	= remoteDAO.getDaoName();
		
		GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType sqlType 
					= remoteDAO.getSQL();
		String type = sqlType.getType();
		// Only "proc" is accepted here, and rejection uses E-DA0021 rather than the E-DA0018 used
		// by the other entry points.
		if (!type.equals("proc")) {
			throw new FxException("E-DA0021", "Type:" + type);
		}
		Iterator sqlLines 		= sqlType.getSqlLine().iterator();
		Iterator parms 			= remoteDAO.getSQLParameter().iterator();
		
		UserType userType 		= request.getUser();
		
		//Construct the user object...
		final User user 		
			= new User(new UserRealm(userType.getUserRealm().getValue())
			, new UserIdentity(userType.getUserIdentity().getValue()));
		
		final SessionType session 	= userType.getSession();
		if (session != null) {
			user.setSessionInfo(new SessionPrincipal(session.getValue()));
		}
		
		if (user == null) {
			throw new FxException("E-DA0019");
		}
		
		GetRemoteObjectRequestType.RemoteResourceType remoteResType 
			= request.getRemoteResource();
		String resRealm = remoteResType.getRealm();
		String resName = remoteResType.getName();
		String resType = remoteResType.getType().trim();
	
		if (resRealm == null || resName == null || resType == null) {
			throw new FxException("E-DA0020");		
		}
		
		logger.debug("User:" + user);
		logger.debug("Resource: Type:" + resType 
					+ " Realm:" + resRealm
					+ " Name:" + resName);

		GetRemoteObjectResponse remoteResponse 									= null;
		GetRemoteObjectResponseType.ProcResponseType procResponse 				= null;
		SQLParameterType procParm												= null;
		
		try {
			remoteResponse = new ObjectFactory().createGetRemoteObjectResponse();
			remoteResponse.setSqlType(type);
			procResponse = new ObjectFactory().createGetRemoteObjectResponseTypeProcResponseType();
			// The proc response is attached at once, so the early returns below still hand back a
			// response with an empty proc section.
			remoteResponse.setProcResponse(procResponse);
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		String dataSourcePoolName = null;
		Connection conn = null;
		DBPoolConfiguration dbConfig = SystemConfig.getDBPoolConfiguration();
		try {
			dataSourcePoolName 		=  dbConfig.getAsString("DataSource." + daoName);
		} catch (MissingResourceException e) {
			throw new FxException("E-DA0022", "key:DataSource." + daoName);
		}
		logger.debug("DataSource Pool Name:" + dataSourcePoolName);
						
		conn = DBConnectionManager.getConnection(dataSourcePoolName);
		if(conn == null) {
			logger.info("Null DB connection for DataSource Pool Name:" + dataSourcePoolName);
			throw new FxException("E-GL1002", "Null DB Connection. Pool:" + dataSourcePoolName);
		}
		
		StringBuffer sql = new StringBuffer();
		while (sqlLines.hasNext()) {
			sql.append((String) sqlLines.next());
		}
		logger.debug(sql.toString());
		
		//Create PLSQLParameters object and populate it with the request parameters...
		int pos 					= 0;
		String dataType 			= null;
		int javaSqlType				= 0;
		// These values are overwritten for every parameter; the IN default only matters for the
		// declaration.
		short inOut					= SQLParameter.IN_TYPE;
		boolean nilValue			= false;
		String val 					= null;
		PLSQLParameters sqlParms	= new PLSQLParameters();
		while (parms.hasNext()) {
			SQLParameterType parm 	= (SQLParameterType)parms.next();
			pos 					= parm.getPosition();
			dataType 				= parm.getDataType();
			javaSqlType				= parm.getJavaSqlType();
			inOut					= (short)parm.getInOutType();
			nilValue				= parm.isNillValue();
			val 					= parm.getValue();
			logger.debug("Pos:" + pos
					+ " dataType:" + dataType
					+ " Val:" + val);
			// Parameters not marked IN are registered as output parameters with no value, whatever
			// value the request carried; for IN parameters the nil flag binds null in place of the
			// value.
			if(inOut == SQLParameter.IN_TYPE) {
				if(parm.isNillValue()) {
					// A javaSqlType of 0 is treated as absent, so the type is derived from the
					// data type name instead; positions are handed over as strings.
					if(javaSqlType != 0) {
						sqlParms.addInParameter(String.valueOf(pos)
                            , javaSqlType
                            , null);
					} else {
						sqlParms.addInParameter(String.valueOf(pos)
                            , DBColumn.convertToSQLType(dataType)
                            , null);
					}
				} else {
					if(javaSqlType != 0) {
						sqlParms.addInParameter(String.valueOf(pos)
                            , javaSqlType
                            , val);
					} else {
						sqlParms.addInParameter(String.valueOf(pos)
                            , DBColumn.convertToSQLType(dataType)
                            , val);
					}
				}

			} else {
				if(javaSqlType != 0) {
					sqlParms.addOutParameter(String.valueOf (pos)
                        , javaSqlType 
                        , null);
				} else {
					sqlParms.addOutParameter(String.valueOf (pos)
                        , DBColumn.convertToSQLType(dataType)
                        , null);
				}
			}
		}
		
		// The procedure runs on the held connection with the collected parameters; a null result
		// or a null parameter array ends the call early, freeing the connection without a commit.
		PLSQLParameters outParms	= PLSQLProcedure.callPLSQLProcedure(conn,sql.toString(),sqlParms);
		if(outParms == null) {
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
			return remoteResponse;
		}
		
		Parameter[] procParms	= outParms.getAllParameters();
		
		if(procParms == null) {
			DBConnectionManager.freeConnection(dataSourcePoolName,conn);
            return remoteResponse;
        }
		
		List procParmList					= procResponse.getProcParameter();
		// Returned parameters are numbered 1 to n by array order, not by the positions in the
		// request, and the data type field holds the numeric SQL type as text.
		for (int i=0;i<procParms.length;i++) {
            try {
            	procParm = new ObjectFactory().createSQLParameterType();
            	procParm.setPosition(i+1);
            	procParm.setDataType(String.valueOf(procParms[i].getSQLType()));
            	procParm.setInOutType(procParms[i].getParmType());
            	procParm.setJavaSqlType(procParms[i].getSQLType());
				// A null value sets the nil flag and leaves the value unset; any other value is
				// sent as its toString form.
				procParm.setNillValue((procParms[i].getParmValue()==null)?true:false);
				if (procParms[i].getParmValue() != null) {
					procParm.setValue(procParms[i].getParmValue().toString());
				}
				procParmList.add(procParm);
			} catch (JAXBException e) {
				e.printStackTrace();
				throw new RuntimeException(e);			
			}
		}
		
		// As in executeUpdate, the commit precedes returning the connection to its pool.
		DBConnectionManager.commit(conn);
		DBConnectionManager.freeConnection(dataSourcePoolName,conn);
		
		remoteResponse.setProcResponse(procResponse);

		return remoteResponse;
	}

	
	
	
	/**
	 * Extract all column information of a JDBC ResultSet
	 * 
	 * @param rsMeta ResultSetMetaData
	 * @return RemoteObjectMetaType
	 * @throws FxException
	 */
	private GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType setResultSetMeta(ResultSetMetaData rsMeta) throws FxException
	{
		// Builds one column entry per result column, in JDBC order 1 to n, each holding the column
		// name, the database type name and the numeric JDBC type; an SQLException while reading
		// metadata is logged and rethrown as FxException.
		GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType meta 
													= null;		
		GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType.ColumnMetaType colMeta 
													= null;
		try {
			meta = new ObjectFactory().createGetRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaType();
			colMeta = new ObjectFactory().createGetRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaType();
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);		
		}
		
		List colMetaList = meta.getColumnMeta();
		
		try {
			// The loop runs 1-based to match JDBC, unlike the 0-based column loop in
			// executeSelect.
			for(int i = 1; i <= rsMeta.getColumnCount(); i++) {
	            try {
					colMeta = 
						new ObjectFactory()
							.createGetRemoteObjectResponseTypeSelectResponseTypeRemoteObjectMetaTypeColumnMetaType();
				} catch (JAXBException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
				// Name, type name and JDBC type code come from the same index, so each entry
				// describes exactly one column.
				colMeta.setName(rsMeta.getColumnName(i));
				colMeta.setDataType(rsMeta.getColumnTypeName(i));
				colMeta.setJdbcType(rsMeta.getColumnType(i));
				colMetaList.add(colMeta);
			}			
		} catch (SQLException e) {
			logger.fatal("Error:"+e.getLocalizedMessage());
			throw new FxException(e, e.getMessage(), e.getMessage());
		}
		
		return meta;
	}
	
	//Class variables
	private static Log logger = null;


	static {
		//Initialize the logger...
		logger = LogFactory.getLog(RemoteDataAccess.class);
	}
}
