package com.quataren.fx.security.rules;

import com.quataren.fx.security.util.FxException;

/**
 * Extension of LocalAuthorizeRule to provide caching
 * of data in-memory to speed up execution of an authorize rule.
 */

public abstract class CachedRule extends LocalAuthorizeRule {

	/**
	 * Adds an array of RuleObjects to a cache for faster processing
	 * @param ruleKeyObjects RuleObject[]
	 * @throws FxException
	 */
	public abstract void addCacheRuleObjects(RuleObject[] ruleKeyObjects) throws
		FxException;

}
