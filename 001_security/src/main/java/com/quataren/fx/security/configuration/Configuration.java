/*
 * Loads one properties file into memory at construction and answers typed lookups from it; the
 * protected copy constructor shares the same Properties object, so setConfig through either view
 * is seen by both. Every getter goes through getAsString, so values come back trimmed and a
 * missing key throws.
 */
package com.quataren.fx.security.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A set of named settings read from one properties file. The file is looked
 * up on the file system first, then on the class path. A key that is not
 * there throws a MissingResourceException.
 */
public class Configuration {

    private static Log logger = LogFactory.getLog(Configuration.class);

    private String configFile = null;
    private Properties properties = null;

    public Configuration(String configFile) {
        this.configFile = configFile;
        this.properties = load(configFile);
    }

    /**
     * Another view of the same settings.
     */
    protected Configuration(Configuration config) {
        this.configFile = config.configFile;
        this.properties = config.properties;
    }

    private static Properties load(String configFile) {
        Properties props = new Properties();
        InputStream in = null;
        try {
            File file = new File(configFile);
            // An existing file at the path wins; otherwise the name is looked up on the class path
            // from its root, with a leading slash added when missing, e.g. "fx.properties" becomes
            // "/fx.properties".
            if (file.isFile()) {
                in = new FileInputStream(file);
            } else {
                in = Configuration.class.getResourceAsStream(configFile.startsWith("/") ? configFile : "/" + configFile);
            }
            if (in == null) {
                throw new MissingResourceException("Configuration file not found: " + configFile,
                        Configuration.class.getName(), configFile);
            }
            props.load(in);
        } catch (IOException e) {
            throw new MissingResourceException("Can not read configuration file " + configFile + ": " + e.getMessage(),
                    Configuration.class.getName(), configFile);
        } finally {
            // The stream is closed on every path; a failed close is only logged, since the
            // settings are already read.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    logger.warn("<<< Can not close " + configFile);
                }
            }
        }
        logger.debug("<<< Configuration loaded from " + configFile);
        return props;
    }

    public String getConfigFile() {
        return configFile;
    }

    public String getAsString(String key) {
        String value = properties.getProperty(key);
        if (value == null) {
            throw new MissingResourceException("Missing configuration key " + key + " in " + configFile,
                    getClass().getName(), key);
        }
        // Trimmed, so " 42 " reads as "42" and getAsInteger parses it.
        return value.trim();
    }

    public boolean getAsBoolean(String key) {
        // Only "true", in any case, gives true; any other present value gives false.
        return Boolean.valueOf(getAsString(key)).booleanValue();
    }

    public int getAsInteger(String key) {
        // A value that is not a number throws NumberFormatException, not MissingResourceException.
        return Integer.parseInt(getAsString(key));
    }

    public void setConfig(String key, String value) {
        // Changes only the settings held in memory; the file is not written.
        properties.setProperty(key, value);
    }
}
