/*
 * Runs a client's remote SQL request only after it has been authorized. An AuthorizeRequest is
 * built from the request's remote resource, token and user and passed to a new AuthorizeService,
 * and a refusal is thrown with the answered code. Then executeSelect, executeCall or executeUpdate
 * of a new RemoteDataAccess is chosen by the SQL type, and its GetRemoteObjectResponse is wrapped
 * in a ResponseType under "getRemoteObject".
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.db.RemoteDataAccess;
import com.quataren.fx.security.marshal.service.AuthorizeRequest;
import com.quataren.fx.security.marshal.service.AuthorizeResponseType;
import com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType;
import com.quataren.fx.security.marshal.service.GetRemoteObjectResponse;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResourceType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.remote.SQL;
import com.quataren.fx.security.util.FxException;

import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves the 'getRemoteObject' request: the authorize token and the remote
 * resource are checked by the AuthorizeService, then the SQL runs in
 * RemoteDataAccess on the pool of the data access object, by its SQL type.
 */
public class RemoteObjectService implements ISecurityService {

    private IConfiguration config = null;
    private Properties prop = null;

    private static Log logger = LogFactory.getLog(RemoteObjectService.class);

    public RemoteObjectService() {
    }

    public String getName() {
        return "getRemoteObject";
    }

    public void setName(String serviceName) {
    }

    public void setConfiguration(IConfiguration config) {
        this.config = config;
    }

    public IConfiguration getConfiguration() {
        return this.config;
    }

    public Properties getProperties() {
        return null;
    }

    public void setProperties(Properties prop) {
        this.prop = prop;
    }

    public IServiceResponse perform(IServiceRequest request) throws FxException {
        // The main data must be a GetRemoteObjectRequestType, which ServiceBroker passes for the
        // "getRemoteObject" type.
        GetRemoteObjectRequestType remoteRequest = (GetRemoteObjectRequestType) request.getRequestData();

        // Authorization comes first, so a refused request throws before any RemoteDataAccess is
        // created or any SQL runs.
        authorize(remoteRequest);

        // The request must carry its data access info and SQL; without them this line throws a
        // NullPointerException.
        String type = remoteRequest.getRemoteDataAccessInfo().getSQL().getType();
        logger.debug("SQL Type:" + type + " DAO:" + remoteRequest.getRemoteDataAccessInfo().getDaoName());

        RemoteDataAccess dataAccess = new RemoteDataAccess();
        GetRemoteObjectResponse remoteResponse = null;
        // The constants are compared on the left, so a null type is fine; any type other than
        // select or procedure, including null or unknown values, falls through to executeUpdate.
        if (SQL.SQL_SELECT.equals(type)) {
            remoteResponse = dataAccess.executeSelect(remoteRequest);
        } else if (SQL.SQL_PROC.equals(type)) {
            remoteResponse = dataAccess.executeCall(remoteRequest);
        } else {
            remoteResponse = dataAccess.executeUpdate(remoteRequest);
        }

        ResponseType response = null;
        try {
            response = new ObjectFactory().createResponseType();
            response.setType("getRemoteObject");
        } catch (JAXBException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Kept outside the try because only the factory call declares JAXBException.
        response.setGetRemoteObjectResponse(remoteResponse);
        return new BaseServiceResponse("getRemoteObject", response);
    }

    /*
     * The token and the resource of the request go through the AuthorizeService;
     * a refusal is thrown with the code it answered.
     */
    private void authorize(GetRemoteObjectRequestType remoteRequest) throws FxException {
        AuthorizeRequest authRequest = null;
        try {
            authRequest = new ObjectFactory().createAuthorizeRequest();
            // Only type, realm and name of the remote resource are copied into the authorization
            // resource.
            ResourceType resType = new ObjectFactory().createResourceType();
            resType.setType(remoteRequest.getRemoteResource().getType());
            resType.setResourceRealm(remoteRequest.getRemoteResource().getRealm());
            resType.setName(remoteRequest.getRemoteResource().getName());
            authRequest.setResource(resType);
        } catch (JAXBException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        authRequest.setAuthorizeToken(remoteRequest.getAuthorizeToken());
        authRequest.setUser(remoteRequest.getUser());

        // A fresh AuthorizeService is used, not the instance in the broker's table, and no
        // configuration is set on it here; its request carries only the main data, with no
        // credential user.
        ResponseType response = (ResponseType) new AuthorizeService()
            .perform(new BaseServiceRequest("authorize", authRequest)).getResponseData();
        AuthorizeResponseType authResponse = response.getAuthorizeResponse();
        if (!authResponse.isAuthorized()) {
            // The refusal carries AuthorizeService's own code and description, which ServiceBroker
            // then places in the error envelope.
            throw new FxException(authResponse.getAuthCode(), authResponse.getAuthDesc());
        }
    }
}
