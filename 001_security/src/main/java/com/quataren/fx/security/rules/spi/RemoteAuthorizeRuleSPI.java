package com.quataren.fx.security.rules.spi;

import com.quataren.fx.security.rules.IRemoteRule;
import com.quataren.fx.security.rules.RemoteJDBCRule;
import com.quataren.fx.security.rules.RemoteNativeRule;
import com.quataren.fx.security.util.FxException;

/**
 * This class acts as a Server Policy Interface (SPI) to dynamically locate provider
 *  implementations and register with the security manager. This acts as a common interface
 * across various providers.
 *
 * Valid Rule Provider classes must be of the type RemoteJDBCRule or RemoteNativeRule.
 */

public class RemoteAuthorizeRuleSPI {
	
	    private IRemoteRule ruleImplementor = null;

	    /**
	     * Constructor
	     *
	     * @param ruleProviderClass - Name of Java Class implementing the Rules SPI
	     * @param dataSourceKey - data source added to the rule, if not null
	     */
	    public RemoteAuthorizeRuleSPI(String ruleProviderClass, String dataSourceKey) throws FxException {
	        Object providerObject = null;

	        try {
	            // Same loading rules as the local SPI: there must be a public no-argument
	            // constructor. Failures here are not logged and reach the caller only as
	            // FxException.
	            providerObject = Class.forName(ruleProviderClass).newInstance();
	        } catch(ClassNotFoundException e) {
	            throw new FxException ("E-AZ0043","Class:"+ruleProviderClass+" Error:"+e.getLocalizedMessage());
	        } catch(IllegalAccessException e) {
	        	throw new FxException ("E-AZ0044","Class:"+ruleProviderClass+" Error:"+e.getLocalizedMessage());
	        } catch(InstantiationException e) {
	        	throw new FxException ("E-AZ0044","Class:"+ruleProviderClass+" Error:"+e.getLocalizedMessage());
	        }

	        // Either remote rule type is accepted. Both are stored behind IRemoteRule, so later
	        // calls do not depend on which one was loaded.
	        if (providerObject instanceof RemoteJDBCRule) {
	            this.ruleImplementor = (RemoteJDBCRule) providerObject;
	        } else if (providerObject instanceof RemoteNativeRule) {
	        	this.ruleImplementor = (RemoteNativeRule) providerObject;
	        } else {
	            // Any other type is rejected, so ruleImplementor is non-null once the constructor
	            // returns.
	            throw new FxException ("<<< Invalid Provider Class. Must be of the Type "+RemoteJDBCRule.class+
	                    " SPI="+providerObject.getClass().getName());
	        }
	        
	        // The data source is attached only after the type check, because addDataSource is
	        // reached through IRemoteRule. A null key leaves the rule without one.
	        if (dataSourceKey != null){
	        	this.ruleImplementor.addDataSource(dataSourceKey);
	        }
	    }
	    
	    // This method associates a name to the rule being defined
	    public void setName(String name){
	        this.ruleImplementor.setName(name);
	    }


	    // This method associates a Textual Description to the rule being defined.
	    public void setDescription (String desc){
	        this.ruleImplementor.setDescription(desc);
	    }

	    // This method returns an instance of the IRule implementation class
	    public IRemoteRule getRuleImplmentor() {
	        return this.ruleImplementor;
	    }
	    
	    // This method provides a readable format of this class - suitable for printing / displaying.
	    public String toString() {
	        return
	                "Name: "+this.ruleImplementor.getName()+" "+
	                "Description: "+this.ruleImplementor.getDescription();
	    }
	    
	    public static void main (String[] args){
	    	
	    	
	    }
	}
