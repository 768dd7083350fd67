/*
 * Answers a getPolicyByRoles request by turning the caller's requested roles into a marshalled
 * tree of permissions. perform first loads the policy data adapter with fresh access parameters:
 * the user's name, the User object and one entry per requested role. It then grants those roles to
 * the User and fetches the role-to-permission mapping from PolicyCacheManager. Each role's
 * java.security.Permissions becomes a Permissions element. Each permission carries its class, name
 * and any action string, and rule-based permissions add one AccessRule per rule, with LOCAL rules
 * also carrying their parameters.
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.aci.RuleBasedPermission;
import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.RolePermissions;
import com.quataren.fx.security.entity.Roles;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.AccessRule;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.Permissions;
import com.quataren.fx.security.marshal.service.PermissionsGetByRolesRequestType;
import com.quataren.fx.security.marshal.service.PermissionsGetByRolesResponse;
import com.quataren.fx.security.marshal.service.PermissionsType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.marshal.service.RolesType;
import com.quataren.fx.security.marshal.service.RuleParameterType;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.rules.ILocalRule;
import com.quataren.fx.security.rules.IRule;
import com.quataren.fx.security.rules.RuleKey;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.rules.RuleValue;
import com.quataren.fx.security.util.FxException;

import java.security.Permission;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PolicyByRolesService implements ISecurityService {

	private IConfiguration config = null;
	private Properties prop = null;
	/**
	 * Shared by all instances; in this class it only logs each local rule parameter at debug
	 * level.
	 */
	private static Log logger = LogFactory.getLog(PolicyByRolesService.class);
	
	public PolicyByRolesService() {
	}

	/**
	 * Fixed service key; the same string is the response type and the name given to the returned
	 * BaseServiceResponse.
	 */
	public String getName() {
		return "getPolicyByRoles";
	}

	/**
	 * The name is fixed by getName, so the argument is ignored.
	 */
	public void setName(String serviceName) {
		
	}

	public void setConfiguration(IConfiguration config) {
		this.config = config;
	}

	public IConfiguration getConfiguration() {
		return(config);
	}

	public Properties getProperties() {
		return null;
	}

	public void setProperties(Properties prop) {
		this.prop = prop;
	}

	/**
	 * Synchronized on this instance, so for calls through this object the clear-then-add sequence
	 * on the adapter's access parameters and the permission lookup that follows run as one unit.
	 * Throws FxException when a rule-based permission has no rule array; JAXB factory failures
	 * surface as RuntimeException.
	 */
	public synchronized IServiceResponse perform(IServiceRequest request) throws FxException {
		PermissionsGetByRolesRequestType rolesRequest = (PermissionsGetByRolesRequestType) request.getRequestData();
		
		PolicyDAO policyDAO = ServerPolicy.getPolicyDataAdapter();
		// Removes parameters left from an earlier request before this request's user and role
		// parameters are added.
		policyDAO.clearRuleAccessParameters();
		// The User object under request key USER_CREDENTIAL_ID must be present, since its name is
		// read on the next line.
		User user = (User) request.getRequestData("USER_CREDENTIAL_ID");
		// Equality test of the user-key rule against the caller's name.
		RuleObject parm = new RuleObject(IRule.BP_SEGMENT_RULE_USER_KEY, DBColumn.convertOperator("eq"), new RuleValue(user.getName()));
		policyDAO.addRuleAccessParameter(parm);	
		// Passes the whole User object, not just its name, under the user credential key.
		RuleObject userContext = new RuleObject(IRule.USER_CREDENTIAL, DBColumn.convertOperator("eq"), new RuleValue(user));
		policyDAO.addRuleAccessParameter(userContext);	
		
		Roles rolesEntity = new Roles();
		RolesType roles = rolesRequest.getRoles();
		List rolesList = roles.getRole();
		Iterator rolesIter = rolesList.iterator();
		while(rolesIter.hasNext()) {
			RoleType role = (RoleType) rolesIter.next();
			// Each requested role value becomes both a Role entity for the lookup and a
			// ROLE_CREDENTIAL equality parameter; two requested roles give two role parameters.
			Role roleEntity = new Role(role.getValue());
			rolesEntity.add(roleEntity);
			parm = new RuleObject(IRule.ROLE_CREDENTIAL, DBColumn.convertOperator("eq"), new RuleValue(roleEntity.getName()));
			policyDAO.addRuleAccessParameter(parm);	
		}
		// Granted only after every requested role has been collected into the set.
		user.grantRoles(rolesEntity);
		
		ResponseType response = null;
		PermissionsGetByRolesResponse rolesResponse = null;
		Permissions perms = null;
		PermissionsType.PermissionType perm = null;
		PermissionsType.PermissionType.ActionType action = null;
		AccessRule accessRule = null;
		RuleParameterType ruleParmType = null;
		
		try {
			response = new ObjectFactory().createResponseType();
			response.setType("getPolicyByRoles");
			rolesResponse = new ObjectFactory().createPermissionsGetByRolesResponse();
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		
		// Looked up after all access parameters are in place; the response gets one
		// RolePermissions element per array entry, in array order, and an empty array gives no
		// role elements.
		RolePermissions[] rolePerms = PolicyCacheManager.getPermissions(rolesEntity);
		for(int i = 0; i < rolePerms.length; i++) {
			Role role = rolePerms[i].getRole();
			java.security.Permissions javaPerms = rolePerms[i].getPermissions();			
			try {
				perms = new ObjectFactory().createPermissions();
			} catch (JAXBException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
			// Records the runtime class of the permission collection, not of its members.
			perms.setType(javaPerms.getClass().getName());
			Enumeration pcEnum = javaPerms.elements();
			while(pcEnum.hasMoreElements()) {
				try {
					perm = new ObjectFactory().createPermissionsTypePermissionType();
				} catch (JAXBException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
				Permission p = (Permission) pcEnum.nextElement();
				
				
				//..check for rules instance. If we have rules..it means that the permission is only exercisable locally
				//by java code. We have to marshall the rule to the java client as well as the parameters available for local
				//use. otherwise we just send the resource to the client
				//-------------------------------------------------------------------------------------------------------
				if(p instanceof RuleBasedPermission) {
					// A null rule array stops the whole request with error E-AZ0010 naming the
					// permission; an empty array just adds no access rules.
					IRule[] rules = ((RuleBasedPermission) p).getResource().getRules();
					if(rules == null) {
						throw new FxException("E-AZ0010", "Perm:" + p);
					}
						
					String name = null;
					String desc = null;
					String type = null;
					String implementor = null;
					
					for(int j= 0; j < rules.length; j++) {
						try {
							accessRule = new ObjectFactory().createAccessRule();
						} catch (JAXBException e) {
							e.printStackTrace();
							throw new RuntimeException(e);
						}
						//..create top level rule name
						//-------------------------------------------------------------
						name = rules[j].getName();
						desc = rules[j].getDescription();
						// Rules implementing ILocalRule are LOCAL, all others REMOTE.
						if((rules[j] instanceof ILocalRule)) {
							type = "LOCAL";
						} else {
							type = "REMOTE";
						}
						
						implementor = rules[j].getRuleImplementor();			
						accessRule.setName(name);
						accessRule.setDescription(desc);
						accessRule.setType(type);
						accessRule.setImplementor(implementor);
						
						//..if this is a local rule, we have to marshall parameters. Otherwise nothing to do
						//here
						//-----------------------------------------------------------------------------------
						if(type.equalsIgnoreCase("LOCAL")) {
							String parmName =  null;
							String dataType = null;
							short seq = 0;
							int oper = 0;
							Object value = null;
							
							RuleObject[] parms = ((ILocalRule) rules[j]).getRuleParameters();
							// A null parameter array adds no parameter elements, and a rule object
							// whose keys are null is skipped.
							if(parms != null) {
								for(int k=0; k < parms.length; k++) {
									
									
									//...process the rule keys into one Rule Parameter element per rule object
									RuleKey[] keys = parms[k].getKeys();
									if(keys != null) {
										try {
										  ruleParmType = new ObjectFactory().createRuleParameterType();
										} catch (JAXBException e) {
											e.printStackTrace();
											throw new RuntimeException(e);
										}
										for(int l=0; l < keys.length; l++) {
											parmName = keys[l].getKey();
											// Numeric fields travel as decimal strings, for
											// example a data type of 3 becomes "3"; the sequence
											// is narrowed to short.
											dataType = new Integer(keys[l].getDataType()).toString();
											seq = (short) keys[l].getSequence();
											oper = parms[k].getOperator(keys[l]);
											value = parms[k].getValue(keys[l]).getValue();
											
											ruleParmType.setName(parmName);
											// The description repeats the parameter name.
											ruleParmType.setDescription(parmName);
											ruleParmType.setDatatype(dataType);
											ruleParmType.setSequence(seq);
											ruleParmType.setOperator(Integer.toString(oper));
											ruleParmType.setValue(value.toString());
											logger.debug("Service Default parm:" + parms[k]);
											// The default flag is set to true only for default
											// rule objects; otherwise it stays as the factory
											// created it.
											if(parms[k].isDefault()) {
												ruleParmType.setDefault(true);
											}
										}
										accessRule.getRuleParameter().add(ruleParmType);
									}
								}
							}
							
						}
						perm.getAccessRule().add(accessRule);
						
					}
				}
				
				String actions = p.getActions();
				// A null or empty action string adds no action element; otherwise the whole
				// string, such as "read,write", goes into one string-typed action.
				if(actions != null && !actions.equalsIgnoreCase("")) {
					try {
				     action = new ObjectFactory().createPermissionsTypePermissionTypeActionType();
					} catch (JAXBException e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
					action.setDtype("string");
					action.setValue(actions);
					perm.getAction().add(action);
									
				
				}
				
				// Class and name are set after the rules and actions, and the finished permission
				// is then added to this role's Permissions.
				perm.setType(p.getClass().getName());
				perm.setName(p.getName());
				perms.getPermission().add(perm);
			}
			// Fully qualified because the imported entity RolePermissions has the same simple
			// name.
			com.quataren.fx.security.marshal.service.RolePermissions mRolePerms = null;
			RoleType mRole = null;
			try {
				mRolePerms = new ObjectFactory().createRolePermissions();
				mRole = new ObjectFactory().createRoleType();
			} catch (JAXBException e) {
				throw new RuntimeException(e);
			}
			mRole.setDtype("string");
			// The marshalled role carries only the role's name as a string.
			mRole.setValue(role.getName());
			mRolePerms.setRole(mRole);
			mRolePerms.getPermissions().add(perms);
			
			rolesResponse.getRolePermissions().add(mRolePerms);
		}
		// Every role's permissions are attached before the response is wrapped and returned.
		response.setPermissionsGetByRolesResponse(rolesResponse);
		return(new BaseServiceResponse("getPolicyByRoles", response));
	}
}
