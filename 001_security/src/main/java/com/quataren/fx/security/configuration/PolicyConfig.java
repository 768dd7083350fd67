package com.quataren.fx.security.configuration;

/**
 * The policy settings of the system settings (e.g. RemoteDataAccess.Max.Result.Rows).
 */
public class PolicyConfig extends Configuration {

    public PolicyConfig(Configuration config) {
        super(config);
    }
}
