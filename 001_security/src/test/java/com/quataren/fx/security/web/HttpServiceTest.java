/*
 * Runs the client security API over HTTP against a Jetty server started in this JVM on a free
 * port. The client test policy is loaded into the test database beforehand. Class setup builds the
 * database, loads the policy and clears the policy cache, then starts the web app. It then points
 * the client transport adapter and server port settings at HttpAdapter and Jetty's real port,
 * keeping the old values so class teardown can put them back. After each test all security
 * managers are cleaned up, so no session carries over into the next test.
 */
package com.quataren.fx.security.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.quataren.fx.security.SecurityManager;
import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.agent.HttpAdapter;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client API over HTTP: HttpAdapter to SecuritySericeServlet, deployed from
 * src/main/webapp (its web.xml) in a Jetty container started here, on the client
 * test policy (realm Office) in the test database.
 */
public class HttpServiceTest {

    private static final String POLICY = "src/test/resources/policy/client-policy.xml";
    private static final String ADAPTER_KEY = "Security.Client.Transport.Adapter";
    private static final String PORT_KEY = "Security.Server.Port";

    private static Server container = null;
    private static String adapter = null;
    private static String port = null;

    @BeforeClass
    public static void startContainer() throws Exception {
        TestDatabase.create();
        TestDatabase.useLoaderSettings(POLICY);
        new PolicyLoader().load();
        // Clearing after the load keeps policy cached earlier in this JVM from being used instead
        // of the rows just loaded.
        PolicyCacheManager.clear();

        // Port 0 lets Jetty bind any free port; the actual number is read back from the first
        // connector once the server has started.
        container = new Server(0);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // With parent loader priority the web app takes classes from the test class path first, so
        // the servlet sees the same classes as the test.
        webapp.setParentLoaderPriority(true);
        container.setHandler(webapp);
        container.start();

        SystemConfig config = SystemConfig.getConfiguration();
        // The previous adapter and port are kept because SystemConfig is shared by every test
        // class in the JVM; stopContainer restores them.
        adapter = config.getAsString(ADAPTER_KEY);
        port = config.getAsString(PORT_KEY);
        config.setConfig(ADAPTER_KEY, HttpAdapter.class.getName());
        // This must run after container.start(), because the connector's local port is only known
        // once it is open.
        config.setConfig(PORT_KEY, Integer.toString(((ServerConnector) container.getConnectors()[0]).getLocalPort()));
    }

    @AfterClass
    public static void stopContainer() throws Exception {
        SystemConfig.getConfiguration().setConfig(ADAPTER_KEY, adapter);
        SystemConfig.getConfiguration().setConfig(PORT_KEY, port);
        container.stop();
    }

    @After
    public void cleanup() throws Exception {
        SecurityManagerFactory.cleanupAllSecurityManager();
    }

    /** The error code of the refusal, null when the resource is granted. */
    private static String refusal(SecurityManager sm, Resource resource, boolean remote) throws Exception {
        try {
            if (remote) {
                // Both calls report a refusal by throwing AuthorizationException; any other
                // exception propagates and fails the test.
                sm.isAuthorizedRemote(resource);
            } else {
                sm.isAuthorized(resource);
            }
            return null;
        } catch (AuthorizationException e) {
            return e.getErrorCode();
        }
    }

    @Test
    public void authenticateOverHttp() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager();
        sm.registerLoginCallbackHandler(new MemoryCallbackHandler("Office", "clerk", "clerk".toCharArray(), null));
        sm.authenticate();
        assertNotNull(sm.getContextUser().getSessionPrincipal());
        assertNotNull(sm.getContextUser().getRoles().findRole("Clerk"));
    }

    @Test(expected = AuthenticationException.class)
    public void wrongPasswordIsRefusedOverHttp() throws Exception {
        SecurityManagerFactory.createSecurityManager("Office", "clerk", null, "wrong").authenticate();
    }

    @Test
    public void isAuthorizedOnThePolicyFetchedOverHttp() throws Exception {
        // No authenticate() call precedes these checks; read is granted and write refused for the
        // clerk on the same attribute.
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", "clerk", null, "clerk");
        assertNull(refusal(sm, new AttributeResource("Office", "Staff", "Salary", "read"), false));
        assertNotNull(refusal(sm, new AttributeResource("Office", "Staff", "Salary", "write"), false));
    }

    @Test
    public void isAuthorizedRemoteGrantsAndRefusesOverHttp() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", "clerk", null, "clerk");
        sm.authenticate();
        assertNull(refusal(sm, new NamedResource("Office", "FrontDesk"), true));
        // A refused remote check is expected to carry exactly this error code, not just any
        // refusal.
        assertEquals("E-AZ0040", refusal(sm, new NamedResource("Office", "Wizard.NewHire"), true));
    }

    @Test
    public void httpAdapterMainConnects() throws Exception {
        // Passes if main returns without throwing; it runs with the adapter and port settings put
        // in place by startContainer.
        HttpAdapter.main(new String[0]);
    }
}
