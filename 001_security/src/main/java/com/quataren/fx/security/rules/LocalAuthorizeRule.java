package com.quataren.fx.security.rules;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.util.FxException;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The abstract class extended by Local Authorize Rules
 */

public abstract class LocalAuthorizeRule implements ILocalRule {

	/**
	 * Returned by getDescription while no description is set. setDescription(null) brings it back.
	 */
	private static final String RULE_DESCRIPTION =
		"Basic Rule description - Override with implementaion description";

	/**
	 * The ruleParms property.
	 */
	private Vector ruleParmsVector = new Vector();

	/**
	 * The role property
	 */
	private Roles roles = new Roles();

	/**
	 * The rule name
	 */
	private String name = null;

	/**
	 * The description property
	 */
	private String desc = null;

	private static Log logger = null;

	static {

		logger = LogFactory.getLog(LocalAuthorizeRule.class);
	}

	public LocalAuthorizeRule() {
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
	 * Returns the description property.
	 * If the description has not been set, the method returns
	 * the <code>RULE_DESCRIPTION</code>.
	 *
	 * @return String
	 */
	public String getDescription() {
		if (desc == null) {
			return RULE_DESCRIPTION;
		}
		else {
			return desc;
		}
	}

	/**
	 * Sets the description property.
	 *
	 * @param desc String
	 */
	public void setDescription(String desc) {
		this.desc = desc;
	}

	/**
	 * Returns the name of the base rule implementation class.
	 * @return String
	 */
	public String getRuleImplementor() {
		return this.getClass().getName();
	}

	/**
	 * Returns the curent version of the rule.
	 * @return String
	 */
	public String getVersion() {
		// Falls back to "Not Defined" when SystemConfig throws. The failure is printed, not
		// propagated.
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
	 * @see ILocalRule#addRuleParameter
	 * @param ruleParm RuleObject
	 * @throws FxException
	 */
	public void addRuleParameter(RuleObject ruleParm) throws FxException {

		// Null is rejected with E-AZ0019 before anything is stored.
		if (ruleParm == null) {
			throw new FxException("E-AZ0019");
		}
		else {
			// Stored before the role check, so a role parameter appears both in the parameter list
			// and in roles. checkKeyValue compares class names exactly, so a non-String role value
			// is kept as a parameter but adds no Role.
			ruleParmsVector.add(ruleParm);
		}

		// Collect a String role parameter into the role set
		if (ruleParm.checkKeyValue(ROLE_CREDENTIAL, String.class)) {
			String role = (String) ruleParm.getValue(ROLE_CREDENTIAL).getValue();
			roles.add(new Role(role));
		}
	}

	/**
	 * @see java.lang.Object#toString
	 * @return String
	 */
	public String toString() {
		String toString = "";
		RuleObject[] ruleParms = null;
		try {
			ruleParms = getRuleParameters();
		}
		catch (FxException fex) {
			// FxException is wrapped unchecked because toString cannot declare it.
			throw new RuntimeException(fex);
		}
		if (ruleParms == null) {
			logger.info(
				"<< LocalDataSegmentRule: Parameters not defined for rule.");
			return null;
		}
		toString = toString + "\n" + "   (" + getClass().getName() + " ";
		for (int i = 0; i < ruleParms.length; i++) {
			toString = toString + "\n" + "\t" + ruleParms[i].toString();
		}
		toString = toString + "\n" + "   )";
		return toString;
	}

	/**
	 * @see ILocalRule#getRuleParameters
	 * @return RuleObject[]
	 * @throws FxException
	 */
	public RuleObject[] getRuleParameters() throws FxException {
		// Returns a fresh array in insertion order. Changing it does not touch the stored list,
		// though the RuleObject elements are shared.
		RuleObject[] ruleObjects = new RuleObject[ruleParmsVector.size()];

		for (int i = 0; i < ruleParmsVector.size(); i++) {
			ruleObjects[i] = (RuleObject) ruleParmsVector.get(i);
		}

		return ruleObjects;
	}
}
