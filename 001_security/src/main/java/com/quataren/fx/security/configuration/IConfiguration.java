package com.quataren.fx.security.configuration;

/**
 * The settings handed to a security service.
 */
public interface IConfiguration {

    String getAsString(String key);

    boolean getAsBoolean(String key);

    int getAsInteger(String key);
}
