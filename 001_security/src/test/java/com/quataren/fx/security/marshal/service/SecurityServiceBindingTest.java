/*
 * Builds SecurityService messages with the generated ObjectFactory and marshals each one to XML.
 * It reads the XML back both through a StAX reader and through a SAX StreamSource, and checks that
 * each copy writes the very same XML again before asserting single values on the StAX copy. The
 * helpers share one JAXBContext and one factory, set up once for the class. envelope gives a
 * header with a credential and an empty body; fill puts the same realm, identity and session into
 * any user; rolePermissions builds a permission set with one access rule of two parameters. The
 * tests cover an authorize request, both policy responses and an error envelope.
 */
package com.quataren.fx.security.marshal.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.stream.StreamSource;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Round trips of SecurityService messages through the JAXB 1.0 binding, read back
 * the way client.MarshallUtil reads them (Unmarshaller.unmarshal(XMLStreamReader)).
 */
public class SecurityServiceBindingTest {

    /**
     * Created once in createContext and used for every marshaller and unmarshaller; each call
     * creates a new marshaller or unmarshaller from it.
     */
    private static JAXBContext context;
    private static ObjectFactory factory;

    @BeforeClass
    public static void createContext() throws Exception {
        // The context path is the generated binding package, looked up through the test's own
        // class loader.
        context = JAXBContext.newInstance("com.quataren.fx.security.marshal.service",
                SecurityServiceBindingTest.class.getClassLoader());
        factory = new ObjectFactory();
    }

    @Test
    public void authorizeRequestWithUserAndRuleParametersRoundTrips() throws Exception {
        AuthorizeRequest authorize = factory.createAuthorizeRequest();
        authorize.setUser(user());
        authorize.setAuthorizeToken(new byte[] {1, 2, 3});
        Resource resource = factory.createResource();
        resource.setName("ACCOUNT");
        resource.setResourceRealm("FX");
        resource.setType("Named");
        resource.getAction().add("read");
        resource.getAction().add("write");
        // The rule is a nested type, so it comes from its own factory method.
        ResourceType.RuleType rule = factory.createResourceTypeRuleType();
        rule.setEnforcementClass("com.example.SegmentRule");
        ParameterBasic parameter = factory.createParameterBasic();
        parameter.setName("segment");
        parameter.setType("java.lang.String");
        parameter.setValue("7");
        rule.getParameterBasic().add(parameter);
        resource.getRule().add(rule);
        authorize.setResource(resource);
        RequestType request = factory.createRequestType();
        request.setType("authorize");
        request.setAuthorizeRequest(authorize);
        SecurityService message = envelope();
        // envelope has already set an empty body, so getBody is not null here.
        message.getBody().setRequest(request);

        SecurityService back = roundTrip(message);

        RequestType backRequest = back.getBody().getRequest();
        assertEquals("authorize", backRequest.getType());
        AuthorizeRequestType backAuthorize = backRequest.getAuthorizeRequest();
        // The token is a byte array, so assertArrayEquals compares its content after it has been
        // written into the XML and read back.
        assertArrayEquals(new byte[] {1, 2, 3}, backAuthorize.getAuthorizeToken());
        assertEquals("joe", backAuthorize.getUser().getUserIdentity().getValue());
        assertEquals("s-1", backAuthorize.getUser().getSession().getValue());
        ResourceType backResource = backAuthorize.getResource();
        assertEquals("write", backResource.getAction().get(1));
        // The binding's lists are raw, so each element read back is cast to its generated
        // interface.
        ResourceType.RuleType backRule = (ResourceType.RuleType) backResource.getRule().get(0);
        assertEquals("7", ((ParameterType) backRule.getParameterBasic().get(0)).getValue());
        // The credential comes from envelope, so its realm shows that the header survives the
        // round trip as well as the body.
        HeaderType.CredentialType credential = (HeaderType.CredentialType) back.getHeader().getCredential().get(0);
        assertEquals("FX", credential.getUser().getUserRealm().getValue());
    }

    @Test
    public void policyByRolesResponseWithPermissionsAndAccessRulesRoundTrips() throws Exception {
        PermissionsGetByRolesResponse policy = factory.createPermissionsGetByRolesResponse();
        // Two roles differ only in name; reading index 1 afterwards checks that list order is
        // kept.
        policy.getRolePermissions().add(rolePermissions("clerk"));
        policy.getRolePermissions().add(rolePermissions("manager"));
        ResponseType response = factory.createResponseType();
        response.setType("getPolicyByRoles");
        response.setPermissionsGetByRolesResponse(policy);

        SecurityService back = roundTrip(responseMessage(response));

        PermissionsGetByRolesResponseType backPolicy =
                back.getBody().getResponseEnvelope().getResponse().getPermissionsGetByRolesResponse();
        assertEquals(2, backPolicy.getRolePermissions().size());
        RolePermissionsType manager = (RolePermissionsType) backPolicy.getRolePermissions().get(1);
        assertEquals("manager", manager.getRole().getValue());
        PermissionsType permissions = (PermissionsType) manager.getPermissions().get(0);
        assertEquals("com.example.NamedPermission", permissions.getType());
        PermissionsType.PermissionType permission = (PermissionsType.PermissionType) permissions.getPermission().get(0);
        assertEquals("read", ((PermissionsType.PermissionType.ActionType) permission.getAction().get(0)).getValue());
        AccessRuleType rule = (AccessRuleType) permission.getAccessRule().get(0);
        assertEquals("com.example.TimeAccessRule", rule.getImplementor());
        assertEquals(2, rule.getRuleParameter().size());
        // Index 1 is the "to" parameter that ruleParameter built with operator <= and sequence 2;
        // index 0, "from", is the one marked default.
        RuleParameterType to = (RuleParameterType) rule.getRuleParameter().get(1);
        assertEquals("<=", to.getOperator());
        assertEquals(2, to.getSequence());
        assertTrue(((RuleParameterType) rule.getRuleParameter().get(0)).isDefault());
    }

    @Test
    public void policyByUserResponseWithTwoUsersRoundTrips() throws Exception {
        PermissionsGetByUserResponse policy = factory.createPermissionsGetByUserResponse();
        // Each user entry repeats the same user with a different role, so only their order tells
        // the two entries apart on the way back.
        for (String role : new String[] {"clerk", "manager"}) {
            PermissionsGetByUserResponseType.UserPermissionsType userPermissions =
                    factory.createPermissionsGetByUserResponseTypeUserPermissionsType();
            userPermissions.setUser(user());
            userPermissions.getRolePermissions().add(rolePermissions(role));
            policy.getUserPermissions().add(userPermissions);
        }
        ResponseType response = factory.createResponseType();
        response.setType("getPolicyByUser");
        response.setPermissionsGetByUserResponse(policy);

        SecurityService back = roundTrip(responseMessage(response));

        List users = back.getBody().getResponseEnvelope().getResponse().getPermissionsGetByUserResponse().getUserPermissions();
        assertEquals(2, users.size());
        RolePermissionsType manager = (RolePermissionsType)
                ((PermissionsGetByUserResponseType.UserPermissionsType) users.get(1)).getRolePermissions().get(0);
        assertEquals("manager", manager.getRole().getValue());
    }

    @Test
    public void errorEnvelopeRoundTrips() throws Exception {
        SecurityService message = envelope();
        SecurityServiceType.BodyType.ResponseEnvelopeType responseEnvelope =
                factory.createSecurityServiceTypeBodyTypeResponseEnvelopeType();
        ErrorType error = factory.createErrorType();
        error.setErrorCode("E-SE0001");
        error.setErrorDesc("Login failed");
        error.setErrorLocation("AuthenticationService");
        responseEnvelope.setError(error);
        message.getBody().setResponseEnvelope(responseEnvelope);

        SecurityService back = roundTrip(message);

        SecurityServiceType.BodyType.ResponseEnvelopeType backEnvelope = back.getBody().getResponseEnvelope();
        // Only the error was set, so the envelope read back has no response.
        assertNull(backEnvelope.getResponse());
        assertEquals("E-SE0001", backEnvelope.getError().getErrorCode());
        assertEquals("Login failed", backEnvelope.getError().getErrorDesc());
    }

    /** Marshals, reads back through a StAX reader and through SAX, and checks both write the same XML again. */
    private static SecurityService roundTrip(SecurityService message) throws Exception {
        // The first marshal is the reference text: any element or attribute that either reader
        // loses or adds shows up as a string difference.
        String xml = marshal(message);
        // Each read gets a fresh unmarshaller, so no state carries over from the StAX read into
        // the SAX read.
        Object fromStax = context.createUnmarshaller().unmarshal(
                XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml)));
        Object fromSax = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)));
        assertEquals(xml, marshal(fromStax));
        assertEquals(xml, marshal(fromSax));
        // Returning the StAX copy keeps the tests' field checks on that path.
        return (SecurityService) fromStax;
    }

    private static String marshal(Object message) throws Exception {
        StringWriter writer = new StringWriter();
        // Marshals without setting any properties, so both sides of every comparison use the
        // marshaller's defaults.
        context.createMarshaller().marshal(message, writer);
        return writer.toString();
    }

    /**
     * Wraps a response in a fresh envelope; the error part of the envelope is left unset.
     */
    private static SecurityService responseMessage(ResponseType response) throws Exception {
        SecurityService message = envelope();
        SecurityServiceType.BodyType.ResponseEnvelopeType responseEnvelope =
                factory.createSecurityServiceTypeBodyTypeResponseEnvelopeType();
        responseEnvelope.setResponse(response);
        message.getBody().setResponseEnvelope(responseEnvelope);
        return message;
    }

    private static SecurityService envelope() throws Exception {
        SecurityService message = factory.createSecurityService();
        Header header = factory.createHeader();
        header.setVersion("1.0");
        // A fixed time, instead of the current one, keeps the request time the same on every run.
        header.setClientRequestTime(new GregorianCalendar(2024, 0, 31, 12, 0, 0));
        HeaderType.CredentialType credential = factory.createHeaderTypeCredentialType();
        UserType credentialUser = factory.createUserType();
        fill(credentialUser);
        credential.setUser(credentialUser);
        header.getCredential().add(credential);
        message.setHeader(header);
        // The body is left empty: callers put in either a request or a response envelope.
        message.setBody(factory.createSecurityServiceTypeBodyType());
        return message;
    }

    /**
     * The User element class gets the same content as the header's UserType, so a round trip can
     * check either one.
     */
    private static User user() throws Exception {
        User user = factory.createUser();
        fill(user);
        return user;
    }

    /**
     * Takes the UserType interface so that both the User element and a plain UserType from the
     * factory can be filled.
     */
    private static void fill(UserType user) throws Exception {
        UserRealmType realm = factory.createUserRealmType();
        realm.setValue("FX");
        user.setUserRealm(realm);
        UserIdentityType identity = factory.createUserIdentityType();
        identity.setValue("joe");
        identity.setDtype("java.lang.String");
        user.setUserIdentity(identity);
        SessionType session = factory.createSessionType();
        session.setValue("s-1");
        session.setDtype("java.lang.String");
        user.setSession(session);
    }

    /**
     * Builds one role's policy: a single permission set holding permission ACCOUNT of type Named,
     * with action read and one local access rule, office hours, whose parameters are from >= 9
     * (the default) and to <= 17.
     */
    private static RolePermissions rolePermissions(String role) throws Exception {
        RolePermissions rolePermissions = factory.createRolePermissions();
        RoleType roleType = factory.createRoleType();
        roleType.setValue(role);
        rolePermissions.setRole(roleType);
        Permissions permissions = factory.createPermissions();
        permissions.setType("com.example.NamedPermission");
        PermissionsType.PermissionType permission = factory.createPermissionsTypePermissionType();
        permission.setName("ACCOUNT");
        permission.setType("Named");
        PermissionsType.PermissionType.ActionType action = factory.createPermissionsTypePermissionTypeActionType();
        action.setValue("read");
        action.setDtype("java.lang.String");
        permission.getAction().add(action);
        AccessRule rule = factory.createAccessRule();
        rule.setName("office hours");
        rule.setImplementor("com.example.TimeAccessRule");
        rule.setType("local");
        rule.getRuleParameter().add(ruleParameter("from", ">=", 1, true));
        rule.getRuleParameter().add(ruleParameter("to", "<=", 2, false));
        permission.getAccessRule().add(rule);
        permissions.getPermission().add(permission);
        rolePermissions.getPermissions().add(permissions);
        return rolePermissions;
    }

    private static AccessRuleType.RuleParameterType ruleParameter(String name, String operator, int sequence,
            boolean isDefault) throws Exception {
        AccessRuleType.RuleParameterType parameter = factory.createAccessRuleTypeRuleParameterType();
        parameter.setName(name);
        parameter.setOperator(operator);
        // The binding holds sequence as a short; the 1 and 2 used here fit, while a value past
        // 32767 would wrap on the cast.
        parameter.setSequence((short) sequence);
        parameter.setDatatype("java.lang.Integer");
        // The value follows the name: "from" gets 9 and any other name gets 17.
        parameter.setValue(name.equals("from") ? "9" : "17");
        parameter.setDefault(isDefault);
        return parameter;
    }
}
