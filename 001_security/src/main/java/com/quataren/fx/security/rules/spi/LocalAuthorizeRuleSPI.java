package com.quataren.fx.security.rules.spi;

import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.LocalAuthorizeRule;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.FxException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class acts as a Server Policy Interface (SPI) to dynamically locate provider
 *  implementations and register with the security manager. This acts as a common interface
 * across various providers.
 *
 * Valid Rule Provider classes must be of the type LocalAuthorizeRule.
 */

public class LocalAuthorizeRuleSPI {

    private LocalAuthorizeRule ruleImplementor = null;
    private static Log logger = LogFactory.getLog(LocalAuthorizeRuleSPI.class);

    /**
     * Constructor
     *
     * @param ruleImplementorClass - Name of Java Class implementing the Rules SPI
     */
    public LocalAuthorizeRuleSPI(String ruleImplementorClass) throws FxException {
        Object providerObject = null;

        try {
            // Class.newInstance needs an accessible no-argument constructor. Without one it raises
            // InstantiationException or IllegalAccessException, which are mapped below.
            providerObject = Class.forName(ruleImplementorClass).newInstance();
        } catch(ClassNotFoundException e) {
            logger.fatal("ClassNotFoundException. Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
            // A missing class maps to E-AZ0043. Access and instantiation failures share E-AZ0044.
            throw new FxException ("E-AZ0043","Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
        } catch(IllegalAccessException e) {
        	logger.fatal("IllegalAccessException. Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
        	throw new FxException ("E-AZ0044","Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
        } catch(InstantiationException e) {
            logger.fatal("InstantiationException. Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
        	throw new FxException ("E-AZ0044","Class:"+ruleImplementorClass+" Error:"+e.getLocalizedMessage());
        }

        // A class that loads but is not a LocalAuthorizeRule is rejected with E-AZ0045. So once
        // the constructor returns, ruleImplementor is non-null and the delegating methods below
        // can call it directly.
        if (providerObject instanceof LocalAuthorizeRule){
            ruleImplementor = (LocalAuthorizeRule) providerObject;
        } else {
            logger.fatal("Invalid Provider Class. Must be of the Type "+LocalAuthorizeRule.class+
                    " SPI="+providerObject.getClass().getName());
            throw new FxException ("E-AZ0045","SPI="+providerObject.getClass().getName());
        }
    }


    /**
     * This method associates a name to the rule being defined
     */
    public void setName(String name){
        ruleImplementor.setName(name);
    }


    /**
     * This method associates a Textual Description to the rule being defined.
     * This is usually used for presentation and visual purposes.
     */
    public void setDescription (String desc){
        ruleImplementor.setDescription(desc);
    }


    /**
     * This method associates a Role to this rule.
     * Note: This is only needed for rules that are associated with specific roles.
     */
    public void associateRole(Role role) throws FxException {
        // The role travels as an ordinary rule parameter under the IRule.ROLE_CREDENTIAL key,
        // holding only the role name. role must not be null, because getName is called on it.
        RuleObject roleParm = new RuleObject(IRule.ROLE_CREDENTIAL,new RuleValue(role.getName()));
        ruleImplementor.addRuleParameter(roleParm);
    }


    /**
     * This method lets adding of arbitrary parameters to the rule.
     * The ruleObject is an arbitrary string object which will be passed to the Rule at runtime.
     * This method can be invoked as many times to set many parameters.
     */
    public void addRuleParameter(RuleObject ruleObject) throws FxException {
        ruleImplementor.addRuleParameter(ruleObject);
    }


    /**
     * This method returns an instance of the IRule implementation class
     */
    public ILocalRule getRuleImplmentor() {
        // Returns the held instance itself, so changes made through it by the caller are seen by
        // this SPI and its toString.
        return this.ruleImplementor;
    }

    /**
     * This method provides a readable format of this class - suitable for printing / displaying.
     */
    public String toString() {
        // Both values come from the implementor. Unset values appear as whatever it returns for
        // them.
        return
                "Name: "+ruleImplementor.getName()+" "+
                "Description: "+ruleImplementor.getDescription();
    }
}
