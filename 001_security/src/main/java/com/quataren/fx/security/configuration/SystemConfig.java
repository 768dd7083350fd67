/*
 * Keeps one settings object for the whole process. It is built on the first call to
 * getConfiguration from the file named by the system property security.config, or from
 * security.properties when that property is unset. Each later call returns that same object, so
 * changing the property afterwards has no effect. The static getters read single keys through it,
 * and the pool and policy views are built anew from it on every call.
 */
package com.quataren.fx.security.configuration;

import com.quataren.fx.security.util.FxException;

/**
 * The settings of the security server and its clients: the properties file
 * named by the system property <code>security.config</code>, by default
 * <code>security.properties</code> on the class path.
 */
public class SystemConfig extends Configuration implements IConfiguration {

    public static final String CONFIG_FILE_PROPERTY = "security.config";
    public static final String DEFAULT_CONFIG_FILE = "security.properties";

    private static SystemConfig systemConfig = null;

    private SystemConfig(String configFile) {
        super(configFile);
    }

    /**
     * Synchronized so that two threads racing on the first call build only one instance.
     */
    public static synchronized SystemConfig getConfiguration() {
        if (systemConfig == null) {
            systemConfig = new SystemConfig(System.getProperty(CONFIG_FILE_PROPERTY, DEFAULT_CONFIG_FILE));
        }
        return systemConfig;
    }

    public static String getDefaultUserRealm() {
        return getConfiguration().getAsString("Default.User.Realm");
    }

    public static DBPoolConfiguration getDBPoolConfiguration() {
        return new DBPoolConfiguration(getConfiguration());
    }

    public static PolicyConfig getPolicyConfiguration() {
        return new PolicyConfig(getConfiguration());
    }

    public static String getVersion() throws FxException {
        return getConfiguration().getAsString("Security.Version");
    }

    public static String getProvider() throws FxException {
        return getConfiguration().getAsString("Security.Provider");
    }
}
