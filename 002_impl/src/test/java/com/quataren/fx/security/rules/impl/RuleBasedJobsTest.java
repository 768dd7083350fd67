/*
 * Checks rule-based authorization end to end on the sample policy. Class setup creates the rules
 * database and writes a loader settings file that points the policy loader at that database and
 * the sample policy. It then loads the policy, starts a security server in a separate JVM and
 * points the client's server port setting at it. Tests authorize RuleBasedResource objects
 * carrying RuleMock parameters through a SecurityManager, and a refusal counts as false. One test
 * switches this JVM into server context to evaluate a remote rule directly, so the per-test
 * cleanup resets that context and cleans up all security managers.
 */
package com.quataren.fx.security.rules.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quataren.fx.security.SecurityManager;
import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.AuthorizationException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Permissions;
import java.sql.Timestamp;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rule-based jobs on the sample policy and rule rows: from the client API against a
 * security server in its own JVM, and a remote rule evaluated in the server context.
 */
public class RuleBasedJobsTest {

    private static SecurityServerProcess server = null;

    @BeforeClass
    public static void loadPolicyAndStartServer() throws Exception {
        RulesDatabase.create();
        Properties loader = new Properties();
        // The shipped loader settings are the base; only the database URL and the policy file are
        // replaced below.
        InputStream in = RuleBasedJobsTest.class.getResourceAsStream("/loader.properties");
        loader.load(in);
        in.close();
        loader.setProperty("DB.URL", RulesDatabase.URL);
        // The path is relative to the working directory, so it reaches the sample policy of the
        // sibling 001_security module.
        loader.setProperty("Policy.Admin.Data", "../001_security/src/main/resources/policy/sample-policy.xml");
        // Written under target/testdb, beside the database created just above, so the loader and
        // the tests use the same files.
        File file = new File("target/testdb/loader.properties");
        OutputStream out = new FileOutputStream(file);
        loader.store(out, "loader settings of the rule tests");
        out.close();
        SystemConfig config = SystemConfig.getConfiguration();
        // PolicyLoader finds its settings through this key, so it has to be set before load() is
        // called.
        config.setConfig("PolicyLoader.Configuration.File", file.getPath());
        new PolicyLoader().load();

        // The server starts only after the policy rows are in the shared database.
        server = SecurityServerProcess.start(RulesDatabase.URL);
        // Client calls reach the child JVM through this port.
        config.setConfig("Security.Server.Port", Integer.toString(server.getPort()));
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @After
    public void logoutAll() throws Exception {
        SecurityManagerFactory.cleanupAllSecurityManager();
        // Server context applies to the whole JVM; without this reset a later test would keep
        // evaluating rules as the server.
        SecurityContext.setServerContext(false);
    }

    private static boolean authorized(SecurityManager sm, String realm, String name, RuleMock mock) throws Exception {
        // Returns true when isAuthorized returns normally and false on AuthorizationException; any
        // other exception fails the test.
        RuleBasedResource resource = new RuleBasedResource(new NamedResource(realm, name));
        resource.addRuleMock(mock);
        try {
            sm.isAuthorized(resource);
            return true;
        } catch (AuthorizationException e) {
            return false;
        }
    }

    private static RuleMock mock(String key, Object value) throws Exception {
        RuleMock mock = new RuleMock();
        // Every parameter made here uses the "string" data type and equality, whatever the type of
        // the value passed.
        mock.addRuleParameter(key, "string", DBColumn.TYPE_EQUAL, value);
        return mock;
    }

    private static RuleMock amount(double amount) throws Exception {
        // An amount request is two parameters: currency code 840 and the amount as a number.
        RuleMock mock = mock(IRule.CURRENCY_CODE_ID, Integer.valueOf(840));
        mock.addRuleParameter(IRule.GROUP_AMOUNT_ID, "number", DBColumn.TYPE_EQUAL, Double.valueOf(amount));
        return mock;
    }

    private static RuleMock period(long fromNow, long toNow) throws Exception {
        // Offsets are in milliseconds from the current time: period(-60000, 60000) runs from one
        // minute ago to one minute ahead, so a check made now falls inside, while period(-120000,
        // -60000) ended a minute ago.
        long now = System.currentTimeMillis();
        RuleMock mock = mock("timerule.start.time", new Timestamp(now + fromNow));
        mock.addRuleParameter("timerule.end.time", "timestamp", DBColumn.TYPE_EQUAL, new Timestamp(now + toNow));
        return mock;
    }

    @Test
    public void csrRuleBasedResourcesFromTheClientApi() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("KenanFX", "arborsv", null, "arborsv");
        sm.authenticate();

        // For arborsv, segment 2 is granted and segment 5 refused, data segment 3 granted and 4
        // refused, and amount 450.0 granted while 600.0 is refused.
        assertTrue(authorized(sm, "KenanFX", "Account.AccountSegment", mock("user_id.segment_id", "arborsv.2")));
        assertFalse(authorized(sm, "KenanFX", "Account.AccountSegment", mock("user_id.segment_id", "arborsv.5")));
        assertTrue(authorized(sm, "KenanFX", "Account.DataSegment", mock("segment_id", "3")));
        assertFalse(authorized(sm, "KenanFX", "Account.DataSegment", mock("segment_id", "4")));
        assertTrue(authorized(sm, "KenanFX", "Adjustment.Amount", amount(450.0)));
        assertFalse(authorized(sm, "KenanFX", "Adjustment.Amount", amount(600.0)));
        assertTrue(authorized(sm, "CustomerCenter", "Account.AccountSegment", period(-60000, 60000)));
        assertFalse(authorized(sm, "CustomerCenter", "Account.AccountSegment", period(-120000, -60000)));

        // The user's segments for this resource come back in order: two entries, segment 2 marked
        // as the default and then segment 3.
        RuleObject[] segments = sm.getResourceParameters("KenanFX", "Account.AccountSegment");
        assertEquals(2, segments.length);
        assertEquals("2", segments[0].getValue(IRule.ACCOUNT_SEGMENT).getValue());
        assertTrue(segments[0].isDefault());
        assertEquals("3", segments[1].getValue(IRule.ACCOUNT_SEGMENT).getValue());
    }

    private static RuleMock accounts(User user, long start, long end) throws Exception {
        // The user credential carries the User object itself, and the start and end accounts use
        // GE and LE to describe the requested account range.
        RuleMock mock = mock(IRule.USER_CREDENTIAL.getKey(), user);
        mock.addRuleParameter("segmentrule.start.account", "number", DBColumn.TYPE_GE, Long.valueOf(start));
        mock.addRuleParameter("segmentrule.end.account", "number", DBColumn.TYPE_LE, Long.valueOf(end));
        return mock;
    }

    @Test
    public void remoteRuleIsRefusedInTheClientAndEvaluatedInTheServer() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("KenanFX", "supervisor", null, "supervisor");
        sm.authenticate();
        User supervisor = sm.getContextUser();
        // In the client JVM the remote rule refuses even the range that the server context grants
        // below.
        assertFalse(authorized(sm, "CelCom", "Account.SegmentRange", accounts(supervisor, 10, 20)));

        // the server builds the role's permissions as for getPolicyByRoles, and checks there
        SecurityContext.setServerContext(true);
        PolicyDAO dao = ServerPolicy.getPolicyDataAdapter();
        // Clearing first drops access parameters left by earlier calls, so only the Supervisor
        // role credential applies when the permissions are built.
        dao.clearRuleAccessParameters();
        dao.addRuleAccessParameter(new RuleObject(IRule.ROLE_CREDENTIAL, new RuleValue("Supervisor")));
        Roles roles = new Roles();
        roles.add(new Role("Supervisor"));
        // The permissions checked are those of the first entry returned for the role set.
        Permissions perms = PolicyCacheManager.getPermissions(roles)[0].getPermissions();
        // The user carried in the mock holds the Supervisor role, matching the access parameter
        // set above.
        User user = new User(new UserRealm("KenanFX"), new UserIdentity("supervisor"));
        user.grantRoles(roles);
        // Accounts 10 to 20 are implied for Supervisor, while 900 to 1200 are not.
        assertTrue(perms.implies(permission(accounts(user, 10, 20))));
        assertFalse(perms.implies(permission(accounts(user, 900, 1200))));
    }

    private static RuleBasedPermission permission(RuleMock mock) {
        // The requested side of the check: a permission for CelCom Account.SegmentRange that
        // carries the mock's parameters.
        RuleBasedResource resource = new RuleBasedResource(new NamedResource("CelCom", "Account.SegmentRange"));
        resource.addRuleMock(mock);
        return new RuleBasedPermission(resource);
    }
}
