package com.quataren.fx.security.rules;

import com.quataren.fx.security.db.DBColumn;

/**
 * The class encapsulating the RuleData -- Key
 */
public class RuleKey {

	/**
	 * The key String value
	 */
	private String key = null;

	/**
	 * The dataType value
	 */
	private int dataType = 0;

	/**
	 * The sequence order of each DBColumn object for ordered usage.
	 *
	 */
	private int sequence = 0;

	/**
	 * Shared by all instances. The constructors without a sequence pre-increment it, so numbering
	 * starts at 1 and follows construction order across every RuleKey, including the IRule
	 * constants.
	 */
	private static int seq = 0;

	/**
	 * RuleKey classic constructor, using data type 1.
	 * @param key String
	 */
    @SuppressWarnings("static-access")
	public RuleKey(String key) {
		this(key, DBColumn.DATATYPE_STRING, ++seq);
	}

	/**
	 * RuleKey classic constructor.
	 * @param key String
	 * @param dataType int
	 */
    @SuppressWarnings("static-access")
	public RuleKey(String key, int dataType) {
		this(key, dataType, ++seq);
	}

   	/**
	 * RuleKey classic constructor.
	 * @param key String
	 * @param dataType String
	 */
    @SuppressWarnings("static-access")
	public RuleKey(String key, String dataType) {
		// The type name is mapped to an int code by DBColumn.convert.
		this(key, DBColumn.convert(dataType), ++seq);
	}

	/**
	 * RuleKey augmented constructor.
	 * @param key String
	 * @param dataType int
	 * @param sequence int
	 */
	public RuleKey(String key, int dataType, int sequence) {
		this.key = key;
		this.dataType = dataType;
		// The four-argument form leaves the counter untouched, so an explicit sequence may repeat
		// one already issued.
		this.sequence = sequence;
	}

	/**
	 * The key property.
	 * @return String
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Get the Key's data type property.
	 * @return int
	 */
	public int getDataType() {
		return dataType;
	}

	/**
	 * Regurns the sequence order for each RuleKey object for ordered SQL usage.
	 * @return int
	 */
	public int getSequence() {
		return sequence;
	}

 	/**
	 * @see java.lang.Object#equals
	 * @param object Object
	 * @return boolean
	 */
	public boolean equals(Object object) {
		// Equality depends on the key string only. Keys with the same name but a different data
		// type or sequence are equal.
		if(!(object instanceof RuleKey)) return false;
		if (((RuleKey)object).getKey().equals(this.getKey())) {
			return true;
		}
		return false;
	}

	/**
	 * @see java.lang.Object#toString
	 * @return String
	 */
	public String toString() {
		return "Key:" + key + " DataType:" + dataType + " Sequence:" + sequence;
	}
}
