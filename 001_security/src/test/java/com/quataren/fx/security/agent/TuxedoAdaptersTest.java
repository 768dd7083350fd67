/*
 * Runs the same client jobs through two Tuxedo transport adapters, chosen by the
 * Security.Client.Transport.Adapter setting, against a SecurityServer started on a free port with
 * the client test policy. The class setup also writes the server's host and port into a properties
 * file and names it in the system property CONFIG_FILE_PROPERTY; restoreSettings clears that
 * property and puts back the adapter setting. Each test selects its adapter before creating a
 * manager.
 */
package com.quataren.fx.security.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.quataren.fx.security.SecurityManager;
import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.server.SecurityServer;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.util.Properties;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client jobs over the Tuxedo adapters (their stand-ins in stubs/) against a security
 * server started here, on the client test policy (realm Office).
 */
public class TuxedoAdaptersTest {

    private static final String TRANSPORT = "Security.Client.Transport.Adapter";

    /**
     * The adapter setting found before this class ran, given back in restoreSettings.
     */
    private static String transport = null;

    @BeforeClass
    public static void startServer() throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        transport = config.getAsString(TRANSPORT);
        TestDatabase.create();
        TestDatabase.useLoaderSettings("src/test/resources/policy/client-policy.xml");
        new PolicyLoader().load();
        ServerSocket socket = new ServerSocket(0);
        String port = Integer.toString(socket.getLocalPort());
        socket.close();
        config.setConfig("Security.Server.Port", port);
        new SecurityServer(config);

        // the framework stand-in reads the server's address from the settings file itself
        Properties settings = new Properties();
        settings.setProperty("Security.Server.Host", config.getAsString("Security.Server.Host"));
        settings.setProperty("Security.Server.Port", port);
        File file = new File("target/testdb/tuxedo-client.properties");
        OutputStream out = new FileOutputStream(file);
        settings.store(out, "where the framework stand-in finds the test server");
        out.close();
        // The property is set only after the file is written and closed, so whatever reads it
        // finds the complete host and port.
        System.setProperty(SystemConfig.CONFIG_FILE_PROPERTY, file.getPath());
    }

    @AfterClass
    public static void restoreSettings() {
        System.clearProperty(SystemConfig.CONFIG_FILE_PROPERTY);
        SystemConfig.getConfiguration().setConfig(TRANSPORT, transport);
    }

    @After
    public void logoutAll() throws Exception {
        SecurityManagerFactory.cleanupAllSecurityManager();
    }

    private static SecurityManager login(Class adapter, String userID, String password) throws Exception {
        // The adapter's class name is set before createSecurityManager, so the new manager is
        // built with this adapter.
        SystemConfig.getConfiguration().setConfig(TRANSPORT, adapter.getName());
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", userID, null, password);
        sm.authenticate();
        return sm;
    }

    /**
     * clerk must pass FrontDesk locally and remotely and fail Wizard.NewHire both ways; both
     * refusals are caught first so each check runs, and the server's code E-AZ0040 must survive
     * the adapter.
     */
    private static void jobs(Class adapter) throws Exception {
        SecurityManager sm = login(adapter, "clerk", "clerk");
        Resource frontDesk = new NamedResource("Office", "FrontDesk");
        Resource wizard = new NamedResource("Office", "Wizard.NewHire");
        sm.isAuthorized(frontDesk);
        sm.isAuthorizedRemote(frontDesk);
        AuthorizationException local = null;
        AuthorizationException remote = null;
        try { sm.isAuthorized(wizard); } catch (AuthorizationException e) { local = e; }
        try { sm.isAuthorizedRemote(wizard); } catch (AuthorizationException e) { remote = e; }
        assertNotNull("a resource of another role authorized locally", local);
        assertNotNull("the server authorized a resource of another role", remote);
        assertEquals("E-AZ0040", remote.getErrorCode());
    }

    @Test
    public void jobsOverTuxedoATMIAdapter() throws Exception {
        jobs(TuxedoATMIAdapter.class);
    }

    @Test
    public void jobsOverTuxedoAdapter() throws Exception {
        jobs(TuxedoAdapter.class);
    }

    @Test
    public void serverFaultOverTuxedoATMIAdapter() throws Exception {
        try {
            // A wrong password must come back through the ATMI adapter as AuthenticationException
            // carrying the server's code E-AN0002.
            login(TuxedoATMIAdapter.class, "boss", "wrong");
            fail("a wrong password logged in");
        } catch (AuthenticationException e) {
            assertEquals("E-AN0002", e.getErrorCode());
        }
    }
}
