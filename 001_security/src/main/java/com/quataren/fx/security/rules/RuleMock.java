package com.quataren.fx.security.rules;

import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.util.FxException;

import java.util.Vector;

/**
 * A mock rule holding rule parameters.
 */

public class RuleMock implements IRule {

	/**
	 * The ruleParms property.
	 */
	private Vector ruleParmsVector = new Vector();

	/**
	 * RuleMock constructor.
	 */
	public RuleMock() {
		super();
	}

	/**
	 * This method is here just to implement the abstract.
	 * @param userRuleParms RuleMock
	 * @return boolean
	 * @throws FxException
	 */
	public boolean implies(RuleMock userRuleParms) throws FxException {
		// DO NOT OVERRIDE !!!
		return false;
	}

	/**
	 * Returns the rule name as the implementor.
	 * @return String
	 */
	public String getRuleImplementor() {
		// getName returns the runtime class name, so this method and getDescription do too.
		// setName and setDescription ignore their input.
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
	 * Returns the description property.
	 * @return String
	 */
	public String getDescription() {
		return this.getName();
	}

	/**
	 * Sets the description property.
	 * @param desc String
	 */
	public void setDescription(String desc) {}

	/**
	 * Returns the name property.
	 * @return String
	 */
	public String getName() {
		return this.getClass().getName();
	}

	/**
	 * Set the name property.
	 * @param name String
	 */
	public void setName(String name) {}

	/**
	 * A convenience method just to support IRule.getRuleParameters()
	 * @param ruleParms RuleMock
	 * @return RuleObject[]
	 * @throws FxException
	 */
	public RuleObject[] getRuleParameters(RuleMock ruleParms) throws FxException {

		// Only a null argument is accepted, and it returns this mock's own parameters. Any
		// RuleMock passed in fails with E-AZ0020, even this one.
		if (ruleParms != null) {
			throw new FxException("E-AZ0020");
		}
		else {
			return getRuleParameters();
		}
	}

	/**
	 * Add the RuleObject to the Vector
	 * @param key String
	 * @param dataType String
	 * @param oper int
	 * @param value Object
	 * @throws FxException
	 */
	public void addRuleParameter(String key, String dataType, int oper,
		Object value) throws FxException {

      RuleObject ruleParm = null;

		// Key, dataType and value must all be non-null, and the E-AZ0021 detail lists all four
		// inputs. The operator is not checked here: an invalid one makes RuleObject.add throw an
		// unchecked RuntimeException.
		if ((key == null) || (dataType == null) || (value == null)) {
			throw new FxException("E-AZ0021", "Key:" + key +
				" DataType:" + dataType + " Oper:" + oper + " Value:" + value);
		}
		else {
			// Each call builds a new RuleKey, advancing the shared sequence counter. Each
			// parameter is its own RuleObject, so adding the same key twice yields two entries.
			ruleParm = new RuleObject(new RuleKey(key, dataType), oper,
				new RuleValue(value));
		}

		if (ruleParm != null) {
			ruleParmsVector.add(ruleParm);
		}
	}

	/**
	 * Returns the rule parameters as an array
	 * @return RuleObject[]
	 * @throws FxException
	 */
	public RuleObject[] getRuleParameters() throws FxException {
		// Fresh array in insertion order. Callers cannot change the stored list through it.
		Object[] temp = ruleParmsVector.toArray();
		RuleObject[] ruleParms = new RuleObject[temp.length];
		for(int i=0; i<temp.length; i++) {
			ruleParms[i] = (RuleObject)temp[i];
		}
		return ruleParms;
	}

	/**
	 * The type-safe toString method for the RuleMock
	 * @return String
	 */
	public String toString() {
		String toString = "";
		RuleObject[] ruleParms = null;
		try {
			ruleParms = getRuleParameters();
		}
		catch (FxException fex) {
			throw new RuntimeException(fex);
		}
		if (ruleParms == null) {
			return null;
		}
		toString = toString + "\n" + "   (" + getClass().getName() + " ";
		for (int i = 0; i < ruleParms.length; i++) {
			toString = toString + "\n" + "\t" + ruleParms[i].toString();
		}
		toString = toString + "\n" + "   )";
		return toString;
	}
}
