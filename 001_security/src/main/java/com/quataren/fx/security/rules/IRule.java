package com.quataren.fx.security.rules;

import com.quataren.fx.security.util.FxException;

/**
 * The base interface class Rulz
 */
public interface IRule {

    /**
     * Key names compare case-sensitively, since RuleKey.equals uses String.equals. "User.Role"
     * below therefore matches only that exact casing. Each constant takes a number from RuleKey's
     * shared sequence counter when this interface is initialised.
     */
    public static final RuleKey USER_CREDENTIAL = new RuleKey("user.credential");
    public static final RuleKey ROLE_CREDENTIAL = new RuleKey("User.Role");
	public static final RuleKey TIMERULE_KEY_START_TIME = new RuleKey("timerule.start.time");
	public static final RuleKey TIMERULE_KEY_END_TIME = new RuleKey("timerule.end.time");
	public static final RuleKey SEGMENT_RULE_BEGIN_ACT = new RuleKey("segmentrule.start.account");
	public static final RuleKey SEGMENT_RULE_END_ACT = new RuleKey("segmentrule.end.account");
    /**
     * The raw string is exposed alongside its key, so callers holding only the name can build or
     * match the same key.
     */
    public static final String RULE_PARM_USER_SEGMENT_ID = "user_id.segment_id";
	public static final RuleKey USER_ACCOUNT_SEGMENT = new RuleKey(RULE_PARM_USER_SEGMENT_ID);
    public static final String CURRENCY_CODE_ID = "currency_code";
	public static final RuleKey CURRENCY_CODE = new RuleKey(CURRENCY_CODE_ID);
	public static final String GROUP_AMOUNT_ID = "group_amount";
	public static final RuleKey GROUP_AMOUNT = new RuleKey(GROUP_AMOUNT_ID);
	public static final String RULE_PARM_SEGMENT_ID = "segment_id";
	public static final RuleKey ACCOUNT_SEGMENT = new RuleKey(RULE_PARM_SEGMENT_ID);
    public static final RuleKey BP_SEGMENT_RULE_USER_KEY = new RuleKey("bp_segment_user_id");

	/**
	 * The three groups reuse 1 and 2 (ACTIVE_RULE, LOCAL_RULE and AUDIT_RULE are all 1). Compare a
	 * value only against constants of its own group.
	 */
	public static final int ACTIVE_RULE = 1;
	public static final int INACTIVE_RULE = 2;
	public static final int LOCAL_RULE = 1;
	public static final int REMOTE_RULE = 2;
	public static final String LOCAL_RULE_STRING = "LOCAL";
	public static final String REMOTE_RULE_STRING = "REMOTE";
	public static final int AUDIT_RULE = 1;
	public static final int AUTHORIZE_RULE = 2;
    public static final int LOGIN_RULE = 3;

	/**
	 * Returns true if the rule implies the user authorization
	 * @param ruleMock RuleMock
	 * @return boolean
	 * @throws FxException
	 */
	boolean implies(RuleMock ruleMock) throws FxException;

	/**
	 * Returns the version of the rule
	 * @return String
	 */
	String getVersion();

	/**
	 * Returns the rule producer
	 * @return String
	 */
	String getProvider();

	/**
	 * Returns the rule description
	 * @return String
	 */
	String getDescription();

	/**
	 * Set the rule description
	 * @param desc String
	 */
	void setDescription(String desc);

	/**
	 * Returns the rule name
	 * @return String
	 */
	String getName();

	/**
	 * Sets the rule name
	 * @param name String
	 */
	void setName(String name);

	/**
	 * Returns the rule implementation
	 * @return String
	 */
	String getRuleImplementor();
}
