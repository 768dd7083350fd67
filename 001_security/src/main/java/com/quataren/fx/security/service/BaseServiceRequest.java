package com.quataren.fx.security.service;

import java.util.HashMap;

/**
 * A service request is used to marshal all parameters needed
 * to invoke a remote request on the server side of the security engine
 *
 * <p>
 *
 * Related Class(es): {@link com.quataren.fx.security.service.IServiceRequest}
 */
public class BaseServiceRequest implements IServiceRequest {

    private String type = null;
    /**
     * Holds the main payload under the request type key, plus any extra entries added by
     * setRequestData.
     */
    private HashMap requestData = new HashMap();

    /**
     * The request type must be unique to the calling application; it is the key
     * under which the request data is stored.
     *
     * @param type        - the request type used by the receiving layer
     * @param data        - object context of data needed by receiving service
     */
    public BaseServiceRequest (String type, Object data) {
        this.type = type;
        // The type doubles as the key. Calling setRequestData with the same id replaces what
        // getRequestData() returns.
        this.requestData.put(type,data);
    }

    public String getRequestType() {
        return type;
    }

    public Object getRequestData () {
        return requestData.get (type);
    }

    public Object getRequestData (String dataID) {
        // A null id returns null even if an entry is stored under a null type.
        if (dataID != null && requestData.containsKey(dataID)) {
           return this.requestData.get(dataID);
        } else {
           return null;
        }
    }

    public void setRequestData (String dataID, Object data) {
        requestData.put (dataID,data);
        return;
    }

}
