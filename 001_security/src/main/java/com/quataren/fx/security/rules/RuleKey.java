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
	 * @param key1 String
	 * @param dataType1 int
	 */
    @SuppressWarnings("static-access")
	public RuleKey(String key1, int dataType1) {
		this(key1, dataType1, ++seq);
	}

   	/**
	 * RuleKey classic constructor.
	 * @param key1 String
	 * @param dataType1 String
	 */
    @SuppressWarnings("static-access")
	public RuleKey(String key1, String dataType1) {
		this(key1, DBColumn.convert(dataType1), ++seq);
	}

	/**
	 * RuleKey augmented constructor.
	 * @param key1 String
	 * @param dataType1 int
	 * @param seq1 int
	 */
	public RuleKey(String key1, int dataType1, int seq1) {
		key = key1;
		dataType = dataType1;
		sequence = seq1;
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
