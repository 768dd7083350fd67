package com.quataren.fx.security.configuration;

/**
 * The database pools of the system settings: <code>DataSource.&lt;class&gt;</code>
 * names the pool of a DAO or rule class, <code>DBPool.&lt;pool&gt;.*</code>
 * defines a pool (Driver, URL, User, Password, MaxConnections).
 */
public class DBPoolConfiguration extends Configuration {

    public DBPoolConfiguration(Configuration config) {
        super(config);
    }
}
