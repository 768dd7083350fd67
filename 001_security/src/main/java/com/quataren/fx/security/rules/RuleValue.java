package com.quataren.fx.security.rules;

/**
 * The value side of a RuleKey/RuleValue pair of a RuleObject.
 */
public class RuleValue {

	private Object value = null;

	public RuleValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
