package com.quataren.fx.security.entity;

public class ServiceResource extends Resource {

    /**
     * construct a new ServiceResource
     * @param realm - the realm to live within
     * @param serviceName - the name of the service
     */
    public ServiceResource(String realm, String serviceName) {
        // Actions stay null here, so getActionsList returns null.
        super(realm, serviceName);
    }

    /**
     * construct a new ServiceResource
     * @param realm - the realm to live within
     * @param serviceName - the name of the service
     * @param actions - the actions allowed on this service
     */
    public ServiceResource(String realm, String serviceName, String actions) {
        super(realm, serviceName, actions);
    }

    /**
     * produce a string representation of the object
     * @return a string representation of the object
     */
    public String toString() {
        // Unlike Resource.toString, actions are always printed and show "null" when none were
        // given.
        return "Service Resource:\n\tRealm:" + getRealm() + "\n\tService Name:" + getName() + "\n\tActions:" + getActions();
    }
}
