package com.quataren.fx.security.configuration;

/**
 * The settings of the policy loaders: the policy database they load and the
 * policy file (Policy.Admin.Data) they read.
 */
public class LoaderConfiguration extends Configuration {

    public LoaderConfiguration(String configFile) {
        super(configFile);
    }

    public String getDriverName() {
        return getAsString("DB.Driver");
    }

    public String getDBURL() {
        return getAsString("DB.URL");
    }

    public String getDBUser() {
        return getAsString("DB.User");
    }

    public String getDBPassword() {
        return getAsString("DB.Password");
    }

    public String getSchema() {
        return getAsString("DB.Schema");
    }
}
