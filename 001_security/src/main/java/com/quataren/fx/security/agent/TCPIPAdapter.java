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
import java.net.Socket;
import java.net.SocketException;
import java.util.Date;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The service agent communicates with the Security Server
 * over a TCP/IP socket.
 *
 * It provides the following main functions:
 *      1. Makes connection to Security Server
 *      2. Sends XML Requests to the Security Server
 *      3. Checks the Response objects for Errors.
 *      4. Returns Response Objects to the caller
 *
 */

public class TCPIPAdapter implements ITransportAdapter {

    private SystemConfig systemConfig = null;
    private String host = "";
    private int serverPortNum = 0;
    private Socket socket = null;

    private BufferedReader br = null; //to read data from the socket
    private BufferedWriter bw = null; //to write data to socket

    private boolean sslServer = false;

    /**
     * Counts reconnect attempts within process(). It is only ever 0 or 1, and is reset after each
     * retry, so a failed request gets at most one reconnect.
     */
    private short retries = 0;

    private static Log logger = LogFactory.getLog(TCPIPAdapter.class);

    /**
     * Setup the agent, reads the configuration from the given SystemConfig
     * and applies it to the agents attributes
     *
     * @param systemConfig the configuration to read
     * @throws FxException
     */
    public void setConfiguration(SystemConfig systemConfig) throws FxException {

        //Save config for later lookups...
        this.systemConfig = systemConfig;

        host = systemConfig.getAsString("Security.Server.Host");
        serverPortNum = systemConfig.getAsInteger("Security.Server.Port");

        //check if SSL Support
        String sslSupport = systemConfig.getAsString("Security.Server.Use.SSL");

        // Only "true", in any letter case, enables SSL. Null or any other value selects a plain
        // socket.
        if (sslSupport != null) {
            if (sslSupport.equalsIgnoreCase("true"))
                sslServer = true;
            else sslServer = false;
        }
        else sslServer = false;

        // Must run before the first connect(): SSLSocketFactory.getDefault() reads the truststore
        // properties when the default context is first created.
        if (sslServer)
            checkSSLSupport();

        logger.info("\n<<< ************************************* >>>");
        logger.info("<<< Security Server Config File=" + systemConfig.getConfigFile());
        logger.info("<<<          Connecting to Host=" + host + ":" + serverPortNum);
        logger.info("<<<                    Protocol=" + ((sslServer)?"SSL":"NoSSL"));
        logger.info("<<< ************************************* >>>\n");


        // When info logging is on, the configuration is also printed to standard output.
        if (logger.isInfoEnabled()) {

            System.out.println("\nSecurity Server Configuration");
            System.out.println("  {");
            System.out.println("\tSecurity Server Config File:" + systemConfig.getConfigFile());
            System.out.println("\tConnecting to Host:" + host + ":" + serverPortNum);
            System.out.println("\tProtocol:" + ((sslServer)?"SSL":"NoSSL"));
            System.out.println("  }\n");
        }

    }

    /**
     * Makes a connection to the Security Server
     * on the configured host and port
     */

    public void connect() throws FxException  {

        try {
            if (sslServer) {
                SSLSocketFactory sslsocketfactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
                socket = (SSLSocket)sslsocketfactory.createSocket(host, serverPortNum);
            }
        	else {
            	SocketFactory socketfactory = SocketFactory.getDefault();
				socket = socketfactory.createSocket(host, serverPortNum);
			}
            logger.info("Socket Linger before:" + socket.getSoLinger());
            logger.info("Socket Timeout before:" + socket.getSoTimeout());
            logger.info("Socket KeepAlive before:" + socket.getKeepAlive());
            // SO_LINGER off makes close() return at once. The read timeout is left at its default
            // 0, so readLine() blocks until the server answers or closes.
            socket.setSoLinger(false,0);
            logger.info("Socket Linger after:" + socket.getSoLinger());
            logger.info("Socket Timeout after:" + socket.getSoTimeout());

            //setup writer
            OutputStream os = socket.getOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(os);

            bw = new BufferedWriter(osw);

            //setup reader
            InputStream is = socket.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);

            br = new BufferedReader(isr);

        } catch (Exception e) {
            e.printStackTrace();
            throw new FxException("E-GL1001", e.getLocalizedMessage());
        }
    }

    /**
     * Closes reader, writer, then socket. An exception from one close skips the ones after it and
     * is swallowed.
     */
    public void disconnect() throws FxException {
    		try {
    			if ( br != null ) { br.close(); br = null; }
    			if ( bw != null ) { bw.close(); bw = null; }
    			if ( socket != null ) { socket.close(); socket = null;	}
    
    		} catch (Exception ex) {
    			// Ignore null or already-closed
    		}    	
    	
    }

    /**
     * Returns true if the socket is not null, and if the
     * socket is connected and not closed
     *
     * @return true if connected to Security Server, false otherwise
     */

    public boolean isConnected() {
        if (socket == null) return false;

        // Reflects only local socket state. A peer that has closed is noticed on the next read,
        // which is why process() retries on SocketException.
        if (socket.isConnected() && !socket.isClosed())
            return true;
        else return false;
    }

    /**
     * Sends a request to the Security Server
     * and waits for the Server response.
     *
     * @param request
     * @return the Response object from the Server
     * @throws com.quataren.fx.security.util.FxException
     */
    public SecurityService process(SecurityService request) throws FxException {

        if (!isConnected()) {
            logger.debug("<<< Not connected. New Connection to Server...");
            connect();
        }

        SecurityService serviceResponse = null;

        try {
            logger.debug("\n<<< Sending " + request.getBody().getRequest().getType() + " request to Server...\n");
            if (logger.isDebugEnabled()) {
                System.out.println("Request From Client>>>" + new Date().toString());
                MarshallUtil.marshall(request, System.out);
            }
            MarshallUtil.marshall(request, bw);
            // The marshalled request is followed by "\n\r" and flushed before any read.
            bw.write("\n\r"); //add a line with a carrier return
            bw.flush();

            logger.debug("<<< Waiting for response from server...");


            String input = br.readLine();
            StringBuffer inputBuffer = new StringBuffer();
            // End of stream before the terminating blank line is raised as SocketException, which
            // leads to the single reconnect below.
            if (input == null) {
            	throw new SocketException("Error reading response from socket - 1");
            }

            while (input.length() == 0) {
                logger.debug("<<< Reading Input from Server socket...");
                input = br.readLine();
                if (input == null) {
                	throw new SocketException("Error reading response from socket - 2");
                }
                logger.debug("<<< Input from Server socket=" + input);
            }

            // Body lines are joined without separators until the first empty line.
            while (input.length() != 0) {
                inputBuffer.append(input);
                input = br.readLine();
                if (input == null) {
                	throw new SocketException("Error reading response from socket - 3");
                }
                logger.debug("<< Response from Server:" + input);
            }

            if (logger.isDebugEnabled()) {
                System.out.println("Response From Server>>>" + new Date().toString());
                System.out.println(inputBuffer.toString());
            }

            serviceResponse = MarshallUtil.unmarshall(inputBuffer.toString());

            checkForServerFault(serviceResponse);

            return serviceResponse;
        } catch (SocketException e) {
        	if (logger.isDebugEnabled()) {
        		logger.debug(e.getLocalizedMessage());
        	}
        	disconnect();
        	if (retries > 0) {
        		retries = 0;
        		throw new FxException("E-GL1000", e.getMessage());
        	}
        	retries++;
        	logger.debug("<<<<<<<<< RECONNECTING >>>>> ");
        	// Reconnect Here
        	try {
        		// A failure in this connect() surfaces as E-GL1001 and is not retried.
        		connect();
        		return (process(request));
        	} finally {
        		retries = 0;
        	}
        } catch (IOException e) {
            e.printStackTrace();
            throw new FxException("E-GL1000", e.getMessage());
        }
    }

    /**
     * Check to see if the server sent a error
     * during processing, if so throw an exception
     * with the error details
     *
     * @param serviceResponse the service Response xml object
     * @throws FxException exception representing the server error
     */

    private void checkForServerFault(SecurityService serviceResponse) throws FxException {
        // A server error is logged at fatal level and then thrown with the server's code and
        // description.
        ErrorType error = serviceResponse.getBody().getResponseEnvelope().getError();

        if (error != null) {
            String errorCode = error.getErrorCode();
            String errorDesc = error.getErrorDesc();

            logger.fatal("\n<<< Server Fault: " + errorCode + "-" + errorDesc);
            throw new FxException(errorCode, errorDesc);
        }
    }

    /**
     * Sets the truststore system properties from the configuration,
     * checks that JSSE is available and logs whether the truststore
     * settings are defined.
     *
     * @throws FxException if JSSE is not installed correctly
     */
    private void checkSSLSupport() throws FxException {
        // get the truststore details from config
        System.setProperty("javax.net.ssl.trustStore",  systemConfig.getAsString("SSL.Client.TrustStore.File"));
        // These system properties are JVM-wide and affect every SSL connection in the process.
        // System.setProperty throws NullPointerException if getAsString returns null.
        System.setProperty("javax.net.ssl.trustStorePassword", systemConfig.getAsString("SSL.Client.TrustStore.Password"));

        // first lets make sure JSSE is installed correctly
        // this check is to see if we can load the sun.security.ssl.SunJSSE
        // provider class, if that fails then we know our JSSE libraries are not correctly
        // installed

        try {
            Class.forName("sun.security.ssl.SunJSSE");
        }
        catch (Exception e) {
            logger.fatal("JSSE is NOT installed correctly!");
            e.printStackTrace();
            throw new FxException("E-GL0008", e.getLocalizedMessage());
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
}
