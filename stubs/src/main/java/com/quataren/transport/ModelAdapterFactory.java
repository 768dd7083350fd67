/*
 * Stand-in for the maker's framework model adapter factory (com.quataren.transport), which can't
 * be had. The maker's framework reaches its services through Tuxedo; so does this stand-in,
 * through the Tuxedo stand-in (terrapin.tuxedo.ATMI): getModelAdapter(user, password, realm)
 * joins the application as that user at the security server's address, read from the client's
 * settings (the file named by -Dsecurity.config, by default security.properties on the class
 * path: Security.Server.Host, Security.Server.Port), and gives null when it can't; getModelAdapter()
 * gives the model adapter of the last join. A model adapter executes the request of SecurityCall
 * by calling the Tuxedo service xmlGateway with the request's XmlPayload in sw_CallData; the
 * response is the reply found there, of content type text/xml.
 */
package com.quataren.transport;

import com.quataren.service.IServiceRequest;
import com.quataren.service.IServiceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import terrapin.tuxedo.ATMI;
import terrapin.tuxedo.Fml32;

public class ModelAdapterFactory {

    private static IModelAdapter modelAdapter = null;

    public static synchronized IModelAdapter getModelAdapter() {
        return modelAdapter;
    }

    public static synchronized IModelAdapter getModelAdapter(String userName, String password, String userRealm) {
        try {
            Properties settings = readSettings();
            ATMI.tuxputenv("WSNADDR", "//" + settings.getProperty("Security.Server.Host").trim() + ":"
                    + settings.getProperty("Security.Server.Port").trim());
            ATMI.tpinit(userName, null, password, userRealm, 0, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        modelAdapter = new IModelAdapter() {
            public IServiceResponse executeService(IServiceRequest request) throws Exception {
                Fml32 fml = new Fml32();
                fml.Fchg("sw_CallData", 0, ((String) request.getRequestParameters().get("XmlPayload")).getBytes());
                ATMI.tpcall("xmlGateway", fml, fml, 0);
                final byte[] reply = (byte[]) fml.Fget("sw_CallData", 0);
                return new IServiceResponse() {
                    public String getContentType() {
                        return "text/xml";
                    }

                    public byte[] getResponseData() {
                        return reply;
                    }
                };
            }
        };
        return modelAdapter;
    }

    private static Properties readSettings() throws IOException {
        String configFile = System.getProperty("security.config", "security.properties");
        InputStream in = new File(configFile).isFile() ? new FileInputStream(configFile)
                : ModelAdapterFactory.class.getResourceAsStream("/" + configFile);
        if (in == null) {
            throw new IOException("Settings file not found: " + configFile);
        }
        try {
            Properties settings = new Properties();
            settings.load(in);
            return settings;
        } finally {
            in.close();
        }
    }
}
