/*
 * Sends marshalled SecurityService requests to the security server as HTTP or HTTPS POST bodies,
 * and parses each reply back into a SecurityService. setConfiguration must run first: it reads the
 * host, port, service path and SSL flag, and for SSL it sets the JVM-wide truststore properties.
 * process calls connect whenever isConnected is false. It then writes the request followed by a
 * line break and reads the response lines, skipping leading blank lines and stopping at the first
 * blank line after content. A reply carrying an error becomes an FxException.
 */
package com.quataren.fx.security.agent;

import com.quataren.fx.security.client.MarshallUtil;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.marshal.service.ErrorType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.FxException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpAdapter implements ITransportAdapter {
    private SystemConfig systemConfig = null;
    private String host = "";
    private int serverPortNum = 0;

    private String protocol = "";
    private String service = "";

    private SSLSocket sslsocket = null;
    private BufferedReader br = null; //to read data from the connection
    private BufferedWriter bw = null; //to write data to the connection
    private HttpURLConnection conn = null;

    private boolean sslServer = false;
    private boolean connected = false;
    private static Log logger = LogFactory.getLog(HttpAdapter.class);


    public void setConfiguration(SystemConfig systemConfig) throws FxException {

        this.systemConfig = systemConfig;

        host = systemConfig.getAsString("Security.Server.Host");
        serverPortNum = systemConfig.getAsInteger("Security.Server.Port");
        service = systemConfig.getAsString("Security.Server.HttpService");

        //check if SSL Support
        String sslSupport = systemConfig.getAsString("Security.Server.Use.SSL");

        // A missing key and any value other than true, in any letter case, both leave SSL off;
        // TRUE enables it, yes does not.
        if (sslSupport != null) {
            if (sslSupport.equalsIgnoreCase("true"))
                sslServer = true;
            else sslServer = false;
        }
        else sslServer = false;

        // The protocol becomes the URL scheme in connect, so it must be set before connect runs.
        if (sslServer)
            protocol = "https";
        else
            protocol = "http";

        // The truststore properties must be in place before the first HTTPS connection is opened,
        // because the default SSL setup reads them.
        if (sslServer)
            checkSSLSupport();

        logger.info("\n<<< ************************************* >>>");
        logger.info("<<< Security Server Config File=" + systemConfig.getConfigFile());
        logger.info("<<<          Connecting to Host=" + host + ":" + serverPortNum);
        logger.info("<<<                    Protocol=" + protocol);
        logger.info("<<< ************************************* >>>\n");
    }

    public void connect() throws FxException {

        try {

            URL url = new URL(protocol, host, serverPortNum, service);

            logger.info("<<< Connecting to:" + url.toString());

            // The cast only confirms that an https URL produced an HTTPS connection; both branches
            // store it in the same field.
            if (sslServer)
                conn = (HttpsURLConnection)url.openConnection();
            else
                conn = (HttpURLConnection)url.openConnection();
            // POST and doOutput must be set before getOutputStream, which opens the connection;
            // the request body is later written through bw in process.
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            //setup writer
            OutputStream os = conn.getOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(os);

            bw = new BufferedWriter(osw);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a malformed URL or a refused connection, is wrapped in
            // FxException carrying the cause's message.
            throw new FxException("E-GL0027", e.getLocalizedMessage());
        }
    }

    public void disconnect() throws FxException {
        //do nothing..we are using HTTP
    }

    /**
     * Points the JVM-wide truststore properties at the configured file and password, then confirms
     * the SunJSSE provider class loads. These properties affect every SSL connection in the
     * process.
     */
    private void checkSSLSupport() throws FxException {
        // get the truststore details from config
        System.setProperty("javax.net.ssl.trustStore",  systemConfig.getAsString("SSL.Client.TrustStore.File"));
        System.setProperty("javax.net.ssl.trustStorePassword", systemConfig.getAsString("SSL.Client.TrustStore.Password"));

        // first lets make sure JSSE is installed correctly
        // this check is to see if we can load the sun.security.ssl.SunJSSE
        // provider class, if that fails then we know our JSSE libraries are not correctly
        // installed

        try {
            // Class.forName throws if the class is absent; that is turned into FxException, so
            // configuration stops before any connection is tried.
            Class.forName("sun.security.ssl.SunJSSE");
        }
        catch (Exception e) {
            logger.fatal("JSSE is NOT installed correctly!");
            e.printStackTrace();
            throw new FxException("E-GL0008");
        }

        // Check if truststore file is defined

        String trustStore = System.getProperty("javax.net.ssl.trustStore");

        if (trustStore == null)
        { logger.info("javax.net.ssl.trustStore is not defined");
        }
        else
        { logger.info("javax.net.ssl.trustStore = " + trustStore);
        }

        // Check if truststore password is defined

        String trustStorePassword = System.getProperty("javax.net.ssl.trustStorePassword");

        if (trustStorePassword == null)
        { logger.info("javax.net.ssl.trustStorePassword is not defined");
        }
        else
        { logger.info("javax.net.ssl.trustStorePassword is defined");
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The reader is opened only after the body is flushed, because getInputStream sends the
     * request and waits for the response.
     */
    public SecurityService process(SecurityService request) throws FxException {
        if (!isConnected()) {
            logger.info("<<< Not connected. Connecting to Server...");
            connect();
        }

        try {

            logger.debug("\n<<< Sending request to Server1...\n");
            // Echoes the marshalled request to standard output before it is sent.
            MarshallUtil.marshall(request, System.out);
            logger.debug("\n<<< Sending request to Server2...\n");

            MarshallUtil.marshall(request, bw);
            bw.write("\n\r"); //add a line with a carrier return
            bw.flush();

            //setup reader, once the request is written
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            logger.debug("<<< Waiting for response from server...");


            String input = br.readLine();
            StringBuffer inputBuffer = new StringBuffer();

            // Skips leading blank lines; a null from readLine means end of stream and ends both
            // loops.
            while (input != null && input.length() == 0) {
                logger.debug("<<< Reading Input from Server socket...");
                input = br.readLine();
                logger.debug("<<< Input from Server socket="+input);
            }

            // Joins non-blank lines without separators until a blank line or end of stream; lines
            // "<a>" and "</a>" give "<a></a>". If the stream ends before any content, unmarshall
            // receives an empty string.
            while (input != null && input.length() != 0) {
                inputBuffer.append(input);
                input = br.readLine();
                logger.debug("<< Response from Server:" + input);
            }

            logger.debug("\n<<< Response from Server >>>\n" + inputBuffer.toString() + "\n");

            SecurityService serviceResponse = MarshallUtil.unmarshall(inputBuffer.toString());

            // Throws when the envelope holds an error, so only error-free responses are returned.
            checkForServerFault(serviceResponse);

            return serviceResponse;

        } catch (IOException e) {
            // Write and read failures become FxException without the cause's message.
            e.printStackTrace();
            throw new FxException("E-GL0028");
        }

    }

    /**
     * Turns an ErrorType in the response envelope into FxException with the server's code and
     * description; a null error means success.
     */
    private void checkForServerFault(SecurityService serviceResponse) throws FxException {
        ErrorType error = serviceResponse.getBody().getResponseEnvelope().getError();

        if (error != null) {
            String errorCode = error.getErrorCode();
            String errorDesc = error.getErrorDesc();

            throw new FxException(errorCode, errorDesc);
        }
    }

    /**
     * Loads the default configuration and opens a connection without sending any request.
     */
    public static void main(String[] args) throws Exception {
        HttpAdapter agent = new HttpAdapter();
        agent.setConfiguration(SystemConfig.getConfiguration());
        agent.connect();
    }
}
