package com.quataren.fx.security.agent;

import com.quataren.fx.security.client.MarshallUtil;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.marshal.service.ErrorType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.FxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import terrapin.tuxedo.ATMI;
import terrapin.tuxedo.Fml32;
import terrapin.tuxedo.TuxApplicationError;

/**
 * Sends each request via ATMI tpcall to the "xmlGateway" service, carrying the XML in an FML32
 * buffer.
 */
public class TuxedoATMIAdapter implements ITransportAdapter {
    private static Log logger = LogFactory.getLog(TuxedoATMIAdapter.class);

    private SystemConfig systemConfig = null;
    private String host = "";
    private int serverPortNum = 0;

    private boolean sslServer = false;
    private boolean connected = false;

    /* Field buffer to pass data back and forth through Tuxedo */
    private Fml32 fml = null;

    public void connect() throws FxException {
        // Workstation address in the form //host:port, for example //myhost:4000.
        StringBuffer wsnAddr = new StringBuffer("//");
        wsnAddr.append(host);
        wsnAddr.append(':');
        wsnAddr.append(serverPortNum);

        try {
            logger.debug("Attempting to log into tuxedo with the following information: " + wsnAddr.toString());
            // The native library must be loaded before any ATMI call.
            System.loadLibrary("tti_tuxedo_wsc");

            // WSNADDR has to be set before tpinit so the workstation client knows where to
            // connect.
            ATMI.tuxputenv("WSNADDR", wsnAddr.toString());
            ATMI.tpinit("dave", null, null, null, 4, null);
            fml = new Fml32();

            // Add anything we want to that needs to be propagated to all application
            fml.Fchg("OperatorName", 0, "FXGui");
            fml.Fchg("ApplicationName", 0, "KenanFX (CustomerCenter)");
        } catch (Exception ex) {
            logger.fatal("Error logging into tuxedo", ex);
            ex.printStackTrace();
            throw new FxException("E-GL1000", ex.getMessage());
        }
    }

    public void setConfiguration(SystemConfig config) throws FxException {
        systemConfig = config;
        host = systemConfig.getAsString("Security.Server.Host");
        serverPortNum = systemConfig.getAsInteger("Security.Server.Port");

        //check if SSL Support
        String sslSupport = systemConfig.getAsString("Security.Server.Use.SSL");
        if (sslSupport != null) {
            if (sslSupport.equalsIgnoreCase("true"))
                sslServer = true;
            else sslServer = false;
        }
        else sslServer = false;

        // Only sets truststore properties; connect() never reads sslServer.
        if (sslServer) checkSSLSupport();
        logger.info("\n<<< ************************************* >>>");
        logger.info("<<< Security Server Config File=" + systemConfig.getConfigFile());
        logger.info("<<<          Connecting to Host=" + host + ":" + serverPortNum);
        logger.info("<<<                    Protocol=" + ((sslServer)?"SSL":"NoSSL"));
        logger.info("<<< ************************************* >>>\n");
    }

    /**
     * Sets the truststore system properties from the configuration,
     * checks that JSSE is available and logs whether the truststore
     * settings are defined.
     *
     * @throws com.quataren.fx.security.util.FxException if JSSE is not installed correctly
     */
    private void checkSSLSupport() throws FxException {
        // get the truststore details from config
        System.setProperty("javax.net.ssl.trustStore", systemConfig.getAsString("SSL.Client.TrustStore.File"));
        System.setProperty("javax.net.ssl.trustStorePassword", systemConfig.getAsString("SSL.Client.TrustStore.Password"));

        // first lets make sure JSSE is installed correctly
        // this check is to see if we can load the sun.security.ssl.SunJSSE
        // provider class, if that fails then we know our JSSE libraries are not correctly
        // installed

        try {
            Class.forName("sun.security.ssl.SunJSSE");
        } catch (Exception e) {
            logger.fatal("JSSE is NOT installed correctly!");
            e.printStackTrace();
            throw new FxException("E-GL0008", e.getLocalizedMessage());
        }

        // Check if truststore file is defined
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (trustStore == null) {
            logger.info("javax.net.ssl.trustStore is not defined");
        } else {
            logger.info("javax.net.ssl.trustStore = " + trustStore);
        }

        // Check if truststore password is defined
        String trustStorePassword = System.getProperty("javax.net.ssl.trustStorePassword");
        if (trustStorePassword == null) {
            logger.info("javax.net.ssl.trustStorePassword is not defined");
        }
    }

    public SecurityService process(SecurityService request) throws FxException {
        // A null fml means not logged in. disconnect() resets it, so the next process() connects
        // again.
        if (fml == null) {
            connect();
        }
        // The marshalled request goes to the service in sw_CallData, the reply comes back in it
        StringBuffer requestBuffer = new StringBuffer();
        MarshallUtil.marshall(request, requestBuffer);

        String serviceName = "xmlGateway";
        byte[] ba = new byte[10];

        try {
            // Fchg replaces occurrence 0, so each request overwrites the previous one in the
            // shared buffer.
            fml.Fchg("sw_CallData", 0, requestBuffer.toString().getBytes());
            // The buffer is both input and output, so the reply replaces sw_CallData.
            ATMI.tpcall(serviceName, fml, fml, 0);
        }
        catch (TuxApplicationError e) {
            // Get the Exception
            try {
                // The exception field is read and removed so it does not remain in the reused
                // buffer. Its bytes are not put into the thrown exception.
                ba = (byte[])fml.Fget("sw_CallException", 0);
                fml.Fdel("sw_CallException", 0);
            } catch (Exception ex) {
                logger.fatal("Error retrieving the exception data from Tux call", ex);
                throw new FxException("E-GL1000", ex.getLocalizedMessage());
            }
            throw new FxException("E-GL1000", e.getLocalizedMessage());
        }
        catch (Exception ex) {
            logger.fatal("Non-application tuxedo error", ex);
            ex.printStackTrace();
            throw new FxException("E-GL1000", ex.getLocalizedMessage());
        }
        // Get the result object
        try {
            ba = (byte[])fml.Fget("sw_CallData", 0);
        } catch (Exception ex) {
            logger.fatal("Error retrieving result data from FML buffer", ex);
            throw new FxException("E-GL1000", ex.getLocalizedMessage());
        }
        // Decodes with the platform default charset, the same one getBytes() used when encoding
        // the request.
        SecurityService serviceResponse = MarshallUtil.unmarshall(new String(ba));
        ErrorType error = serviceResponse.getBody().getResponseEnvelope().getError();
        if (error != null) {
            throw new FxException(error.getErrorCode(), error.getErrorDesc());
        }
        return serviceResponse;
    }

    /**
     * fml is cleared even if tpterm fails.
     */
    public void disconnect() throws FxException {
        try {
            ATMI.tpterm();
        } catch (Exception ex) {
            logger.error("Error logging out of tuxedo", ex);
        } finally {
            fml = null;
        }
    }

    /**
     * Not supported by the Tuxedo adapter.
     *
     * @throws RuntimeException always
     */
    public boolean isConnected() {
        // Callers must not use isConnected() with this adapter; process() tests fml instead.
        throw new RuntimeException("Method is not supported for Tuxedo Adapter");
    }
}
