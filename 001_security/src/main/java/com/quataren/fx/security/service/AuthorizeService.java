package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.marshal.service.AuthorizeRequestType;
import com.quataren.fx.security.marshal.service.AuthorizeResponse;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResourceType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AuthorizeService is the class that accepts authorization requests entering
 * the security engine from the front controller {@see com.quataren.fx.security.service.SecurityService} .
 *
 * the main point of this class is to consolidate all functionality needed to carry out authorization.
 *
 * Related Class(es): {@link SecurityService}, {@link BaseServiceResponse}, {@link BaseServiceRequest}, {@link IServiceRequest}, {@link
 *                    IServiceResponse}, {@link ISecurityService}
 *
 * @uml.dependency supplier="com.quataren.fx.security.marshal.service.AuthorizeResponse"
 * @uml.dependency supplier="com.quataren.fx.security.marshal.service.AuthorizeRequest"
 * @uml.dependency supplier="com.quataren.fx.security.service.IServiceResponse"
 * @uml.dependency supplier="com.quataren.fx.security.service.BaseServiceRequest"
 * @uml.dependency supplier="com.quataren.fx.security.service.BaseServiceResponse"
 * @uml.dependency supplier="com.quataren.fx.security.service.IServiceRequest"
  * @uml.dependency supplier="com.quataren.fx.security.service.IServiceResponse"
 * @see com.quataren.fx.security.service.BaseServiceResponse
 * @see com.quataren.fx.security.service.BaseServiceRequest
 * @see com.quataren.fx.security.service.IServiceRequest
 * @see com.quataren.fx.security.service.IServiceResponse
 * @see com.quataren.fx.security.marshal.service.AuthorizeResponse
 * @see com.quataren.fx.security.marshal.service.AuthorizeRequest
 */
public class AuthorizeService implements ISecurityService {

    private IConfiguration config = null;
    private Properties prop = null;

    private static  Log logger = LogFactory.getLog (AuthorizeService.class);

    // the users the server authenticated, as their tokens name them (userID@realm[@session]):
    // a token passes only for one of them
    private static Set authenticatedUsers = Collections.synchronizedSet (new HashSet());

    /**
     * Constructor
     */
    public AuthorizeService(){
    }

    public String getName () {
        return "authorize";
    }

    public void setName (String serviceName){
    }

    public void setConfiguration (IConfiguration config){
        this.config = config;
    }

    public IConfiguration getConfiguration (){
        return this.config;
    }

    public Properties getProperties() {
        return null;
    }

    public void setProperties( Properties prop ) {
        this.prop = prop;
    }

    /**
     *  permit the calling class to specify custom parameters to the actual callback routine
     *  residing in the security engine - the request should contain everything that the
     *  actual service should need
     *
     * @param request  - encapsulates any or all data that the service needs to invoke the requested activity
     * @return         - a BaseServiceResponse type that contains the result data from the response
     */
    public IServiceResponse perform (IServiceRequest request) throws FxException {

        //**********************
        // unwrap our authorize
        // request wrapper
        // and check the
        // security token
        AuthorizeRequestType authorizeRequest = (AuthorizeRequestType)request.getRequestData();
        authorizeRequest.getAuthorizeToken();

        boolean validToken = this.checkToken(request);
        if (!validToken) {
            throw new FxException("E-AZ0038");
        }

        // *********
        // the resource
        // being requested
        ResourceType resType = authorizeRequest.getResource();

        // ***************************************
        //   fill out our user session principle
        //
        UserType userType = authorizeRequest.getUser();
        User user = new User(new UserRealm(userType.getUserRealm().getValue()),new UserIdentity(userType.getUserIdentity().getValue()));
        SessionType session = userType.getSession();
        if (session != null) {
            user.setSessionInfo(new SessionPrincipal(session.getValue()));
        }

        // ********************************************
        //          Pass auth request to the DAO adapter
        //
        //   - using isAuthorized to evaluate for auth.
        //
        //**********************************************
        //
        Resource resource = null;

        String realm = resType.getResourceRealm();
        String name = resType.getName();

        //
        // join the action codes as a comma separated string
        //
        List actions = resType.getAction();
        StringBuffer actionBuf = new StringBuffer();
        Iterator actionsIter = actions.iterator();
        while(actionsIter.hasNext()){
            String action = ((String) actionsIter.next()).trim();
            if (actionBuf.length() > 0) {
                actionBuf.append(",");
            }
            actionBuf.append(action);
        }
        String type = resType.getType().trim();

        logger.debug("User:"+user);
        logger.debug("Resource: Type:"+type+" Realm:"+realm+" Name:"+name+" Actions:"+actionBuf.toString());

        // rule based resources are not supported here
        //
        if (type.equalsIgnoreCase("RuleBased") || !resType.getRule().isEmpty()){
            throw new FxException("E-AZ0039");
        }

        if (type.equalsIgnoreCase("Function")){
            resource = new ServiceResource(realm,name,actionBuf.length() == 0 ? null : actionBuf.toString());
        }

        if (type.equalsIgnoreCase("Attribute")){
            resource = new AttributeResource (realm,name.substring(0,name.indexOf(".")),name.substring(name.indexOf(".")+1),actionBuf.toString());
        }

        if (type.equalsIgnoreCase("Named") || type.equalsIgnoreCase("SubSystem") ||
            type.equalsIgnoreCase("Object") || type.equalsIgnoreCase("Wizard")){
            resource = new NamedResource(realm,name);
        }

        //*********************************
        // Create our base response and assume authorization FAILED.
        //
        ResponseType response = null;
        AuthorizeResponse authResponse = null;
        ResourceType resourceType = null;
        try {
            response = new ObjectFactory().createResponseType();
            response.setType ("authorize");
            authResponse = new ObjectFactory().createAuthorizeResponse();
        } catch (JAXBException e) {
            e.printStackTrace();
            throw new RuntimeException (e);
        }

        boolean authorized = false;
        String code = null;
        String desc = null;
        PolicyDAO policyDAO = null;
        policyDAO = ServerPolicy.getPolicyDataAdapter();

        try{
            policyDAO.isAuthorized(user,resource,type);
            authorized = true;
        } catch (FxException e) {
            authorized = false;
            code = e.getErrorCode();
            desc = e.getErrorText();
        }

        authResponse.setAuthorized(authorized);
        if (code != null) {
            authResponse.setAuthCode(code);
            authResponse.setAuthDesc(desc);
        }

        response.setAuthorizeResponse(authResponse);

        return new BaseServiceResponse ("authorize",response);
    }


    /**
     * Records a user that AuthenticationService logged in, named as its tokens name it.
     */
    static void addAuthenticatedUser (String id) {
        authenticatedUsers.add (id);
    }

    private boolean checkToken(IServiceRequest request) {

        AuthorizeRequestType authorizeRequest = (AuthorizeRequestType)request.getRequestData();
        byte[] authorizeToken = authorizeRequest.getAuthorizeToken();
        if (authorizeToken == null) {
            logger.debug("<<<< null token >>");
            return false;
        }

        String realm = authorizeRequest.getUser().getUserRealm().getValue();
        String userID = authorizeRequest.getUser().getUserIdentity().getValue();
        String id = userID+"@"+realm;
        String session = null;
        if (authorizeRequest.getUser().getSession() != null) {
            session = authorizeRequest.getUser().getSession().getValue();
            if (session != null) {
                id += "@" + session;
            }
        }

        byte[] encoded = Base64.encodeBase64(id.getBytes());
        if (encoded == null || encoded.length == 0) {
            logger.debug("<<<< null encoded seed >>");
            return false;
        }

        logger.debug("Authorize Token length:"+authorizeToken.length);
        logger.debug("Computed length       :"+encoded.length);
        if (encoded.length != authorizeToken.length) {
            logger.debug("<<<< length mismatch in encoded seed >>");
            return false;
        }

        for (int i=0;i<encoded.length;i++) {
           if (encoded[i] != authorizeToken[i]) return false;
        }

        return authenticatedUsers.contains(id);

    }

}
