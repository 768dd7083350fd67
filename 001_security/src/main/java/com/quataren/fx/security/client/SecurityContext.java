package com.quataren.fx.security.client;

/**
 * The security context of the client and the server. Whether this JVM runs
 * the security server (set by the server when it starts) or a client.
 */
public class SecurityContext {

    private static boolean serverContext = false;

    public static void setServerContext(boolean server) {
        serverContext = server;
    }

    public static boolean isServerContext() {
        return serverContext;
    }

    public static boolean isClientContext() {
        return !serverContext;
    }
}
