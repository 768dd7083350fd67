package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.util.FxException;

import java.util.Properties;

/**
 * A service of the security engine: the server services answer one request
 * type each, the client services send one.
 */
public interface ISecurityService {

    String getName();

    void setName(String serviceName);

    void setConfiguration(IConfiguration config);

    IConfiguration getConfiguration();

    Properties getProperties();

    void setProperties(Properties prop);

    IServiceResponse perform(IServiceRequest request) throws FxException;
}
