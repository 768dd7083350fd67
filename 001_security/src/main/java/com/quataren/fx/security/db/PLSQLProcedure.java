/*
 * Installs and calls a database stored procedure over a JDBC Connection given by the caller, which
 * this class uses but never closes. installPLSQLProcedure executes the stored creation SQL once.
 * callPLSQLProcedure builds a JDBC call escape with one placeholder per parameter, binds IN values
 * and registers OUT types by list position, runs it, and copies OUT results into a copy of the
 * parameters that it returns. SQL failures are logged and rethrown as FxException.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.util.FxException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PLSQLProcedure {
  private Connection conn = null;
  private String procName = "";
  private String storedProcSql = "";
  private static Log logger = LogFactory.getLog(PLSQLProcedure.class);
  
  /**
   * Constructor
   * @param conn database connection
   * @param procName name of the Stored Procedure
   * @param storedProcSql SQL for creating the Store Procedure
   * @throws FxException
   */
  public PLSQLProcedure(final Connection conn, final String procName, final String storedProcSql) throws FxException {
    // Only the connection and the name are required; storedProcSql may be null because only
    // installPLSQLProcedure needs it.
    if(conn == null) {
      String msgText = "Null Connection";
      logger.fatal(msgText);
      throw new FxException("E-DAxxxx", msgText);
    }
    if(procName == null) {
      String msgText = "Null Procedure Name";
      logger.fatal(msgText);
      throw new FxException("E-DAxxxx", msgText);
    }

    this.conn = conn;
    this.procName = procName;
    this.storedProcSql = storedProcSql;
  }
  
  /**
   * Call-only form: with no creation SQL, installPLSQLProcedure on this instance always throws
   * E-DA2206.
   */
  public PLSQLProcedure(final Connection conn, final String procName) throws FxException { 
    this(conn, procName, null);
  }
  
  public void installPLSQLProcedure() throws FxException {
    // Null or empty creation SQL is rejected before any statement is prepared.
    if(storedProcSql == null || storedProcSql.equals("")) {
      String msgText = "Stored Proc SQL=" + storedProcSql;
      logger.fatal(msgText);
      throw new FxException("E-DA2206", msgText);
    }
    
    CallableStatement cs = null;
    ResultSet rs = null;
    int rowsUpdated = 0;
    
    // Create stored procedure
    try {
      // The creation SQL runs as one whole statement through executeUpdate, and its row count is
      // not inspected.
      cs = conn.prepareCall(storedProcSql);
      rowsUpdated = cs.executeUpdate();
    } catch(SQLException e) {
        // error 942 is ignored
        if(e.getErrorCode() != 942) {
            // Any vendor error code other than 942 closes the statement and aborts; code 942 is
            // swallowed and control falls through to the normal close below.
            try { 
              cs.close();
            } catch(SQLException excp) {
                // ignore: not logging stack trace
            }
            logger.fatal("Error in SQL Stream 1="+storedProcSql);
            logger.fatal("Error Code 1="+e.getErrorCode());
            logger.fatal("Error Text 1="+e.getMessage());
            throw new FxException(e, e.getMessage(), e.getMessage());
          }
    }
    
    // Reached on success or after the tolerated 942 error; a failure to close is fatal here,
    // unlike in the error paths above where close errors are ignored.
    try { cs.close(); }
    catch(SQLException excp) {
      logger.fatal(excp.getMessage());
      throw new FxException(excp, excp.getMessage(), excp.getMessage());
    }
  } // end installPLSQLProcedure

  
  public PLSQLParameters callPLSQLProcedure(PLSQLParameters parms) throws FxException {
    PLSQLParameters inputParmClone = null;
    if(parms==null) {
      inputParmClone = new PLSQLParameters();
      logger.debug("Null Parameters passed to Stored Proc");
    }
    else 
    {
      // Working copy of the caller's parameters; a null argument becomes an empty set, so the call
      // still runs with no placeholders.
      inputParmClone = parms.getNewInstance();
      if(inputParmClone.getParmCount()==0) {
        logger.debug("Empty Parameters passed to Stored Proc");
      }
    }
    
    // outParms is a second copy that receives OUT values and is returned. Because Object.clone is
    // shallow, both copies share the caller's Parameter objects, so results written here also
    // appear through the caller's object.
    PLSQLParameters outParms = inputParmClone.getNewInstance();
    CallableStatement cstmt = null;
    ResultSet rs = null;
    int rowsUpdated = 0;
    
    String appSQL = "";
    
    // call store proc
    try {
      // Builds JDBC call escape syntax with one ? per parameter; for procName P and two parameters
      // the text is "{call P ( ?, ? ) }" apart from line breaks, and with no parameters the
      // parentheses are left out.
      appSQL = "{call " + procName + "\n";
    	if(inputParmClone.getParmCount()>0) appSQL += "       (\n";
    	for(int i=0; i<inputParmClone.getParmCount();i++) {
      	if(i==0)
      	  appSQL += "         ?\n ";
      	else
            appSQL += "       , ?\n ";
      }
      if(inputParmClone.getParmCount()>0) appSQL += "            )\n";
      appSQL += " }\n";

      // Parameters are bound after prepareCall and before execution; setProcParms is skipped when
      // there are none because getAllParameters would return null.
      cstmt = conn.prepareCall(appSQL);
      
      // set input parameters and register output parameters
      if(inputParmClone.getParmCount()>0) setProcParms(cstmt, inputParmClone);
      logger.debug("**** PL/SQL ****\n"+appSQL);

      // Runs the call; the returned update count is not used.
      rowsUpdated = cstmt.executeUpdate();
    } catch(SQLException e) {
        try { 
          cstmt.close();
        } catch(SQLException excp) {
            // ignore: not logging stack trace
        }
        String msgText = "Class=" + PLSQLProcedure.class + " : " + e.getMessage();
        logger.fatal(msgText);
        throw new FxException(e, e.getMessage(), msgText);
    }
    
    // OUT values can only be read after execution and before the statement is closed, which is why
    // this step sits between them.
    try {
      // set output parameters
      if(inputParmClone.getOutParmCount()>0) 
        setProcOutValue(cstmt, inputParmClone, outParms);
    } catch(SQLException e) {
        try { 
          cstmt.close();
        } catch(SQLException excp) {
            // ignore: not logging stack trace
        }
        String msgText = "Class= " + PLSQLProcedure.class + " : " + e.getMessage();
        logger.fatal(msgText);
        throw new FxException(e.getMessage(), msgText);
    }
    
    // release resources
    try { 
      cstmt.close();
    } catch(SQLException e) {
      String msgText = "Class=" + PLSQLProcedure.class + " : " + e.getMessage();
      logger.fatal(msgText);
      throw new FxException(e.getMessage(), msgText);
    }
    
    return outParms;
  } // end callPLSQLProcedure
  
  /**
   * One-shot helper: wraps the connection and name in a call-only instance and runs the call with
   * the given parameters.
   */
  public static PLSQLParameters callPLSQLProcedure(Connection conn, String procName, PLSQLParameters parms) throws FxException {
    PLSQLProcedure plSqlBlock = new PLSQLProcedure(conn, procName, null);
    
    return plSqlBlock.callPLSQLProcedure(parms);
  }

  /**
   * Set input parameters for the Stored Proc Cal 
   * @param cstmt CallableStatment
   * @param sqlParms parameter values
   * @throws SQLException on error
   */
  private void setProcParms(CallableStatement cstmt, PLSQLParameters sqlParms) 
	   throws SQLException {

    // Not null here, since the caller invokes this only when the count is positive. Position i
    // maps to placeholder i+1, matching the ? order built in callPLSQLProcedure; IN values are
    // bound with their SQL type and scale, and OUT entries are only registered.
    Parameter[] parms = sqlParms.getAllParameters();
    logger.debug("parms Length="+parms.length);
    for(int i=0; i< parms.length; i++) {
      logger.debug("parms in/out="+parms[i].isInputParm());
      if(parms[i].isInputParm() == true) {
        cstmt.setObject(i+1, parms[i].getParmValue(), parms[i].getSQLType(), parms[i].getParmScale());
      } else {
        cstmt.registerOutParameter(i+1, parms[i].getSQLType());
      }
    }
  }
    
  /**
   * Store all out parameters from the Stored Proc
   * @param cstmt CallableStatment
   * @param parm input parameter
   * @param outParm out parameter
   * @throws SQLException on error
   */
  private void setProcOutValue(CallableStatement cstmt, PLSQLParameters parm, PLSQLParameters outParm) 
	   throws SQLException {
    Parameter[] allParms = parm.getAllParameters();
    outParm.getAllParameters();

    // Index i runs across IN and OUT entries alike, so OUT placeholder i+1 is stored at list index
    // i in outParm, the same slot it holds in the input list.
    for(int i=0; i< allParms.length; i++) {
      logger.debug("<<< Parm Index="+i);
      if(allParms[i].isOutputParm() == true) {
        logger.debug("<<< Out Parm Index="+i);
        outParm.setOutParmValue(i, cstmt.getObject(i+1) );
      }
    }
  }
}
