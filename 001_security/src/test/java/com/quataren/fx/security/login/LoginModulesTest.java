/*
 * Prepares the test database for login and checks two shipped JAAS entries through LoginManager.
 * It runs the login data script, adds a realm, a login policy group and a policy user by sequence,
 * and rewrites the database URL of the shipped JAAS file. The rewritten file is installed as the
 * JVM-wide Configuration. Each test logs in with a MemoryCallbackHandler, then checks either the
 * sorted principal names or that the FxException text contains an expected phrase. removeData
 * clears the Configuration and deletes the added rows.
 */
package com.quataren.fx.security.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.util.FxException;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Principal;
import java.security.URIParameter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.security.auth.Subject;
import javax.security.auth.login.Configuration;

import org.h2.tools.RunScript;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login entries SampleTCLogin (GenericJDBCLoginModule with SampleTCLoginConfig) and
 * OracleUserLogin (OracleUserLoginModule) of the shipped JAAS configuration, through
 * LoginManager on the test database holding the shipped login data. The shipped entries
 * are used with OracleUserLogin's database URL pointing at the test database; the policy
 * user of the database user ARBORSV is added here (realm LoginTest).
 */
public class LoginModulesTest {

    @BeforeClass
    public static void createDatabase() throws Exception {
        TestDatabase.create();
        RunScript.execute(TestDatabase.URL, "sec", "sec", "src/main/resources/db/login-data.sql",
                StandardCharsets.UTF_8, false);
        // The user row reads currval of the two sequences the first two inserts advanced. These
        // statements must therefore run in this order within one session, which execute provides.
        execute("insert into sec_user_realm (ur_id, ur_name) values (ur_seq.nextval, 'LoginTest')",
                "insert into sec_login_policy_group (lpg_id, lpg_name) values (lpg_seq.nextval, 'LoginTest')",
                "insert into sec_fx_user (usr_id, usr_ur_id, usr_lpg_id, usr_user_id) "
                        + "values (usr_seq.nextval, ur_seq.currval, lpg_seq.currval, 'arborsv')");

        URI shipped = LoginModulesTest.class.getResource("/jaas.config").toURI();
        // Replaces every dbUrl attribute. IFEXISTS=TRUE makes H2 refuse to create a new empty
        // database, so a wrong path makes the login fail instead of opening an empty database.
        String jaas = new String(Files.readAllBytes(new File(shipped).toPath()), StandardCharsets.UTF_8)
                .replaceAll("dbUrl=\"[^\"]*\"", "dbUrl=\"" + TestDatabase.URL + ";IFEXISTS=TRUE\"");
        File file = new File("target/testdb/jaas.config");
        Files.write(file.toPath(), jaas.getBytes(StandardCharsets.UTF_8));
        // setConfiguration is global to the JVM, so every LoginContext made afterwards reads this
        // file until removeData resets it.
        Configuration.setConfiguration(Configuration.getInstance("JavaLoginConfig", new URIParameter(file.toURI())));
    }

    @AfterClass
    public static void removeData() throws Exception {
        Configuration.setConfiguration(null);
        // Deletes the users first, then the realm and group they point to, in reverse of the
        // inserts.
        execute("delete from sec_fx_user where usr_ur_id in (select ur_id from sec_user_realm where ur_name = 'LoginTest')",
                "delete from sec_user_realm where ur_name = 'LoginTest'",
                "delete from sec_login_policy_group where lpg_name = 'LoginTest'");
    }

    @Test
    public void sampleTCLogin() throws Exception {
        Subject subject = login("SampleTCLogin", "KenanFX", "csr2", "csr2");
        // names sorts the principal names, so this expected text does not depend on the order of
        // the principal set.
        assertEquals("[CSR, KenanFX, csr2]", names(subject));
        assertFails("SampleTCLogin", "KenanFX", "csr2", "wrong", "Not a Valid User");
        assertFails("SampleTCLogin", "KenanFX", "nobody", "csr2", "User id not found");
    }

    @Test
    public void oracleUserLogin() throws Exception {
        Subject subject = login("OracleUserLogin", "LoginTest", "arborsv", "arborsv");
        assertEquals("[LoginTest, arborsv]", names(subject));
        assertFails("OracleUserLogin", "LoginTest", "arborsv", "wrong", "Not a Valid User");
    }

    /** The database takes the owner of the schema, who is not a user of the policy. */
    @Test
    public void oracleUserLoginNeedsAPolicyUser() throws Exception {
        // The schema owner's database login is accepted, but no policy user matches it, so the
        // module fails with this code rather than a password message.
        assertFails("OracleUserLogin", "LoginTest", "sec", "sec", "E-AN0024");
    }

    private static Subject login(String application, String realm, String user, String password) throws FxException {
        LoginManager loginManager = new LoginManager(SystemConfig.getConfiguration());
        loginManager.setLoginApplicationName(application);
        loginManager.authenticate(new MemoryCallbackHandler(realm, user, password.toCharArray(), null));
        return loginManager.getSubject();
    }

    private static void assertFails(String application, String realm, String user, String password, String reason) {
        try {
            login(application, realm, user, password);
            fail(application + " let " + user + "/" + password + " in");
        } catch (FxException e) {
            // Matches a substring of the error text, so reason can be a message phrase or an error
            // code. The text is also the assertion message.
            assertTrue(e.getErrorText(), e.getErrorText().indexOf(reason) >= 0);
        }
    }

    private static String names(Subject subject) {
        // A TreeSet sorts the names and drops duplicates, which gives a stable string such as
        // "[LoginTest, arborsv]".
        Set names = new TreeSet();
        for (Iterator i = subject.getPrincipals().iterator(); i.hasNext();) {
            names.add(((Principal) i.next()).getName());
        }
        return names.toString();
    }

    private static void execute(String... sql) throws Exception {
        // Opens a plain JDBC connection as the schema owner instead of a pooled one. New JDBC
        // connections autocommit, so each statement is stored before close.
        Connection conn = DriverManager.getConnection(TestDatabase.URL, "sec", "sec");
        Statement stmt = conn.createStatement();
        for (int i = 0; i < sql.length; i++) {
            stmt.executeUpdate(sql[i]);
        }
        stmt.close();
        conn.close();
    }
}
