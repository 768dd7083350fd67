/*
 * Wraps another resource, copying its realm, name and actions into this one. It can also carry an
 * IRule array and an append-only list of RuleMock entries. toString lists the base fields, then
 * each rule, then each mock, joined with no separators between entries.
 */
package com.quataren.fx.security.entity;

import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleMock;

import java.util.Vector;

public class RuleBasedResource extends Resource {
    private Resource resource = null;
    private IRule[] baseRules = null;
    private Vector ruleMocks = new Vector();

    public RuleBasedResource(Resource resource) {
        super(resource.getRealm(), resource.getName(), resource.getActions());
        this.resource = resource;
    }

    /**
     * The array reference is stored as given, so later changes the caller makes to it show through
     * getRules.
     */
    public RuleBasedResource(Resource resource, IRule[] rules) {
        super(resource.getRealm(), resource.getName(), resource.getActions());
        this.resource = resource;
        baseRules = rules;
    }

    public void addRuleMock(RuleMock parm) {
        ruleMocks.add(parm);
    }

    /**
     * Returns null rather than an empty array when no mocks were added; otherwise returns a new
     * array in insertion order.
     */
    public RuleMock[] getRuleMocks() {
        if (ruleMocks.size() == 0) {
            return null;
        } else {
            RuleMock[] temp = new RuleMock[ruleMocks.size()];
            for (int i=0;i<temp.length;i++) {
                temp[i] = (RuleMock)(ruleMocks.get(i));
            }

            return temp;

        }
    }

    public IRule[] getRules() {
        return baseRules;
    }

    public String toString() {
        String resString = "RuleBased Resource:\n\tRealm:" + getRealm();
        resString = resString + "\n\tResource Name:" + getName();
        resString = resString + "\n\tActions:" + this.getActions();

        if (baseRules != null) {
            resString = resString + "\n";
            for (int i=0;i<baseRules.length; i++) {
               resString = resString + baseRules[i];
            }
        }
        if (ruleMocks.size() > 0) {
            resString = resString + "\n";
            for (int i=0;i<ruleMocks.size(); i++) {
                resString = resString + ruleMocks.get(i);
            }
        }
        return resString;
    }
}
