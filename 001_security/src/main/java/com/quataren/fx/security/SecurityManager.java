package com.quataren.fx.security;

import com.quataren.fx.security.client.SecurityBroker;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.login.LoginManager;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.impl.ConnectionImpl;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.AuthenticationException;
import com.quataren.fx.security.util.AuthorizationException;
import com.quataren.fx.security.util.FxException;

import javax.security.auth.callback.CallbackHandler;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is a wrapper for the SecurityAPI. This class should be used by custom
 * code which is used to comply with the Framework Security Model.
 * <p>
 * In order to use this Security Manager, custom code should invoke
 * the following lifecycle:
 * <li> Instantiate the SecurityManager by calling 
 *         SecurityManagerFactory.createSecurityManager()
 *      This will instantiate the Security Manager object.
 * 
 * <li> Register the callbackhandler for supplying login credentials.
 *      This call allows registration of a custom or default CallbackHandler
 *      which can be used to supply the login credentials to the
 *      Security Manager.
 *      * A custom call back handler can be registered by extending the
 *        abstract class com.csgsystists.security.login.AbstractCallbackHandler
 *        An example of custom implementation can be found in 
 *        com.quataren.fx.security.login.MemoryCallbackHandler.
 * 
 * <li> Call the authenticate() method. This call reads the configuration 
 *      parameters for the relevant Security Server, performs the remote 
 *      call to look up the remote broker and then performs the authentication 
 *      by the Security Service. After successful authentication, it registers 
 *      the status and obtains a security context for further work.
 * 
 * <li> Call the isAuthorized(Resource) to authorize the run-time resource.
 *      All resources which need to be authorized need to be defined in the
 *      respective Realms in the Security Service.
 * 
 * <li> Repeat Authorize call for new resources if needed.
 * 
 * <li> Logout the security context from the Security Service by calling 
 *      logout(). 
 *      
 * <li> To increase the code footprint, the code may invoke the 
 *      cleanupSecurityManager() method of the SecurityManagerFactory.
 * 
 * <br><br>The following code snippet illustrates the above:
 *          <br>
 *          <br>//Instantiate Security Manager Object
 *          <br>SecurityManager sm = SecurityManagerFactory.createSecurityManager();
 *          <br>
 *          <br>//Create a Callback Handler which supplies user credentials
 *          <br>//to the Security Manager
 *          <br>MemoryCallbackHandler cb = 
 *          <br>    new MemoryCallbackHandler(userRealm, userID, pwd, getName());
 *          <br>
 *          <br>//Register the Callback Handler with the Security Manager
 *          <br>sm.registerLoginCallbackHandler(cb);
 *          <br>
 *          <br>//Wrap the Authorization Code within an error handling block
 *          <br>try
 *          <br>{
 *          <br>    //Invoke Authentication call-back on Security Manager
 *          <br>    sm.authenticate();
 *          <br>
 *          <br>    //Invoke Authorization call-back on Security Manager
 *          <br>    //Use an existing authorized resource or create a 
 *          <br>    //new resource on the server
 *          <br>    sm.isAuthorized(res);
 *          <br>
 *          <br>    //Invoke Resource defined authorized call
 *          <br>
 *          <br>    //Invoke Resource defined chained authorized call if needed
 *          <br>}
 *          <br>catch (FxException ex)
 *          <br>{
 *          <br>    //Handle the error based on the error code
 *          <br>    throw ex;
 *          <br>}
 *          <br>finally
 *          <br>{
 *          <br>    //Logout from the Security Context on Security Service
 *          <br>    sm.logout();
 *          <br>    //Cleanup all objects associated with the session
 *          <br>    SecurityManagerFactory.cleanupSecurityManager(sm);
 *          <br>}
 * <p>
 * 
 * @see SecurityManagerFactory
 */
public final class SecurityManager
{
    /**
     * Nearly every public method creates the broker lazily from SystemConfig.getConfiguration(),
     * and logout sets it back to null. A call made after logout therefore works against a
     * brand-new broker. Callback handlers, realm filters and override contexts given to the old
     * broker are not passed to the new one by this class.
     */
    private SecurityBroker broker = null;
    
    /**
     * Context user. It is null for the manager made by
     * SecurityManagerFactory.createSecurityManager() and is filled in after that manager's first
     * successful authenticate(). Managers made for a given User carry it from construction, and
     * this class never replaces a non-null value.
     */
    private User user = null;
        
    private static Log logger =
        LogFactory.getLog(SecurityManager.class);
    
    /*
     * Security Manager Constructor
     */
    protected SecurityManager(User user)
    {
        this.user = user;
        // System.getSecurityManager() returns the JVM's java.lang.SecurityManager, not this class.
        // The two share a simple name, so any use of the JDK type in this file has to be fully
        // qualified.
        logger.debug("Java Sec Manager:" + System.getSecurityManager());
    }

    /**
     * authenticate invokes the Authentication Server given a 
     * CallbackHandler and then user credentials.
     * 
     * @throws com.quataren.fx.security.util.AuthenticationException
     */
    public void authenticate() throws AuthenticationException
    {
        try
        {
            // Broker creation sits inside the try, so any FxException from building the broker
            // also leaves this method as an AuthenticationException. The registration step after
            // the catch is then not reached.
            if (broker == null)
            {
                broker = new SecurityBroker(SystemConfig.getConfiguration());
            }
            
            //If context user is not null, use the same information
            //to authenticate.
            User dummyUser = user;
            // The placeholder user in the default realm with identity "DUMMY" is built only when
            // this manager has no context user, which is the singleton before its first successful
            // authenticate(). It ensures broker.authenticate always receives a non-null User.
            if (dummyUser == null)
            {
                //The value passed here for user is ignored. Dummy object for do-nothing.
                UserRealm userRealm = new UserRealm(SystemConfig.getDefaultUserRealm());
                UserIdentity userID = new UserIdentity("DUMMY");
                dummyUser = new User(userRealm, userID);
            }
        
           broker.authenticate(dummyUser);
        }
        catch (FxException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                // printStackTrace writes to System.err, not to the log, and only when debug
                // logging is enabled. The same pattern recurs in every catch block in this class.
                e.printStackTrace();
            }
            
            throw new AuthenticationException(e);
        }
        
        // Runs at most once per manager: only after a successful broker.authenticate, and only
        // while user is still null. It adopts the user reported by the security context and
        // registers this manager with the factory under that user's UID, so
        // cleanupAllSecurityManager() logs it out. If getContextUser() returns null, user stays
        // null, the factory skips registration, and the next authenticate() runs this block again.
        if (user == null)
        {
            user = this.getContextUser();
            SecurityManagerFactory.registerSecurityManager(this);
        }
    }
    
    /**
     * Logs out of the security service. Call this method to 
     * cleanup the security object for this user resource.
     * 
     */
    public void logout() throws FxException
    {
        // With no broker this does nothing, so a second logout, or one before any broker was made,
        // has no effect. cleanupAllSecurityManager() can call logout twice on the singleton, and
        // the second call ends here.
        if (broker != null)
        {
            // Server logout comes first, then the local contexts are destroyed, then the broker is
            // dropped. If broker.logout() or a destroy call throws, broker stays set and the
            // remaining steps are skipped, so a later logout() starts again from the server
            // logout.
            broker.logout(); 
            
            //Destroy Security API structures
            broker.destroySecurityContext();
            broker.destroyOverrideContext();
            
            //Destroy all objects
            broker = null;
        }
    }

    /**
     * This method invokes the Authorization Server to  validate if the context 
     * user (the one which was passed to the Security Stack on construction)
     * is authorized to access the passed resource. This method throws an
     * appropriate exception if the authorization was not successful.
     * 
     * @param resource
     * 
     * @throws com.quataren.fx.security.util.AuthenticationException
     * @throws com.quataren.fx.security.util.AuthorizationException
     */
    public void isAuthorized(Resource resource) 
                throws AuthenticationException, AuthorizationException
    {
        logger.debug("<<< Authorizing Resource:"+resource);
        // Authentication and authorization exceptions are rethrown unchanged. Any other
        // FxException, such as a failure to build the broker or read its context, is rethrown as
        // AuthorizationException, so callers cannot tell such failures from a denial by type
        // alone.
        try
        {
            if (broker == null)
            {
                broker = new SecurityBroker(SystemConfig.getConfiguration());
            }
            
            //Check if the user is currently logged in. If not then
            //authenticate the user. If the user is logged in then 
            //bypass authentication.
            SecurityContext secContext = broker.getSecurityContext();
            // This login-on-demand step recurs in the refresh, connection, remote, search and
            // lookup methods. Any authentication it triggers acts for this manager's context user,
            // or the singleton placeholder, never for the resource being checked.
            if (secContext == null)
            {
                //Authenticate user if currently not logged in
                authenticate();
                secContext = broker.getSecurityContext();
            }
            else
            {
                //Authentication has been successful by earlier call.
                //Take note so we can track for logout
                secContext.authenticated();
            }
            
           broker.isAuthorized(resource);          
        }
        catch (AuthenticationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        }
        catch (AuthorizationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        } 
        catch (FxException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw new AuthorizationException(e);
        } 
    }
    
    /**
     * This method makes a reverse call to the Security Server to refresh the 
     * client side policy and load any changes. This is a synchronized method.
     * Only one thread should invoke the refresh process to refresh the
     * client data. However, any calls that get initiated after this thread
     * started or any threads that ran isAuthorized prior to this refresh
     * will still continue to use the prior instance of the cached data.
     * 
     * @throws com.quataren.fx.security.util.FxException
     */
    public synchronized void refreshClientPolicy() throws FxException
    {
        // The lock is this manager's monitor only. No other method here takes it, so isAuthorized
        // and the other calls keep running on other threads during a refresh, and two different
        // managers can refresh at the same time. authenticate() may run while the lock is held.
        logger.debug("<<< Refreshing Client Policy >>>");
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        //Check if the user is currently logged in. If not then
        //authenticate the user. If the user is logged in then 
        //bypass authentication.
        SecurityContext secContext = broker.getSecurityContext();
        if (secContext == null)
        {
            //Authenticate user if currently not logged in
            authenticate();
            secContext = broker.getSecurityContext();
        }
        else
        {
            //Authentication has been successful by earlier call.
            //Take note so we can track for logout
            secContext.authenticated();
        }
        
        broker.refreshClientPolicy();
        
        logger.debug("<<< Client Policy Refreshed >>>");
    }
    
    /**
     * This method makes a reverse call to the Security Server to refresh the 
     * Server side policy and load any changes. From the client side the
     * refresh will serialize on the private API level. So any thread that has 
     * called any method using this Security Context will stop. After the
     * policy refresh is completely, the other threads will continue to work.
     * 
     * @throws com.quataren.fx.security.util.FxException
     */
    public void refreshServerPolicy() throws FxException
    {
        // Unlike refreshClientPolicy this method is not synchronized, so this class does not
        // serialize concurrent server refreshes on one manager.
        logger.debug("<<< Refreshing Server Policy >>>");
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        //Check if the user is currently logged in. If not then
        //authenticate the user. If the user is logged in then 
        //bypass authentication.
        SecurityContext secContext = broker.getSecurityContext();
        if (secContext == null)
        {
            //Authenticate user if currently not logged in
            authenticate();
            secContext = broker.getSecurityContext();
        }
        else
        {
            //Authentication has been successful by earlier call.
            //Take note so we can track for logout
            secContext.authenticated();
        }
        
        broker.refreshServerPolicy();
        
        logger.debug("<<< Server Policy Refreshed >>>");
    }
    
    /**
     * This method is an overloaded version of the isAuthorized method.
     * This method is used to check for each resource if the override
     * manager can override the currently defined rules on the resource. 
     * If the override manager defined in the SecurityObject does not
     * have the override rights, then this method throws an appropriate
     * exception.
     * 
     * @param manager
     * @param resource
     * @throws com.quataren.fx.security.util.FxException
     */
    public void canOverride(User manager, Resource resource) throws FxException
    {
        // There is no login-on-demand step here. A missing broker is created but not
        // authenticated, so the check runs with whatever context the broker already holds. The
        // manager argument is passed straight through and need not be this manager's context user.
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        broker.canOverride(manager, resource);
    }
    
    /**
     * This method is used to make a connection to the specified
     * Connection Resource. This method is used for resources which 
     * correspond to Connection Resource Types. 
     * <p>
     * The following example must be followed to connect to a remote
     * Object.
     * <p>
     * //Make a search call to look-up connection resources.
     * //Technically, the search call can be avoided and a
     * //particular remote resource can be looked up directly.
     * <br>Resources connRes = sm.search("AZHR_Connections", "*");
     * <br>//Assumes that a database lookup is done to integrate
     * <br>//rules onto the connection objects.
     * <px>
     * <br>//Optionally, connection resources can be filtered for
     * <br>//tenancy etc.
     * <p>
     * //Loop onto the connection resources. 
     * <br>For(int cnt=0; cnt<connRes.length; cnt++)
     * <br>{
     * <br>   //Try to authorize the connection resource and then
     * <br>   //open the connection to the remote Object Factory
     * <Br>   Resource res = null;   
     * <br>   try
     * <br>   {
     * <br>       //Try to authorize the connection resource
     * <br>       res = sm.isAuthorizedRemote((Resource)connRes[0]);
     * <br>   }
     * <br>   catch (Exception ex)
     * <br>   {
     * <br>       //Bottow up resource does not have authorization, so it  
     * <br>       //cannot be used to get a connection.
     * <br>       Continue;
     * <br>   }
     * <p>
     * <br>   //The top down context user resource is authorized to access 
     * <br>   //the DB. Make a connection call to the Security Manager to 
     * <br>   //get an encapsulated connection.
     * <br>   RemoteDBConnection dbConn = sm.getRemoteObjectConnection(
     * <br>                                    res, 
     * <br>                                    "com.quataren.fx.dataobject.pojo.PojoObjectFactory");
     * <br>   if (dbConn != null)
     * <br>   {
     * <br>       //Get the connection and the associated Object Factory
     * <br>       //and use it to load the ChargeType Pojo Object from the
     * <br>       //database by invoking standard API methods.
     * <br>       ObjectFactory of = dbConn.getObjectFactory();
     * <br>       of.loadByNaturalKey("FINDER", ChargeType.class, cdata);
     * <br>       ChargeType ct = (ChargeType)cdata.getValue(0);
     * <br>       //Further Processing and close connection.
     * <br>       dbConn.close();
     * <br>       break; //Successful connection created.
     * <br>    }
     * <br>}     
     * </pre>
     * <p>
     * The authorization call for a Connection Resource is generated by
     * setting the Resource URN to be prefixed by the DAO Name and the
     * action be set as the DAO Operation. So for example to execute a
     * findChargeType operation on the ChargeType DAO, the code will
     * do the following:
     * <br>Resource chargeRes = new RuleBasedResource("urn:csgi:csas:finance","findChargeType");
     * <br>chargeRes.setAction("FINDER");
     * <p>
     * Connection Resources based ConfigurationRules will take the
     * factory implementation as rule parameters to create the factory.
     * So for example an SQL rule will take the following parameters:
     * <table border="1">
     * <tr><td>operName</td>       <td>findChargeType</td></tr>
     * <tr><td>daoName</td>        <td>ChargeType</td></tr>
     * <tr><td>JDBCPROP_USER</td>  <td>exampleuser</td></tr>
     * <tr><td>JDBCPROP_PWD</td>   <td>encrypted value</td></tr>
     * <tr><td>JDBCPROP_URL</td>   <td>jdbc:oracle:thin:@203.0.113.10:1521:exampledb</td></tr>
     * <tr><td>JDBCPROP_DRIVER</td><td>oracle.jdbc.driver.OracleDriver</td></tr>
     * <tr><td>FactoryClass</td>   <td>com.quataren.fx.dataobject.pojo.PojoObjectFactory</td></tr>
     * </table>
     * <p>
     * The above rule will act as authorization as well as permission
     * rule parameters.
     * <p>
     * For each set of parameters, the factory returns just one
     * instance of a remote connection and does the caching. So
     * future calls to repeated operations can be optimized by
     * turning on caching in the ObjectFactory. 
     * <p>
     *     
     * @param connRes
     * @param daoName
     * @return Encapsulate Remote DB Connection
     * @throws com.quataren.fx.security.util.AuthenticationException
     * @throws com.quataren.fx.security.util.FxException
     */
    public RemoteDBConnection getRemoteObjectConnection(Resource connRes, String daoName)
        throws AuthenticationException, FxException
    {
        logger.debug("<<< getRemoteObjectConnection.");
        RemoteDBConnection conn = null;
        // No authorization call on connRes is made in this method body, so authorize the resource
        // first, as in the example above. Any FxException other than the two rethrown types,
        // including one from the ConnectionImpl constructor, reaches the caller as
        // AuthorizationException.
        try
        {
            if (broker == null)
            {
                broker = new SecurityBroker(SystemConfig.getConfiguration());
            }
            
            //Authenticate user if currently not logged in
            SecurityContext secContext = broker.getSecurityContext();
            if (secContext == null)
            {
                //Authenticate user if currently not logged in
                authenticate();
                secContext = broker.getSecurityContext();
            }
            else
            {
                //Authentication has been successful by earlier call.
                //Take note so we can track for logout
                secContext.authenticated();
            }
           
            //Create Connection Object.
            conn = new ConnectionImpl(this, connRes, daoName);            

            return conn;
        }
        catch (AuthenticationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        }
        catch (AuthorizationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        } 
        catch (FxException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw new AuthorizationException(e);
        } 
    }

    
    /**
     * This method is used to make a remote authorization call
     * for the top down DAO brokering (TUGG). Basically for top 
     * down DAO access model, the API client will first try to 
     * authorize any DAO layer access on the client side. If 
     * authorized, then it will invoke the remote OFactory
     * and then try to invoke remote DAO access from the server
     * side. The remote resource based top down authorization
     * occurs on the server side. So we want to pass this
     * resource from the client to the authorization server
     * running on the remote server by serialization.
     * <p>
     * This method thus allows a method call to pass a resource
     * to the broker authorization call the server using a remote
     * client instance.
     * 
     * 
     * @param resource
     * @throws com.quataren.fx.security.util.AuthenticationException
     * @throws com.quataren.fx.security.util.AuthorizationException
     */
    public void isAuthorizedRemote(Resource resource)
                                    throws AuthenticationException, AuthorizationException
    {
        // this.user is read before the two-argument overload runs. On the singleton's first call,
        // while user is still null, null is passed on, even if the overload's authenticate() then
        // sets this.user.
        isAuthorizedRemote(this.user, resource);
    }
    
    /**
     * This method is same as the isAuthorizedRemote(Resource) method.
     * However, it does not use the current object context to authorize
     * the resources, it uses the user passed in the input parameters.
     * 
     * @param user
     * @param resource
     * @throws com.quataren.fx.security.util.AuthenticationException
     * @throws com.quataren.fx.security.util.AuthorizationException
     */
    public void isAuthorizedRemote(User user, Resource resource) 
                throws AuthenticationException, AuthorizationException
    {
        logger.debug("<<< Remote Authorizing Resource:"+resource+" User:"+user);
        try
        {
            if (broker == null)
            {
                broker = new SecurityBroker(SystemConfig.getConfiguration());
            }
        
            //Check if this the context user already is logged in. If
            //so then just authorize the resource as the resource 
            //being looked up is not the same as the logged in user. 
            //If the user is not logged in, then the user had not 
            //been authenticated.
            SecurityContext secContext = broker.getSecurityContext();
            if (secContext == null)
            {
                //Authenticate user if currently not logged in
                authenticate();
                secContext = broker.getSecurityContext();
            }
            else
            {
                //Authentication has been successful by earlier call.
                //Take note so we can track for logout
                secContext.authenticated();
            }
            
           // The user parameter shadows the field and reaches only the broker call. The
           // login-on-demand step above authenticates this manager's own context user, not this
           // parameter.
           broker.isAuthorizedRemote(user, resource);          
        }
        catch (AuthenticationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        }
        catch (AuthorizationException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw e;
        } 
        catch (FxException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            throw new AuthorizationException(e);
        } 
    }
    
    /**
     * This method helps apply resource filtering by the Subject
     * Resource Realms. In some cases, an API call may result in
     * Subject Rules which may fall across multiple resource realms
     * in the Policy Server. However, if the API calling context 
     * is known, then the code can set a resource filter. The
     * filter will ensure that filtering is done when retrieving
     * Subject Rule definitions before doing the match or apply
     * rules engine.
     * 
     * @param resourceRealm
     * @throws com.quataren.fx.security.util.FxException
     */
    public void setResourceRealmFilter(String resourceRealm) throws FxException
    {
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        // The filter is set on the current broker only. A broker created after logout does not
        // receive it from this class.
        broker.setResourceRealmFilter(resourceRealm);
    }

    /**
     * This method is used ti set the CallbackHandler with the
     * Security Manager. The call back handler can be specified
     * as a single POJO class handler which supplies all the
     * credentials from a passed object graph. Alternatively
     * this handler can get the credentials from its file store
     * or by prompting the login GUI.
     *
     * @param callbackHandlerClass
     * @throws com.quataren.fx.security.util.FxException
     */
    public void registerLoginCallbackHandler(String callbackHandlerClass)
                                    throws FxException
    {
        // The broker is created before the null check, so even a rejected null argument leaves
        // this manager with a broker.
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        if (callbackHandlerClass == null)
        {
            throw new FxException(
                    "E-AN0012", 
                    "Callback Handler must not be null");
            
        }
        
        CallbackHandler cb = null;
        try
        {
            // Class.forName(String) loads through the class loader that defined this class, so the
            // handler class must be visible to it. newInstance() needs an accessible no-argument
            // constructor and rethrows, unwrapped, anything that constructor throws.
            Class cbClass = Class.forName(callbackHandlerClass);
            Object cbObject = cbClass.newInstance();
            // The object is built before its type is checked, so a class that is not a
            // CallbackHandler has already run its constructor when it is rejected.
            if (!(cbObject instanceof CallbackHandler))
            {
                throw new FxException(
                        "E-AN0012",
                        ("Class:"+cbObject.getClass().getName()));
            }
            
            cb = (CallbackHandler)cbObject;
        }
        catch (ClassNotFoundException ex)
        {
            // Every failure here uses the same error code; the NF, IA and IN tags in the message
            // tell class-not-found, illegal-access and instantiation failures apart.
            if (logger.isDebugEnabled())
            {
                ex.printStackTrace();
            }
            
            throw new FxException(
                    "E-AN0012",
                    ("Class:"+callbackHandlerClass) + " Error:NF:"+ex.getLocalizedMessage());
        }
        catch (IllegalAccessException ex)
        {
            if (logger.isDebugEnabled())
            {
                ex.printStackTrace();
            }
            
            throw new FxException(
                    "E-AN0012",
                    ("Class:"+callbackHandlerClass) + " Error:IA:"+ex.getLocalizedMessage());
        }
        catch (InstantiationException ex)
        {
            if (logger.isDebugEnabled())
            {
                ex.printStackTrace();
            }
            
            throw new FxException(
                    "E-AN0012",
                    ("Class:"+callbackHandlerClass) + " Error:IN:"+ex.getLocalizedMessage());
        }
        
        // The handler goes to this manager's broker and to the factory's single static slot, where
        // it replaces the handler stored by any other manager. Logout discards only the broker's
        // copy.
        broker.registerCallbackHandler(cb);
        
        //Register this callback with the factory so that
        //the clean up call will remove duplicate objects
        //shceuduled for GC
        SecurityManagerFactory.registerCallbackHandler(cb);
    }
    
    /**
     * This method is used ti set the CallbackHandler with the
     * Security Manager. The call back handler can be specified
     * as a single POJO class handler which supplies all the
     * credentials from a passed object graph. Alternatively
     * this handler can get the credentials from its file store
     * or by prompting the login GUI.
     *
     * @param callbackHandler
     * @throws com.quataren.fx.security.util.FxException
     */
    public void registerLoginCallbackHandler(CallbackHandler callbackHandler)
                                    throws FxException
    {
        // As in the String overload, the broker exists even when the null check below then throws.
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        if (callbackHandler== null)
        {
            throw new FxException(
                    "E-AN0012", 
                    "Callback Handler must not be null");
            
        }
        
        //Register this callback with the security broker
        broker.registerCallbackHandler(callbackHandler);
        
        //Register this callback with the factory so that
        //the clean up call will remove duplicate objects
        //shceuduled for GC
        SecurityManagerFactory.registerCallbackHandler(callbackHandler);
    }
    
    /**
     * Returns the Login Callback Handler that was set with the
     * security stack.
     *
     * @return CallbackHandler
     */
    public CallbackHandler getCallbackHandler()
    {
        // Returns null before any broker-creating call and after logout, even if the factory still
        // holds a handler.
        if (broker != null)
        {
            return broker.getCallbackHandler();
        }
        
        return null;
    }
    
    /**
     * This method is used get the Login Manager object associated with
     * the Security Manager. The Login Manager is the Security Object
     * that authenticates the given credentials with the authentication
     * server and creates an authentication sub-interface to act as a
     * factory for security subjects.
     *
     * @return LoginManager
     */
    public LoginManager getLoginManager()
    {
        // Null under the same conditions as getCallbackHandler; this getter never creates a
        // broker.
        if (broker != null)
        {
            return broker.getLoginManager();
        }
        
        return null;
    }
    
    /**
     * This method is used to release the Override Manager for
     * this security object after the overriding manager has
     * completed the delegated activities.
     * 
     * @throws com.quataren.fx.security.util.FxException
     */
    public void destroyOverrideContext() throws FxException
    {
        // A missing broker is created just to destroy its override context; no login is attempted.
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        broker.destroyOverrideContext();
    }
    
    /**
     * This search method look into the flat file or LDAP store and
     * retrieves a resource or set of resources against the search
     * parameter specified.The returned Resource object consists of
     * path, name and other sub-domains that constitute the paramter.
     * The resource realm parameters gives the root level to start
     * the search. If the realm parameter is not specified, this search 
     * will query the entire authorization store. The matching resources 
     * are then sent back.
     * 
     * @param resourceRealm
     * @param name
     * @return
     * @throws com.quataren.fx.security.util.FxException
     */
    public Resources search(String resourceRealm, String name) throws FxException
    {
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        //Check if the user is currently logged in. If not then
        //authenticate the user. If the user is logged in then 
        //bypass authentication.
        SecurityContext secContext = broker.getSecurityContext();
        if (secContext == null)
        {
            //Authenticate user if currently not logged in
            authenticate();
            secContext = broker.getSecurityContext();
        }
        else
        {
            //Authentication has been successful by earlier call.
            //Take note so we can track for logout
            secContext.authenticated();
        }
        
        logger.debug("Search Result for Res="+resourceRealm+"."+name);

        // secContext is dereferenced without a null check, so this relies on authenticate()
        // leaving a security context on the broker.
        return secContext.search(resourceRealm, name);
    }
    
    /**
     * This method looks up the specified resource in the resource tree 
     * and sends back the matching values. Look up does not do any
     * pattern matching. It is used to lookup a resource to pre-cache
     * it for later use.
     * 
     * @param resourceRealm
     * @param name
     * @return
     * @throws com.quataren.fx.security.util.FxException
     */
    public Resource getResourceInfo(String resourceRealm, String name) throws FxException
    {
        if (broker == null)
        {
            broker = new SecurityBroker(SystemConfig.getConfiguration());
        }
        
        //Check if the user is currently logged in. If not then
        //authenticate the user. If the user is logged in then 
        //bypass authentication.
        SecurityContext secContext = broker.getSecurityContext();
        if (secContext == null)
        {
            //Authenticate user if currently not logged in
            authenticate();
            secContext = broker.getSecurityContext();
        }
        else
        {
            //Authentication has been successful by earlier call.
            //Take note so we can track for logout
            secContext.authenticated();
        }
        
        logger.debug("Search Result for Res="+resourceRealm+"."+name);

        // Same precondition as search: a security context must exist once authenticate() returns.
        return secContext.getResourceInfo(resourceRealm, name);
    }
    
    /**
     * Returns the parameters of a resource's single local authorize rule, logging in on demand
     * through getResourceInfo. It returns null when the resource is not found and throws E-AZ0024
     * when the resource is not a RuleBasedResource. It throws E-AZ0025 when there are no rules,
     * more than one rule, a rule of another type, or a rule without parameters.
     */
    public RuleObject[] getResourceParameters(String resourceRealm, String name) throws FxException
    {
        logger.debug("Res Parm Info for Res="+resourceRealm+"."+name);
        
        //Get Resource Information
        Resource res = this.getResourceInfo(resourceRealm, name);
        if (res == null)
        {
            return null;
        }
        else
        {
            //Currently only a rule based resource can have parameters
            if (res instanceof RuleBasedResource)
            {
                RuleObject[] ruleParms = null;
                
                //Get the Local Authorize rule defined on the rule.
                //Since only one local authorize rule can be defined
                //on the resource, we can with accuracy most likely
                //get the rule which has the parameters defined.
                IRule[] rules = ((RuleBasedResource)res).getRules();
                // Exactly one rule is required. A LocalAuthorizeRule alongside any other rule
                // falls through to E-AZ0025, as does a null or empty rule array.
                if (rules != null && rules.length == 1 &&
                    rules[0] instanceof LocalAuthorizeRule)
                {
                    ruleParms = ((LocalAuthorizeRule)rules[0]).getRuleParameters();
                }
                
                if (ruleParms == null)
                {
                    throw new FxException(
                            "E-AZ0025",
                            "Resource:"+res);
                }
                else
                {
                    logger.debug("<< RuleParm Length:"+ruleParms.length);
                    
                    //Write out the parameters
                    for (int i=0; i<ruleParms.length; i++)
                    {
                        logger.debug("<< RuleParm:"+ruleParms[i]);
                    }
                }

                return ruleParms;
            }
            else
            {
                throw new FxException(
                        "E-AZ0024", 
                        "Resource:"+res);
            }
        }
    }
    
    /**
     * Exposes the Security Broker.
     * 
     * @return SecurityBroker
     */
    public SecurityBroker getSecurityBroker()
    {
        // Null before any broker-creating call and after logout. Calls made directly on the
        // returned broker skip this manager's login-on-demand step.
        return broker;
    }
    
    /**
     * Returns the context user for this Security Object.
     * 
     * @return User
     */
    public User getContextUser()
    {
        // Never authenticates: it may create a broker but returns null when that broker holds no
        // security context. Any FxException is also turned into null, so null does not distinguish
        // "not logged in" from a failure. The factory keys its map on the UID of this result.
        try
        {
            if (broker == null)
            {
                broker = new SecurityBroker(SystemConfig.getConfiguration());
            }
            
            //Check if this the context user already is logged in. If
            //so then just authorize the resource as the resource 
            //being looked up is not the same as the logged in user. 
            //If the user is not logged in, then the user had not 
            //been authenticated.
            SecurityContext secContext = broker.getSecurityContext();
            if (secContext == null)
            {
                return null;
            }
            else
            {
                return secContext.getUser();
            }
        }
        catch (FxException e)
        {
            logger.debug("Detailed Exception:"+e.getDetailedMessage());
            if (logger.isDebugEnabled())
            {
                e.printStackTrace();
            }
            return null;
        }
    }
}
