/*
 * Checks how AttributePermission, ServicePermission and RuleBasedPermission answer implies when
 * held in a java.security.Permissions, which groups permissions by class and asks those of the
 * asked permission's class. The cases cover the "*" name, action lists, realm mismatch and the
 * outcome of rules.
 */
package com.quataren.fx.security.aci;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleMock;

import java.security.Permissions;

import org.junit.Test;

public class PermissionsTest {

    @Test
    public void attributePermissions() {
        Permissions perms = new Permissions();
        // The "*" attribute with actions "read,write" covers any attribute of Account for those
        // actions, but neither delete nor another resource.
        perms.add(new AttributePermission(new AttributeResource("KenanFX", "Account", "*", "read,write")));
        assertTrue(perms.implies(new AttributePermission(new AttributeResource("KenanFX", "Account", "balance", "read"))));
        assertFalse(perms.implies(new AttributePermission(new AttributeResource("KenanFX", "Account", "balance", "delete"))));
        assertFalse(perms.implies(new AttributePermission(new AttributeResource("KenanFX", "Invoice", "total", "read"))));
    }

    @Test
    public void servicePermissions() {
        Permissions perms = new Permissions();
        perms.add(new ServicePermission(new ServiceResource("KenanFX", "*")));
        perms.add(new ServicePermission(new ServiceResource("Billing", "run", "start")));
        assertTrue(perms.implies(new ServicePermission(new ServiceResource("KenanFX", "payments.refund"))));
        assertTrue(perms.implies(new ServicePermission(new ServiceResource("Billing", "run", "start"))));
        assertFalse(perms.implies(new ServicePermission(new ServiceResource("Billing", "run", "stop"))));
        assertFalse(perms.implies(new ServicePermission(new ServiceResource("Other", "run"))));
        // The KenanFX "*" policy lists no actions, so it does not imply a request that asks for
        // the action start.
        assertFalse("a policy without actions against asked actions",
                perms.implies(new ServicePermission(new ServiceResource("KenanFX", "payments.refund", "start"))));
    }

    @Test
    public void ruleBasedPermissionsAskTheirRules() {
        Permissions perms = new Permissions();
        perms.add(ruleBased("KenanFX", "*", true));
        perms.add(ruleBased("Billing", "refund", false));
        assertTrue(perms.implies(asked("KenanFX", "payments.refund")));
        // Billing refund matches by name but its rule answers false; Other has no policy at all.
        assertFalse(perms.implies(asked("Billing", "refund")));
        assertFalse(perms.implies(asked("Other", "refund")));
    }

    /**
     * Builds a policy permission whose single rule answers implies with the fixed flag, so the
     * test decides grant or refusal without rule data.
     */
    private static RuleBasedPermission ruleBased(String realm, String name, final boolean allows) {
        IRule rule = new LocalAuthorizeRule() {
            public boolean implies(RuleMock mock) {
                return allows;
            }
        };
        return new RuleBasedPermission(new RuleBasedResource(new ServiceResource(realm, name), new IRule[] {rule}));
    }

    /**
     * Builds the asked permission: no rules, one empty RuleMock that the policy's rules are asked
     * about.
     */
    private static RuleBasedPermission asked(String realm, String name) {
        RuleBasedResource res = new RuleBasedResource(new ServiceResource(realm, name));
        res.addRuleMock(new RuleMock());
        return new RuleBasedPermission(res);
    }
}
