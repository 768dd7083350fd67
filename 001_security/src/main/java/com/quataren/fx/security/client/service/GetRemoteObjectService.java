/*
 * Sends a "getRemoteObject" request that carries a remote prepared statement's SQL text,
 * parameters and row limit, along with the target resource and an authorization token. perform
 * reads its inputs from the IServiceRequest by fixed keys and checks them. It then builds a JAXB
 * object tree through ObjectFactory: a header with client time, version and a credential added by
 * setCredential, and a body whose request names the operation. The tree goes to the transport
 * adapter, and the reply is wrapped in a BaseServiceResponse under the same operation name.
 */
package com.quataren.fx.security.client.service;

import com.quataren.fx.security.agent.ITransportAdapter;
import com.quataren.fx.security.configuration.IConfiguration;
import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.QualifiedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.marshal.service.GetRemoteObjectRequest;
import com.quataren.fx.security.marshal.service.GetRemoteObjectRequestType;
import com.quataren.fx.security.marshal.service.Header;
import com.quataren.fx.security.marshal.service.HeaderType;
import com.quataren.fx.security.marshal.service.ObjectFactory;
import com.quataren.fx.security.marshal.service.RequestType;
import com.quataren.fx.security.marshal.service.ResourceRealmType;
import com.quataren.fx.security.marshal.service.SQLParameterType;
import com.quataren.fx.security.marshal.service.SecurityService;
import com.quataren.fx.security.marshal.service.SecurityServiceType;
import com.quataren.fx.security.marshal.service.SessionType;
import com.quataren.fx.security.marshal.service.UserIdentityType;
import com.quataren.fx.security.marshal.service.UserRealmType;
import com.quataren.fx.security.marshal.service.UserType;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.RemoteDBPreparedStatement;
import com.quataren.fx.security.remote.SQLParameter;
import com.quataren.fx.security.service.BaseServiceResponse;
import com.quataren.fx.security.service.ISecurityService;
import com.quataren.fx.security.service.IServiceRequest;
import com.quataren.fx.security.service.IServiceResponse;
import com.quataren.fx.security.util.FxException;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.xml.bind.JAXBException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each perform call builds its message from scratch, so no request data is kept on the instance
 * between calls.
 */
public class GetRemoteObjectService implements ISecurityService {

    private IConfiguration config = null;
    private Properties prop=null;
    private static Log logger = LogFactory.getLog(GetRemoteObjectService.class);

    public GetRemoteObjectService() {
        super();
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getName()
     */
    public String getName() {
        // The same string is used as the request type in perform and as the name of the returned
        // response.
        return "getRemoteObject";
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setName(java.lang.String)
     */
    public void setName(String serviceName) {

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setConfiguration(com.quataren.fx.security.configuration.IConfiguration)
     */
    public void setConfiguration(IConfiguration config) {
        // Stored as given; getConfiguration hands back this same reference.
        this.config = config;

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getConfiguration()
     */
    public IConfiguration getConfiguration() {
        return this.config;
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#getProperties()
     */
    public Properties getProperties() {
       return null;
    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#setProperties(java.util.Properties)
     */
    public void setProperties(Properties prop) {
        this.prop=prop;

    }

    /* (non-Javadoc)
     * @see com.quataren.fx.security.service.ISecurityService#perform(com.quataren.fx.security.service.IServiceRequest)
     */
    public IServiceResponse perform(IServiceRequest request) throws FxException {

        // Each input is fetched by a fixed key and cast, so a value of another type under a key
        // fails here with ClassCastException.
        User user = (User) request.getRequestData("USER_REQUEST_ID");
        ITransportAdapter transportAdapter = (ITransportAdapter) request.getRequestData("TRANSPORT_ADAPTER_ID");
        Resource resource = (Resource) request.getRequestData("RESOURCE_ID");
        byte[] authorizeToken = (byte[]) request.getRequestData("AUTHORIZE_TOKEN_ID");
        RemoteDBPreparedStatement stmt = (RemoteDBPreparedStatement) request.getRequestData("STATEMENT_ID");
        RemoteDBConnection conn = (RemoteDBConnection) request.getRequestData("REMOTE_CONNECTION_ID");

        // The token is checked before the other inputs, so a missing token reports E-AZ0001 even
        // when other inputs are also absent.
        if (authorizeToken == null) {
        	throw new FxException("E-AZ0001");
        }
        
        // The message prints each checked value, so the one that is null shows up as "null" in the
        // text.
        if (user == null || transportAdapter == null || resource == null || stmt == null) {
        	throw new FxException("E-GL0020", "User:" + user + " Transport:" + transportAdapter + "Resource:" + resource
        			+ "Statement:" + stmt);
        	
        }
        
        SecurityService serviceRequest = null;
        try {
            // A JAXBException from any of these factory calls is caught at the end of this block
            // and rethrown as FxException E-GL0015.
            serviceRequest = new ObjectFactory().createSecurityService();
            Header header = new ObjectFactory().createHeader();
            header.setClientRequestTime(Calendar.getInstance());
            header.setVersion("1.0");
            // The realm and identity names are read without null checks, so the User must carry
            // both; a null session principal or resource realm is simply left out by
            // setCredential.
            setCredential(header, user.getUserRealm().getName(), user.getUserIdentity().getName(), user.getSessionPrincipal(), user.getResourceRealm());   
            serviceRequest.setHeader(header);

            
            SecurityServiceType.BodyType body = new ObjectFactory().createSecurityServiceTypeBodyType();
            GetRemoteObjectRequest remoteRequest = new ObjectFactory().createGetRemoteObjectRequest();
            GetRemoteObjectRequestType.RemoteResourceType resType = new ObjectFactory().createGetRemoteObjectRequestTypeRemoteResourceType();
            GetRemoteObjectRequestType.RemoteDataAccessInfoType remoteDAOType = new ObjectFactory().createGetRemoteObjectRequestTypeRemoteDataAccessInfoType();
            GetRemoteObjectRequestType.RemoteDataAccessInfoType.SQLType sqlType = new ObjectFactory().createGetRemoteObjectRequestTypeRemoteDataAccessInfoTypeSQLType();
             
            //Ok fill in the SQL information
            sqlType.setType(stmt.getSQL().getType());
            
            //Lets fill in the sql lines
            Vector sqlLines = stmt.getSQL().getSQL();    
            // Lines are copied in their stored order, and each element must be a String; an empty
            // vector yields an SQL element with no lines.
            for(int i=0;i<sqlLines.size();i++){
            	sqlType.getSqlLine().add((String)sqlLines.get(i));
            }
            
            //Set the dao type (name)
            remoteDAOType.setDaoName(conn.getDAOName());
            
            //Set the max rows if set on the PreparedStatement
            try{
            	// The row limit comes from the statement; if reading it throws SQLException, 50 is
            	// sent instead.
            	remoteDAOType.setMaxRows(stmt.getMaxRows());
            }catch(SQLException e){
            	//We can not lookup max rows on statement.  So we will default to 50
            	remoteDAOType.setMaxRows(50);
            }
            
            //Set the sql type 
            remoteDAOType.setSQL(sqlType);
            
            //Now add all of the sql parameter entries
            List parmList = remoteDAOType.getSQLParameter();
            // parmList is the list held by remoteDAOType itself, so each SQLParameterType added to
            // it becomes part of the data-access info without a separate set call.
            Iterator sqlParmsIter = stmt.getParms().iterator();
            while (sqlParmsIter.hasNext()){
            	SQLParameterType sqlParmType = new ObjectFactory().createSQLParameterType();
            	SQLParameter sqlParm = (SQLParameter)sqlParmsIter.next();
            	//Set the position
            	sqlParmType.setPosition(sqlParm.getPosition());
            	//Set the datatype
            	sqlParmType.setDataType(sqlParm.getDataType());
            	//Set the SQL Java type
            	sqlParmType.setJavaSqlType(sqlParm.getJavaSqlType());
            	
            	//Set in or out type
            	if (sqlParm.isOutParameter()){
            		// The direction depends only on isOutParameter; every parameter that is not
            		// out is sent as an in parameter.
            		sqlParmType.setInOutType(SQLParameter.OUT_TYPE);
            	}else{
            		sqlParmType.setInOutType(SQLParameter.IN_TYPE);
            	}
            	
            	//Check for Null parm set
            	boolean  nullParm = sqlParm.isNullParm();
            	// A null parameter is sent with no value and the nill flag set, which keeps it
            	// distinct from an empty string. Any other value is sent as its toString text, so
            	// an Integer 42 travels as "42".
            	if (nullParm){
            		sqlParmType.setValue(null);
            		sqlParmType.setNillValue(true);
            	}else{
                	//Get the value and set it
                	sqlParmType.setValue(sqlParm.getValue().toString());            		
                	sqlParmType.setNillValue(false);
            	}
            	
            	//Up the chain
            	parmList.add(sqlParmType);
            }
            // Later checks overwrite earlier ones: the type starts as Named, becomes Attribute or
            // Function by class, and a QualifiedResource of subsystem type ends as SubSystem. For
            // example, a ServiceResource that is also a subsystem QualifiedResource is sent as
            // "SubSystem".
            if (resource != null) {
                resType.setType("Named");     
                if (resource instanceof AttributeResource)
                    resType.setType("Attribute");  
                if (resource instanceof ServiceResource)
                    resType.setType("Function");  
                if (resource instanceof QualifiedResource && ((QualifiedResource) resource).getType() == QualifiedResource.SUBSYSTEM_RESOURCE)
                    resType.setType("SubSystem");
                resType.setRealm(resource.getRealm());
                resType.setName(resource.getName());    
                // The token, the user's marshallable form, the resource and the data-access info
                // are all attached to the request in this block.
                remoteRequest.setAuthorizeToken(authorizeToken);
                remoteRequest.setUser(user.toMarshallableObject());                
                remoteRequest.setRemoteResource(resType);
                remoteRequest.setRemoteDataAccessInfo(remoteDAOType);
            }

            // The operation name is set on the request element together with the typed request it
            // wraps.
            RequestType requestType = new ObjectFactory().createRequestType();
            requestType.setGetRemoteObjectRequest(remoteRequest);
            requestType.setType("getRemoteObject");
            body.setRequest(requestType);
            serviceRequest.setBody(body);
        } catch (JAXBException e) {
            // The stack trace goes to standard error before the checked JAXB error is turned into
            // the module's FxException.
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        } 
     
        // process the request  and get the security responce object
        SecurityService serviceResponse = transportAdapter.process(serviceRequest);
        
        //Now wrap it up and go home
        BaseServiceResponse resp = new BaseServiceResponse("getRemoteObject", serviceResponse);
        // The reply from process is wrapped as it is; no status or content in it is examined here.
        return resp;
    }
    
    //Create a private method to set credentials on the message credential.
    private void setCredential(Header header, String userRealm, String userID,  
            SessionPrincipal session, ResourceRealm resRealm) throws FxException {
        try {
            // Builds one credential from the user's realm and identity, each tagged with dtype
            // "string", and appends it to the header's credential list. A second call on the same
            // header would add a second credential.
            HeaderType.CredentialType cred = new ObjectFactory().createHeaderTypeCredentialType();
            UserType credUser = new ObjectFactory().createUserType();
            UserRealmType userRealmType = new ObjectFactory().createUserRealmType();
            userRealmType.setDtype("string");
            userRealmType.setValue(userRealm);
            UserIdentityType userIDType = new ObjectFactory().createUserIdentityType();
            userIDType.setDtype("string");
            userIDType.setValue(userID);
        
            credUser.setUserRealm(userRealmType);
            credUser.setUserIdentity(userIDType);
            // The session element is added only when a session principal exists, and only its name
            // is sent.
            if (session != null) {
                SessionType sessionType = new ObjectFactory().createSessionType();
                sessionType.setDtype("string");
                sessionType.setValue(session.getName());             
                credUser.setSession(sessionType);
            }
            // The resource realm is handled the same way: it is sent by name only when present.
            if (resRealm != null) {
                ResourceRealmType resRealmType = new ObjectFactory().createResourceRealmType();
                resRealmType.setDtype("string");
                resRealmType.setValue(resRealm.getName());
                credUser.setResourceRealm(resRealmType);
            }
            cred.setUser(credUser);
            // The credential is added to the list the header returns rather than set, so it lands
            // in the header's own credential list.
            header.getCredential().add(cred);      
        }catch (JAXBException e) {
            e.printStackTrace();
            throw new FxException("E-GL0015", e.getLocalizedMessage());
        }
    }
}
