package com.quataren.fx.security.rules;

import com.quataren.fx.security.util.FxException;

import javax.sql.DataSource;

/**
 * The interface implemented by Remote Rules
 */

public interface IRemoteRule extends IRule {

	/**
	 * Return a JDB DataSource based on the dataSourceName
	 * @param dataSourceName String
	 * @throws FxException
	 * @return DataSource
	 */
	DataSource getDataSource(String dataSourceName) throws FxException;

	/**
	 * Add a JDB DataSource to the rule object
	 * @param dataSourceName String
	 * @throws FxException
	 */
	void addDataSource(String dataSourceName) throws FxException;

	/**
	 * Get RuleObject[] from DB based on userCriteria
	 * @param userCriteria RuleObject[]
	 * @throws FxException
	 * @return RuleObject[]
	 */
	RuleObject[] getRuleParameters(RuleObject[] userCriteria) throws FxException;

}
