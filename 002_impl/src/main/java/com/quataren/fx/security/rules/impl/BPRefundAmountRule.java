package com.quataren.fx.security.rules.impl;

/**
 * Group amount rule for the refund module.
 */
public class BPRefundAmountRule extends BPGroupAmountRule{
	
    public BPRefundAmountRule(){
        this.setName("BPRefundAmountRule");
        this.setDescription("BPRefundAmountRule");
    }

    @Override
    public int getGroupModule(){
        // Binds module_name 1 in the group_amount query.
        return REFUND_MODULE;
    }
}
