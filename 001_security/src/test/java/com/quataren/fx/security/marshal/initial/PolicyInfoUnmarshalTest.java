/*
 * Builds a JAXB context over the generated initial package and a new Unmarshaller for each test.
 * One test reads the shipped sample policy and checks values in every section by position. One
 * unmarshals a short inline document with two sections in the opposite order and others left out.
 * One expects an unknown section to be rejected. The positional checks tie the test to the element
 * order of sample-policy.xml, so reordering that file breaks them.
 */
package com.quataren.fx.security.marshal.initial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType.RuleParmValueType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.ActionType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType.LoginPolicyType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCESType.MasterResourceType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCETYPESType.ResourceTypeType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMROLESType.RoleType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRULESType.AccessRuleType;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.junit.Before;
import org.junit.Test;

/**
 * The shipped sample policy unmarshals, the way the policy loaders read it, into a POLICY_INFO
 * with every section filled.
 */
public class PolicyInfoUnmarshalTest {

    private Unmarshaller unmarshaller;

    @Before
    public void setUp() throws JAXBException {
        // The context path form finds the generated classes by package name. Passing this class's
        // loader makes JAXB resolve them where the test itself was loaded.
        JAXBContext jc = JAXBContext.newInstance("com.quataren.fx.security.marshal.initial",
                getClass().getClassLoader());
        unmarshaller = jc.createUnmarshaller();
    }

    @Test
    public void samplePolicyFillsEverySection() throws Exception {
        InputStream in = getClass().getResourceAsStream("/policy/sample-policy.xml");
        POLICYINFO policy;
        try {
            policy = (POLICYINFO) unmarshaller.unmarshal(in);
        } finally {
            // The stream is closed in finally, whether unmarshal succeeds or throws.
            in.close();
        }

        // The generated lists are raw, so each element is cast to its generated nested type.
        List types = policy.getSYSTEMRESOURCETYPES().getResourceType();
        assertEquals(4, types.size());
        ResourceTypeType attribute = (ResourceTypeType) types.get(0);
        assertEquals("Attribute", attribute.getName());
        assertEquals("com.quataren.fx.security.aci.AttributePermission", attribute.getResourceClass());
        assertEquals("com.quataren.fx.security.aci.PolicyEnforcer", attribute.getEnforcementClass());
        // Actions are kept in document order, so index 1 is the second action the resource type
        // declares.
        assertEquals("write", attribute.getTypeAction().get(1));
        assertEquals("com.quataren.fx.security.aci.RuleBasedPermission",
                ((ResourceTypeType) types.get(3)).getResourceClass());

        List resources = policy.getSYSTEMRESOURCES().getMasterResource();
        MasterResourceType bankAccount = (MasterResourceType) resources.get(1);
        assertEquals("KenanFX", bankAccount.getResourceRealm());
        assertEquals("Account.CustBankAccNum", bankAccount.getCanonicalName());
        assertEquals("Attribute", bankAccount.getResourceTypeKey());
        assertEquals(2, bankAccount.getAction().size());
        MasterResourceType last = (MasterResourceType) resources.get(resources.size() - 1);
        assertEquals("CelCom", last.getResourceRealm());
        assertEquals("RuleBased", last.getResourceTypeKey());

        LoginGroupType group = (LoginGroupType) policy.getSYSTEMLOGINGROUPS().getLoginGroup().get(0);
        assertEquals("KenanFXUsers", group.getName());
        // allowedSessions maps to an int, while the timeout maps to BigInteger and is compared
        // with BigInteger.valueOf(30).
        assertEquals(3, group.getAllowedSessions());
        assertEquals(BigInteger.valueOf(30), group.getTimeoutInMinutes());
        assertEquals(4, group.getUser().size());
        UserType csr = (UserType) group.getUser().get(1);
        assertEquals("KenanFX", csr.getUserRealm());
        assertEquals("arborsv", csr.getUserID());
        assertEquals("arborsv", csr.getPassword());
        assertEquals("S", csr.getMiddleInitial());
        // An optional element left out of the XML reads back as null.
        assertNull(((UserType) group.getUser().get(0)).getPhone());
        LoginPolicyType loginPolicy = (LoginPolicyType) group.getLoginPolicy().get(0);
        assertEquals("deny", loginPolicy.getEffect());
        // ParameterType and UserKeyType are top-level types of the package, reused by several
        // sections, unlike the nested types imported above.
        ParameterType loginParm = (ParameterType) loginPolicy.getLoginPolicyParameter().get(0);
        assertEquals("password.max.days", loginParm.getName());
        assertEquals("number", loginParm.getDatatype());

        RoleType csrRole = (RoleType) policy.getSYSTEMROLES().getRole().get(1);
        assertEquals("CSR", csrRole.getName());
        UserKeyType secondCsr = (UserKeyType) csrRole.getUserKey().get(1);
        assertEquals("csr2", secondCsr.getUserID());
        assertEquals("KenanFX", secondCsr.getUserRealm());

        List rules = policy.getSYSTEMRULES().getAccessRule();
        AccessRuleType remote = (AccessRuleType) rules.get(2);
        assertEquals("REMOTE", remote.getType());
        assertEquals("com.quataren.fx.security.rules.impl.RemoteDataSegmentRule", remote.getImplementor());
        // Index 1 is the rule's second parameter, and its sequence attribute says the same (2).
        ParameterType endAccount = (ParameterType) remote.getRuleParameter().get(1);
        assertEquals("segmentrule.end.account", endAccount.getName());
        assertEquals(2, endAccount.getSequence());
        assertEquals("Last account of the range", endAccount.getDescription());
        assertEquals("LOCAL", ((AccessRuleType) rules.get(0)).getType());

        List acis = policy.getSYSTEMACILISTS().getACI();
        assertEquals(3, acis.size());
        ACIType csrAci = (ACIType) acis.get(1);
        assertEquals("CSR", csrAci.getRoleKey().getRoleKey());
        ResourceKeyType bankAccountKey = (ResourceKeyType) csrAci.getResourceKey().get(1);
        // The key is the realm and the canonical name joined by a dot.
        assertEquals("KenanFX.Account.CustBankAccNum", bankAccountKey.getResourceKey());
        assertEquals(1, bankAccountKey.getAction().size());
        assertEquals("read", ((ActionType) bankAccountKey.getAction().get(0)).getActionKey());
        ResourceKeyType segmentKey = (ResourceKeyType) csrAci.getResourceKey().get(2);
        AccessRuleKeyType ruleKey = (AccessRuleKeyType) segmentKey.getAccessRuleKey().get(0);
        assertEquals("LocalDataSegmentRule", ruleKey.getAccessRuleKey());
        RuleParmValueType first = (RuleParmValueType) ruleKey.getRuleParmValue().get(0);
        RuleParmValueType second = (RuleParmValueType) ruleKey.getRuleParmValue().get(1);
        assertEquals("segment_id", first.getParmKey());
        assertEquals("eq", first.getOperator());
        assertEquals("2", first.getValue());
        // The default attribute is boolean, so its getter is isDefault. The first value is marked
        // default and the second is not.
        assertTrue(first.isDefault());
        assertFalse(second.isDefault());
    }

    @Test
    public void sectionsMayComeInAnyOrderOrBeLeftOut() throws Exception {
        // Roles come before resource types here, the opposite of the sample's order, and every
        // other section is left out.
        String xml = "<POLICY_INFO>"
                + "<SYSTEM_ROLES><Role name=\"CSR\"/></SYSTEM_ROLES>"
                + "<SYSTEM_RESOURCE_TYPES><ResourceType name=\"Named\""
                + " resourceClass=\"com.quataren.fx.security.aci.NamedPermission\" enforcementClass=\"x\"/>"
                + "</SYSTEM_RESOURCE_TYPES>"
                + "</POLICY_INFO>";
        POLICYINFO policy = (POLICYINFO) unmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));

        assertEquals("CSR", ((RoleType) policy.getSYSTEMROLES().getRole().get(0)).getName());
        assertEquals("Named", ((ResourceTypeType) policy.getSYSTEMRESOURCETYPES().getResourceType().get(0)).getName());
        // A section left out reads back as null, not as an empty section, so code reading a policy
        // must check for null.
        assertNull(policy.getSYSTEMACILISTS());
    }

    @Test
    public void unknownSectionIsRejected() throws Exception {
        String xml = "<POLICY_INFO><SYSTEM_USERS/></POLICY_INFO>";
        try {
            unmarshaller.unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));
            fail("SYSTEM_USERS is not a section of POLICY_INFO");
        } catch (JAXBException expected) {
            // Only requires the exception text to name the unknown element, not any particular
            // message wording.
            assertTrue(expected.toString(), expected.toString().indexOf("SYSTEM_USERS") >= 0);
        }
    }
}
