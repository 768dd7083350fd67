/*
 * Grants access only while the current time lies strictly between a start and end timestamp taken
 * from the caller's rule parameters. implies stores both timestamps in fields, which toString
 * later reports, and compares them with the system clock, while getName and getDescription return
 * fixed strings.
 */
package com.quataren.fx.security.rules.impl;

import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.FxException;

import java.sql.Timestamp;

/**
 * This class provides a Time Rule.
 * Rules: 
 *	1. If Start time is after current time, return FALSE
 *	2. If End time is before current time, return FALSE
 */
public class TimeAccessRule extends LocalAuthorizeRule 
{
	private static final String RULE_DESCRIPTION =
        "current time between start and end of policy times";
	  
    /**
     * Set by the latest implies call, cleared at its start, and printed by toString.
     */
    private Timestamp start=null;
    private Timestamp end=null;
    
    public TimeAccessRule()
    {
	}
    
	public String getName()
	{
		return "TimeAccessRule";
	}
	
	/**
	 * Returns false for null parms, a null parameter array or a missing timestamp; both
	 * comparisons are strict, so with start 09:00, end 17:00 and now exactly 17:00 the result is
	 * false, and a start after the end can never pass.
	 */
	public boolean implies(RuleMock userRuleParms) throws FxException 
	{
		if (userRuleParms==null)
		{
			System.out.println("<< TimeRule: null user rule parm");
			return false;
		}
		
		RuleObject[] ruleObjects = userRuleParms.getRuleParameters();	
		start = end = null;
		if (ruleObjects==null)
		{
			System.out.println("<< TimeRule: null rule objects");
			return false;
		}
		
		// A later match overwrites an earlier one; the scan stops once both timestamps are found.
		for (int i=0; i<ruleObjects.length; i++)
		{
			if (ruleObjects[i].checkKeyValue(IRule.TIMERULE_KEY_START_TIME, Timestamp.class))
				start = (Timestamp) ruleObjects[i].getValue(IRule.TIMERULE_KEY_START_TIME).getValue();
		
			if (ruleObjects[i].checkKeyValue(IRule.TIMERULE_KEY_END_TIME, Timestamp.class))
				end = (Timestamp) ruleObjects[i].getValue(IRule.TIMERULE_KEY_END_TIME).getValue();
		
			if (start!=null && end!=null)
				break;
		}
		
		if (start==null || end==null)
		{
			System.out.println("<< TimeRule: rule objects not added to rule. Start=" 
					+ start + " End:" + end);
			return false;
		}

		// The clock is read once so both comparisons use the same instant.
		Timestamp currentTime = new Timestamp(System.currentTimeMillis());
		System.out.println("<< CurrentTime=" + currentTime);
		System.out.println("<< Start=" + start);
		System.out.println("<< End=" + end);
		
		if (currentTime.after(start) && currentTime.before(end))
		{
			System.out.println("<< With in Time");
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Supplies no parameters for any input.
	 */
	public RuleObject[] getRuleParameters(RuleObject[] ruleObjects) 
		throws FxException 
	{
		return null;
	}
	
	public String toString()
	{
		StringBuffer str = new StringBuffer();
		
		str.append(RULE_DESCRIPTION);
		str.append("\n\tStart Time:" + this.start);
		str.append("\n\tEnd Time:" + this.end);
		
		return str.toString();
	}
	
	public String getDescription()
	{
		return RULE_DESCRIPTION;
	}
  }
