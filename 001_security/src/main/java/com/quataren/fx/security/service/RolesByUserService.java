/*
 * Answers a getRolesByUser request by looking up the requested user's roles through the policy
 * data adapter and marshalling them into the response. The request's UserType is wrapped in a User
 * entity for PolicyDAO.getRoles. Each returned Role becomes a string-typed RoleType holding its
 * name, in enumeration order, and the tree is returned as a BaseServiceResponse named
 * getRolesByUser.
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.Role;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.marshal.service.RoleType;
import com.quataren.fx.security.marshal.service.Roles;
import com.quataren.fx.security.marshal.service.RolesGetByUserRequestType;
import com.quataren.fx.security.marshal.service.RolesGetByUserResponseType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.util.FxException;

import java.util.Enumeration;
import java.util.Properties;

import javax.xml.bind.JAXBException;

public class RolesByUserService implements ISecurityService {

	private IConfiguration config = null;
	private Properties prop = null;
	
	public RolesByUserService() {
	}

	public String getName() {
		return "getRolesByUser";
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
	 * Unlike the policy-by-roles service, this method is not synchronized and sets no rule access
	 * parameters on the data adapter.
	 */
	public IServiceResponse perform(IServiceRequest request) throws FxException {
		RolesGetByUserRequestType rolesRequest = (RolesGetByUserRequestType) request.getRequestData();
		ResponseType response = null;
		RolesGetByUserResponseType rolesResponse = null;
		Roles roles;
		RoleType role;
		try {
			response = new ObjectFactory().createResponseType();
			response.setType("getRolesByUser");
			rolesResponse = new ObjectFactory().createRolesGetByUserResponseType();
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		UserType user = rolesRequest.getUser();
		
		//..getRoles
		//---------------------------------------
		try {
			roles = new ObjectFactory().createRoles();
			PolicyDAO policyDAO = ServerPolicy.getPolicyDataAdapter();
			com.quataren.fx.security.entity.Roles userRoles = policyDAO.getRoles(new User(user));
			// A user with no roles yields an empty Roles element, which is still attached to the
			// response.
			Enumeration rolesEnum = userRoles.elements();
			Role entityRole;
			while(rolesEnum.hasMoreElements()) {
				entityRole = (Role) rolesEnum.nextElement();
				role = new ObjectFactory().createRoleType();
				role.setDtype("string");
				role.setValue(entityRole.getName());
				roles.getRole().add(role);
			}
			rolesResponse.setRoles(roles);
			response.setRolesGetByUserResponse(rolesResponse);
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return(new BaseServiceResponse("getRolesByUser", response));
	}
}
