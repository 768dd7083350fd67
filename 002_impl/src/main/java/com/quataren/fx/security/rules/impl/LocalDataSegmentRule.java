package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.FxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class implements a simple data segment Rule. It uses Rule parms to
 * determine if a user has access to the Data Segment ID offered in the parms
 * entered.
 * 
 * String segmentID = <***SOME DATA SEGMENT ID***>;
 * 
 * Rule Parms: 'segment_id', '<','9999' - 'segment_id', '>',9999' -
 * 'segment_id','=','9999' - etc etc etc
 */
public class LocalDataSegmentRule extends LocalAuthorizeRule {
    private static final String RULE_DESCRIPTION = "Local Datasegment";
    // We store the logger for the class.
    private static Log logger = LogFactory
            .getLog(LocalDataSegmentRule.class);

    /**
     * Get the name for the rule.
     */
    @Override
    public String getName() {
        return "LocalDataSegmentRule";
    }

    /**
     * Method to determine action permitted by rule.
     * 
     * 'AccountSegment', 'String', 'Segment ID of Account'
     * @param ruleMock The rule mock instance that details the resource
     */
    @Override
    public boolean implies(RuleMock ruleMock) throws FxException {
        // Access needs a numeric ACCOUNT_SEGMENT string from the mock. It is compared against
        // every cached "segment_id" parameter, and any one match permits.
        Long segmentID = null;

        if (ruleMock == null || ruleMock.getRuleParameters() == null
                || ruleMock.getRuleParameters().length == 0) {
            logger.debug("<< LocalAuthorizeRule: Rule Parms is null...");
            return false;
        }

        // Get the current user rule parm value, if any.
        RuleObject[] ruleObjects = ruleMock.getRuleParameters();

        // Check if the Segment ID is passed in. If so extract the value.
        for (int i = 0; i < ruleObjects.length; i++) {
            logger.debug("<< User Rule Parm Value Passed:" + ruleObjects[i]);
            // The first parameter that carries the segment wins. A non-numeric segment string
            // makes new Long throw NumberFormatException instead of denying.
            if (ruleObjects[i].checkKeyValue(IRule.ACCOUNT_SEGMENT, String.class)) {
                RuleValue tempRV = ruleObjects[i].getValue(IRule.ACCOUNT_SEGMENT);
                String temp = (String) tempRV.getValue();
                segmentID = new Long(temp);
                break;
            }
        }
        // A mock that lacks the segment is denied, not rejected with an exception.
        if (segmentID == null) {
            logger.debug("<< LocalDataSegmentRule: Segment ID not passed to the rule.");
            return false;
        }
        logger.debug("<< Segment ID=" + segmentID );

        // Get the parms we defined for this rule.
        RuleObject[] ruleParms = getRuleParameters();

        if (ruleParms == null) {
            logger.debug("<< LocalDataSegmentRule: Parameters not defined for rule.");
            return false;
        }
        boolean permittedSegment = false;
        long value = 0;
        int ruleOper = 0;

        // For each rule parm, check the segment_id key.
        for (int i = 0; i < ruleParms.length; i++) {
            logger.debug("<< Parm defined in Rule: " + ruleParms[i] );
            RuleKey[] keys = ruleParms[i].getKeys();
            // A parameter without keys ends the whole check with a denial.
            if (keys == null) {
                logger.debug("<< LocalDataSegmentRule: Parameter keys not defined for rule.");
                return false;
            }
            for (int j = 0; j < keys.length; j++) {
                String parmKey = keys[j].getKey();
                // The key match ignores case, so "SEGMENT_ID" and "segment_id" are both evaluated.
                if (parmKey.equalsIgnoreCase("segment_id")) {
                    RuleValue ruleVal = ruleParms[i].getValue(keys[j]);
                    ruleOper = ruleParms[i].getOperator(keys[j]);
                    // The rule value has to be a String that holds a long. Anything else throws
                    // rather than denies.
                    value = Long.parseLong((String)ruleVal.getValue());
                    // One permitting parameter is enough; the break only leaves the key loop.
                    if (permitSegment(segmentID, ruleOper, value)) {
                        permittedSegment = true;
                        break;
                    }
                }
            }
        }
        if (!permittedSegment) {
            logger.debug("<< LocalDataSegmentRule: Segment not permitted..");
        }
        return permittedSegment;
    }

    // Method to do the rule processing relative to the rule parm operator.
    private boolean permitSegment(Long segmentID, int ruleOper, long ruleParmValue) {
        // The segment ID is the left operand. For example, with TYPE_LT and 9999, segment 9998
        // passes and 9999 fails. An operator that is not recognised leaves the result false.
        boolean ruleValid = false;

        switch (ruleOper) {
        case DBColumn.TYPE_EQUAL:
            // segmentID is unboxed here, so the comparison is numeric and not by reference.
            if (ruleParmValue == segmentID) {
                logger.debug("<<< Passed Segment ID " + segmentID + " EQ " + ruleParmValue);
                ruleValid = true;
            }
            break;
        case DBColumn.TYPE_LE:
            if (segmentID <= ruleParmValue) {
                logger.debug("<<< Passed Segment ID " + segmentID + " LE " + ruleParmValue);
                ruleValid = true;
            }
            break;
        case DBColumn.TYPE_LT:
            if (segmentID < ruleParmValue) {
                logger.debug("<<< Passed Segment ID " + segmentID + " LT " + ruleParmValue);
                ruleValid = true;
            }
            break;
        case DBColumn.TYPE_GT:
            if (segmentID > ruleParmValue) {
                logger.debug("<<< Passed Segment ID " + segmentID + " GT " + ruleParmValue);
                ruleValid = true;
            }
            break;
        case DBColumn.TYPE_GE:
            if (segmentID >= ruleParmValue) {
                logger.debug("<<< Passed Segment ID " + segmentID + " GE " + ruleParmValue);
                ruleValid = true;
            }
            break;
        default:
            logger.debug("<<< Invalid Oper in Rule " + ruleOper);
        }

        return ruleValid;
    }

    /**
     * Get the description of the rule.
     * @return Description of the rule.
     */
    public String getDescription() {
        return RULE_DESCRIPTION;
    }
}
