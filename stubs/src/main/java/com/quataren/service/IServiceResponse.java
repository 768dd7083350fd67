/*
 * Stand-in for the maker's framework service response (com.quataren.service), which can't be had:
 * the reply of a service call as it came off the wire and its content type, which names the
 * marshaller (com.quataren.marshal.MarshallerFactory) that reads it.
 */
package com.quataren.service;

public interface IServiceResponse {

    public String getContentType();

    public byte[] getResponseData();
}
