/*
 * Launches SecurityServer in a child JVM with the same class path. The child gets a settings file
 * made from the class-path security.properties, with all four database pools aimed at the given
 * URL and a port chosen in advance. start writes that file, launches the process with its output
 * going to a log, and blocks until the port accepts a connection or the process dies. stop
 * destroys the process.
 */
package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.server.SecurityServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

/**
 * A security server in a JVM of its own, as deployed: whether a JVM is the server
 * is JVM-wide (SecurityContext), and the rules answer differently in the client.
 * Its settings are the shipped ones on the tests' database and a free port.
 */
public final class SecurityServerProcess {

    private Process process = null;
    private int port = 0;

    /** The server's start in its JVM. */
    public static void main(String[] args) throws Exception {
        // Entry point of the child JVM; the configuration comes from the file named by the system
        // property set on its command line.
        new SecurityServer(SystemConfig.getConfiguration());
    }

    static SecurityServerProcess start(String dbURL) throws Exception {
        Properties settings = new Properties();
        InputStream in = SecurityServerProcess.class.getResourceAsStream("/security.properties");
        settings.load(in);
        in.close();
        // All four pools get the same URL, so the server sees the rows the tests created.
        String[] pools = {"Policy", "TCAuthenticationDB", "AppData", "RulesDB"};
        for (int i = 0; i < pools.length; i++) {
            settings.setProperty("DBPool." + pools[i] + ".URL", dbURL);
        }
        SecurityServerProcess server = new SecurityServerProcess();
        // Binding and releasing a socket on port 0 yields a port number that is known before the
        // server starts and can be written into its settings.
        ServerSocket socket = new ServerSocket(0);
        server.port = socket.getLocalPort();
        socket.close();
        settings.setProperty("Security.Server.Port", Integer.toString(server.port));
        File file = new File("target/testdb/server.properties");
        OutputStream out = new FileOutputStream(file);
        settings.store(out, "security server of the tests");
        out.close();

        // The child runs with this JVM's java executable and class path and reads the settings
        // file written above.
        ProcessBuilder pb = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"),
                "-D" + SystemConfig.CONFIG_FILE_PROPERTY + "=" + file.getAbsolutePath(),
                SecurityServerProcess.class.getName());
        pb.redirectErrorStream(true);
        // Output and errors go to server.log, the file the failure messages below point to.
        pb.redirectOutput(new File("target/testdb/server.log"));
        server.process = pb.start();
        server.waitForPort();
        return server;
    }

    private void waitForPort() throws Exception {
        // Up to 200 attempts 100 ms apart, so roughly twenty seconds of sleeping before giving up.
        for (int i = 0; i < 200; i++) {
            // A process that has exited fails the start at once instead of waiting out every
            // attempt.
            if (!process.isAlive()) {
                throw new IllegalStateException("the server stopped: see target/testdb/server.log");
            }
            try {
                new Socket("localhost", port).close();
                return;
            } catch (java.io.IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the server does not listen on " + port);
    }

    int getPort() {
        return port;
    }

    void stop() {
        // Ends the child JVM; stopServer calls this only when a server was started.
        process.destroy();
    }
}
