/*
 * Stand-in for the maker's framework model adapter (com.quataren.transport), which can't be had:
 * executes a service request for the user it was got for (see ModelAdapterFactory).
 */
package com.quataren.transport;

import com.quataren.service.IServiceRequest;
import com.quataren.service.IServiceResponse;

public interface IModelAdapter {

    public IServiceResponse executeService(IServiceRequest request) throws Exception;
}
