/*
 * Starts a security server in this JVM on a test database filled with sample rows and the remote
 * policy. It then logs users in through SecurityManagerFactory and runs SQL through the
 * RemoteDBConnection each user gets for the Reports resource. The tests cover selects with
 * parameters and row caps, insert, update and delete counts, a procedure call, and refusals on the
 * client, on the server and over a row limit. Every test's managers are cleaned up afterwards, and
 * the policy cache is emptied before the server starts and again after the class ends.
 */
package com.quataren.fx.security.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quataren.fx.security.SecurityManager;
import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.PLSQLParameters;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.server.SecurityServer;
import com.quataren.fx.security.util.AuthorizationException;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.RunScript;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Remote SQL (getRemoteObject) through SecurityManager.getRemoteObjectConnection against a
 * security server started here, on the DAO BPData of the shipped settings and the sample rows
 * of db/remote-sql-data.sql in the test database (policy: realm Data).
 */
public class RemoteSQLTest {

    private static final NamedResource REPORTS = new NamedResource("Data", "Reports");

    @BeforeClass
    public static void startServer() throws Exception {
        TestDatabase.create();
        SystemConfig config = SystemConfig.getConfiguration();
        // The pool URL is switched to the test database before the script runs, so the sample rows
        // go into the database the AppData pool now points at.
        config.setConfig("DBPool.AppData.URL", TestDatabase.URL);
        RunScript.execute(TestDatabase.URL, config.getAsString("DBPool.AppData.User"), config.getAsString("DBPool.AppData.Password"),
                "src/main/resources/db/remote-sql-data.sql", StandardCharsets.UTF_8, false);
        TestDatabase.useLoaderSettings("src/test/resources/policy/remote-policy.xml");
        // The policy is loaded into the database first and the cache emptied afterwards, so the
        // server starts without entries left over from earlier tests.
        new PolicyLoader().load();
        PolicyCacheManager.clear();
        // Port 0 yields a free port, which is released before the server binds it.
        ServerSocket socket = new ServerSocket(0);
        config.setConfig("Security.Server.Port", Integer.toString(socket.getLocalPort()));
        socket.close();
        // Constructing the server starts it; no reference is kept, because the tests reach it only
        // over the port.
        new SecurityServer(config);
    }

    @AfterClass
    public static void clearPolicyCache() {
        PolicyCacheManager.clear();
    }

    @After
    public void logoutAll() throws Exception {
        // Runs after each test so that no manager authenticated in one test carries over into the
        // next.
        SecurityManagerFactory.cleanupAllSecurityManager();
    }

    private static RemoteDBConnection connect(String userID) throws Exception {
        // Each call creates and authenticates a new manager before asking for the connection to
        // the BPData DAO on Reports.
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Data", userID, null, userID);
        sm.authenticate();
        return sm.getRemoteObjectConnection(REPORTS, "BPData");
    }

    private static PreparedStatement statement(RemoteDBConnection conn, String sql, String type, String a1) throws Exception {
        PreparedStatement stmt = conn.prepareStatement(new SQL(sql, type));
        stmt.setString(1, a1);
        return stmt;
    }

    private static int count(RemoteDBConnection conn, String table, String a1) throws Exception {
        // The table name is joined into the SQL text and only a1 is bound; the result counts rows
        // rather than reading their values.
        ResultSet rs = statement(conn, "select a1 from " + table + " where a1 = ?", SQL.SQL_SELECT, a1).executeQuery();
        int rows = 0;
        while (rs.next()) {
            rows++;
        }
        return rows;
    }

    @Test
    public void selectWithParametersAndMaxRows() throws Exception {
        PreparedStatement stmt = connect("analyst").prepareStatement(
                new SQL("select * from sec_fx_tst1 where tst_status = ? order by tst_id", SQL.SQL_SELECT));
        // With status 1, the sample data has rows 1 and 3, both under the 15-row cap.
        stmt.setMaxRows(15);
        stmt.setInt(1, 1);
        ResultSet rs = stmt.executeQuery();
        assertTrue(rs.next());
        assertEquals(1L, rs.getLong(1));
        assertEquals(1.5f, rs.getFloat(2), 0.0f);
        assertEquals(10, rs.getInt(3));
        assertEquals(1000000000001L, rs.getLong(5));
        assertEquals(12.34, rs.getBigDecimal(6).doubleValue(), 0.0);
        assertEquals(java.sql.Date.valueOf("2024-01-31").toString(), rs.getDate(7).toString());
        assertEquals("first", rs.getString(8));
        assertTrue(rs.next());
        assertEquals(3, rs.getInt(1));
        // Row 3 has no text in column 8, so getString returns null and wasNull then reports it.
        assertNull(rs.getString(8));
        assertTrue(rs.wasNull());
        assertFalse(rs.next());

        // The same statement run again with a cap of 1 returns only the first row.
        stmt.setMaxRows(1);
        rs = stmt.executeQuery();
        assertTrue(rs.next());
        assertFalse(rs.next());
    }

    @Test
    public void insertUpdateDeleteCountRows() throws Exception {
        RemoteDBConnection conn = connect("analyst");
        PreparedStatement insert = conn.prepareStatement(new SQL("insert into sec_fx_tst (a1,a2) values (?,?)", SQL.SQL_INSERT));
        insert.setString(1, "Inserted");
        insert.setFloat(2, 423.1f);
        assertEquals(1, insert.executeUpdate());
        assertEquals(1, count(conn, "sec_fx_tst", "Inserted"));

        PreparedStatement update = conn.prepareStatement(new SQL("update sec_fx_tst11 set a2 = ? where a1 = ?", SQL.SQL_UPDATE));
        update.setFloat(1, 555.1f);
        update.setString(2, "Test");
        assertEquals(1, update.executeUpdate());

        assertEquals(1, statement(conn, "delete from sec_fx_tst22 where a1 = ?", SQL.SQL_DELETE, "Test").executeUpdate());
        assertEquals(0, count(conn, "sec_fx_tst22", "Test"));
    }

    @Test
    public void procedureCallWithInParameters() throws Exception {
        RemoteDBConnection conn = connect("analyst");
        // A procedure is named on its own, with no call syntax, and its parameters are set by
        // position.
        CallableStatement call = conn.prepareCall(new SQL("sec_fx_tst_prc111", SQL.SQL_PROC));
        call.setString(1, "Test123");
        call.setFloat(2, 125.4f);
        call.executeUpdate();
        assertEquals(1, count(conn, "sec_fx_tst", "Test123"));
    }

    /** The out values of a call go to a copy of the parameters: the set a caller keeps is left as it was. */
    @Test
    public void outValuesStayOffTheCallersParameters() throws Exception {
        PLSQLParameters parameters = new PLSQLParameters();
        parameters.addInParameter("1", Types.VARCHAR, "Test123");
        parameters.addOutParameter("2", Types.VARCHAR, null);
        // The out value is written on the instance that getNewInstance returns; the original's
        // second parameter must still hold null.
        parameters.getNewInstance().setOutParmValue(1, "out");
        assertNull(parameters.getAllParameters()[1].getParmValue());
    }

    @Test
    public void resourceRefusedByTheClient() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Data", "analyst", null, "analyst");
        sm.authenticate();
        try {
            // Here the refusal surfaces as an AuthorizationException when the connection is asked
            // for, not as an SQL error.
            sm.getRemoteObjectConnection(REPORTS, "OtherDAO");
            fail("connection to a DAO the user's roles do not name");
        } catch (AuthorizationException e) {
            // expected
        }
    }

    @Test
    public void resourceRefusedByTheServer() throws Exception {
        try {
            // Here the connection is granted and the refusal comes on the first query, as an
            // SQLException with state E-AZ0040.
            count(connect("clerk"), "sec_fx_tst1", "x");
            fail("the server ran SQL on a resource the user may not use");
        } catch (SQLException e) {
            assertEquals("E-AZ0040", e.getSQLState());
        }
    }

    @Test
    public void selectOverTheRowLimit() throws Exception {
        RemoteDBConnection conn = connect("analyst");
        PreparedStatement stmt = conn.prepareStatement(new SQL("select tst_id from sec_fx_tst1", SQL.SQL_SELECT));
        // Asking for 101 rows is expected to fail with state E-DA0015 before any row comes back.
        stmt.setMaxRows(101);
        try {
            stmt.executeQuery();
            fail("more rows asked than the client allows");
        } catch (SQLException e) {
            assertEquals("E-DA0015", e.getSQLState());
        }

        stmt.setMaxRows(15);
        // The server reads its limit from the shared configuration, so lowering it to 2 in this
        // JVM cuts the 15-row request down to 2 rows; the finally block sets the limit back to
        // 100.
        SystemConfig.getConfiguration().setConfig("RemoteDataAccess.Max.Result.Rows", "2");
        try {
            ResultSet rs = stmt.executeQuery();
            assertTrue(rs.next());
            assertTrue(rs.next());
            assertFalse("the server's row limit", rs.next());
        } finally {
            SystemConfig.getConfiguration().setConfig("RemoteDataAccess.Max.Result.Rows", "100");
        }
    }
}
