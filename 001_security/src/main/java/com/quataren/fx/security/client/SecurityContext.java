/*
 * Builds a client session for one user against the security server: the private constructor picks
 * the transport adapter and login manager from the settings, and getContext then runs login, which
 * gathers credentials through callbacks, may change the password, authenticates and loads the role
 * permissions. Later requests go through the same transport adapter, either as a hand-built
 * SecurityService message (newRequest, used by authenticate and refreshServerPolicy) or as a
 * BaseServiceRequest handed to a client service through perform. The user field is filled during
 * login and read by every later call, and since getContext only returns a context after login
 * succeeds, no caller sees a context without a user. Permissions from the server are rebuilt into
 * Java permissions on fresh Role objects and cached in ClientCacheManager; isAuthorized checks
 * them locally through the user's Subject, while isAuthorizedRemote and the resource lookups ask
 * the server on each call.
 */
package com.quataren.fx.security.client;

import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.aci.AttributePermission;
import com.quataren.fx.security.aci.NamedPermission;
import com.quataren.fx.security.aci.PolicyEnforcer;
import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.aci.ServicePermission;
import com.quataren.fx.security.agent.ITransportAdapter;
import com.quataren.fx.security.cache.ClientCacheManager;
import com.quataren.fx.security.client.service.AuthorizationService;
import com.quataren.fx.security.client.service.ChangePasswordService;
import com.quataren.fx.security.client.service.GetRemoteObjectService;
import com.quataren.fx.security.client.service.MasterResourceService;
import com.quataren.fx.security.client.service.PolicyByRolesService;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.QualifiedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.login.LoginManager;
import com.quataren.fx.security.marshal.service.AccessRuleType;
import com.quataren.fx.security.marshal.service.AuthorizeResponseType;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.LoginAuthenticateRequest;
import com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType;
import com.quataren.fx.security.marshal.service.MasterResourceResponseType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.PermissionsType;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.marshal.service.RolePermissionsType;
import com.quataren.fx.security.marshal.service.RuleParameterType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.marshal.service.SecurityServiceType;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.RemoteDBPreparedStatement;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.rules.spi.LocalAuthorizeRuleSPI;
import com.quataren.fx.security.service.BaseServiceRequest;
import com.quataren.fx.security.service.ISecurityService;
import com.quataren.fx.security.util.AuthorizationException;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.io.IOException;
import java.security.AccessControlException;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The security context of a logged in user on the client: it logs the user in
 * at the security server, keeps the user's session, roles and permissions,
 * checks resources locally (ClientPolicy) or at the server, and sends the other
 * client requests through the transport adapter named by the settings
 * (<code>Security.Client.Transport.Adapter</code>, TCPIPAdapter by default).
 * <p>
 * The JVM-wide flag telling whether this JVM runs the security server is kept
 * here too (set by the server when it starts).
 */
public class SecurityContext {

    private static boolean serverContext = false;

    /**
     * Settings keys read by newInstance: when reading a key throws MissingResourceException the
     * matching DEFAULT_ class is used instead, but a key that is present and names a class that
     * can't be built fails with the caller's error code, with no fallback.
     */
    private static final String TRANSPORT_ADAPTER_KEY = "Security.Client.Transport.Adapter";
    private static final String DEFAULT_TRANSPORT_ADAPTER = "com.quataren.fx.security.agent.TCPIPAdapter";
    private static final String LOGIN_CALLBACK_HANDLER_KEY = "Security.Client.Login.CallbackHandler";
    private static final String DEFAULT_LOGIN_CALLBACK_HANDLER = "com.quataren.fx.security.client.LoginDialog";

    private SystemConfig config = null;
    /**
     * Set by login either to the caller's user or to a new one made from the credentials; every
     * request sent after login carries this user.
     */
    private User user = null;
    private ITransportAdapter transportAdapter = null;
    private LoginManager loginManager = null;
    /**
     * True after a successful authenticate or a call to authenticated; logout only logs when it is
     * set but disconnects the adapter either way.
     */
    private boolean loggedIn = false;

    private static Log logger = LogFactory.getLog(SecurityContext.class);

    public static void setServerContext(boolean server) {
        serverContext = server;
    }

    public static boolean isServerContext() {
        return serverContext;
    }

    public static boolean isClientContext() {
        return !serverContext;
    }

    /**
     * The adapter gets its configuration before any request can reach it; a class that can't be
     * made stops construction with E-GL1001. No login happens here, which is why contexts come
     * only from getContext.
     */
    private SecurityContext(SystemConfig config) throws FxException {
        this.config = config;
        transportAdapter = (ITransportAdapter) newInstance(config, TRANSPORT_ADAPTER_KEY, DEFAULT_TRANSPORT_ADAPTER, "E-GL1001");
        transportAdapter.setConfiguration(config);
        loginManager = new LoginManager(config);
    }

    /**
     * Logs a user in at the security server. The credentials come from the
     * callback handler registered with the user's SecurityManager (or with the
     * SecurityManagerFactory), else from the login dialog. A new password given
     * with them is set first. The roles sent back are kept on the user (and the
     * session, on a user made from the credentials), and the permissions of the
     * roles are fetched.
     *
     * @param config the settings
     * @param user the user to log in (its realm is taken when the credentials name none)
     * @return the context of the logged in user
     * @throws FxException the login failed
     */
    public static SecurityContext getContext(SystemConfig config, User user) throws FxException {
        SecurityContext context = new SecurityContext(config);
        context.login(user);
        return context;
    }

    private void login(User contextUser) throws FxException {
        // The four callbacks go to the handler together in one handle call; a handler may leave
        // any of them unfilled, and the checks below turn that into a default or an error.
        UserRealmCallback realmCallback = new UserRealmCallback("User Realm: ");
        NameCallback nameCallback = new NameCallback("User ID: ");
        PasswordCallback passwordCallback = new PasswordCallback("Password: ", false);
        NewPasswordCallback newPasswordCallback = new NewPasswordCallback("New Password: ", false);
        try {
            getCallbackHandler(contextUser).handle(
                    new Callback[] {realmCallback, nameCallback, passwordCallback, newPasswordCallback});
        } catch (IOException | UnsupportedCallbackException e) {
            // Both kinds of handler failure become the same login error, carrying only the cause's
            // message.
            throw new FxException("E-AN0012", e.getLocalizedMessage());
        }

        String realm = realmCallback.getName();
        // A realm left null by the handler falls back to the given user's realm; with neither, the
        // login stops with E-AN0018.
        if (realm == null && contextUser != null) {
            realm = contextUser.getUserRealm().getName();
        }
        if (realm == null) {
            throw new FxException("E-AN0018");
        }
        String userID = nameCallback.getName();
        if (userID == null) {
            throw new FxException("E-AN0019");
        }
        if (passwordCallback.getPassword() == null) {
            throw new FxException("E-AN0020");
        }
        // The password is copied into a String before clearPassword wipes the callback's array,
        // since the callback's copy is no longer readable afterwards.
        String password = new String(passwordCallback.getPassword());
        passwordCallback.clearPassword();

        user = contextUser;
        // The given user is kept only when both realm and ID match the credentials; e.g. a user of
        // realm A logging in with realm B gets a new User here, so it never receives the roles
        // meant for another identity.
        if (user == null || !realm.equals(user.getUserRealm().getName())
                || !userID.equals(user.getUserIdentity().getName())) {
            user = new User(new UserRealm(realm), new UserIdentity(userID));
        }

        char[] newPassword = newPasswordCallback.getPassword();
        // The password changes only when a non-empty new password differs from the old one; after
        // a successful change the new password is the one authenticated with, because
        // changePassword has already thrown unless the server confirmed the change.
        if (newPassword != null && newPassword.length > 0 && !password.equals(new String(newPassword))) {
            changePassword(password, new String(newPassword));
            password = new String(newPassword);
        }
        // Runs whether or not a change was made, so the new password never stays in the callback.
        newPasswordCallback.clearPassword();

        // user != contextUser is true exactly when a new User was made above, so only such a user
        // takes the session from the reply.
        authenticate(password, user != contextUser);
        // Must follow authenticate, because setUserPermissions asks for the permissions of the
        // roles that authenticate has just granted.
        setUserPermissions();
    }

    /**
     * The first non-null handler wins: the given user's SecurityManager, then the
     * SecurityManagerFactory, then the class from the settings; a class that can't be built fails
     * with E-AN0012.
     */
    private CallbackHandler getCallbackHandler(User contextUser) throws FxException {
        CallbackHandler callbackHandler = null;
        if (contextUser != null) {
            callbackHandler = SecurityManagerFactory.createSecurityManager(contextUser).getCallbackHandler();
        }
        if (callbackHandler == null) {
            callbackHandler = SecurityManagerFactory.getCallbackHandler();
        }
        if (callbackHandler == null) {
            callbackHandler = (CallbackHandler) newInstance(config, LOGIN_CALLBACK_HANDLER_KEY, DEFAULT_LOGIN_CALLBACK_HANDLER, "E-AN0012");
        }
        logger.debug("<<< Login Callback Handler:" + callbackHandler);
        return callbackHandler;
    }

    private void changePassword(String password, String newPassword) throws FxException {
        // Sent as the user login has just set, with the settings and both passwords; a reply that
        // the password was not changed stops the login with E-AN0011.
        BaseServiceRequest request = newServiceRequest("changePassword", user);
        request.setRequestData("SYSTEM_CONFIG_ID", config);
        request.setRequestData("PASSWORD_ID", password);
        request.setRequestData("NEW_PASSWORD_ID", newPassword);
        if (!perform(new ChangePasswordService(), request).getChangePasswordResponse().isPasswordChanged()) {
            throw new FxException("E-AN0011", "User:" + user);
        }
        logger.info("<<< Password changed. User:" + user);
    }

    /*
     * A user given by the caller keeps its session (the SecurityManagerFactory
     * and the ClientCacheManager find its SecurityManager by its UID); a user
     * made from the credentials gets the session of the server.
     */
    private void authenticate(String password, boolean takeSession) throws FxException {
        // Built by hand rather than through a client service, with the user's marshalled form in
        // the header credential and again in the login body.
        SecurityService request = newRequest("authenticate");
        try {
            LoginAuthenticateRequest loginRequest = new ObjectFactory().createLoginAuthenticateRequest();
            loginRequest.setUser(user.toMarshallableObject());
            loginRequest.setPassword(Base64.encodeBase64(password.getBytes()));
            // Base64 is only the transport form of the password here, so the request says it is
            // not encrypted.
            loginRequest.setEncrypted(false);
            loginRequest.setLoginApplicationContext(config.getAsString("Login.Application.Context.Name"));
            request.getBody().getRequest().setLoginAuthenticateRequest(loginRequest);
        } catch (JAXBException e) {
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }

        LoginAuthenticateResponseType loginResponse =
            getResponse(transportAdapter.process(request)).getLoginAuthenticateResponse();

        // Only a user made from the credentials takes the server's session, and only when the
        // reply carries one.
        if (takeSession && loginResponse.getUser().getSession() != null) {
            user.setSessionInfo(new SessionPrincipal(loginResponse.getUser().getSession().getValue()));
        }
        // Roles named in the reply are granted on top of any the user already holds; a reply
        // without roles grants none.
        if (loginResponse.getRoles() != null) {
            for (Iterator rolesIter = loginResponse.getRoles().getRole().iterator(); rolesIter.hasNext();) {
                user.grantRole(new Role(((RoleType) rolesIter.next()).getValue()));
            }
        }
        // Set only after the reply has been read, so a failed authenticate leaves the context
        // logged out.
        loggedIn = true;
        logger.info("<<< User authenticated:" + user + " Roles:" + user.getRoles());
    }

    /**
     * Fetches the permissions of the user's roles from the server
     * (getPolicyByRoles), rebuilds them and caches them in the ClientCacheManager.
     */
    public void setUserPermissions() throws FxException {
        // With no roles nothing is asked of the server, but the user's permissions are still
        // stored in the cache at the end.
        Roles roles = user.getRoles();
        if (roles.size() > 0) {
            BaseServiceRequest request = newServiceRequest("getPolicyByRoles", user);
            request.setRequestData("ROLES_ID", roles);
            List rolePermsList = perform(new PolicyByRolesService(), request)
                .getPermissionsGetByRolesResponse().getRolePermissions();

            for (Iterator rolePermsIter = rolePermsList.iterator(); rolePermsIter.hasNext();) {
                RolePermissionsType rolePerms = (RolePermissionsType) rolePermsIter.next();
                // Each role is rebuilt as a new Role holding only the permissions from the reply,
                // then swapped for the user's role of the same name, so earlier permissions of
                // that role are dropped rather than merged.
                Role role = new Role(rolePerms.getRole().getValue());
                for (Iterator permsIter = rolePerms.getPermissions().iterator(); permsIter.hasNext();) {
                    PermissionsType perms = (PermissionsType) permsIter.next();
                    for (Iterator permIter = perms.getPermission().iterator(); permIter.hasNext();) {
                        Permission p = toPermission((PermissionsType.PermissionType) permIter.next());
                        // Types toPermission does not know come back null and are skipped, so one
                        // unknown type does not fail the whole role.
                        if (p != null) {
                            role.addPermission(p);
                        }
                    }
                }
                // Only roles named in the reply are replaced; roles the reply leaves out keep
                // their old permissions.
                Role oldRole = roles.findRole(role.getName());
                if (oldRole != null) {
                    user.removeFromRole(oldRole);
                }
                user.grantRole(role);
            }
        }
        // Written after all roles are replaced, so the cache gets the full rebuilt set in one
        // store.
        ClientCacheManager.storePermissions(user);
    }

    private Permission toPermission(PermissionsType.PermissionType perm) throws FxException {
        String type = perm.getType();
        // The wire name is realm and name joined at the first dot; e.g. "R.trade.limit" gives
        // realm R and name trade.limit.
        String realm = perm.getName().substring(0, perm.getName().indexOf('.'));
        String name = perm.getName().substring(perm.getName().indexOf('.') + 1);

        String actions = null;
        for (Iterator actionIter = perm.getAction().iterator(); actionIter.hasNext();) {
            String action = ((PermissionsType.PermissionType.ActionType) actionIter.next()).getValue();
            // Actions are joined with commas in reply order; e.g. read then write gives
            // "read,write", and a permission with no actions leaves null.
            actions = (actions == null) ? action : actions + "," + action;
        }

        if (type.equals(AttributePermission.class.getName())) {
            // An attribute name is split again at its last dot into the two names
            // AttributeResource takes; e.g. a.b.c gives a.b and c.
            return new AttributePermission(new AttributeResource(realm,
                    name.substring(0, name.lastIndexOf('.')), name.substring(name.lastIndexOf('.') + 1), actions));
        }
        if (type.equals(ServicePermission.class.getName())) {
            return new ServicePermission(new ServiceResource(realm, name, actions));
        }
        // Named permissions carry no actions, so any actions in the reply are not used for them.
        if (type.equals(NamedPermission.class.getName())) {
            return new NamedPermission(new NamedResource(realm, name));
        }
        if (type.equals(RuleBasedPermission.class.getName())) {
            List accessRules = perm.getAccessRule();
            // Rules keep the order of the access rules in the reply.
            IRule[] rules = new IRule[accessRules.size()];
            for (int i = 0; i < rules.length; i++) {
                rules[i] = toRule((AccessRuleType) accessRules.get(i));
            }
            return new RuleBasedPermission(new RuleBasedResource(new NamedResource(realm, name), rules));
        }
        logger.warn("<<< Permission type not supported:" + type + " Permission:" + perm.getName());
        return null;
    }

    /*
     * A local rule is rebuilt with its parameters. A remote rule can only be
     * checked on the server: a RuleMock stands for it here.
     */
    private IRule toRule(AccessRuleType accessRule) throws FxException {
        // Any type other than the local one, compared without case, is treated as remote.
        if (!IRule.LOCAL_RULE_STRING.equalsIgnoreCase(accessRule.getType())) {
            return new RuleMock();
        }
        LocalAuthorizeRuleSPI ruleSPI = new LocalAuthorizeRuleSPI(accessRule.getImplementor());
        ruleSPI.setName(accessRule.getName());
        ruleSPI.setDescription(accessRule.getDescription());
        for (Iterator parmIter = accessRule.getRuleParameter().iterator(); parmIter.hasNext();) {
            RuleParameterType parm = (RuleParameterType) parmIter.next();
            // the policy's values stay strings; a double (a cached amount) is one again
            int dataType = Integer.parseInt(parm.getDatatype());
            Object value = dataType == DBColumn.DATATYPE_DOUBLE ? Double.valueOf(parm.getValue()) : parm.getValue();
            // Datatype and operator arrive as numeric strings; a value that is not a number throws
            // NumberFormatException rather than FxException.
            RuleObject ruleParm = new RuleObject(
                    new RuleKey(parm.getName(), dataType, parm.getSequence()),
                    Integer.parseInt(parm.getOperator()), new RuleValue(value));
            ruleParm.setDefault(parm.isDefault());
            ruleSPI.addRuleParameter(ruleParm);
        }
        return ruleSPI.getRuleImplmentor();
    }

    /**
     * Checks the resource locally: the PolicyEnforcer runs under the user's
     * Subject, so the installed policy (ClientPolicy) grants the permissions
     * of the user's roles.
     *
     * @return true when the user's permissions imply the resource's permission
     */
    public boolean isAuthorized(Resource resource) throws FxException {
        try {
            // With a null AccessControlContext the check runs with only the user's Subject, so the
            // permissions the caller's own code holds don't count.
            Subject.doAsPrivileged(user.getSubject(), new PolicyEnforcer(resource), null);
        } catch (AccessControlException e) {
            logger.debug("<<< Not authorized. User:" + user + " " + e.getLocalizedMessage());
            return false;
        } catch (PrivilegedActionException e) {
            throw new FxException("E-AZ0003", "Resource:" + resource + " Error:" + e.getException().getLocalizedMessage());
        }
        return true;
    }

    /**
     * Asks the server whether the user may access the resource.
     *
     * @param authUser the user checked (the context user when null)
     * @throws AuthorizationException the server refused the resource
     */
    public void isAuthorizedRemote(User authUser, Resource resource) throws FxException {
        // A null user means the context user; the token below is always made from the user
        // actually checked.
        if (authUser == null) {
            authUser = user;
        }
        BaseServiceRequest request = newServiceRequest("authorize", authUser);
        request.setRequestData("RESOURCE_ID", resource);
        request.setRequestData("AUTHORIZE_TOKEN_ID", getAuthorizeToken(authUser));
        AuthorizeResponseType authResponse = perform(new AuthorizationService(), request).getAuthorizeResponse();
        if (!authResponse.isAuthorized()) {
            // The server's code is passed on when it gives one, else E-AZ0003, with the server's
            // description added to the message.
            throw new AuthorizationException(authResponse.getAuthCode() == null ? "E-AZ0003" : authResponse.getAuthCode(),
                    "Resource:" + resource + " " + authResponse.getAuthDesc());
        }
    }

    /*
     * The token the server expects (AuthorizeService.checkToken): the user's
     * UID, Base64 encoded.
     */
    private static byte[] getAuthorizeToken(User authUser) {
        return Base64.encodeBase64(authUser.getUID().getBytes());
    }

    /**
     * Has the server drop its cached policy.
     */
    public void refreshServerPolicy() throws FxException {
        SecurityService request = newRequest("refreshServerPolicy");
        try {
            request.getBody().getRequest().setRefreshServerPolicyRequest(new ObjectFactory().createRefreshServerPolicyRequest());
        } catch (JAXBException e) {
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }
        // A false reply is turned into E-GL0004 so a failed refresh cannot pass as a successful
        // one.
        if (!getResponse(transportAdapter.process(request)).getRefreshServerPolicyResponse().isPolicyRefreshed()) {
            throw new FxException("E-GL0004", "User:" + user);
        }
    }

    /**
     * Drops the cached client policy and fetches the user's permissions again.
     */
    public void refreshClientPolicy() throws FxException {
        // The cache is emptied first, then refilled from the server with the permissions of the
        // user's current roles.
        ClientCacheManager.clearAll();
        setUserPermissions();
    }

    /**
     * Looks up the master resources of a realm whose names match the name
     * (<code>*</code> for all, <code>prefix.*</code> for a branch) and caches them.
     */
    public Resources search(String resourceRealm, String name) throws FxException {
        Resources resources = new Resources();
        Enumeration resEnum = getMasterResources(resourceRealm).elements();
        while (resEnum.hasMoreElements()) {
            Resource res = (Resource) resEnum.nextElement();
            // Checked in order: null or "*" takes all, an exact name takes one, and "prefix.*"
            // takes names starting with the prefix and its dot; e.g. "trade.*" matches trade.limit
            // but neither trade nor tradeX.
            if (name == null || name.equals("*") || res.getName().equals(name)
                    || (name.endsWith(".*") && res.getName().startsWith(name.substring(0, name.length() - 1)))) {
                resources.add(res);
            }
        }
        // Only the matches are cached; the full list is fetched from the server again on every
        // call.
        ClientCacheManager.storeMasterResources(resources);
        return resources;
    }

    /**
     * Looks up one master resource. A rule-based resource comes with the rules
     * (and their parameters) that the user's permissions give it.
     *
     * @return the resource, null when the realm has no such resource
     */
    public Resource getResourceInfo(String resourceRealm, String name) throws FxException {
        Enumeration resEnum = getMasterResources(resourceRealm).elements();
        while (resEnum.hasMoreElements()) {
            // The cast holds because getMasterResources builds only QualifiedResource entries.
            QualifiedResource res = (QualifiedResource) resEnum.nextElement();
            if (!res.getName().equals(name)) {
                continue;
            }
            // A resource that is not rule-based is returned just as the server described it.
            if (res.getType() != QualifiedResource.RULEBASED_RESOURCE) {
                return res;
            }
            Enumeration permEnum = user.getPermissions().elements();
            while (permEnum.hasMoreElements()) {
                Permission p = (Permission) permEnum.nextElement();
                // The first rule-based permission named after the resource's policy gives the
                // resource with the rules and parameters of that permission.
                if (p instanceof RuleBasedPermission && p.getName().equals(res.getPolicyName())) {
                    return ((RuleBasedPermission) p).getResource();
                }
            }
            // With no matching permission the resource still comes back as rule-based, built from
            // the master data alone.
            return new RuleBasedResource(res);
        }
        // Null when no resource of the realm has this exact name.
        return null;
    }

    private Resources getMasterResources(String resourceRealm) throws FxException {
        BaseServiceRequest request = newServiceRequest("getMasterResources", user);
        request.setRequestData("RESOURCE_REALM_ID", resourceRealm);
        List resList = perform(new MasterResourceService(), request).getMasterResourceResponse().getResource();

        Resources resources = new Resources();
        for (Iterator resIter = resList.iterator(); resIter.hasNext();) {
            MasterResourceResponseType.ResourceType res = (MasterResourceResponseType.ResourceType) resIter.next();
            resources.add(new QualifiedResource(res.getRealm(), res.getName(), res.getActions(),
                    QualifiedResource.convertType(res.getType())));
        }
        return resources;
    }

    /**
     * Runs the statement of a remote connection at the server (getRemoteObject).
     *
     * @return the server's reply
     */
    public SecurityService getRemoteObjects(RemoteDBConnection conn, RemoteDBPreparedStatement stmt) throws FxException {
        // Unlike perform, the whole reply message is returned, not just its response part.
        BaseServiceRequest request = newServiceRequest("getRemoteObject", user);
        request.setRequestData("RESOURCE_ID", conn.getResource());
        request.setRequestData("AUTHORIZE_TOKEN_ID", getAuthorizeToken(user));
        request.setRequestData("STATEMENT_ID", stmt);
        request.setRequestData("REMOTE_CONNECTION_ID", conn);
        // The service is configured here directly, as perform would, because the full reply is
        // needed rather than its response part.
        ISecurityService service = new GetRemoteObjectService();
        service.setConfiguration(config);
        return (SecurityService) service.perform(request).getResponseData();
    }

    public User getUser() {
        return user;
    }

    /**
     * Notes that the logged in context is used again.
     */
    public void authenticated() {
        // Only sets the flag; nothing is sent to the server.
        loggedIn = true;
    }

    /**
     * Logs out: the connection to the server is closed.
     */
    public void logout() throws FxException {
        // Only the first logout after a login logs; the adapter is disconnected on every call.
        if (loggedIn) {
            logger.info("<<< Logout User:" + user);
            loggedIn = false;
        }
        transportAdapter.disconnect();
    }

    /**
     * The JAAS login manager of the login application
     * (<code>Login.Application.Context.Name</code>).
     */
    public LoginManager getLoginManager() {
        return loginManager;
    }

    /**
     * Every service request carries the requesting user and this context's adapter, so the service
     * sends it over the same adapter.
     */
    private BaseServiceRequest newServiceRequest(String type, User requestUser) {
        BaseServiceRequest request = new BaseServiceRequest(type, null);
        request.setRequestData("USER_REQUEST_ID", requestUser);
        request.setRequestData("TRANSPORT_ADAPTER_ID", transportAdapter);
        return request;
    }

    private ResponseType perform(ISecurityService service, BaseServiceRequest request) throws FxException {
        // The configuration is set before each call, so a fresh service object can be passed in
        // every time.
        service.setConfiguration(config);
        return getResponse((SecurityService) service.perform(request).getResponseData());
    }

    private static ResponseType getResponse(SecurityService serviceResponse) {
        return serviceResponse.getBody().getResponseEnvelope().getResponse();
    }

    /*
     * A request of the given type from the context user, built as the client
     * services build theirs.
     */
    private SecurityService newRequest(String type) throws FxException {
        try {
            ObjectFactory factory = new ObjectFactory();
            SecurityService request = factory.createSecurityService();
            Header header = factory.createHeader();
            // Each request is stamped with the current time and version 1.0 in its header.
            header.setClientRequestTime(Calendar.getInstance());
            header.setVersion("1.0");
            HeaderType.CredentialType credential = factory.createHeaderTypeCredentialType();
            // The context user is the only credential, so this must run after login has set user.
            credential.setUser(user.toMarshallableObject());
            header.getCredential().add(credential);
            request.setHeader(header);

            SecurityServiceType.BodyType body = factory.createSecurityServiceTypeBodyType();
            RequestType requestType = factory.createRequestType();
            requestType.setType(type);
            body.setRequest(requestType);
            request.setBody(body);
            return request;
        } catch (JAXBException e) {
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }
    }

    /*
     * An instance of the class named by the settings key, or of the default class.
     */
    private static Object newInstance(SystemConfig config, String key, String defaultClass, String errorCode) throws FxException {
        // className starts as the default, so the debug and error messages name the class actually
        // tried.
        String className = defaultClass;
        try {
            // A value from the settings is trimmed and replaces the default even when it names no
            // loadable class.
            className = config.getAsString(key).trim();
        } catch (MissingResourceException e) {
            logger.debug("<<< No " + key + " in " + config.getConfigFile() + ". Using " + defaultClass);
        }
        try {
            // Any failure to load or build the class becomes an FxException with the caller's
            // code; the result's type is checked only by the caller's cast.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new FxException(errorCode, "Class:" + className + " Error:" + e);
        }
    }
}
