package com.quataren.fx.security.login;

import java.sql.Connection;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginException;

/**
 * An implementation of this interface must be provided to use the GenericJDBCLoginModule.
 * 
 * if this interface does not have what you need, then Roll Your Own JDBCLoginModule
 * 
 */

public interface JDBCLoginConfig {

    /**
     * The DatabasePoolName of the Connection Pool that DBI should be used. This allows Specific implementations the
     * ability to do their own "getConnection" and Release Connection
     * 
     * @return name of database pool connection to be used.
     * 
     * @throws LoginException
     *             on failure
     */
	public String getDatabasePoolName() throws LoginException;
	
    /**
     * The Connection which should be used. This allows Specific implementations the ability to do their own
     * "getConnection" and Release Connection
     * 
     * @return Connection to the Database to be used.
     * 
     * @throws LoginException
     *             on failure
     */
    public Connection getConnection() throws LoginException;

    /**
     * releaseConnection to the Database. Frees Connection. This allows a way to release connections.
     * 
     * @throws LoginException
     *             on failure
     */
    public void releaseConnection(Connection con) throws LoginException;

    /**
     * Specifies the SQL string to be used when querying the database for authentication information. This affords you
     * the ability to change the expected return data to use it as you see fit i.e. determine a List of Roles for
     * instance.
     * 
     * <p>
     * 
     * @return a SQL String that will perform the Authentication Query.
     * 
     * @throws LoginException
     *             on failure
     */
    public String getAuthenticationSQL() throws LoginException;
    
    /**
     * Allows to specify whether User Realms are supported
     * @return true if User Realms are supported, false otherwise.
     * @throws LoginException
     */
    public boolean isUserRealmSupported() throws LoginException;

    /**
     * Once user's authentication Principals have been determined, this method allows for the saving of those into the
     * Subject.
     * <p>
     * Store Principals on Subject - anyone can use the initialize method to Save Specific UserPrincipals onto the
     * Subject.
     * <p>
     * Example: if (!subject.getPrincipals().contains((UserPermissions)getSpecificPrincipals(..)) {
     * ((Set)subject.getPrincipals()).add((UserPrincipal)getSpecificPrincipals(..)); }
     * 
     * @param subject
     *            your Subject object.
     * 
     * @param subjectInfoMap
     *            map of the information that has been found (realm, user id and group).
     * 
     * @throws LoginException
     *             on failure
     */
    public void storeUserPrincipals(Subject subject, Map subjectInfoMap) throws LoginException;
}
