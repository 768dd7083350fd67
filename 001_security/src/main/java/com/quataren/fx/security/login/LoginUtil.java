/*
 * Records a login in the user table. updateLastLoginDate first resolves the realm name and login
 * name to the numeric user id through getUserIdFromDB, then stamps that user's row and commits.
 * Each method takes its own connection from the "Policy" pool and hands it back before it returns
 * or throws, so the lookup and the update run on separate connections. Failures are reported as
 * FxException carrying an error code.
 */
package com.quataren.fx.security.login;

import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class will get and set the user login information
 * of the authenticated user.
 */
public final class LoginUtil {
	private static Log logger = LogFactory.getLog(LoginUtil.class);

	/**
	 * Update the last login date for the specified user.
	 */
	public static void updateLastLoginDate(String userRealm, String userID) throws FxException {
		// Need to read db and update usr_last_login
		long usrid = getUserIdFromDB(userRealm, userID);

		// Open DB Connection
		Connection conn = null;
		try {
			// The connection is taken only after the lookup, so an unknown user (E-AN0024) fails
			// before this method holds any connection.
			conn = DBConnectionManager.getConnection("Policy");
		} catch(FxException e) {
			throw new FxException("E-GL0012", e.getLocalizedMessage());
		}
		
		logger.info("\n<<<");
		logger.info("<<< Updating last login date for user:"+ usrid);
		logger.info("<<<\n");

		// SQL Stream Period
		PreparedStatement ps = null;
		// Any count other than 1 is treated as failure, whether no row or several rows matched
		// usr_id, and nothing is committed.
		int count = 0; //expected to be 1, if everything ok or 0 if failure
		int parmIndex = 0;
		// Placeholders bind in this order: last-login time, modifying user, modify time, usr_id.
		// Each parmIndex++ below must follow the same order.
		StringBuffer sql = new StringBuffer();
		sql.append("update sec_fx_user               ");
		sql.append("set usr_last_login = ?                ");
		sql.append(",usr_update_count = usr_update_count + 1    ");
		sql.append(",usr_modify_user = ?             ");
		sql.append(",usr_modify_date = ?          ");
		sql.append("where usr_id = ?                 ");
		try {
			ps = conn.prepareStatement(sql.toString());

			parmIndex++;
			ps.setTimestamp(parmIndex, new Timestamp(System.currentTimeMillis()));
			
			parmIndex++;
			// The modifying user is recorded as the login name, not the numeric id.
			ps.setString(parmIndex, userID);

			parmIndex++;
			ps.setTimestamp(parmIndex, new Timestamp(System.currentTimeMillis()));

			parmIndex++;
			ps.setLong(parmIndex, usrid);

		    // debug
		    logger.info("<<< Updating last login date for User:"+ usrid + " UserID:"+userID);

			count = ps.executeUpdate();
			// On a bad count the statement is closed and the connection freed without commit. The
			// FxException thrown here is not an SQLException, so the catch below does not run.
			if (count != 1) {
				if (conn!=null) {
					try {
						ps.close();
					} catch (SQLException excp) {}
					DBConnectionManager.freeConnection("Policy", conn);
				}
				throw new FxException("E-AN0011","User:"+userID+" Update Count="+count);
			}
		} catch(SQLException e) {
			if (conn!=null) {
				try {
					if (ps != null)
						ps.close();
				} catch (SQLException excp) {}
				DBConnectionManager.freeConnection("Policy", conn);
			}
			// debug
			logger.fatal("Error in SQL Stream 1="+sql);
			throw new FxException("E-GL1002", e.getMessage());
		}

		// If closing the statement fails, the connection is freed and commit is skipped.
		try {
			// Close the Statement
			ps.close();

		} catch(SQLException excp) {
			if (conn!=null) {
				DBConnectionManager.freeConnection("Policy", conn);
			}

			throw new FxException("E-GL1002", excp.getMessage());
		}

		if (conn!=null) {
			// Commit is reached only after exactly one row was updated and the statement closed
			// cleanly.
			DBConnectionManager.commit(conn);
			DBConnectionManager.freeConnection("Policy", conn);
		}
	} // updateLastLoginDate()

	
	/** This method will take a user's username and realm and return
	 *  the user id from the database.
	 */
	private static long getUserIdFromDB(String realm, String username) throws FxException {
		boolean userFound = false;
		// The -1 start value is never returned, because a missing row throws E-AN0024 at the end.
		long userid = -1;
		
		// Open DB Connection
		Connection conn = DBConnectionManager.getConnection("Policy");
		if (conn == null)
			throw new FxException("Check Connection to Authentication Source");

		logger.info("\n<<<");
		logger.info("<<< Getting user id from DB");
		logger.info("<<<\n");

		// SQL Stream Period
		PreparedStatement ps = null;
		ResultSet rs = null;
		int parmIndex = 0;
		StringBuffer sql = new StringBuffer();
		sql.append("select usr_id                    ");
		sql.append("from sec_fx_user                     ");
		sql.append(",sec_user_realm              ");
		// The user row is tied to its realm through usr_ur_id, so the same login name can exist in
		// different realms.
		sql.append("where usr_ur_id = ur_id            ");
		sql.append("and ur_name = ?                  ");
		sql.append("and usr_user_id = ?            ");
		try {
			ps = conn.prepareStatement(sql.toString());

			parmIndex++;
			ps.setString(parmIndex, realm);
			
			parmIndex++;
			ps.setString(parmIndex, username);

		    // debug
		    logger.info("<<< Login Policy for: UserRealm:" + realm + " UserID:" + username);

			rs = ps.executeQuery();
		} catch(SQLException e) {
			if (conn!=null) {
				try {
					if (rs != null)
						rs.close();
					if (ps != null)
						ps.close();
				} catch (SQLException excp) {}
				DBConnectionManager.freeConnection("Policy", conn);
			}
			// debug
			logger.fatal("Error in SQL Stream 1="+sql);
			throw new FxException(e.getMessage());
		}

		try {
			// Only the first row is read; if several rows match, the first one returned wins.
			if (rs.next()) {
				userid = rs.getLong(1);
				userFound = true;
			}
		} catch(SQLException e) {
			e.printStackTrace();
			// debug
			logger.fatal("Error in SQL Stream 3="+sql);
			if (conn!=null) {
				try {
					rs.close();
					ps.close();
				} catch (SQLException excp) {}
				DBConnectionManager.freeConnection("Policy", conn);
			}
			throw new FxException(e.getMessage());
		}

		try {
			// Close the ResultSet and the Statement
			rs.close();
			ps.close();

		} catch(SQLException excp) {
			if (conn!=null) {
				DBConnectionManager.freeConnection("Policy", conn);
			}
			throw new FxException(excp.getMessage());
		}

		// The connection is freed before the not-found check, so the E-AN0024 path leaves no
		// connection checked out.
		if (conn!=null) {
			DBConnectionManager.freeConnection("Policy", conn);
		}

		if (!userFound) {
			throw new FxException("E-AN0024","Realm:"+realm+" UserName:"+username);
		}

		return userid;
	} // getUserIdFromDB()

}
