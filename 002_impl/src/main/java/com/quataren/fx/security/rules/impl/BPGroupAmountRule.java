package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.configuration.DBPoolConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.rules.CachedRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.FxException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This is utility class for BP group based, amount used rules.
 * - ADJUSTMENT_MODULE - Adjustment amount.
 * - REFUND_MODULE      - Refund amount.
 * - NRC_NEGATIVE_AMOUNT_MODULE - NRC negative amount.
 */
public abstract class BPGroupAmountRule extends CachedRule {
	/** Adjustment Amount module name. */
    public static final int ADJUSTMENT_MODULE = 0;
	/** Refund Amount module name. */
    public static final int REFUND_MODULE = 1;
    /** NRC Negative Amount module name. */
    public static final int NRC_NEGATIVE_AMOUNT_MODULE = 3;
	// Rule description
	private static final String RULE_DESCRIPTION = "BP Group Amount Rule";
	// We store the logger for the class.
	private static Log logger =LogFactory.getLog(BPGroupAmountRule.class);

	/**
	 * Get the name for the rule.
	 */
	public String getName() {
		// Every subclass reports this same name, whatever name its constructor passes to setName.
		return "BPGroupAmountRule";
	}

	/**
	 * Constructor for the rule. Sets the rule name and description.
	 */
	public BPGroupAmountRule() {
		this.setName("BPGroupAmountRule");
		this.setDescription(RULE_DESCRIPTION);
	}
	
	/**
	 * Subclasses return one of the module constants. It is bound as module_name in the
	 * group_amount query, so it decides which limits get cached.
	 */
	public abstract int getGroupModule();

	/**
	 * Method to determine action permitted by rule.
	 * 
	 * Expects the currency code (Integer) and the group amount (Double)
	 * in the parameters of the rule mock.
	 * 
	 * @param ruleMock
	 *             The rule mock instance that details the resource
	 *             that the CSR is trying to access.
	 * 
	 * @return boolean Indication that the CSR is authorised to access the
	 *         resource.
	 * 
	 * @throws FxException
	 */
    @Override
	public boolean implies(RuleMock ruleMock) throws FxException {
		Integer currency = null;
		Double groupAmount = null;

		// A missing or empty mock denies access rather than throwing.
		if (ruleMock == null || ruleMock.getRuleParameters() == null
				|| ruleMock.getRuleParameters().length == 0) {
			logger.debug("<< LocalAuthorizeRule: Rule Parms is null...");
			return false;
		}

		// Get the current user rule parm value, if any.
		RuleObject[] ruleObjects = ruleMock.getRuleParameters();

		// Check if the currency code and group amount are passed in. If so extract the values.
		for (int i = 0; i < ruleObjects.length; i++) {
			logger.debug("<< User Rule Parm Value Passed:" + ruleObjects[i]);
			// The loop does not stop at the first match, so a later parameter with the same key
			// overwrites an earlier value. A key that is present with a null value throws, but an
			// absent key only denies.
			if (ruleObjects[i].checkKeyValue(IRule.CURRENCY_CODE, Integer.class)) {
				RuleValue tempRV = ruleObjects[i].getValue(IRule.CURRENCY_CODE);
				currency = (Integer)tempRV.getValue();
				if (currency == null) {
					throw new FxException("E-AZ0036","Currency:"+currency); //No Currency Parameter passed to the Rule
				}
			}
			if (ruleObjects[i].checkKeyValue(IRule.GROUP_AMOUNT, Double.class)) {
				RuleValue tempRV = ruleObjects[i].getValue(IRule.GROUP_AMOUNT);
				groupAmount = (Double)tempRV.getValue();
				if (groupAmount == null) {
					throw new FxException("E-AZ0037","GroupAmount:"+groupAmount); //No GroupAmount Parameter passed to the Rule
				}
			}
		}
		// Both the currency and the amount are required; either one missing denies.
		if (currency == null) {
			logger.debug("<< BPGroupAmountRule: Currency Code not passed to the rule.");
			return false;
		}
		if (groupAmount == null) {
			logger.debug("<< BPGroupAmountRule: Group Amount not passed to the rule.");
			return false;
		}
		logger.debug("<< Currency Code=" + currency );
		logger.debug("<< Group Amount=" + groupAmount );

		// Get the parms we defined for this rule.
		RuleObject[] ruleParms = getRuleParameters();

		// With no cached parameters nothing can match, so access is denied.
		if (ruleParms == null) {
			logger.debug("<< BPGroupAmountRule: Parameters not defined for rule.");
			return false;
		}
		boolean permittedAmount = false;
		Double parmGroupAmount = null;
		int ruleOper = 0;

		// For each rule parm, check the key value pair.
		// Only keys matching the passed currency code are evaluated.
		for (int i = 0; i < ruleParms.length; i++) {
			logger.debug("<< Parm defined in Rule: " + ruleParms[i] );
			RuleKey[] keys = ruleParms[i].getKeys();
			// A parameter without keys ends the whole check with a denial.
			if (keys == null) {
				logger.debug("<< BPGroupAmountRule: Parameter keys not defined for rule.");
				return false;
			}
			for (int j = 0; j < keys.length; j++){
				String parmKey = keys[j].getKey();
				// Keys are the decimal text of the currency code, as built in addCacheRuleObjects.
				// For example, currency 5 matches only the key "5".
				if (parmKey.equals(currency.toString().trim())) {
					RuleValue ruleVal = ruleParms[i].getValue(keys[j]);
					ruleOper = ruleParms[i].getOperator(keys[j]);
					Object val = ruleVal.getValue();
					// The cached limit must be a Double; any other value type denies.
					if (!(val instanceof Double)) {
						logger.debug("<< BPGroupAmountRule: group amount must be of type Double. Class:"+val.getClass().getName());
						return false;
					}
					parmGroupAmount = (Double) val;
					if (parmGroupAmount == null) {
						logger.debug("<< BPGroupAmountRule: group amount value not defined for currency."+parmGroupAmount);
						return false;
					}
					// One permitting key is enough. The break only leaves the key loop, and
					// permittedAmount never goes back to false.
					if (permitAmount(groupAmount, ruleOper, parmGroupAmount)) {
						permittedAmount = true;
						break;
					}
				}
			}
		}
		if ( ! permittedAmount ) {
			logger.debug("<< BPGroupAmountRule: Segment not permitted..");
		}
		return permittedAmount;
	}

	// Method to do the rule processing relative to the rule parm operator.
	private boolean permitAmount(double groupAmount, int ruleOper,
			double ruleGroupAmount) {
		// The requested amount is always the left operand and the cached limit the right one. An
		// operator that is not recognised leaves the result false.
		boolean ruleValid = false;

		switch (ruleOper) {
		case DBColumn.TYPE_EQUAL:
			if (groupAmount == ruleGroupAmount) {
				logger.debug("<<< Passed Group Amount " + groupAmount + " EQ " + ruleGroupAmount);
				ruleValid = true;
			}
			break;
		// Cached limits are built with "le". With a limit of 500, a request of 500 or 499.5 passes
		// and 500.01 fails.
		case DBColumn.TYPE_LE:
			if (groupAmount <= ruleGroupAmount) {
				logger.debug("<<< Passed Group Amount " + groupAmount + " LE " + ruleGroupAmount);
				ruleValid = true;
			}
			break;
		case DBColumn.TYPE_LT:
			if (groupAmount < ruleGroupAmount) {
				logger.debug("<<< Passed Group Amount " + groupAmount + " LT " + ruleGroupAmount);
				ruleValid = true;
			}
			break;
		case DBColumn.TYPE_GT:
			if (groupAmount > ruleGroupAmount) {
				logger.debug("<<< Passed Group Amount " + groupAmount + " GT " + ruleGroupAmount);
				ruleValid = true;
			}
			break;
		case DBColumn.TYPE_GE:
			if (groupAmount >= ruleGroupAmount) {
				logger.debug("<<< Passed Group Amount " + groupAmount + " GE " + ruleGroupAmount );
				ruleValid = true;
			}
			break;
		default:
			logger.info("<<< Invalid Oper in Rule " + ruleOper);
		}
		return ruleValid;
	}


	/**
	 * Get the description of the rule.
	 * @return Description of the rule.
	 */
    @Override
	public String getDescription() {
		return RULE_DESCRIPTION;
	}
	
	/**
	 * Loads the group amounts defined for the role passed in the parms and
	 * for the module of this rule, and adds them to the cached rule as
	 * RuleObjects.
	 * 
	 * @param parms
	 *             The parameters holding the role credential.
	 * 
	 * @throws FxException
	 */
    @Override
	public void addCacheRuleObjects(RuleObject[] parms) throws FxException {
        // Replaces the cached parameters with nothing: it only adds one "le" limit per
        // group_amount row for this role and module.
        logger.debug("\n<<<");
        logger.debug("<<< getRuleAccessObjects 1: ");
        logger.debug("<<<\n");

        // A null array throws, while an array with no role credential throws E-AZ0035 further
        // down.
        if (parms == null) {
            logger.debug("<<< Exception 1");
            throw new FxException("E-AZ0037");
        }
        String roleName=null;
        // For each rule parm, check the role credential key.
        for (int i = 0; i < parms.length; i++) {
            // The first parameter carrying a String role credential wins; the rest are ignored.
            if (parms[i].checkKeyValue(IRule.ROLE_CREDENTIAL, String.class)) {
                roleName = (String) parms[i].getValue(
                		IRule.ROLE_CREDENTIAL).getValue();
                break;
            }
        }
        if (roleName==null) {
            logger.debug("<<< Null role name");
            throw new FxException("E-AZ0035");
        }
        
        //
        // Connect to the database and get the group amounts, if any, defined
        // for this role and module.
        //
        String dataSourcePoolName = null;
        Connection conn = null;

        // Get the Connection Pool Name for this sub-system and/or rule.
        DBPoolConfiguration dbConfig = SystemConfig
                .getDBPoolConfiguration();
        // The pool is looked up by the runtime subclass name, so each subclass can have its own
        // key. An example key is
        // "DataSource.com.quataren.fx.security.rules.impl.BPRefundAmountRule".
        dataSourcePoolName = dbConfig.getAsString(
                "DataSource." + this.getClass().getName());
        
        logger.debug("DataSource Pool Name:"+dataSourcePoolName);

        // Acquire a connection.
        conn = DBConnectionManager.getConnection(dataSourcePoolName);
        if (conn == null) {
            logger.info("Null DB connection for DataSource Pool Name:"+dataSourcePoolName);
            throw new FxException("E-GL1002", "Null DB Connection. Pool:" + dataSourcePoolName);
        }
        PreparedStatement ps = null;
        ResultSet rs = null;

        boolean parmFound = false;
        int currency = 0;
        long amount = 0;
        Vector modules = new Vector ();

        // Execute the query to get the group amounts per currency for this
        // role and module.
        final StringBuffer sql = new StringBuffer();
        
        // rtrim lets padded group_name values match the role name. The role name itself is bound
        // as given.
        sql.append("select                               currency_code                   ,max_amount                   from                               group_amount                   where module_name = ?              and rtrim(group_name) = ?      ");
        
        int i = 0;
        
        try {
            ps = conn.prepareStatement(sql.toString());
            // The ++i order must follow the placeholder order: module first, then group name.
            ps.setLong(++i, (long)this.getGroupModule());
            ps.setString(++i, roleName);
            logger.debug("<<< Query:"+sql.toString());
            logger.debug("Module:"+this.getGroupModule());
            logger.debug("Role:"+roleName);
            rs = ps.executeQuery();
        } catch (SQLException e) {
            logger.error("Error in SQL Stream 1=" + sql);
            final String msgText = BPGroupAmountRule.class + ":4:"
                    + e.getMessage();
            // Every failure path frees the connection before rethrowing, because the caller never
            // sees it.
            DBConnectionManager.freeConnection(dataSourcePoolName, conn);
            throw new FxException(e, "E-GL1002", msgText);
        }

        try {
            while (rs.next()) {
                currency=rs.getInt(1);
                // max_amount is read with getLong before it becomes the Double limit, so only
                // whole-number limits reach the comparison.
                amount=rs.getLong(2);
                logger.debug("<<Found group amount:"+ currency+" "+amount);
                
                // If several rows share a currency, each becomes its own parameter. Because any
                // one can permit, the largest of them decides in practice.
                final RuleObject parm = new RuleObject(
                        new RuleKey(String.valueOf(currency).trim(), DBColumn.DATATYPE_DOUBLE),
                        DBColumn.convertOperator("le"),
                        new RuleValue(new Double(amount)));
                parm.setDefault(false);
                // Add the rule parm to the rule.
                logger.debug("<< Parm added:" + parm);
                addRuleParameter(parm);
            }
        } catch (SQLException e) {
            logger.error("Error in SQL Stream 3=" + sql);
            final String msgText = BPGroupAmountRule.class + ":5:"
                    + e.getMessage();
            DBConnectionManager.freeConnection(dataSourcePoolName, conn);
            throw new FxException(e, "E-GL1002", msgText);
        }

        try {
            rs.close();
            ps.close();
        } catch (SQLException excp) {
            final String msgText = BPGroupAmountRule.class + ":6:"
                    + excp.getMessage();
            DBConnectionManager.freeConnection(dataSourcePoolName, conn);
            throw new FxException(excp, "E-GL1002", msgText);
        }
        // On success the connection is freed exactly once, after the result set and statement are
        // closed.
        DBConnectionManager.freeConnection(dataSourcePoolName, conn);
	}
}
