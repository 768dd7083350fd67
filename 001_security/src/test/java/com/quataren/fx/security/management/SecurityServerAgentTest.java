/*
 * Starts the management agent through its main method, then checks over plain HTTP that the HTML
 * adaptor on localhost port 8030 answers 401 to a request with no credentials or with a wrong
 * password, and 200 to the configured management user and password. The status helper retries
 * refused connections, since the adaptor may not be listening yet when the first request goes out.
 */
package com.quataren.fx.security.management;

import static org.junit.Assert.assertEquals;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.Base64;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.Test;

/**
 * The agent as the README starts it: its JMX HTML adaptor on port 8030 answers only its login.
 */
public class SecurityServerAgentTest {

    @Test
    public void htmlAdaptorAnswersOnlyItsLogin() throws Exception {
        SystemConfig config = SystemConfig.getConfiguration();
        // Port 0 gets a free port from the system; closing it before main runs leaves that port
        // free for Security.Server.Port.
        ServerSocket socket = new ServerSocket(0);
        config.setConfig("Security.Server.Port", Integer.toString(socket.getLocalPort()));
        socket.close();
        SecurityServerAgent.main(new String[0]);

        assertEquals("no login", 401, status(null));
        assertEquals("wrong password", 401, status(config.getAsString("Security.Server.Management.User") + ":wrong"));
        assertEquals(200, status(config.getAsString("Security.Server.Management.User") + ":"
                + config.getAsString("Security.Server.Management.Password")));
    }

    /** The status of the adaptor's start page, asked with the login (user:password) when not null. */
    private static int status(String login) throws Exception {
        for (int tries = 0; ; tries++) {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8030/").openConnection();
            if (login != null) {
                connection.setRequestProperty("Authorization", "Basic " + new String(Base64.encodeBase64(login.getBytes())));
            }
            try {
                return connection.getResponseCode();
            } catch (ConnectException e) {
                // This allows up to 51 tries 100 ms apart, about five seconds, before the refusal
                // is rethrown; a 401 is a response code, so it is returned at once.
                if (tries == 50) {
                    throw e;
                }
                Thread.sleep(100);
            }
        }
    }
}
