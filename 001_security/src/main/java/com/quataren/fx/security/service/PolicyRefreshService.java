/*
 * Handles a refreshServerPolicy request by calling PolicyCacheManager.clear and replying with a
 * response whose policyRefreshed flag is true, wrapped in a BaseServiceResponse under the same
 * name.
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.marshal.service.AnyType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.RefreshServerPolicyResponseType;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.policy.PolicyCacheManager;
import com.quataren.fx.security.util.FxException;

import java.util.Properties;

import javax.xml.bind.JAXBException;

public class PolicyRefreshService implements ISecurityService {

	private IConfiguration config = null;
	private Properties prop = null;
		
	public PolicyRefreshService() {
	}

	public String getName() {
		return "refreshServerPolicy";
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
	 * Both response objects are built before clear runs, so a JAXB failure leaves the cache
	 * untouched and surfaces as a RuntimeException.
	 */
	public IServiceResponse perform(IServiceRequest request) throws FxException {
		AnyType anyRequest = (AnyType) request.getRequestData();
		ResponseType response = null;
		RefreshServerPolicyResponseType refreshResponse = null;
		try {
			response = new ObjectFactory().createResponseType();
			response.setType("refreshServerPolicy");
			refreshResponse = new ObjectFactory().createRefreshServerPolicyResponseType();
			PolicyCacheManager.clear();
			// Set only once clear has returned without throwing.
			refreshResponse.setPolicyRefreshed(true);
			response.setRefreshServerPolicyResponse(refreshResponse);
		} catch (JAXBException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return(new BaseServiceResponse("refreshServerPolicy", response));
	}

}
