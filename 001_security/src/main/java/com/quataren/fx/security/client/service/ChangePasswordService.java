/*
 * Builds a change-password request, sends it to the security server and returns the reply. perform
 * reads the user, system configuration, old and new passwords and transport adapter from the
 * service request by fixed keys. It builds a SecurityService message whose header carries the
 * user's credential from setCredential. The message body holds a ChangePasswordRequest with both
 * passwords passed through Base64.encodeBase64 and the login application context name. Along the
 * way it resolves password encryption options from the system configuration, server-wide first and
 * then per context. The message goes to the adapter and the reply is wrapped in a
 * BaseServiceResponse named "changePassword"; a JAXBException while building becomes FxException
 * E-GL0015.
 */
package com.quataren.fx.security.client.service;

import com.quataren.fx.security.agent.ITransportAdapter;
import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.ChangePasswordRequest;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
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
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.util.Calendar;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @see ISecurityService
 */
public class ChangePasswordService implements ISecurityService {
   /**
    * Kept only for the configuration accessors; perform takes its system configuration from the
    * request data instead.
    */
   private IConfiguration config = null;

   private Properties prop = null;

   /**
    * Log for this class.
    */
   private static Log logger =
      LogFactory.getLog(ChangePasswordService.class);

   /**
    * Also used as the request type and the response name, so keep the three literals equal.
    */
   public String getName() {
      return "changePassword";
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
    * Perform service operation
    *
    * @param request IServiceRequest
    *
    * @return IServiceResponse
    */
   public IServiceResponse perform(IServiceRequest request)
      throws FxException {
      // The system configuration is read later for the context name and encryption keys; user,
      // both passwords and adapter gate the main path.
      User user =
         (User) request.getRequestData("USER_REQUEST_ID");
      SystemConfig systemConfiguration =
         (SystemConfig) request.getRequestData(
            "SYSTEM_CONFIG_ID");
      String password =
         (String) request.getRequestData("PASSWORD_ID");
      String newPassword =
         (String) request.getRequestData("NEW_PASSWORD_ID");
      ITransportAdapter transportAdapter =
         (ITransportAdapter) request.getRequestData(
            "TRANSPORT_ADAPTER_ID");

      // Only null is rejected here; an empty password passes and is handled when the body is
      // filled.
      if ((user != null)
         && (password != null)
         && (newPassword != null)
         && (transportAdapter != null)) {
         // Build the Message Object to send to the server....
         SecurityService securityServiceRequest = null;

         try {
            // Security Service
            securityServiceRequest = new ObjectFactory().createSecurityService();

            // Header
            Header header = new ObjectFactory().createHeader();
            header.setClientRequestTime(Calendar.getInstance());
            header.setVersion("1.0");

            setCredential(
               header,
               user.getUserRealm().getName(), user.getUserIdentity().getName(),
               user.getSessionPrincipal(), user.getResourceRealm());
            securityServiceRequest.setHeader(header);

            // Body
            SecurityServiceType.BodyType body = new ObjectFactory().createSecurityServiceTypeBodyType();

            // Change Password Request
						ChangePasswordRequest changePasswordRequest = new ObjectFactory().createChangePasswordRequest();

            // User
            com.quataren.fx.security.marshal.service.User cUser = user.toMarshallableObject();
            // The user travels twice: in the header credential and, in marshallable form, in the
            // body.
            changePasswordRequest.setUser(cUser);

            // Password - only if had a first entry
            if ((password != null) && (password.length() > 0)) {
            	// A non-empty password has its bytes, in the platform default charset, passed
            	// through Base64.encodeBase64; an empty string goes to the else branch and is sent
            	// as null.
            	changePasswordRequest.setPassword(Base64.encodeBase64(password.getBytes()));
            } else {
                changePasswordRequest.setPassword(null);
            }
            // New Password - only if had a first entry
            if ((newPassword != null) && (newPassword.length() > 0)) {
            	// The new password follows the same rule, so "" is sent as null rather than
            	// encoded.
            	changePasswordRequest.setNewPassword(Base64.encodeBase64(newPassword.getBytes()));
            } else {
                changePasswordRequest.setNewPassword(null);
            }

            // These defaults hold when neither the server-wide nor the context keys can be read.
            boolean passwordEncryptionSupport = false;
            String passwordEncryptionRoutine = null;

            // This lookup is outside both MissingResourceException handlers, so if it throws, the
            // exception is not caught here and perform stops before the message is built.
            String contextName = 
                    systemConfiguration.getAsString("Login.Application.Context.Name");

            // Server-wide password encryption options
            try {
               // Support is read before the routine; if either lookup throws, support is reset to
               // false and the routine stays null, so a partial server-wide setting never
               // survives.
               passwordEncryptionSupport =
                  systemConfiguration.getAsBoolean("Password.Encryption.Support");
               passwordEncryptionRoutine  =
                  systemConfiguration.getAsString("Password.Encryption.Routine");
            }
            catch(MissingResourceException missingResourceEception)
            {
                passwordEncryptionSupport = false;
            }
            
            try {
               // let's override these options if context specific options are defined
               boolean pwdSupportByContext = 
                  systemConfiguration.getAsBoolean(
                      "Password.Encryption.Support." + contextName);
               String pwdRoutineByContext = 
                   systemConfiguration.getAsString(
                      "Password.Encryption.Routine." + contextName);
               // These debug lines run only when both context keys were found.
               logger.debug("Server Crypt options Overriden by context");
               logger.debug("Server Crypt: " + passwordEncryptionSupport + "-" + passwordEncryptionRoutine);
               logger.debug("Context Crypt: " + pwdSupportByContext + "-" + pwdRoutineByContext);
               passwordEncryptionSupport =  pwdSupportByContext;
               passwordEncryptionRoutine = pwdRoutineByContext;
            }	   			   	    		
            catch(MissingResourceException missingResourceEception)
            {
                // do nothing
                
            }	   			   	    
            
            // Login Application Context information
            changePasswordRequest.setLoginApplicationContext(contextName);

            RequestType requestType =
               new ObjectFactory().createRequestType();

            // The type string equals getName, keeping request and response names aligned.
            requestType.setChangePasswordRequest(changePasswordRequest);
            requestType.setType("changePassword");
            body.setRequest(requestType);
            securityServiceRequest.setBody(body);
         } catch (JAXBException e) {
            // The stack trace goes to standard error, and only the JAXB message is kept in
            // FxException E-GL0015.
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
         }

         // The transport call is outside the try, so adapter failures are not converted and pass
         // to the caller unchanged.
         SecurityService securityResponse =
             transportAdapter.process(securityServiceRequest);
              

         // The reply is wrapped as received; the server's verdict is left for the caller to read
         // from it.
         BaseServiceResponse response =
           new BaseServiceResponse("changePassword", securityResponse);
         return response;
      }

      // Passwords are masked so they never appear in error messages or logs
      throw new FxException(
         "E-GL0020",
         "User:" + user + " Old Password:" + (password == null ? "null" : "****") + " New Password:" + (newPassword == null ? "null" : "****") + " Transport:" + transportAdapter);
   }

   /**
    * Adds one credential to the header per call, made of user realm and identity plus session and
    * resource realm when they are not null.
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
         // Each of the four credential values carries the dtype string regardless of its content.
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
            ResourceRealmType resourceRealmType =
               new ObjectFactory().createResourceRealmType();
            resourceRealmType.setDtype("string");
            resourceRealmType.setValue(resourceRealm.getName());

            cUser.setResourceRealm(resourceRealmType);
         }
         headerCredential.setUser(cUser);
			
         // The credential is added to the live list returned by getCredential, the usual way a
         // JAXB list property is filled.
         header.getCredential().add(headerCredential);
      } catch (JAXBException e) {
         e.printStackTrace();
         throw new FxException("E-GL0015", e.getLocalizedMessage());
      }
   }

}
