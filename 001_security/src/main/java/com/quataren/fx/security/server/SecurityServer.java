package com.quataren.fx.security.server;

import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.FxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The security server: listens on the port of the setting
 * <code>Security.Server.Port</code> and serves each connection on its own
 * thread, one request after the other, with the framing of
 * {@link com.quataren.fx.security.agent.TCPIPAdapter}: a request is the lines
 * up to the first empty line (leading empty lines skipped); the answer is the
 * marshalled SecurityService response followed by an empty line.
 * With <code>Security.Server.Use.SSL=true</code> it listens with SSL, with the
 * key of the key store <code>SSL.Server.KeyStore.File</code> (a file, opened
 * with <code>SSL.Server.KeyStore.Password</code>).
 */
public class SecurityServer implements Runnable {

    private ServerSocket serverSocket = null;

    private static Log logger = LogFactory.getLog(SecurityServer.class);

    /**
     * Starts listening.
     *
     * @param config the server settings
     * @throws FxException the port can not be listened on
     */
    public SecurityServer(SystemConfig config) throws FxException {
        SecurityContext.setServerContext(true);
        int port = config.getAsInteger("Security.Server.Port");
        boolean ssl = config.getAsBoolean("Security.Server.Use.SSL");
        try {
            serverSocket = ssl ? sslServerSocket(config, port) : new ServerSocket(port);
        } catch (IOException | GeneralSecurityException e) {
            throw new FxException("E-GL1001", "Port:" + port + " " + e.getLocalizedMessage());
        }
        logger.info("<<< Security Server Config File=" + config.getConfigFile());
        logger.info("<<< Security Server listening on port " + port + (ssl ? " (SSL)" : ""));
        new Thread(this, "SecurityServer:" + port).start();
    }

    /**
     * A server socket of an SSL context of its own, with the key store of the settings.
     */
    private static ServerSocket sslServerSocket(SystemConfig config, int port) throws IOException, GeneralSecurityException {
        char[] password = config.getAsString("SSL.Server.KeyStore.Password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream in = new FileInputStream(config.getAsString("SSL.Server.KeyStore.File"));
        try {
            keyStore.load(in, password);
        } finally {
            in.close();
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        return context.getServerSocketFactory().createServerSocket(port);
    }

    /**
     * Accepts the connections.
     */
    public void run() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(new Connection(socket), "SecurityServer:" + socket.getRemoteSocketAddress()).start();
            } catch (IOException e) {
                logger.error("<<< Security Server stops accepting: " + e.getLocalizedMessage());
                return;
            }
        }
    }

    /**
     * Serves the requests of one client connection until the client closes it.
     */
    private static class Connection implements Runnable {

        private Socket socket = null;

        Connection(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            logger.debug("<<< Client connected: " + socket.getRemoteSocketAddress());
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                ServiceBroker broker = new ServiceBroker();
                String input = readRequest(br);
                while (input != null) {
                    SecurityService response = broker.processInput(input);
                    broker.marshallOutput(response, bw);
                    bw.write("\n\r");
                    bw.flush();
                    input = readRequest(br);
                }
            } catch (IOException e) {
                logger.debug("<<< Client connection error: " + e.getLocalizedMessage());
            } catch (FxException e) {
                logger.error("<<< Response not sent: " + e.getErrorCode() + " " + e.getErrorText());
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                    // already closed
                }
            }
            logger.debug("<<< Client disconnected: " + socket.getRemoteSocketAddress());
        }

        /**
         * Reads one request: the lines up to the first empty line, leading empty lines skipped.
         *
         * @return the request, null when the client closed the connection
         */
        private String readRequest(BufferedReader br) throws IOException {
            String line = br.readLine();
            while (line != null && line.length() == 0) {
                line = br.readLine();
            }
            if (line == null) {
                return null;
            }
            StringBuffer request = new StringBuffer();
            while (line != null && line.length() != 0) {
                request.append(line).append('\n');
                line = br.readLine();
            }
            return request.toString();
        }
    }
}
