/*
 * Sends a "getPolicyByRoles" request that asks the security service for permissions granted to a
 * set of roles, and returns the reply. perform reads a user, a transport adapter and a Roles
 * entity from the IServiceRequest and fails with FxException if any is missing. It builds a JAXB
 * header with client time, version and a credential from setCredential, and a body holding the
 * roles' marshallable form. The message goes to the transport adapter, and its reply is wrapped in
 * a BaseServiceResponse under the operation name.
 */
package com.quataren.fx.security.client.service;

import com.quataren.fx.security.agent.ITransportAdapter;
import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequest;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResourceRealmType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.marshal.service.SecurityServiceType;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserIdentityType;
import com.quataren.fx.security.marshal.service.UserRealmType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.service.BaseServiceResponse;
import com.quataren.fx.security.service.ISecurityService;
import com.quataren.fx.security.service.IServiceRequest;
import com.quataren.fx.security.service.IServiceResponse;
import com.quataren.fx.security.util.FxException;

import java.util.Calendar;
import java.util.Properties;

import javax.xml.bind.JAXBException;

/**
 * Each perform call builds its message from scratch; nothing from one request is kept for the
 * next.
 */
public class PolicyByRolesService implements ISecurityService {

    private IConfiguration config = null;
    private Properties prop=null;

    public PolicyByRolesService() {
        super();
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getName()
     */
    public String getName() {
        // This name is also written into the request type and used as the response name in
        // perform.
        return "getPolicyByRoles";
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setName(java.lang.String)
     */
    public void setName(String serviceName) {

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setConfiguration(com.quataren.fx.security.configuration.IConfiguration)
     */
    public void setConfiguration(IConfiguration config) {
        // Stored as given and handed back by getConfiguration.
        this.config = config;

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getConfiguration()
     */
    public IConfiguration getConfiguration() {
        return this.config;
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getProperties()
     */
    public Properties getProperties() {
       return null;
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setProperties(java.util.Properties)
     */
    public void setProperties(Properties prop) {
        this.prop=prop;

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#perform(com.quataren.fx.security.service.IServiceRequest)
     */
    public IServiceResponse perform(IServiceRequest request) throws FxException {

        // Each input is fetched by a fixed key and cast, so a wrong type under a key fails with
        // ClassCastException.
        User user = (User) request.getRequestData("USER_REQUEST_ID");
        ITransportAdapter transportAdapter = (ITransportAdapter) request.getRequestData("TRANSPORT_ADAPTER_ID");
        Roles rolesEntity = (Roles) request.getRequestData("ROLES_ID");

        // All three inputs are required, and the message prints each one so a null value shows up
        // as "null".
        if (user == null || transportAdapter == null || rolesEntity==null) {
        	throw new FxException("E-GL0020", "User:" + user + " Transport:" + transportAdapter + " Roles:" + rolesEntity);
        }

        SecurityService serviceRequest = null;
        try {
            // A JAXBException from any factory call or from converting the roles is rethrown below
            // as FxException E-GL0015.
            serviceRequest = new ObjectFactory().createSecurityService();
            Header header = new ObjectFactory().createHeader();
            header.setClientRequestTime(Calendar.getInstance());
            header.setVersion("1.0");
            // The realm and identity names are read without null checks, so the User must carry
            // both; a null session or resource realm is dropped in setCredential.
            setCredential(header, user.getUserRealm().getName(), user.getUserIdentity().getName(), user.getSessionPrincipal(), user.getResourceRealm());
            serviceRequest.setHeader(header);

            SecurityServiceType.BodyType body = new ObjectFactory().createSecurityServiceTypeBodyType();
            PermissionsGetByRolesRequest permsByRoles = new ObjectFactory().createPermissionsGetByRolesRequest();

            // The Roles entity supplies its own marshallable form, which becomes the body of the
            // permissions request.
            permsByRoles.setRoles(rolesEntity.toMarshallableObject());
            RequestType requestType = new ObjectFactory().createRequestType();
            requestType.setPermissionsGetByRolesRequest(permsByRoles);
            // The operation name is set alongside the typed request it wraps.
            requestType.setType("getPolicyByRoles");
            body.setRequest(requestType);
            serviceRequest.setBody(body);
        } catch (JAXBException e) {
            e.printStackTrace();
            // The stack trace goes to standard error before the checked error is rethrown as
            // FxException.
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }

        // process the request  and get the security responce object
        SecurityService serviceResponse = transportAdapter.process(serviceRequest);
        //Now wrap it up and go home
        BaseServiceResponse resp = new BaseServiceResponse("getPolicyByRoles", serviceResponse);
        // The transport's reply is wrapped as it is, without checking its content.
        return resp;
    }

    //Create a private method to set credentials on the message credential.
    private void setCredential(Header header, String userRealm, String userID,
            SessionPrincipal session, ResourceRealm resRealm) throws FxException {
        try {
            // Builds one credential from the user's realm and identity, each marked with dtype
            // "string", and appends it to the header. Two calls on the same header would add two
            // credentials.
            HeaderType.CredentialType cred = new ObjectFactory().createHeaderTypeCredentialType();
            UserType credUser = new ObjectFactory().createUserType();
            UserRealmType userRealmType = new ObjectFactory().createUserRealmType();
            userRealmType.setDtype("string");
            userRealmType.setValue(userRealm);
            UserIdentityType userIDType = new ObjectFactory().createUserIdentityType();
            userIDType.setDtype("string");
            userIDType.setValue(userID);

            credUser.setUserRealm(userRealmType);
            credUser.setUserIdentity(userIDType);
            // The session is sent by name, and only when a principal is present.
            if (session != null) {
                SessionType sessionType = new ObjectFactory().createSessionType();
                sessionType.setDtype("string");
                sessionType.setValue(session.getName());
                credUser.setSession(sessionType);
            }
            // The resource realm is also sent by name, and only when present.
            if (resRealm != null) {
                ResourceRealmType resRealmType = new ObjectFactory().createResourceRealmType();
                resRealmType.setDtype("string");
                resRealmType.setValue(resRealm.getName());
                credUser.setResourceRealm(resRealmType);
            }
            cred.setUser(credUser);
            // The credential is added to the list the header returns, which puts it in the header
            // without a setter.
            header.getCredential().add(cred);
        }catch (JAXBException e) {
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }
    }
}
