package com.quataren.fx.security.service;

import java.util.HashMap;

/**
 * A service response carries the result of a security service back to its
 * caller, the mirror of {@link com.quataren.fx.security.service.BaseServiceRequest}.
 */
public class BaseServiceResponse implements IServiceResponse {

    private String type = null;
    private HashMap responseData = new HashMap();

    /**
     * @param type        - the response type (the request type it answers)
     * @param data        - the result data, stored under the type
     */
    public BaseServiceResponse (String type, Object data) {
        this.type = type;
        this.responseData.put(type,data);
    }

    public String getResponseType() {
        return type;
    }

    public Object getResponseData () {
        return responseData.get (type);
    }

    public Object getResponseData (String dataID) {
        return responseData.get (dataID);
    }

    public void setResponseData (String dataID, Object data) {
        responseData.put (dataID,data);
    }

}
