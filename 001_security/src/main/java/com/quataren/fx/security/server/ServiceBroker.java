/*
 * Turns one XML request into one SecurityService answer: the input is unmarshalled, the server
 * service registered under the request type gets the matching request part plus the user of the
 * header credential, and its ResponseType, or the failure, is wrapped into a new SecurityService.
 * The service table is static, built and configured once under the class lock by the first
 * constructor, and shared by every broker afterwards. Failures from unmarshalling or from a
 * service, whether FxException or RuntimeException, come back as an error envelope rather than
 * being thrown. Callers then write the result with one of the marshallOutput methods.
 */
package com.quataren.fx.security.server;

import com.quataren.fx.security.client.MarshallUtil;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.ErrorType;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.marshal.service.SecurityServiceType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.service.AuthenticationService;
import com.quataren.fx.security.service.AuthorizeService;
import com.quataren.fx.security.service.BaseServiceRequest;
import com.quataren.fx.security.service.ISecurityService;
import com.quataren.fx.security.service.IServiceRequest;
import com.quataren.fx.security.service.IServiceResponse;
import com.quataren.fx.security.service.MasterResourcesService;
import com.quataren.fx.security.service.PasswordChangeService;
import com.quataren.fx.security.service.PolicyByRolesService;
import com.quataren.fx.security.service.PolicyRefreshService;
import com.quataren.fx.security.service.RemoteObjectService;
import com.quataren.fx.security.service.RolesByUserService;
import com.quataren.fx.security.util.FxException;

import java.io.OutputStream;
import java.io.Writer;
import java.util.Calendar;
import java.util.HashMap;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Serves one XML SecurityService request: hands it to the server service whose
 * name is the request type and answers a SecurityService whose response
 * envelope holds the service's response, or the error it failed with.
 */
public class ServiceBroker {

    /** The request data key of the user named by the request header's credential. */
    private static final String USER_CREDENTIAL_ID = "USER_CREDENTIAL_ID";

    /**
     * Maps each service's getName() to its instance; it stays null until a broker is constructed,
     * which processInput, being an instance method, always follows.
     */
    private static HashMap services = null;

    private static Log logger = LogFactory.getLog(ServiceBroker.class);

    public ServiceBroker() {
        // Every construction sets the server flag again, even when the service table already
        // exists.
        SecurityContext.setServerContext(true);
        createServices();
    }

    private static synchronized void createServices() {
        // Later constructions return here, so the services are created and configured once per
        // class loading and are the same instances for all brokers.
        if (services != null) {
            return;
        }
        ISecurityService[] list = new ISecurityService[] {
            new AuthenticationService(), new AuthorizeService(), new RolesByUserService(),
            new PolicyByRolesService(), new PolicyRefreshService(), new PasswordChangeService(),
            new MasterResourcesService(), new RemoteObjectService() };
        services = new HashMap();
        for (int i = 0; i < list.length; i++) {
            list[i].setConfiguration(SystemConfig.getConfiguration());
            // The key is the service's own name, for instance "getMasterResources" for
            // MasterResourcesService, and it must equal the request type strings tested in
            // getRequestData; a duplicate name would replace the earlier entry.
            services.put(list[i].getName(), list[i]);
        }
    }

    /**
     * Serves a marshalled SecurityService request.
     *
     * @param input the XML request
     * @return the SecurityService response; its response envelope holds the error
     *         when the request could not be served
     */
    public SecurityService processInput(String input) throws FxException {
        // The three locals stay null up to the step that fails; a null request makes
        // createResponse build a fresh header.
        SecurityService request = null;
        ResponseType response = null;
        FxException error = null;
        try {
            request = MarshallUtil.unmarshall(input);
            RequestType requestType = request.getBody().getRequest();
            String type = requestType.getType();
            logger.debug("<<< Request type:" + type);
            ISecurityService service = (ISecurityService) services.get(type);
            Object requestData = getRequestData(requestType);
            // An unknown type and a known type whose request part is absent both end here as
            // E-GL0020; for example, type "authorize" with no authorize request element makes
            // getRequestData answer null.
            if (service == null || requestData == null) {
                throw new FxException("E-GL0020", "Request Type:" + type);
            }
            IServiceRequest serviceRequest = new BaseServiceRequest(type, requestData);
            // The credential user rides beside the main data under its own key, so a service can
            // read it without it replacing the request part.
            User user = getCredentialUser(request.getHeader());
            if (user != null) {
                serviceRequest.setRequestData(USER_CREDENTIAL_ID, user);
            }
            IServiceResponse serviceResponse = service.perform(serviceRequest);
            // The cast relies on each service answering a ResponseType as its main data, which the
            // services shown here do.
            response = (ResponseType) serviceResponse.getResponseData();
        } catch (FxException e) {
            error = e;
        } catch (RuntimeException e) {
            logger.error("<<< Request failed", e);
            error = new FxException(e);
        }
        if (error != null) {
            logger.info("<<< Request failed: " + error.getErrorCode() + " " + error.getErrorText());
        }
        // Exactly one of response and error is used: when error is set, response is ignored even
        // if it is non-null.
        return createResponse(request, response, error);
    }

    /**
     * The request part that the service of the request type reads.
     */
    private Object getRequestData(RequestType requestType) {
        String type = requestType.getType();
        // Each string here matches the getName of one registered service, and each branch picks
        // the request element that service casts its main data to.
        if ("authenticate".equals(type)) {
            return requestType.getLoginAuthenticateRequest();
        } else if ("authorize".equals(type)) {
            return requestType.getAuthorizeRequest();
        } else if ("getRolesByUser".equals(type)) {
            return requestType.getRolesGetByUserRequest();
        } else if ("getPolicyByRoles".equals(type)) {
            return requestType.getPermissionsGetByRolesRequest();
        } else if ("refreshServerPolicy".equals(type)) {
            return requestType.getRefreshServerPolicyRequest();
        } else if ("changePassword".equals(type)) {
            return requestType.getChangePasswordRequest();
        } else if ("getMasterResources".equals(type)) {
            return requestType.getMasterResourceRequest();
        } else if ("getRemoteObject".equals(type)) {
            return requestType.getGetRemoteObjectRequest();
        }
        // Unknown types answer null, which processInput reports as E-GL0020.
        return null;
    }

    /**
     * The user of the request header's first credential, with its session and resource realm.
     */
    private User getCredentialUser(HeaderType header) {
        // With no header or no credential there is no user; only the first credential is read, and
        // any further ones are ignored.
        if (header == null || header.getCredential().isEmpty()) {
            return null;
        }
        UserType credUser = ((HeaderType.CredentialType) header.getCredential().get(0)).getUser();
        User user = new User(credUser);
        // Session and resource realm are optional, and the user is built without them when they
        // are absent.
        if (credUser.getSession() != null) {
            user.setSessionInfo(new SessionPrincipal(credUser.getSession().getValue()));
        }
        if (credUser.getResourceRealm() != null) {
            user.setResourceRealm(new ResourceRealm(credUser.getResourceRealm().getValue()));
        }
        return user;
    }

    /**
     * The client's own header is echoed back with only the response time added; a new version
     * "1.0" header is made when the request could not be read or had no header.
     */
    private SecurityService createResponse(SecurityService request, ResponseType response, FxException error) throws FxException {
        try {
            ObjectFactory factory = new ObjectFactory();
            SecurityService serviceResponse = factory.createSecurityService();
            HeaderType header = (request != null) ? request.getHeader() : null;
            if (header == null) {
                header = factory.createHeader();
                header.setVersion("1.0");
                header.setClientRequestTime(Calendar.getInstance());
            }
            header.setResponseTime(Calendar.getInstance());
            serviceResponse.setHeader(header);

            SecurityServiceType.BodyType body = factory.createSecurityServiceTypeBodyType();
            SecurityServiceType.BodyType.ResponseEnvelopeType envelope = factory.createSecurityServiceTypeBodyTypeResponseEnvelopeType();
            if (error != null) {
                ErrorType errorType = factory.createErrorType();
                errorType.setErrorCode(error.getErrorCode());
                // The error text, which processInput fills with the request type for E-GL0020, is
                // preferred; the generic description is used only when there is no text.
                errorType.setErrorDesc((error.getErrorText() != null) ? error.getErrorText() : error.getErrorDesc());
                errorType.setErrorLocation(error.getErrorLocation());
                envelope.setError(errorType);
            } else {
                envelope.setResponse(response);
            }
            body.setResponseEnvelope(envelope);
            serviceResponse.setBody(body);
            return serviceResponse;
        } catch (JAXBException e) {
            // This is the only way processInput throws: a failure while building the answer itself
            // cannot be put into an envelope, so it becomes E-GL0015.
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }
    }

    /**
     * Writes the SecurityService returned by processInput to a character stream; the overload
     * below writes it to a byte stream.
     */
    public void marshallOutput(SecurityService response, Writer writer) throws FxException {
        MarshallUtil.marshall(response, writer);
    }

    public void marshallOutput(SecurityService response, OutputStream os) throws FxException {
        MarshallUtil.marshall(response, os);
    }
}
