package com.quataren.fx.security.load;

import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleMock;

/**
 * The local rule named by the test policy (the rules of 002_impl are not on this module's path).
 */
public class LimitRule extends LocalAuthorizeRule {

    /**
     * Always false, so this rule never implies another rule.
     */
    public boolean implies(RuleMock ruleMock) {
        return false;
    }
}
