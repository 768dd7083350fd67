/*
 * Stand-in for the maker's framework security marshaller (com.quataren.marshal), which can't be
 * had: gives the XML text of a service response.
 */
package com.quataren.marshal;

import com.quataren.service.IServiceResponse;

public interface IMarshalSecurity {

    public String unmarshalResponse(IServiceResponse response);
}
