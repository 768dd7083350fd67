package com.quataren.fx.security.rules.impl;

/**
 * <pre>
 * Checks the allowed adjustment amount allocated to the user.
 * </pre>
 */
public class BPAdjustmentAmountRule extends BPGroupAmountRule
{

	/**
	 * Constructor
	 * 
	 */
	public BPAdjustmentAmountRule( )
	{
		setName( "BPAdjustmentAmountRule" );
		setDescription( "BPAdjustmentAmountRule" );
	}

	/**
	 * @return The security group for the rule
	 */
	public int getGroupModule( )
	{
		// Only the security group differs from the inherited BPGroupAmountRule behaviour.
		return ADJUSTMENT_MODULE;
	}

}
