/*
 * Stand-in for the maker's framework marshaller factory (com.quataren.marshal), which can't be
 * had: the security marshaller (MARSHAL_SECURITY) reads a text/xml response as text; another
 * kind or content type gives null.
 */
package com.quataren.marshal;

import com.quataren.service.IServiceResponse;

public class MarshallerFactory {

    public static final int MARSHAL_SECURITY = 1;

    public static Object getMarshaller(int kind, String contentType) {
        if (kind != MARSHAL_SECURITY || !"text/xml".equals(contentType)) {
            return null;
        }
        return new IMarshalSecurity() {
            public String unmarshalResponse(IServiceResponse response) {
                return new String(response.getResponseData());
            }
        };
    }
}
