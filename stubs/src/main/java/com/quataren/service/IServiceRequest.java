/*
 * Stand-in for the maker's framework service request (com.quataren.service), which can't be had:
 * the named parameters of a call (agent/TuxedoAdapter sets XmlPayload), read by the stand-in
 * model adapter (com.quataren.transport.ModelAdapterFactory).
 */
package com.quataren.service;

import java.util.Map;

public interface IServiceRequest {

    public void setRequestParameters(Map params);

    public Map getRequestParameters();
}
