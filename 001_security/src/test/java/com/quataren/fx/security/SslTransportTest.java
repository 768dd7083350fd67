package com.quataren.fx.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.server.SecurityServer;
import com.quataren.fx.security.util.AuthenticationException;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client API over TCP with SSL against security servers started here with the key stores
 * the build makes in target/ssl, on the client test policy (realm Office). The clients trust
 * only the certificate of security-server.keystore (TCPIPAdapter sets the trust store JVM-wide,
 * and the JDK keeps the first default SSL context it makes); the server with the key of
 * untrusted-server.keystore, whose certificate no trust store holds, is refused.
 */
public class SslTransportTest {

    /** The settings changed here, given back to the next tests. */
    private static final String[] KEYS = {"Security.Server.Use.SSL", "Security.Server.Port",
            "SSL.Server.KeyStore.File", "SSL.Client.TrustStore.File"};
    /**
     * The settings as they stood before this class, given back in restoreSettings.
     */
    private static String[] saved = new String[KEYS.length];

    private static String untrustedPort;
    private static String trustedPort;

    @BeforeClass
    public static void startServers() throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = config.getAsString(KEYS[i]);
        }
        TestDatabase.create();
        TestDatabase.useLoaderSettings("src/test/resources/policy/client-policy.xml");
        new PolicyLoader().load();
        // Emptied so the servers answer from the policy just loaded, not from one cached by an
        // earlier test in this JVM.
        PolicyCacheManager.clear();
        config.setConfig("Security.Server.Use.SSL", "true");
        // Set before any client connects, since the first default SSL context the JDK makes is
        // kept for the whole run.
        config.setConfig("SSL.Client.TrustStore.File", "target/ssl/security-client.truststore");
        // The untrusted server starts first, so the port setting is left on the trusted one that
        // the other tests use.
        untrustedPort = startServer("target/ssl/untrusted-server.keystore");
        trustedPort = startServer("target/ssl/security-server.keystore");
    }

    /** An SSL server on a free port with the key store; the clients then connect to it. */
    private static String startServer(String keyStore) throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        ServerSocket socket = new ServerSocket(0);
        String port = Integer.toString(socket.getLocalPort());
        socket.close();
        config.setConfig("Security.Server.Port", port);
        config.setConfig("SSL.Server.KeyStore.File", keyStore);
        new SecurityServer(config);
        return port;
    }

    @AfterClass
    public static void restoreSettings() {
        for (int i = 0; i < KEYS.length; i++) {
            SystemConfig.getConfiguration().setConfig(KEYS[i], saved[i]);
        }
        // Emptied again so later test classes do not answer from this class's policy.
        PolicyCacheManager.clear();
    }

    @After
    public void logoutAll() throws Exception {
        SecurityManagerFactory.cleanupAllSecurityManager();
    }

    @Test
    public void clientJobsOverSSL() throws Exception {
        SecurityManager sm = SecurityManagerFactory.createSecurityManager("Office", "clerk", null, "clerk");
        sm.authenticate();
        sm.isAuthorized(new NamedResource("Office", "FrontDesk"));
        sm.isAuthorizedRemote(new NamedResource("Office", "FrontDesk"));
        assertEquals(1, sm.getContextUser().getRoles().size());
    }

    @Test
    public void serverNotInTheTrustStoreIsRefused() throws Exception {
        // Only this test points the clients at the untrusted server; finally gives the trusted
        // port back.
        SystemConfig.getConfiguration().setConfig("Security.Server.Port", untrustedPort);
        try {
            SecurityManagerFactory.createSecurityManager("Office", "clerk", null, "clerk").authenticate();
            fail("logged in at a server whose certificate the client does not trust");
        } catch (AuthenticationException e) {
            // the handshake fails in the first write: the request's marshalling
            assertEquals("E-GL0001", e.getErrorCode());
        } finally {
            SystemConfig.getConfiguration().setConfig("Security.Server.Port", trustedPort);
        }
    }
}
