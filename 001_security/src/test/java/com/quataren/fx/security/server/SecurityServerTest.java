/*
 * Starts a security server in this JVM on the test policy and sends it each request type over a
 * socket through one shared TCPIPAdapter. A request is sent either as a hand-built SecurityService
 * message or through a client service class given a BaseServiceRequest. Hand-built requests go
 * through request, which fills the header with the user's credential, and then through send, which
 * returns the response part of the envelope. authenticate also stores on the user the session the
 * server answers with, and later authorize calls depend on it. Error cases are checked by the
 * error code of the FxException thrown back, which errorCode collects.
 */
package com.quataren.fx.security.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quataren.fx.security.agent.TCPIPAdapter;
import com.quataren.fx.security.client.service.AuthorizationService;
import com.quataren.fx.security.client.service.ChangePasswordService;
import com.quataren.fx.security.client.service.MasterResourceService;
import com.quataren.fx.security.client.service.PolicyByRolesService;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.TestDatabase;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.load.PolicyLoader;
import com.quataren.fx.security.marshal.service.AccessRuleType;
import com.quataren.fx.security.marshal.service.AuthorizeResponseType;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.LoginAuthenticateRequest;
import com.quataren.fx.security.marshal.service.LoginAuthenticateResponseType;
import com.quataren.fx.security.marshal.service.MasterResourceResponseType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.PermissionsGetByUserRequest;
import com.quataren.fx.security.marshal.service.PermissionsType;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.RolePermissionsType;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.marshal.service.RuleParameterType;
import com.quataren.fx.security.marshal.service.RolesGetByUserRequest;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.marshal.service.SecurityServiceType;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.service.BaseServiceRequest;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;

import java.net.ServerSocket;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each request type sent over a socket by TCPIPAdapter to a security server started here,
 * on the loader tests' policy (realm Test: clerk, boss) loaded into the test database.
 */
public class SecurityServerTest {

    /**
     * Shared by every test: startServer gives it the configuration that holds the server's port,
     * and client requests are handed it as their transport.
     */
    private static TCPIPAdapter adapter = new TCPIPAdapter();
    private static ObjectFactory factory = new ObjectFactory();

    @BeforeClass
    public static void startServer() throws Exception {
        TestDatabase.create();
        // The loader's policy is written to the test database and the cache is emptied before the
        // server starts, so the server serves only that policy.
        TestDatabase.useLoaderSettings("src/test/resources/policy/test-policy.xml");
        new PolicyLoader().load();
        PolicyCacheManager.clear();
        // Port 0 yields a free port, which is released before the server binds it; the adapter
        // then reads the same configuration to find that port.
        ServerSocket socket = new ServerSocket(0);
        SystemConfig.getConfiguration().setConfig("Security.Server.Port", Integer.toString(socket.getLocalPort()));
        socket.close();
        new SecurityServer(SystemConfig.getConfiguration());
        adapter.setConfiguration(SystemConfig.getConfiguration());
    }

    /** The server's policy cache is shared by the servers of the JVM: leave it empty for the next tests. */
    @AfterClass
    public static void clearPolicyCache() {
        PolicyCacheManager.clear();
    }

    private static User user(String userID) {
        return new User(new UserRealm("Test"), new UserIdentity(userID));
    }

    /** A request of the type, its header naming the user. */
    private static SecurityService request(String type, User user) throws Exception {
        SecurityService request = factory.createSecurityService();
        Header header = factory.createHeader();
        header.setVersion("1.0");
        header.setClientRequestTime(Calendar.getInstance());
        HeaderType.CredentialType credential = factory.createHeaderTypeCredentialType();
        // toMarshallableObject turns the entity into the binding's user type, the same call
        // authenticate uses for the login body.
        credential.setUser(user.toMarshallableObject());
        header.getCredential().add(credential);
        request.setHeader(header);
        SecurityServiceType.BodyType body = factory.createSecurityServiceTypeBodyType();
        RequestType requestType = factory.createRequestType();
        requestType.setType(type);
        // The body carries only the type; callers set the matching request element on it
        // afterwards.
        body.setRequest(requestType);
        request.setBody(body);
        return request;
    }

    private static ResponseType send(SecurityService request) throws FxException {
        // Only the response is returned; the header of the answer is dropped.
        return adapter.process(request).getBody().getResponseEnvelope().getResponse();
    }

    /** A request through a client service, with the user and the transport. */
    private static BaseServiceRequest clientRequest(String type, User user) {
        // The client service finds the user and the transport under these keys; the second
        // constructor argument is left null.
        BaseServiceRequest request = new BaseServiceRequest(type, null);
        request.setRequestData("USER_REQUEST_ID", user);
        request.setRequestData("TRANSPORT_ADAPTER_ID", adapter);
        return request;
    }

    private static ResponseType responseOf(Object serviceResponse) {
        return ((SecurityService) serviceResponse).getBody().getResponseEnvelope().getResponse();
    }

    private static LoginAuthenticateResponseType authenticate(User user, String password) throws Exception {
        SecurityService request = request("authenticate", user);
        LoginAuthenticateRequest login = factory.createLoginAuthenticateRequest();
        login.setUser(user.toMarshallableObject());
        // The password is sent Base64-encoded, with the encrypted flag off.
        login.setPassword(Base64.encodeBase64(password.getBytes()));
        login.setEncrypted(false);
        login.setLoginApplicationContext("SecurityLogin");
        request.getBody().getRequest().setLoginAuthenticateRequest(login);
        LoginAuthenticateResponseType response = send(request).getLoginAuthenticateResponse();
        // The session the server issued is kept on the user, so later authorize calls for the same
        // User object are made in that session.
        user.setSessionInfo(new SessionPrincipal(response.getUser().getSession().getValue()));
        return response;
    }

    private static AuthorizeResponseType authorize(User user, Resource resource) throws Exception {
        BaseServiceRequest request = clientRequest("authorize", user);
        request.setRequestData("RESOURCE_ID", resource);
        // The token is the user's UID, Base64-encoded; failuresComeBackInTheEnvelope sends a
        // different user's token to get E-AZ0038.
        request.setRequestData("AUTHORIZE_TOKEN_ID", Base64.encodeBase64(user.getUID().getBytes()));
        return responseOf(new AuthorizationService().perform(request).getResponseData()).getAuthorizeResponse();
    }

    /**
     * A sorted set makes the string independent of the order in which the server lists roles; for
     * example, the single role Manager prints as [Manager].
     */
    private static TreeSet roleNames(List roles) {
        TreeSet names = new TreeSet();
        for (Iterator i = roles.iterator(); i.hasNext();) {
            names.add(((RoleType) i.next()).getValue());
        }
        return names;
    }

    @Test
    public void authenticateAnswersSessionAndRoles() throws Exception {
        LoginAuthenticateResponseType response = authenticate(user("boss"), "boss");
        assertNotNull(response.getUser().getSession().getValue());
        assertEquals("[Manager]", roleNames(response.getRoles().getRole()).toString());
    }

    @Test
    public void authorizeGrantsAndDenies() throws Exception {
        User user = user("clerk");
        authenticate(user, "clerk");
        // Clerk may read Salary but not write it; a denial still comes back as an answer, with an
        // auth code rather than an error.
        assertTrue(authorize(user, new AttributeResource("Test", "Staff", "Salary", "read")).isAuthorized());
        AuthorizeResponseType denied = authorize(user, new AttributeResource("Test", "Staff", "Salary", "write"));
        assertFalse(denied.isAuthorized());
        assertNotNull(denied.getAuthCode());
    }

    @Test
    public void getRolesByUser() throws Exception {
        // The header names boss while the body asks for clerk's roles, so the answer must follow
        // the body.
        SecurityService request = request("getRolesByUser", user("boss"));
        RolesGetByUserRequest rolesRequest = factory.createRolesGetByUserRequest();
        rolesRequest.setUser(user("clerk").toMarshallableObject());
        request.getBody().getRequest().setRolesGetByUserRequest(rolesRequest);
        List roles = send(request).getRolesGetByUserResponse().getRoles().getRole();
        assertEquals("[Clerk]", roleNames(roles).toString());
    }

    @Test
    public void getPolicyByRolesAnswersActionsAndRules() throws Exception {
        BaseServiceRequest request = clientRequest("getPolicyByRoles", user("clerk"));
        Roles roles = new Roles();
        roles.add(new Role("Clerk"));
        request.setRequestData("ROLES_ID", roles);
        List rolePerms = responseOf(new PolicyByRolesService().perform(request).getResponseData())
            .getPermissionsGetByRolesResponse().getRolePermissions();
        assertEquals(1, rolePerms.size());
        RolePermissionsType clerk = (RolePermissionsType) rolePerms.get(0);
        assertEquals("Clerk", clerk.getRole().getValue());

        // Each permission is flattened to its name, then its actions, then each rule as name/type
        // followed by only its default parameters as name:value; the sorted set fixes the order
        // for the comparison.
        TreeSet perms = new TreeSet();
        List permList = ((PermissionsType) clerk.getPermissions().get(0)).getPermission();
        for (Iterator i = permList.iterator(); i.hasNext();) {
            PermissionsType.PermissionType perm = (PermissionsType.PermissionType) i.next();
            StringBuffer text = new StringBuffer(perm.getName());
            for (Iterator a = perm.getAction().iterator(); a.hasNext();) {
                text.append(" ").append(((PermissionsType.PermissionType.ActionType) a.next()).getValue());
            }
            for (Iterator r = perm.getAccessRule().iterator(); r.hasNext();) {
                AccessRuleType rule = (AccessRuleType) r.next();
                text.append(" ").append(rule.getName()).append("/").append(rule.getType());
                for (Iterator p = rule.getRuleParameter().iterator(); p.hasNext();) {
                    RuleParameterType parm = (RuleParameterType) p.next();
                    if (parm.isDefault()) {
                        text.append(" ").append(parm.getName()).append(":").append(parm.getValue());
                    }
                }
            }
            perms.add(text.toString());
        }
        // Test.Desk has neither actions nor rules, so its text is the name alone.
        assertEquals("[Test.Desk, Test.Staff.Payment LimitRule/LOCAL limit:100, Test.Staff.Salary read]", perms.toString());
    }

    @Test
    public void refreshServerPolicy() throws Exception {
        SecurityService request = request("refreshServerPolicy", user("boss"));
        // The request element is empty; only the flag in the response is checked.
        request.getBody().getRequest().setRefreshServerPolicyRequest(factory.createRefreshServerPolicyRequest());
        assertTrue(send(request).getRefreshServerPolicyResponse().isPolicyRefreshed());
    }

    @Test
    public void changePasswordThenTheNewOneLogsIn() throws Exception {
        // After the change, the old password must fail with E-AN0002 and the new one must log in
        // with the same roles; the finally block sets boss's password back, because other tests
        // log in with it.
        changePassword("boss", "boss", "secret");
        try {
            assertEquals("old password", "E-AN0002", errorCode(() -> authenticate(user("boss"), "boss")));
            assertEquals("[Manager]", roleNames(authenticate(user("boss"), "secret").getRoles().getRole()).toString());
        } finally {
            changePassword("boss", "secret", "boss");
        }
    }

    private static void changePassword(String userID, String password, String newPassword) throws Exception {
        BaseServiceRequest request = clientRequest("changePassword", user(userID));
        // The service is given the configuration as well as the old and new passwords.
        request.setRequestData("SYSTEM_CONFIG_ID", SystemConfig.getConfiguration());
        request.setRequestData("PASSWORD_ID", password);
        request.setRequestData("NEW_PASSWORD_ID", newPassword);
        assertTrue(responseOf(new ChangePasswordService().perform(request).getResponseData())
            .getChangePasswordResponse().isPasswordChanged());
    }

    @Test
    public void getMasterResourcesByRealmAndByType() throws Exception {
        // Realm Test has three master resources and realm Other has none; a null realm or type
        // leaves that filter out, so the third call gets the one Attribute resource of any realm.
        assertEquals(3, masterResources("Test", null).size());
        assertEquals(0, masterResources("Other", null).size());
        List attributes = masterResources(null, "Attribute");
        assertEquals(1, attributes.size());
        MasterResourceResponseType.ResourceType res = (MasterResourceResponseType.ResourceType) attributes.get(0);
        // The actions come back as one comma-separated string.
        assertEquals("Test Staff.Salary Attribute read,write",
            res.getRealm() + " " + res.getCanonicalName() + " " + res.getType() + " " + res.getActions());
    }

    private static List masterResources(String realm, String type) throws Exception {
        BaseServiceRequest request = clientRequest("getMasterResources", user("boss"));
        request.setRequestData("RESOURCE_REALM_ID", realm);
        request.setRequestData("RESOURCE_TYPE_ID", type);
        return responseOf(new MasterResourceService().perform(request).getResponseData())
            .getMasterResourceResponse().getResource();
    }

    /**
     * Runnable cannot throw checked exceptions, so lambdas that call these helpers need this
     * interface.
     */
    private interface Call {
        void run() throws Exception;
    }

    /**
     * Returns the error code of an FxException, or null when the call finishes normally; any other
     * exception passes through and fails the test.
     */
    private static String errorCode(Call call) throws Exception {
        try {
            call.run();
        } catch (FxException e) {
            return e.getErrorCode();
        }
        return null;
    }

    /** Failures come back as the error in the response envelope (TCPIPAdapter throws it). */
    @Test
    public void failuresComeBackInTheEnvelope() throws Exception {
        // A wrong password and an unknown user give the same code.
        assertEquals("wrong password", "E-AN0002", errorCode(() -> authenticate(user("clerk"), "wrong")));
        assertEquals("unknown user", "E-AN0002", errorCode(() -> authenticate(user("nobody"), "nobody")));

        BaseServiceRequest request = clientRequest("authorize", user("clerk"));
        request.setRequestData("RESOURCE_ID", new NamedResource("Test", "Desk"));
        // Clerk's request carries a token made from boss@Test, which the server refuses as
        // belonging to another user.
        request.setRequestData("AUTHORIZE_TOKEN_ID", Base64.encodeBase64("boss@Test".getBytes()));
        assertEquals("token of another user", "E-AZ0038", errorCode(() -> new AuthorizationService().perform(request)));
        User notLoggedIn = user("boss");
        // A made-up session on a user who never logged in is refused with the same code.
        notLoggedIn.setSessionInfo(new SessionPrincipal("12345"));
        assertEquals("session the server never issued", "E-AZ0038", errorCode(() -> authorize(notLoggedIn, new NamedResource("Test", "Desk"))));

        // getPolicyByUser is a well-formed request that this server does not serve, and it is
        // answered with E-GL0020.
        SecurityService unserved = request("getPolicyByUser", user("clerk"));
        PermissionsGetByUserRequest byUser = factory.createPermissionsGetByUserRequest();
        byUser.setUserRealm(user("clerk").toMarshallableObject().getUserRealm());
        byUser.setUserIdentity(user("clerk").toMarshallableObject().getUserIdentity());
        unserved.getBody().getRequest().setPermissionsGetByUserRequest(byUser);
        assertEquals("request type not served", "E-GL0020", errorCode(() -> send(unserved)));

        // Truncated XML goes straight to a ServiceBroker rather than through the adapter, so the
        // error stays in the envelope instead of being thrown.
        SecurityService unreadable = new ServiceBroker().processInput("<SecurityService>");
        assertEquals("E-GL0002", unreadable.getBody().getResponseEnvelope().getError().getErrorCode());
    }
}
