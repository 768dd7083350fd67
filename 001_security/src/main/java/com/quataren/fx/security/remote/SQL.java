package com.quataren.fx.security.remote;

import com.quataren.fx.security.util.FxException;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * SQL encapsulates the SQL statement and the SQL Type.
 * This allows the system to determine if the user has the permission to invoke the SQL contained in the SQL Statement
 * by the {@code AUTHORIZATION} framework.
 *
 */
public class SQL {

	/**
	 * The statement is a list of fragments. The constructor leaves exactly one, and append adds
	 * more after it without any separator.
	 */
	private Vector sqlStmt = new Vector();
	private String sqlType = null;
	static private Log logger  = LogFactory.getLog(SQL.class);
	static public final String SQL_SELECT = "select";
	static public final String SQL_INSERT = "insert";
	static public final String SQL_UPDATE = "update";
	static public final String SQL_DELETE = "delete";
	static public final String SQL_PROC = "proc";	
	static public final String SQL_DDL = "ddl";		
	
	  /**
     * Creates a SQL object with the given SQL statement and a SQL type.
     * @param sql SQL statement to be submitted.
     * @param type type of the SQL statement.
     * @throws FxException
     */
	public SQL(String sql,String type) throws FxException {
		//  check sql to see if it is not blank, not empty and not null.
		if ( (sql == null) || sql.equals(""))
			throw new FxException("E-DA0013", "Sql:" + sql);
		
		// check sql type to see if it not blank, not empty and not null.
		if ( (type == null) || type.equals("")) 
			throw new FxException("E-DA0004", "SQL Type:" + type );
			
		// check sql type to see it is one of the currently supported types:
		// select, insert, update, delete, ddl, proc
		if ( !type.equals(this.SQL_SELECT) &&
			 !type.equals(this.SQL_UPDATE) &&
			 !type.equals(this.SQL_INSERT) &&
			 !type.equals(this.SQL_DELETE) &&
			 !type.equals(this.SQL_DDL)    &&
			 !type.equals(this.SQL_PROC)) 
			{
			 // The type match is case-sensitive, so "SELECT" fails. Both lines log at fatal level
			 // before E-DA0014 is thrown.
			 logger.fatal("SQL Type:" + type);
			 logger.fatal("Valid Types are: select, insert, update, delete, ddl, proc");
			 throw new FxException("E-DA0014", "Sql type." + type);	
			}
		 this.sqlStmt.clear();
		 this.sqlStmt.add(sql);
		 this.sqlType = type;
		
		}  // end of SQL constructor
	
		
	/** Returns the submitted SQL Type
	 * @return the type of submitted SQL.
	 */
	public String getType()
	{
		return sqlType;
	}
	
	/**
	 * Sets the SQL type for the current SQL submitted.
	 * @param type of SQL object.
	 */
	public void setType(String type)
	{
		// Unlike the constructor, this accepts any value, including null or an unlisted type.
		// prepareStatement later rejects a null type with E-DA0004.
		this.sqlType = type;
	}


	public void append(String sqlLineItem)
	{
	   this.sqlStmt.add(sqlLineItem);
	   return;
	}
	
	/**
	 * Returns the live vector, not a copy, so changes made by the caller alter this object's
	 * statement.
	 */
	public Vector getSQL()
		{
		// get the SQL Statement
		return (sqlStmt);
		}


	 public void clear() {
		 this.sqlStmt.clear();
		 return;
	 }


	/**
	 * Replaces all fragments with a single one and performs none of the constructor's checks, so
	 * null or empty is accepted.
	 */
	public void setSQL(String sql)
	{ 
	 sqlStmt.clear();
	 sqlStmt.add(sql);
	}


} // end of SQL class
