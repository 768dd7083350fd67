package com.quataren.fx.security.rules;

import com.quataren.fx.security.util.FxException;

/**
 * The interface implemented by local rules
 */

public interface ILocalRule extends IRule {

	/**
	 * Add RuleObject to the Rule
	 * @param ruleParm RuleObject
	 * @throws FxException
	 */
	void addRuleParameter(RuleObject ruleParm) throws FxException;

	/**
	 * Retrieve all parameters set to a rule
	 * @return RuleObject[]
	 * @throws FxException
	 */
	RuleObject[] getRuleParameters() throws FxException;

}
