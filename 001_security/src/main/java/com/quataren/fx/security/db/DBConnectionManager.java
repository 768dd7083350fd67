/*
 * Hands out database connections from named pools. Each pool is created on its first request and
 * kept in a static map for the life of the process. A pool keeps a free list and a count of
 * checked-out connections. When the count is at the limit and nothing is free, getConnection
 * blocks for up to 30 seconds. Otherwise it reuses a free connection that passes a validity check,
 * or opens a new one. Callers must hand each connection back through freeConnection with the same
 * pool name, or the count never goes down.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.configuration.DBPoolConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.MissingResourceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Named pools of database connections. A pool is defined in the system
 * settings by <code>DBPool.&lt;pool&gt;.Driver</code>, <code>.URL</code>,
 * <code>.User</code>, <code>.Password</code> and <code>.MaxConnections</code>.
 * Connections are handed out with auto-commit off; a caller returns them with
 * {@link #freeConnection(String, Connection)}.
 */
public class DBConnectionManager {

    /** How long a caller waits for a connection of a full pool, in milliseconds. */
    private static final long WAIT_MILLIS = 30000;

    /** How long a free connection may take to answer that its session is alive, in seconds. */
    private static final int VALID_SECONDS = 5;

    /**
     * Maps a pool name to its Pool; it is read and written only inside the synchronized getPool.
     */
    private static HashMap pools = new HashMap();

    private static Log logger = LogFactory.getLog(DBConnectionManager.class);

    private DBConnectionManager() {
    }

    /**
     * Gets a connection of the named pool, waiting for one when all are in use.
     * @return the connection, null if none was freed in time
     */
    public static Connection getConnection(String poolName) throws FxException {
        // Can return null after waiting WAIT_MILLIS or after an interrupt, so callers must check
        // the result before using it.
        return getPool(poolName).getConnection();
    }

    /**
     * Gives a connection back to the named pool.
     */
    public static void freeConnection(String poolName, Connection conn) throws FxException {
        // A null connection is ignored, so it does not lower the pool's checked-out count.
        if (conn != null) {
            getPool(poolName).freeConnection(conn);
        }
    }

    /**
     * Commits the work done on a connection.
     */
    public static void commit(Connection conn) throws FxException {
        // Pool connections have auto-commit off, so their changes are made permanent only by this
        // call.
        try {
            conn.commit();
        } catch (SQLException e) {
            throw new FxException(e, "E-GL1002", "Commit:");
        }
    }

    /**
     * Gets the next value of a database sequence.
     */
    public static long getNextSequence(Connection conn, String sequenceName) throws FxException {
        // Builds a sequence read such as select SEQ_A.nextval from dual for the name SEQ_A.
        String sql = "select " + sequenceName + ".nextval from dual";
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            if (!rs.next()) {
                throw new FxException("E-GL1002", "No value: " + sql);
            }
            return rs.getLong(1);
        } catch (SQLException e) {
            throw new FxException(e, "E-GL1002", "SQL: " + sql + " ");
        } finally {
            // A failure to close only logs a warning, so it never replaces the value returned or
            // the exception already thrown.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
            } catch (SQLException e) {
                logger.warn("<<< Can not close the statement: " + sql);
            }
        }
    }

    /**
     * Synchronized so that two first requests for the same name create only one Pool. A
     * constructor that throws leaves nothing stored, so the next call tries again.
     */
    private static synchronized Pool getPool(String poolName) throws FxException {
        Pool pool = (Pool) pools.get(poolName);
        if (pool == null) {
            pool = new Pool(poolName, SystemConfig.getDBPoolConfiguration());
            pools.put(poolName, pool);
        }
        return pool;
    }

    /** The connections of one pool. */
    private static class Pool {
        private String name;
        private String url;
        private String user;
        private String password;
        private int maxConnections;
        /**
         * Idle connections are taken from the front and put back at the end, so the one idle
         * longest is reused first.
         */
        private LinkedList free = new LinkedList();
        /**
         * Counts connections handed out and not yet freed. getConnection waits while this count is
         * at maxConnections and no connection is free.
         */
        private int checkedOut = 0;

        Pool(String name, DBPoolConfiguration config) throws FxException {
            this.name = name;
            // For pool Main the keys read are DBPool.Main.Driver, DBPool.Main.URL, and so on.
            String prefix = "DBPool." + name + ".";
            String driver = null;
            try {
                driver = config.getAsString(prefix + "Driver");
                url = config.getAsString(prefix + "URL");
                user = config.getAsString(prefix + "User");
                password = config.getAsString(prefix + "Password");
                maxConnections = config.getAsInteger(prefix + "MaxConnections");
            } catch (MissingResourceException e) {
                throw new FxException("E-GL0011", "Pool:" + name + " " + e.getMessage());
            }
            try {
                // Loads the driver class by name so that DriverManager can find it before the
                // first connection is opened.
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new FxException("E-GL0039", driver + ", " + e.getMessage());
            }
            logger.info("<<< Connection pool " + name + ": " + url + " " + user + " max " + maxConnections);
        }

        synchronized Connection getConnection() throws FxException {
            // The deadline is fixed once, so repeated wake-ups do not stretch the 30-second wait.
            long giveUp = System.currentTimeMillis() + WAIT_MILLIS;
            // A loop rather than an if, because notifyAll wakes every waiter and another thread
            // may take the freed connection first.
            while (free.isEmpty() && checkedOut >= maxConnections) {
                long left = giveUp - System.currentTimeMillis();
                if (left <= 0) {
                    logger.warn("<<< No free connection in pool " + name + " (" + checkedOut + " in use)");
                    return null;
                }
                try {
                    // Releases the pool lock while waiting, so freeConnection can run and notify.
                    wait(left);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller and gives up with null.
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            Connection conn = null;
            // Dead free connections are dropped, not closed, until a live one is found. With two
            // dead connections ahead of one live one, three are removed and the live one is
            // returned.
            while (conn == null && !free.isEmpty()) {
                conn = (Connection) free.removeFirst();
                try {
                    if (!conn.isValid(VALID_SECONDS)) {
                        conn = null;
                    }
                } catch (SQLException e) {
                    conn = null;
                }
            }
            if (conn == null) {
                // Reached when the pool is below its limit with nothing free, or when every free
                // connection failed the check.
                conn = newConnection();
            }
            // Counted only after a connection is obtained, so a failing newConnection leaves the
            // count unchanged.
            checkedOut++;
            return conn;
        }

        synchronized void freeConnection(Connection conn) {
            free.addLast(conn);
            checkedOut--;
            // Wakes every thread waiting in getConnection; each one checks its loop condition
            // again.
            notifyAll();
        }

        private Connection newConnection() throws FxException {
            Connection conn = null;
            try {
                conn = DriverManager.getConnection(url, user, password);
            } catch (SQLException e) {
                logger.fatal("<<< Can not connect pool " + name + ": " + url + " " + e.getMessage());
                throw new FxException("E-GL0012", url + "\n" + user + "\n" + e.getMessage());
            }
            try {
                // Every pool connection starts with auto-commit off, so callers make their changes
                // permanent through commit(Connection).
                conn.setAutoCommit(false);
            } catch (SQLException e) {
                throw new FxException("E-GL0040", e.getMessage());
            }
            return conn;
        }
    }
}
