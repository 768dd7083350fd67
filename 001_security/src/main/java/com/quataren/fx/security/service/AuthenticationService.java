package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.ICrypt;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.login.LoginManager;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType;
import com.quataren.fx.security.marshal.service.LoginAuthenticateResponse;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResourceRealmType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.marshal.service.Roles;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserIdentityType;
import com.quataren.fx.security.marshal.service.UserRealmType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Random;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * AuthenticationService is the class that accepts Authentication requests entering
 * the security engine from the front controller {@see com.quataren.fx.security.service.SecurityService} .
 *
 * the main point of this class is to consolidate all functionality needed to carry out authentication.
 * <p>
 *
 * Related Class(es): {@link SecurityService}, {@link BaseServiceResponse}, {@link BaseServiceRequest}, {@link IServiceRequest}, {@link
 *                    IServiceResponse}, {@link ISecurityService}
 *
 * @uml.dependency supplier="com.quataren.fx.security.service.BaseServiceRequest"
 * @uml.dependency supplier="com.quataren.fx.security.service.IServiceRequest"
 * @uml.dependency supplier="com.quataren.fx.security.service.IServiceResponse"
 * @uml.dependency supplier="com.quataren.fx.security.service.BaseServiceResponse"
 * @see com.quataren.fx.security.service.SecurityService
 * @see com.quataren.fx.security.service.BaseServiceResponse
 * @see com.quataren.fx.security.service.BaseServiceRequest
 * @see com.quataren.fx.security.service.IServiceRequest
 * @see com.quataren.fx.security.service.IServiceResponse
 * @see com.quataren.fx.security.service.ISecurityService
 */
public class AuthenticationService implements ISecurityService {

    private IConfiguration config = null;
    private Properties prop = null;

    private static  Log logger = LogFactory.getLog (AuthenticationService.class);

    /**
     * Constructor
     */
    public AuthenticationService (){
    }

    public String getName () {
        return "authenticate";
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

        //*******************************
        // This is our 'authenticate...' request
        //
        LoginAuthenticateRequestType loginRequest = (LoginAuthenticateRequestType)request.getRequestData();


        //*******************************
        // Create our base response.
        //
        ResponseType response = null;
        LoginAuthenticateResponse authResponse = null;
        try {
            response = new ObjectFactory().createResponseType();
            response.setType ("authenticate");

            authResponse = new ObjectFactory().createLoginAuthenticateResponse();
        } catch (JAXBException e) {
            e.printStackTrace();
            throw new RuntimeException (e);
        }

        //**************************************
        // Lets extract the user identity & realm
        //
        UserType user = loginRequest.getUser();


        UserRealmType userRealmObject = user.getUserRealm();
        String userRealm = userRealmObject.getValue();

        //***********************************************
        // Determine encryption scheme encryption is going to be used.
        // The Server Configuration determines if passwords
        // are encrypted. The Server Config also contains the name of the
        // crypt routine (see ICrypt) used by the server.
        //
        SystemConfig systemConfig = SystemConfig.getConfiguration();
        boolean encryptionSupport = systemConfig.getAsBoolean ("Password.Encryption.Support");
        String cryptRoutine = systemConfig.getAsString ("Password.Encryption.Routine");

        //*************************************************************
        // Check if the client specified a  Login Application Context.
        // If it did then we override the server supplied settings
        // for encryption support and encryption routine.
        //
        String loginAppContextName = loginRequest.getLoginApplicationContext();
        logger.debug ("Client Login Context:"+loginAppContextName);
        if (loginAppContextName != null){
            try {
                boolean encryptionSupportContext = systemConfig.getAsBoolean ("Password.Encryption.Support."+loginAppContextName);
                logger.debug ("Server Encryption options Overriden by context");
                logger.debug ("Server Crypt : "+encryptionSupport+"-"+cryptRoutine);
                logger.debug ("Context Crypt Flag: "+encryptionSupportContext);
                encryptionSupport = encryptionSupportContext;

                String cryptRoutineContext =  systemConfig.getAsString ("Password.Encryption.Routine."+loginAppContextName);
                logger.debug ("Context Crypt Routine: "+encryptionSupportContext+"-"+cryptRoutineContext);
                cryptRoutine = cryptRoutineContext;

            } catch (MissingResourceException mre){
            }
        }

        //**************************************************************************************
        // Extract password from the supplied request. Here we determine if the password is
        // encrypted or not. If encryptionRoutine is enabled on the server then the variable
        // encryptionSupport is set to true. This means, the password received should be
        // encrypted. If the password does not have an indicator that this is true (encrypt="true")
        // then we will encrypt the password in-line. If the encryption support is not enabled on
        // the server the variable encryptionSupport is set to false. In this case, if the password
        // has an indicator (encrypt="true") then an exception is returned to indicate the mismatch.
        //
        String password = extractPassword (encryptionSupport, cryptRoutine, loginRequest);

        //*********************************
        // Initiate authentication process
        //
        try {
            UserIdentityType userIDObject = user.getUserIdentity();
            String userID = userIDObject.getValue();


            ResourceRealmType resourceRealmObject = user.getResourceRealm();
            if (resourceRealmObject != null){
                resourceRealmObject.getValue();
            }

            LoginManager loginManager = new LoginManager (systemConfig);
            if (loginAppContextName != null){
                loginManager.setLoginApplicationName (loginAppContextName);
            }
            MemoryCallbackHandler callBack = new MemoryCallbackHandler (userRealm,userID,password.toCharArray(),null);

            // This call performs the actual authentication in the 'backend'
            // based on the backend/realm routine the parameters configured.
            //
            loginManager.authenticate (callBack);


            SessionType session = new ObjectFactory().createSessionType();
            session.setDtype ("string");
            Random random = new SecureRandom ();
            session.setValue (new BigInteger (128, random).toString());
            // its tokens: under this session, and under the one the client logged in with (or none)
            String loginID = userID + "@" + userRealm;
            AuthorizeService.addAuthenticatedUser (loginID + "@" + session.getValue());
            if (user.getSession() != null && user.getSession().getValue() != null) {
                loginID += "@" + user.getSession().getValue();
            }
            AuthorizeService.addAuthenticatedUser (loginID);

            user.setSession (session);
            authResponse.setUser (user);

            Roles roles = new ObjectFactory().createRoles();
            PolicyDAO policyDAO = ServerPolicy.getPolicyDataAdapter();
            com.quataren.fx.security.entity.Roles userRoles = policyDAO.getRoles (new User (user));

            Enumeration rolesEnum = userRoles.elements();
            while (rolesEnum.hasMoreElements()){
                Role entityRole = (Role)rolesEnum.nextElement();
                RoleType role = new ObjectFactory().createRoleType();
                role.setDtype ("string");
                role.setValue (entityRole.getName());
                roles.getRole().add (role);
            }

            authResponse.setRoles (roles);
            response.setLoginAuthenticateResponse (authResponse);

        } catch (JAXBException e) {
            e.printStackTrace();
            throw new RuntimeException (e);
        }

        return new BaseServiceResponse ("authenticate",response);
    }


    private String extractPassword (boolean encryptionSupport,String cryptRoutine, LoginAuthenticateRequestType req) throws FxException {
        if ((req.getPassword() == null) || (req.getPassword().length == 0)){
            logger.debug ("Null or empty password.");
            return new String ();
        }

        String password = null;

        //******************************************************************
        // The password is either Base64 Encoded plain-text or encrypted.
        // After receiving the password we need to test if it needs
        // Base64 decoding or not. If you see the Base64 encoded version
        // of a set of bytes you will know that it is '=' padded to the
        // bit level.
        //
        if (Base64.isArrayByteBase64 (req.getPassword())){
            password = new String (Base64.decodeBase64 (req.getPassword()));
        } else {
            password = new String (req.getPassword());
        }


        //*****************************************************
        //  handle encyption not enabled but passwords received
        //*****************************************************
        boolean encryptedInput = req.isEncrypted();
        if (encryptionSupport == true){
           // we are expected passwords, but plain text. So ecrypt now.
           if (encryptedInput == false){
             password = encrypt (encryptionSupport, cryptRoutine, password);
           }
        } else {
            if (encryptedInput == true){
                throw new FxException ("E-GL0031");
            }
        }

        //***********************************************************************************
        // to reach this point, we either had encrytpion not supported and received plain-
        // text password, or encryption is supported and the password is now encrypted
        // (either as received or encrypted in-line above). A mismatch would have
        // generated an exception.
        //
        return password;
    }


    private String encrypt (boolean encryptionSupport, String cryptRoutine, String input) throws  FxException {
        if (input == null || input.equals (new String())){
            logger.debug ("Null input being encrypted.");
            return input;
        }
        logger.debug ("<<< Encryption Support:"+encryptionSupport);
        String encryptedOutput = input;

        if (encryptionSupport == true){
            ICrypt crypt = null;
            try {
                Class cryptClass = Class.forName(cryptRoutine.trim());
                crypt = (ICrypt)cryptClass.newInstance();
            } catch ( ClassNotFoundException ex ) {
                   throw new FxException ("E-GL0033","Crypt Routine:"+cryptRoutine.trim()+" Error:"+ex.getLocalizedMessage());
            } catch ( Exception ex ){
                throw new FxException ("E-GL0034","Crypt Routine:"+cryptRoutine.trim()+" Error:"+ex.getLocalizedMessage());
            }

            if (crypt == null){
                throw new FxException ("E-AN0004","CryptRoutine:"+cryptRoutine.trim());
            }

            encryptedOutput = new String (crypt.encrypt (input.trim()));
        }
        logger.debug ("<<< Encryption done.");
        return encryptedOutput.toString();
    }


}
