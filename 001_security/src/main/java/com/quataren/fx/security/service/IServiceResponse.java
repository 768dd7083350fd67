package com.quataren.fx.security.service;

/**
 * The result of a security service, stored by data ID; the main data is
 * stored under the response type.
 */
public interface IServiceResponse {

    String getResponseType();

    Object getResponseData();

    Object getResponseData(String dataID);

    void setResponseData(String dataID, Object data);
}
