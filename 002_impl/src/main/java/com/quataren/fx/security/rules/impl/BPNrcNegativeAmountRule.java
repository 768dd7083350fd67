package com.quataren.fx.security.rules.impl;

/**
 * Group amount rule for the NRC negative amount module.
 */
public class BPNrcNegativeAmountRule extends BPGroupAmountRule{
	
    /**
     * Only the name and description differ; loading and checking are inherited.
     */
    public BPNrcNegativeAmountRule(){
        this.setName("BPNrcNegativeAmountRule");
        this.setDescription("BPNrcNegativeAmountRule");
    }

    @Override
    public int getGroupModule(){
        // Binds module_name 3 in the group_amount query.
        return NRC_NEGATIVE_AMOUNT_MODULE;
    }
}
