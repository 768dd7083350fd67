package com.quataren.fx.security.remote;

import java.sql.PreparedStatement;
import java.util.List;

/**
 * RemoteDBPreparedStatement encapsulates a {@code java.sql.PreparedStatement}
 * and redefines some of the behaviors of the {@code java.sql.PreparedStatement} to support the
 * authorization framework.
 *
 */
public interface RemoteDBPreparedStatement extends PreparedStatement { 
	
	/** Returns the SQL that was submitted.
	 * @return the SQL that was submitted.
	 */
	public SQL getSQL();
	
	/** Returns the list of parameters that was submitted.
	 * @return the list of parameters that was submitted.
	 */
	public List getParms();
	
	}
