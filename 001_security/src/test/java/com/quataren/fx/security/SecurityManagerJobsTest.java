/*
 * Exercises the client SecurityManager against a SecurityServer started in this JVM on the client
 * test policy. The class setup builds the test database, loads the policy, stores a free port in
 * the shared SystemConfig and starts the server. Each test logs in through SecurityManagerFactory,
 * and the @After step cleans up all managers so no session carries over. The tests cover login,
 * local and remote authorization, override, the order of policy refreshes, search, rule-based
 * resources, the realm filter, password change and logout.
 */
package com.quataren.fx.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.server.SecurityServer;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client jobs through SecurityManager against a security server started here,
 * on the client test policy (realm Office) in the test database.
 */
public class SecurityManagerJobsTest {

    private static final String POLICY = "src/test/resources/policy/client-policy.xml";

    @BeforeClass
    public static void startServer() throws Exception {
        // The database is created and loaded from the policy file before the server starts, so the
        // Office realm exists before any login.
        TestDatabase.create();
        TestDatabase.useLoaderSettings(POLICY);
        new PolicyLoader().load();
        // Port 0 lets the operating system pick a free port; its number is stored as
        // Security.Server.Port and the socket closed so the security server can bind that port.
        ServerSocket socket = new ServerSocket(0);
        SystemConfig.getConfiguration().setConfig("Security.Server.Port", Integer.toString(socket.getLocalPort()));
        socket.close();
        // The server gets the same SystemConfig object that the clients created later are given
        // their port through.
        new SecurityServer(SystemConfig.getConfiguration());
    }

    @After
    public void logoutAll() throws Exception {
        SecurityManagerFactory.cleanupAllSecurityManager();
    }

    /**
     * The third factory argument is passed as null; authenticate runs at once, so a wrong password
     * fails inside this helper.
     */
    private static SecurityManager login(String userID, String password) throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", userID, null, password);
        sm.authenticate();
        return sm;
    }

    /**
     * Turns isAuthorized, which signals refusal only by throwing AuthorizationException, into a
     * boolean; any other exception still fails the test.
     */
    private static boolean authorized(SecurityManager sm, Resource resource) throws Exception {
        try {
            sm.isAuthorized(resource);
            return true;
        } catch (AuthorizationException e) {
            return false;
        }
    }

    @Test
    public void authenticateKeepsSessionAndRoles() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager();
        // Here the credentials reach the manager through a registered callback handler; the null
        // fourth argument means no new password.
        sm.registerLoginCallbackHandler(new MemoryCallbackHandler("Office", "clerk", "clerk".toCharArray(), null));
        sm.authenticate();
        User user = sm.getContextUser();
        // Only the part before the last '@' is compared, so a UID "clerk@Office@x" gives
        // "clerk@Office".
        assertEquals("clerk@Office", user.getUID().substring(0, user.getUID().lastIndexOf('@')));
        assertNotNull(user.getSessionPrincipal());
        assertEquals(1, user.getRoles().size());
        assertNotNull(user.getRoles().findRole("Clerk"));
    }

    @Test(expected = AuthenticationException.class)
    public void wrongPasswordIsRefused() throws Exception {
        login("boss", "wrong");
    }

    @Test
    public void isAuthorizedGrantsAndRefusesLocally() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        assertTrue(authorized(sm, new NamedResource("Office", "FrontDesk")));
        assertTrue(authorized(sm, new AttributeResource("Office", "Staff", "Salary", "read")));
        // The same attribute is granted for read but refused for write, so the action part of
        // AttributeResource counts in the check.
        assertFalse(authorized(sm, new AttributeResource("Office", "Staff", "Salary", "write")));
        assertTrue(authorized(sm, new ServiceResource("Office", "Payroll.Run")));
        // Wizard.NewHire belongs to the Manager role, as moveWizard's calls show, so clerk is
        // refused.
        assertFalse(authorized(sm, new NamedResource("Office", "Wizard.NewHire")));
    }

    @Test
    public void isAuthorizedRemoteAsksTheServer() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        // isAuthorizedRemote returns nothing: passing means not throwing, while a refusal from the
        // server arrives as AuthorizationException with code E-AZ0040.
        sm.isAuthorizedRemote(new NamedResource("Office", "FrontDesk"));
        sm.isAuthorizedRemote(new ServiceResource("Office", "Payroll.Run"));
        try {
            sm.isAuthorizedRemote(new NamedResource("Office", "Wizard.NewHire"));
            fail("the server authorized a resource of another role");
        } catch (AuthorizationException e) {
            assertEquals("E-AZ0040", e.getErrorCode());
        }
    }

    @Test
    public void managerOverridesWhatTheUserMayNot() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        SecurityManagerFactory.createSecurityManager("Office", "boss", null, "boss");
        // canOverride gets a User built from realm and identity only, after a manager for boss has
        // been created with the factory.
        User boss = new User(new UserRealm("Office"), new UserIdentity("boss"));
        sm.canOverride(boss, new AttributeResource("Office", "Staff", "Salary", "write"));
        assertEquals("boss", sm.getSecurityBroker().getOverrideContext().getUser().getName());
        try {
            // Overriding FrontDesk, which clerk may already use, is refused with E-AZ0031.
            sm.canOverride(boss, new NamedResource("Office", "FrontDesk"));
            fail("override of a resource the user may use");
        } catch (AuthorizationException e) {
            assertEquals("E-AZ0031", e.getErrorCode());
        }
    }

    @Test
    public void policyChangeIsSeenAfterServerAndClientRefresh() throws Exception {
        SecurityManager sm = login("boss", "boss");
        Resource wizard = new NamedResource("Office", "Wizard.NewHire");
        assertTrue(authorized(sm, wizard));
        // Moves the Wizard.NewHire ACI from Manager to Clerk in the database, so boss should lose
        // it once both caches are refreshed.
        moveWizard("Manager", "Clerk");
        try {
            // A client refresh alone still grants, because the server answers from its own cache;
            // a server refresh alone still grants, because the client checks its cache; only a
            // client refresh after the server one shows the refusal.
            sm.refreshClientPolicy();
            assertTrue("the server still answers from its cache", authorized(sm, wizard));
            sm.refreshServerPolicy();
            assertTrue("the client still checks its cache", authorized(sm, wizard));
            sm.refreshClientPolicy();
            assertFalse(authorized(sm, wizard));
        } finally {
            // The ACI and both caches are restored in the same server-then-client order inside
            // finally, so later tests see the loaded policy even after a failed assertion.
            moveWizard("Clerk", "Manager");
            sm.refreshServerPolicy();
            sm.refreshClientPolicy();
        }
        assertTrue(authorized(sm, wizard));
    }

    /**
     * Rewrites the sec_aci row linking Wizard.NewHire to fromRole so it links to toRole, looking
     * both role IDs up by display value; assertEquals(1) fails the test when no row or several
     * rows match.
     */
    private static void moveWizard(String fromRole, String toRole) throws Exception {
        Connection conn = DBConnectionManager.getConnection("Policy");
        Statement stmt = conn.createStatement();
        assertEquals(1, stmt.executeUpdate("update sec_aci set aci_role_id = "
                + "(select frv_role_id from sec_fx_role_values where frv_display_value = '" + toRole + "') "
                + "where aci_role_id = (select frv_role_id from sec_fx_role_values where frv_display_value = '" + fromRole + "') "
                + "and aci_res_id = (select res_id from sec_fx_resource, sec_master_resource "
                + "where res_mr_id = mr_id and mr_canonical_name = 'Wizard.NewHire')"));
        stmt.close();
        // The update is committed before the connection goes back under the name Policy, so the
        // server's next refresh can read it.
        DBConnectionManager.commit(conn);
        DBConnectionManager.freeConnection("Policy", conn);
    }

    @Test
    public void searchFindsTheMatchingMasterResources() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        // "Staff.*" matches two master resources of Office and "*" matches five, counts fixed by
        // the client policy file.
        Resources resources = sm.search("Office", "Staff.*");
        assertEquals(2, resources.size());
        assertEquals(5, sm.search("Office", "*").size());
    }

    @Test
    public void ruleBasedResourceInfoAndParameters() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        Resource info = sm.getResourceInfo("Office", "Staff.Payment");
        assertTrue(info instanceof RuleBasedResource);
        assertEquals(1, ((RuleBasedResource) info).getRules().length);
        // A name without rule-based data gives null rather than an exception.
        assertNull(sm.getResourceInfo("Office", "Staff.Bonus"));

        RuleObject[] parms = sm.getResourceParameters("Office", "Staff.Payment");
        RuleKey limit = new RuleKey("limit");
        // found makes the test fail when no parameter holds the key limit at all; the one that
        // does must carry the default value "100".
        boolean found = false;
        for (int i = 0; i < parms.length; i++) {
            if (parms[i].containsKey(limit)) {
                assertEquals("100", parms[i].getValue(limit).getValue());
                assertTrue(parms[i].isDefault());
                found = true;
            }
        }
        assertTrue(found);
    }

    @Test
    public void resourceRealmFilterTravelsWithTheUser() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        // The filter is kept on the context user's resource realm, and a remote check with it set
        // still passes.
        sm.setResourceRealmFilter("Office");
        assertEquals("Office", sm.getContextUser().getResourceRealm().getName());
        sm.isAuthorizedRemote(new NamedResource("Office", "FrontDesk"));
    }

    @Test
    public void passwordChangedAtLogin() throws Exception {
        // The manager is made with the old password, but the handler registered next supplies both
        // old and new, so authenticate changes the password during login.
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", "newcomer", null, "newcomer");
        sm.registerLoginCallbackHandler(new MemoryCallbackHandler("Office", "newcomer",
                "newcomer".toCharArray(), "fresh".toCharArray()));
        sm.authenticate();
        sm.logout();

        // From here the new password logs in and the old one must be refused; the change stays in
        // the test database for the rest of the class.
        login("newcomer", "fresh").logout();
        try {
            login("newcomer", "newcomer");
            fail("the old password still logs in");
        } catch (AuthenticationException e) {
            // expected
        }
    }

    @Test
    public void logoutAndCleanup() throws Exception {
        SecurityManager sm = login("clerk", "clerk");
        sm.logout();
        assertNull(sm.getSecurityBroker());
        assertNull(sm.getContextUser());
        // After logout and cleanup the same manager object is used again, and isAuthorized is
        // expected to log in again by itself.
        SecurityManagerFactory.cleanupSecurityManager(sm);
        assertTrue("logs in again after logout", authorized(sm, new NamedResource("Office", "FrontDesk")));
    }
}
