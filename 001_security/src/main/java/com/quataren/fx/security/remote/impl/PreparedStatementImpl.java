package com.quataren.fx.security.remote.impl;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.RemoteDBPreparedStatement;
import com.quataren.fx.security.remote.SQL;
import com.quataren.fx.security.remote.SQLParameter;
import com.quataren.fx.security.util.FxException;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Implements the PreparedStatement Interface specified by the JDBC API.
 * This class was built to handle the remote communcication.
 */
public class PreparedStatementImpl implements RemoteDBPreparedStatement {

    /**
     * Row limit for a select. The default of 0 passes the range check in executeQuery, and no
     * other value is assigned here except by setMaxRows or close.
     */
    protected int maxObjects = 0;
    protected SQL sql = null;
    /**
     * Upper bound for maxObjects, checked only when executeQuery runs. It is static and not final,
     * so changing it changes the limit for every instance at once.
     */
    protected static int MAX_ROWS = 100;
    protected SecurityContext ctx = null;
    protected RemoteDBConnection conn = null;

    /**
     * Every setter appends a new entry in call order and never replaces an earlier one. Setting
     * the same index twice leaves two entries, and the list is not sorted by index.
     * clearParameters is unsupported, so only close empties it.
     */
    protected ArrayList parms = new ArrayList();

    /**
     * Constructor takes a RemoteConnection and a SQL instance for
     * execution.
     *
     * @param conn The remote connection this statement will be executed on.
     * @param sql The SQL for this PreparedStatement
     * @exception FxException if the SQL is null
     */
    protected PreparedStatementImpl( RemoteDBConnection conn, SQL sql )
        throws FxException {

        // Only the SQL is checked here. conn may be null and is passed as it is to the context on
        // execute.
        if ( sql == null )
            throw new FxException( "E-DA0003" );

        // Set conn and SQL.
        this.conn = conn;
        this.sql = sql;
    }

    /**
     * Method to set a SecurityContext for the PreparedStatement
     *
     * @param ctx The SecurityContext for this PreparedStatement
     */
    public void setSecurityContext( SecurityContext ctx ) {
        // No check on null. A missing context is reported only when a query or update runs
        // (E-DA0006), so it can be set at any point before that.
        this.ctx = ctx;
    }

    /**
     * Method to return the SecurityContext for the PreparedStatement
     *
     * @return SecurityContext The context for this PreparedStatement
     */
    public SecurityContext getSecurityContext() {
        return ctx;
    }

    /**
     * Get the maximum number of objects a PreparedStatement is allowed for a
     * select(limit).
     * @return int The maximum number off rows allowed for this PreparedStatemnt
     */
    public int getMaxRows() throws SQLException {
        // Returns the stored value as it is, even if it is outside the range that executeQuery
        // accepts.
        return maxObjects;
    }

    /**
     * Sets the maximum number of objects a PreparedStatement is allowed for
     * a select(limit). A select fails if it is negative or above MAX_ROWS.
     * @param max The maximum number off rows allowed for this
     * PreparedStatemnt
     */
    public void setMaxRows(int max) throws SQLException {
        // No validation here. For example, setMaxRows(500) is accepted and fails only on
        // executeQuery with E-DA0015 while MAX_ROWS is 100. A negative value fails the same way.
        maxObjects = max;
    }

    /**
     * Executes an SQL statement that returns a single ResultSet object. This
     * should only be called if the PreparedStatement is a select.
     * @return ResultSet Any ResultSet that was returned from the remote
     * call.
     */
    public ResultSet executeQuery() throws SQLException {

        // Check the input.
        if( sql.getType() == null ) {

            // The three-argument SQLException constructor takes (reason, SQLState, vendorCode), so
            // the FxException error code becomes the SQLState. Vendor code -1 marks validation and
            // remote failures, while 2001 marks unsupported methods.
            FxException e = new FxException( "E-DA0004" );
            throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), -1 );
        }

        // The checks run in this order: missing type, row limit, missing context, wrong type. A
        // select with a bad limit and no context therefore reports E-DA0015, not E-DA0006. A
        // non-select never reaches the limit check.
        if( sql.getType().equals("select") ) {
            // The range is inclusive: 0 through MAX_ROWS are accepted, so with MAX_ROWS at 100,
            // both 0 and 100 pass and 101 fails.
            if (( maxObjects < 0 ) || ( maxObjects > MAX_ROWS ))
            {
                FxException e = new FxException( "E-DA0015" );
                throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), -1 );
            }
        }

        // Checked before the type test, so a non-select with no context reports E-DA0006 rather
        // than E-DA0016.
        if( ctx == null ) {

            FxException e = new FxException( "E-DA0006" );
            throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), -1 );
        }

        // The comparison is exact and case-sensitive, so only the lower-case string "select"
        // passes.
        if( !sql.getType().equals("select") ) {

            FxException e = new FxException( "E-DA0016",
                new StringBuffer()
                    .append( "Type:" ).append( sql.getType() )
                .toString() );
            // The detailed message carries the "Type:" text with the rejected type, unlike the
            // localized messages used by the earlier checks.
            throw new SQLException( e.getDetailedMessage(),
                e.getErrorCode(), -1 );
        }

        // The statement itself is handed to the context, so its SQL, parameters and row limit at
        // this moment are what the call sees.
        SecurityService serviceResponse = null;
        try
        {
            // Pass this prepared statement to the context, which makes the
            // remote call and returns the reply.
            serviceResponse = ctx.getRemoteObjects( conn, this );
        }
        catch( FxException e )
        {
            // Any FxException from the remote call is rethrown with its error code as the SQLState
            // and vendor code -1. The original exception is not attached as the cause.
            throw new SQLException( e.getDetailedMessage(),
                e.getErrorCode(), -1 );
        }

        // Create our resultset to return.
        ResultSetImpl resultSet = new ResultSetImpl();

        // Get the select response from the reply.
        GetRemoteObjectResponseType remoteResponse = serviceResponse.getBody().getResponseEnvelope().getResponse().getGetRemoteObjectResponse();
        remoteResponse.getSqlType();
        GetRemoteObjectResponseType.SelectResponseType selectResponse = remoteResponse.getSelectResponse();

        // Now transform the returned data into a ResultSet.
        ResultSetMetaImpl rsMeta = new ResultSetMetaImpl();

        // Get the metadata of the reply.
        GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType remoteMeta = selectResponse.getRemoteObjectMeta();

        // Transform the metadata into the ResultSetMetaImpl.
        Iterator colMetaIter = remoteMeta.getColumnMeta().iterator();
        while( colMetaIter.hasNext() ) {

            // Gather up all the information in the ColumnMetaType
            // and pass to ResultSetMetaImpl for storage.
            GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType.ColumnMetaType colMeta = (GetRemoteObjectResponseType.SelectResponseType.RemoteObjectMetaType.ColumnMetaType)colMetaIter.next();
            // Columns are added in the order the reply lists them, so column positions in the
            // result set follow that order.
            rsMeta.addColumn( rsMeta.new Column(colMeta.getName(), colMeta.getJdbcType(), colMeta.getDataType()) );
        }

        selectResponse.getNoOfObjects();
        // Rows are copied in reply order. A reply with no rows yields an empty result set that
        // still carries the column metadata.
        Iterator rowsIter = selectResponse.getR().iterator();
        while( rowsIter.hasNext() ) {

            // Store each record's columns as ColumnValues and add the row to the result set.
            GetRemoteObjectResponseType.SelectResponseType.RType row = (GetRemoteObjectResponseType.SelectResponseType.RType)rowsIter.next();
            // Each row keeps as many values as the reply sent for it. The count is not compared
            // with the number of metadata columns.
            Iterator colIter = row.getC().iterator();
            ArrayList cols = new ArrayList();
            while( colIter.hasNext() ) {

                // Create a ColumnValue for each column in a row.
                GetRemoteObjectResponseType.SelectResponseType.RType.CType col = (GetRemoteObjectResponseType.SelectResponseType.RType.CType)colIter.next();
                // The null flag travels with the value, so a null column stays distinguishable
                // from whatever value text came with it.
                ResultSetImpl.ColumnValue colVal = resultSet.new ColumnValue( col.isIsNull(), col.getValue());

                // Add col to row
                cols.add(colVal);
            }

            resultSet.addRow( cols );
        }

        // Now set the ResultSetMeta for the new ResultSet
        resultSet.setMeta( rsMeta );
        // This runs last, after every row and the metadata are in place.
        resultSet.completeResultSet();

        // return the ResultSet.
        return resultSet;
    }

    /**
     * Execute a update SQL statement. Includes all Update operations including
     * Delete and Insert.
     * @return int The number of rows affected
     */
    public int executeUpdate() throws SQLException {

        // Check the input.
        if( sql.getType() == null ) {

            FxException e = new FxException( "E-DA0004" );
            throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), -1 );
        }

        // The context is checked before the type, so an update with no context reports E-DA0006
        // even when its type is "select".
        if( ctx == null ) {

            FxException e = new FxException( "E-DA0006" );
            throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), -1 );
        }

        // Only the exact string "select" is refused. Any other non-null type is sent as an update,
        // and no row limit applies here.
        if( sql.getType().equals("select") ) {

            FxException e = new FxException( "E-DA0017",
                new StringBuffer()
                    .append( "Type:" ).append( sql.getType() )
                .toString() );
            throw new SQLException( e.getDetailedMessage(),
                e.getErrorCode(), -1 );
        }

        int recordsChanged = 0;

        SecurityService serviceResponse = null;
        try
        {
            // Pass this prepared statement to the context, which makes the
            // remote call and returns the reply.
            serviceResponse = ctx.getRemoteObjects( conn, this );
        }
        catch( FxException e )
        {
            // Same conversion as in executeQuery: the error code becomes the SQLState and the
            // vendor code is -1.
            throw new SQLException( e.getDetailedMessage(),
                e.getErrorCode(), -1 );
        }
		
        // Now get the records changed.
        GetRemoteObjectResponseType remoteResponse = serviceResponse.getBody().getResponseEnvelope().getResponse().getGetRemoteObjectResponse();
        GetRemoteObjectResponseType.IUDResponseType iudResponse = remoteResponse.getIUDResponse();
        // The count from the reply is returned unchanged, so the initial 0 is always overwritten
        // when a reply arrives.
        recordsChanged = iudResponse.getNoOfRecords();

        // Return the number changed
        return recordsChanged;
    }


    /**
     * Sets the designated parameter to SQL NULL.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param sqlType This should be a type code defined in java.sql.Types
     */
    public void setNull( int SQLParameterIndex, int sqlType )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            sqlType, null, true );

        // This is the only setter that marks the parameter as null. The sqlType is stored without
        // checking it against java.sql.Types.
        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied boolean value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setBoolean( int SQLParameterIndex, boolean x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.BOOLEAN, new Boolean(x), false );

        // The boolean is boxed and tagged BOOLEAN. The null flag is false, as in every setter
        // except setNull.
        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied byte value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setByte( int SQLParameterIndex, byte x ) throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.BIT, new Byte(x), false );

        // The byte value is tagged with java.sql.Types.BIT.
        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied short value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setShort( int SQLParameterIndex, short x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.SMALLINT, new Short(x), false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied int value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setInt( int SQLParameterIndex, int x ) throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.INTEGER, new Integer(x), false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied long value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setLong( int SQLParameterIndex, long x ) throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.BIGINT, new Long(x), false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied float value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setFloat( int SQLParameterIndex, float x ) throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.FLOAT, new Float(x), false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied double value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setDouble( int SQLParameterIndex, double x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.DOUBLE, new Double(x), false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied java.math.BigDecimal
     * value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setBigDecimal( int SQLParameterIndex, BigDecimal x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.DECIMAL, x, false );

        // A null BigDecimal is stored with its null flag false, unlike setNull. The same holds for
        // setString, setDate, setTime and setTimestamp.
        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied String value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setString( int SQLParameterIndex, String x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.VARCHAR, x, false );

        // Strings are tagged VARCHAR whatever their length, and a null string is stored with the
        // null flag false.
        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied java.sql.Date value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setDate( int SQLParameterIndex, java.sql.Date x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.DATE, x, false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied java.sql.Time value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setTime( int SQLParameterIndex, Time x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.TIME, x, false );

        parms.add(parm);
    }

    /**
     * Sets the designated parameter to the supplied java.sql.Timestamp value.
     * @param SQLParameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     */
    public void setTimestamp( int SQLParameterIndex, Timestamp x )
        throws SQLException {

        // Create an SQLParemeter to store this info and add
        // the parameter to the parms list.
        SQLParameter parm = new SQLParameter( SQLParameterIndex,
            java.sql.Types.TIMESTAMP, x, false );

        parms.add(parm);
    }

    /**
     * Get the SQL to use for this PreparedStatement.
     * @return SQL The SQL for this PreparedStatement
     */
    public SQL getSQL() {

        // Returns null after close.
        return sql;
    }

    /**
     * This method is used internally to package the parameters into a
     * SecurityService message.
     * @return List The list of parameters for this statement.
     */
    public List getParms() {

        // Returns the live list, not a copy, so changes made by the caller change what the next
        // execute sends. After close this returns null.
        return parms;
    }

    /**
     * Closes the statement
     */
    public void close() throws SQLException {

        // Reset member vars.
        maxObjects = 0;
        // sql and parms become null, so a closed statement cannot be executed or given parameters
        // again. ctx and conn are left as they were.
        sql = null;
        parms.clear();
        // A second close reaches clear() on this null list, so close must be called at most once.
        parms = null;
    }

    /*****************************************************************************
     * NOT IMPLEMENTED INTERFACE METHODS
     *****************************************************************************/
    /**
     * Not implemented.
     * @param parameterIndex This is the ordinal position of the SQL wildcard
     *        starting at 1.
     * @param x The parameter value
     * @param length The number of bytes.
     */
    public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length)
	throws SQLException {

        // Every unsupported method throws E-DA2001 with vendor code 2001, which lets callers tell
        // it apart from the -1 used for validation and remote failures.
        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Not implemented.
     */
    public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Unsupported, so parameters cannot be reset for reuse. The only way to empty the list is
     * close, which also discards the SQL.
     */
    public void clearParameters() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * setObject in every form is unsupported, so each parameter must go through its typed setter.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
        throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setObject(int parameterIndex, Object x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Callers must choose executeQuery or executeUpdate to match the SQL type, because there is no
     * generic execute.
     */
    public boolean execute() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void addBatch() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setRef(int parameterIndex, Ref x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setClob(int parameterIndex, Clob x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setArray(int parameterIndex, Array x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Result metadata is available only from the result set that executeQuery returns.
     */
    public ResultSetMetaData getMetaData() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * The Calendar variants of setDate, setTime and setTimestamp are unsupported. Only the plain
     * forms store a parameter.
     */
    public void setDate(int parameterIndex, Date x, Calendar cal)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setTime(int parameterIndex, Time x, Calendar cal)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Only the two-argument setNull is supported.
     */
    public void setNull(int paramIndex, int sqlType, String typeName)
	throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setURL(int parameterIndex, java.net.URL x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public ParameterMetaData getParameterMetaData() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * The SQL is fixed when the statement is constructed, so the Statement methods that take an
     * SQL string all throw.
     */
    public ResultSet executeQuery(String sql) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int executeUpdate(String sql) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getMaxFieldSize() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setMaxFieldSize(int max) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setEscapeProcessing(boolean enable) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getQueryTimeout() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setQueryTimeout(int seconds) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void cancel() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public SQLWarning getWarnings() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void clearWarnings() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setCursorName(String name) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean execute(String sql) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public ResultSet getResultSet() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getUpdateCount() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean getMoreResults() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setFetchDirection(int direction) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getFetchDirection() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void setFetchSize(int rows) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getFetchSize() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getResultSetConcurrency() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getResultSetType() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void addBatch(String sql) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public void clearBatch() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int[] executeBatch() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Throws even though a connection is held in conn.
     */
    public Connection getConnection() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean getMoreResults(int current) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public ResultSet getGeneratedKeys() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int executeUpdate(String sql, String[] columnNames) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public boolean execute(String sql, String[] columnNames) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    public int getResultSetHoldability() throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /**
     * Binary values cannot be bound, because setBytes and all the stream and LOB setters are
     * unsupported.
     */
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {

        FxException e = new FxException( "E-DA2001" );
        throw new SQLException( e.getLocalizedMessage(), e.getErrorCode(), 2001 );
    }

    /*
     * JDBC 4 and later calls: not supported
     */

    public void closeOnCompletion() throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public boolean isCloseOnCompletion() throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    /**
     * Throws rather than reporting state, so callers cannot ask whether close has run.
     */
    public boolean isClosed() throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public boolean isPoolable() throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    /**
     * isWrapperFor and unwrap both throw, so callers that probe for wrapped interfaces receive an
     * SQLException rather than false.
     */
    public boolean isWrapperFor(Class<?> arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setAsciiStream(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setAsciiStream(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBinaryStream(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBinaryStream(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBlob(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBlob(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setCharacterStream(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setClob(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setClob(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNCharacterStream(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(int arg0, NClob arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNString(int arg0, String arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setPoolable(boolean arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setRowId(int arg0, RowId arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setSQLXML(int arg0, SQLXML arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T unwrap(Class<T> arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }
}
