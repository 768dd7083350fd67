/*
 * Loads a security policy definition from an XML file into relational policy tables, using one
 * JDBC connection with auto-commit turned off. The constructor reads the configuration, opens that
 * connection and builds a JAXB unmarshaller. load() first snapshots the existing user rows. It can
 * then delete every policy table, and it unmarshals the XML and inserts resource types, master
 * resources, login groups, roles, rules and ACIs in that order, committing once or rolling back on
 * FxException. Each insert method first looks for a matching row and reuses it, and it records the
 * IDs it finds or creates in scratchPad under string keys that later steps read, so the call order
 * is part of the contract. Every new row is also written to a timestamped activity log file.
 */
package com.quataren.fx.security.load;

import com.quataren.fx.security.SecurityManagerFactory;
import com.quataren.fx.security.configuration.Configuration;
import com.quataren.fx.security.configuration.LoaderConfiguration;
import com.quataren.fx.security.configuration.SystemConfig;
import com.quataren.fx.security.crypto.ICrypt;
import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.db.DBTable;
import com.quataren.fx.security.marshal.initial.POLICYINFO;
import com.quataren.fx.security.marshal.initial.POLICYINFOType;
import com.quataren.fx.security.marshal.initial.ParameterType;
import com.quataren.fx.security.marshal.initial.UserKeyType;
import com.quataren.fx.security.marshal.initial.UserType;
import com.quataren.fx.security.util.DBConstants;
import com.quataren.fx.security.util.FxException;
import com.quataren.fx.security.util.FxGlobal;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
import java.util.TreeSet;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Single-use loader: build one instance, call load() once; the instance holds the connection, the
 * ID cache and the activity log stream as mutable fields, so it is not meant to be shared between
 * threads or reused for a second file.
 */
public class MultiPolicyLoader {
    
    /**
     * Unmarshaller for the generated binding package, created in the constructor and used once in
     * loadPolicyJAXB to turn the definition file into a POLICYINFO tree.
     */
    private  Unmarshaller  ju        =  null;
    private  Marshaller    jm        =  null;
    /**
     * Path of the XML policy definition, taken from the loader configuration key Policy.Admin.Data
     * and checked for existence in the constructor before any database work.
     */
    private  String        xmlDefFile= null;
    /**
     * Name of the activity log, set in loadPolicyJAXB as activityPrefix + "_" + a
     * yyyy.MM.dd.HH.mm.ss timestamp + ".log"; it is a relative path, so the file lands in the
     * process working directory.
     */
    private  String        activityOutputFile = null;
    private  String        activityPrefix = "db_load_activity";
    /**
     * Stream for the activity log, opened in loadPolicyJAXB and closed there after the last load
     * step; the log* helpers return without writing while it is still null.
     */
    private  BufferedOutputStream activityLog = null;
    /**
     * The only database connection; auto-commit is off (see getConnection), so every delete and
     * insert in a run forms one transaction that load() commits or rolls back.
     */
    private  Connection    adminDBConn = null;
    /**
     * Run-wide ID cache mapping string keys to Long IDs. Keys are "<prefix>_key.<name>" for a
     * named row (for example "role_key.Admin" or "res_key.<realm>.<canonical name>") and
     * "<prefix>_id" for the most recently found or inserted row of that kind, which later inserts
     * treat as the current parent.
     */
    private  HashMap       scratchPad  = new HashMap();
    private  String        dbDriverName = null;
    private  String        adminURL     = null;
    private  String        adminUser    = null;
    private  String        adminPassword = null;
    private  String        policySchema  = null;
    /**
     * True when PolicyLoader.Force.Refresh is set; load() then empties every policy table before
     * loading. A missing key leaves it false.
     */
    private  boolean       forceInitialize = false;
    /**
     * When true, passwords of new users are passed through the ICrypt class named by cryptRoutine
     * before they are stored.
     */
    private  boolean       encryptionSupport =false;
    /**
     * Fully qualified class name of an ICrypt implementation, instantiated by reflection in
     * insertUser for each user that gets a new password.
     */
    private  String        cryptRoutine  =null;
    /**
     * Password given to a user whose XML entry has no password; it falls back to a built-in
     * literal when Default.User.Password is not configured.
     */
    private  String        defaultUserPassword = null;
    
    /**
     * Name used in place of a null or empty sub system, so a resource whose canonical name has no
     * dots still gets a sub system row.
     */
    private static String  DUMMY_SUB_SYSTEM = "DUMMY";
    private static final String  KEY_NOT_FOUND = "Check Definition File. Key not found. ";
    private static final String  LANGUAGE_CODE_ENGLISH_LANG = "english";
    /**
     * Language code written with every locale display value and used when looking up role names;
     * starts at 1 and is replaced by the default row of LANGUAGE_CODE_REF when one exists.
     */
    private long langCode = 0x01;
    
    /**
     * Cache of table metadata keyed by "SCHEMA.TABLE" in upper case, so each table's column and
     * key metadata is read from the driver at most once per run.
     */
    private HashMap       dbTableRefHashMap = new HashMap();
    private static Log logger = LogFactory.getLog( MultiPolicyLoader.class );
    
    /**
     * When true, loadPolicyJAXB commits and then asks the running security server to reload its
     * policy.
     */
    private boolean           refreshCache = false;
    /**
     * Realm, user, session and password of the server administrator; they are used only to create
     * the SecurityManager for the cache refresh.
     */
    private String            serverAdminUserRealm = null;
    private String            serverAdminUserID = null;
    private String            serverAdminSessionID = null;
    private String            serverAdminPassword = null;
    /**
     * Snapshot of sec_fx_user keyed by user ID, taken by storeUserData before any deletes, so a
     * user deleted and re-inserted in this run keeps its password and audit columns.
     */
    private HashMap            dbUserHashMap = new HashMap();
    
    
    /**
     * Reads system and loader configuration in a fixed order, checks that the definition file
     * exists, opens the admin connection and creates the JAXB unmarshaller. Optional keys fall
     * back to defaults when their lookup throws MissingResourceException; the server admin keys
     * have no such fallback.
     */
    public MultiPolicyLoader() throws FxException {
        
        Configuration systemConfig = SystemConfig.getConfiguration();
        // The loader configuration is a separate file whose path comes from the system
        // configuration; all database and load settings below are read from it.
        String loaderConfigFile = systemConfig.getAsString("PolicyLoader.Configuration.File");
        logger.info("\n<<< ************************************* >>>");
        logger.info("<<< MultiPolicyLoader : Loader Config File="+loaderConfigFile);
        logger.info("<<< ************************************* >>>\n");
        LoaderConfiguration config = new LoaderConfiguration(loaderConfigFile);
        
        dbDriverName =   config.getDriverName();
        adminURL =   config.getDBURL();
        adminUser = config.getDBUser();
        adminPassword = config.getDBPassword();
        policySchema = config.getSchema();
        
        // Optional flag: a MissingResourceException means the key is absent, which is treated as
        // false rather than as an error.
        try{
            forceInitialize = config.getAsBoolean("PolicyLoader.Force.Refresh");
        } catch ( MissingResourceException e) {
            forceInitialize = false;
        }
        try {
            // Both encryption keys are read in one try block, so if Support reads true but the
            // Routine key is missing, the catch resets encryptionSupport to false and users are
            // stored unencrypted.
            encryptionSupport = systemConfig.getAsBoolean("Password.Encryption.Support");
            cryptRoutine = systemConfig.getAsString("Password.Encryption.Routine");
        } catch (MissingResourceException e) {
            encryptionSupport = false;
        }
        logger.info("<<< Encryption Support:"+encryptionSupport);
        try {
            // A missing default password key is not an error; the literal below becomes the
            // password for every new user without one in the XML.
            defaultUserPassword = config.getAsString("Default.User.Password");
        } catch (MissingResourceException e) {
            defaultUserPassword = "CHANGE_ME";
        }
        
        logger.info(" ADMIN  CONNECTION : "+adminURL+" "+adminUser);
        xmlDefFile = config.getAsString("Policy.Admin.Data");
        logger.info(" ADmin File : "+xmlDefFile);
//        Make sure file exists
        File policyFile = new File(xmlDefFile);
        // A missing definition file stops the constructor with an unchecked RuntimeException,
        // before any connection is opened.
        if(!policyFile.exists())
            throw new RuntimeException("<<< Initial Loader file does not exist: File:"+xmlDefFile);
        
        try {
            // Optional flag for the post-load server refresh; absent means no refresh.
            refreshCache = config.getAsBoolean("PolicyLoader.Refresh.Server.Cache");
        } catch (MissingResourceException e) {
            refreshCache = false;
        }
        // Unlike the optional keys above, these three reads have no catch, so whatever the lookup
        // throws for a missing key leaves the constructor.
        serverAdminUserRealm = config.getAsString("Security.Server.Admin.User.Realm");
        serverAdminUserID = config.getAsString("Security.Server.Admin.User.ID");
        // The session ID is made unique per run from the current time in milliseconds, for example
        // "loader" followed by the millisecond count.
        serverAdminSessionID = "loader"+Long.toString(System.currentTimeMillis());
        serverAdminPassword = config.getAsString("Security.Server.Admin.User.Password");
        
        
        try {
            // Any failure while connecting, including a ClassNotFound wrapped by getConnection, is
            // caught by the broad catch and rethrown as E-GL1000 carrying its message.
            adminDBConn = getConnection(adminURL, adminUser, adminPassword);
            File   file= new File(xmlDefFile);
            if(!file.exists()) {
                throw new FxException("E-LD0001","LoaderFile:"+xmlDefFile);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            throw new FxException("E-GL1000",e.getLocalizedMessage());
        }
        
        try {
            // The JAXB context is built from the binding package name with this class's class
            // loader; a JAXBException here is printed and not rethrown, so ju stays null.
            JAXBContext  jc = JAXBContext.newInstance("com.quataren.fx.security.marshal.initial",
            this.getClass().getClassLoader());
                // create an Unmarshaller
            ju = jc.createUnmarshaller();
            jm = jc.createMarshaller();
            
        } catch (JAXBException je) {
            je.printStackTrace();
        }
    }
    
    /**
     * Runs the whole load as one transaction: snapshot users, optionally wipe the policy tables,
     * then load the XML. Any FxException rolls back everything done on adminDBConn and is
     * rethrown; only a clean run reaches the commit.
     */
    public void load() throws FxException {
        
        logger.debug("Initialize Policy:"+forceInitialize);
        // Must run before initializePolicy, which deletes sec_fx_user; without the snapshot,
        // re-inserted users would lose their existing passwords and audit dates.
        storeUserData();
        try {
            if(forceInitialize)
                initializePolicy();
            logger.info("STARTING LOAD ADMIN DATA FILE");  
            loadPolicyJAXB(xmlDefFile);
        } catch (FxException e) {
            try {
                // The rollback undoes the deletes as well, because they ran on the same
                // non-auto-commit connection. If the rollback itself fails, E-GL1002 is thrown
                // carrying the original failure's message.
                adminDBConn.rollback();
            } catch (SQLException ex) {
                 String msgtext = e.getLocalizedMessage();
                 throw new FxException("E-GL1002", msgtext);
            }
            throw e;
        } 
        try {
            // A single commit makes the deletes and all inserts visible together; when
            // refreshCache is set an earlier commit has already happened inside loadPolicyJAXB.
            adminDBConn.commit();
        } catch (SQLException e) {
            String msgtext = e.getLocalizedMessage();
            throw new FxException("E-GL1002", msgtext);  
        }      
        logger.info(" FINISHED LOADING ADMIN DATABASE ");
    }
    
    /**
     * Reads every row of sec_fx_user into dbUserHashMap keyed by USR_USER_ID, keeping the columns
     * that insertUser later copies back. If two rows share a user ID, the later row read replaces
     * the earlier one in the map.
     */
    private void storeUserData() throws FxException {
        
        PreparedStatement   psStatement = null;
        ResultSet           rs = null;
        String              sqlStatement= "select "
                                          + "  USR_USER_ID        "
                                          + ",USR_LAST_LOGIN     "
                                          + ",USR_ENCRYPTED      "
                                          + ",USR_PASSWORD       "
                                          + ",USR_UPDATE_COUNT   "
                                          + ",USR_CREATE_DATE    "
                                          + ",USR_MODIFY_DATE    "
                                          + ",USR_MODIFY_USER    "
                                          + "from sec_fx_user ";
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
            throw new FxException("E-GL1002", msgText); 
        }
        
        try {
            rs = psStatement.executeQuery();
            String      tempUserId = null;
            Timestamp   tempLastLogin = null;
            int         tempEncrypted = 0;
            String      tempPassword = null;
            long        tempUpdateCount = 0;
            Timestamp   tempCreateDate = null;
            Timestamp   tempModifyDate = null;
            String      tempModifyUser = null;
            DBUserCache dbUserCache = null;
            
            // Column indexes 1 to 8 follow the select list above, so the list and these getters
            // must change together.
            while (rs.next()) {
                    tempUserId = rs.getString(1);
                    tempLastLogin = rs.getTimestamp(2);
                    tempEncrypted = rs.getInt(3);
                    tempPassword = rs.getString(4);
                    tempUpdateCount = rs.getLong(5);
                    tempCreateDate = rs.getTimestamp(6);
                    tempModifyDate = rs.getTimestamp(7);
                    tempModifyUser = rs.getString(8);
                    dbUserCache = new DBUserCache(tempUserId, tempLastLogin, tempEncrypted, tempPassword, tempUpdateCount,
                                                   tempCreateDate, tempModifyDate, tempModifyUser);
                    dbUserHashMap.put(tempUserId, dbUserCache);
            }
          } catch (SQLException e) {
              try {
                psStatement.close();
              } catch (SQLException ex) { }
              String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
              throw new FxException("E-GL1002", msgText); 
          }
        try {
            rs.close();
            psStatement.close();
        } catch (SQLException e) {
          String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
          throw new FxException("E-GL1002", msgText); 
        }
    }
    /**
     * Empties all policy tables in a fixed order that deletes referencing rows before the rows
     * they point to, for example parameter values before parameters, users before realms and
     * resources before resource types. LANGUAGE_CODE_REF is not touched. All deletes stay
     * uncommitted until load() finishes.
     */
    private void  initializePolicy() throws FxException {
        logger.info("Initializing Policy");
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
     * Runs an unconditional "delete from <tableName>"; the name is concatenated into the SQL, so
     * callers pass fixed table names.
     */
    private void  deletePolicyData(String tableName) throws FxException {
        
        PreparedStatement   psStatement = null;
        String              sqlStatement= " delete from "+tableName;
        
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
            throw new FxException("E-GL1002", msgText); 
        }
        
        try {
            // A failed delete, for example one blocked by a foreign key still referenced from
            // another table, closes the statement and is rethrown as E-GL1002 with the SQL text.
            psStatement.executeUpdate();
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
            throw new FxException("E-GL1002", msgText); 
        }
        try {
            psStatement.close();
        } catch (SQLException e) {
          String msgText = "SQL: "+sqlStatement+" Error:"+e.getMessage();
          throw new FxException("E-GL1002", msgText); 
        }
    } 
    
    /**
     * Unmarshals the definition file and loads it section by section. The order is required by
     * scratchPad: resource types come first because insertResource reads rty_key; master resources
     * set res_key for loadACI; login groups set usr_key for loadRoles; roles set role_key for
     * loadACI; rules are inserted before ACIs so conditions can find them by name.
     */
    private void loadPolicyJAXB(String xmlDefFile) throws FxException {
        
        logger.debug("loadPolicyJAXB");
        FileInputStream    fis = null;
        try {
            // A missing file is reported as E-LD0001 even though the constructor already checked
            // existence, since the file may have gone in between.
            fis = new FileInputStream(xmlDefFile);
        } catch (FileNotFoundException e) {
            throw new FxException("E-LD0001",e.getLocalizedMessage());
        }
        
        
        SimpleDateFormat formatter = new java.text.SimpleDateFormat ("yyyy.MM.dd.HH.mm.ss");
        Date currentTime = new Date();
        String timeString = formatter.format(currentTime);
        // For example the log is named db_load_activity_yyyy.MM.dd.HH.mm.ss.log with the current
        // time in that pattern, so each run writes a new file.
        activityOutputFile = activityPrefix+"_"+timeString+".log";
        
        
        com.quataren.fx.security.marshal.initial.POLICYINFO polInfo = null;
        
        try {
            // The activity log is opened before unmarshalling, so a run whose XML fails to parse
            // still leaves an empty log file behind.
            activityLog = new BufferedOutputStream(new FileOutputStream(activityOutputFile));
            polInfo = (com.quataren.fx.security.marshal.initial.POLICYINFO)ju.unmarshal(fis);
            
        } catch (IOException e) {
            throw new FxException("E-LD0001",e.getLocalizedMessage());
        } catch (JAXBException je) {
            je.printStackTrace();
            throw new FxException("E-GL1000",je.getLocalizedMessage());
        }
        
        // Finds the default language with is_default = "1". If one exists its LANGUAGE_CODE
        // becomes langCode; otherwise insertLanguage makes sure code 1 exists and langCode keeps
        // its initial value of 1.
        DBTable resTable = getPolicyTableDef("LANGUAGE_CODE_REF");
        HashMap parms = new HashMap();
        parms.put("is_default", "1");
        Vector  selectCols = new Vector();
        selectCols.add("LANGUAGE_CODE");
        boolean langCodeExists = dataExists(resTable, selectCols, parms);
        if(langCodeExists){
          ArrayList vals  = execSQL(resTable, selectCols, parms);
          // The cast assumes the driver returns this numeric column as BigDecimal, the same
          // assumption getID and the other lookups make.
          langCode = ((BigDecimal)vals.get(0)).longValue();
        } else {
          insertLanguage();
        }
        
//      System Resource Types
        loadResourceTypes(polInfo);
        
//      Master Resources and Resources and Realms and Sub Systems
        loadMasterResources(polInfo);
        
//      Login Policies
        loadLoginGroups(polInfo);
        
//      Role
        loadRoles(polInfo);
        
//      Rules
        loadRules(polInfo);
        
//      ACI
        loadACI(polInfo);
        
        // The input and the activity log are closed only after every load step succeeded; an
        // FxException thrown earlier leaves both streams open.
        try {
            fis.close();
            activityLog.close();
        } catch (IOException e) {
            throw new FxException("E-LD0001",e.getLocalizedMessage());
        }
        System.out.println("**************************************************");
        System.out.println("******  Policy Database Loaded Successfully ******");
        System.out.println("**************************************************");
        
        // The server can only see committed rows, so this path commits first. From then on the
        // rollback in load() can no longer undo the loaded data if the refresh fails.
        if(refreshCache) {
          try {
              adminDBConn.commit();
          } catch (SQLException e) {
              throw new FxException("E-GL1002", e.getLocalizedMessage());
          }
          try {
              // The SecurityManager is created with the configured server admin credentials; a
              // refresh failure is printed and rethrown as the same FxException.
              com.quataren.fx.security.SecurityManager sm = SecurityManagerFactory.createSecurityManager(serverAdminUserRealm,
              serverAdminUserID, serverAdminSessionID, serverAdminPassword);
              sm.refreshServerPolicy();
          }
          catch(FxException e){
              System.out.println("******** ERROR REFRESHING SECURITY SERVER ********");
              System.out.println("ERROR:"+e.getDetailedMessage());
              System.out.println("**************************************************");
              throw e;
          }
        }
        
        
    }
    
    /**
     * For each master resource, inserts or finds its master row, makes sure its resource realm
     * exists, then splits the canonical name on dots. Every token except the last becomes a sub
     * system, chained parent to child, and the last token becomes the resource name, linked to the
     * deepest sub system. A canonical name with no tokens produces no resource row.
     */
    private void loadMasterResources(  com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        
        logger.debug("loadMasterResources");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCESType sysResources = polInfo.getSYSTEMRESOURCES();
        List  mrList =  sysResources.getMasterResource();
        Iterator   mrIter = mrList.iterator();
        
        while(mrIter.hasNext()) {
            POLICYINFOType.SYSTEMRESOURCESType.MasterResourceType masterRes =
                    (POLICYINFOType.SYSTEMRESOURCESType.MasterResourceType)mrIter.next();
            
            // mrID becomes RES_MR_ID of the resource; insertResource uses it to decide whether the
            // resource already exists.
            long mrID = insertMasterResource(masterRes);
            long subID = 0;
            // The realm must be handled before any sub system, because insertSubSystem reads
            // scratchPad "rar_id" as the realm of the new sub system.
            insertResourceRealm(masterRes.getResourceRealm());
            
//          make sure all sub systems exist
            String resCanonicalName = masterRes.getCanonicalName();
            StringTokenizer  st = new StringTokenizer(resCanonicalName, ".");
            
            int tokensCount = st.countTokens();
            int  index = 0;
            String  resourceName = null;
            String  subSysName = null;
            String  parentSubSysName = null;
            while (st.hasMoreTokens()) {
                index++;
                // Worked example for "a.b.c": index 1 adds sub system "a" with no parent, index 2
                // adds "b" under "a", and index 3 reaches tokensCount, so resource "c" is inserted
                // with the ID of "b".
                if (index == tokensCount) {
                    // Single-token case such as "x": there is no sub system in the name, so the
                    // DUMMY sub system is used and resource "x" is attached to it.
                    if (index == 1) {
//                      Empty Sub System - Dummy one
                        subID = insertSubSystem(null,null);
                        logger.debug( "<<< EMPTY SubID:"+subID);
                    }
                    resourceName = st.nextToken();
                    // The resource is keyed in scratchPad as "res_key.<realm>.<canonical name>",
                    // which is the form loadACI expects in the XML resource keys.
                    insertResource(masterRes.getResourceRealm(),resCanonicalName,resourceName, mrID, subID, masterRes.getResourceTypeKey());
                    
                } else if (index == 1) {
                    subSysName = st.nextToken();
                    subID = insertSubSystem(subSysName, parentSubSysName);
                } else {
                    // Shifts the window one level down: the previous sub system becomes the parent
                    // of the next token.
                    parentSubSysName = subSysName;
                    subSysName = st.nextToken();
                    subID = insertSubSystem(subSysName, parentSubSysName);
                }
            }
        }
    }
    
    /**
     * For each login group, inserts or finds the group, then its users (realm first, then user),
     * then its login policies and their parameters. insertLoginPolicy reads scratchPad "lpg_id",
     * so each group's policies must be handled right after that group is inserted or found.
     */
    private void loadLoginGroups( com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        logger.debug("loadLoginGroups");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType
        loginGroupsType = polInfo.getSYSTEMLOGINGROUPS();
        
        List groupList = loginGroupsType.getLoginGroup();
        Iterator groupsIter = groupList.iterator();
        while(groupsIter.hasNext()) {
            POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType group =
                    (POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType)groupsIter.next();
            insertLoginPolicyGroup(group);
            List userList = group.getUser();
            Iterator usersIter = userList.iterator();
            while(usersIter.hasNext()) {
                UserType user = (UserType)usersIter.next();
                // The realm has to be resolved first: insertUser throws E-FX0001 when
                // "ur_key.<realm>" is not in scratchPad.
                insertUserRealm(user);
                // The group name is passed so insertUser can look up "lpg_key.<group>", which
                // insertLoginPolicyGroup has just stored.
                insertUser(user,group.getName());
            }
            List policyList = group.getLoginPolicy();
            Iterator policyIter = policyList.iterator();
            while(policyIter.hasNext()) {
                POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType.LoginPolicyType loginPolicyType =
                        (POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType.LoginPolicyType)policyIter.next();
                insertLoginPolicy(loginPolicyType);
                List loginParmList = loginPolicyType.getLoginPolicyParameter();
                Iterator loginParmIter = loginParmList.iterator();
                while(loginParmIter.hasNext()) {
                    ParameterType  parm = (ParameterType)loginParmIter.next();
                    // Login policy parameters are only stored as named entries in sec_parameter;
                    // no row here links them to the policy.
                    insertParameter(parm);
                }
            }
        }
        
    }
    
    
    
    /**
     * Inserts or finds each role by name, then links it to each listed user. Every user key must
     * name a user handled in loadLoginGroups in this run, otherwise insertUserRole throws
     * E-FX0001.
     */
    private void loadRoles(com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        
        logger.debug("loadRoles");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMROLESType
        systemRoles = polInfo.getSYSTEMROLES();
        List  rolesList = systemRoles.getRole();
        Iterator rolesIter = rolesList.iterator();
        while(rolesIter.hasNext()) {
            POLICYINFOType.SYSTEMROLESType.RoleType role = (POLICYINFOType.SYSTEMROLESType.RoleType)rolesIter.next();
            String roleName = role.getName();
            insertRole(roleName);
            List usersList = role.getUserKey();
            Iterator usersIter = usersList.iterator();
            while(usersIter.hasNext()) {
                UserKeyType userKeyRef = (UserKeyType)usersIter.next();
                insertUserRole(roleName,userKeyRef);
            }
        }
        
    }
    
    /**
     * Inserts or finds each resource type, then makes sure every action it lists exists and links
     * the action to the type. For example, two types that both list "read" create one sec_action
     * row; the second type reuses the cached ID.
     */
    private void loadResourceTypes( com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        
        
        logger.debug("loadResourceTypes");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCETYPESType
                sysResTypes = polInfo.getSYSTEMRESOURCETYPES();
        List  resTypesList = sysResTypes.getResourceType();
        Iterator  resTypesIter = resTypesList.iterator();
        while (resTypesIter.hasNext()) {
            POLICYINFOType.SYSTEMRESOURCETYPESType.ResourceTypeType resType =
                    (POLICYINFOType.SYSTEMRESOURCETYPESType.ResourceTypeType)resTypesIter.next();
            long rtyID = insertResourceType(resType);
            List  actionsList = resType.getTypeAction();
            Iterator actionsIter = actionsList.iterator();
            String action = null;
            while(actionsIter.hasNext()) {
                action = (String)actionsIter.next();
                // insertAction is skipped when scratchPad already holds the action, which avoids a
                // database lookup for actions shared by several types.
                if(!scratchPad.containsKey("acn_key."+action)){
                    insertAction(action);
                }
                // After the check above, the key has been stored either by an earlier iteration or
                // by insertAction.
                long acnID = ((Long)scratchPad.get("acn_key."+action)).longValue();
                insertResourceTypeAction(rtyID,acnID);
                logger.info( "\t\t Action:"+action);
            }
        }
        
    }
    
    /**
     * Inserts or finds each access rule by name, then links each declared parameter in its
     * sequence order. These links are what insertRuleParameterValue looks up later when ACIs give
     * parameter values.
     */
    private void loadRules( com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        
        logger.debug("loadRules");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRULESType  sysRules = polInfo.getSYSTEMRULES();
        List  rulesList = sysRules.getAccessRule();
        Iterator rulesIter = rulesList.iterator();
        while(rulesIter.hasNext()) {
            POLICYINFOType.SYSTEMRULESType.AccessRuleType rule = (POLICYINFOType.SYSTEMRULESType.AccessRuleType)rulesIter.next();
            String ruleName = rule.getName();
            String description = rule.getDescription();
            String type = rule.getType();
            String implClass = rule.getImplementor();
            
            // arID comes from the database when the rule already exists, so parameters are linked
            // to the existing rule.
            long arID = insertRule(rule);
            
            List parmList = rule.getRuleParameter();
            Iterator parmIter = parmList.iterator();
            while(parmIter.hasNext()) {
                ParameterType parm = (ParameterType)parmIter.next();
                insertRuleParameter(arID,parm);
                logger.debug( "<<< Seq: "+parm.getSequence());
                logger.debug( "<<< Parm: "+parm.getDescription());
                logger.debug( "<<< Name: "+parm.getName());
                logger.debug( "<<< DataType: "+parm.getDatatype());
            }
            
            logger.info( "\n<<< Rule:"+ruleName);
            logger.info( "\t Type:"+type);
            logger.info( "\t Class:"+implClass);
            
        }
    }
    
    /**
     * For each ACI, resolves the role, then for each resource key creates or finds the (resource,
     * role) ACI row, adds a condition per access rule with its parameter values, and adds an
     * action row per action. Roles, resources and actions must already be in scratchPad from this
     * run, otherwise E-GL0010 is thrown.
     */
    private void loadACI( com.quataren.fx.security.marshal.initial.POLICYINFO polInfo) throws FxException {
        
        logger.debug("loadACI");
        com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMACILISTSType
        sysACIs = polInfo.getSYSTEMACILISTS();
        List  aciList = sysACIs.getACI();
        Iterator aciIter = aciList.iterator();
        while (aciIter.hasNext()) {
            POLICYINFOType.SYSTEMACILISTSType.ACIType aci = (POLICYINFOType.SYSTEMACILISTSType.ACIType)aciIter.next();
            
            POLICYINFOType.SYSTEMACILISTSType.ACIType.RoleKeyType  roleKey =
                    aci.getRoleKey();
            
            long roleID = 0;
            // The role must have been handled by loadRoles in this run; a role that exists only in
            // the database is not found here.
            if (!scratchPad.containsKey("role_key."+roleKey.getRoleKey())) {
                String msgText = KEY_NOT_FOUND+" RoleKey:"+roleKey.getRoleKey();
                throw new FxException("E-GL0010",msgText);
            }
            else
                roleID = ((Long)scratchPad.get("role_key."+roleKey.getRoleKey())).longValue();
            
            logger.info( "RoleKey:"+roleKey.getRoleKey());
            
            List  resList = aci.getResourceKey();
            Iterator  resIter = resList.iterator();
            while(resIter.hasNext()) {
                POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType resKey =
                        (POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType)resIter.next();
                
                long resID = 0;
                
                // The XML resource key is trimmed and must have the form "<realm>.<canonical
                // name>", matching what insertResource stores.
                if (!scratchPad.containsKey("res_key."+resKey.getResourceKey().trim())) {
                    String msgText = KEY_NOT_FOUND+" ResKey:res_key."+resKey.getResourceKey().trim();
                    throw new FxException("E-GL0010",msgText);
                } else
                    resID = ((Long)scratchPad.get("res_key."+resKey.getResourceKey().trim())).longValue();
                
                // ACIs are identified by (resource, role), so repeating the same pair in the XML
                // reuses one ACI row.
                long aciID = insertACI(resID,roleID);
                
                List  accessRulesList = resKey.getAccessRuleKey();
                Iterator accessRulesIter = accessRulesList.iterator();
                while(accessRulesIter.hasNext()) {
                    POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType rule =
                            (POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType)accessRulesIter.next();
                    String ruleName = rule.getAccessRuleKey();
                    
                    // Rules are looked up in the database rather than in scratchPad, because
                    // insertRule only caches rules it inserts; this finds rules created in earlier
                    // runs as well.
                    DBTable resTable = getPolicyTableDef("sec_access_rule");
                    HashMap parms = new HashMap();
                    parms.put("ar_name", ruleName);
                    Vector  selectCols = new Vector();
                    selectCols.add("ar_id");
                    // execSQL throws E-DB0002 when no rule has this name, which aborts the whole
                    // load.
                    ArrayList vals = execSQL(resTable, selectCols, parms);
                    long arID = ((BigDecimal)vals.get(0)).longValue();
                    
                    
                    // The condition links this ACI to the rule; its ID owns the parameter values
                    // inserted below.
                    long acID = insertACICondition(aciID,arID);
                    
                    List ruleParmsList = rule.getRuleParmValue();
                    Iterator ruleParmsIter = ruleParmsList.iterator();
                    while(ruleParmsIter.hasNext()) {
                        POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType.RuleParmValueType
                          ruleParm =  (POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType.RuleParmValueType)ruleParmsIter.next();
                        insertRuleParameterValue(acID,arID,ruleParm);
                    }
                }
                List actionsList = resKey.getAction();
                Iterator  actionsIter = actionsList.iterator();
                while(actionsIter.hasNext()) {
                    POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.ActionType action =
                            (POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.ActionType)actionsIter.next();
                    long acnID = 0;
                    // Actions must have been declared by some resource type in this run, since
                    // only loadResourceTypes fills "acn_key.<action>".
                    if(!scratchPad.containsKey("acn_key."+action.getActionKey())) {
                        String msgText = KEY_NOT_FOUND+" ActionKey:"+action.getActionKey();
                        throw new FxException("E-GL0010",msgText);
                    }else
                        acnID = ((Long)scratchPad.get("acn_key."+action.getActionKey())).longValue();
                    // resID is passed so the action can be mapped to the resource-type-action row
                    // for the resource's type.
                    insertACIAction(aciID,acnID,resID);
                }
            }
        }
    }
    
    /**
     * Existence check that selects the constant 1, so no real column needs to be named.
     */
    private boolean dataExists(DBTable  dbTable, Map   parms) throws FxException {
        
        Vector dummySelect = new Vector();
        dummySelect.add("1");
        return dataExists(dbTable, dummySelect, parms);
    }
    
    /**
     * Builds "select <columns> from <table> where <key> = ?" from the map, binds the values in the
     * map's key-set order and reports whether at least one row came back. Both passes walk the
     * same unchanged HashMap, so the placeholder positions match the bound values.
     */
    private boolean dataExists(DBTable  dbTable, Vector  selectColumns, Map    parms) throws FxException {
        
        
        boolean                 exists = false;
        PreparedStatement       psStatement = null;
        ResultSet               rsTemp = null;
        
        // A null column list and an empty one are rejected with different error codes before any
        // SQL is built.
        if (selectColumns == null) {
            throw new FxException("E-LD0002","Table:"+dbTable.getCanonicalName());
        }
        if (selectColumns.isEmpty()) {
            throw new FxException("E-LD0003","Table:"+dbTable.getCanonicalName());
        }
        
        String sqlStatement = "select ";
        for(int i = 0; i < selectColumns.size();i++) {
            sqlStatement += "\t"+(String)selectColumns.get(i)+" ";
        }
        sqlStatement += "from "+dbTable.getCanonicalName()+" ";
        
        Iterator  keysIterator = parms.keySet().iterator();
        boolean first = true;
        while(keysIterator.hasNext()) {
            if(first) {
                sqlStatement += "where ";
                first = false;
            }
            sqlStatement += (String)keysIterator.next()+" = ? ";
        }
        
        logger.debug( "<< ID Sql:"+sqlStatement);
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 0;
            keysIterator = parms.keySet().iterator();
            String key = null;
            Object val = null;
            while(keysIterator.hasNext()) {
                key = (String)keysIterator.next();
                val = parms.get(key);
                // Every map value must be non-null, since each one is logged through toString
                // before it is bound.
                logger.debug( "<< Parm:"+val.toString());
                i++;
                psStatement.setObject(i, val);
            }
            rsTemp = psStatement.executeQuery();
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            // Only the first row matters; its presence is the result.
            exists = rsTemp.next();
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {
                String msgText = sqlStatement+e.getMessage();
                throw new FxException("E-GL1002", msgText);
            }
        }
        try {
            psStatement.close();
            rsTemp.close();
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        logger.debug( "<< Result :"+exists);
        
        return(exists);
        
    }
    
    
    
    
    
    
    
    /**
     * Returns the first selected column of the first matching row as a long, or -1 when nothing
     * matches. -1 is the "not found" sentinel every insert method tests, so generated IDs must
     * never be -1. Any error other than E-DB0002 is rethrown.
     */
    private long    getID(DBTable  dbTable, String   idColumn, Map   parms) throws FxException {
        
        Vector  selectColumns = new Vector();
        selectColumns.add(idColumn);
        long id = -1;
        try {
            ArrayList idList = execSQL(dbTable, selectColumns, parms);
            if (!idList.isEmpty()) {
                id = ((BigDecimal)idList.get(0)).longValue();
            }
            else
                id = -1;
        }catch(FxException e){
            String errorCode = e.getErrorCode();
            // execSQL signals "no row" by throwing E-DB0002; that one code is turned into -1.
            if (errorCode.equals("E-DB0002")) {
                id = -1;
            } else
                throw e;
        }
        return (id);
    }
        
    /**
     * Runs a select of the given columns with "col = ?" conditions joined by "and", one per map
     * entry, and returns the first row's values in select order. For example parms {arp_ar_id=5,
     * arp_parm_id=9} and column arp_id give "select arp_id from <table> where arp_ar_id = ? and
     * arp_parm_id = ?", with the conditions in HashMap order. Rows after the first are ignored; no
     * row throws E-DB0002.
     */
    private ArrayList execSQL(DBTable  dbTable, Vector selectColumns, Map    parms) throws FxException {
        
        ArrayList               result = new ArrayList();
        
        PreparedStatement       psStatement = null;
        ResultSet               rsTemp = null;
        
        if (selectColumns == null) {
            throw new FxException("E-LD0002","Table:"+dbTable.getCanonicalName());
        }
        if (selectColumns.isEmpty()) {
            throw new FxException("E-LD0003","Table:"+dbTable.getCanonicalName());
        }
        
        String sqlStatement = "select ";
        for(int i = 0; i < selectColumns.size();i++) {
            sqlStatement += "\t"+(String)selectColumns.get(i)+" ";
        }
        sqlStatement += "from "+dbTable.getCanonicalName()+" ";
        
        Iterator  keysIterator = parms.keySet().iterator();
        boolean first = true;
        while(keysIterator.hasNext()) {
            if(first) {
                sqlStatement += "where ";
                first = false;
            } else {
                sqlStatement += "  and ";
            }
            sqlStatement += (String)keysIterator.next()+" = ? ";
        }
        
        logger.debug( "<< ID Sql:"+sqlStatement);
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 0;
            // The second pass over the same unchanged key set gives the same order as the SQL
            // text, so placeholder i gets the value of the i-th condition.
            keysIterator = parms.keySet().iterator();
            String key = null;
            Object val = null;
            while(keysIterator.hasNext()) {
                key = (String)keysIterator.next();
                val = parms.get(key);
                logger.debug( "<< Parm:"+val.toString());
                i++;
                psStatement.setObject(i, val);
            }
            rsTemp = psStatement.executeQuery();
        } catch (SQLException e) {
            // On failure both resources are closed if open, close errors are ignored, and the SQL
            // text goes into the E-GL1002 message.
            try {
                if ( rsTemp != null ) {
                    rsTemp.close();
                }
                if ( psStatement != null ) {
                    psStatement.close();
                }
            } catch ( SQLException ex) {
                
            }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            boolean isRow = rsTemp.next();
            // No matching row is reported as E-DB0002 with KEY_NOT_FOUND and the SQL, the code
            // getID turns into -1.
            if(!isRow) {
                try {
                    if ( rsTemp != null ) {
                        rsTemp.close();
                    }
                    if ( psStatement !=  null) {
                        psStatement.close();
                    }
                } catch ( SQLException ex) { }
                String msgText = KEY_NOT_FOUND+" SQL:"+sqlStatement;
                throw new FxException("E-DB0002", msgText);
            
            }
            
            Object val = null;
            // JDBC columns are 1-based, so column i+1 fills result position i; result.get(0) is
            // therefore the first selected column.
            for (int i = 0; i < selectColumns.size(); i++) {
                val = rsTemp.getObject(i+1);
                
                logger.debug( "Out Class:"+val.getClass().getName()+" "+val.toString());
                if ( rsTemp.wasNull() ) {
                    val = null;
                }
                result.add(val);
            }
        } catch (SQLException e) {
            try {
                if ( rsTemp != null ) {
                    rsTemp.close();
                }
                if ( psStatement != null ) {
                    psStatement.close();
                }
            } catch ( SQLException ex) { }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            rsTemp.close();
            psStatement.close();
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        logger.debug( "<< Result :");
        for(int i = 0; i < result.size();i++) {
            logger.debug( "\t"+result.get(i));
        }
        return(result);
    }
    
    /**
     * Table metadata for the configured policy schema on the admin connection, served from
     * dbTableRefHashMap after the first read.
     */
    private DBTable getPolicyTableDef(String tableName) throws FxException {
        
        return(getTableDef(adminDBConn,policySchema,tableName));
        
    }
    
    /**
     * Builds a DBTable for one table from JDBC metadata and caches it. Primary key columns are
     * marked with their position in the ordered key list, counting from zero.
     */
    private DBTable getTableDef(Connection conn, String schema, String tableName) throws FxException {
        
        // Schema and table are upper-cased so that "sec_aci" and "SEC_ACI" share one cache entry
        // "<SCHEMA>.SEC_ACI" and the metadata calls get one spelling.
        schema = schema.toUpperCase().trim();
        tableName = tableName.toUpperCase().trim();
        
        if (dbTableRefHashMap.containsKey(schema+"."+tableName))
            return ((DBTable)dbTableRefHashMap.get(schema+"."+tableName));
        
        // Key column names come back in key-sequence order; the map stores each name with its list
        // position, for lookup while the columns are read.
        ArrayList         keys = getPrimaryKeys(conn,schema,tableName);
        HashMap           keysMap = new HashMap();
        for (int i = 0; i < keys.size(); i++) {
            keysMap.put((String)keys.get(i), new Integer(i));
        }
        
        ResultSet         rs = getColumnMetaData(conn,schema,tableName);
        
        
        DBColumn          dbCol = null;
        // The table keeps the schema as configured and the upper-cased table name.
        DBTable           dbTable = new DBTable(policySchema,tableName);
        
        try  {
            while(rs.next()) {
// Column positions of DatabaseMetaData.getColumns: name, data type, type name,
// size, decimal digits, nullable, default value
                dbCol = new DBColumn(rs.getString(4)
                , rs.getInt(5)
                , rs.getString(6)
                , rs.getInt(7)
                , rs.getInt(9)
                , rs.getInt(11)
                , rs.getString(13)
                );
                
// Set primary Keys
                if (keysMap.containsKey(rs.getString(4))) {
                    dbCol.setPrimaryKey(true);
                    // The stored sequence is the zero-based list position, not the one-based
                    // KEY_SEQ value: the first key column gets 0.
                    dbCol.setKeySequence(((Integer)(keysMap.get(rs.getString(4)))).intValue());
                }
                dbTable.addColumn(dbCol);
                
            }
        } catch (SQLException e) {
            throw new FxException("E-GL1002",e.getLocalizedMessage());
        }
        
        try {
            rs.close();
        }
        catch (SQLException e) {
            throw new FxException("E-GL1002",e.getLocalizedMessage());
        }
        // Only a table whose metadata was read completely is cached; an SQL error above throws
        // before this point.
        dbTableRefHashMap.put(schema+"."+tableName,dbTable);
        return (dbTable);
        
    }
    
    /**
     * Returns an open ResultSet of column metadata for every column ("%"); the caller owns it and
     * must close it, as getTableDef does.
     */
    private ResultSet getColumnMetaData(Connection conn, String schema, String tableName) throws FxException {
        
        DatabaseMetaData        dbMeta = null;
        ResultSet               rsTemp = null;
        
        try {
            if ( dbMeta == null ) {
                dbMeta = conn.getMetaData();
            }
            rsTemp  = dbMeta.getColumns(null, schema, tableName,"%");
            return (rsTemp);
        } catch (SQLException e) {
            String msgText = MultiPolicyLoader.class+" : "+e.getMessage();
            throw  new  FxException(e,"E-GL1002",msgText);
        }
    }
    
    /**
     * Reads the table's primary key columns and returns their names ordered by key sequence. For
     * example, rows (seq 2, "B") and (seq 1, "A") give ["A", "B"]. If two rows carried the same
     * sequence, the later name replaces the earlier one.
     */
    private ArrayList getPrimaryKeys(Connection conn, String schema, String tableName) throws FxException {
        
        ArrayList         keys = new ArrayList();
        DatabaseMetaData        dbMeta = null;
        ResultSet               rsTemp = null;
        String                  columnName = null;
        short                   seq = 0;
        HashMap                 keysMap = new HashMap();
        TreeSet                 tempKeys = new TreeSet();
        
        try {
            if ( dbMeta == null ) {
                dbMeta = conn.getMetaData();
            }
            rsTemp  = dbMeta.getPrimaryKeys(null, schema, tableName);
            
//          Order by sequence (column 4 is the column name, 5 the key sequence)
            while (rsTemp.next()) {
                columnName = rsTemp.getString(4);
                seq = rsTemp.getShort(5);
                // The TreeSet sorts the sequence numbers; the map recovers the column name for
                // each.
                tempKeys.add(new Short(seq));
                keysMap.put(new Short(seq), columnName);
            }
            
//          Pick keys in order of sequence
            Iterator keysIter = tempKeys.iterator();
            while (keysIter.hasNext()) {
                Short key = (Short)keysIter.next();
                
                keys.add((String) keysMap.get(key));
            }
            
            rsTemp.close();
            return (keys);
        } catch (SQLException e) {
            String msgText = MultiPolicyLoader.class+":"+e.getMessage();
            throw   new  FxException(e, "E-GL1002",msgText);
        }
    }
    
    
    /**
     * Makes sure LANGUAGE_CODE_REF holds a row with code 1, inserting it when absent. It is called
     * only when no default language row was found.
     */
    private void insertLanguage() throws FxException {
        logger.debug("insertLanguage");
        
        DBTable resTable = getPolicyTableDef("LANGUAGE_CODE_REF");
        HashMap parms = new HashMap();
        parms.put("LANGUAGE_CODE", new Long(1));
        // This local shadows the field, so the field langCode is not changed here and stays 1.
        long langCode = getID(resTable,"LANGUAGE_CODE", parms);
        if (langCode != -1){
            
            logger.debug("In DB: langCode:"+langCode);
            return;
        }
        String sqlStatement = " insert into LANGUAGE_CODE_REF    ("
                              +"                                 LANGUAGE_CODE                   "
                              +")                                "
                              +"values (                           ?                              "
                              +")                                 ";
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            // The code inserted is the literal 1, the same value the lookup above searches for and
            // the field starts with.
            psStatement.setLong(1, 1);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:LANGUAGE_CODE_REF. Value:1");
            }
            
            HashMap val= new HashMap();
            val.put("LANGUAGE_CODE",new Long(1));
            logInsert("LANGUAGE_CODE_REF",val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002",msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
    }
    
    
    
    /**
     * Finds a login group by trimmed name or inserts it, and records it both as "lpg_key.<name>"
     * and as the current group "lpg_id". The database is checked before the cache; a new row gets
     * its ID from sequence lpg_seq, with the group's allowed sessions and timeout minutes and an
     * update count of 0.
     */
    private long insertLoginPolicyGroup( com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType group)
    throws FxException {
        
        logger.debug("insertLoginPolicyGroup");
        DBTable resTable = getPolicyTableDef("sec_login_policy_group");
        HashMap parms = new HashMap();
        parms.put("LPG_NAME",  group.getName().trim());
        long lpgID = getID(resTable,"LPG_ID", parms);
        if (lpgID != -1) {
                // "lpg_id" marks the current group; insertLoginPolicy reads it to attach the
                // policies that follow.
                scratchPad.put("lpg_id", new Long(lpgID));
                scratchPad.put("lpg_key."+group.getName().trim(), new Long(lpgID));
                logger.debug("In DB: LoginPolicyGroup:"+lpgID);
                return lpgID;
        }
        
        lpgID = 0;
        if (scratchPad.containsKey("lpg_key."+group.getName())) {
            lpgID = ((Long)scratchPad.get("lpg_key."+group.getName())).longValue();
            return(lpgID);
        }
        
        String groupName = group.getName();
        
        String sqlStatement = " insert into sec_login_policy_group   ("
                              +"                                 LPG_ID                          "
                              +",LPG_NAME                        "
                              +",LPG_USR_ALLOWED_SESSIONS        "
                              +",LPG_SESSION_EXP_MINUTES         "
                              +",LPG_UPDATE_COUNT                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence lpg_seq becomes the new group's primary key.
        lpgID = DBConnectionManager.getNextSequence(adminDBConn, "lpg_seq");
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.setLong(1, lpgID);
            psStatement.setString(2, group.getName().trim());
            psStatement.setShort(3, group.getAllowedSessions());
            psStatement.setLong(4, group.getTimeoutInMinutes().longValue());
            psStatement.setLong(5,  0);
            
            rowsInserted = psStatement.executeUpdate();
            
            // Anything other than exactly one inserted row is treated as a failed load (E-LD0004).
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_login_policy_group. Value:"+group.getName());
            }
            
            HashMap val= new HashMap();
            val.put("LPG_ID",new Long(lpgID));
            val.put("LPG_NAME",group.getName().trim());
            val.put("LPG_USR_ALLOWED_SESSIONS",new Short(group.getAllowedSessions()));
            val.put("LPG_SESSION_EXP_MINUTES",new Long(group.getTimeoutInMinutes().longValue()));
            logInsert("sec_login_policy_group",val);
            
            // The cache is filled only after the row is inserted and logged, so later lookups
            // never see an ID whose insert failed.
            scratchPad.put("lpg_id", new Long(lpgID));
            scratchPad.put("lpg_key."+group.getName().trim(), new Long(lpgID));
            
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) { }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        logger.info("<<< Inserting into Login Group");
          logger.info("<<< Group Name:"+groupName+"."+group.getAllowedSessions()+"."+group.getTimeoutInMinutes());
        return(lpgID);
        
    }
    
    /**
     * Inserts a login policy under the current group from scratchPad "lpg_id", so it must follow
     * insertLoginPolicyGroup for the same group. An existing policy is matched by (group,
     * implementor): a second policy in the same group with the same implementor but another name
     * is skipped. A new row also gets its description in SEC_LOGIN_POLICY_VALUES.
     */
    private void insertLoginPolicy(POLICYINFOType.SYSTEMLOGINGROUPSType.LoginGroupType.LoginPolicyType
    loginPolicy) throws FxException {
        
        logger.debug("insertLoginPolicy");
        long lpgID = ((Long)scratchPad.get("lpg_id")).longValue();
        DBTable resTable = getPolicyTableDef("sec_login_policy");
        HashMap parms = new HashMap();
        parms.put("lp_lpg_id", new Long(lpgID));
        parms.put("lp_rule", loginPolicy.getImplementor().trim());
        long lpID = getID(resTable,"lp_id", parms);
        if (lpID != -1) {
            logger.debug("In DB: LoginPolicy:"+lpID);
            return;
        }
        String sqlStatement = " insert into sec_login_policy     ("
                              +"                                 lp_id                           "
                              +",lp_lpg_id                       "
                              +",lp_name                         "
                              +",lp_rule_type                    "
                              +",lp_effect                       "
                              +",lp_rule                         "
                              +",lp_status                       "
                              +",lp_update_count                 "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        
        
        // The next value of sequence lp_seq becomes the policy's primary key.
        lpID = DBConnectionManager.getNextSequence(adminDBConn, "lp_seq");
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, lpID);
            lpgID = ((Long)scratchPad.get("lpg_id")).longValue();
            psStatement.setLong(i++, lpgID);
            psStatement.setString(i++, loginPolicy.getName().trim());
            psStatement.setString(i++, loginPolicy.getType().trim());
            psStatement.setString(i++, loginPolicy.getEffect().trim());
            psStatement.setString(i++, loginPolicy.getImplementor().trim());
            // The status column is set to the literal "a" here, the same literal insertRule
            // writes.
            psStatement.setString(i++, "a");
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_login_policy. Value:"+loginPolicy.getName());
            }
            
            HashMap val= new HashMap();
            val.put("lp_id",new Long(lpID));
            val.put("lp_lpg_id",new Long(lpgID));
            val.put("lp_name",loginPolicy.getName().trim());
            val.put("lp_rule_type",loginPolicy.getType().trim());
            val.put("lp_effect",loginPolicy.getEffect().trim());
            val.put("lp_rule",loginPolicy.getImplementor().trim());
            val.put("lp_status","a");
            logInsert("sec_login_policy",val);
            // The description is stored per language through the locale table, with column prefix
            // LPV and the run's langCode.
            insertLocaleValue("SEC_LOGIN_POLICY_VALUES", "LPV", "LP_ID", lpID, langCode, loginPolicy.getDescription());
            
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
    }
    
    /**
     * Unconditionally inserts one display value row for a parent row and language. Column names
     * are made from the short name: for ("SEC_FX_ROLE_VALUES", "FRV", "ROLE_ID") the columns are
     * FRV_ROLE_ID, FRV_LANGUAGE_CODE, FRV_DISPLAY_VALUE and FRV_update_count. desc must not be
     * null, because it is trimmed before binding.
     */
    private void insertLocaleValue(String valueTable, String valueTableShortName, String foreignKeyColumnName,
    long foreignKeyValue,
    long languageID,  String desc) throws FxException {
        
        logger.debug("insertLocaleValue");
        
        // Table and column names are concatenated into the SQL, so only fixed names from this
        // class are passed.
        String sqlStatement = " insert into "+valueTable+" "
                              +" (                               "
                              +"  "+valueTableShortName+"_"+foreignKeyColumnName+" "
                              +"  ,"+valueTableShortName+"_"+"LANGUAGE_CODE"+" "
                              +"  ,"+valueTableShortName+"_"+"DISPLAY_VALUE"+" "
                              +"  ,"+valueTableShortName+"_"+"update_count"+" "
                              +" )                               "
                              +" values (                        "
                              +"   ?                             "
                              +"  ,?                             "
                              +"  ,?                             "
                              +"  ,?                             "
                              +" )                                 "
                              ;
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            int i = 1;
            psStatement.setLong(i++, foreignKeyValue);
            psStatement.setLong(i++, languageID);
            // The display value is stored trimmed; the update count starts at 0 like every other
            // table here.
            psStatement.setString(i++, desc.trim());
            psStatement.setLong(i++, 0);
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:"+valueTable+". "+foreignKeyColumnName+foreignKeyValue);
            }
            
            HashMap val= new HashMap();
            val.put(valueTableShortName+"_"+foreignKeyColumnName,new Long(foreignKeyValue));
            val.put(valueTableShortName+"_"+"LANGUAGE_CODE",new Long(languageID));
            val.put(valueTableShortName+"_"+"DISPLAY_VALUE",desc.trim());
            logInsert(valueTable,val);
            
            
        }catch (SQLException e) {
            
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
    }
    
    /**
     * Returns the ID of a user realm, checking the run cache, then the database by trimmed name,
     * and inserting from sequence ur_seq only when both miss. Every path that finds or creates an
     * ID stores it under "ur_key.<realm>", the key insertUser requires.
     */
    private long insertUserRealm(UserType user) throws FxException {
        
        logger.debug("insertUserRealm");
        long urID = 0;
        
        if (scratchPad.containsKey("ur_key."+user.getUserRealm().trim())) {
            urID = ((Long)scratchPad.get("ur_key."+user.getUserRealm().trim())).longValue();
            return(urID);
        }
        
        DBTable resTable = getPolicyTableDef("sec_user_realm");
        HashMap parms = new HashMap();
        parms.put("ur_name", user.getUserRealm().trim());
        urID = getID(resTable,"ur_id", parms);
        if (urID != -1) {
            scratchPad.put("ur_id", new Long(urID));
            scratchPad.put("ur_key."+user.getUserRealm().trim(), new Long(urID));
            logger.debug("In DB: UserRealm. UserID:"+user.getUserRealm().trim()+" ID:"+urID);
            return urID;
        }
        
        String name = "ur_seq";
        String sqlStatement = " insert into sec_user_realm       ("
                              +"                                 ur_id                           "
                              +",ur_name                         "
                              +",ur_update_count                 "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence ur_seq becomes the realm's primary key.
        urID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, urID);
            psStatement.setString(i++, user.getUserRealm().trim());
            psStatement.setLong(i++,  0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_user_realm. Value:"+user.getUserRealm());
            }
            
            HashMap val= new HashMap();
            val.put("ur_id",new Long(urID));
            val.put("ur_name",user.getUserRealm().trim());
            logInsert("sec_user_realm",val);
            
            scratchPad.put("ur_id", new Long(urID));
            scratchPad.put("ur_key."+user.getUserRealm().trim(), new Long(urID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return(urID);
        
    }
    
    
    /**
     * Inserts a user unless one with the same trimmed user ID already exists, in which case that
     * ID is cached under "usr_key.<user>.<realm>". The existence check uses the user ID only, not
     * the realm. Realm and group must already be cached, otherwise E-FX0001 is thrown. A user that
     * was in the pre-load snapshot keeps its last login, create and modify dates, modify user and
     * update count.
     */
    private void insertUser(UserType user, String groupName) throws FxException {
        
        
        logger.debug("insertUser");
        if (!scratchPad.containsKey("ur_key."+user.getUserRealm().trim())) {
            String msgText = KEY_NOT_FOUND+"Realm:"+user.getUserRealm().trim();
            throw new FxException("E-FX0001",msgText);
        }
        
        if (!scratchPad.containsKey("lpg_key."+groupName.trim())) {
            String msgText = KEY_NOT_FOUND+"LoginGroup:"+groupName.trim();
            throw new FxException("E-FX0001",msgText);
        }
        
        DBTable resTable = getPolicyTableDef("sec_fx_user");
        HashMap parms = new HashMap();
        parms.put("usr_user_id", user.getUserID().trim());
        // When the user still exists (the tables were not wiped), the row is left as it is and
        // only the cache is filled.
        long usrID = getID(resTable,"usr_id", parms);
        if (usrID != -1) {
            scratchPad.put("usr_id", new Long(usrID));
            scratchPad.put("usr_key."+user.getUserID().trim()+"."+user.getUserRealm().trim(), new Long(usrID));
            logger.debug("In DB: SubSystem. UserID:"+user.getUserID().trim()+" ID:"+usrID);
            return;
        }
        
        
        long urID = ((Long)scratchPad.get("ur_key."+user.getUserRealm().trim())).longValue();
        long lpgID = ((Long)scratchPad.get("lpg_key."+groupName.trim())).longValue();
        
        Timestamp   dbCacheLastLogin = null;
        int         dbCacheEncrypted = 0;
        String      dbCachePassword = null;
        long        dbCacheUpdateCount = 0;
        Timestamp   dbCacheCreateDate = null;
        Timestamp   dbCacheModifyDate = null;
        String      dbCacheModifyUser = null;
        
        boolean      userExists = false;
        
        // A snapshot hit means the user existed before this run and was removed by
        // initializePolicy, so its stored values are carried into the new row.
        if(dbUserHashMap.containsKey(user.getUserID().trim())) {
            userExists = true;
            DBUserCache dbCache = (DBUserCache) dbUserHashMap.get(user.getUserID().trim());
            dbCacheLastLogin = dbCache.getLastLogin();
            dbCachePassword = dbCache.getPassword();
            dbCacheEncrypted = dbCache.getEncrypted();
            dbCacheUpdateCount = dbCache.getUpdateCount();
            dbCacheCreateDate = dbCache.getCreateDate();
            dbCacheModifyDate = dbCache.getModiyfDate();
            dbCacheModifyUser = dbCache.getModifyUser();
        }
        
        
        String sqlStatement = " insert into sec_fx_user          ("
                              +"                                 usr_id                          "
                              +",usr_ur_id                       "
                              +",usr_lpg_id                      "
                              +",usr_user_id                     "
                              +",usr_first_name                  "
                              +",usr_middle_name                 "
                              +",usr_last_name                   "
                              +",usr_encrypted                   "
                              +",usr_password                    "
                              +",usr_phone                       "
                              +",usr_department                  "
                              +",usr_update_count               ";
        // This column block and the placeholder block below must grow together: 12 columns and 12
        // placeholders for a new user, 16 of each for a user restored from the snapshot.
        if (userExists) {
            sqlStatement += " ,usr_last_login                  "
                            +",usr_create_date                 "
                            +",usr_modify_date                 "
                            +",usr_modify_user                ";
        }
        sqlStatement += " )                                "
                        +"values (                           ?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                               "
                        +",?                             ";
        if (userExists) {
            sqlStatement += "  ,?                               "
                            +",?                               "
                            +",?                               "
                            +",?                             ";
        }
        sqlStatement += " )                                 ";
        
        // The user gets a new ID from sequence usr_seq even when restored from the snapshot; only
        // the columns listed above are carried over.
        usrID = DBConnectionManager.getNextSequence(adminDBConn, "usr_seq");
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, usrID);
            psStatement.setLong(i++, urID);
            psStatement.setLong(i++, lpgID);
            psStatement.setString(i++, user.getUserID().trim());
            psStatement.setString(i++, user.getFirstName().trim());
            psStatement.setString(i++, user.getMiddleInitial());
            psStatement.setString(i++, user.getLastName().trim());
            String encryptedPassword = null;
            
//          Check whether the definition file supplies a password
            boolean passwordInXML = false;
            // A password element in the XML always wins over the stored password, even for an
            // existing user.
            if(user.getPassword() != null)
                passwordInXML = true;
            else
                passwordInXML = false;
            
//          Keep the cached database password of an existing user unless a new one
//          is supplied; otherwise store the supplied or default password
            if(userExists && !passwordInXML){
                // Worked case: a restored user without a password in the XML keeps the stored
                // encrypted flag and password exactly as they were read.
                psStatement.setInt(i++, dbCacheEncrypted);
                psStatement.setString(i++, dbCachePassword);
                logger.info("Password not reset for :"+user.getUserID().trim());
            } else if (encryptionSupport) {
                ICrypt crypt = null;
                try {
                    // The crypt class is loaded and instantiated for each user that needs a new
                    // password; a missing class or a failed instantiation ends as E-GL1000 naming
                    // the class.
                    Class cryptClass = Class.forName(cryptRoutine.trim());
                    crypt = (ICrypt)cryptClass.newInstance();
                }
                catch (ClassNotFoundException ex) {
                    throw new FxException("E-GL1000","Class:"+cryptRoutine.trim()+" Error:"+ex.getLocalizedMessage());
                }
                catch (Exception ex) {
                    throw new FxException("E-GL1000","Class:"+cryptRoutine.trim()+" Error:"+ex.getLocalizedMessage());
                }
                
                if (crypt == null) {
                    throw new FxException("E-GL1000","CryptRoutine:"+cryptRoutine.trim());
                }
                if ( user.getPassword() != null ) {
                    // The XML password, or the default one when absent, is trimmed, encrypted and
                    // turned into a String before binding.
                    encryptedPassword = new String(crypt.encrypt(user.getPassword().trim()));
                }
                else
                    encryptedPassword = new String(crypt.encrypt(defaultUserPassword.trim()));
                // Encrypted passwords are stored with FxGlobal.ENCRYPTED in the encrypted column
                // so readers know how to compare them.
                psStatement.setInt(i++, FxGlobal.ENCRYPTED);
                psStatement.setString(i++, encryptedPassword);
                
            }
            else {
                // Without encryption the XML or default password is stored untrimmed, flagged
                // NOT_ENCRYPTED.
                if(user.getPassword() != null)
                    encryptedPassword = user.getPassword();
                else
                    encryptedPassword = defaultUserPassword;
                psStatement.setInt(i++, FxGlobal.NOT_ENCRYPTED);
                psStatement.setString(i++, encryptedPassword);
            }
            psStatement.setString(i++, user.getPhone());
            psStatement.setString(i++, user.getDepartment());
            // Parameters 12 to 16 follow the extended column order: update count, last login,
            // create date, modify date, modify user. A new user binds only the update count 0 as
            // parameter 12.
            if (userExists) {
                psStatement.setLong(i++, dbCacheUpdateCount);
                psStatement.setTimestamp(i++, dbCacheLastLogin);
                psStatement.setTimestamp(i++, dbCacheCreateDate);
                psStatement.setTimestamp(i++, dbCacheModifyDate);
                psStatement.setString(i++, dbCacheModifyUser);
            } else
                psStatement.setLong(i++,  0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_fx_user. Value:"+user.getUserID());
            }
            i = 1;
            psStatement.setLong(i++, usrID);
            psStatement.setLong(i++, urID);
            psStatement.setLong(i++, lpgID);
            psStatement.setString(i++, user.getUserID().trim());
            psStatement.setString(i++, user.getFirstName().trim());
            psStatement.setString(i++, user.getMiddleInitial());
            psStatement.setString(i++, user.getLastName().trim());
            
            HashMap val= new HashMap();
            val.put("usr_id", new Long(usrID));
            val.put("usr_ur_id", new Long(urID));
            val.put("usr_lpg_id", new Long(lpgID));
            val.put("usr_user_id", user.getUserID().trim());
            val.put("usr_first_name", user.getFirstName().trim());
            val.put("usr_middle_name", user.getMiddleInitial());
            val.put("usr_last_name", user.getLastName().trim());
            val.put("usr_encrypted", new Boolean(encryptionSupport));
            // The activity log never shows the password: any non-null value is written as
            // asterisks.
            val.put("usr_password", encryptedPassword == null ? null : "********");
            val.put("usr_phone", user.getPhone());
            val.put("usr_department", user.getDepartment());
            logInsert("sec_fx_user", val);
            
            
            // "usr_key.<user>.<realm>" is the key insertUserRole expects from the role's user
            // references.
            scratchPad.put("usr_id", new Long(usrID));
            scratchPad.put("usr_key."+user.getUserID().trim()+"."+user.getUserRealm().trim(), new Long(usrID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
    }
    
    
    /**
     * Returns the ID of a role by name. Roles have no name column: the name is the display value
     * in SEC_FX_ROLE_VALUES for the run's language, so the database lookup and the insert both go
     * through that table. The cache is checked first and is filled on every path that finds or
     * creates an ID.
     */
    private long insertRole(String roleName) throws FxException {
        
        logger.debug("insertRole");
        long roleID = 0;
        if (scratchPad.containsKey("role_key."+roleName.trim())) {
            roleID = ((Long)scratchPad.get("role_key."+roleName.trim())).longValue();
            logger.debug("In Cache: Role. Name:"+roleName+" ID:"+roleID);
            return(roleID);
        }
        
        DBTable resTable = getPolicyTableDef("SEC_FX_ROLE_VALUES");
        HashMap parms = new HashMap();
        parms.put("frv_display_value", roleName.trim());
        parms.put("frv_language_code", new Long(langCode));
        // Matching uses both name and language, so a role whose name exists only under another
        // language code is not found and is inserted again.
        roleID = getID(resTable,"frv_role_id", parms);
        if (roleID != -1) {
            
            logger.debug("In DB: Role. RoleName:"+roleName.trim()+" ID:"+roleID);
            scratchPad.put("role_id", new Long(roleID));
            scratchPad.put("role_key."+roleName.trim(), new Long(roleID));
            return roleID;
        }
        
        String name = "role_seq";
        String sqlStatement = " insert into sec_fx_role          ("
                              +"                                 role_id                         "
                              +",role_update_count               "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence role_seq becomes the role's primary key.
        roleID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, roleID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_fx_role. Value:"+roleName);
            }
            
            HashMap val= new HashMap();
            val.put("role_id",new Long(roleID));
            logInsert("sec_fx_role", val);
            
            scratchPad.put("role_id", new Long(roleID));
            scratchPad.put("role_key."+roleName.trim(), new Long(roleID));
            // The role name is written as its display value in the same language used by the
            // lookup above, so the next run finds it.
            insertLocaleValue("SEC_FX_ROLE_VALUES", "FRV", "ROLE_ID", roleID, langCode, roleName);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return(roleID);
        
    }
    
    /**
     * Links a user to a role, both of which must already be cached in this run, and skips the
     * insert when the (role, user) pair is already in sec_user_role.
     */
    private void insertUserRole(String roleName, UserKeyType userKey) throws FxException {
        
        logger.debug("insertUserRole");
        
        if (!scratchPad.containsKey("role_key."+roleName.trim())){
            String msgText = KEY_NOT_FOUND+"Role:"+roleName.trim();
            throw new FxException("E-FX0001",msgText);
        }
        long roleID = ((Long)scratchPad.get("role_key."+roleName.trim())).longValue();
        
        String userRealm = userKey.getUserRealm().trim();
        String userID = userKey.getUserID().trim();
        
        // The key order is user ID then realm, matching what insertUser stores, although the XML
        // key gives the realm and user separately.
        if (!scratchPad.containsKey("usr_key."+userID+"."+userRealm)){
            String msgText = KEY_NOT_FOUND+"UserID:"+userID+"."+userRealm;
            throw new FxException("E-FX0001",msgText);
        }
        long usrID = ((Long)scratchPad.get("usr_key."+userID+"."+userRealm)).longValue();
        
        DBTable resTable = getPolicyTableDef("sec_user_role");
        HashMap parms = new HashMap();
        parms.put("url_role_id", new Long(roleID));
        parms.put("url_usr_id", new Long(usrID));
        long urlID = getID(resTable,"url_id", parms);
        if (urlID != -1) {
            
            logger.debug("In DB: UserRole. UserID:"+roleName.trim()+" ID:"+urlID);
            return;
        }
        
        String name = "url_seq";
        String sqlStatement = " insert into sec_user_role      ("
                              +"                                 url_id                          "
                              +",url_role_id                     "
                              +",url_usr_id                      "
                              +",url_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        logger.debug("Scratch :\n"+scratchPad);
        logger.debug("\t <<< User: "+userRealm+"."+userID);
        logger.debug("\t <<< IDs: "+usrID+"."+roleID);
        
        // The next value of sequence url_seq becomes the link's primary key.
        urlID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, urlID);
            psStatement.setLong(i++, roleID);
            psStatement.setLong(i++, usrID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_user_role. Value:"+userID+"."+roleName);
            }
            
            
            HashMap val= new HashMap();
            val.put("url_id", new Long(urlID));
            val.put("url_role_id", new Long(roleID));
            val.put("url_usr_id", new Long(usrID));
            logInsert("sec_user_role", val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
        
    }
    
    /**
     * Returns the ID of a resource realm by trimmed name, checking the database first and then the
     * cache, and inserting from sequence rar_seq otherwise. Every path that finds or creates an ID
     * updates "rar_id", the realm insertSubSystem attaches new sub systems to.
     */
    private long insertResourceRealm(String resRealmName) throws FxException {
        
        logger.debug("insertResourceRealm");
        
        DBTable resTable = getPolicyTableDef("sec_resource_realm");
        HashMap parms = new HashMap();
        parms.put("rar_name", resRealmName.trim());
        long rarID = getID(resTable,"rar_id", parms);
        if (rarID != -1) {
            // "rar_id" is overwritten for each master resource, so it always holds the realm of
            // the resource being processed.
            scratchPad.put("rar_id",new Long(rarID));
            scratchPad.put("rar_key."+resRealmName.trim(),new Long(rarID));
            logger.debug("In DB: ResourceRealm. ID:"+rarID);
            return rarID;
        }
        
        rarID = 0;
        if (scratchPad.containsKey("rar_key."+resRealmName)) {
            rarID = ((Long)scratchPad.get("rar_key."+resRealmName)).longValue();
            logger.debug("In cache: ResourceRealm. ID:"+rarID);
            return rarID;
        }
        
        String name = "rar_seq";
        String sqlStatement = " insert into sec_resource_realm   ("
                              +"                                 rar_id                          "
                              +",rar_name                        "
                              +",rar_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence rar_seq becomes the realm's primary key.
        rarID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, rarID);
            psStatement.setString(i++, resRealmName.trim());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_resource_realm. Value:"+resRealmName);
            }
            
            HashMap val= new HashMap();
            val.put("rar_id",new Long(rarID));
            val.put("rar_name",resRealmName.trim());
            logInsert("sec_resource_realm",val);
            
            scratchPad.put("rar_id",new Long(rarID));
            scratchPad.put("rar_key."+resRealmName.trim(),new Long(rarID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        logger.info("<<< Inserting Resource Realm >>>");
        logger.info( "\tRealm:"+resRealmName+"\n"+
        "\t"+"ID   :"+rarID);
        return(rarID);
        
    }
    
    
    /**
     * Returns the ID of a sub system by trimmed name, inserting it under the current realm and the
     * given parent when it is neither cached nor in the database. Sub systems are identified by
     * name only: "b" under "a" and "b" under "x" resolve to the same row, the first one stored.
     */
    private long insertSubSystem( String sub, String parent) throws FxException {
        
        logger.debug("insertSubSystem");
        
        // A null or empty name becomes DUMMY, so resources without a sub system share one
        // placeholder row.
        if (sub == null || sub.equalsIgnoreCase("")) {
            logger.info("<<< Empty SubSystem >>>");
            sub = DUMMY_SUB_SYSTEM;
        }
        
        long subID = 0;
        if (scratchPad.containsKey("sub_key."+sub.trim())) {
            subID = ((Long)scratchPad.get("sub_key."+sub.trim())).longValue();
            return subID;
        }
        DBTable resTable = getPolicyTableDef("sec_sub_system");
        HashMap parms = new HashMap();
        parms.put("SUB_NAME", sub.trim());
        subID = getID(resTable,"SUB_ID", parms);
        if (subID != -1) {
            scratchPad.put("sub_id", new Long(subID));
            scratchPad.put("sub_key."+sub.trim(), new Long(subID));
            logger.debug("In DB: SubSystem. Name:"+sub.trim()+" ID:"+subID);
            return subID;
        }
        
        
        // The realm comes from scratchPad "rar_id", which loadMasterResources sets through
        // insertResourceRealm before any sub system is inserted.
        long rarID = ((Long)scratchPad.get("rar_id")).longValue();
        String name = "sub_seq";
        String sqlStatement = " insert into sec_sub_system       ("
                              +"                                 SUB_ID                          "
                              +",SUB_NAME                        "
                              +",SUB_RAR_ID                      "
                              +",SUB_PARENT_ID                   "
                              +",SUB_UPDATE_COUNT                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence sub_seq becomes the sub system's primary key.
        subID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        long  parentID = 0;
        // The parent must already be cached; loadMasterResources guarantees this by inserting sub
        // systems from left to right along the canonical name.
        if (parent != null)
            parentID = ((Long)scratchPad.get("sub_key."+parent.trim())).longValue();
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, subID);
            psStatement.setString(i++, sub.trim());
            psStatement.setLong(i++, rarID);
            
            // A top-level sub system stores SQL NULL as parent, while the activity log records its
            // parent as 0.
            if (parent == null) {
                psStatement.setNull(i++, Types.INTEGER);
            }
            else
                psStatement.setLong(i++, parentID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_sub_system. Value:"+sub);
            }
            
            HashMap val= new HashMap();
            val.put("SUB_ID",new Long(subID));
            val.put("SUB_NAME",sub.trim());
            val.put("SUB_RAR_ID",new Long(rarID));
            val.put("SUB_PARENT_ID",new Long(parentID));
            logInsert("sec_sub_system",val);
            
            
            scratchPad.put("sub_id", new Long(subID));
            scratchPad.put("sub_key."+sub.trim(), new Long(subID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        logger.info("<<< Inserting Sub System >>>");
        logger.info( "\tID    :"+subID+"\n"+
          "\t"+"Sub   :"+sub+"\n"+
          "\t"+"Realm :"+rarID+"\n"+
          "\t"+"Parent:"+parentID);
        
        return(subID);
        
    }
    
    /**
     * Returns the ID of a parameter by trimmed name, inserting it from sequence parm_seq with a
     * converted data type and a localized description when it is missing. Parameters are shared by
     * name between login policies and access rules.
     */
    private long insertParameter(ParameterType  parm) throws FxException {
        
        logger.debug("insertParameter");
        
        DBTable resTable = getPolicyTableDef("sec_parameter");
        HashMap parms = new HashMap();
        parms.put("parm_name", parm.getName().trim());
        long parmID = getID(resTable,"parm_id", parms);
        if (parmID != -1) {
            scratchPad.put("parm_key."+parm.getName().trim(), new Long(parmID));
            logger.debug("In DB: Parameter. Name:"+parm.getName().trim()+" ID:"+parmID);
            return parmID;
        }
        
        String name = "parm_seq";
        String sqlStatement = " insert into sec_parameter        ("
                              +"                                 parm_id                         "
                              +",parm_name                       "
                              +",parm_datatype                   "
                              +",parm_update_count               "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        parmID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, parmID);
            psStatement.setString(i++, parm.getName().trim());
            // The XML data type string is converted by DBColumn.convert into the integer code
            // stored in parm_datatype; the activity log keeps the original string.
            psStatement.setInt(i++, DBColumn.convert(parm.getDatatype().trim()));
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_parameter. Value:"+parm.getName());
            }
            
            HashMap val= new HashMap();
            val.put("parm_id", new Long(parmID));
            val.put("parm_name", parm.getName().trim());
            val.put("parm_datatype", parm.getDatatype().trim());
            logInsert("sec_parameter",val);
            
            
            scratchPad.put("parm_key."+parm.getName().trim(), new Long(parmID));
            // The description goes to SEC_PARAMETER_VALUES with prefix PV and must be present,
            // since insertLocaleValue trims it.
            insertLocaleValue("SEC_PARAMETER_VALUES", "PV", "PARM_ID", parmID, langCode, parm.getDescription());
            
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return (parmID);
        
    }
    
    
    /**
     * Links a parameter to an access rule with its sequence from the XML, reusing or creating the
     * parameter first. If the (rule, parameter) link already exists its ID is returned unchanged,
     * even when the XML now gives another sequence.
     */
    private long insertRuleParameter(long arID, ParameterType parm) throws FxException {
        
        logger.debug("insertRuleParameter");
        long parmID = 0;
        // A parameter already handled in this run, for example by a login policy, is taken from
        // the cache instead of a database lookup.
        if (scratchPad.containsKey("parm_key."+parm.getName().trim()))
            parmID = ((Long)scratchPad.get("parm_key."+parm.getName().trim())).longValue();
        else
            parmID = insertParameter(parm);
        
        DBTable resTable = getPolicyTableDef("sec_access_rule_parameter");
        HashMap parms = new HashMap();
        parms.put("arp_ar_id", new Long(arID));
        parms.put("arp_parm_id", new Long(parmID));
        long arpID = getID(resTable,"arp_id", parms);
        if (arpID != -1) {
            logger.debug("In DB: RuleParameter. RuleID:"+arID+" Parm:"+parm.getName().trim());
            return arpID;
        }
        
        String name = "arp_seq";
        String sqlStatement = " insert into sec_access_rule_parameter  ("
                              +"                                   arp_id                            "
                              +",arp_ar_id                         "
                              +",arp_parm_id                       "
                              +",arp_sequence                      "
                              +",arp_update_count                  "
                              +")                                  "
                              +"values (                             ?                                 "
                              +",?                                 "
                              +",?                                 "
                              +",?                                 "
                              +",?                                "
                              +")                                   ";
        
        // The next value of sequence arp_seq becomes the link's primary key.
        arpID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, arpID);
            psStatement.setLong(i++, arID);
            psStatement.setLong(i++, parmID);
            psStatement.setLong(i++, parm.getSequence());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_access_rule_parameter. Value:"+parm.getName());
            }
            
            HashMap val= new HashMap();
            val.put("arp_id", new Long(arpID));
            val.put("arp_ar_id", new Long(arID));
            val.put("arp_parm_id", new Long(parmID));
            val.put("arp_sequence", new Long(parm.getSequence()));
            logInsert("sec_access_rule_parameter",val);
            
            // This key uses the untrimmed parameter name alone, so a later rule with a parameter
            // of the same name replaces the stored ID.
            scratchPad.put("arp_key."+parm.getName(), new Long(arpID));
            
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return (arpID);
        
        
    }
    
    
    /**
     * Stores one operator and value for a rule parameter inside one ACI condition. The parameter
     * must exist by name and must be declared on the rule, otherwise execSQL throws E-DB0002. An
     * identical (condition, rule parameter, operator, value) row is not inserted twice.
     */
    private void insertRuleParameterValue(long acID, long arID,
    POLICYINFOType.SYSTEMACILISTSType.ACIType.ResourceKeyType.AccessRuleKeyType.RuleParmValueType
      ruleParm)
      throws FxException {
        
        logger.debug("insertRuleParameterValue");
        
        DBTable parmTable = getPolicyTableDef("sec_parameter");
        HashMap parms = new HashMap();
        // The parameter key is used untrimmed here, while parameters are stored under trimmed
        // names, so the XML key must carry no surrounding spaces.
        parms.put("parm_name", ruleParm.getParmKey());
        Vector  selectCols = new Vector();
        selectCols.add("parm_id");
        ArrayList vals = execSQL(parmTable, selectCols, parms);
        long parmID = ((BigDecimal)vals.get(0)).longValue();
        
        DBTable arpTable = getPolicyTableDef("sec_access_rule_parameter");
        parms = new HashMap();
        parms.put("arp_ar_id", new Long(arID));
        parms.put("arp_parm_id", new Long(parmID));
        selectCols = new Vector();
        selectCols.add("arp_id");
        // This finds the link created by insertRuleParameter in loadRules, tying the value to that
        // rule's declared parameter.
        vals = execSQL(arpTable, selectCols, parms);
        long arpID = ((BigDecimal)vals.get(0)).longValue();
        parms = new HashMap();
        parms.put("apv_ac_id", new Long(acID));
        parms.put("apv_arp_id", new Long(arpID));
        parms.put("apv_operator", ruleParm.getOperator().trim());
        parms.put("apv_value", ruleParm.getValue().trim());
        if (getID(getPolicyTableDef("sec_access_rule_parm_value"), "apv_id", parms) != -1) {
            logger.debug("In DB: RuleParameterValue. AC ID:"+acID+" ARP ID:"+arpID);
            return;
        }
        
        int defaultVal = 0;
        // The XML default flag is stored as 1 or 0 in apv_is_default.
        if (ruleParm.isDefault())
            defaultVal = 1;
        
        String name = "apv_seq";
        String sqlStatement = " insert into sec_access_rule_parm_value   ("
                              +"                                     apv_id                              "
                              +",apv_ac_id                           "
                              +",apv_arp_id                          "
                              +",apv_operator                        "
                              +",apv_is_default                      "
                              +",apv_value                           "
                              +",apv_update_count                    "
                              +")                                    "
                              +"values (                               ?                                   "
                              +",?                                   "
                              +",?                                   "
                              +",?                                   "
                              +",?                                   "
                              +",?                                   "
                              +",?                                  "
                              +")                                     ";
               
        
        // The next value of sequence apv_seq becomes the value row's primary key.
        long apvID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, apvID);
            psStatement.setLong(i++, acID);
            psStatement.setLong(i++, arpID);
            psStatement.setString(i++, ruleParm.getOperator().trim());
            psStatement.setInt(i++, defaultVal);
            psStatement.setString(i++, ruleParm.getValue().trim());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_access_rule_parm_value. Value:"+ruleParm.getParmKey().trim()
                +"."+ruleParm.getValue().trim());
            }
            
            HashMap val= new HashMap();
            val.put("apv_id", new Long(apvID));
            val.put("apv_ac_id", new Long(acID));
            val.put("apv_arp_id", new Long(arpID));
            val.put("apv_operator", ruleParm.getOperator().trim());
            val.put("apv_is_default", new Integer(defaultVal));
            val.put("apv_value", ruleParm.getValue().trim());
            logInsert("sec_access_rule_parm_value",val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return;
        
        
    }
    
    
    
    
    
    /**
     * Returns the ID of a resource type by trimmed name, inserting it with its implementing and
     * enforcement class names when it is missing. Every path that finds or creates an ID stores it
     * under "rty_key.<name>", which insertResource requires.
     */
    private long insertResourceType(com.quataren.fx.security.marshal.initial.POLICYINFOType.SYSTEMRESOURCETYPESType.ResourceTypeType resType) throws FxException {
        
        logger.debug("insertResourceType");
        
        DBTable resTable = getPolicyTableDef("sec_resource_type");
        HashMap parms = new HashMap();
        parms.put("RTY_NAME", resType.getName().trim());
        long rtyID = getID(resTable,"RTY_ID", parms);
        if (rtyID != -1) {
            scratchPad.put("rty_key."+resType.getName().trim(), new Long(rtyID));
            logger.debug("In DB: ResourceType. ID:"+rtyID);
            return rtyID;
        }
        rtyID = 0;
        if (scratchPad.containsKey("rty_key."+resType.getName().trim())) {
            rtyID = ((Long)scratchPad.get("rty_key."+resType.getName().trim())).longValue();
            logger.debug("In cache: ResourceType. ID:"+rtyID);
            return rtyID;
        }
        
        String name = "rty_seq";
        String sqlStatement = " insert into sec_resource_type    ("
                              +"                                 RTY_ID                          "
                              +",RTY_NAME                        "
                              +",RTY_IMPLEMENTING_CLASS          "
                              +",RTY_ENFORCEMENT_CLASS           "
                              +",RTY_UPDATE_COUNT                "
                              +")                                "
                              +"VALUES (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        
        // The next value of sequence rty_seq becomes the type's primary key.
        rtyID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, rtyID);
            psStatement.setString(i++, resType.getName().trim());
            psStatement.setString(i++, resType.getResourceClass().trim());
            psStatement.setString(i++, resType.getEnforcementClass().trim());
            psStatement.setLong(i++, 0);
            logger.info("<<< Inserting Resource Type >>>");
            logger.info( "\tName:"+resType.getName()+"\n"+
            "\t"+"Resource Class:"+resType.getResourceClass()+"\n"+
            "\t"+"Enforcement Class:"+resType.getEnforcementClass()+"\n"+
            "\t"+"ID:"+rtyID+"\n");
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_resource_type. Value:"+resType.getName());
            }
            
            HashMap val= new HashMap();
            val.put("RTY_ID",new Long(rtyID));
            val.put("RTY_NAME",resType.getName().trim());
            val.put("RTY_IMPLEMENTING_CLASS",resType.getResourceClass().trim());
            val.put("RTY_ENFORCEMENT_CLASS",resType.getEnforcementClass().trim());
            logInsert("sec_resource_type",val);
            
            scratchPad.put("rty_key."+resType.getName().trim(), new Long(rtyID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return (rtyID);
        
    }
    
    /**
     * Returns the ID of an action, searching the database by the name as given and inserting it
     * trimmed from sequence acn_seq when it is missing. Every path that finds or creates an ID
     * stores "acn_key.<name>", which loadResourceTypes and loadACI read.
     */
    private long insertAction(String action) throws FxException {
        
        logger.debug("insertAction");
        
        DBTable resTable = getPolicyTableDef("sec_action");
        HashMap parms = new HashMap();
        parms.put("acn_name", action);
        long acnID = getID(resTable,"acn_id", parms);
        if (acnID != -1) {
            scratchPad.put("acn_key."+action.trim(), new Long(acnID));
            return(acnID);
        }
        
        
        if(scratchPad.containsKey("acn_key."+action.trim())) {
            acnID = ((Long)scratchPad.get("acn_key."+action.trim())).longValue();
            logger.debug("In DB: Action ID:"+acnID);
            return(acnID);
        }
        
        String name = "acn_seq";
        String sqlStatement = " insert into sec_action           ("
                              +"                                 acn_id                          "
                              +",acn_name                        "
                              +",acn_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        
        // The next value of sequence acn_seq becomes the action's primary key.
        acnID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, acnID);
            psStatement.setString(i++, action.trim());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_action. Value:"+action);
            }
            
            HashMap val= new HashMap();
            val.put("acn_id",new Long(acnID));
            val.put("acn_name",action.trim());
            logInsert("sec_action",val);
            
            scratchPad.put("acn_key."+action.trim(), new Long(acnID));
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return (acnID);
        
    }
    
    
    /**
     * Declares that resources of one type support one action, skipping the insert when the
     * (action, type) pair exists. getRTAID later relies on these rows to map an ACI action to its
     * type.
     */
    private void insertResourceTypeAction(long rtyID, long acnID ) throws FxException {
        
        logger.debug("insertResourceTypeAction");
        
        DBTable resTable = getPolicyTableDef("sec_resource_type_action");
        HashMap parms = new HashMap();
        parms.put("rta_acn_id", new Long(acnID));
        parms.put("rta_rty_id", new Long(rtyID));
        long rtaID = getID(resTable,"rta_id", parms);
        if (rtaID != -1) {
            logger.debug("In DB: ResourceTypeAction. ID:"+rtaID);
            return;
        }
        
        String name = "rta_seq";
        String sqlStatement = " insert into sec_resource_type_action  ("
                              +"                                 rta_id                          "
                              +",rta_acn_id                      "
                              +",rta_rty_id                      "
                              +",rta_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        
        // The next value of sequence rta_seq becomes the link's primary key.
        rtaID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, rtaID);
            psStatement.setLong(i++, acnID);
            psStatement.setLong(i++, rtyID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_resource_type_action. Value:"+rtyID+"."+acnID);
            }
            
            HashMap val= new HashMap();
            val.put("rta_id", new Long(rtaID));
            val.put("rta_acn_id", new Long(acnID));
            val.put("rta_rty_id", new Long(rtyID));
            logInsert("sec_resource_type_action",val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return ;
        
        
    }
    
    
    /**
     * Returns the ID of a master resource identified by (realm, canonical name), inserting a new
     * row from sequence mr_seq with its name, type key and action list when it is missing. A
     * duplicate-key or foreign-key SQL error is logged as fatal and not thrown, and the method
     * still returns the sequence value it drew.
     */
    private long insertMasterResource( POLICYINFOType.SYSTEMRESOURCESType.MasterResourceType masterRes)
    throws FxException {
        
        
        logger.debug("insertMasterResource");
        
        DBTable resTable = getPolicyTableDef("sec_master_resource");
        HashMap parms = new HashMap();
        parms.put("mr_resource_realm", masterRes.getResourceRealm().trim());
        parms.put("mr_canonical_name", masterRes.getCanonicalName().trim());
        long mrID = getID(resTable,"mr_id", parms);
        if (mrID != -1) {
            logger.debug("In DB: MasterResource:"+mrID);
            return(mrID);
        }
        
        
        String name = "mr_seq";
        String sqlStatement = " insert into sec_master_resource  ("
                              +"                                 mr_id                           "
                              +",mr_name                         "
                              +",mr_canonical_name               "
                              +",mr_resource_realm               "
                              +",mr_resource_type                "
                              +",mr_actions                      "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence mr_seq becomes the master resource's primary key.
        mrID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        String  actions = "";
        
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, mrID);
            psStatement.setString(i++, masterRes.getName().trim());
            psStatement.setString(i++, masterRes.getCanonicalName().trim());
            psStatement.setString(i++, masterRes.getResourceRealm().trim());
            psStatement.setString(i++, masterRes.getResourceTypeKey().trim());
            List  actionsList = masterRes.getAction();
            Iterator actionsIter = actionsList.iterator();
            boolean first = true;
            // Actions are joined with commas in XML order: ["read", "write"] becomes "read,write".
            while(actionsIter.hasNext()) {
                if (first)
                    first = false;
                else
                    actions += ",";
                actions += (String)actionsIter.next();
            }
            // An empty action list is stored as SQL NULL, while the activity log records the empty
            // string.
            if ( !actions.equalsIgnoreCase("")) {
                psStatement.setString(i++, actions.trim());
            }
            else
                psStatement.setNull(i++, Types.VARCHAR);
            
            rowsInserted = psStatement.executeUpdate();
            
            // Here a row count other than one is only logged, unlike the other insert methods,
            // which throw E-LD0004.
            if (rowsInserted != 1) {
                logger.debug("MasterResource row not inserted:"+masterRes.getCanonicalName());
            }
            
            HashMap val= new HashMap();
            val.put("mr_id", new Long(mrID));
            val.put("mr_name", masterRes.getName().trim());
            val.put("mr_canonical_name", masterRes.getCanonicalName().trim());
            val.put("mr_resource_realm",  masterRes.getResourceRealm().trim());
            val.put("mr_resource_type", masterRes.getResourceTypeKey().trim());
            val.put("mr_actions", actions);
            logInsert("sec_master_resource", val);
            
        } catch (SQLException e) {
            // The two error codes come from DBConstants; any other SQL error closes the statement
            // and aborts with E-GL1002 naming the master resource.
            if (e.getErrorCode() == DBConstants.DUPLICATE_INSERT || e.getErrorCode() == DBConstants.FOREIGN_KEY_VIOLATION) {
                logger.fatal("<<< ERROR: Duplicate Master Resource Insert:"+masterRes.getCanonicalName(),e);
            }
            else {
                try {
                    psStatement.close();
                } catch (SQLException ex) {  }
                String msgText = sqlStatement+e.getMessage()+" Key:"+masterRes.getName();
                throw new FxException("E-GL1002", msgText);
            }
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        logger.info("<<< Inserting Master Resource >>>");
        logger.info( "\tRealm  :"+masterRes.getResourceRealm()+"\n"+
                    "\t"+"Name   :"+masterRes.getName()+"\n"+
                    "\t"+"Type   :"+masterRes.getResourceTypeKey()+"\n"+
                    "\t"+"Actions:"+actions+"\n");
        
        return (mrID);
        
        
    }
    
    
    
    /**
     * Inserts the resource row for a master resource, with its type and sub system. It is matched
     * by RES_MR_ID alone, so each master resource has at most one resource row. Every path that
     * finds or creates an ID stores it as "res_key.<realm>.<canonical name>" for loadACI.
     */
    private void insertResource(String resourceRealm, String canonicalName, String resName,  long mrID,
    long subID, String resTypeName )
    throws FxException {
        
        logger.debug("insertResource");
        logger.debug( "Resource Realm:"+resourceRealm+
        " Canonical name:"+canonicalName+
        " Resource name:"+resName+
        " MR ID:"+mrID+
        " SubID:"+subID);
        
        DBTable   resTable = getPolicyTableDef("sec_fx_resource");
        HashMap parms = new HashMap();
        parms.put("RES_MR_ID", new Long(mrID));
        long resID = getID(resTable,"RES_ID", parms);
        if (resID != -1) {
            // Even for an existing row the cache key is filled, so ACIs in this run can refer to
            // resources loaded by earlier runs.
            scratchPad.put("res_key."+resourceRealm.trim()+"."+canonicalName.trim(), new Long(resID));
            logger.debug("In DB: Resource. ID:"+resID);
            return;
        }
        
        
        String name = "res_seq";
        
        String sqlStatement = " insert into sec_fx_resource      ("
                              +"                                 RES_ID                          "
                              +",RES_MR_ID                       "
                              +",RES_RTY_ID                      "
                              +",RES_SUB_ID                      "
                              +",RES_NAME                        "
                              +",RES_UPDATE_COUNT                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        
        // The next value of sequence res_seq becomes the resource's primary key.
        resID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, resID);
            psStatement.setLong(i++, mrID);
            // The resource type must have been handled by loadResourceTypes in this run, because
            // its ID is read only from scratchPad.
            long rtyID = ((Long)scratchPad.get("rty_key."+resTypeName.trim())).longValue();
            psStatement.setLong(i++, rtyID);
            psStatement.setLong(i++, subID);
            psStatement.setString(i++, resName.trim());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_fx_resource. Value:"+resName);
            }
            
            HashMap val= new HashMap();
            val.put("RES_ID", new Long(resID));
            val.put("RES_MR_ID", new Long(mrID));
            val.put("RES_RTY_ID", new Long(rtyID));
            val.put("RES_SUB_ID", new Long(subID));
            val.put("RES_NAME", resName.trim());
            logInsert("sec_fx_resource",val);
            scratchPad.put("res_key."+resourceRealm.trim()+"."+canonicalName.trim(), new Long(resID));
            
        } catch (SQLException e) {
            
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage()+" Resource:"+resName.trim()+
            " MR ID:"+mrID;
            throw new FxException("E-GL1002", msgText);
        }
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        logger.info("<<< Inserting Resource >>>");
        logger.info( "\tName:"+resName+"\n"+
                  "\t"+"CanName:"+canonicalName+"\n"+
                  "\t"+"MrID:"+mrID+"\n"+
                  "\t"+"SubID:"+subID+"\n"+
                  "\t"+"Type"+resTypeName+"\n"+
                  "\t"+"ID:"+resID);
        return;
        
    }
    
    
    
    /**
     * Returns the ID of an access rule by trimmed name, inserting it from sequence ar_seq with its
     * type, implementor and localized description when it is missing. Only a new rule is cached
     * under "ar_key."; loadACI finds rules through the database instead.
     */
    private long insertRule( POLICYINFOType.SYSTEMRULESType.AccessRuleType rule) throws FxException {
        
        logger.debug("insertRule");
        DBTable resTable = getPolicyTableDef("sec_access_rule");
        HashMap parms = new HashMap();
        parms.put("ar_name", rule.getName().trim());
        long arID = getID(resTable,"ar_id", parms);
        if (arID != -1) {
            logger.debug("In DB: Rule. Name:"+rule.getName().trim()+" ID:"+arID);
            return arID;
        }
        
        
        String name = "ar_seq";
        String sqlStatement = " insert into sec_access_rule      ("
                              +"                                 ar_id                           "
                              +",ar_name                         "
                              +",ar_status                       "
                              +",ar_implementor_type             "
                              +",ar_rule_implementor             "
                              +",ar_update_count                 "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence ar_seq becomes the rule's primary key.
        arID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, arID);
            psStatement.setString(i++, rule.getName().trim());
            psStatement.setString(i++, "a");
            psStatement.setString(i++, rule.getType().trim());
            psStatement.setString(i++, rule.getImplementor().trim());
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_access_rule. Value:"+rule.getName());
            }
            
            HashMap val= new HashMap();
            val.put("ar_id",new Long(arID));
            val.put("ar_name",rule.getName().trim());
            val.put("ar_status","a");
            val.put("ar_implementor_type",rule.getType().trim());
            val.put("ar_rule_implementor",rule.getImplementor().trim());
            logInsert("sec_access_rule",val);
            
            scratchPad.put("ar_key."+rule.getName().trim(), new Long(arID));
            // The description goes to SEC_ACCESS_RULE_VALUES with prefix ARLV and must be present,
            // since insertLocaleValue trims it.
            insertLocaleValue("SEC_ACCESS_RULE_VALUES", "ARLV", "AR_ID", arID, langCode, rule.getDescription());
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        return(arID);
        
    }
    
    
    
    
    
    /**
     * Returns the ID of the ACI for a (resource, role) pair, inserting one from sequence aci_seq
     * when it is missing.
     */
    private long insertACI(long resID, long roleID) throws FxException {
        
        logger.debug("insertACI");
        logger.debug( "Resource ID:"+resID+" Role ID:"+roleID);
        DBTable resTable = getPolicyTableDef("sec_aci");
        HashMap      parms = new HashMap();
        parms.put("aci_res_id", new Long(resID));
        parms.put("aci_role_id", new Long(roleID));
        long aciID = getID(resTable, "aci_id", parms);
        if(aciID != -1) {
            
            logger.debug( "In DB: ACI ID:"+aciID);
            return aciID;
        }
        
        String name = "aci_seq";
        String sqlStatement = " insert into sec_aci              ("
                              +"                                 aci_id                          "
                              +",aci_name                        "
                              +",aci_res_id                      "
                              +",aci_role_id                     "
                              +",aci_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        aciID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, aciID);
            // The generated name joins the new ID and the resource ID: aciID 42 with resID 7 gives
            // "42.7".
            psStatement.setString(i++, aciID+"."+resID);
            psStatement.setLong(i++, resID);
            psStatement.setLong(i++, roleID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_aci. Value:"+aciID+"."+resID);
            }
            HashMap val = new HashMap();
            val.put("aci_id", new Long(aciID));
            val.put("aci_name", aciID+"."+resID);
            val.put("aci_res_id", new Long(resID));
            val.put("aci_role_id", new Long(roleID));
            
            
            logInsert("sec_aci", val);
            
        } catch (SQLException e) {
            
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        return aciID;
        
        
    }
    
    
    /**
     * Grants one action on one ACI. The action is first mapped through the resource's type to its
     * resource-type-action row, and the insert is skipped when the (ACI, resource-type-action)
     * pair exists. An action that was not declared for the resource's type fails in getRTAID with
     * E-DB0002.
     */
    private void insertACIAction(long aciID, long acnID, long resID) throws FxException {
        
        logger.debug("insertACIAction");
        
        
        long rtaID = getRTAID(resID,acnID);
        logger.debug( "ACI ID:"+aciID+" ACN ID:"+acnID+" Res ID:"+resID+" RTA ID:"+rtaID);
        
        DBTable  resTable = getPolicyTableDef("sec_resource_action");
        HashMap     parms = new HashMap();
        parms.put("rac_aci_id", new Long(aciID));
        parms.put("rac_rta_id", new Long(rtaID));
        long racID = getID(resTable, "rac_id", parms);
        if (racID != -1) {
            
            logger.debug( "In DB: RAC ID:"+racID);
            return;
        }
        
        String name = "rac_seq";
        String sqlStatement = " insert into sec_resource_action  ("
                              +"                                 rac_id                          "
                              +",rac_aci_id                      "
                              +",rac_rta_id                      "
                              +",rac_update_count                "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence rac_seq becomes the grant's primary key.
        racID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        // Repeats the lookup done at the start of the method with the same arguments, so rtaID
        // keeps the same value.
        rtaID = getRTAID(resID,acnID);
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, racID);
            psStatement.setLong(i++, aciID);
            psStatement.setLong(i++, rtaID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_resource_action. Value:"+aciID+"."+rtaID);
            }
            
            HashMap val= new HashMap();
            val.put("rac_id", new Long(racID));
            val.put("rac_aci_id", new Long(aciID));
            val.put("rac_rta_id", new Long(rtaID));
            logInsert("sec_resource_action", val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        return;
    }
    
    
    /**
     * Maps a resource and an action to the resource-type-action row in two queries: resource to
     * its type, then (type, action) to rta_id. For example, if resource 7 has type 3 and (3,
     * action 5) is row 12, the result is 12; either query finding no row throws E-DB0002.
     */
    private long getRTAID(long resID, long acnID) throws FxException {
        
        DBTable  resTable = getPolicyTableDef("sec_fx_resource");
        HashMap     parms = new HashMap();
        parms.put("res_id", new Long(resID));
        Vector  selectCols = new Vector();
        selectCols.add("res_rty_id");
        ArrayList   vals = execSQL(resTable, selectCols, parms);
        long rtyID = ((BigDecimal)vals.get(0)).longValue();
        
        
        DBTable rtaTable = getPolicyTableDef("sec_resource_type_action");
        parms = new HashMap();
        parms.put("rta_rty_id",  new Long(rtyID));
        parms.put("rta_acn_id",  new Long(acnID));
        selectCols = new Vector();
        selectCols.add("rta_id");
        vals = execSQL(rtaTable, selectCols, parms);
        long rtaID = ((BigDecimal)vals.get(0)).longValue();
        
        return(rtaID);
    }
    
    
    /**
     * Returns the ID of the condition that ties an access rule to an ACI, inserting one from
     * sequence ac_seq when the (rule, ACI) pair is missing; its ID owns the rule parameter values.
     */
    private long insertACICondition(long aciID, long arID) throws FxException {
        
        
        logger.debug("insertACICondition");
        logger.debug( "ACI ID:"+aciID+" AR ID:"+arID);
        
        DBTable  resTable = getPolicyTableDef("sec_aci_condition");
        HashMap     parms = new HashMap();
        parms.put("ac_ar_id", new Long(arID));
        parms.put("ac_aci_id", new Long(aciID));
        long acID = getID(resTable, "ac_id", parms);
        if (acID != -1) {
            
            logger.debug( "In DB: AC ID:"+acID);
            return acID;
        }
        
        String name = "ac_seq";
        String sqlStatement = " insert into sec_aci_condition    ("
                              +"                                 ac_id                           "
                              +",ac_ar_id                        "
                              +",ac_aci_id                       "
                              +",ac_update_count                 "
                              +")                                "
                              +"values (                           ?                               "
                              +",?                               "
                              +",?                               "
                              +",?                              "
                              +")                                 ";
        // The next value of sequence ac_seq becomes the condition's primary key.
        acID = DBConnectionManager.getNextSequence(adminDBConn, name);
        
        PreparedStatement   psStatement = null;
        
        int rowsInserted = 0;
        
        try {
            psStatement = adminDBConn.prepareStatement(sqlStatement);
        } catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            int i = 1;
            
            psStatement.setLong(i++, acID);
            psStatement.setLong(i++, arID);
            psStatement.setLong(i++, aciID);
            psStatement.setLong(i++, 0);
            
            rowsInserted = psStatement.executeUpdate();
            
            if (rowsInserted != 1) {
                throw new FxException("E-LD0004","Name:sec_aci_condition. Value:"+arID+"."+aciID);
            }
            
            
            HashMap val= new HashMap();
            val.put("ac_id", new Long(acID));
            val.put("ac_ar_id", new Long(arID));
            val.put("ac_aci_id", new Long(aciID));
            logInsert("sec_aci_condition", val);
            
        } catch (SQLException e) {
            try {
                psStatement.close();
            } catch (SQLException ex) {  }
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        try {
            psStatement.close();
        }
        catch (SQLException e) {
            String msgText = sqlStatement+e.getMessage();
            throw new FxException("E-GL1002", msgText);
        }
        
        return acID;
    }
    
    
    /**
     * Loads the configured JDBC driver class, opens a connection and turns auto-commit off,
     * mapping each failing step to its own error code. The caller owns the connection and ends its
     * transaction.
     */
    private Connection getConnection(String dbURL, String dbUser, String dbPassword) throws FxException {
        
        Connection          dbConnection = null;
        
        try {
            // Loading the driver class by name lets drivers that register themselves with
            // DriverManager when loaded become available before getConnection.
            Class.forName(dbDriverName);
        } catch (ClassNotFoundException e) {
            String msgText = dbDriverName+", "+e.getMessage();
            throw new FxException("E-GL0039", msgText);
        }
        
        try {
            dbConnection = DriverManager.getConnection(dbURL, dbUser, dbPassword);
        } catch (SQLException e) {
            String msgText = dbURL+"\n"+dbUser+"\n"+e.getMessage();
            logger.fatal(msgText);
            throw new FxException("E-GL0012", msgText);
        }
        
        try {
            // With auto-commit off, all deletes and inserts stay pending until load() commits or
            // rolls back.
            dbConnection.setAutoCommit(false);
        } catch (SQLException e) {
            String msgText = e.getMessage();
            logger.fatal(msgText);
            throw new FxException("E-GL0040", msgText);
        }
        return(dbConnection);
    }
    
    
    /**
     * Appends one line per inserted row to the activity log, as "Insert: Table
     * Name=<table>-key:value|key:value", in HashMap key order. It returns quietly while the log is
     * not open and flushes after each line, so the file reflects every insert done so far.
     */
    private void logInsert(String tableName, HashMap values) throws FxException {
        
        try {
            if ( activityLog == null )
                return;
            // getBytes uses the platform default charset, so non-ASCII values are written in that
            // encoding.
            activityLog.write(("Insert: Table Name="+tableName+"-").getBytes());
            StringBuffer actBuf = new StringBuffer();
            Iterator  keysIter = values.keySet().iterator();
            String key = null;
            while (keysIter.hasNext()) {
                key = (String)keysIter.next();
                if (actBuf.length() > 0)
                    actBuf.append("|");
                actBuf.append(key+":"+values.get(key));
            }
            activityLog.write((actBuf.toString()+"\n").getBytes());
            activityLog.flush();
        } catch (IOException e) {
            throw new FxException(e);
        }
    }
    
    /**
     * Same line format as logInsert with the prefix "Conflict:", for rows that clash with existing
     * data.
     */
    private void logConflict(String tableName, HashMap values) throws FxException {
        try {
            if ( activityLog == null )
                return;
            activityLog.write(("Conflict: Table Name="+tableName+"-").getBytes());
            StringBuffer actBuf = new StringBuffer();
            Iterator  keysIter = values.keySet().iterator();
            String key = null;
            while (keysIter.hasNext()) {
                key = (String)keysIter.next();
                if (actBuf.length() > 0)
                    actBuf.append("|");
                actBuf.append(key+":"+values.get(key));
            }
            activityLog.write((actBuf.toString()+"\n").getBytes());
            activityLog.flush();
        } catch (IOException e) {
            throw new FxException(e);
        }
    }
    
    /**
     * Same line format as logInsert with the prefix "Skipped:", for rows that were not written.
     */
    private void logSkipped(String tableName, HashMap values) throws FxException {
        try {
            if ( activityLog == null )
                return;
            activityLog.write(("Skipped: Table Name="+tableName+"-").getBytes());
            StringBuffer actBuf = new StringBuffer();
            Iterator  keysIter = values.keySet().iterator();
            String key = null;
            while (keysIter.hasNext()) {
                key = (String)keysIter.next();
                if (actBuf.length() > 0)
                    actBuf.append("|");
                actBuf.append(key+":"+values.get(key));
            }
            activityLog.write((actBuf.toString()+"\n").getBytes());
            activityLog.flush();
        } catch (IOException e) {
            throw new FxException(e);
        }
    }
    
    /**
     * Command-line entry point: builds the loader from configuration and runs one load. Any
     * exception is printed with its stack trace, logged in detail when it is an FxException, and
     * ends the process with status 1.
     */
    public static void main(String[] args) {
        
        try {
            MultiPolicyLoader loader = new MultiPolicyLoader();
            loader.load();
        }
        catch (Exception e) {
            if ( e instanceof FxException )
                logger.fatal(((FxException)e).getDetailedMessage());
            System.out.println(e.getLocalizedMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }
    
}
