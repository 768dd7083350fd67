/*
 * Stand-in for the maker's framework object factory (com.quataren.domain.framework), which can't
 * be had: creates the request of a service of the maker's domain. The only one here is
 * SecurityCall (served by the Tuxedo service xmlGateway, see ModelAdapterFactory); another name
 * gives null, as for a service the domain does not know.
 */
package com.quataren.domain.framework;

import com.quataren.service.IServiceRequest;

import java.util.Map;

public class FrameworkObjectFactory {

    private static final FrameworkObjectFactory factory = new FrameworkObjectFactory();

    public static FrameworkObjectFactory getFactory() {
        return factory;
    }

    public IServiceRequest createRequest(String serviceName) {
        if (!"SecurityCall".equals(serviceName)) {
            return null;
        }
        return new IServiceRequest() {
            private Map params = null;

            public void setRequestParameters(Map params) {
                this.params = params;
            }

            public Map getRequestParameters() {
                return params;
            }
        };
    }
}
