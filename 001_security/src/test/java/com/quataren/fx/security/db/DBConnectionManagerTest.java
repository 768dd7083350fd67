package com.quataren.fx.security.db;

import com.quataren.fx.security.configuration.SystemConfig;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.h2.tools.Server;
import org.junit.Test;

/**
 * A pool on a database served over TCP, as AUTO_SERVER serves it to the processes that open it
 * after the first: a free connection whose session the database ended is not handed out again.
 */
public class DBConnectionManagerTest {

    private static final String POOL = "ServedOverTCP";

    @Test
    public void connectionWhoseSessionEndedIsReplaced() throws Exception {
        // Port 0 lets H2 choose a free port; -ifNotExists lets the pool create the database over
        // TCP.
        Server server = Server.createTcpServer("-tcpPort", "0", "-ifNotExists").start();
        try {
            String url = "jdbc:h2:tcp://localhost:" + server.getPort() + "/"
                    + new File("target/testdb/served").getAbsolutePath() + ";MODE=Oracle";
            SystemConfig config = SystemConfig.getConfiguration();
            config.setConfig("DBPool." + POOL + ".Driver", "org.h2.Driver");
            config.setConfig("DBPool." + POOL + ".URL", url);
            config.setConfig("DBPool." + POOL + ".User", "sec");
            config.setConfig("DBPool." + POOL + ".Password", "sec");
            // The pool is defined only through these DBPool settings under its name.
            config.setConfig("DBPool." + POOL + ".MaxConnections", "2");

            Connection conn = DBConnectionManager.getConnection(POOL);
            int ended = sessionId(conn);
            // Given back to the pool, so the next request may hand out this same connection.
            DBConnectionManager.freeConnection(POOL, conn);
            Connection admin = DriverManager.getConnection(url, "sec", "sec");
            // Ends, from a separate connection, the session of the connection now lying free in
            // the pool.
            admin.createStatement().execute("call abort_session(" + ended + ")");
            admin.close();

            // The pool must notice the ended session and hand out a working connection; on the old
            // one the query below throws.
            conn = DBConnectionManager.getConnection(POOL);
            sessionId(conn); // on the ended session: "Connection is broken"
            DBConnectionManager.freeConnection(POOL, conn);
        } finally {
            // Stopped in finally so a failing test does not leave the server running.
            server.stop();
        }
    }

    private static int sessionId(Connection conn) throws SQLException {
        ResultSet rs = conn.createStatement().executeQuery("select session_id() from dual");
        rs.next();
        return rs.getInt(1);
    }
}
