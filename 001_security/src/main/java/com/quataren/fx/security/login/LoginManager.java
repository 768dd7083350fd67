package com.quataren.fx.security.login;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.FxException;

import java.io.File;
import java.net.URL;
import java.util.MissingResourceException;

import javax.security.auth.Subject;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Logs a user in through JAAS: the login application name (by default the
 * setting <code>Login.Application.Context.Name</code>) names the entry of the
 * JAAS login configuration whose modules authenticate. The authenticated
 * Subject is kept.
 * <p>
 * When the JVM names no JAAS login configuration
 * (<code>java.security.auth.login.config</code>), the file of the setting
 * <code>Login.Configuration.File</code> is used, looked up on the file system,
 * then on the class path.
 */
public class LoginManager {

    private static final String JAAS_CONFIG_PROPERTY = "java.security.auth.login.config";

    private String loginApplicationName = null;
    private Subject subject = null;

    private static Log logger = LogFactory.getLog(LoginManager.class);

    public LoginManager(SystemConfig config) {
        loginApplicationName = config.getAsString("Login.Application.Context.Name");
        setLoginConfiguration(config);
    }

    private static synchronized void setLoginConfiguration(SystemConfig config) {
        if (System.getProperty(JAAS_CONFIG_PROPERTY) != null) {
            return;
        }
        String configFile = null;
        try {
            configFile = config.getAsString("Login.Configuration.File");
        } catch (MissingResourceException e) {
            logger.debug("<<< No JAAS login configuration in " + config.getConfigFile());
            return;
        }
        File file = new File(configFile);
        if (file.isFile()) {
            System.setProperty(JAAS_CONFIG_PROPERTY, file.getAbsolutePath());
        } else {
            URL url = LoginManager.class.getResource(configFile.startsWith("/") ? configFile : "/" + configFile);
            if (url == null) {
                logger.warn("<<< JAAS login configuration not found: " + configFile);
                return;
            }
            System.setProperty(JAAS_CONFIG_PROPERTY, url.toExternalForm());
        }
        logger.info("<<< JAAS login configuration: " + System.getProperty(JAAS_CONFIG_PROPERTY));
    }

    public void setLoginApplicationName(String loginApplicationName) {
        this.loginApplicationName = loginApplicationName;
    }

    /**
     * Logs in with the credentials that the handler gives.
     *
     * @param callbackHandler gives the user realm, user ID, password (and new password)
     * @throws FxException the login failed
     */
    public void authenticate(CallbackHandler callbackHandler) throws FxException {
        try {
            LoginContext loginContext = new LoginContext(loginApplicationName, callbackHandler);
            loginContext.login();
            subject = loginContext.getSubject();
        } catch (LoginException e) {
            logger.debug("<<< Login failed. Application:" + loginApplicationName + " " + callbackHandler + " Error:" + e.getLocalizedMessage());
            throw new FxException("E-AN0002", "Login Application:" + loginApplicationName + " " + e.getLocalizedMessage());
        }
    }

    public Subject getSubject() {
        return subject;
    }
}
