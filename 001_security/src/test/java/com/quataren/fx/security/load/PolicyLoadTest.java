/*
 * Runs PolicyLoader (full load) and MultiPolicyLoader (incremental load) against the shared H2
 * test database, then checks table counts and the answers of the ServerPolicy DAO. Each loader is
 * pointed at a policy XML through TestDatabase.useLoaderSettings. Variants of the base policy are
 * made by string replacement on its text and written under target/testdb. The tests share one
 * database and never clean it, so each test that relies on the base state starts with a full load.
 * Counts and updates go through the pooled Policy connection.
 */
package com.quataren.fx.security.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quataren.fx.security.aci.AttributePermission;
import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.FxException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Enumeration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The policy loaders on the test database, and the policy DAO's answers on what they loaded.
 */
public class PolicyLoadTest {

    /**
     * The base policy that every test reloads or derives from. The checks assume it holds three
     * master resources in realm Test, one of them an attribute resource, and a user clerk with the
     * single role Clerk.
     */
    private static final String POLICY = "src/test/resources/policy/test-policy.xml";

    @BeforeClass
    public static void createDatabase() throws Exception {
        // create guards itself with a static flag, so every test class can call it while the
        // schema script still runs only once per JVM.
        TestDatabase.create();
    }

    /** MultiPolicyLoader writes its activity log into the working directory. */
    @AfterClass
    public static void removeActivityLogs() {
        // Deletes each file in the working directory whose name starts with the prefix, whichever
        // test wrote it. The return value of delete is not checked, so a file that cannot be
        // removed is skipped silently.
        File[] logs = new File(".").listFiles();
        for (int i = 0; i < logs.length; i++) {
            if (logs[i].getName().startsWith("db_load_activity_")) {
                logs[i].delete();
            }
        }
    }

    @Test
    public void fullLoadTwiceThenDAOAnswers() throws Exception {
        fullLoad(POLICY);
        // Gives clerk a login time between the two loads, so the check after the second load can
        // tell whether the reload kept the existing user row.
        execute("update sec_fx_user set usr_last_login = sysdate where usr_user_id = 'clerk'");
        fullLoad(POLICY);
        // Still three after two full loads of the same file, so a full load replaces the previous
        // policy rather than adding to it.
        assertEquals(3, count("sec_master_resource"));
        assertEquals("a reload keeps the users' login data", 1,
                count("sec_fx_user where usr_user_id = 'clerk' and usr_last_login is not null"));

        PolicyDAO dao = ServerPolicy.getPolicyDataAdapter();
        User clerk = new User(new UserRealm("Test"), new UserIdentity("clerk"));
        Roles roles = dao.getRoles(clerk);
        assertEquals(1, roles.size());
        assertNotNull(roles.findRole("Clerk"));

        // isAuthorized reports a refusal by throwing FxException, so these two calls pass only
        // when access is granted. The last argument is "Attribute" for attribute resources and
        // null for named ones.
        dao.isAuthorized(clerk, new NamedResource("Test", "Desk"), null);
        dao.isAuthorized(clerk, new AttributeResource("Test", "Staff", "Salary", "read"), "Attribute");
        // Two different refusals: an action the role was not granted on a known resource, and a
        // resource that is not in the policy at all. Each has its own error code.
        assertRefused(dao, clerk, new AttributeResource("Test", "Staff", "Salary", "write"), "E-AZ0040");
        assertRefused(dao, clerk, new NamedResource("Test", "Nowhere"), "E-AZ0042");

        AttributePermission salary = null;
        RuleBasedPermission payment = null;
        // Keeps the last permission of each of the two types found for Clerk. If a type is absent,
        // its variable stays null and the dereference below fails.
        for (Enumeration e = dao.getPermissions(new Role("Clerk")).elements(); e.hasMoreElements();) {
            Permission p = (Permission) e.nextElement();
            if (p instanceof AttributePermission) salary = (AttributePermission) p;
            if (p instanceof RuleBasedPermission) payment = (RuleBasedPermission) p;
        }
        assertEquals("read", salary.getActions());
        // The rule-based permission must carry exactly one rule, the policy's LimitRule, whose
        // parameter limit was loaded as "100".
        IRule[] rules = payment.getResource().getRules();
        assertEquals(1, rules.length);
        assertEquals("LimitRule", rules[0].getName());
        assertEquals("100", ruleValue((ILocalRule) rules[0], "limit"));

        // A null type returns all master resources of the realm (3); "Attribute" narrows them to
        // the one attribute resource.
        assertEquals(3, dao.getMasterResources("Test", null).size());
        assertEquals(1, dao.getMasterResources("Test", "Attribute").size());
    }

    @Test
    public void incrementalLoadAddsOnlyWhatIsNew() throws Exception {
        fullLoad(POLICY);
        // Adds master resource Safe with canonical name Office.Safe. It grants Safe to the ACI
        // that already names Desk by inserting a second ResourceKey right after Test.Desk. A
        // resource key is the realm, a dot, then the canonical name: "Test" + "." + "Office.Safe".
        String policy = read(POLICY)
                .replace("</SYSTEM_RESOURCES>", "<MasterResource resourceRealm=\"Test\" name=\"Safe\""
                        + " canonicalName=\"Office.Safe\" resourceTypeKey=\"Named\"/></SYSTEM_RESOURCES>")
                .replace("<ResourceKey resourceKey=\"Test.Desk\"/>",
                        "<ResourceKey resourceKey=\"Test.Desk\"/><ResourceKey resourceKey=\"Test.Office.Safe\"/>");
        String added = write("added-policy.xml", policy);
        // Baseline counts taken after the full load. The one added grant should raise the ACI
        // count by exactly one.
        int aciCount = count("sec_aci");
        int valueCount = count("sec_access_rule_parm_value");

        TestDatabase.useLoaderSettings(added);
        new MultiPolicyLoader().load();
        assertEquals(4, count("sec_master_resource"));
        assertEquals(aciCount + 1, count("sec_aci"));
        User clerk = new User(new UserRealm("Test"), new UserIdentity("clerk"));
        // Throws unless the new grant reached the DAO.
        ServerPolicy.getPolicyDataAdapter().isAuthorized(clerk, new NamedResource("Test", "Office.Safe"), null);

        // A second incremental load of the same file must add nothing. Resources, ACIs and rule
        // parameter values all keep the counts from the first incremental load.
        new MultiPolicyLoader().load();
        assertEquals(4, count("sec_master_resource"));
        assertEquals(aciCount + 1, count("sec_aci"));
        assertEquals(valueCount, count("sec_access_rule_parm_value"));
    }

    @Test
    public void policyWithUnknownResourceKeyIsNotLoaded() throws Exception {
        fullLoad(POLICY);
        // Renaming the ACI's key to Test.Drawer leaves it pointing at no master resource.
        String broken = write("broken-policy.xml",
                read(POLICY).replace("resourceKey=\"Test.Desk\"", "resourceKey=\"Test.Drawer\""));
        try {
            fullLoad(broken);
            fail("loaded a policy whose ACI names an unknown resource");
        } catch (FxException e) {
            assertEquals("E-GL0010", e.getErrorCode());
        }
        // Three resources remain and clerk can still reach Desk, so the failed load left the
        // previous full load in place.
        assertEquals("the failed load is rolled back", 3, count("sec_master_resource"));
        User clerk = new User(new UserRealm("Test"), new UserIdentity("clerk"));
        ServerPolicy.getPolicyDataAdapter().isAuthorized(clerk, new NamedResource("Test", "Desk"), null);
    }

    @Test
    public void subsystemIsLoadedInTheRealmOfItsResource() throws Exception {
        // Adds Lamp in realm Other and Safe (Office.Safe) in realm Test. Exactly one subsystem
        // Office must then exist, tied to realm Test, which is the realm of the resource whose
        // canonical name starts with Office.
        String policy = read(POLICY).replace("</SYSTEM_RESOURCES>",
                "<MasterResource resourceRealm=\"Other\" name=\"Lamp\" canonicalName=\"Lamp\" resourceTypeKey=\"Named\"/>"
                + "<MasterResource resourceRealm=\"Test\" name=\"Safe\" canonicalName=\"Office.Safe\" resourceTypeKey=\"Named\"/>"
                + "</SYSTEM_RESOURCES>");
        fullLoad(write("realms-policy.xml", policy));
        assertEquals(1, count("sec_sub_system, sec_resource_realm"
                + " where sub_rar_id = rar_id and sub_name = 'Office' and rar_name = 'Test'"));
    }

    private static void fullLoad(String policyFile) throws Exception {
        // Must run before the loader is constructed: the settings file named at that moment is the
        // one the new loader reads.
        TestDatabase.useLoaderSettings(policyFile);
        new PolicyLoader().load();
    }

    private static void assertRefused(PolicyDAO dao, User user, Resource resource, String errorCode) {
        try {
            // Uses the same type argument as the direct calls. The expected path is the throw, so
            // reaching fail means access was granted.
            dao.isAuthorized(user, resource, resource instanceof AttributeResource ? "Attribute" : null);
            fail("authorized " + resource);
        } catch (FxException e) {
            assertEquals(errorCode, e.getErrorCode());
        }
    }

    /**
     * Walks every parameter object and every key in it, and returns the value under the first key
     * whose name matches. Returns null when no key matches. The value is cast to String.
     */
    private static String ruleValue(ILocalRule rule, String key) throws FxException {
        RuleObject[] parms = rule.getRuleParameters();
        for (int i = 0; i < parms.length; i++) {
            RuleKey[] keys = parms[i].getKeys();
            for (int j = 0; j < keys.length; j++) {
                if (keys[j].getKey().equals(key)) {
                    return (String) parms[i].getValue(keys[j]).getValue();
                }
            }
        }
        return null;
    }

    private static String read(String file) throws Exception {
        return new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
    }

    private static String write(String name, String text) throws Exception {
        // Relies on target/testdb existing, which the test database files inside it ensure once
        // TestDatabase.create has run.
        File file = new File("target/testdb", name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /**
     * The argument is appended after "from", so callers can pass a join list with a where clause,
     * as the realm test does. The finally block always returns the connection to the pool; the
     * statement is closed only when the query succeeds.
     */
    private static int count(String tableAndCondition) throws Exception {
        Connection conn = DBConnectionManager.getConnection("Policy");
        try {
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("select count(*) from " + tableAndCondition);
            rs.next();
            int count = rs.getInt(1);
            stmt.close();
            return count;
        } finally {
            DBConnectionManager.freeConnection("Policy", conn);
        }
    }

    private static void execute(String sql) throws Exception {
        Connection conn = DBConnectionManager.getConnection("Policy");
        try {
            Statement stmt = conn.createStatement();
            stmt.executeUpdate(sql);
            stmt.close();
            // Commits through DBConnectionManager before the connection goes back to the pool, so
            // the update is stored before the next load reads the table.
            DBConnectionManager.commit(conn);
        } finally {
            DBConnectionManager.freeConnection("Policy", conn);
        }
    }
}
