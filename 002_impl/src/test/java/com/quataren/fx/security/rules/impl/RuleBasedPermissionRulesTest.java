/*
 * Builds each rule implementation by class name through LocalAuthorizeRuleSPI or
 * RemoteAuthorizeRuleSPI, then seeds it with rule parameters or cached rule objects. Each check
 * asks whether a RuleBasedPermission holding that rule implies a requested permission carrying a
 * RuleMock, always on realm KenanFX and Account.AccountSegment. The rules database is created once
 * for the class. Server context is switched on only in the remote-rule test and switched off after
 * every test.
 */
package com.quataren.fx.security.rules.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.client.SecurityContext;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.rules.CachedRule;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.rules.spi.LocalAuthorizeRuleSPI;
import com.quataren.fx.security.rules.spi.RemoteAuthorizeRuleSPI;

import java.sql.Timestamp;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each rule of 002_impl grants and refuses a rule-based resource through
 * RuleBasedPermission, built the way the policy DAO builds it (by class name
 * through the rule SPIs), on the sample rows of db/rules-data.sql.
 */
public class RuleBasedPermissionRulesTest {

    private static final String IMPL = "com.quataren.fx.security.rules.impl.";
    /**
     * One hour in milliseconds, used as the offset for time windows.
     */
    private static final long HOUR = 3600000L;

    @BeforeClass
    public static void createDatabase() throws Exception {
        RulesDatabase.create();
    }

    @After
    public void backToClient() {
        SecurityContext.setServerContext(false);
    }

    private static ILocalRule localRule(String className, String role) throws Exception {
        LocalAuthorizeRuleSPI spi = new LocalAuthorizeRuleSPI(IMPL + className);
        // The role is associated before the implementor is taken, so the rule returned is tied to
        // that role.
        spi.associateRole(new Role(role));
        return spi.getRuleImplmentor();
    }

    private static RuleObject eq(RuleKey key, Object value) {
        // An equality parameter whose value is wrapped in a RuleValue.
        return new RuleObject(key, DBColumn.TYPE_EQUAL, new RuleValue(value));
    }

    /** Whether the policy's permission with this rule implies the resource carrying the mock. */
    private static boolean implies(IRule rule, RuleMock mock) {
        NamedResource res = new NamedResource("KenanFX", "Account.AccountSegment");
        // The policy side holds the rule under test and the requested side holds only the mock;
        // the result is whether the policy implies the request.
        RuleBasedPermission policy = new RuleBasedPermission(new RuleBasedResource(res, new IRule[] {rule}));
        RuleBasedResource requested = new RuleBasedResource(res);
        requested.addRuleMock(mock);
        return policy.implies(new RuleBasedPermission(requested));
    }

    private static RuleMock mock(String key, String dataType, Object value) throws Exception {
        RuleMock mock = new RuleMock();
        mock.addRuleParameter(key, dataType, DBColumn.TYPE_EQUAL, value);
        return mock;
    }

    private static RuleMock period(long fromNow, long toNow) throws Exception {
        // Start and end are offsets in milliseconds from the current time, both sent with the
        // "timestamp" data type.
        long now = System.currentTimeMillis();
        RuleMock mock = mock("timerule.start.time", "timestamp", new Timestamp(now + fromNow));
        mock.addRuleParameter("timerule.end.time", "timestamp", DBColumn.TYPE_EQUAL, new Timestamp(now + toNow));
        return mock;
    }

    @Test
    public void timeRuleGrantsWithinThePeriodOnly() throws Exception {
        ILocalRule rule = localRule("TimeAccessRule", "Supervisor");
        // Granted for a window spanning now; refused for one that ended an hour ago and for one
        // starting an hour ahead.
        assertTrue(implies(rule, period(-HOUR, HOUR)));
        assertFalse(implies(rule, period(-2 * HOUR, -HOUR)));
        assertFalse(implies(rule, period(HOUR, 2 * HOUR)));
    }

    @Test
    public void localDataSegmentRuleGrantsItsSegments() throws Exception {
        ILocalRule rule = localRule("LocalDataSegmentRule", "CSR");
        rule.addRuleParameter(eq(IRule.ACCOUNT_SEGMENT, "2"));
        // Two parameters: segment equal to 2, or segment at least 7.
        rule.addRuleParameter(new RuleObject(IRule.ACCOUNT_SEGMENT, DBColumn.TYPE_GE, new RuleValue("7")));
        assertTrue(implies(rule, mock("segment_id", "string", "2")));
        // Segment 9 passes through the at-least-7 parameter and 3 matches neither, while a mock
        // keyed user_id.segment_id supplies no segment_id and is refused.
        assertTrue(implies(rule, mock("segment_id", "string", "9")));
        assertFalse(implies(rule, mock("segment_id", "string", "3")));
        assertFalse("no segment passed", implies(rule, mock("user_id.segment_id", "string", "arborsv.2")));
    }

    @Test
    public void bpDataSegmentRuleGrantsTheSegmentsOfTheCsr() throws Exception {
        ILocalRule rule = localRule("BPDataSegmentRule", "CSR");
        // The rule is given the CSR's credential string, and the cached user key arborsv selects
        // which sample segment rows apply.
        rule.addRuleParameter(eq(IRule.USER_CREDENTIAL, "arborsv@KenanFX@S1"));
        ((CachedRule) rule).addCacheRuleObjects(new RuleObject[] {eq(IRule.BP_SEGMENT_RULE_USER_KEY, "arborsv")});

        // Segment 3 belongs to arborsv and is granted; segment 5 does not and is refused.
        assertTrue(implies(rule, mock("user_id.segment_id", "string", "arborsv.3")));
        assertFalse("segment of another CSR", implies(rule, mock("user_id.segment_id", "string", "arborsv.5")));

        // on the client the parameters are the user's segments (SecurityManager.getResourceParameters)
        RuleObject[] segments = rule.getRuleParameters();
        // Two segments are expected: 2 marked as the default, then 3.
        assertEquals(2, segments.length);
        assertEquals("2", segments[0].getValue(IRule.ACCOUNT_SEGMENT).getValue());
        assertTrue(segments[0].isDefault());
        assertEquals("3", segments[1].getValue(IRule.ACCOUNT_SEGMENT).getValue());
    }

    private static boolean amount(ILocalRule rule, int currency, double amount) throws Exception {
        // An amount request is a currency code and an amount, both with the "number" data type.
        RuleMock mock = mock(IRule.CURRENCY_CODE_ID, "number", Integer.valueOf(currency));
        mock.addRuleParameter(IRule.GROUP_AMOUNT_ID, "number", DBColumn.TYPE_EQUAL, Double.valueOf(amount));
        return implies(rule, mock);
    }

    private static ILocalRule groupAmountRule(String className, String role) throws Exception {
        // The cached role credential decides which role's amount rows the rule compares against.
        ILocalRule rule = localRule(className, role);
        ((CachedRule) rule).addCacheRuleObjects(new RuleObject[] {eq(IRule.ROLE_CREDENTIAL, role)});
        return rule;
    }

    @Test
    public void groupAmountRulesGrantUpToTheAmountOfTheRoleAndModule() throws Exception {
        ILocalRule adjustment = groupAmountRule("BPAdjustmentAmountRule", "CSR");
        // For CSR, currency 840 admits 500.0 but not 500.5, and 978 admits 400.0. Currency 826 has
        // no amount for this role, so even 1.0 is refused.
        assertTrue(amount(adjustment, 840, 500.0));
        assertFalse(amount(adjustment, 840, 500.5));
        assertTrue(amount(adjustment, 978, 400.0));
        assertFalse("no amount for the currency", amount(adjustment, 826, 1.0));
        // The same rule class under the Supervisor role admits 4000.0 in currency 840, far above
        // the CSR's figure.
        assertTrue(amount(groupAmountRule("BPAdjustmentAmountRule", "Supervisor"), 840, 4000.0));

        ILocalRule refund = groupAmountRule("BPRefundAmountRule", "CSR");
        // Refund and NRC rules keep their own amounts: 150.0 passes refund but 250.0 does not, and
        // 100.0 passes NRC but 150.0 does not.
        assertTrue(amount(refund, 840, 150.0));
        assertFalse(amount(refund, 840, 250.0));

        ILocalRule nrc = groupAmountRule("BPNrcNegativeAmountRule", "CSR");
        assertTrue(amount(nrc, 840, 100.0));
        assertFalse(amount(nrc, 840, 150.0));
    }

    private static RuleMock accounts(User user, long start, long end) throws Exception {
        // The user credential carries the User object; the start account uses GE and the end
        // account LE.
        RuleMock mock = mock(IRule.USER_CREDENTIAL.getKey(), "string", user);
        mock.addRuleParameter("segmentrule.start.account", "number", DBColumn.TYPE_GE, Long.valueOf(start));
        mock.addRuleParameter("segmentrule.end.account", "number", DBColumn.TYPE_LE, Long.valueOf(end));
        return mock;
    }

    @Test
    public void remoteDataSegmentRuleIsCheckedOnTheServerOnly() throws Exception {
        // A remote rule built by class name with a null second argument.
        IRule rule = new RemoteAuthorizeRuleSPI(IMPL + "RemoteDataSegmentRule", null).getRuleImplmentor();
        User supervisor = new User(new UserRealm("KenanFX"), new UserIdentity("supervisor"));
        supervisor.grantRole(new Role("Supervisor"));

        // With this JVM still a client the remote rule refuses; the same request is granted once
        // server context is on.
        assertFalse("remote rules are not checked in a client", implies(rule, accounts(supervisor, 10, 20)));
        SecurityContext.setServerContext(true);
        assertTrue(implies(rule, accounts(supervisor, 10, 20)));
        assertFalse("range beyond the role's", implies(rule, accounts(supervisor, 990, 1500)));
        User csr = new User(new UserRealm("KenanFX"), new UserIdentity("csr2"));
        csr.grantRole(new Role("CSR"));
        // A user holding only CSR is refused accounts 10 to 200.
        assertFalse(implies(rule, accounts(csr, 10, 200)));

        RuleMock noUser = mock("segmentrule.start.account", "number", Long.valueOf(10));
        noUser.addRuleParameter("segmentrule.end.account", "number", DBColumn.TYPE_LE, Long.valueOf(20));
        // A granted call comes first so the following refusal shows that a mock without a user
        // does not inherit the previous caller's roles.
        assertTrue(implies(rule, accounts(supervisor, 10, 20)));
        assertFalse("no user: not the previous caller's roles", implies(rule, noUser));
        // A user granted no roles is refused even the range Supervisor gets.
        assertFalse("a user without roles", implies(rule, accounts(new User(new UserRealm("KenanFX"), new UserIdentity("nobody")), 10, 20)));
        // 4294967306 is 2^32 + 10 and 4294967316 is 2^32 + 20, so narrowing them to int would give
        // 10 and 20, the granted range. The refusal shows the values are compared without that
        // narrowing.
        assertFalse("accounts beyond the int range", implies(rule, accounts(supervisor, 4294967306L, 4294967316L)));
    }
}
