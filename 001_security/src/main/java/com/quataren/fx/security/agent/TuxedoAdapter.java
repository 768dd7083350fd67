/*
 * Sends security service requests over a model adapter transport. process marshals the request to
 * XML and wraps it as the XmlPayload parameter of a SecurityCall service request. It then picks a
 * model adapter by credentials, executes the call, unmarshals the reply and throws FxException
 * when the reply carries an error. Authenticate calls take credentials from the login request; the
 * first other call in the JVM takes them from the header, which a static flag shared by every
 * instance records. connect and disconnect do nothing, setConfiguration only stores the
 * configuration, and isConnected always throws.
 */
package com.quataren.fx.security.agent;

import com.quataren.domain.framework.FrameworkObjectFactory;
import com.quataren.fx.security.client.MarshallUtil;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.marshal.service.ErrorType;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.LoginAuthenticateRequestType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.util.Base64;
import com.quataren.fx.security.util.FxException;
import com.quataren.marshal.IMarshalSecurity;
import com.quataren.marshal.MarshallerFactory;
import com.quataren.service.IServiceRequest;
import com.quataren.service.IServiceResponse;
import com.quataren.transport.IModelAdapter;
import com.quataren.transport.ModelAdapterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TuxedoAdapter implements ITransportAdapter {
	
	private static Log logger = LogFactory.getLog(TuxedoAdapter.class);
	
	/**
	 * Class-wide, so once any instance has handled one non-authenticate request, every later
	 * non-authenticate request from any instance leaves userName null and gets the default model
	 * adapter.
	 */
	private static boolean modelAdapterUserCredSet = false;
	
	private SystemConfig systemConfig = null;

	public void connect() throws FxException {
	}
	
	public boolean isConnected() {
		// Always throws, so callers cannot use this adapter to test the link.
		throw new RuntimeException("Method is not supported for Tuxedo Adapter");
	}
	
	public void setConfiguration(SystemConfig config) throws FxException {
		systemConfig = config;
	}
	
	/**
	 * Returns the unmarshalled reply, or throws FxException when no service request, model adapter
	 * or marshaller is obtained, when execution fails, when the reply text is null, or when the
	 * reply holds an error.
	 */
	public SecurityService process(SecurityService request) throws FxException {
		
		SecurityService serviceResponse = null;
		
		logger.debug("\n<<< Sending " + request.getBody().getRequest().getType() + " request to Server...\n" );
		
		StringBuffer requestBuffer = new StringBuffer();
		
		String respText = null;
		
		MarshallUtil.marshall(request, requestBuffer);       

		IServiceRequest sr = FrameworkObjectFactory.getFactory().createRequest("SecurityCall");
		
		if (sr == null) {
			System.err.println("Unable to get service request");
			throw new FxException ("E-GL0021", "ServiceName: SecurityCall");
		}
		
		Map params = new HashMap();
	
		params.put("XmlPayload",  requestBuffer.toString());
         
        sr.setRequestParameters(params);
    	
        String userName = null;
        String password = null;
        String userRealm = null;
        
        // Only authenticate requests take credentials from the request body; a null or zero-length
        // password leaves password null, otherwise its bytes are sent Base64 encoded.
        if ((request.getBody().getRequest().getType()).equals("authenticate")) {
			
        	LoginAuthenticateRequestType loginRequest = request.getBody().getRequest().getLoginAuthenticateRequest();
        	
        	userName = loginRequest.getUser().getUserIdentity().getValue();
        	
        	if (loginRequest.getPassword() != null && loginRequest.getPassword().length > 0) {
        		password = new String(Base64.encodeBase64(loginRequest.getPassword()));
        	}       	

        	userRealm = loginRequest.getUser().getUserRealm().getValue();
        	
		} else if (!modelAdapterUserCredSet) {
			
			logger.debug("User Credential Not set for ModelAdaper...");
			
			List credList = request.getHeader().getCredential();
			
			if (!credList.isEmpty()) {
			
				logger.debug("User Credential is in the header...");
				
				Object obj = credList.get(0);
				
				// Only the first header credential is examined: if it is a CredentialType, its
				// identity and realm are sent with the literal password notset; otherwise all
				// three values are notset.
				if (obj != null && (obj instanceof HeaderType.CredentialType)) {
					
					logger.debug("User Credential is found in the header...");
					
					userName = ((HeaderType.CredentialType)obj).getUser().getUserIdentity().getValue();
					
					userRealm = ((HeaderType.CredentialType)obj).getUser().getUserRealm().getValue();	
					
					password =  "notset";
					
				} else {
					
					logger.debug("User Credential not found in the header...");
					
					userName = "notset";
					userRealm = "notset";
					password = "notset";
					
				}
				
			} else {
				
				logger.debug("User Credential is NOT in the header...");
				
				userName = "notset";
				userRealm = "notset";
				password = "notset";
				
			}
			
			// Set even when no header credential was found, so the header is read at most once per
			// JVM.
			modelAdapterUserCredSet = true;
			
		}

        IModelAdapter ma = null;
 
        // userName is still null for non-authenticate calls made after the flag is set, which
        // selects the no-argument adapter.
        if (userName == null) {
        	
			ma = ModelAdapterFactory.getModelAdapter();
			
		} else {
        	
        	ma = ModelAdapterFactory.getModelAdapter(userName, password, userRealm);
        	
        }
 
        if (ma == null) {
        	throw new FxException ("E-AN0015");
        }
        
        IServiceResponse resp = null;
        
        try {
        	resp = ma.executeService(sr);
        } catch (Exception ex) {
        	ex.printStackTrace();
        	throw new FxException ("E-GL1004", ex.getLocalizedMessage());
        }
   
		// The marshaller is chosen by the reply's content type.
		IMarshalSecurity ms = (IMarshalSecurity)MarshallerFactory.getMarshaller(MarshallerFactory.MARSHAL_SECURITY, resp.getContentType());
		
        if (ms != null) {
        	
            respText = ms.unmarshalResponse(resp);       
            
            if (respText == null) {
            	 throw new FxException ("E-GL0023", "ServiceName: SecurityCall");  
            }
            
            logger.debug("<Response>" + respText);
                        
            serviceResponse = MarshallUtil.unmarshall(respText); 
            
            // Turns an error in the reply envelope into an exception, so a returned response never
            // carries a server error.
            checkForServerFault(serviceResponse);
            
            return serviceResponse;
            
        } else { 
        	
            System.err.println("Unable to get marshaller");
            
            throw new FxException ("E-GL0022", "ServiceName: SecurityCall");
        }	
		
	}
	
	public void disconnect() throws FxException {
		
	}
	
	/**
	 * Throws FxException with the server's error code and description when the response envelope
	 * has an error; returns normally otherwise.
	 */
	private void checkForServerFault(SecurityService serviceResponse) throws FxException {
		
		ErrorType error = serviceResponse.getBody().getResponseEnvelope().getError();        
		
		if (error != null) {					

			String errorCode = error.getErrorCode();
			
			String errorDesc = error.getErrorDesc();
					
			logger.fatal ("\n<<< Server Fault: " + errorCode + "-" + errorDesc );
							
			throw new FxException(errorCode, errorDesc);
			
		}	
	}

}
