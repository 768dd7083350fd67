/*
 * Builds an authorize request for one user and resource, sends it to the security server and
 * returns the reply. perform reads the user, transport adapter, resource and authorize token from
 * the service request by fixed keys. It then fills a SecurityService message with a header (time,
 * version and a credential from setCredential) and a body holding an AuthorizeRequest. It hands
 * the message to the adapter and wraps what comes back in a BaseServiceResponse named "authorize".
 * A JAXBException while building the message becomes an FxException with code E-GL0015.
 */
package com.quataren.fx.security.client.service;

import com.quataren.fx.security.agent.ITransportAdapter;
import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.QualifiedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.AuthorizeRequest;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResourceRealmType;
import com.quataren.fx.security.marshal.service.ResourceType;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see ISecurityService
 */
public class AuthorizationService implements ISecurityService {
   /**
    * Kept only for the configuration accessors; perform takes everything it needs from the request
    * data.
    */
   private IConfiguration config = null;

   private Properties prop = null;

   /**
    * Log for this class.
    */
   private static Log logger =
      LogFactory.getLog(AuthorizationService.class);

   /**
    * The same literal names the request type and the BaseServiceResponse in perform, so all three
    * should change together.
    */
   public String getName() {
      return "authorize";
   }

   /**
    * The name is fixed by getName, so the argument is dropped.
    */
   public void setName(String name) {
   }

   public void setConfiguration(IConfiguration config) {
      this.config = config;
   }

   public IConfiguration getConfiguration() {
      return config;
   }

   public Properties getProperties() {
      return null;
   }

   public void setProperties(Properties prop) {
      this.prop = prop;
   }

   /**
    * Reads the user, adapter, resource and token by key; the resource may be null, but a null
    * token, user or adapter ends in an FxException.
    */
   public IServiceResponse perform(IServiceRequest request) throws FxException {
      User user =
         (User) request.getRequestData("USER_REQUEST_ID");
      ITransportAdapter transportAdapter =
         (ITransportAdapter) request.getRequestData(
            "TRANSPORT_ADAPTER_ID");
      Resource requestedResource =
         (Resource) request.getRequestData("RESOURCE_ID");
      byte[] authorizeToken = (byte[]) request.getRequestData("AUTHORIZE_TOKEN_ID");

      // The token is checked first, so a request lacking both token and user fails with E-AZ0001
      // rather than E-GL0020.
      if(authorizeToken == null) throw new FxException("E-AZ0001");

      // The user supplies the credential and marshallable form, and the adapter carries the
      // message, so both must be present.
      if ((user != null) && (transportAdapter != null)) {
         // Build the Message Object to send to the server....
         SecurityService securityServiceRequest = null;

         try {
            // Security Service
            securityServiceRequest = new ObjectFactory().createSecurityService();

            // Header
            Header header = new ObjectFactory().createHeader();
            // The header is stamped with the client's current time and protocol version 1.0 before
            // the body is built.
            header.setClientRequestTime(Calendar.getInstance());
            header.setVersion("1.0");
            // Realm and identity names are dereferenced directly, so the user must have both; a
            // null session or resource realm is simply left out of the credential.
            setCredential(
               header,
               user.getUserRealm().getName(), user.getUserIdentity().getName(),
               user.getSessionPrincipal(), user.getResourceRealm());
            securityServiceRequest.setHeader(header);

            // Body
            SecurityServiceType.BodyType body = new ObjectFactory().createSecurityServiceTypeBodyType();

            // Authorize Request
            AuthorizeRequest authRequest = new ObjectFactory().createAuthorizeRequest();
            ResourceType resType =
               new ObjectFactory().createResourceType();
            // With no resource, none of the token, resource or user is set on authRequest, and
            // only the request type below identifies the call.
            if (requestedResource != null) {
               // The type starts as Named and each later matching check overwrites it, so the last
               // match wins: an object passing both the ServiceResource and the SUBSYSTEM_RESOURCE
               // checks is sent as SubSystem, not Function.
               resType.setType("Named");
               if (requestedResource instanceof AttributeResource) {
                  resType.setType("Attribute");
               }
               if (requestedResource instanceof ServiceResource) {
                  resType.setType("Function");
               }
               if (requestedResource instanceof QualifiedResource && ((QualifiedResource) requestedResource).getType() == QualifiedResource.SUBSYSTEM_RESOURCE) {
                  resType.setType("SubSystem");
               }
               resType.setResourceRealm(requestedResource.getRealm());
               resType.setName(requestedResource.getName());
               // Actions are appended in array order; a null list leaves the Action list empty.
               String[] actionList = requestedResource.getActionsList();
               if (actionList != null) {
                  for (int i = 0; i < actionList.length; i++) {
                     resType.getAction().add(actionList[i]);
                  }
               }

               authRequest.setAuthorizeToken(authorizeToken);
               authRequest.setResource(resType);
               authRequest.setUser(user.toMarshallableObject());
            }

            RequestType requestType =
               new ObjectFactory().createRequestType();

            // An empty authRequest is still attached when there was no resource; the type string
            // matches getName.
            requestType.setAuthorizeRequest(authRequest);
            requestType.setType("authorize");
            body.setRequest(requestType);
            securityServiceRequest.setBody(body);
         } catch (JAXBException e) {
            // The stack trace goes to standard error, then only the JAXB message is carried on in
            // FxException E-GL0015.
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
         }

         // Sending sits outside the try, so failures from the adapter are not turned into E-GL0015
         // and pass straight to the caller.
         SecurityService securityResponse =
             transportAdapter.process(securityServiceRequest);

         // The server reply is wrapped as it is; any error it carries is left for the caller to
         // read.
         BaseServiceResponse response =
           new BaseServiceResponse("authorize", securityResponse);
         return response;
      }

      // Reached only when user or adapter is null; both are shown through their toString so the
      // log tells which one was missing.
      throw new FxException(
         "E-GL0020",
         "User:" + user + " Transport:" + transportAdapter);
   }

   /**
    * Builds one credential holding the user realm and identity, plus session and resource realm
    * when given, and appends it to the header, so each call adds one more credential entry.
    */
   private void setCredential(
      Header header,
      String realm,
      String userId,
      SessionPrincipal session,
      ResourceRealm resourceRealm)
      throws FxException {
      HeaderType.CredentialType headerCredential = null;

      try {
         headerCredential = new ObjectFactory().createHeaderTypeCredentialType();

         // User
         UserType cUser = new ObjectFactory().createUserType();

         // User Realm
         UserRealmType userRealm = new ObjectFactory().createUserRealmType();
         // Every value in the credential is tagged with the dtype string.
         userRealm.setDtype("string");
         userRealm.setValue(realm);
			
         // User Identity
         UserIdentityType userIdentity =
            new ObjectFactory().createUserIdentityType();
         userIdentity.setDtype("string");
         userIdentity.setValue(userId);

         cUser.setUserRealm(userRealm);
         cUser.setUserIdentity(userIdentity);

         // Session
         if (session != null) {
            SessionType sessionInformation =
               new ObjectFactory().createSessionType();
            sessionInformation.setDtype("string");
            sessionInformation.setValue(session.getName());

            cUser.setSession(sessionInformation);
         }

         // Resource Realm
         if (resourceRealm != null) {
            ResourceRealmType resourceRealmType = new ObjectFactory().createResourceRealmType();
            resourceRealmType.setDtype("string");
            resourceRealmType.setValue(resourceRealm.getName());

            cUser.setResourceRealm(resourceRealmType);
         }
      
			headerCredential.setUser(cUser);

         // getCredential returns the live JAXB list, so adding to it is how the credential is
         // stored in the header.
         header.getCredential().add(headerCredential);
      } catch (JAXBException e) {
         e.printStackTrace();
         throw new FxException("E-GL0015", e.getLocalizedMessage());
      }
   }

}
