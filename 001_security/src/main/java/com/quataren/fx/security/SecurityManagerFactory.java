package com.quataren.fx.security;

import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.login.MemoryCallbackHandler;
import com.quataren.fx.security.util.FxException;

import java.util.HashMap;
import java.util.Iterator;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This factory allows creation of SecurityManager which in turn
 * handles the security context object. Each security context 
 * object created by the SecurityManager has a context user which
 * is the owner of all resources created using this object. All 
 * method calls on the SecurityManager are based on the context
 * user. Even if another user tries to access a resource accessed 
 * and saved by one user using one SecurityManager, the context 
 * user on the new SecurityManager will not have access to that 
 * resource. This is enforced by resource management API in the
 * SecurityBroker. 
 * <p>
 * Caller or calling code gets only one SecurityManager per user
 * context at the API level.
 * <p>
 * 
 * @see SecurityManager
 */
public class SecurityManagerFactory
{
    //A Map of SecurityManager objects. 
    private static HashMap secManagers = new HashMap();
    
    //The singleton SecurityManager
    private static SecurityManager singletonSM = null;
    
    //Call Back Handler
    private static CallbackHandler cb = null;
    
    //Logger
    private static Log logger =
        LogFactory.getLog(SecurityManagerFactory.class);
    
    /**
     * Creates the SecurityManager singleton object that has no
     * context user. If one already exists, then it just returns it.
     * <p>
     * @return The SecurityManager Singleton object
     * @throws com.quataren.fx.security.util.FxException
     */
    synchronized public static SecurityManager createSecurityManager()
                                                 throws FxException
    {
              
        // The singleton has no context user until it authenticates. Once it exists, the overloads
        // taking user data return it for every user instead of a per-user manager.
        if (singletonSM == null)
        {
            singletonSM = new SecurityManager(null);
        }
            
        return singletonSM;
    }
    
    /**
     * Registers a Security Manager to the singleton map
     * so that the cleanup call can do proper cleanup.
     * 
     * @param sm
     */
    synchronized public static void registerSecurityManager(SecurityManager sm)
    {
        if (sm != null)
        {
            User user = sm.getContextUser();
            
            if (user != null)
            {
                logger.debug("<<<<< REGISTERING OLD NULL SEC MANAGER."+user.getUID());
                // put() replaces any manager already stored under this UID without logging it out,
                // leaving that manager unreachable from cleanupAllSecurityManager().
                secManagers.put(user.getUID(), sm);
            }
        }
    }
    
    /**
     * This cleanups and logs out of all security objects created 
     * by this FACTORY. Callers must call this method on termination 
     * of application / session to clean up appropriate security 
     * objects.
     * <p>
     * This method should do the following:
     * <li>Go through the map and logout of every security object
     *
     * @throws com.quataren.fx.security.util.FxException
     */
    synchronized public static void cleanupAllSecurityManager() 
                                                throws FxException
    {
        // Clearing the singleton makes the next createSecurityManager() build a new one. If
        // authenticate() also registered it in the map, the loop below calls logout() on it again,
        // which then does nothing.
        if (singletonSM != null)
        {
            singletonSM.logout();
            singletonSM = null;
        }
        
        if (!secManagers.isEmpty())
        {
            Iterator secMgrIter = secManagers.values().iterator();
            // If any logout() throws, the remaining managers are not logged out and the map is not
            // cleared. Neither cleanup method resets the static callback handler.
            while(secMgrIter.hasNext())
            {
                SecurityManager sm = (SecurityManager)secMgrIter.next();
                sm.logout();
            }
            
            //Clear the map
            secManagers.clear();
        }
    }

    /**
     * This cleanups and logs out of the specified security manager
     * object created by this FACTORY. Callers must call this method 
     * on termination of application / session to clean up appropriate 
     * security objects.
     * <p>
     * This method should do the following:
     * <li>Check the map for existence of the passed security 
     *     manager
     * <li>If it is present, call the logout() of that SM object
     * <li>Cleanup the SM object from map and return.
     * <li>If the SM object is not present, then just return
     *
     * @param sm
     * @throws com.quataren.fx.security.util.FxException
     */
    synchronized public static void cleanupSecurityManager(SecurityManager sm) 
                                        throws FxException
    {
        if (sm != null)
        {
            User user = sm.getContextUser();
            
            logger.debug("SM:"+sm);
            
            // A manager without a security context is neither logged out nor removed. It is
            // removed only when the object stored under its context UID is this exact instance, so
            // a different manager mapped to the same UID is left alone.
            if (user != null)
            {
                logger.debug("SM:"+sm+" User:"+user.getUID());
                
                //Do the cleanup map referencing
                if (secManagers.containsKey(user.getUID()))
                {
                    Object o = secManagers.get(user.getUID());
                    if (o == sm)
                    {
                        // logout() runs before remove(), so if it throws the entry stays. The
                        // singleton field is not touched here, so a singleton cleaned up this way
                        // is still returned by createSecurityManager() and builds a new broker on
                        // next use.
                        sm.logout();
                        secManagers.remove(user.getUID());
                        logger.debug("Logging out and Removing SM:"+sm);
                    }
                }
            }
        }
        
        logger.info("TotalSecManager:"+secManagers.size());
    }
    
    
    /**
     * This method creates a SecurityManager object and associates 
     * it with the passed User Realm, User Id and Password. If one 
     * already exists for the passed user id, then it just 
     * returns the SecurityManager object. 
     * <p>
     * Note: Passwords are kept in clear text for GUI/Static
     * Callback handlers.
     * <p>
     * @param userRealm
     * @param userID
     * @param sessionID
     * @param password
     * @return <li>A SecurityObject corresponding to the parameters
     *         passed by the caller.
     * @throws com.quataren.fx.security.util.FxException
     */
    synchronized public static SecurityManager createSecurityManager(
                                    String userRealm, 
                                    String userID, 
                                    String sessionID,
                                    String password) 
                                    throws FxException
    {
        //Throw appropriate exception if a parameter is null
        if (userRealm == null)
        {
            // Checks run in order realm, user ID, password, each with its own code. A null
            // sessionID is allowed and just omits session info.
            throw new FxException("E-AN0018");
        }
        
        if (userID == null)
        {
            throw new FxException("E-AN0019");
        }
        
        if (password == null)
        {
            throw new FxException("E-AN0020");
        }
        
        //Create a principal out of the userID and realm. Attach the
        //sessionID as session info if the sessionID is not null.
        UserRealm realm = new UserRealm(userRealm);
        UserIdentity identity = new UserIdentity(userID);
        User user = new User(realm, identity);
        if (sessionID != null)
        {
            user.setSessionInfo(new SessionPrincipal(sessionID));
        }
        
        // When the singleton exists or a manager is already mapped for this UID, that manager is
        // returned unchanged, and this new User with its session info is not applied to it. A
        // fresh MemoryCallbackHandler with this password is still registered on it.
        SecurityManager sm = createSecurityManager(user);
        MemoryCallbackHandler cb = new MemoryCallbackHandler(
                                            userRealm, userID, 
                                            password.toCharArray(), 
                                            null);
        
        sm.registerLoginCallbackHandler(cb);
        
        return sm;
    }
    
    /**
     * This creates the SecurityManager for the given User. If the
     * singleton SecurityManager exists, it is returned. Otherwise, if
     * one already exists for the passed user's UID, then that
     * SecurityManager is returned rather than creating a new one.
     * <p>
     * @param user
     * @return
     */
    synchronized public static SecurityManager createSecurityManager(User user) 
                                    throws FxException
    {
        if (user == null)
        {
            throw new FxException(
                    "E-GL1001",
                    "Null User Passed to createSecurityManager");
        }
        
        //If the singleton SM exists then always return it.
        if (singletonSM != null)
        {
            return singletonSM; 
        }
        
        SecurityManager sm = null;
        // The key is the UID of the User passed in. Registration and cleanup key on the context
        // user's UID instead, so the two must match for cleanupSecurityManager to find this entry.
        String smKey = user.getUID();

        //Check the map to see if an existing sec manager exists for this user.
        if (secManagers.containsKey(smKey))
        {
            sm = (SecurityManager)secManagers.get(smKey);
            logger.debug("<<<<< RETURING EXISTING SEC MANAGER. User:"+smKey);
        }
        else
        {
            //Create Security Manager and add it to the map
            sm = new SecurityManager(user);
            secManagers.put(smKey, sm);
            logger.debug("<<<<< CREATING NEW SEC MANAGER. User:"+user);
        }
        
        return sm;
    }
    
    public static void registerCallbackHandler(CallbackHandler callbackHandler)
                                    throws FxException
    {
        // A null handler is ignored, so this method cannot clear the slot. The slot holds
        // whichever handler any manager registered last, and this method does not take the class
        // lock.
        if (callbackHandler != null)
        {
            cb = callbackHandler;
        }
    }
    
    public static CallbackHandler getCallbackHandler()
    {
        return cb;
    }
    
    /**
     * This prints the users registered in the system with
     * the JVM memory. User it for debugging issues with 
     * in-correct security behavior due to sharing of
     * resources from one user to another.
     *
     */
    private static void printRegisteredSMs()
    {
        Iterator smIter = secManagers.keySet().iterator();
        while(smIter.hasNext())
        {
            String smKey = (String)smIter.next();
            logger.debug("Registered User:"+smKey);
        }
    }
}
