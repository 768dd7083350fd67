package com.quataren.fx.security.service;

/**
 * The parameters of a request to a security service, stored by data ID;
 * the main data is stored under the request type.
 */
public interface IServiceRequest {

    String getRequestType();

    Object getRequestData();

    Object getRequestData(String dataID);

    void setRequestData(String dataID, Object data);
}
