package com.quataren.fx.security.rules;

import com.quataren.fx.security.db.DBColumn;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The class for creating a key, value, operator tuple representing a rule parameter.
 * The overloaded add() method permits the addition of multiple key, value, operator
 * triplets to accommodate AND / OR type rule parms.
 *
 */
public class RuleObject {

	/**
	 * The HashMap property (key = name, value = key).
	 */
	private HashMap keyObjects = new HashMap();

	/**
	 * The HashMap property (key = key, value = value).
	 */
	private HashMap keyValuePairs = new HashMap();

	/**
	 * The HashMap property (key = key, value = operator).
	 */
	private HashMap keyOperPairs = new HashMap();

	/**
	 * Indicates that rule is a default rule - No name specified
	 */
	private boolean isDefault = false;

	/**
	 * The classic 2-attribute constructor, using operator 1
	 * @param key RuleKey
	 * @param value RuleValue
	 */
	public RuleObject(RuleKey key, RuleValue value) {
		add(key, DBColumn.TYPE_EQUAL, value);
	}

	/**
	 * The alternate 3-attribute constructor
	 * @param key RuleKey
	 * @param oper int
	 * @param value RuleValue
	 */
	public RuleObject(RuleKey key, int oper, RuleValue value) {
		add(key, oper, value);
	}

	/**
	 * Adds a RuleKey, RuleValue object pair (operator 1) to RuleObject
	 * @param key RuleKey
	 * @param value RuleValue
	 */
	public void add(RuleKey key, RuleValue value) {
		add(key, DBColumn.TYPE_EQUAL, value);
	}

	/**
	 * Add the key, value, operator to RuleObjects to permit processing of 
	 * AND / OR environment in RuleEngines.
	 * @param key RuleKey
	 * @param oper int
	 * @param value RuleValue
	 */
	public void add(RuleKey key, int oper, RuleValue value) {
		// A null key or value, or an operator DBColumn.validOperator rejects, throws an unchecked
		// RuntimeException and leaves the object unchanged.
		if ((key != null) && (value != null)) {
			if (DBColumn.validOperator(oper)) {
				// All three maps are keyed by the key's string. Adding a name already present
				// replaces its RuleKey, value and operator, so no name is ever held twice.
				keyObjects.put(key.getKey(), key);
				keyValuePairs.put(key.getKey(), value);
				keyOperPairs.put(key.getKey(),
					new Integer(oper));
			}
			else {
					throw new RuntimeException(
						"<<< Invalid Operator. Oper=" + oper);
			}
		}
		else {
			throw new RuntimeException(
				"<<< Can not add null key/value to RuleObject. Key=" + key +
				" Value=" + value);
		}
	}

	/**
	 * Accessor method for key.
	 * @return key RuleKey[]
	 */
	public RuleKey[] getKeys() {

		// The order follows HashMap iteration, not the order in which keys were added.
		Collection keyColl = keyObjects.values();
		RuleKey[] ruleKeysArray = new RuleKey[keyColl.size()];

		int index = -1;
		for (Iterator keysIter = keyColl.iterator(); keysIter.hasNext();) {
			index++;
			ruleKeysArray[index] = (RuleKey)keysIter.next();
		}

		return ruleKeysArray;
	}

	/**
	 * Is the given key in this object
	 * @param key RuleKey
	 * @return boolean
	 */
	public boolean containsKey(RuleKey key) {
		// Matches by name only, so a RuleKey with another data type still counts as present. The
		// key must not be null.
		return this.keyValuePairs.containsKey(key.getKey());
	}

	/**
	 * Accessor method for values.
	 * @return value RuleValue
	 */
	public RuleValue getValue(RuleKey key) {
		// Null when the name is absent.
		return (RuleValue) keyValuePairs.get(key.getKey());
	}

	/**
	 * Accessor method for operator.
	 * @param key RuleKey
	 * @return int
	 */
	public int getOperator(RuleKey key) {
		// 0 when the key is absent.
		int intOperator = 0;
		if (keyOperPairs.containsKey(key.getKey())) {
			intOperator = ((Integer)keyOperPairs.get(key.getKey())).intValue();
		}
		return intOperator;
	}

	/**
	 * Return the ValueClass property.
	 * @return Class
	 */
	public Class getValueClass(RuleKey key) {
		// The key must be present, else this throws NullPointerException. checkKeyValue tests
		// containsKey first for that reason.
		return ((RuleValue)keyValuePairs.get(key.getKey())).getValue().getClass();
	}

	/**
	 * checkKeyValue based on the key & class type
	 * If the RuleObject does not implement exactly what has been passed in,
	 * then the two do not match wholly.
	 * @param key RuleKey
	 * @param valueType Class
	 * @return boolean
	 */
	public boolean checkKeyValue(RuleKey key, Class valueType) {
		// The class names must be equal exactly, so a value whose class is a subclass of valueType
		// does not match.
		if (!this.containsKey(key) ) {
			return false;
		}
		else if (!this.getValueClass(key).getName().equals(
			valueType.getName())) {
			return false;
		}
		return true;
	}

	/**
	 * Sets a RuleObject to a default rule
	 * @param isDefault boolean
	 */
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Is a RuleObject a default Rule object - No name specified
	 */
	public boolean isDefault() {
		return isDefault;
	}

	/**
	 * Type-safe toString() method
	 * @return String
	 */
	public String toString() {

		// An object with no entries prints as "".
		if (keyValuePairs.isEmpty()) {
			return "";
		}

		String temp = "";

      	for (Iterator iter = keyObjects.values().iterator(); iter.hasNext(); ) {
			RuleKey key = (RuleKey) iter.next();
			int oper = getOperator(key);
			RuleValue val = getValue(key);
			temp = temp + key.getKey() + " " +
									DBColumn.convertOperator(oper) +
									" " + val.getValue() +
				    " " + (isDefault() ? "default" : "") ;
		}
		return temp;
	}

}
