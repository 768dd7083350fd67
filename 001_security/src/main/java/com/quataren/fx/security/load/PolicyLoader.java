/*
 * Rebuilds the security policy tables from an XML definition file inside one JDBC transaction. The
 * constructor reads the loader and system configuration, opens a connection with auto-commit off
 * and prepares a JAXB unmarshaller. load() stops if the XML_FILE_SYNC_PROCESS row is present, or,
 * unless Force.Load is set, if USER_ONLINE_UPDATES rows of type NEW or REF exist. It then
 * snapshots the existing users, empties the policy tables and inserts, in this order, resource
 * types, master resources with their subsystem chains, login groups and users, roles, access rules
 * and ACIs. It commits at the end, or rolls back on an FxException. The shared scratchPad map
 * carries ids from earlier inserts to later ones, so the steps depend on this sequence.
 */
package com.quataren.fx.security.load;

import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.audit.AuditHelper;
import com.quataren.fx.security.audit.SecurityAdminOperation;
import com.quataren.fx.security.configuration.Configuration;
import com.quataren.fx.security.configuration.LoaderConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.CryptUsingPBE;
import com.quataren.fx.security.crypto.ICrypt;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.db.DBTable;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.marshal.initial.POLICYINFO;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType.RuleParmValueType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.ActionType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType.LoginPolicyType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCESType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCESType.MasterResourceType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCETYPESType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCETYPESType.ResourceTypeType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMROLESType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMROLESType.RoleType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRULESType;
import com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRULESType.AccessRuleType;
import com.quataren.fx.security.marshal.initial.ParameterType;
import com.quataren.fx.security.marshal.initial.UserKeyType;
import com.quataren.fx.security.marshal.initial.UserType;
import com.quataren.fx.security.util.FxException;
import com.quataren.fx.security.util.FxGlobal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance holds one admin connection and the maps filled while loading; main() creates an
 * instance and calls load() once. scratchPad keeps two kinds of Long entries. Name keys such as
 * "rty_key.<type>", "acn_key.<action>", "ur_key.<realm>", "usr_key.<user>.<realm>",
 * "role_key.<role>" and "res_key.<realm>.<canonical name>" map a name to its inserted id, so a
 * repeated name reuses the row. Plain keys such as "lpg_id", "rar_id" and "sub_id" hold the last
 * id of that kind. insertLoginPolicy and insertSubSystem read these plain keys as their implicit
 * parent.
 */
public class PolicyLoader{
	/**
	 * Created from a JAXBContext over the generated marshal.initial package; loadPolicyJAXB uses
	 * it to turn the admin data file into a POLICYINFO tree.
	 */
	private Unmarshaller ju=null;
	private Marshaller jm=null;
	/**
	 * Path of the XML admin data file, read from Policy.Admin.Data and checked for existence in
	 * the constructor.
	 */
	private String xmlDefFile=null;
		
	/**
	 * The single connection that the queries, deletes and inserts in this class run on.
	 * getConnection turns auto-commit off, so the deletes in initializePolicy and the later
	 * inserts stay uncommitted until load() commits. A rollback before that point discards them.
	 * Lookups through execSQL see rows inserted earlier in the run because they share this
	 * connection.
	 */
	private Connection adminDBConn=null;

	//The scratchPad keeps track of the inserted ids by key. Used for quick
	//access to sequences being used for children reference keys
	private HashMap scratchPad=new HashMap();
	
	private String dbDriverName = null; 
	private String adminURL = null;
	private String adminUser = null;
	private String adminPassword = null;
	/**
	 * Schema used for the JDBC metadata lookups behind execSQL and dataExists; the insert and
	 * delete statements name their tables without a schema.
	 */
	private String policySchema = null;	
	/**
	 * When true, the admin DB password and the server admin password from the loader file are
	 * decrypted with CryptUsingPBE, keyed by encryptionKeyFile, just before use.
	 */
	private boolean configEncryptedPassword = false;
	private String encryptionKeyFile = null;	
	/**
	 * Read from the system configuration, not the loader file. When true, insertUser instantiates
	 * the ICrypt class named by cryptRoutine and stores encrypted user passwords with
	 * FxGlobal.ENCRYPTED; otherwise passwords are stored as given with FxGlobal.NOT_ENCRYPTED.
	 */
	private boolean encryptionSupport = false;
	private String cryptRoutine = null;
	/**
	 * Password given to users whose XML entry has none and who were not in the pre-load snapshot.
	 * The constructor falls back to the literal CHANGE_ME when the loader file has no
	 * Default.User.Password.
	 */
	private String defaultUserPassword = null;

	/**
	 * Name given to the subsystem row created when a canonical resource name has a single token,
	 * so the resource still has a sec_sub_system row to point at.
	 */
	private static String DUMMY_SUB_SYSTEM="DUMMY";

	/**
	 * Prefix for error messages raised when a scratchPad or database lookup finds nothing for a
	 * key named in the definition file.
	 */
	private static final String KEY_NOT_FOUND = "Check Definition File. Key not found. ";
	/**
	 * scratchPad key under which insertLanguage records the language code 1 that it inserts.
	 */
	private static final String LANGUAGE_CODE_ENGLISH_LANG = "english";
	/**
	 * Language code written into the locale value rows: role names and the rule, login policy and
	 * parameter descriptions. It stays 1 unless LANGUAGE_CODE_REF already has a row with
	 * is_default = 1; in that case that row's code is used.
	 */
	private long langCode=1;
	
	/**
	 * Cache of DBTable metadata keyed by the upper-cased "SCHEMA.TABLE" string, so repeated
	 * execSQL lookups against one table read JDBC metadata once per loader instance.
	 */
	private HashMap dbTableRefHashMap=new HashMap();
	private static Log logger = LogFactory.getLog(PolicyLoader.class);
	
	//Updates Server Cache Start Section
	private boolean refreshCache=false;
	
	/**
	 * Credentials for the optional security server refresh. The session ID is "loader" followed by
	 * the current time in milliseconds, giving a new ID per loader instance.
	 */
	private String serverAdminUserRealm=null;
	private String serverAdminUserID=null;
	private String serverAdminSessionID=null;
	private String serverAdminPassword=null;
	//Updates Server Cache End Section

	private HashMap dbUserHashMap=new HashMap();
	/**
	 * Set from the Force.Load system property (true or yes, in any case). It lets load() continue,
	 * after writing an audit record, while USER_ONLINE_UPDATES rows are pending.
	 */
	private boolean forceLoad=false;
	

	/**
	 * Reads PolicyLoader.Configuration.File from the system configuration and loads the loader
	 * settings from that file. Optional keys are read in try blocks where a
	 * MissingResourceException selects a default, so an absent key changes behaviour instead of
	 * failing. The admin data file must exist before a connection is attempted: a missing file
	 * throws RuntimeException here. Connection errors are rethrown as FxException E-GL1000
	 * carrying the underlying message.
	 */
	public PolicyLoader() throws FxException{			
		// The named loader properties hold the DB driver, URL, user, password and schema, the
		// password options and the admin data file path.
		Configuration systemConfig = SystemConfig.getConfiguration();
		String loaderConfigFile = systemConfig.getAsString("PolicyLoader.Configuration.File");	
				
		logger.info("\n<<< ************************************* >>>");
		logger.info("<<< PolicyLoader : Loader Config File="+loaderConfigFile);
		logger.info("<<< ************************************* >>>\n");				

		LoaderConfiguration config= new LoaderConfiguration(loaderConfigFile);

		dbDriverName = config.getDriverName();
		adminURL = config.getDBURL();
		adminUser = config.getDBUser();
		adminPassword = config.getDBPassword();
		policySchema =  config.getSchema();
		
		// A loader file without Password.Encrypted is treated as holding plain passwords.
		try {
			configEncryptedPassword = config.getAsBoolean("Password.Encrypted");
		} catch (MissingResourceException e) {
			configEncryptedPassword = false;
		}
		
		logger.info("<<< Encrypted Config file:"+configEncryptedPassword);

		// Used only when passwords are encrypted; otherwise it stays null and is not passed to
		// CryptUsingPBE.
		try{
			encryptionKeyFile = config.getAsString("Password.Encryption.KeyFile");
		}catch(MissingResourceException e){
			encryptionKeyFile = null;	
		}
		
		logger.info("<<< Encryption Key File:"+encryptionKeyFile);

		// Both keys share one try block. If either is missing, encryptionSupport ends up false,
		// even when the support flag itself was read as true.
		try{
			encryptionSupport = systemConfig.getAsBoolean("Password.Encryption.Support");
			cryptRoutine = systemConfig.getAsString("Password.Encryption.Routine");
		}catch(MissingResourceException e){
			encryptionSupport = false;	
		}

		logger.info("<<< Encryption Support:"+encryptionSupport);

		try{
			defaultUserPassword = config.getAsString("Default.User.Password");
		}catch(MissingResourceException e){
			defaultUserPassword = "CHANGE_ME";	
		}

		logger.info(" ADMIN  CONNECTION : "+adminURL+" "+adminUser);	
		xmlDefFile=config.getAsString("Policy.Admin.Data");		
		logger.info(" ADmin File : "+xmlDefFile);		

		// Checked before connecting, so a wrong path fails before the database is touched.
		File policyFile=new File(xmlDefFile);
		if (!policyFile.exists()){
			throw new RuntimeException("<<< Initial Loader file does not exist: File:"+xmlDefFile);
		} 

		//Determine if server needs to be refreshed
		try{
			// The four refresh keys are read together. One missing key turns refreshCache off
			// instead of failing, so a partly configured refresh is skipped without an error.
			refreshCache = config.getAsBoolean("PolicyLoader.Refresh.Server.Cache");
			
			serverAdminUserRealm=config.getAsString("Security.Server.Admin.User.Realm");
			serverAdminUserID=config.getAsString("Security.Server.Admin.User.ID");
			serverAdminSessionID="loader"+Long.toString(System.currentTimeMillis());
			serverAdminPassword=config.getAsString("Security.Server.Admin.User.Password");
		}catch(MissingResourceException e){
			refreshCache=false;
		}

		// Any exception from connecting, including the FxException thrown by getConnection, is
		// printed and rewrapped as E-GL1000 with its localized message.
		try{
			adminDBConn=getConnection(adminURL,adminUser,adminPassword);			
			if (adminDBConn==null){	
				System.out.println("Can not connect to " + adminURL);									
			}						
			File file=new File(xmlDefFile);
			if (!file.exists())	{
				throw new FxException("E-LD0001","LoaderFile:"+xmlDefFile);
			}
		}catch(Exception e){
			e.printStackTrace();
		  	throw new FxException("E-GL1000",e.getLocalizedMessage());
		}
		try{
			// The context path is the package of the generated POLICYINFO classes, loaded through
			// this class's class loader. A JAXBException is printed and construction continues.
			JAXBContext jc=JAXBContext.newInstance("com.quataren.fx.security.marshal.initial",this.getClass().getClassLoader());
			ju=jc.createUnmarshaller();
			jm=jc.createMarshaller();
		}catch (JAXBException je){
			je.printStackTrace();
		}

		// Read from JVM system properties, e.g. -DForce.Load=yes. Any value other than true or
		// yes, compared ignoring case, leaves forceLoad false.
		String forceLoadOpt=System.getProperty("Force.Load","false");
		
		if ( forceLoadOpt.equalsIgnoreCase("true") || forceLoadOpt.equalsIgnoreCase("yes") ){
			forceLoad=true;
		} 
	}

	//MAIN calling method
	public void load() throws FxException{
		// Runs before any data is touched. When the XML_FILE_SYNC_PROCESS/LOC row is returned, the
		// load stops with E-EX1005. If another session holds that row locked, NOWAIT makes the
		// query fail, and the error surfaces as E-GL1002 instead.
		if (isExtractRunning()){
			//Throw an error here
			throw new FxException("E-EX1005");
		}

		
		// False means at least one USER_ONLINE_UPDATES row of type NEW or REF is still recorded.
		// Without forceLoad this aborts with E-EX1004. With forceLoad, the load proceeds after an
		// audit entry naming the OS user and the time.
		boolean allDBHasBeenLoaded=wereAllDBChangedPullDown();
		 
		if (!allDBHasBeenLoaded){
			if (!forceLoad){
				//Throw an error
				throw new FxException("E-EX1004");
			}else{
				// The pattern yyyy.MM.dd.hh.mm.ss.zzz uses a 12-hour hour field and a time-zone
				// abbreviation. The string is used only in the audit message and the log line.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd.hh.mm.ss.zzz");
				Date currentTime = new Date();
				String dateString = formatter.format(currentTime);
		
				// The audit user is the JVM's user.name, or SecurityAdminUser when that property
				// is absent, placed in realm Admin.
				String userID=System.getProperty("user.name", "SecurityAdminUser");
				
				// The audit entry records that the pending-update guard was overridden, with the
				// timestamp in its message.
				SecurityAdminOperation oper = new SecurityAdminOperation(10, new User(new UserRealm("Admin"), new UserIdentity(userID)), null, "Policy File Force Loaded -" + dateString);
				AuditHelper.getInstance().audit(oper);
				logger.info("<<< Database force loaded using force load option."+dateString);
			}
		}
	
		

		// The order is fixed. The user snapshot must be taken before initializePolicy deletes
		// sec_fx_user, and the tables must be empty before loadPolicyJAXB inserts rows with fresh
		// sequence ids.
		try{			
			storeUserData();
			initializePolicy();
			logger.info("STARTING LOAD ADMIN DATA FILE");
			loadPolicyJAXB(xmlDefFile);	
		}catch (FxException e){
			// An FxException from any step rolls back the uncommitted deletes and inserts and is
			// rethrown unchanged. If the rollback itself fails, a new E-GL1002 carrying the
			// original message is thrown instead.
			try{
				adminDBConn.rollback();
				throw e;
			}catch(SQLException ex){
				ex.printStackTrace();
				String msgtext = e.getLocalizedMessage();
				throw new FxException("E-GL1002", msgtext);
			}
		}
		// Reached when all three steps finished without an FxException; the commit publishes the
		// deletes and inserts together.
		try{
			adminDBConn.commit();
		}catch(SQLException e){
			e.printStackTrace();
			String msgtext = e.getLocalizedMessage();
			throw new FxException("E-GL1002", msgtext);
		}
		logger.info (" FINISHED LOADING ADMIN DATABASE ");
	}

	/**
	 * Returns true when SEC_DATA_RESTRICTION has no NEW or REF row for USER_ONLINE_UPDATES, and
	 * false as soon as one row is found. Every SQL error, from prepare, execute, read or close,
	 * becomes E-GL1002 carrying the statement text.
	 */
	private boolean wereAllDBChangedPullDown() throws FxException{
		boolean wereAllDBChangedPullDown=true;
		
		PreparedStatement psStatement=null;
		ResultSet rs=null;

		String sqlStatement=""+
				"SELECT                 "+
			    "KEY_VALUE             ,"+
			    "KEY_TYPE              ,"+
			    "ACCESS_LEVEL          "+
			    "FROM SEC_DATA_RESTRICTION  "+
			    "WHERE KEY_TYPE in (?, ?)       "+
			    "AND KEY_NAME = ?    "
			    ;

		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
			
			// Placeholders in order: the two KEY_TYPE values for the IN list, then KEY_NAME.
			psStatement.setString(1,"NEW");
			psStatement.setString(2,"REF");
			psStatement.setString(3,"USER_ONLINE_UPDATES");
		}catch(SQLException e){
			e.printStackTrace();
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}

		try{
			// If execution fails, the statement is closed before the error is rethrown; no result
			// set exists yet at that point.
			rs=psStatement.executeQuery();
		}catch(SQLException e){
			e.printStackTrace();
			try{
				psStatement.close();
			}catch(SQLException ex){
				//NOOP
			}
			
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);			
		}
		
		try{
			// One row is enough to report pending changes; the selected columns are not read.
			if(rs.next()){
				wereAllDBChangedPullDown=false;
			}
		}catch(SQLException e){
			e.printStackTrace();
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);						
		}
				
		try{
			rs.close();
			psStatement.close();						
		}catch(SQLException e){
		 e.printStackTrace();
		 String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
		 throw new FxException("E-GL1002", msgText);
		}				
		
		return wereAllDBChangedPullDown;
		
	}

	
	/**
	 * Reports whether the XML_FILE_SYNC_PROCESS row with KEY_TYPE LOC exists. SELECT ... FOR
	 * UPDATE NOWAIT locks that row for the rest of this transaction. It fails at once with an
	 * SQLException when another session already holds the row; that failure is reported as
	 * E-GL1002, not as a running extract.
	 */
	private boolean isExtractRunning() throws FxException{
		boolean isExtractRunning=false;

		PreparedStatement psStatement=null;
		ResultSet rs=null;

		String sqlStatement=""+
			"SELECT                 "+
		    "KEY_TYPE              "+
		    "FROM SEC_DATA_RESTRICTION  "+
		    "WHERE KEY_NAME = ?       "+
		    "AND KEY_TYPE = ?     "+
		    "FOR UPDATE NOWAIT     "		    
		    ;

		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
			
			psStatement.setString(1,"XML_FILE_SYNC_PROCESS");
			psStatement.setString(2,"LOC");
		}catch(SQLException e){
			e.printStackTrace();
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}

		try{
			rs=psStatement.executeQuery();
		}catch(SQLException e){
			e.printStackTrace();
			try{
				psStatement.close();
			}catch(SQLException ex){
				//NOOP
			}
			
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);			
		}
		
		try{
			// Any returned row counts as a running extract.
			if(rs.next()){
				isExtractRunning=true;
			}
		}catch(SQLException e){
			e.printStackTrace();
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);						
		}
				
		try{
			rs.close();
			psStatement.close();						
		}catch(SQLException e){
		 e.printStackTrace();
	         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
	    }				
		
		return isExtractRunning;
	}	


	/**
	 * Copies sec_fx_user into dbUserHashMap before initializePolicy empties the table. insertUser
	 * can then carry over passwords, login and audit dates and update counts for users that
	 * reappear in the XML. The map key is USR_USER_ID alone, so two rows with the same user id in
	 * different realms leave only the one read later in the map.
	 */
	private void storeUserData() throws FxException{
		PreparedStatement psStatement=null;
		ResultSet rs=null;
		
		String sqlStatement=""+
					"select "+
					"  USR_USER_ID        ,"+
					"USR_LAST_LOGIN     ,"+
					"USR_ENCRYPTED      ,"+
					"USR_PASSWORD       ,"+
					"USR_UPDATE_COUNT   ,"+
					"USR_CREATE_DATE    ,"+
					"USR_MODIFY_DATE    ,"+
					"USR_MODIFY_USER    "+
					"from sec_fx_user "
					;		

		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);									
		}catch(SQLException e){
		 e.printStackTrace();
	         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
		}	

		try{
			rs=psStatement.executeQuery();			
		}catch(SQLException e){
		 e.printStackTrace();
		 try{
			psStatement.close();
		 }catch(SQLException ex){
		 	//NO OP
		 }
	         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
		}		
		
			String tempUserId=null;
			Timestamp tempLastLogin=null;
			int tempEncrypted=0;
			String tempPassword=null;
			long tempUpdateCount=0L;
			Timestamp tempCreateDate=null;
			Timestamp tempModifyDate=null;
			String tempModifyUser=null;

		try{
			DBUserCache dbUserCache=null;					
			while(rs.next()){
				// Indexes follow the select list, from 1 (user id) to 8 (modify user). getInt and
				// getLong return 0 for SQL NULL, so a null USR_ENCRYPTED or USR_UPDATE_COUNT is
				// kept as 0.
				tempUserId=rs.getString(1);
				tempLastLogin=rs.getTimestamp(2);
				tempEncrypted=rs.getInt(3);
				tempPassword=rs.getString(4);
				tempUpdateCount=rs.getLong(5);
				tempCreateDate=rs.getTimestamp(6);
				tempModifyDate=rs.getTimestamp(7);
				tempModifyUser=rs.getString(8);				
								
				// One DBUserCache per row holds the values that insertUser may copy back into the
				// new row.
				dbUserCache=new DBUserCache(tempUserId, 
							tempLastLogin, 
							tempEncrypted, 
							tempPassword, 
							tempUpdateCount, 
							tempCreateDate, 
							tempModifyDate, 
							tempModifyUser);
				dbUserHashMap.put(tempUserId, dbUserCache);									
			}
		}catch(SQLException e){
			 e.printStackTrace();
		         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
		         throw new FxException("E-GL1002", msgText);								
		} 				

		try{
			rs.close();
			psStatement.close();						
		}catch(SQLException e){
		 e.printStackTrace();
	         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
	    }	 		
	}


	/**
	 * Empties the policy tables inside the open transaction; nothing is committed here. Rows that
	 * carry another table's id are deleted before that table. For example, sec_user_role and
	 * sec_fx_user go before sec_user_realm, sec_access_rule_parameter before sec_parameter, and
	 * sec_fx_resource before sec_resource_type and sec_master_resource. LANGUAGE_CODE_REF is not
	 * cleared, so its language row survives between runs.
	 */
	private void initializePolicy() throws FxException{
		logger.info("Initializing Policy");
		// Starts with the innermost value and link tables of the login policy chain.
		deletePolicyData("sec_login_policy_parm_value");
		logger.info(" Deleted table sec_login_policy_parm_value");
		deletePolicyData("sec_login_policy_parameter");
		logger.info(" Deleted table sec_login_policy_parameter");
		deletePolicyData("SEC_LOGIN_POLICY_VALUES");
		logger.info(" Deleted table SEC_LOGIN_POLICY_VALUES");
		deletePolicyData("sec_login_policy");
		logger.info(" Deleted table sec_login_policy");
		deletePolicyData("sec_user_role");	
		logger.info(" Deleted table sec_user_role");
		deletePolicyData("sec_fx_user");
		logger.info(" Deleted table sec_fx_user");
		deletePolicyData("sec_user_realm");
		logger.info(" Deleted table sec_user_realm");
		deletePolicyData("sec_login_policy_group");
		logger.info(" Deleted table sec_login_policy_group");
		deletePolicyData("sec_access_rule_parm_value");
		logger.info(" Deleted table sec_access_parm_value");
		deletePolicyData("sec_access_rule_parameter");
		logger.info(" Deleted table sec_access_rule_parameter");
		deletePolicyData("sec_parameter_values");
		logger.info(" Deleted table sec_parameter_values");
		deletePolicyData("sec_parameter");
		logger.info(" Deleted table sec_parameter");
		deletePolicyData("sec_aci_condition");
		logger.info(" Deleted table sec_aci_condition");
		deletePolicyData("SEC_ACCESS_RULE_VALUES");
		logger.info(" Deleted table SEC_ACCESS_RULE_VALUES");
		deletePolicyData("sec_access_rule");
		logger.info(" Deleted table sec_access_rule");
		deletePolicyData("sec_resource_action");
		logger.info(" Deleted table sec_resource_action");
		deletePolicyData("sec_aci");	
		logger.info(" Deleted table sec_aci");
		deletePolicyData("sec_fx_role_values");
		logger.info(" Deleted table sec_fx_role_values");		
		deletePolicyData("sec_fx_role");
		logger.info(" Deleted table sec_fx_role");
		deletePolicyData("sec_resource_type_action");	
		logger.info(" Deleted table sec_resource_type_action");
		deletePolicyData("sec_action");
		logger.info(" Deleted table sec_action");
		deletePolicyData("sec_fx_resource");
		logger.info(" Deleted table sec_fx_resource");
		deletePolicyData("sec_resource_type");	
		logger.info(" Deleted table sec_resource_type");
		deletePolicyData("sec_sub_system");
		logger.info(" Deleted table sec_sub_system");
		deletePolicyData("sec_resource_realm");
		logger.info(" Deleted table sec_resource_action");
		deletePolicyData("sec_master_resource");	
		logger.info(" Deleted table sec_master_resource");
	}
	/**
	 * Deletes every row of the named table with an unconditional DELETE. The name is concatenated
	 * into the SQL text, so it must be a plain table name; the callers here pass literals. A
	 * failure closes the statement and becomes E-GL1002 with the SQL text.
	 */
	private void deletePolicyData(String tableName) throws FxException{
		PreparedStatement psStatement=null;
		String sqlStatement="";
		sqlStatement=" delete from "+tableName;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);									
		}catch(SQLException e){
			e.printStackTrace();
			String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
			throw new FxException("E-GL1002", msgText);			
		}	
		try{
			psStatement.executeUpdate();
		}catch(SQLException e){
		 e.printStackTrace();
		 try{
		 	psStatement.close();
		 }catch(SQLException ex){
		 	//NO OP
		 }
	         String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
		}
		try{
			psStatement.close();
		}catch(SQLException e){
		 String msgText="SQL: "+sqlStatement+" Error:"+e.getMessage();
		 throw new FxException("E-GL1002", msgText);
		}
	}
	/**
	 * Unmarshals the admin data file, settles the language code, then inserts the policy sections
	 * in dependency order before the optional server refresh. Resource types come first because
	 * insertResource reads rty_key ids. Master resources come before ACIs, which need res_key ids.
	 * Login groups create the users that roles link through usr_key. Rules are inserted before
	 * ACIs look rule ids up by name in sec_access_rule.
	 */
	private void loadPolicyJAXB(String xmlDefFile) throws FxException{
		logger.debug("loadPolicyJAXB");
		POLICYINFO polInfo=null;
		FileInputStream fis=null;
		try{
			// A missing file becomes E-LD0001 with the file system message.
			fis=new FileInputStream(xmlDefFile);
		}catch(FileNotFoundException e){			
		  throw new FxException("E-LD0001",e.getLocalizedMessage());
		}		
		try{
			// The root element must unmarshal to POLICYINFO; a JAXBException becomes E-GL1000.
			polInfo=(POLICYINFO)ju.unmarshal(fis);
		}catch(JAXBException je){
			je.printStackTrace();
			throw new FxException("E-GL1000",je.getLocalizedMessage());
		}
		//Populate Language Code
		DBTable resTable=null;
		
		resTable=getPolicyTableDef("LANGUAGE_CODE_REF");
		
		// is_default is bound as the string "1" through setObject, which leaves the conversion to
		// the driver.
		HashMap parms=new HashMap();
		parms.put("is_default","1");
		Vector selectCols=new Vector();
		selectCols.add("LANGUAGE_CODE");						
		// dataExists and execSQL run the same lookup twice. The first call decides whether a
		// default language row exists; the second fetches its LANGUAGE_CODE.
		boolean langCodeExists=dataExists(resTable,selectCols, parms);
		if (langCodeExists){
			Object o1 = execSQL(resTable, selectCols, parms).get(0);						
			// Numeric columns come back as BigDecimal or Integer depending on the driver, and both
			// are reduced to a long. The same conversion block appears wherever this class reads
			// an id through execSQL.
			if (o1 instanceof BigDecimal) langCode = ((BigDecimal)o1).longValue();
			else if (o1 instanceof Integer) langCode = ((Integer)o1).longValue();
			else langCode = ((BigDecimal)o1).longValue();
		}else{
			// With no default row, code 1 is inserted, and langCode keeps its initial value 1,
			// matching that row.
			insertLanguage();
		}
		loadResourceTypes(polInfo); 
	    loadMasterResources(polInfo);
		loadLoginGroups(polInfo);					
		loadRoles(polInfo);				
		loadRules(polInfo);               	                  	                  	
		loadACI(polInfo);              	                  	               	               	

	     try{
		 fis.close();
	    }catch(IOException e){		  
		  throw new FxException("E-LD0001",e.getLocalizedMessage());
	    }	
		System.out.println("**************************************************");
		System.out.println("******  Policy Database Loaded Successfully ******");
		System.out.println("**************************************************");

		
		// The work so far is committed before the server is asked to refresh, so the server can
		// read the new policy. A refresh failure is printed and rethrown. load() then attempts a
		// rollback, but the loaded data was already committed and stays in place.
		if (refreshCache){
			//Refresh the security server cache
			try{
				adminDBConn.commit();
			}catch(SQLException e){
				throw new FxException("E-GL1002", e.getLocalizedMessage());
			}
			try{
				com.quataren.fx.security.SecurityManager sm=null;
				// The server admin password follows the same encryption flag as the DB password;
				// the key file is set on CryptUsingPBE before decrypting.
				if (configEncryptedPassword){
					CryptUsingPBE.setKeyFile(encryptionKeyFile);
					sm=SecurityManagerFactory.createSecurityManager(serverAdminUserRealm, serverAdminUserID, serverAdminSessionID,CryptUsingPBE.decrypt(serverAdminPassword));
				}else{
					sm=SecurityManagerFactory.createSecurityManager(serverAdminUserRealm, serverAdminUserID, serverAdminSessionID,serverAdminPassword);
				}
					sm.refreshServerPolicy();				
			}catch(FxException e){
				System.out.println("******** ERROR REFRESHING SECURITY SERVER ********");
				System.out.println("ERROR:" + e.getDetailedMessage());
				System.out.println("**************************************************");
				throw e;
			}
			
		}
			
	}
	/**
	 * For every master resource: one sec_master_resource row, then its resource realm, then its
	 * canonical name split on dots. The realm is reused by name and recorded as rar_id for the
	 * subsystem inserts. Leading tokens become a chain of subsystems, each a child of the one
	 * before, and the last token becomes the sec_fx_resource row under the deepest subsystem.
	 * Example: "app.billing.invoice" inserts subsystem app with no parent and billing with parent
	 * app, then resource invoice with billing's id. An empty canonical name yields no tokens and
	 * no resource row.
	 */
	private void loadMasterResources(POLICYINFO polInfo) throws FxException{
		logger.debug("loadMasterResources");
		SYSTEMRESOURCESType sysResources;
		String resourceName=null;
		String subSysName=null;
		String parentSubSysName=null;			
		
		sysResources=polInfo.getSYSTEMRESOURCES();
		List mrList=sysResources.getMasterResource();
		Iterator mrIter=mrList.iterator();
		while (mrIter.hasNext()){
			// insertMasterResource runs first, so mrID is known for the resource row inserted at
			// the end of the token loop.
			MasterResourceType masterRes=(MasterResourceType)mrIter.next();
			
			//Insert into sec_master_resource					
			long mrID=insertMasterResource(masterRes);				
			

			long subID=0;
			// Must come before the subsystem inserts, which read rar_id from scratchPad for
			// SUB_RAR_ID.
			insertResourceRealm(masterRes.getResourceRealm());
			
			String resCanonicalName=masterRes.getCanonicalName();
			// StringTokenizer skips empty tokens between consecutive dots, so "app..invoice" reads
			// as app then invoice, with a count of 2.
			StringTokenizer st=new StringTokenizer(resCanonicalName, ".");			
			int tokensCount=st.countTokens();			
			int index=0;
			while (st.hasMoreTokens()){	
					  index++;
					  // The last token is the resource. When it is also the first, the name has no
					  // subsystem, so the DUMMY subsystem supplies subID.
					  if (index == tokensCount){
					  	  //This is the resource. We know this on the basis that it is the last token
					  			if (index == 1){					  				
					  				// DUMMY is inserted the first time it is needed and reused by
					  				// name afterwards.
					  				subID=insertSubSystem(null,null);					  				
					  				logger.debug("<<< EMPTY SubID:"+subID);
					  			}
						  // The resource row takes the subID of the last subsystem seen, the full
						  // canonical name for its res_key entry and the type name for its rty_key
						  // lookup.
						  resourceName=st.nextToken();
						  //Resource is of the format ril.sub1.sub2.res
						  // insert into sec_fx_resource
						  insertResource(masterRes.getResourceRealm(), resCanonicalName, resourceName, mrID, subID, masterRes.getResourceTypeKey());					   	  					  	
					  }else{
					  	  //Start the subsystem insertion process.
					  	  // rilTest.funcTest1					  	  
					  	  if (index == 1){
					  	  	// Index 1 starts a new chain with no parent and replaces the subsystem
					  	  	// name left over from the previous master resource.
					  	  	subSysName=st.nextToken();
					  	  	subID=insertSubSystem(subSysName,null);
						  }else{						  	
						  	// rilTest.myCompany.funcTest1
						  	parentSubSysName=subSysName;
						  	// Subsystems are reused by name alone. "a.shared.x" and "b.shared.y"
						  	// therefore share the first shared row, which keeps parent a and the
						  	// realm it was inserted with.
						  	subSysName=st.nextToken();
						  	subID=insertSubSystem(subSysName, parentSubSysName);						  	
						  }
					  }
			}		
		}
	}
	/**
	 * Inserts login policy groups with their users, login policies and policy parameters. Within a
	 * group the order matters. insertLoginPolicyGroup records lpg_id. insertUserRealm must run
	 * before insertUser, which looks up the realm id. insertLoginPolicy reads lpg_id as its parent
	 * group. Parameters go through insertParameter with no reuse check, so a name repeated across
	 * policies adds another sec_parameter row and moves parm_key to the newest id.
	 */
	private void loadLoginGroups(POLICYINFO polInfo) throws FxException{
		logger.debug("loadLoginGroups");
		SYSTEMLOGINGROUPSType loginGroupsType;
		loginGroupsType=polInfo.getSYSTEMLOGINGROUPS();
		List groupList=loginGroupsType.getLoginGroup();
		Iterator groupsIter=groupList.iterator();		
		while(groupsIter.hasNext()){
			LoginGroupType group=(LoginGroupType)groupsIter.next(); 			
			//Insert into sec_login_policy_group				
			insertLoginPolicyGroup(group);
						
			//Insert Users
			List userList=group.getUser();
			Iterator usersIter=userList.iterator();
			while (usersIter.hasNext()){
				// The realm is inserted or reused first, and insertUser then resolves both the
				// realm and this group by name, so a user can only be placed in a realm and group
				// already seen.
				UserType user=(UserType)usersIter.next();					
				// Insert User Realm into sec_user_realm
				insertUserRealm(user);				
					
				//Insert the User	
				insertUser(user, group.getName());					
			}
			//Insert Login Policies					
			List policyList=group.getLoginPolicy();
			Iterator policyIter=policyList.iterator();
			while (policyIter.hasNext()){
				LoginPolicyType loginPolicyType=(LoginPolicyType)policyIter.next();
				// insert into sec_login_policy					
				insertLoginPolicy(loginPolicyType);
				
				//Insert Login Policy Parameters
				List loginParmList=loginPolicyType.getLoginPolicyParameter();
				Iterator loginParmIter=loginParmList.iterator();
				while(loginParmIter.hasNext()){				  	
				  //Insert into sec_parameter
				  ParameterType parm=(ParameterType)loginParmIter.next();
				  // Login parameters carry no link to the policy row. They become plain
				  // sec_parameter rows that insertRuleParameter can later reuse by name.
				  insertParameter(parm);					
				}					
			}
		}
	}
	/**
	 * Inserts roles, reusing ids for repeated names, then links users to them in sec_user_role.
	 * The users named in UserKey elements must already exist from loadLoginGroups; a missing one
	 * stops the load with E-FX0001.
	 */
	private void loadRoles(POLICYINFO polInfo) throws FxException{
		logger.debug("loadRoles");
		//Insert the roles
		SYSTEMROLESType systemRoles=polInfo.getSYSTEMROLES();				
		List rolesList=systemRoles.getRole();
		Iterator rolesIter=rolesList.iterator();
		while (rolesIter.hasNext()){
			RoleType role=(RoleType)rolesIter.next();					
			String roleName=role.getName();
			//Insert into sec_fx_role					
			insertRole(roleName);
			
			//Insert into sec_user_role					
			List usersList=role.getUserKey();
			Iterator usersIter=usersList.iterator();
			while (usersIter.hasNext()){						  	
				UserKeyType userKeyRef=(UserKeyType)usersIter.next();
				// The UserKey element repeats the user id and realm, so insertUserRole can find
				// usr_key.<id>.<realm>.
				insertUserRole(roleName, userKeyRef);
			}
		}
	}
	/**
	 * Inserts resource types and the actions they allow. Action names are shared across types. The
	 * first type naming an action inserts it into sec_action, later types reuse its acn_key id,
	 * and every pairing gets its own sec_resource_type_action row.
	 */
	private void loadResourceTypes(POLICYINFO polInfo) throws FxException{
		logger.debug("loadResourceTypes");
		SYSTEMRESOURCETYPESType sysResTypes=polInfo.getSYSTEMRESOURCETYPES();
		List resTypesList=sysResTypes.getResourceType();
		Iterator resTypesIter=resTypesList.iterator();
		
		while (resTypesIter.hasNext()){
			ResourceTypeType resType=(ResourceTypeType)resTypesIter.next();
			//Insert into sec_resource_type					 					
			long rtyID=insertResourceType(resType);
			List actionsList=resType.getTypeAction();
			Iterator actionsIter=actionsList.iterator();
			while (actionsIter.hasNext()){
				String action=(String)actionsIter.next();					
				//Insert into sec_action
				long acnID=0;
				if (!scratchPad.containsKey( "acn_key."+action)){
					acnID=insertAction(action);
				}					
				// The id is read back from scratchPad in both branches; insertAction stored it
				// under the trimmed action name. The link insert below has no duplicate check, so
				// a type listing an action twice gets two link rows.
				acnID=((Long)scratchPad.get("acn_key."+action)).longValue();
					
				// Insert into sec_resource_type_action						
				insertResourceTypeAction(rtyID, acnID);
				logger.info("\t\t Action:"+action);
			}
		}
	}
	/**
	 * Inserts access rules and their parameter links. insertRule writes the rule and its
	 * description. insertRuleParameter reuses a parameter already inserted under the same name,
	 * for instance by a login policy, and links it with the sequence number from the XML.
	 */
	private void loadRules(POLICYINFO polInfo) throws FxException{
		logger.debug("loadRules");		
		SYSTEMRULESType sysRules=polInfo.getSYSTEMRULES();				
		List rulesList=sysRules.getAccessRule();
		Iterator rulesIter=rulesList.iterator();
		while (rulesIter.hasNext()){
			AccessRuleType rule=(AccessRuleType)rulesIter.next();					
			String ruleName=rule.getName();
			rule.getDescription();					
			String type=rule.getType();
			String implClass=rule.getImplementor();					
						
			//Insert into sec_access_rule
			long arID=insertRule(rule);					
			List parmList=rule.getRuleParameter();
			Iterator parmIter=parmList.iterator();
			while (parmIter.hasNext()){
				ParameterType p=(ParameterType)parmIter.next();					
				//Insert into sec_access_rule_parameter
				insertRuleParameter(arID, p);					
				logger.debug("<<< Seq: "+p.getSequence());
				logger.debug("<<< Parm: "+p.getDescription());
				logger.debug("<<< Name: "+p.getName());
				logger.debug("<<< DataType: "+p.getDatatype());
			}	
			logger.info("\n<<< Rule:"+ruleName);
			logger.info("\t Type:"+type);
			logger.info("\t Class:"+implClass);
		}
	}
	/**
	 * Builds access control entries. An ACI names one role; for every resource under it, one
	 * sec_aci row ties that resource to the role. Then one sec_aci_condition row is added per
	 * access rule, with its parameter values, and one sec_resource_action row per action. Role,
	 * resource and action ids come from scratchPad, and a missing key stops the load with
	 * E-GL0010. Rule ids are looked up in sec_access_rule by name on the same connection, so the
	 * lookup sees the uncommitted rows from loadRules.
	 */
	private void loadACI(POLICYINFO polInfo) throws FxException{
		logger.debug("loadACI");
		SYSTEMACILISTSType sysACIs=polInfo.getSYSTEMACILISTS();				
		List aciList=sysACIs.getACI();				
		Iterator aciIter=aciList.iterator();
		while (aciIter.hasNext()){
			ACIType aci=(ACIType)aciIter.next();																				
				ACIType.RoleKeyType roleKey=aci.getRoleKey();					
				long roleID=0;									  																			
				// The role key must match the name under which insertRole stored the role in
				// role_key.
				if (!scratchPad.containsKey("role_key."+roleKey.getRoleKey())){					
					String msgText=KEY_NOT_FOUND + " RoleKey:"+roleKey.getRoleKey();
					throw new FxException("E-GL0010",msgText);
				}				
				roleID=((Long)scratchPad.get("role_key."+roleKey.getRoleKey())).longValue();
				logger.info("RoleKey:"+roleKey.getRoleKey());					
				List resList=aci.getResourceKey();
				Iterator resIter=resList.iterator();
				while (resIter.hasNext()){
					ACIType.ResourceKeyType resKey=(ACIType.ResourceKeyType)resIter.next();						
				    long resID=0;								  
					// The resource key is trimmed and must read realm.canonicalName, the form
					// insertResource stored. For example, realm Main and canonical name
					// app.billing.invoice give Main.app.billing.invoice.
					if (!scratchPad.containsKey("res_key."+ resKey.getResourceKey().trim() )){					  						  	
						String msgText=KEY_NOT_FOUND + " ResKey:res_key."+resKey.getResourceKey().trim();
						throw new FxException("E-GL0010",msgText);
					}
							  						  								
					resID=((Long)scratchPad.get("res_key."+resKey.getResourceKey().trim() )).longValue();
					logger.info("ResKey:"+resKey.getResourceKey());					  							
					// A new sec_aci row is created per resource key, so one ACI element with three
					// resources produces three rows for the same role.
					long aciID=insertACI(resID, roleID);					  						  
					List accessRulesList=resKey.getAccessRuleKey();
					Iterator accessRulesIter=accessRulesList.iterator();
					//Iterates through all access rules within resource within aci
					while(accessRulesIter.hasNext()){
						AccessRuleKeyType rule=(AccessRuleKeyType)accessRulesIter.next();							  	
																
						// Get the ruleName						
						String ruleName=rule.getAccessRuleKey();
					
						DBTable resTable=null;
						// Rules are found by ar_name through the metadata-backed query helper, not
						// through scratchPad's ar_key entries.
						resTable=getPolicyTableDef("sec_access_rule");
						HashMap parms=new HashMap();
						parms.put("ar_name",ruleName);
						Vector selectCols=new Vector();
						selectCols.add("ar_id");						
						long arID=0;								  								
						// execSQL throws E-GL0010 when no rule has this name, so referencing a
						// rule that loadRules did not insert stops the load.
						Object o1=execSQL(resTable, selectCols, parms).get(0);
						
						if (o1 instanceof BigDecimal) arID = ((BigDecimal)o1).longValue();
						else if (o1 instanceof Integer) arID = ((Integer)o1).longValue();
						else arID = ((BigDecimal)o1).longValue();
						

						// The condition id ties the parameter values below to this rule on this
						// ACI.
						long acID=insertACICondition(aciID, arID);										
						List ruleParmsList=rule.getRuleParmValue();
						Iterator ruleParmsIter=ruleParmsList.iterator();
						//Now put the rule parameter values
						while(ruleParmsIter.hasNext()){
							// insertRuleParameterValue resolves the parameter and the
							// rule-parameter link itself, from arID and the value's ParmKey.
							RuleParmValueType ruleParm=(RuleParmValueType)ruleParmsIter.next();

							//sec_parameter - look up the parameter
							//sec_access_rule_parameter - get the arpID
							//sec_access_rule_parm_value																											
							insertRuleParameterValue(acID, arID, ruleParm);
						}											
					} // end for rules								
					List actionsList=resKey.getAction();
					Iterator actionsIter=actionsList.iterator();
					// add any actions						
					while (actionsIter.hasNext()){
						ActionType action=(ActionType)actionsIter.next();
						long acnID=0;								  
						// Action keys must match names inserted by loadResourceTypes under
						// acn_key.
						if (!scratchPad.containsKey("acn_key."+action.getActionKey() )){					  						  	
							String msgText=KEY_NOT_FOUND + " ActionKey:"+action.getActionKey();
							throw new FxException("E-GL0010",msgText);
						}						
						acnID=((Long)scratchPad.get("acn_key."+action.getActionKey())).longValue();
						logger.info("ActionKey:"+action.getActionKey());
						// The action must be one that the resource's type allows. insertACIAction
						// finds the sec_resource_type_action row through getRTAID and stops with
						// E-GL0010 when that pairing does not exist.
						insertACIAction(aciID, acnID, resID);						
					}
				}					  							
			}
		}
	
	/**
	 * Existence check that selects the constant 1 instead of named columns.
	 */
	private boolean dataExists(DBTable dbTable, Map parms) throws FxException{
			Vector dummySelect=new Vector();
			dummySelect.add("1");
			return dataExists(dbTable, dummySelect, parms);
	}

	/**
	 * Builds "select <columns> from <canonical table name> where <key> = ?" from the column vector
	 * and the parameter map, binds the map values and reports whether at least one row came back.
	 * Placeholders are written and bound by two passes over the same key set, which give the same
	 * order while the map is unchanged. A null column vector gives E-LD0002 and an empty one
	 * E-LD0003; SQL errors become E-GL1002 with the statement text.
	 */
	private boolean dataExists(DBTable dbTable, Vector selectColumns, Map parms) throws FxException{
		boolean exists = false;		
		PreparedStatement psStatement=null;
		ResultSet rsTemp=null;

		// Checked before the SQL is built, so a bad call fails with a loader code instead of
		// sending invalid SQL.
		if (selectColumns == null){
			throw new FxException("E-LD0002","Table:"+dbTable.getCanonicalName());										
		}
		
		if ( selectColumns.isEmpty()){
			throw new FxException("E-LD0003","Table:"+dbTable.getCanonicalName());										
		}				
						
		String sqlStatement="select ";					
		
		for (int i = 0; i < selectColumns.size(); i++){
			sqlStatement += "\t" + ((String) selectColumns.get(i)) + " ";
		}
		
							
		sqlStatement=sqlStatement+"from "+dbTable.getCanonicalName() +" ";
				
		// An empty parameter map leaves the statement without a where clause, so any row in the
		// table makes the result true.
		Iterator keysIterator=parms.keySet().iterator();
		boolean first=true;				
		while(keysIterator.hasNext()){
			if (first){
				sqlStatement=sqlStatement+"where ";
				first=false;
			} 								
			sqlStatement=sqlStatement+ ((String)keysIterator.next()) + " = ? "; 						
		}
		
		logger.debug("<< ID Sql:"+sqlStatement);
		
		try{								
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}
		try{						
	  		
	  		int i=0;
			keysIterator=parms.keySet().iterator();
			while(keysIterator.hasNext()){
				// Values are bound with setObject, so their Java type (String or Long here)
				// decides the SQL type the driver sends.
				Object val = parms.get((String)keysIterator.next());				
				logger.debug("<< Parm:"+val.toString());
				i++;
				psStatement.setObject(i,val);
			}
			
			rsTemp=psStatement.executeQuery();			
		}catch(SQLException e){
		   e.printStackTrace();
		   String msgText=sqlStatement+e.getMessage();
		    throw new FxException("E-GL1002", msgText);
		}
  		
  		try{
  			// Only the presence of a first row matters.
  			if ( rsTemp.next()){
  				exists=true;
  			}
  		}catch(SQLException e){
		    e.printStackTrace();
		    try{		    	
		    	psStatement.close();
		    }catch(SQLException ex){
		        String msgText=sqlStatement+e.getMessage();
		        throw new FxException("E-GL1002", msgText);
		    }
		}
  		

	  	try{
	  		psStatement.close();
			rsTemp.close();
	  	}catch(SQLException e){
	        String msgText=sqlStatement+e.getMessage();
	        throw new FxException("E-GL1002", msgText);
	  	}
	  		
		logger.debug("<< Result :"+exists); 			
	
		return exists;				
	}
	
	/**
	 * Same SQL builder as dataExists, but the conditions are joined with "and" and the first
	 * returned row is read. The result list holds that row's columns in select order, with SQL
	 * NULL as null. No row raises E-GL0010 with the SQL text; further rows are ignored. Example:
	 * columns [arp_id] and parms {arp_ar_id: 7, arp_parm_id: 3} give "select \tarp_id from <table>
	 * where arp_ar_id = ?   and arp_parm_id = ? " in map key order, and a one-element list.
	 */
	private ArrayList execSQL(DBTable dbTable, Vector selectColumns, Map parms) throws FxException{
		ArrayList result=new ArrayList(); 
		PreparedStatement psStatement=null;
		ResultSet rsTemp=null;

		if (selectColumns == null){
			throw new FxException("E-LD0002","Table:"+dbTable.getCanonicalName());										
		}
		
		if ( selectColumns.isEmpty()){
			throw new FxException("E-LD0003","Table:"+dbTable.getCanonicalName());										
		}				
						
		String sqlStatement="select ";					
		
		// Columns are joined with a tab and a space but no comma, which forms a valid select list
		// for a single column; the callers here pass one column.
		for (int i = 0; i < selectColumns.size(); i++){
			sqlStatement += "\t" + ((String) selectColumns.get(i)) + " ";
		}
		
							
		sqlStatement=sqlStatement+"from "+dbTable.getCanonicalName() +" ";
				
		Iterator keysIterator=parms.keySet().iterator();
		boolean first=true;				
		while(keysIterator.hasNext()){
			if (first){
				sqlStatement=sqlStatement+"where ";
				first=false;
			}
			else{
				sqlStatement=sqlStatement+"  and ";
			}
			sqlStatement=sqlStatement+ ((String)keysIterator.next()) + " = ? "; 						
		}
		logger.debug("<< ID Sql:"+sqlStatement);
		try{								
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}
		try{						
	  		Object val=null;
	  		int i=0;
			keysIterator=parms.keySet().iterator();
			while(keysIterator.hasNext()){
				val = parms.get((String)keysIterator.next());				
				logger.debug("<< Parm:"+val.toString());
				i++;
				psStatement.setObject(i,val);
			}
			rsTemp=psStatement.executeQuery();			
		}catch(SQLException e){
				e.printStackTrace();
				String msgText=sqlStatement+e.getMessage();
				throw new FxException("E-GL1002", msgText);
		}
  		
  		try{
  			// Only the first row is read; callers look up values that identify a single row, such
  			// as a rule name or a type-action pair.
  			if (rsTemp.next()){
  				Object val=null;
  				for (int i=0; i < selectColumns.size(); i++){  				
  					// getObject is read before wasNull, as JDBC requires, so a NULL column is
  					// stored as null.
  					val=rsTemp.getObject(i+1);
  					if (val != null){
  						logger.debug("Out Class:"+val.getClass().getName()+" "+val.toString());
  					}
  					if (rsTemp.wasNull()){
  						val=null;
  					}
  					result.add(val);
  				}
  			}else{
  				// The database id lookups in this class go through here, so a reference in the
  				// definition that matches no row surfaces as this E-GL0010 message.
  				String msgText=KEY_NOT_FOUND+" SQL:"+sqlStatement;
		  		throw new FxException("E-GL0010",msgText);
  			}
  		}catch(SQLException e){
	        	e.printStackTrace();
		   	try{
		        	psStatement.close();
		     	}catch(SQLException ex){
		     		String msgText=sqlStatement+e.getMessage();
		     		throw new FxException("E-GL1002", msgText);
		     	}
		     	throw new FxException("E-GL1002", sqlStatement+e.getMessage());
	  	}
	  	try{
	  		rsTemp.close();
	  		psStatement.close();
	  	}catch(SQLException e){
  			String msgText=sqlStatement+e.getMessage();
     			throw new FxException("E-GL1002", msgText);
	  	}
	  		
		logger.debug("<< Result :"); 			
		for (int j=0; j< result.size(); j++){			
			logger.debug("\t" + result.get(j));
		}
		return result;				
	}
	/**
	 * Returns table metadata from the configured policy schema, through the cache in getTableDef.
	 */
	private DBTable getPolicyTableDef(String tableName) throws FxException{			
		return getTableDef(adminDBConn, policySchema, tableName);			
	}
	
	/**
	 * Upper-cases and trims schema and table names before the cache check and the metadata calls,
	 * so "sec_fx_resource" and "SEC_FX_RESOURCE" share one entry. On a cache miss, primary key
	 * columns are mapped to their zero-based key position. Every column from getColumns becomes a
	 * DBColumn, flagged as a key with that position when it appears in the map.
	 */
	private DBTable getTableDef(Connection conn, String schema, String tableName) throws FxException{
		schema=schema.toUpperCase().trim();
		tableName=tableName.toUpperCase().trim();
		// On a cache hit, no metadata queries are made.
		if(dbTableRefHashMap.containsKey(schema+"."+tableName)){
			return (DBTable)dbTableRefHashMap.get(schema+"."+tableName);
		}
		// Keys are fetched first so the column loop can mark key columns as it builds them.
		ArrayList keys= getPrimaryKeys(conn, schema, tableName);			
		HashMap keysMap=new HashMap();
		for (int i=0; i< keys.size(); i++){
			keysMap.put((String)keys.get(i),new Integer(i));
		}
		ResultSet rs=getColumnMetaData(conn,schema,tableName);
		// The DBTable receives policySchema as configured, while the cache key and the metadata
		// lookups use the upper-cased schema.
		DBTable dbTable=new DBTable(policySchema, tableName);
		DBColumn dbCol=null;
		try{
			while(rs.next()){
				// Indexes into the getColumns result: 4 COLUMN_NAME, 5 DATA_TYPE, 6 TYPE_NAME, 7
				// COLUMN_SIZE, 9 DECIMAL_DIGITS, 11 NULLABLE, 13 COLUMN_DEF.
				dbCol=new DBColumn(rs.getString(4),rs.getInt(5),rs.getString(6),rs.getInt(7),rs.getInt(9),rs.getInt(11),rs.getString(13));																				
				if (keysMap.containsKey(rs.getString(4))){
					dbCol.setPrimaryKey(true);
					dbCol.setKeySequence(((Integer)(keysMap.get(rs.getString(4)))).intValue());
				}
				dbTable.addColumn(dbCol);  		
			}								
		}catch(SQLException e){
			e.printStackTrace();			
			throw new FxException("E-GL1002",e.getLocalizedMessage());
		}
		try{
			rs.close();
		}catch(SQLException e){
			throw new FxException("E-GL1002",e.getLocalizedMessage());			
		}				
		// Cached for the life of this loader instance.
		dbTableRefHashMap.put(schema+"."+tableName, dbTable);
  		return dbTable;
	}
	
	/**
	 * Returns the open getColumns result set for every column ("%") of the table, with the catalog
	 * left unrestricted; the caller iterates and closes it.
	 */
	private ResultSet getColumnMetaData(Connection conn, String schema, String tableName) throws FxException{
  		DatabaseMetaData dbMeta=null;
  		ResultSet rsTemp=null;
		try{
			if (dbMeta == null){
				dbMeta=conn.getMetaData();
			}			  			
	  		rsTemp=dbMeta.getColumns(null,schema,tableName,"%");
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		String msgText=PolicyLoader.class + " : "+e.getMessage();
	  		throw new FxException(e,"E-GL1002",msgText);	  		
	  	}
	  	return rsTemp;
	}
	/**
	 * Returns primary key column names ordered by KEY_SEQ. In the getPrimaryKeys result, column 4
	 * is COLUMN_NAME and column 5 is KEY_SEQ, which starts at 1; each name is inserted at index
	 * KEY_SEQ - 1. ArrayList.add with an index requires that index to be no greater than the
	 * current size, so the rows must arrive in an order that keeps it in range. For example,
	 * KEY_SEQ 1 then 2 gives [first, second].
	 */
	private ArrayList getPrimaryKeys(Connection conn, String schema, String tableName) throws FxException{
	  	ArrayList keys=new ArrayList();
  		DatabaseMetaData dbMeta=null;
	  	ResultSet rsTemp=null;
	  	String columnName=null;
	  	short seq=0;
	  	try{
	 		
			if (dbMeta == null){
				dbMeta=conn.getMetaData();
			}			  				  	  	
	  		// A null catalog does not narrow the search.
	  		rsTemp=dbMeta.getPrimaryKeys(null,schema, tableName);	  		  			
	  		while (rsTemp.next()){
	  			columnName=rsTemp.getString(4);
	  			seq=rsTemp.getShort(5);  		  				
	  			keys.add(seq - 1,columnName);
	  		}
	  		rsTemp.close();
	  		return keys;
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		String msgText=PolicyLoader.class+":"+e.getMessage();
	  		throw new FxException(e,"E-GL1002",msgText);	  		
	  	}
	}	

	/**
	 * Inserts language code 1 into LANGUAGE_CODE_REF when no default language row exists, and
	 * records it in scratchPad under "english". Any row count other than one raises E-LD0004.
	 */
	private void insertLanguage() throws FxException{
		String sqlStatement=" insert into LANGUAGE_CODE_REF    ("+
								  "                                 LANGUAGE_CODE                   "+
								  ")                                values (                           "+
								  "?                              "+								
								  ")                                 ";
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);			
		}catch(SQLException e){
			e.printStackTrace();
	        String msgText=sqlStatement+e.getMessage();
	        throw new FxException("E-GL1002", msgText);
	    }
		try{
			// The language code is fixed at 1, the same value langCode starts with.
			psStatement.setLong(1,1);
			rowsInserted=psStatement.executeUpdate();
			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:LANGUAGE_CODE_REF. Value:1");
			}
			scratchPad.put(LANGUAGE_CODE_ENGLISH_LANG, new Long(1));
		}catch(SQLException e){
		 e.printStackTrace();
		 try{
		 	psStatement.close();
		 }catch(SQLException ex){
		 	//NO OP
		 }
	         String msgText=sqlStatement+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
		}   

		try{
			psStatement.close();
		}catch(SQLException e){
	         String msgText=sqlStatement+e.getMessage();
	         throw new FxException("E-GL1002", msgText);
		}		
	}
	
	/**
	 * Returns the group's id and inserts sec_login_policy_group only for a name not yet in
	 * scratchPad. lpg_id is updated only on insert. A repeated name returns the earlier id but
	 * leaves lpg_id pointing at the last inserted group, and insertLoginPolicy reads lpg_id as its
	 * parent.
	 */
	private long insertLoginPolicyGroup(LoginGroupType group) throws FxException{
		long lpgID=0;			  	
		if (scratchPad.containsKey("lpg_key."+group.getName())){
			lpgID=((Long)scratchPad.get("lpg_key."+group.getName())).longValue();
		}else{
			
			String groupName=group.getName();					
			String sqlStatement=" insert into sec_login_policy_group   ("+			
			  "                                 LPG_ID                          ,"+
			  "                                 LPG_NAME                        ,"+
			  "                                 LPG_USR_ALLOWED_SESSIONS        ,"+
			  "                                 LPG_SESSION_EXP_MINUTES         ,"+
			  "                                 LPG_UPDATE_COUNT                "+
			  "                                )                                values (                           "+
			  "                           ?                               ,"+
			  "                           ?                               ,"+
			  "                           ?                               ,"+
			  "                           ?                               ,"+
			  "                           ?                              "+								
			  "                                )                                 ";
			lpgID = DBConnectionManager.getNextSequence(adminDBConn, "lpg_seq");
			
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}
	  		try{
	  			psStatement.setLong(1,lpgID);
	  			psStatement.setString(2,group.getName().trim());	  			
	  			// Allowed sessions are bound as a short and the timeout as a long taken from the
	  			// wrapper returned by getTimeoutInMinutes; the update count starts at 0.
	  			psStatement.setShort(3,group.getAllowedSessions());
	  			psStatement.setLong(4,group.getTimeoutInMinutes().longValue());
	  			psStatement.setLong(5,0);
	  			rowsInserted=psStatement.executeUpdate();
	  			if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_login_policy_group. Value:"+group.getName());
	   			}
			   	scratchPad.put("lpg_id",	new Long(lpgID));
			   	scratchPad.put("lpg_key."+group.getName().trim(),	new Long(lpgID));
	  		}catch(SQLException e){
	  			e.printStackTrace();
     	  			try{
		 			psStatement.close();
		 		}catch(SQLException ex){
				 	//NO OP
				}
		    	String msgText=sqlStatement+e.getMessage();
		    	throw new FxException("E-GL1002", msgText);
		    }	  	  		
		    try{
	 			psStatement.close();
	 		}catch(SQLException e){
	         		String msgText=sqlStatement+e.getMessage();
	         		throw new FxException("E-GL1002", msgText);
			}
			logger.info("<<< Inserting into Login Group");
			logger.info("<<< Group Name:"+groupName+"."+group.getAllowedSessions()+"."+group.getTimeoutInMinutes());	  	
		  	
		}
	  	return lpgID;
	}
	/**
	 * Inserts one login policy under the group stored in scratchPad as lpg_id, then stores its
	 * description as a locale value in SEC_LOGIN_POLICY_VALUES. Status is written as "a" and the
	 * update count as 0. Name, type, effect and implementor are trimmed, so none of them may be
	 * null.
	 */
	private void insertLoginPolicy(LoginPolicyType loginPolicy) throws FxException{
		String sqlStatement=" insert into sec_login_policy     ("+
								  "                                 lp_id                           ,"+
								  "                                 lp_lpg_id                       ,"+
								  "                                 lp_name                         ,"+
								  "                                 lp_rule_type                    ,"+
								  "                                 lp_effect                       ,"+
								  "                                 lp_rule                         ,"+
								  "                                 lp_status                       ,"+
								  "                                 lp_update_count                 "+
								  "                                )                                values (                           "+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                              "+								  								  
								  "                                )                                 ";
		long lpID = DBConnectionManager.getNextSequence(adminDBConn, "lp_seq");
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);			
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}  		
	  	try{				
	  		psStatement.setLong(1,lpID);
	  		// The parent group is the last one inserted, not looked up by name, so a policy must
	  		// be loaded right after its group.
	  		long lpgID=((Long)scratchPad.get("lpg_id")).longValue();
	  		psStatement.setLong(2,lpgID);
	  		psStatement.setString(3,loginPolicy.getName().trim());
	  		psStatement.setString(4,loginPolicy.getType().trim());
	  		psStatement.setString(5,loginPolicy.getEffect().trim());
	  		psStatement.setString(6,loginPolicy.getImplementor().trim());
	  		psStatement.setString(7,"a");  		
	  		psStatement.setLong(8,0);
	  		rowsInserted=psStatement.executeUpdate();
  			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_login_policy. Value:"+loginPolicy.getName());		  	  					
   			}
   			scratchPad.put("lp_id",	new Long(lpID));
   			scratchPad.put("lp_key."+loginPolicy.getName().trim(),	new Long(lpID));						
   			// Written with langCode and the new policy id; a null description fails at the trim
   			// inside insertLocaleValue.
   			insertLocaleValue("SEC_LOGIN_POLICY_VALUES", "LPV", "LP_ID", lpID, langCode, loginPolicy.getDescription());			   								   			
	  		}catch(SQLException e){
	  			e.printStackTrace();
	  			try{
		  			psStatement.close();
				}catch(SQLException ex){
				 	//NO OP
				}
	  			String msgText=sqlStatement+e.getMessage();
	  			throw new FxException("E-GL1002", msgText);
		    }	  	  		
		    try{	 		
				psStatement.close();
			}catch(SQLException e){
	         		String msgText=sqlStatement+e.getMessage();
	         		throw new FxException("E-GL1002", msgText);
			}
	}
	
	/**
	 * Generic insert for the *_VALUES tables that hold display text per language. Column names are
	 * built from the short prefix. For ("SEC_FX_ROLE_VALUES", "FRV", "ROLE_ID") they are
	 * FRV_ROLE_ID, FRV_LANGUAGE_CODE, FRV_DISPLAY_VALUE and FRV_update_count. desc is trimmed and
	 * must not be null; the update count starts at 0.
	 */
	private void insertLocaleValue(String valueTable, String valueTableShortName, String foreignKeyColumnName,	long foreignKeyValue, long languageID, String desc ) throws FxException{
	
			String sqlStatement=
			" insert into "+ valueTable+""+
			" (                               "+
			"  "+ valueTableShortName + "_"+foreignKeyColumnName+" "+
			"  ,"+ valueTableShortName + "_"+"LANGUAGE_CODE"+" "+
			"  ,"+ valueTableShortName + "_"+"DISPLAY_VALUE"+" "+
			"  ,"+ valueTableShortName + "_"+"update_count"+" "+
			" )                               "+
			" values (                        "+
			"   ?                             "+
			"  ,?                             "+
			"  ,?                             "+
			"  ,?                             "+
			" )                                 ";	
		
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);			
		}catch(SQLException e){
			e.printStackTrace();
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}
		try{
			psStatement.setLong(1, foreignKeyValue);
			psStatement.setLong(2, languageID);
			psStatement.setString(3,desc.trim());
			psStatement.setLong(4,0);
			rowsInserted=psStatement.executeUpdate();
			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:"+valueTable+". "+foreignKeyColumnName+foreignKeyValue);		  	  					
			}
		}catch(SQLException e){
			e.printStackTrace();
			try{
				psStatement.close();
			}catch(SQLException ex){
			//NO OP
			}
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}
		try{
			psStatement.close();
		}catch(SQLException e){			
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}		
	}
	
	/**
	 * Returns the realm id. sec_user_realm gets a row the first time a realm name is seen,
	 * recorded under ur_key (trimmed) and ur_id. A repeated realm returns the stored id without
	 * touching the database.
	 */
	private long insertUserRealm(UserType user) throws FxException{
		long urID=0;														  
		if (scratchPad.containsKey("ur_key."+ user.getUserRealm()) ){
			urID=((Long)scratchPad.get("ur_key."+user.getUserRealm())).longValue();
		}else{						
			String name="ur_seq";
			String sqlStatement=" insert into sec_user_realm       ("+
								  "                                 ur_id                           ,"+
								  "                                 ur_name                         ,"+
								  "                                 ur_update_count                 "+
								  "                                )                                values (                           "+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                              "+								
								  "                                )                                 ";
			urID = DBConnectionManager.getNextSequence(adminDBConn, name);												
			PreparedStatement psStatement=null;			
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}	  		
	  		try{
				psStatement.setLong(1,urID);
				psStatement.setString(2,user.getUserRealm().trim());
				psStatement.setLong(3,0);
				rowsInserted=psStatement.executeUpdate();
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_user_realm. Value:"+user.getUserRealm());		  	  					
   				}
	    			scratchPad.put("ur_id",	new Long(urID));
	    			scratchPad.put("ur_key."+user.getUserRealm().trim(),	new Long(urID));						
	  		}catch(SQLException e){
	  			e.printStackTrace();
	  			try{
	  				psStatement.close();
				}catch(SQLException ex){
				 	//NO OP
				}
	  			String msgText=sqlStatement+e.getMessage();
	  			throw new FxException("E-GL1002", msgText);
		    }	  	  		
		    try{
	 			psStatement.close();
	 		}catch(SQLException e){         		
	         		String msgText=sqlStatement+e.getMessage();
		         	throw new FxException("E-GL1002", msgText);
	
			}			
		}			
		return urID;
	}
	/**
	 * Inserts one sec_fx_user row. The realm and the group must already be in scratchPad,
	 * otherwise E-FX0001 is thrown. If the user id was in the pre-load snapshot, four more columns
	 * are added to the SQL and filled from it: last login, create date, modify date and modify
	 * user. The update count is also carried over instead of starting at 0. The new id is stored
	 * under usr_key.<userID>.<realm> for insertUserRole.
	 */
	private void insertUser(UserType user, String groupName) throws FxException{
		//Get the user_realm id (urID)
	  	if (!scratchPad.containsKey("ur_key."+user.getUserRealm().trim())){
	  		String msgText=KEY_NOT_FOUND + "Realm:" + user.getUserRealm().trim();
	  		throw new FxException ("E-FX0001", msgText);
		}
	  	//Get the Login Policy Group id (lpg_id)
	  	if (!scratchPad.containsKey("lpg_key."+groupName.trim())){
	  		String msgText=KEY_NOT_FOUND + "LoginGroup:" + groupName.trim();
	  		throw new FxException ("E-FX0001", msgText);
		}
		// Both ids are known to be present after the checks above.
		long urID=((Long)scratchPad.get("ur_key."+user.getUserRealm().trim())).longValue();
		long lpgID=((Long)scratchPad.get("lpg_key."+groupName.trim())).longValue();

		Timestamp dbCacheLastLogin=null;
		int dbCacheEncrypted=0;
		String dbCachePassword=null;
		long dbCacheUpdateCount=0L;
		Timestamp dbCacheCreateDate=null;
		Timestamp dbCacheModifyDate=null;
		String dbCacheModifyUser=null;							
			
		boolean userExists=false;
		DBUserCache dbCache=null;
		// Returning users are matched by trimmed user id alone, not by realm, the same key
		// storeUserData used for the snapshot.
		if(dbUserHashMap.containsKey(user.getUserID().trim())){
			userExists=true;
			dbCache= (DBUserCache)dbUserHashMap.get(user.getUserID().trim());
			dbCacheLastLogin=dbCache.getLastLogin();
			dbCachePassword=dbCache.getPassword();
			dbCacheEncrypted=dbCache.getEncrypted();
			dbCacheUpdateCount=dbCache.getUpdateCount();
			dbCacheCreateDate=dbCache.getCreateDate();
			dbCacheModifyDate=dbCache.getModiyfDate();
			dbCacheModifyUser=dbCache.getModifyUser();								
		}else{
			userExists=false;
		}
							
		String sqlStatement=" insert into sec_fx_user          ("+
								  "                                 usr_id                          ,"+
								  "                                 usr_ur_id                       ,"+
								  "                                 usr_lpg_id                      ,"+
								  "                                 usr_user_id                     ,"+
								  "                                 usr_first_name                  ,"+
								  "                                 usr_middle_name                 ,"+
								  "                                 usr_last_name                   ,"+
								  "                                 usr_encrypted                   ,"+
								  "                                 usr_password                    ,"+
								  "                                 usr_phone                       ,"+
								  "                                 usr_department                  ,"+
								  "                                 usr_update_count               ";
			// For a returning user the statement has 16 placeholders instead of 12; the column
			// list and the value list must grow together.
			if (userExists){
				sqlStatement=sqlStatement+" ,usr_last_login                  "+
								  "                                 ,usr_create_date                 "+
								  "                                 ,usr_modify_date                 "+
								  "                                 ,usr_modify_user                ";
			}								  
			sqlStatement=sqlStatement+
								  "                                )                                values (                           "+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                             ";											
			if (userExists){
								sqlStatement+="  ,?                               "+
								  "                           ,?                               "+
								  "                           ,?                               "+
								  "                           ,?                             ";
			}							  
			sqlStatement+=
								  " )                                 ";
			// A new usr_id is drawn even for returning users; only the carried-over columns keep
			// their old values.
			long usrID = DBConnectionManager.getNextSequence(adminDBConn, "usr_seq");											
			PreparedStatement psStatement=null;			
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}				
		  	try{								
				psStatement.setLong(1,usrID);
				psStatement.setLong(2,urID);
				psStatement.setLong(3,lpgID);
				psStatement.setString(4,user.getUserID().trim());
				psStatement.setString(5,user.getFirstName().trim());
				// Middle initial, phone and department are bound as given, without trimming.
				psStatement.setString(6,user.getMiddleInitial());
				psStatement.setString(7,user.getLastName().trim());
				String encryptedPassword=null;
				boolean passwordInXML=false;
				if (user.getPassword() != null){
					passwordInXML=true;
				}else{
					passwordInXML=false;
				}
				// Choosing the password. A returning user with no password in the XML keeps the
				// stored value and encryption flag, so a reload does not reset it. Otherwise the
				// XML password, or defaultUserPassword when it is absent, is encrypted with the
				// configured ICrypt when encryptionSupport is on, or stored as is. Example: a new
				// user with no password and encryption off gets defaultUserPassword with
				// FxGlobal.NOT_ENCRYPTED.
				if ((userExists) && (!passwordInXML)){
					psStatement.setInt(8,dbCacheEncrypted);
					psStatement.setString(9, dbCachePassword);
					logger.info("Password not reset for :" + user.getUserID().trim());
				}else{
					if (encryptionSupport) {
						ICrypt crypt=null;
						try{
							// The crypt class is loaded by name and instantiated for every user
							// through its no-argument constructor; any failure becomes E-GL1000
							// naming the class.
							Class cryptClass=Class.forName(cryptRoutine.trim());
							crypt=(ICrypt)cryptClass.newInstance();
						}catch (ClassNotFoundException ex){
							throw new FxException("E-GL1000","Class:"+cryptRoutine.trim() + " Error:"+ ex.getLocalizedMessage());		
						}catch(Exception ex){
							throw new FxException("E-GL1000","Class:"+cryptRoutine.trim() + " Error:"+ ex.getLocalizedMessage());
						}
						if (crypt == null){
							throw new FxException("E-GL1000","CryptRoutine:"+cryptRoutine.trim());
						}
						if (user.getPassword() != null){
							encryptedPassword=new String(crypt.encrypt(user.getPassword().trim()));
						}else{
							encryptedPassword=new String(crypt.encrypt(defaultUserPassword.trim()));
						}
						// FxGlobal.ENCRYPTED marks the stored value as output of the crypt
						// routine.
						psStatement.setInt(8,FxGlobal.ENCRYPTED);
						psStatement.setString(9, encryptedPassword);						
					}else{
						if (user.getPassword() != null){
							encryptedPassword=user.getPassword();
						}else{
							encryptedPassword=defaultUserPassword;
						}
						psStatement.setInt(8,FxGlobal.NOT_ENCRYPTED);
						psStatement.setString(9, encryptedPassword);
					}
				}
				psStatement.setString(10,user.getPhone());
				psStatement.setString(11,user.getDepartment());
				// Parameters 13 to 16 exist only in the extended statement built above for
				// returning users.
				if (userExists){
					psStatement.setLong(12,dbCacheUpdateCount);
					psStatement.setTimestamp(13, dbCacheLastLogin);					
					psStatement.setTimestamp(14, dbCacheCreateDate);
					psStatement.setTimestamp(15, dbCacheModifyDate);
					psStatement.setString(16, dbCacheModifyUser);
				}else{
					psStatement.setLong(12,0);
				}				
				rowsInserted=psStatement.executeUpdate();
    			if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_fx_user. Value:"+user.getUserID());		  	  					
   				}
   				// usr_id holds the last inserted user; usr_key is the entry insertUserRole reads.
   				scratchPad.put("usr_id",	new Long(usrID));
   				scratchPad.put("usr_key."+user.getUserID().trim()+"."+user.getUserRealm().trim(),	new Long(usrID));								   		
	  		}catch(SQLException e){
	  			e.printStackTrace();
      				try{
		 			psStatement.close();
		 		}catch(SQLException ex){
				 	//NO OP
				}
      				String msgText=sqlStatement+e.getMessage();
      				throw new FxException("E-GL1002", msgText);
		    }	
		    try{  	  		
				psStatement.close();
			}catch(SQLException e){
	         		String msgText=sqlStatement+e.getMessage();
	         		throw new FxException("E-GL1002", msgText);
		     	}
	}
	/**
	 * Returns the role id and inserts sec_fx_role, which has only the id and update count, for a
	 * new name. The name is stored as the display value in SEC_FX_ROLE_VALUES under langCode. The
	 * id is recorded under role_key.<trimmed name> for loadACI and insertUserRole.
	 */
	private long insertRole(String roleName) throws FxException{
		long roleID=0;														  						  					
		
		if (scratchPad.containsKey("role_key."+ roleName)){								
			roleID=((Long)scratchPad.get("role_key."+ roleName )).longValue();
		}else{												 					
			String name="role_seq";
			String sqlStatement=" insert into sec_fx_role          ("+
								  "                                 role_id                         ,"+
								  "                                 role_update_count               "+
								  "                                )                                values (                           "+
								  "                           ?                               ,"+
								  "                           ?                              "+								
								  "                                )                                 ";
			roleID = DBConnectionManager.getNextSequence(adminDBConn, name);
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);				
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}
	  		try{
				psStatement.setLong(1,roleID);
				psStatement.setLong(2,0);
				rowsInserted=psStatement.executeUpdate();													
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_fx_role. Value:"+roleName);		  	  					
   				}
	    			scratchPad.put("role_id",	new Long(roleID));			
	    			scratchPad.put("role_key."+roleName.trim(),	new Long(roleID));
	    			// sec_fx_role has no name column, so this locale row is where the role name is
	    			// kept.
	    			insertLocaleValue("SEC_FX_ROLE_VALUES", "FRV", "ROLE_ID", roleID, langCode, roleName);
			}catch(SQLException e){
				e.printStackTrace();
	  			try{	  				
	  				psStatement.close();
	  			}catch(SQLException ex){
	  				//NO OP
	  			}
		        String msgText=sqlStatement+e.getMessage();
		        throw new FxException("E-GL1002", msgText);
		    }	
		    try{	  		
		  		psStatement.close();
		  	}catch(SQLException e){
	        	String msgText=sqlStatement+e.getMessage();
		        throw new FxException("E-GL1002", msgText);
		    }
		}
		return roleID;
	  }
	/**
	 * Links a user to a role in sec_user_role. The role must have been inserted by insertRole and
	 * the user by insertUser. Users are addressed as usr_key.<userID>.<realm>, both trimmed, and a
	 * missing user gives E-FX0001.
	 */
	private void insertUserRole(String roleName, UserKeyType userKey)throws FxException{
		String name="url_seq";
		String sqlStatement=" insert into sec_user_role      ("+
													  "                                 url_id                          ,"+
													  "                                 url_role_id                     ,"+
													  "                                 url_usr_id                      ,"+
													  "                                 url_update_count                "+
													  "                                )                                values (                           "+
													  "                           ?                               ,"+
													  "                           ?                               ,"+
													  "                           ?                               ,"+
													  "                           ?                              "+								
													  "                                )                                 ";
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}
	  		
	  	// The role is already in scratchPad, because loadRoles inserts it just before its user
	  	// links.
	  	long roleID=((Long)scratchPad.get("role_key."+roleName.trim())).longValue();
	  	String userRealm=userKey.getUserRealm().trim();
	  	String userID=userKey.getUserID().trim();							
		logger.debug("Scratch :\n"+scratchPad);
		logger.debug("\t <<< User: "+userRealm+"."+userID);
	  	if (!scratchPad.containsKey("usr_key."+userID+"."+userRealm)){
	  		String msgText=KEY_NOT_FOUND + "UserID:"+userID+"."+userRealm;
	  		throw new FxException("E-FX0001",msgText);
	  	}									
	  	long usrID=((Long)scratchPad.get("usr_key."+userID+"."+userRealm)).longValue();
		logger.debug("\t <<< IDs: "+usrID+"."+roleID);
	  	// The link id is drawn after both lookups have succeeded.
	  	long urlID=DBConnectionManager.getNextSequence(adminDBConn, name);
	  	try{
	  		psStatement.setLong(1, urlID);
	  		psStatement.setLong(2, roleID);
	  		psStatement.setLong(3, usrID);
	  		psStatement.setLong(4, 0);
	  		rowsInserted=psStatement.executeUpdate();		  		
    			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_user_role. Value:"+userID+"."+roleName);		  	  					
   			}
	  	}catch(SQLException e){
			e.printStackTrace();
	  		try{
	  			psStatement.close();
	  		}catch(SQLException ex){
	  			//NO OP
	  		}
		  	String msgText=sqlStatement+e.getMessage();
		  	throw new FxException("E-GL1002", msgText);
		}	
		try{								
			psStatement.close();
		}catch(SQLException e){
			String msgText=sqlStatement+e.getMessage();
			throw new FxException("E-GL1002", msgText);
		}			
		
	 }

	 /**
	  * Returns the resource realm id and inserts sec_resource_realm for a new name. Both branches
	  * set rar_id, so when insertSubSystem reads it, it names the realm of the master resource
	  * being processed.
	  */
	 private long insertResourceRealm(String resRealmName) throws FxException{
	   long rarID=0;
	   if (scratchPad.containsKey("rar_key."+ resRealmName)){
			rarID=((Long)scratchPad.get("rar_key."+ resRealmName )).longValue();
			scratchPad.put("rar_id",	new Long(rarID));
	   }else{
			
			String name="rar_seq";
			String sqlStatement=" insert into sec_resource_realm   ("+
									  "                                 rar_id                          ,"+
									  "                                 rar_name                        ,"+
									  "                                 rar_update_count                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
			rarID = DBConnectionManager.getNextSequence(adminDBConn, name);										
			PreparedStatement psStatement=null;
			int rowsInserted=0;						
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}
			try{				
				psStatement.setLong(1, rarID);
				psStatement.setString(2, resRealmName.trim());
				psStatement.setLong(3, 0);
				rowsInserted=psStatement.executeUpdate();		  		
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004", "Name:sec_resource_realm. Value:" + resRealmName);		  	  					
   				}
		   		scratchPad.put("rar_id",	new Long(rarID));
		   		scratchPad.put("rar_key."+resRealmName.trim(),	new Long(rarID));

			}catch(SQLException e){
			
	         	e.printStackTrace();
				 try{
				 	psStatement.close();
				 }catch(SQLException ex){
				 	//NO OP
				 }
	         	 String msgText=sqlStatement+e.getMessage();
		         throw new FxException("E-GL1002", msgText);
		     }	
	  		 try{
			  	psStatement.close();
		   }catch(SQLException e){
        		String msgText=sqlStatement+e.getMessage();
        		throw new FxException("E-GL1002", msgText);
			}
		    logger.info("<<< Inserting Resource Realm >>>");
		    logger.info("\tRealm:"+resRealmName+"\n"+
					  "\t"+"ID   :"+rarID);
		}
	  return rarID;
	}
	/**
	 * Returns the subsystem id for a name and inserts sec_sub_system the first time the name
	 * appears. A null or empty name becomes DUMMY. A new row takes its realm from rar_id and its
	 * parent from sub_key.<parent>; without a parent, SUB_PARENT_ID is NULL. Because reuse is by
	 * name, a subsystem keeps the realm and parent it was first inserted with.
	 */
	private long insertSubSystem(String sub, String parent) throws FxException{
		// equalsIgnoreCase("") matches only the empty string, so a blank name made of spaces is
		// kept as given.
		if ((sub == null) || (sub.equalsIgnoreCase(""))){					
			logger.info("<<< Empty SubSystem >>>");							
			sub=DUMMY_SUB_SYSTEM;
		}
		
		long subID=0;
		if (scratchPad.containsKey("sub_key."+ sub.trim())){
			subID=((Long)scratchPad.get("sub_key."+ sub.trim())).longValue();
		}else{			

			if ((sub == null) || (sub.equalsIgnoreCase(""))){										
				logger.info("<<< Empty SubSystem looked up >>>");										
				DBTable resTable=null;
				
				resTable=getPolicyTableDef("sec_sub_system");
				HashMap parms=new HashMap();
				parms.put("sub_name",DUMMY_SUB_SYSTEM);
				Vector selectCols=new Vector();
				selectCols.add("sub_id");
				Object o1 = execSQL(resTable, selectCols, parms).get(0);
				if (o1 instanceof BigDecimal) subID = ((BigDecimal)o1).longValue();
				else if (o1 instanceof Integer) subID = ((Integer)o1).longValue();
				else subID = ((BigDecimal)o1).longValue();
				
			}
			
			// The realm id comes from the last insertResourceRealm call, so the realm and the
			// subsystems of one master resource must be handled together.
			long rarID=((Long)scratchPad.get("rar_id")).longValue();
			
			String name="sub_seq";								
			String sqlStatement=" insert into sec_sub_system       ("+
									  "                                 SUB_ID                          ,"+
									  "                                 SUB_NAME                        ,"+
									  "                                 SUB_RAR_ID                      ,"+
									  "                                 SUB_PARENT_ID                   ,"+
									  "                                 SUB_UPDATE_COUNT                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
			subID = DBConnectionManager.getNextSequence(adminDBConn, name);										
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);				
			}catch(SQLException e){
	         	e.printStackTrace();
				String msgText=sqlStatement+e.getMessage();
				throw new FxException("E-GL1002", msgText);
			}				  			  		
	  		long parentID=0;
	  		// The parent must already have a sub_key entry; loadMasterResources inserts a chain
	  		// left to right, so the parent is always inserted first.
	  		if (parent != null){
	  			parentID=((Long)scratchPad.get("sub_key."+parent.trim())).longValue();
	  		}  	
		  	try{
		  	psStatement.setLong(1, subID);
		  	psStatement.setString(2, sub.trim());
		  	psStatement.setLong(3, rarID);
		  	// setNull with Types.INTEGER writes SQL NULL for a top-level subsystem.
		  	if (parent == null){
		  		psStatement.setNull(4,Types.INTEGER);
		  	}else{
		  		psStatement.setLong(4, parentID);
		  	}
	  		psStatement.setLong(5, 0);
	  		rowsInserted=psStatement.executeUpdate();		  		
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_sub_system. Value:"+sub);		  	  					
   				}
	   			scratchPad.put("sub_id",	new Long(subID));
	   			scratchPad.put("sub_key."+sub.trim(),	new Long(subID));
		  	}catch(SQLException e){
		  		e.printStackTrace();
				try{
					psStatement.close();
				}catch(SQLException ex){
					//NO OP
				}
 				String msgText=sqlStatement+e.getMessage();
		  		throw new FxException("E-GL1002", msgText);
		  	}
	  		try{
	  			psStatement.close();
		  	}catch(SQLException e){
	        		String msgText=sqlStatement+e.getMessage();
		        	throw new FxException("E-GL1002", msgText);
		    }
		  	logger.info("<<< Inserting Sub System >>>");												  	
		  	logger.info("\tID    :"+subID+"\n"+
			  			  "\t"+"Sub   :"+sub+"\n"+
			  			  "\t"+"Realm :"+rarID+"\n"+
			  			  "\t"+"Parent:"+parentID);
	  	}
	 	return subID;
	}
	/**
	 * Inserts a sec_parameter row with no reuse check and returns its id. DBColumn.convert turns
	 * the XML datatype string into the integer stored in parm_datatype. The id is stored under
	 * parm_key.<trimmed name>, and the description goes to SEC_PARAMETER_VALUES.
	 */
	private long insertParameter(ParameterType parm) throws FxException{	  	
	 	String name="parm_seq";
	  	String sqlStatement=" insert into sec_parameter        ("+
								  "                                 parm_id                         ,"+
								  "                                 parm_name                       ,"+
								  "                                 parm_datatype                   ,"+
								  "                                 parm_update_count               "+
								  "                                )                                values (                           "+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                               ,"+
								  "                           ?                              "+								
								  "                                )                                 ";
		long parmID = DBConnectionManager.getNextSequence(adminDBConn, name);
		PreparedStatement psStatement=null;					  			
		
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
		 	String msgText=sqlStatement+e.getMessage();
		 	throw new FxException("E-GL1002", msgText);
		}  		
		try{
			psStatement.setLong(1, parmID);
			psStatement.setString(2, parm.getName().trim());
			psStatement.setInt(3, DBColumn.convert(parm.getDatatype().trim()));
			psStatement.setLong(4, 0);
			 
			rowsInserted=psStatement.executeUpdate();
    			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_parameter. Value:"+parm.getName());		  	  					
   			}
   			scratchPad.put("parm_key."+parm.getName().trim(),	new Long(parmID));

   			insertLocaleValue("SEC_PARAMETER_VALUES", "PV", "PARM_ID", parmID, langCode, parm.getDescription());			   		

  		}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	  			psStatement.close();
	  		}catch(SQLException ex){
				//NO OP
			}
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	    }	 
	    try{ 		
	  		psStatement.close();
		  	return parmID;
	  	}catch(SQLException e){
	  		String msgText=sqlStatement+e.getMessage();
		  	throw new FxException("E-GL1002", msgText);
		}
	}
	
	/**
	 * Links a parameter to rule arID in sec_access_rule_parameter, using the XML sequence number
	 * as its position. An existing parm_key entry is reused; otherwise the parameter is inserted
	 * first. arp_key.<name> keeps the last link id for that name.
	 */
	private long insertRuleParameter(long arID, ParameterType parm) throws FxException{
		long parmID=0;
	  	if (scratchPad.containsKey("parm_key."+parm.getName())){
	  		parmID=((Long)scratchPad.get("parm_key."+parm.getName())).longValue();
	  	}else{
			parmID=insertParameter(parm);
	  	}
	  	String name="arp_seq";
		String sqlStatement=" insert into sec_access_rule_parameter  ("+
								  "                                   arp_id                            ,"+
								  "                                   arp_ar_id                         ,"+
								  "                                   arp_parm_id                       ,"+
								  "                                   arp_sequence                      ,"+
								  "                                   arp_update_count                  "+
								  "                                  )                                  values (                             "+
								  "                             ?                                 ,"+
								  "                             ?                                 ,"+
								  "                             ?                                 ,"+
								  "                             ?                                 ,"+
								  "                             ?                                )                                   ";
		long arpID = DBConnectionManager.getNextSequence(adminDBConn, name);										
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
		 	String msgText=sqlStatement+e.getMessage();
		 	throw new FxException("E-GL1002", msgText);
		}
	  	try{		  		
			psStatement.setLong(1, arpID);				 				 		
			psStatement.setLong(2, arID);
			psStatement.setLong(3, parmID);				 		
			// The sequence is the parameter's position within the rule, as given in the XML.
			psStatement.setLong(4, parm.getSequence());
			psStatement.setLong(5, 0);
			  		
			rowsInserted=psStatement.executeUpdate();
    			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_access_rule_parameter. Value:"+parm.getName());		  	  					
   			}
   			scratchPad.put("arp_key."+parm.getName(),  new Long(arpID));
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
      				psStatement.close();
				}catch(SQLException ex){
				//NO OP
			}
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	    }
	    try{  		
	  		psStatement.close();
	  		return arpID;
	  	}catch(SQLException e){
	  		String msgText=sqlStatement+e.getMessage();
		  	throw new FxException("E-GL1002", msgText);
	    }
	}
	
	/**
	 * Stores one ACI condition value. Two lookups find where it belongs: parm_id from
	 * sec_parameter by the value's ParmKey, then arp_id from sec_access_rule_parameter for that
	 * parameter on rule arID. If the rule does not declare the parameter, the second lookup throws
	 * E-GL0010. Example: rule 7 with parameter startHour (parm 3) resolves arp_id by arp_ar_id = 7
	 * and arp_parm_id = 3.
	 */
	private void insertRuleParameterValue(long acID, long arID, RuleParmValueType ruleParm) throws FxException{

		DBTable parmTable=null; 			  	  					
	  	parmTable=getPolicyTableDef("sec_parameter");
		HashMap parms=new HashMap();										  							
		parms.put("parm_name",	ruleParm.getParmKey());
		Vector selectCols=new Vector();
		selectCols.add("parm_id");										
		long parmID=0;

		Object o1 = execSQL(parmTable, selectCols, parms).get(0);
		if (o1 instanceof BigDecimal) parmID = ((BigDecimal)o1).longValue();
		else if (o1 instanceof Integer) parmID = ((Integer)o1).longValue();
		else parmID = ((BigDecimal)o1).longValue();


	  	DBTable arpTable=null;
	  	arpTable=getPolicyTableDef("sec_access_rule_parameter");
	  	parms=new HashMap();										  							
		// Both ids are bound as Long, so the lookup compares numbers.
		parms.put("arp_ar_id",	new Long(arID));
		parms.put("arp_parm_id",	new Long(parmID));
		selectCols=new Vector();
		selectCols.add("arp_id");							
		long arpID=0;

		o1 = execSQL(arpTable, selectCols, parms).get(0);
		if (o1 instanceof BigDecimal) arpID = ((BigDecimal)o1).longValue();
		else if (o1 instanceof Integer) arpID = ((Integer)o1).longValue();
		else arpID = ((BigDecimal)o1).longValue();

	  	// isDefault maps to 1, otherwise 0, in apv_is_default.
	  	int defaultVal=0;
	  	if (ruleParm.isDefault()){
	  		defaultVal=1;
	  	}
	  	String name="apv_seq";								
	  	String sqlStatement=" insert into sec_access_rule_parm_value   ("+
									  "                                     apv_id                              ,"+
									  "                                     apv_ac_id                           ,"+
									  "                                     apv_arp_id                          ,"+
									  "                                     apv_operator                        ,"+
									  "                                     apv_is_default                      ,"+
									  "                                     apv_value                           ,"+
									  "                                     apv_update_count                    "+
									  "                                    )                                    values (                               "+
									  "                               ?                                   ,"+
									  "                               ?                                   ,"+
									  "                               ?                                   ,"+
									  "                               ?                                   ,"+
									  "                               ?                                   ,"+
									  "                               ?                                   ,"+
									  "                               ?                                  "+								
									  "                                     )                                     ";
		long apvID = DBConnectionManager.getNextSequence(adminDBConn, name);										
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	 		String msgText=sqlStatement+e.getMessage();
		 	throw new FxException("E-GL1002", msgText);
		}
		try{
			psStatement.setLong(1, apvID);				 				 		
			psStatement.setLong(2, acID);
			psStatement.setLong(3, arpID);				 		
			// Operator and value are trimmed, so both must be present in the XML.
			psStatement.setString(4, ruleParm.getOperator().trim());
			psStatement.setInt(5, defaultVal);
			psStatement.setString(6, ruleParm.getValue().trim());
			psStatement.setLong(7, 0);	
			
			logger.info("<< APVID:" + apvID);	  			
			logger.info("<< acID:" + acID);
			logger.info("<< arpID:" + arpID);
			logger.info("<< Oper:" + ruleParm.getOperator());
			logger.info("<< Def:" + defaultVal);
			logger.info("<< Val:" + ruleParm.getValue());

			rowsInserted=psStatement.executeUpdate();

    			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_access_rule_parm_value. Value:"+ruleParm.getParmKey().trim() + "." + ruleParm.getValue().trim());		  	  					
   			}
  		}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	  			psStatement.close();
			}catch(SQLException ex){
				//NO OP
			}
  			String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
		}
	 	try{
	  		psStatement.close();
	  	}catch(SQLException e){
	  		String msgText=sqlStatement+e.getMessage();
		  	throw new FxException("E-GL1002", msgText);
	    }
	}
	
	/**
	 * Returns the resource type id. For a new trimmed name it inserts sec_resource_type with its
	 * resource and enforcement class names, both trimmed and required. The id is kept under
	 * rty_key for insertResource.
	 */
	private long insertResourceType(ResourceTypeType resType) throws FxException{
		long rtyID=0;														  					
		if (scratchPad.containsKey("rty_key."+resType.getName().trim())){
			rtyID=((Long)scratchPad.get("rty_key."+resType.getName().trim())).longValue();
		}else{		  			  		  
	  		String name="rty_seq";
	  		String sqlStatement=" insert into sec_resource_type    ("+
										  "                                 RTY_ID                          ,"+
										  "                                 RTY_NAME                        ,"+
										  "                                 RTY_IMPLEMENTING_CLASS          ,"+
										  "                                 RTY_ENFORCEMENT_CLASS           ,"+
										  "                                 RTY_UPDATE_COUNT                "+
										  "                                )                                VALUES (                           "+
										  "                           ?                               ,"+
										  "                           ?                               ,"+
										  "                           ?                               ,"+
										  "                           ?                               ,"+
										  "                           ?                              "+								
										  "                                )                                 ";
			rtyID = DBConnectionManager.getNextSequence(adminDBConn, name);									
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         		String msgText=sqlStatement+e.getMessage();
		         	throw new FxException("E-GL1002", msgText);
			}
	  		try{
				psStatement.setLong(1, rtyID);				 				 		
				psStatement.setString(2, resType.getName().trim());
				psStatement.setString(3, resType.getResourceClass().trim());				 		
				psStatement.setString(4, resType.getEnforcementClass().trim());
				psStatement.setLong(5, 0);
	
				logger.info("<<< Inserting Resource Type >>>");												  	
				logger.info("\tName:"+resType.getName()+"\n"+
					  				"\t"+"Resource Class:"+resType.getResourceClass()+"\n"+
					  				"\t"+"Enforcement Class:"+resType.getEnforcementClass()+"\n"+
					  				"\t"+"ID:"+rtyID+"\n");
				rowsInserted=psStatement.executeUpdate();
	   			if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_resource_type. Value:"+resType.getName());	  	  					
				}
	  			scratchPad.put("rty_key."+resType.getName().trim(),	new Long(rtyID));
	  		}catch(SQLException e){
	  			e.printStackTrace();
	  			try{
	  				psStatement.close();
	  			}catch(SQLException ex){
	  				//NO OP
	  			}
				String msgText=sqlStatement+e.getMessage();
		  		throw new FxException("E-GL1002", msgText);
		  	}
	  		try{
	  			psStatement.close();
	  		}catch(SQLException e){
		  		String msgText=sqlStatement+e.getMessage();
		  		throw new FxException("E-GL1002", msgText);
		  	}
		}
		return rtyID;
	}
	
	/**
	 * Returns the action id. For a new trimmed name it inserts sec_action and records the id under
	 * acn_key, which loadResourceTypes and loadACI read.
	 */
	private long insertAction(String action) throws FxException{
		long acnID=0;														  					
		if (scratchPad.containsKey("acn_key."+ action.trim())){								
			acnID=((Long)scratchPad.get("acn_key."+action.trim())).longValue();
		}else{																												 					
			String name="acn_seq";
			String sqlStatement=" insert into sec_action           ("+
									  "                                 acn_id                          ,"+
									  "                                 acn_name                        ,"+
									  "                                 acn_update_count                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
			acnID = DBConnectionManager.getNextSequence(adminDBConn, name);								  
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}
	  		try{
				psStatement.setLong(1, acnID);	
				psStatement.setString(2, action.trim());
				psStatement.setLong(3, 0);
				  		
				rowsInserted=psStatement.executeUpdate();
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_action. Value:"+action);		  	  					
   				}
  				scratchPad.put("acn_key."+action.trim(), new Long(acnID));
		  	  	}catch(SQLException e){
		  	  		e.printStackTrace();
		  	  		try{
		  	  			psStatement.close();
		  	  		}catch(SQLException ex){
		  	  			//NO OP
		  	  		}
		  	  		String msgText=sqlStatement+e.getMessage();
		  	  		throw new FxException("E-GL1002", msgText);
		  	  	}
	  		try{
	  			psStatement.close();
		  	}catch(SQLException e){
		  		String msgText=sqlStatement+e.getMessage();
		  		throw new FxException("E-GL1002", msgText);
		  	}
		}
		return acnID;
	}
	/**
	 * Inserts a type-action pairing with no duplicate check; getRTAID later reads the first row
	 * that matches the pair.
	 */
	private void insertResourceTypeAction(long rtyID, long acnID) throws FxException{
		String name="rta_seq";
		String sqlStatement=" insert into sec_resource_type_action  ("+
									  "                                 rta_id                          ,"+
									  "                                 rta_acn_id                      ,"+
									  "                                 rta_rty_id                      ,"+
									  "                                 rta_update_count                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
			long rtaID=DBConnectionManager.getNextSequence(adminDBConn, name);
			PreparedStatement psStatement=null;
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);				
			}catch(SQLException e){
				e.printStackTrace();
	         		String msgText=sqlStatement+e.getMessage();
		         	throw new FxException("E-GL1002", msgText);
			}
	  		try{
				psStatement.setLong(1, rtaID);				 				 			
				psStatement.setLong(2, acnID);	
				psStatement.setLong(3, rtyID);	
				psStatement.setLong(4, 0);
			  			
		  		rowsInserted=psStatement.executeUpdate();			  		  		
    				if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_resource_type_action. Value:"+rtyID+"."+acnID);		  	  					
   				}
			}catch(SQLException e){
				e.printStackTrace();
	  			try{
	  				psStatement.close();
	  			}catch(SQLException ex){
	  				//NO OP
	  			}	
		        String msgText=sqlStatement+e.getMessage();
		        throw new FxException("E-GL1002", msgText);
		    }	
	  		try{								
	  			psStatement.close();
	  		}catch(SQLException e){
	         		String msgText=sqlStatement+e.getMessage();
	         		throw new FxException("E-GL1002", msgText);
			}	
	  	}

		/**
		 * Inserts one sec_master_resource row and returns its id. The XML actions are joined with
		 * commas: read and write give "read,write", and no actions store NULL. The row keeps the
		 * realm and resource type as names; the id goes under mr_key.<realm>.<canonical name>.
		 */
		private long insertMasterResource(MasterResourceType masterRes) throws FxException{
	  		
			String name="mr_seq";
		  	String sqlStatement=" insert into sec_master_resource  ("+
									  "                                 mr_id                           ,"+
									  "                                 mr_name                         ,"+
									  "                                 mr_canonical_name               ,"+									  
									  "                                 mr_resource_realm               ,"+
									  "                                 mr_resource_type                ,"+
									  "                                 mr_actions                      "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+									  
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
	  		long mrID=DBConnectionManager.getNextSequence(adminDBConn, name);										
			PreparedStatement psStatement=null;
			String actions="";
			
			int rowsInserted=0;
			try{
				psStatement=adminDBConn.prepareStatement(sqlStatement);
			}catch(SQLException e){
				e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
			}
			try{
				psStatement.setLong(1, mrID);
			  	psStatement.setString(2, masterRes.getName().trim());
			  	psStatement.setString(3, masterRes.getCanonicalName().trim());
				psStatement.setString(4, masterRes.getResourceRealm().trim());
				psStatement.setString(5, masterRes.getResourceTypeKey().trim());														  	
	  					
				List actionsList=masterRes.getAction();
				Iterator actionsIter=actionsList.iterator();
				//Iterate through all the actions
				boolean first=true;
				while(actionsIter.hasNext()){
					if (first){							
						first=false;
					}else{
						actions+=",";							
					}
					actions+=(String)actionsIter.next();
				}
	  			if (!actions.equalsIgnoreCase("")){
	  				psStatement.setString(6, actions.trim());
	  			}else{
	  			 	psStatement.setNull(6, Types.VARCHAR);
			  	}																						 		
	  			rowsInserted=psStatement.executeUpdate();
		  	  	if (rowsInserted != 1){
					throw new FxException("E-LD0004","Name:sec_master_resource. Value:"+masterRes.getCanonicalName());		  	  					
			  	}
	  			scratchPad.put("mr_key."+masterRes.getResourceRealm().trim()+"."+masterRes.getCanonicalName().trim(),	new Long(mrID));		  						
		  	}catch(SQLException e){
		  		e.printStackTrace();
		  		try{
		  			psStatement.close();
		  		}catch(SQLException ex){
		  			//NO OP
		  		}       			
		  		String msgText=sqlStatement+e.getMessage()+" Key:"+masterRes.getName();
		  		throw new FxException("E-GL1002", msgText);
		  	}
		  	try{
		  		psStatement.close();
		  	}catch(SQLException e){
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		  	}
			logger.info("<<< Inserting Master Resource >>>");
			logger.info("\tRealm  :"+masterRes.getResourceRealm()+"\n"+
				"\t"+"Name   :"+masterRes.getName()+"\n"+
				"\t"+"Type   :"+masterRes.getResourceTypeKey()+"\n"+
				"\t"+"Actions:"+actions+"\n");  			
			return mrID;
		}
	
	/**
	 * Inserts one sec_fx_resource row under master resource mrID and subsystem subID. Its type id
	 * is taken from rty_key.<resTypeName>, so resource types must be loaded first. The id is
	 * stored under res_key.<realm>.<canonical name>, the key loadACI resolves.
	 */
	private void insertResource(String resourceRealm, String canonicalName, String resName, long mrID, long subID, String resTypeName)throws FxException{
		String name="res_seq";
		String sqlStatement=" insert into sec_fx_resource      ("+
									  "                                 RES_ID                          ,"+
									  "                                 RES_MR_ID                       ,"+
									  "                                 RES_RTY_ID                      ,"+
									  "                                 RES_SUB_ID                      ,"+
									  "                                 RES_NAME                        ,"+
									  "                                 RES_UPDATE_COUNT                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
		long resID=DBConnectionManager.getNextSequence(adminDBConn, name);										
		PreparedStatement psStatement=null;
		
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	     	String msgText=sqlStatement+e.getMessage();
	     	throw new FxException("E-GL1002", msgText);
		}	  				
	  	try{
			psStatement.setLong(1, resID);
		  	psStatement.setLong(2, mrID);						  					
	  		// resTypeName must name a type inserted by loadResourceTypes.
	  		long rtyID=((Long)scratchPad.get("rty_key."+resTypeName.trim())).longValue();			  	
		 	psStatement.setLong(3, rtyID);
		  	psStatement.setLong(4, subID);
			psStatement.setString(5, resName.trim());
			psStatement.setLong(6, 0);
			rowsInserted=psStatement.executeUpdate();		  		
    			if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_fx_resource. Value:"+resName);		  	  					
   			}
   			scratchPad.put("res_key."+resourceRealm.trim()+"."+ canonicalName.trim(),	new Long(resID));
  		}catch(SQLException e){
  			e.printStackTrace();
  			try{
  				psStatement.close();
  			}catch(SQLException ex){
  				//NO OP
  			}       		
  			String msgText=sqlStatement+e.getMessage();
  			throw new FxException("E-GL1002", msgText);
  		}
  		try{
  			psStatement.close();
  		}catch(SQLException e){
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}
		logger.info("<<< Inserting Resource >>>");					
		logger.info("\tName:"+resName+"\n"+
			"\t"+"CanName:"+canonicalName+"\n"+
			"\t"+"MrID:"+mrID+"\n"+
			"\t"+"SubID:"+subID+"\n"+
			"\t"+"Type"+resTypeName+"\n"+
			"\t"+"ID:"+resID);
	}
	/**
	 * Inserts one sec_access_rule with status "a" and the implementor type and class from the XML,
	 * then its description in SEC_ACCESS_RULE_VALUES. Returns the new id, which is also recorded
	 * under ar_key.
	 */
	private long insertRule(AccessRuleType rule) throws FxException{
		String name="ar_seq";
		String sqlStatement=" insert into sec_access_rule      ("+
									  "                                 ar_id                           ,"+
									  "                                 ar_name                         ,"+
									  "                                 ar_status                       ,"+
									  "                                 ar_implementor_type             ,"+
									  "                                 ar_rule_implementor             ,"+
									  "                                 ar_update_count                 "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
		long arID=DBConnectionManager.getNextSequence(adminDBConn, name);
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
				
		}									
	  	try{
			psStatement.setLong(1, arID);
		  	psStatement.setString(2, rule.getName().trim());
		  	// Status "a" is the same value written for login policies.
		  	psStatement.setString(3, "a");
		  	psStatement.setString(4, rule.getType().trim());
			psStatement.setString(5, rule.getImplementor().trim());
			psStatement.setLong(6, 0);
			rowsInserted=psStatement.executeUpdate();
	  		if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_access_rule. Value:"+rule.getName());		  	  					
	  		}
	  		scratchPad.put("ar_key."+rule.getName().trim(),	new Long(arID));
	  		insertLocaleValue("SEC_ACCESS_RULE_VALUES", "ARLV", "AR_ID", arID, langCode, rule.getDescription());			   		
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	 			psStatement.close();
	 		}catch(SQLException ex){
	 			//NO OP
	 		}
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
		}
		try{
	  		psStatement.close();
	  		return arID;
	  	}catch(SQLException e){
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}
	}
	/**
	 * Inserts one sec_aci row tying resource resID to role roleID. Its name is the new id and the
	 * resource id joined by a dot, so ids 57 and 12 give "57.12".
	 */
	private long insertACI(long resID, long roleID) throws FxException{
		String name="aci_seq";
	  	String sqlStatement=" insert into sec_aci              ("+
									  "                                 aci_id                          ,"+
									  "                                 aci_name                        ,"+
									  "                                 aci_res_id                      ,"+
									  "                                 aci_role_id                     ,"+
									  "                                 aci_update_count                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
							  
		long aciID=DBConnectionManager.getNextSequence(adminDBConn, name);										
		
		PreparedStatement psStatement=null;
		
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);									
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}
	  	try{
		  	psStatement.setLong(1, aciID);
		  	psStatement.setString(2, aciID+"."+resID);						  		
		  	psStatement.setLong(3, resID);
		  	psStatement.setLong(4, roleID);
		  	psStatement.setLong(5, 0);
			rowsInserted=psStatement.executeUpdate();
	  		if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_aci. Value:"+aciID+"."+resID);		  	  					
	  		}
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	 			psStatement.close();
	 		}catch(SQLException ex){
	 			//NO OP
	 		}
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	  	}
		try{
			psStatement.close();
			return aciID;
	  	}catch(SQLException e){
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	  	}
	}
	/**
	 * Grants an action on the ACI. The sec_resource_action row points at the
	 * sec_resource_type_action pairing for the resource's type and the action, not at the action
	 * itself; getRTAID finds that pairing.
	 */
	private void insertACIAction(long aciID, long acnID, long resID)throws FxException{
		String name="rac_seq";
		String sqlStatement=" insert into sec_resource_action  ("+
									  "                                 rac_id                          ,"+
									  "                                 rac_aci_id                      ,"+
									  "                                 rac_rta_id                      ,"+
									  "                                 rac_update_count                "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
		long racID=DBConnectionManager.getNextSequence(adminDBConn, name);
		PreparedStatement psStatement=null;			
	
		int rowsInserted=0;
		try{
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
	  		
		}									
		// use the resource id and action id to look up the
		// sec_resource_type_action id
	  	long rtaID=getRTAID(resID, acnID);
	  	try{
			psStatement.setLong(1, racID);				 				 			
			psStatement.setLong(2, aciID);
			psStatement.setLong(3, rtaID);
			psStatement.setLong(4, 0);

			rowsInserted=psStatement.executeUpdate();
	  		if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_resource_action. Value:"+aciID+"."+rtaID);		  	  					
	  		}
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	 			psStatement.close();
	 		}catch(SQLException ex){
	 			//NO OP
	 		}      			
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	  	}
	  	try{
			psStatement.close();
	  	}catch(SQLException e){
		         String msgText=sqlStatement+e.getMessage();
		         throw new FxException("E-GL1002", msgText);
		}
	}

	/**
	 * Finds the sec_resource_type_action id for a resource and an action in two queries: first the
	 * resource's res_rty_id, then the rta_id for that type and action. If either query finds no
	 * row, execSQL throws E-GL0010. Example: resource 12 of type 4 with action 9 queries
	 * rta_rty_id = 4 and rta_acn_id = 9.
	 */
	private long getRTAID(long resID, long acnID) throws FxException{

		DBTable resTable=null;
		resTable=getPolicyTableDef("sec_fx_resource");
		HashMap parms=new HashMap();
		parms.put("res_id",new Long(resID));
		Vector selectCols=new Vector();
		selectCols.add("res_rty_id");
		long rtyID=0;

		// The first lookup reads the resource row that insertResource wrote earlier in this
		// transaction.
		Object o1 = execSQL(resTable, selectCols, parms).get(0);
		if (o1 instanceof BigDecimal) rtyID = ((BigDecimal)o1).longValue();
		else if (o1 instanceof Integer) rtyID = ((Integer)o1).longValue();
		else rtyID = ((BigDecimal)o1).longValue();


		DBTable rtaTable=null;
		rtaTable=getPolicyTableDef("sec_resource_type_action");
		parms=new HashMap();
		parms.put("rta_rty_id",new Long(rtyID));
		parms.put("rta_acn_id",new Long(acnID));
		selectCols=new Vector();
		selectCols.add("rta_id");
		long rtaID=0;

		o1 = execSQL(rtaTable, selectCols, parms).get(0);						
		if (o1 instanceof BigDecimal) rtaID = ((BigDecimal)o1).longValue();
		else if (o1 instanceof Integer) rtaID = ((Integer)o1).longValue();
		else rtaID = ((BigDecimal)o1).longValue();

		
		return rtaID;
	}
	/**
	 * Records that rule arID applies to ACI aciID and returns the condition id, which the rule's
	 * parameter values then reference.
	 */
	private long insertACICondition(long aciID, long arID) throws FxException{
		String name="ac_seq";
	  	String sqlStatement=" insert into sec_aci_condition    ("+
									  "                                 ac_id                           ,"+
									  "                                 ac_ar_id                        ,"+
									  "                                 ac_aci_id                       ,"+
									  "                                 ac_update_count                 "+
									  "                                )                                values (                           "+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                               ,"+
									  "                           ?                              "+								
									  "                                )                                 ";
		long acID=DBConnectionManager.getNextSequence(adminDBConn, name);										
		PreparedStatement psStatement=null;
		int rowsInserted=0;
		try{										
			psStatement=adminDBConn.prepareStatement(sqlStatement);
		}catch(SQLException e){
			e.printStackTrace();
	         	String msgText=sqlStatement+e.getMessage();
	         	throw new FxException("E-GL1002", msgText);
		}
	  	try{
			psStatement.setLong(1, acID);
		  	psStatement.setLong(2, arID);						  		
		  	psStatement.setLong(3, aciID);
		  	psStatement.setLong(4, 0);
			rowsInserted=psStatement.executeUpdate();
	  		if (rowsInserted != 1){
				throw new FxException("E-LD0004","Name:sec_aci_condition. Value:"+arID+"."+aciID);		  	  					
	  		}
	  	}catch(SQLException e){
	  		e.printStackTrace();
	  		try{
	 			psStatement.close();
	 		}catch(SQLException ex){
	 			//NO OP
	 		}      			
	  		String msgText=sqlStatement+e.getMessage();
	  		throw new FxException("E-GL1002", msgText);
	  	}
	  	try{
			psStatement.close();
			return acID;
	  	}catch(SQLException e){
		         String msgText=sqlStatement+e.getMessage();
		         throw new FxException("E-GL1002", msgText);
		} 
	  		
	}
	/**
	 * Loads the driver class by name, connects with the configured credentials and turns
	 * auto-commit off. The password is decrypted first when configEncryptedPassword is set. Each
	 * stage has its own error code: E-GL0039 for the driver class, E-GL0012 for connecting and
	 * E-GL0040 for setting auto-commit.
	 */
	private Connection getConnection(String dbURL, String dbUser, String dbPassword) throws FxException{
		Connection dbConnection=null;
		try{
			// Class.forName loads the driver class so it can register itself with DriverManager.
			Class.forName (dbDriverName);
		}catch(ClassNotFoundException e){
		 	String msgText=dbDriverName+", "+e.getMessage();
		 	throw new FxException("E-GL0039",msgText);			 	
		}
	  	try{
	  		if (configEncryptedPassword){
	  			logger.debug("Calling encrypted connection method");
				// The key file is set before every decrypt call.
				CryptUsingPBE.setKeyFile(encryptionKeyFile);
				dbConnection=DriverManager.getConnection(dbURL, dbUser, CryptUsingPBE.decrypt(dbPassword));				
	  		}else{
	  			logger.debug("Calling unencrypted connection method");
				dbConnection=DriverManager.getConnection(dbURL, dbUser, dbPassword);
	  		}
	  		  	}catch(SQLException e){
	  		e.printStackTrace();
	  		String msgText=dbURL+"\n"+dbUser+"\n"+e.getMessage();
	  		logger.fatal(msgText);			
	  		throw new FxException("E-GL0012",msgText);
	  	}
	  	try{
			// With auto-commit off, the whole load is one transaction, ended by load()'s commit or
			// rollback or by the commit made before a server refresh.
			dbConnection.setAutoCommit(false);
	  		return dbConnection;
	  	}catch(SQLException e){
	  		String msgText=e.getMessage();
	  		logger.fatal(msgText);
	  		throw new FxException("E-GL0040",msgText);
	  	}
	} 
	
	/**
	 * Command-line entry: builds the loader and runs one load. Any exception is printed and the
	 * JVM exits with status 1; on success, main simply returns.
	 */
	public static void main(String [] args){
		try{
			PolicyLoader loader=new PolicyLoader();
			loader.load();						
		}catch(Exception e){
			// An FxException's detailed message is logged and printed before the generic message
			// and the stack trace.
			if (e instanceof FxException) {
				logger.fatal(((FxException)e).getDetailedMessage());
				System.out.println(((FxException)e).getDetailedMessage());
			}
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
			System.exit(1);
		}
		
	}
}
