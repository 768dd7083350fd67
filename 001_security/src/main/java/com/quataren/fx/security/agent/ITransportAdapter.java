/*
 * Defines the shared contract for transports: setConfiguration supplies settings, connect opens
 * the link, process sends a SecurityService request and returns the reply, disconnect releases the
 * link, and isConnected reports its state.
 */
package com.quataren.fx.security.agent;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.FxException;

/**
 * Different Transport Adapters (HTTP, TCP/IP, Tuxedo) implement this interface
 */
public interface ITransportAdapter {

    public void connect() throws FxException;

    public void setConfiguration(SystemConfig systemConfig) throws FxException;

    public SecurityService process(SecurityService serviceRequest) throws FxException;

    public void disconnect()  throws FxException;

    public boolean isConnected();
}
