package com.quataren.fx.security.rules;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.FxException;

import javax.sql.DataSource;

/**
 * The abstract class extended by Remote Rules
 */

public abstract class RemoteNativeRule implements IRemoteRule {

	/**
	 * The name property.
	 */
	private String name = null;

	/**
	 * The description property.
	 */
	private String desc = null;

	/**
	 * RemoteNativeRule constructor.
	 */
	public RemoteNativeRule() {
		// Only name and description live in Java. getDataSource, addDataSource,
		// implies(RuleObject[]) and getRuleParameters(RuleObject[]) are native, so calling them
		// needs a native implementation bound for this class, otherwise the JVM throws
		// UnsatisfiedLinkError. implies(RuleObject[]) is an overload, so concrete subclasses must
		// still supply IRule.implies(RuleMock).
		super();
	}

	/**
	 * The name property.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * The name property.
	 * @param name String
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The description property.
	 * @return String
	 */
	public String getDescription() {
		return desc;
	}

	/**
	 * The description property.
	 * @param desc String
	 */
	public void setDescription(String desc) {
		this.desc = desc;
	}

	/**
	 * Returns the rule name as the implementor.
	 * @return String
	 */
	public String getRuleImplementor() {
		// Null until setName is called.
		return getName();
	}

	/**
	 * Returns the curent version of the rule.
	 * @return String
	 */
	public String getVersion() {
		String version = "Not Defined";
		try {
			version = SystemConfig.getVersion();
		}
		catch (FxException fex) {
			fex.printStackTrace();
		}
		return version;
	}

	/**
	 * Returns the rule provider.
	 * @return String
	 */
	public String getProvider() {
		String provider = "Not Defined";
		try {
			provider = SystemConfig.getProvider();
		}
		catch (FxException fex) {
			fex.printStackTrace();
		}
		return provider;
	}

	/**
	 * @see IRemoteRule#getDataSource
	 * @param dataSourceName String
	 * @return DataSource
	 */
	public native DataSource getDataSource(String dataSourceName);

	/**
	 * @see IRemoteRule#addDataSource
	 * @param dataSourceName String
	 */
	public native void addDataSource(String dataSourceName);

	/**
	 * Returns true if the rule implies the given rule parameters.
	 * @param ruleParms RuleObject[]
	 * @return boolean
	 * @throws FxException
	 */
	public native boolean implies(RuleObject[] ruleParms) throws FxException;

	/**
	 * @see IRemoteRule#getRuleParameters
	 * @param userCriteria RuleObject[]
	 * @return RuleObject[]
	 * @throws FxException
	 */
	public native RuleObject[] getRuleParameters(RuleObject[] userCriteria) throws
		FxException;
}
