/*
 * Answers the master resources request by asking the server policy's data adapter for the
 * resources of the request's realm and type, then copying each one into a resource element of a
 * MasterResourceResponse. That response is set on a ResponseType, which becomes the main data of a
 * BaseServiceResponse typed with the same name the broker registers this service under.
 */
package com.quataren.fx.security.service;

import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.QualifiedResource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.marshal.service.MasterResourceRequestType;
import com.quataren.fx.security.marshal.service.MasterResourceResponse;
import com.quataren.fx.security.marshal.service.MasterResourceResponseType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.ResponseType;
import com.quataren.fx.security.policy.PolicyDAO;
import com.quataren.fx.security.policy.ServerPolicy;
import com.quataren.fx.security.util.FxException;

import java.util.Enumeration;
import java.util.Properties;

import javax.xml.bind.JAXBException;

/**
 * Serves the 'getMasterResources' request: the master resources of a resource
 * realm and of a resource type (all of them when either is not given).
 */
public class MasterResourcesService implements ISecurityService {

	private IConfiguration config = null;
	private Properties prop = null;

	public MasterResourcesService() {
	}

	/**
	 * ServiceBroker registers this service under the name returned here, so it must stay equal to
	 * the request type that getRequestData maps to the master resource request.
	 */
	public String getName() {
		return "getMasterResources";
	}

	/**
	 * The name is fixed and the argument is ignored.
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

	public IServiceResponse perform(IServiceRequest request) throws FxException {
		// The main data must be a MasterResourceRequestType; ServiceBroker guarantees this by
		// passing getMasterResourceRequest for this type.
		MasterResourceRequestType resRequest = (MasterResourceRequestType) request.getRequestData();

		PolicyDAO policyDAO = ServerPolicy.getPolicyDataAdapter();
		// Realm and type go to the DAO as they stand, so either may be null.
		Resources resources = policyDAO.getMasterResources(resRequest.getResourceRealm(), resRequest.getResourceType());

		ResponseType response = null;
		try {
			response = new ObjectFactory().createResponseType();
			response.setType("getMasterResources");
			MasterResourceResponse resResponse = new ObjectFactory().createMasterResourceResponse();
			// When the DAO finds nothing, the response is still sent, holding no resource
			// elements.
			Enumeration resEnum = resources.elements();
			while(resEnum.hasMoreElements()) {
				//..the DAO names each resource by its canonical name
				QualifiedResource res = (QualifiedResource) resEnum.nextElement();
				MasterResourceResponseType.ResourceType mRes = new ObjectFactory().createMasterResourceResponseTypeResourceType();
				mRes.setRealm(res.getRealm());
				mRes.setType(res.getTypeAsString());
				// Canonical name and name both receive the same value.
				mRes.setCanonicalName(res.getName());
				mRes.setName(res.getName());
				mRes.setActions(res.getActions());
				resResponse.getResource().add(mRes);
			}
			response.setMasterResourceResponse(resResponse);
		} catch (JAXBException e) {
			e.printStackTrace();
			// Wrapped unchecked, so that ServiceBroker logs it and answers an error envelope.
			throw new RuntimeException(e);
		}
		return(new BaseServiceResponse("getMasterResources", response));
	}
}
