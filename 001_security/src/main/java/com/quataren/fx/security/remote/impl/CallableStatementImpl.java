/*
 * Runs a stored-procedure statement through a remote security service and exposes the values the
 * service sends back through the JDBC CallableStatement getters. A caller registers OUT parameters
 * by position and then calls executeUpdate. executeUpdate passes the connection and this statement
 * to the service context inherited from PreparedStatementImpl, then rebuilds parmsList from the
 * procedure parameters in the reply. The positional getters read parmsList and record the index
 * they read, which wasNull then reports on, so the order is executeUpdate, then a getter, then
 * wasNull. The remaining methods declared here each throw a SQLException built from FxException
 * code E-DA2001 with vendor code 2001.
 */
package com.quataren.fx.security.remote.impl;

import com.quataren.fx.security.marshal.service.GetRemoteObjectResponseType;
import com.quataren.fx.security.marshal.service.SQLParameterType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.SQL;
import com.quataren.fx.security.remote.SQLParameter;
import com.quataren.fx.security.util.FxException;

import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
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
import java.util.Map;
import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Only statements whose SQL type is "proc" can be built. Positional OUT registration,
 * executeUpdate() and the one-argument positional getters do work here; the positional setters
 * that this class does not declare come from PreparedStatementImpl.
 */
public class CallableStatementImpl extends  PreparedStatementImpl implements CallableStatement {

    /**
     * Holds the parameters decoded from the last executeUpdate reply, in the order the reply lists
     * them. Getters index it as position minus one, so index 1 reads element 0 and index n reaches
     * the n-th returned entry whatever position number that entry carries. Elements are
     * SQLParameter objects in a raw list.
     */
    protected ArrayList parmsList = new ArrayList();

    /**
     * -1 means no getter has found an entry yet; otherwise it is the 1-based index of the last
     * entry read, used by wasNull. executeUpdate does not reset it, so it can point past a shorter
     * later reply.
     */
    private int currentParmIndex = -1;
    
    /**
     * Protected, so instances come from this package or from subclasses. The parent constructor
     * runs first and then the SQL type is checked; a statement of type "query" would fail with
     * E-DA0001 and detail "Type:query".
     */
    protected CallableStatementImpl(RemoteDBConnection conn, SQL sql)
        throws FxException {
        super(conn, sql);
        // The comparison uses equals on the type string, so it is case-sensitive: "PROC" is
        // rejected just like any other type.
        if (!sql.getType().equals("proc")) {
            throw new FxException("E-DA0001", "Type:"+sql.getType());
        }
    }
    
    /**
     * Adds the registration to the inherited list returned by getParms, not to parmsList, so it
     * becomes part of the statement that executeUpdate sends rather than something the getters
     * read. The value is null and the fourth constructor argument is true, and
     * registerAsOutParameter then marks the direction. Registering the same index twice adds two
     * entries, since nothing checks for duplicates.
     */
    public void registerOutParameter(int parameterIndex,int sqlType) throws SQLException {
        SQLParameter parm = new SQLParameter(parameterIndex,sqlType,null,true);
        parm.registerAsOutParameter();
        getParms().add(parm);
    }  
    
    /**
     * Performs the round trip: it checks for a service context, calls the service, then rebuilds
     * parmsList from the procedure parameters in the reply. It returns 0 whatever the procedure
     * did, so results have to be read through the getters rather than through the count.
     */
    public int executeUpdate() throws SQLException {

        
        // ctx is inherited; without it there is nothing to send the request through. The call then
        // fails with E-DA0002 before any service call, and parmsList keeps its previous contents.
        if (ctx == null) {
            FxException e = new FxException("E-DA0002");
            // The FxException error code fills the SQLState slot of SQLException, and the vendor
            // code is -1. That vendor code sets these runtime failures apart from the 2001 used by
            // the rejecting methods further down.
            throw new SQLException(e.getLocalizedMessage(),
                                   e.getErrorCode(), -1);
        }
        
        
        //call the service to execute the statement
        SecurityService serviceResponse = null;
        
        try {
             // Passes this statement itself, so the service context works from the SQL and the
             // parameters held by this object and its parent, including any OUT registrations
             // added through registerOutParameter.
             serviceResponse = ctx.getRemoteObjects(conn, this);
        }
        catch (FxException e) {
            // A service failure is rethrown with the same message and code. parmsList is left
            // untouched because the clear below is never reached.
            throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), -1);
        }

        // process service response
        GetRemoteObjectResponseType remoteResponse = serviceResponse.getBody().getResponseEnvelope().getResponse().getGetRemoteObjectResponse();
        // Unwraps the reply from body through envelope and response down to the procedure
        // response. Its procedure parameters are the only part of the reply this method uses.
        GetRemoteObjectResponseType.ProcResponseType procResponse = remoteResponse.getProcResponse();
        // Cleared only once a reply is in hand, so a failed call leaves the previous results
        // readable and a successful one never mixes old entries with new ones.
        parmsList.clear();
        // Walks the raw list from getProcParameter and casts each entry to SQLParameterType. An
        // empty list leaves parmsList empty, and every later getter then fails its range check.
        Iterator procParmsIter = procResponse.getProcParameter().iterator();
        while (procParmsIter.hasNext()) {
            SQLParameterType procParm = (SQLParameterType) procParmsIter.next();

            // Position, JDBC type code, direction, text value and nil flag are taken from each
            // entry. Position and type go into the constructor, but list order, not position,
            // decides which getter index reaches the entry.
            int pos = procParm.getPosition();
            String type = procParm.getDataType();
            int javaSqlType = procParm.getJavaSqlType();
            int inOut = procParm.getInOutType();
            String val = procParm.getValue();
            boolean nilParm = procParm.isNillValue();
            // The value stays a String here; each getter converts it to int, date and so on only
            // when it is read.
            SQLParameter sqlParm = new SQLParameter(pos, javaSqlType, val, nilParm);
            // Only entries whose direction equals SQLParameter.OUT_TYPE are marked as OUT; any
            // other direction code leaves the object as the constructor built it.
            if (inOut == SQLParameter.OUT_TYPE) {
                sqlParm.registerAsOutParameter();
            }
            // Keeps the service's data type name alongside the numeric JDBC type code.
            sqlParm.setDataType(type);
            parmsList.add(sqlParm);
        }
        
        return 0;

    }

    /*
     * Wrapper methods for return values
     */

    public boolean wasNull() throws SQLException {

        // Reports on the entry read by the most recent getter. If no getter has found an entry
        // yet, currentParmIndex is still -1 and the call fails with E-DA0023.
        if (currentParmIndex == -1) {
            FxException e = new FxException("E-DA0023");
            throw new SQLException(e.getLocalizedMessage(),
                                       e.getErrorCode(), -1);
        }

        // Catches an index that is now past the end. For example, after reading index 3, a new
        // executeUpdate whose reply has 2 entries makes 3 > 2 true, which raises E-DA0024.
        if (currentParmIndex > parmsList.size()) {
            FxException e = new FxException("E-DA0024");
            throw new SQLException(e.getLocalizedMessage(),
                                       e.getErrorCode(), -1);
        }
  
        // The answer comes from isNullParm on the stored entry, that is, the object built from the
        // reply's value and nil flag.
        SQLParameter sqlParm = (SQLParameter)parmsList.get(currentParmIndex - 1);
        return sqlParm.isNullParm();

    }

    /**
     * Returns the stored value's toString. The range check uses parmsList.size(): with 3 returned
     * parameters, index 3 passes, while 4 fails with E-DA0025 and detail "Max:3 Index:4".
     */
    public String getString(int parmIndex) throws SQLException {
        
        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            // Set only after the list lookup succeeds, so a lookup that throws leaves wasNull
            // reporting on the earlier read.
            currentParmIndex = parmIndex;
            return sqlParm.getValue().toString();
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            // Uses getDetailedMessage, unlike the other throws in this class, so the Max and Index
            // detail built above travels in the SQLException message.
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Converts with Boolean.parseBoolean, which yields true only for "true" in any letter case.
     * "1", "yes" or "true " with a trailing space all give false, never an exception.
     */
    public boolean getBoolean(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return java.lang.Boolean.parseBoolean(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Parses with Integer.parseInt, so "42" gives 42. "42.0", or a number outside the int range,
     * throws NumberFormatException, which is unchecked and is not wrapped in SQLException.
     */
    public int getInt(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            // Set before parsing, so even when the parse throws, a later wasNull reports on this
            // index.
            currentParmIndex = parmIndex;
            return Integer.parseInt(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Same rules as getInt but with Long.parseLong: whole numbers only, up to the long range.
     * "9000000000" is accepted here although getInt rejects it.
     */
    public long getLong(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return java.lang.Long.parseLong(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Float.parseFloat accepts decimal and exponent text such as "1.5" or "2e3". The result has
     * float precision, so "0.1" comes back as the nearest float value.
     */
    public float getFloat(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return java.lang.Float.parseFloat(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Double.parseDouble accepts the same text forms as getFloat, with double precision.
     */
    public double getDouble(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return java.lang.Double.parseDouble(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Expects the value as a count of milliseconds since the epoch written as text, not as a
     * formatted date. "86400000" gives the date one day after the epoch, while formatted date text
     * fails in Long.parseLong.
     */
    public java.sql.Date getDate(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return new java.sql.Date(Long.parseLong(sqlParm.getValue().toString()));
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Uses the same millisecond text as getDate; "3600000" gives a Time one hour after the epoch.
     */
    public java.sql.Time getTime(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return new java.sql.Time(Long.parseLong(sqlParm.getValue().toString()));
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Uses the same millisecond text, so precision finer than a millisecond cannot arrive. "1500"
     * gives a Timestamp 1.5 seconds after the epoch, with nanos 500000000.
     */
    public java.sql.Timestamp getTimestamp(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return new java.sql.Timestamp(Long.parseLong(sqlParm.getValue().toString()));
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * Returns the stored value object without converting it; the reply delivered that value as a
     * String.
     */
    public Object getObject(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return sqlParm.getValue();
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

    /**
     * new BigDecimal(String) keeps the scale written in the text: "12.50" has scale 2 and is not
     * equal to "12.5" under equals. Text that is not a number throws NumberFormatException.
     */
    public BigDecimal getBigDecimal(int parmIndex) throws SQLException {

        if (parmIndex >=0 && parmIndex <= parmsList.size() ) {
            SQLParameter sqlParm = (SQLParameter)parmsList.get(parmIndex - 1);
            currentParmIndex = parmIndex;
            return new BigDecimal(sqlParm.getValue().toString());
        }
        else {
            FxException e = new FxException("E-DA0025", "Max:"+parmsList.size() +" Index:"+parmIndex);
            throw new SQLException(e.getDetailedMessage(),
                                       e.getErrorCode(), -1);
        }

    }

   /*
    * Unsupported calls
    */

    public void registerOutParameter(int parameterIndex, int sqlType ,int scale) throws SQLException {
        // Only the two-argument positional registration records anything; this form, which takes a
        // scale, throws E-DA2001 with vendor code 2001 and adds nothing to the parameter list.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * Throws; getInt is the nearest positional getter that reads parmsList.
     */
    public byte getByte(int parameterIndex) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * Throws in the same way as getByte.
     */
    public short getShort(int parameterIndex) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * This overload, which takes a scale, throws; only the one-argument getBigDecimal above
     * converts values.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * Throws; the reply values are kept as text, and nothing here decodes them to bytes.
     */
    public byte[] getBytes(int parameterIndex) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * Type maps are never applied; the plain getObject(int) returns the stored value.
     */
    public Object getObject(int parameterIndex,
            Map map) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }
    
    /**
     * Reading a REF value by position throws.
     */
    public Ref getRef(int parameterIndex) throws SQLException {
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
	}

    /**
     * Reading a BLOB by position throws.
     */
    public Blob getBlob(int parameterIndex) 
    throws SQLException {
        
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
	}

    /**
     * Reading a CLOB by position throws.
     */
    public Clob getClob(int parameterIndex) 
    throws SQLException {
        
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
	}

    /**
     * Reading an ARRAY by position throws.
     */
    public Array getArray(int parameterIndex) 
    throws SQLException {
        
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    /**
     * Forms that take a Calendar throw, so the millisecond value read by getDate(int) is never
     * shifted by a time zone.
     */
    public java.sql.Date getDate(int parameterIndex, Calendar cal)
    throws SQLException {

        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Time getTime(int parameterIndex, Calendar cal)
            throws SQLException {
        
        // Throws; getTime(int) is the only way to read a Time from this class.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

	}

    public Timestamp getTimestamp(int parameterIndex,
            Calendar cal) throws SQLException {
        
        // Throws; getTimestamp(int) is the only way to read a Timestamp from this class.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void registerOutParameter(int paramIndex, int sqlType,
            String typeName) throws SQLException {
        
        // Registration with a type name throws; only registration by position and JDBC type code
        // is recorded.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void registerOutParameter(String parameterName, int sqlType)
            throws SQLException {
        
        // Registration by name throws; entries are matched only by position.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void registerOutParameter(String parameterName, int sqlType,
            int scale) throws SQLException {
        
        // Registration by name with a scale throws.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void registerOutParameter(String parameterName, int sqlType,
            String typeName) throws SQLException {
        
        // Registration by name with a type name throws.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public URL getURL(int parameterIndex) throws SQLException {
	
        // Reading a URL by position throws.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
	}

    public void setURL(String parameterName, URL val) throws SQLException {

        // Setters by name throw E-DA2001, because this class binds parameters only by index.
        FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setNull(String parameterName, int sqlType) throws SQLException {

        // Binding null by name throws; the positional setNull with two arguments is not declared
        // here and comes from PreparedStatementImpl.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBoolean(String parameterName, boolean x)
            throws SQLException {

        // Throws before x is used, so no value is stored.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setByte(String parameterName, byte x) throws SQLException {
        // Setting a byte by name throws, as the other setters by name do.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setShort(String parameterName, short x) throws SQLException {

        // Setting a short by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setInt(String parameterName, int x) throws SQLException {
        // Setting an int by name throws; the positional setInt is inherited from the parent class.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setLong(String parameterName, long x) throws SQLException {
        
        // Setting a long by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setFloat(String parameterName, float x) throws SQLException {
        
        // Setting a float by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setDouble(String parameterName, double x) throws SQLException {

        // Setting a double by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBigDecimal(String parameterName, BigDecimal x)
            throws SQLException {
        
        // Setting a BigDecimal by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setString(String parameterName, String x) throws SQLException {
        
        // Setting a String by name throws; the positional setString is inherited.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBytes(String parameterName, byte[] x) throws SQLException {

        // Setting a byte array by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setDate(String parameterName, java.sql.Date x)
            throws SQLException {
        
        // Setting a Date by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTime(String parameterName, java.sql.Time x)
            throws SQLException {
        
        // Setting a Time by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTimestamp(String parameterName, java.sql.Timestamp x)
            throws SQLException {
        
        // Setting a Timestamp by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setAsciiStream(String parameterName, java.io.InputStream x,
            int length) throws SQLException {
        
        // Streaming ASCII input by name throws, and the stream is not read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBinaryStream(String parameterName, java.io.InputStream x,
            int length) throws SQLException {
        
        // Streaming binary input by name throws, and the stream is not read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(String parameterName, Object x, int targetSqlType,
            int scale) throws SQLException {

        // Setting an object by name with a target type and scale throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(String parameterName, Object x, int targetSqlType)
            throws SQLException {
        
        // Setting an object by name with a target type throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(String parameterName, Object x) throws SQLException {
        
        // Setting a plain object by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setCharacterStream(String parameterName, java.io.Reader reader,
            int length) throws SQLException {
        
        // Streaming character input by name throws, and the reader is not read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setDate(String parameterName, java.sql.Date x, Calendar cal)
            throws SQLException {
        
        // Setting a Date by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTime(String parameterName, java.sql.Time x, Calendar cal)
            throws SQLException {
        
        // Setting a Time by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTimestamp(String parameterName, java.sql.Timestamp x,
            Calendar cal) throws SQLException {
        
        // Setting a Timestamp by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setNull(String parameterName, int sqlType, String typeName)
            throws SQLException {
        
        // Binding a typed null by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public String getString(String parameterName) throws SQLException {

        // Reading by name throws, because parmsList is searched only by index; getString(int)
        // returns the same kind of value by position.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public boolean getBoolean(String parameterName) throws SQLException {
        
        // Reading a boolean by name throws; use getBoolean(int).
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public byte getByte(String parameterName) throws SQLException {
        
        // Reading a byte by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public short getShort(String parameterName) throws SQLException {
        
        // Reading a short by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public int getInt(String parameterName) throws SQLException {
        
        // Reading an int by name throws; getInt(int) parses the same text by position.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public long getLong(String parameterName) throws SQLException {
        
        // Reading a long by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public float getFloat(String parameterName) throws SQLException {
        
        // Reading a float by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public double getDouble(String parameterName) throws SQLException {
        
        // Reading a double by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public byte[] getBytes(String parameterName) throws SQLException {
        
        // Reading bytes by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public java.sql.Date getDate(String parameterName) throws SQLException {
        
        // Reading a Date by name throws; getDate(int) handles the millisecond text.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public java.sql.Time getTime(String parameterName) throws SQLException {
        
        // Reading a Time by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public java.sql.Timestamp getTimestamp(String parameterName)
            throws SQLException {
        
        // Reading a Timestamp by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Object getObject(String parameterName) throws SQLException {
        
        // Reading an object by name throws; getObject(int) returns the stored value.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        
        // Reading a BigDecimal by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Object getObject(String parameterName, Map map)
            throws SQLException {
        
        // Reading by name with a type map throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Ref getRef(String parameterName) throws SQLException {
        
        // Reading a REF by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Blob getBlob(String parameterName) throws SQLException {
        
        // Reading a BLOB by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Clob getClob(String parameterName) throws SQLException {
        
        // Reading a CLOB by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Array getArray(String parameterName) throws SQLException {
        
        // Reading an ARRAY by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public java.sql.Date getDate(String parameterName, Calendar cal)
            throws SQLException {
        
        // Reading a Date by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Time getTime(String parameterName, Calendar cal)
            throws SQLException {
        
        // Reading a Time by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public Timestamp getTimestamp(String parameterName, Calendar cal)
            throws SQLException {
        
        // Reading a Timestamp by name with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public URL getURL(String parameterName) throws SQLException {
        
        // Reading a URL by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public ResultSet executeQuery()
            throws SQLException {
        
        // Query execution throws, so this statement never yields a ResultSet. Among the methods
        // declared here, executeUpdate() is the only execute path that reaches the service.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        // Setting a byte array by position throws, unlike the positional setters this class leaves
        // to PreparedStatementImpl.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    public void setAsciiStream(int parameterIndex, java.io.InputStream x,
            int length) throws SQLException {
        // Streaming ASCII input by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    public void setUnicodeStream(int parameterIndex,
            java.io.InputStream x, int length) throws SQLException {
        
        // Streaming Unicode input by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBinaryStream(int parameterIndex,
            java.io.InputStream x, int length) throws SQLException {
        
        // Streaming binary input by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void clearParameters() throws SQLException {
        
        // Throws, so this method cannot empty the list that registerOutParameter adds to.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(int parameterIndex, Object x, int targetSqlType,
            int scale) throws SQLException {
        
        // Setting an object by position with a type and scale throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(int parameterIndex, Object x, int targetSqlType)
            throws SQLException {

        // Setting an object by position with a target type throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setObject(int parameterIndex, Object x) throws SQLException {
        // Setting a plain object by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    public boolean execute() throws SQLException {
        // The generic execute throws; executeUpdate() is the call that runs the procedure and
        // fills parmsList.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    public void addBatch() throws SQLException {
        // Adding to a batch throws, as does executeBatch further down.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);
    }

    public void setCharacterStream(int parameterIndex, java.io.Reader reader,
            int length) throws SQLException {
        
        // Streaming character input by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setRef(int parameterIndex, Ref x) throws SQLException {
        
        // Setting a REF by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        
        // Setting a BLOB by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setClob(int parameterIndex, Clob x) throws SQLException {
        
        // Setting a CLOB by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setArray(int parameterIndex, Array x) throws SQLException {
        
        // Setting an ARRAY by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public ResultSetMetaData getMetaData() throws SQLException {
        
        // Result-set metadata throws, which fits with this class producing no ResultSet.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setDate(int parameterIndex, java.sql.Date x, Calendar cal)
            throws SQLException {
        
        // Setting a Date by position with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTime(int parameterIndex, java.sql.Time x, Calendar cal)
            throws SQLException {
        
        // Setting a Time by position with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
            throws SQLException {
        
        // Setting a Timestamp by position with a Calendar throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setNull(int paramIndex, int sqlType, String typeName)
            throws SQLException {
        
        // Binding a typed null by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public void setURL(int parameterIndex, URL x) throws SQLException {
        
        // Setting a URL by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    public ParameterMetaData getParameterMetaData() throws SQLException {
        
        // Parameter metadata throws; after executeUpdate, the type of each parameter is held only
        // by the entries in parmsList.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(),
                               e.getErrorCode(), 
                               2001);

    }

    /********************** Statement interface methods *************************/
    public ResultSet executeQuery(String sql) throws SQLException {
        
        // Forms that take SQL text throw; the SQL is fixed by the SQL object given to the
        // constructor.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int executeUpdate(String sql) throws SQLException {
        
        // An update with SQL text throws; executeUpdate() with no arguments runs the fixed SQL.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getMaxFieldSize() throws SQLException {
        
        // The field size limit cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setMaxFieldSize(int max) throws SQLException {
        
        // The field size limit cannot be set.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getMaxRows() throws SQLException {
        
        // The row limit cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setMaxRows(int max) throws SQLException {
        
        // The row limit cannot be set.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setEscapeProcessing(boolean enable) throws SQLException {

        // Escape processing cannot be switched.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getQueryTimeout() throws SQLException {
        
        // The query timeout cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setQueryTimeout(int seconds) throws SQLException {
        
        // A timeout cannot be set, so executeUpdate runs without one from this class.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void cancel() throws SQLException {
        
        // Cancel throws, so a running executeUpdate cannot be interrupted through this object.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public SQLWarning getWarnings() throws SQLException {
        
        // Throws rather than returning null, so a caller that checks warnings after each call has
        // to catch this exception.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void clearWarnings() throws SQLException {
        
        // Clearing warnings throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setCursorName(String name) throws SQLException {
        
        // Cursor names cannot be set.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean execute(String sql) throws SQLException {
        
        // Execution with SQL text throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public ResultSet getResultSet() throws SQLException {
        
        // No ResultSet is ever returned.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getUpdateCount() throws SQLException {
        
        // Throws; the 0 from executeUpdate() is the only count this class gives.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean getMoreResults() throws SQLException {
        
        // Moving to further results throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setFetchDirection(int direction) throws SQLException {
        
        // The fetch direction cannot be set.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getFetchDirection() throws SQLException {
        
        // The fetch direction cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void setFetchSize(int rows) throws SQLException {
        
        // The fetch size cannot be set.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getFetchSize() throws SQLException {
        
        // The fetch size cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getResultSetConcurrency() throws SQLException {
        
        // Result-set concurrency cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getResultSetType() throws SQLException {
        
        // The result-set type cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void addBatch(String sql) throws SQLException {
        
        // Adding SQL text to a batch throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public void clearBatch() throws SQLException {
        
        // Clearing a batch throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int[] executeBatch() throws SQLException {
        
        // Running a batch throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public Connection getConnection() throws SQLException {
        
        // Throws even though the parent holds conn and passes it to the service; callers keep
        // their own reference to the connection.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean getMoreResults(int current) throws SQLException {
        
        // Moving to further results with a mode throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public ResultSet getGeneratedKeys() throws SQLException {
        
        // Generated keys cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int executeUpdate(String sql, int autoGeneratedKeys)
            throws SQLException {
        
        // An update with SQL text and a key flag throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int executeUpdate(String sql, int[] columnIndexes)
            throws SQLException {
        
        // An update with SQL text and column indexes throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int executeUpdate(String sql, String[] columnNames)
            throws SQLException {
        
        // An update with SQL text and column names throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean execute(String sql, int autoGeneratedKeys)
            throws SQLException {
        
        // Execution with SQL text and a key flag throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        
        // Execution with SQL text and column indexes throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public boolean execute(String sql, String[] columnNames)
            throws SQLException {
        
        // Execution with SQL text and column names throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    public int getResultSetHoldability() throws SQLException {
        
        // Holdability cannot be read.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);

    }

    /*
     * JDBC 4 and later calls: not supported
     */

    public Reader getCharacterStream(String arg0) throws SQLException {
        // Reading a character stream by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public Reader getCharacterStream(int arg0) throws SQLException {
        // Reading a character stream by position throws; getString(int) returns the same text as a
        // String.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public Reader getNCharacterStream(String arg0) throws SQLException {
        // Reading a national character stream by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public Reader getNCharacterStream(int arg0) throws SQLException {
        // Reading a national character stream by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public NClob getNClob(String arg0) throws SQLException {
        // Reading an NCLOB by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public NClob getNClob(int arg0) throws SQLException {
        // Reading an NCLOB by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public String getNString(String arg0) throws SQLException {
        // Reading a national string by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public String getNString(int arg0) throws SQLException {
        // Reading a national string by position throws; getString(int) reads the same entries.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T getObject(String arg0, Class<T> arg1) throws SQLException {
        // Typed reading by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T getObject(int arg0, Class<T> arg1) throws SQLException {
        // Typed reading by position throws; getObject(int) returns the value without conversion.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public RowId getRowId(String arg0) throws SQLException {
        // Reading a RowId by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public RowId getRowId(int arg0) throws SQLException {
        // Reading a RowId by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public SQLXML getSQLXML(String arg0) throws SQLException {
        // Reading SQLXML by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public SQLXML getSQLXML(int arg0) throws SQLException {
        // Reading SQLXML by position throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setAsciiStream(String arg0, InputStream arg1) throws SQLException {
        // Streaming ASCII input by name without a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setAsciiStream(String arg0, InputStream arg1, long arg2) throws SQLException {
        // Streaming ASCII input by name with a long length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBinaryStream(String arg0, InputStream arg1) throws SQLException {
        // Streaming binary input by name without a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBinaryStream(String arg0, InputStream arg1, long arg2) throws SQLException {
        // Streaming binary input by name with a long length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBlob(String arg0, Blob arg1) throws SQLException {
        // Setting a Blob object by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBlob(String arg0, InputStream arg1) throws SQLException {
        // Setting a BLOB from a stream by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setBlob(String arg0, InputStream arg1, long arg2) throws SQLException {
        // Setting a BLOB from a stream by name with a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setCharacterStream(String arg0, Reader arg1) throws SQLException {
        // Streaming character input by name without a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
        // Streaming character input by name with a long length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setClob(String arg0, Clob arg1) throws SQLException {
        // Setting a Clob object by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setClob(String arg0, Reader arg1) throws SQLException {
        // Setting a CLOB from a reader by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setClob(String arg0, Reader arg1, long arg2) throws SQLException {
        // Setting a CLOB from a reader by name with a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNCharacterStream(String arg0, Reader arg1) throws SQLException {
        // Streaming national character input by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
        // Streaming national character input by name with a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(String arg0, NClob arg1) throws SQLException {
        // Setting an NClob object by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(String arg0, Reader arg1) throws SQLException {
        // Setting an NCLOB from a reader by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNClob(String arg0, Reader arg1, long arg2) throws SQLException {
        // Setting an NCLOB from a reader by name with a length throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setNString(String arg0, String arg1) throws SQLException {
        // Setting a national string by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setRowId(String arg0, RowId arg1) throws SQLException {
        // Setting a RowId by name throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void setSQLXML(String arg0, SQLXML arg1) throws SQLException {
        // Setting SQLXML by name throws, the same way as every other setter by name in this class.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }
}
