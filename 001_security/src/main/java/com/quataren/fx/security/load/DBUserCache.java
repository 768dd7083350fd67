/*
 * Holds one user's row values read from a database table. The constructor takes every column value
 * at once, and each getter returns its field unchanged. There are no setters, so a loaded record
 * keeps the values it was built with for as long as callers hold it.
 */
package com.quataren.fx.security.load;

import java.sql.Timestamp;

/**
 * This class encapsulates information from user table in DB
 */

public class DBUserCache {
	private String userID = null;
	private Timestamp lastLogin = null;
	private int encrypted = 0;
	private String password = null;
	private long updateCount = 0;
	private Timestamp createDate = null;
	private Timestamp modifyDate = null;
	private String modifyUser = null; 
	
	public DBUserCache (String userID, Timestamp lastLogin, int encrypted, String password, long updateCount, Timestamp createDate, Timestamp modifyDate, String modifyUser) {
		this.userID = userID;
		this.lastLogin = lastLogin;
		this.encrypted = encrypted;
		this.password = password;
		this.updateCount = updateCount;
		this.createDate = createDate;
		this.modifyDate = modifyDate;
		this.modifyUser = modifyUser;
	}
	
	public String getUserID () {
		return userID;
	}
	
	public Timestamp getLastLogin() {
		return lastLogin;
	}

	public String getPassword() {
		return password;
	}	
	
	public int getEncrypted() {
		return encrypted;
	}
	
	public long getUpdateCount() {
		return updateCount;
	}
	
	public Timestamp getCreateDate () {
		return createDate;
	}

	/**
	 * Returns the modifyDate passed to the constructor.
	 */
	public Timestamp getModiyfDate () {
		return modifyDate;
	}

	public String getModifyUser () {
		return modifyUser;
	}
	
}
