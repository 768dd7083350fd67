/*
 * A client-side facade over a SecurityContext. It keeps the configuration, a ClientPolicy built
 * once at construction, the current user's context and an optional manager override context.
 * authenticate must succeed before the authorization methods, which otherwise throw. isAuthorized
 * and canOverride install the ClientPolicy as the JVM-wide Policy for the duration of the check
 * and then restore the Policy captured at construction. A new authenticate call fails until
 * destroySecurityContext has cleared the previous context.
 */
package com.quataren.fx.security.client;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.login.LoginManager;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;
import com.quataren.fx.security.util.FxException;

import java.security.Policy;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The SecurityBroker class is a utility class for checking authentication and authorization
 *
 */
public final class SecurityBroker implements IClientService {
    private ClientPolicy clientPolicy = null;
    private SystemConfig config = null;
    private SecurityContext secContext = null;
    /**
     * Set only by canOverride when the manager passes the check; cleared by
     * destroyOverrideContext.
     */
    private SecurityContext overrideContext = null;
    
    private CallbackHandler registeredCallbackHandler = null;
    
    /**
     * Policy.setPolicy is JVM-wide, so every broker and thread shares whichever policy is
     * currently installed.
     */
    private Policy oldPolicy = null;

    private static Log logger = LogFactory.getLog(SecurityBroker.class);


    /**
     * Creates a SecurityBroker object.
     *
     */
    public SecurityBroker(SystemConfig securityConfig) throws FxException {
        // The configuration must be set first, because createClientPolicy throws E-GL0006 when it
        // is null; the current Policy is captured before any swap.
        setConfiguration(securityConfig);
        oldPolicy = Policy.getPolicy();
        createClientPolicy();
    }

    private void setConfiguration(SystemConfig securityConfig) {
        config = securityConfig;
    }
    
    public SecurityContext getSecurityContext() {
        return secContext;
    }
    
    public SecurityContext getOverrideContext() {
        return overrideContext;
    }

    /**
     * Authenticates a user
     *
     * @param user  user to authenticated
     *
     * @throws AuthenticationException Authentication failed
     */
    public void authenticate(User user) throws AuthenticationException {
        // Any existing context blocks a new login with E-AN0001, including after logout, which
        // leaves the reference set.
        if (secContext != null) {     // failed to destroy the previous context
            throw new AuthenticationException("E-AN0001", "User:" + user);
        }

        //Login the user to the security service
        try {
            // On failure the exception is logged at debug level, wrapped, and secContext stays
            // null.
            secContext = SecurityContext.getContext(config, user);
        } catch (FxException e) {
            logger.debug(e.getLocalizedMessage());
            throw new AuthenticationException(e);
        }
    }
    
    /**
     * Logs the context out but keeps the reference, so destroySecurityContext is still needed
     * before the next authenticate.
     */
    public void logout() throws FxException {
        if (secContext != null) {
            secContext.logout();
        }
    }

    /**
     * Verify that user is authorized to access the requested resource
     *
     * @param  user       user object
     * @param  resource   resource object
     *
     * @throws AuthorizationException Authorization failed
     *
     * @see AuthorizationException
     */
    public void isAuthorizedRemote(User user, Resource resource) throws AuthorizationException {
        // Unlike isAuthorized, no policy is swapped here; the check is passed straight to the
        // context.
        if (secContext == null) {
            throw new AuthorizationException("E-AZ0001");  // not authenticated correctly
        }
        try {
            secContext.isAuthorizedRemote(user, resource);
        } catch(AuthorizationException e) {
            // An AuthorizationException is rethrown unchanged; any other FxException is wrapped.
            throw e;
        } catch (FxException e) {
            throw new AuthorizationException(e);
        }

    }

    /**
     * Verify that user is authorized to access the requested resource
     *
     * @param  resource           resource object
     *
     * @throws AuthorizationException
     *                          Authorization failed
     *
     * @see AuthorizationException
     */
    public void isAuthorized(Resource resource) throws AuthorizationException {
        if (secContext == null) {
            throw new AuthorizationException("E-AZ0001");  // not authenticated correctly
        }
        // Each path out of the try, the normal end and both catch branches, puts oldPolicy back.
        Policy.setPolicy(clientPolicy);

        try {
            // A plain false result becomes E-AZ0003, naming the resource.
            if (!secContext.isAuthorized(resource)) {
                throw new AuthorizationException("E-AZ0003", "Resource:" + resource);
            }
        } catch (AuthorizationException e) {
            Policy.setPolicy(oldPolicy);
            throw e;
        } catch (FxException e) {
            Policy.setPolicy(oldPolicy);
            throw new AuthorizationException(e);
        }

        Policy.setPolicy(oldPolicy);
    }

    /**
     * Check whether an override can occur
     * @param manager manager's user identity needed to override
     * @param resource Resource to be given
     *
     * @throws AuthorizationException override not possible
     */
    public void canOverride(User manager, Resource resource) throws AuthorizationException {
        // A missing context gives E-AZ0002 here, where the other checks use E-AZ0001.
        if(secContext == null) {
            throw new AuthorizationException("E-AZ0002");
        }
        Policy.setPolicy(clientPolicy);

        try {
            // An override is only meaningful when the current user is denied, so a permitted
            // resource is rejected with E-AZ0031. Otherwise the manager is logged in through a new
            // context, which is kept only if the manager is permitted; the finally block restores
            // the policy on every path.
            if(secContext.isAuthorized(resource)) {
                throw new AuthorizationException("E-AZ0031", "Resource:" + resource);
            } else {
                // If this login throws, the assignment does not happen and overrideContext keeps
                // its earlier value.
                overrideContext = SecurityContext.getContext(config, manager);
                if (!overrideContext.isAuthorized(resource)) {
                    overrideContext = null;
                    throw new AuthorizationException("E-AZ0003", "Resource:" + resource);
                }
            }
        } catch (FxException e) {
            throw new AuthorizationException(e);    
        } finally {
            Policy.setPolicy(oldPolicy);
        }
    }
    
    public void destroyOverrideContext() {
        overrideContext = null;
    }
    
    /**
     * Drops the reference without logging out; call logout first to end the session.
     */
    public void destroySecurityContext() {
        secContext = null;
    }

    public void refreshServerPolicy() throws FxException {
        if (secContext == null) {
           // This branch runs only when secContext is null, so the message always reads
           // "SecurityContext=null".
           String msgText = "SecurityContext=" + secContext;
           throw new FxException("E-GL0004", msgText); // fail to refresh server policy
        }
        secContext.refreshServerPolicy(); 
    }

    public void refreshClientPolicy() throws FxException {
        if (secContext == null) {
           String msgText = "SecurityContext=" + secContext;
           throw new FxException("E-GL0005", msgText); // fail to refresh client policy
        }
        secContext.refreshClientPolicy(); 
    }


    private void createClientPolicy() throws FxException {
        if (config == null) {
            throw new FxException("E-GL0006");
        }
        clientPolicy = new ClientPolicy(config);
    }
    
    /**
     * Requires a prior successful authenticate; it changes the resource realm on the user held by
     * the current context.
     */
    public void setResourceRealmFilter(String resourceRealm) {
        ResourceRealm resRealm = new ResourceRealm(resourceRealm);
        secContext.getUser().setResourceRealm(resRealm);
    }

    /**
     * A null handler is rejected with E-AN0012 and the previous registration is kept.
     */
    public void registerCallbackHandler(CallbackHandler callbackHandler) throws FxException {
        if(callbackHandler == null) { 
            throw new FxException("E-AN0012", "Callback Handler must not be null");  // must be non-null
        }
        registeredCallbackHandler = callbackHandler;
    }
    
    public CallbackHandler getCallbackHandler() {
        return registeredCallbackHandler;
    }
    
    /**
     * Returns null when no one is authenticated.
     */
    public LoginManager getLoginManager() {
        if(secContext != null) {
            return secContext.getLoginManager();
        }
        return null;
    }
    
    private User getRegisteredUser() {
        User user = null;
        // A user is built only from a MemoryCallbackHandler's realm and ID; with any other
        // handler, or none, the result is null.
        if(registeredCallbackHandler != null && registeredCallbackHandler instanceof MemoryCallbackHandler) {
            String realm = ((MemoryCallbackHandler)registeredCallbackHandler).getUserRealm();
            String userID = ((MemoryCallbackHandler)registeredCallbackHandler).getUserID();
            user = new User(new UserRealm(realm), new UserIdentity(userID));
        }
        return user;
    }

    public SystemConfig getConfiguration() {
        return config;
    }
}
