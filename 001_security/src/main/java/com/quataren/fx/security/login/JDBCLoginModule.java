/*
 * Authenticates users for the JAAS login sequence by checking a realm, user name and password
 * against a database. login gets these values either from the shared state map or from the
 * callback handler. It reads the user's row through a prepared query on a pooled "Policy"
 * connection and compares the stored password. On a match it builds realm, identity and group
 * principals; commit adds them to the Subject, and abort or logout takes them away again. The
 * succeeded and commitSucceeded flags carry the outcome between these phase calls, and cleanState
 * blanks the password and can clear shared state. changePassword prompts again and writes a new
 * password for a user who has already logged in.
 */
package com.quataren.fx.security.login;

import com.quataren.fx.security.client.NewPasswordCallback;
import com.quataren.fx.security.client.UserRealmCallback;
import com.quataren.fx.security.db.DBConnectionManager;
import com.quataren.fx.security.entity.Group;
import com.quataren.fx.security.entity.LoginPolicy;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.util.FxException;
import com.quataren.fx.security.util.FxGlobal;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Instance fields carry user data and outcome flags from login to commit, abort, logout and
 * changePassword, so these methods must be called on the same instance in JAAS phase order.
 */
public class JDBCLoginModule implements LoginModule {
   private boolean   debug            = false;
   private boolean   strongDebug      = false;
   /**
    * Set from the usr_encrypted column during authentication; changePassword writes the same flag
    * back, so a password change keeps the encryption marker read at login.
    */
   private boolean   dbEncrypted      = false;
   /**
    * Shared-state only: a failed match is rethrown and the user is never prompted.
    */
   private boolean   useFirstPass     = false;
   /**
    * Shared state first; on failure the module falls back to prompting through the callback
    * handler.
    */
   private boolean   tryFirstPass     = false;
   /**
    * After success the credentials are published in sharedState for later modules in the stack.
    */
   private boolean   storePass        = false;
   /**
    * When set, cleanState removes all four shared keys, including ones another module wrote.
    */
   private boolean   clearPass        = false;
   
   /**
    * Set by login and read by commit, abort and changePassword; commit does not reset it, so
    * changePassword still works after commit.
    */
   private boolean   succeeded        = false;
   private boolean   commitSucceeded  = false;
   
   /**
    * Numeric form of column 1 (usr_id); changePassword uses it to pick the row in its WHERE
    * clause.
    */
   private long      userid;
   private String    realm;
   private String    username;
   private char[]    password;
   /**
    * Null when the callback returned no new password, which makes changePassword return without
    * updating.
    */
   private char[]    newPassword;
   
   /**
    * String form of the same column 1 value; it becomes the identity principal and the
    * usr_modify_user value.
    */
   private String    userID           = null;
   private String    group            = null;
   
   private UserRealm userRealmPrincipal;
   private UserIdentity userIDPrincipal;
   private Group groupPrincipal;
   /**
    * Raw list that commit walks, adding each LoginPolicy to the Subject's principals if it is not
    * there yet.
    */
   private LinkedList loginPolicies = new LinkedList();
   
   private Subject subject;
   private CallbackHandler callbackHandler;
   private Map sharedState;
   private Map options;
   
   /**
    * Keys shared with other modules of the same stack: REALM and NAME hold Strings, PWD and
    * NEW_PWD hold char arrays, matching the casts in getUsernamePassword.
    */
   private final static String REALM    = "com.quataren.fx.security.auth.login.realm";
   private final static String NAME     = "com.quataren.fx.security.auth.login.name";
   private final static String PWD      = "com.quataren.fx.security.auth.login.password";
   private final static String NEW_PWD  = "com.quataren.fx.security.auth.login.new.password";
   
   private static Log logger = LogFactory.getLog(JDBCLoginModule.class);
   
   public void initialize(
      Subject subject, 
      CallbackHandler callbackHandler, 
      Map sharedState, 
      Map options)
   {

      // The maps are kept by reference, so puts and removes later in this class act on the map the
      // caller passed in.
      this.subject = subject;
      this.callbackHandler = callbackHandler;
      this.sharedState = sharedState;
      this.options = options;

      // initialize any configured options
      debug = "true".equalsIgnoreCase((String)options.get("debug"));
      // A flag is on only when its value is the string "true" in any case; an absent key gives
      // null, and equalsIgnoreCase(null) returns false.
      strongDebug = 
         "true".equalsIgnoreCase((String)options.get("strongDebug"));
      tryFirstPass = 
         "true".equalsIgnoreCase((String)options.get("tryFirstPass"));
      useFirstPass = 
         "true".equalsIgnoreCase((String)options.get("useFirstPass"));
      storePass = 
         "true".equalsIgnoreCase((String)options.get("storePass"));
      clearPass = 
         "true".equalsIgnoreCase((String)options.get("clearPass"));
         
   }

   /**
    * Runs up to two passes. With tryFirstPass, a failed shared-state pass is logged and the
    * callback pass follows. With useFirstPass, the failure is rethrown. With neither, only the
    * callback pass runs. tryFirstPass is tested first, so it wins if both are set. Every failure
    * runs cleanState before the exception leaves.
    */
   public boolean login() throws LoginException
   {
      if (tryFirstPass) {

         try {
            // attempt the authentication by getting the username and pwd
            // by using the shared state. We pass a value true to indicate
            // that we are trying the shared password.
            attemptAuthentication(true);
            
            // authententication succeeded!!!
            succeeded = true;
            if (debug)
               logger.info("\t\t[JDBCLoginModule] " +
                  "tryFirstPass succeeded");
            return true;
            
         } catch (LoginException le) {
            // authentication failed -- clean out state
            cleanState();

            if (debug)
               logger.info
               ("\t\t[JDBCLoginModule] " +
                "tryFirstPass failed with:" +
                le.toString());
         }
         
         /* 
          * If we get here that means we have not been able to retrive
          * authentication through shared state. Now we will pass the try 
          * pass parameter as false and will go ahead with getting 
          * authentication through CallBack Handler
          */
          
      } else if (useFirstPass) {
         

         try {
            
            // attempt the authentication by getting the username and pwd
            // by using sharedState
            attemptAuthentication(true);
            
            // authentication succeeded!!!
            succeeded = true;
            if (debug)
               logger.info
               ("\t\t[JDBCLoginModule] " +
                "useFirstPass succeeded");
            return true;
            
         } catch (LoginException le) {
            // authentication failed -- clean out state
            cleanState();

            if (debug) {
               logger.info
               ("\t\t[JDBCLoginModule] " +
                "useFirstPass failed");
            }
            // Rethrowing here keeps control from reaching the callback pass below; this is the one
            // difference from the tryFirstPass branch.
            throw le;
         }
      }
         
      /*
       * Authentication is failed. Now we pass the try pass 
       * as false to get authetication through callback
       */  
      
      try {

         // attempt the authentication by getting the username and pwd
         // by prompting the user for a username and password
         attemptAuthentication(false);
         
         // authentication succeeded!!!
         succeeded = true;
         if (debug) {
            logger.info
            ("\t\t[JDBCLoginModule] " +
             "regular authentication succeeded");
         }
         return true;
         
      } catch (LoginException le) {
         // authentication failed -- clean out state
         cleanState();

         if (debug) {
            logger.info
            ("\t\t[JDBCLoginModule] " +
             "regular authentication failed");
         }
         throw le;
      }
      
          
   }
  
   /**
    * Returns false and leaves the Subject alone when login failed. Otherwise it adds the three
    * principals, the module itself as a public credential, and the login policies, each only if
    * not already present. Then it clears the password state and sets commitSucceeded so abort
    * knows a logout is needed.
    */
   public boolean commit() throws LoginException {
      if (debug) {
         logger.info
         ("<<< Calling JDBCLoginModule: commit");
      }
       
      // If authentication has failed, retrun false
      if (succeeded == false) {
         return false;
      } else {

         // Subject is read only
         if (subject.isReadOnly()) {
            // Cleans state before throwing so the password does not outlive a refused commit;
            // succeeded stays true and commitSucceeded false, so a following abort takes its
            // middle branch.
            cleanState();
            throw new LoginException ("Subject is Readonly");
         }
         
         // Add Principals to Subject
         if (! subject.getPrincipals().contains(userRealmPrincipal))
            subject.getPrincipals().add(userRealmPrincipal);

         if (! subject.getPrincipals().contains(userIDPrincipal))
            subject.getPrincipals().add(userIDPrincipal);

         if (! subject.getPrincipals().contains(groupPrincipal))
            subject.getPrincipals().add(groupPrincipal);

         // Storing this instance as a public credential lets code that holds the Subject reach the
         // module, for example to call changePassword.
         if (! subject.getPublicCredentials().contains(this))
             subject.getPublicCredentials().add(this);
            
         // Add Login Policies to Subject
         for (int i = 0; i < loginPolicies.size(); i++) {
            // Policies go into the principal set, not the credentials, and a policy already
            // present is skipped.
            if (! subject.getPrincipals().contains((LoginPolicy)loginPolicies.get(i)) ) 
               ((Set)subject.getPrincipals()).add((LoginPolicy)loginPolicies.get(i));
         }
         
         if (debug) {
            logger.info
            ("\t\t[JDBCLoginModule]: added UserRealm,");
            logger.info
            ("\t\t\t\tUserID,");
            logger.info
            ("\t\t\t\tGroup,");
            logger.info
            ("\t\t\t to Subject");
         }
         // in any case, clean out state
         cleanState();
         commitSucceeded = true;
         return true;
      }
      
   }
 
   /**
    * Three cases. If login failed it returns false, as there is nothing to undo. If login
    * succeeded but commit did not, it drops the principals built by login without touching the
    * Subject. If commit succeeded, logout removes them from the Subject. The last two cases return
    * true.
    */
   public boolean abort() throws LoginException
   {
      if (debug) {
         logger.info("\t\t[JDBCLoginModule]: "
            + "aborted authentication failed");
      }
      
      if (succeeded == false) {
         return false;
      }
      else if (succeeded == true && commitSucceeded == false)
      {
         // login succeeded but overall authentication failed
         succeeded = false;
         cleanState();
         userRealmPrincipal  = null;
         userIDPrincipal     = null;
         groupPrincipal      = null;
      } else {
         // commit succeeded, so need to logout Subject
         logout();
      }
      return true;
   }

   /**
    * Refuses a read-only Subject after cleaning state. Otherwise it removes the realm, identity
    * and group principals and resets both flags so the instance can log in again. The module
    * credential and policy principals added by commit are not removed here.
    */
   public boolean logout() throws LoginException {
      // Subject is read only.
      // cleanState and raise exception.
      if (subject.isReadOnly())
      {
         cleanState();
         throw new LoginException ("Subject is Readonly");
      }
      
      subject.getPrincipals().remove(userRealmPrincipal);
      subject.getPrincipals().remove(userIDPrincipal);
      subject.getPrincipals().remove(groupPrincipal); 
      cleanState();
      succeeded       = false;
      commitSucceeded = false;
      userRealmPrincipal  = null; 
      userIDPrincipal     = null;
      groupPrincipal      = null; 
      if (debug)
         logger.info("\t\t[JDBCLoginModule]: logged out Subject");
      return true;
   }
   
   /**
    * Fills realm, username and password, then reads the user's row. On a match it sets userid,
    * userID, group and dbEncrypted, may store credentials in sharedState, builds the principals
    * and records the login date. Each failure path releases the result set, statement and
    * connection before throwing FailedLoginException. It throws a plain LoginException when
    * returning the connection itself fails.
    */
   private void attemptAuthentication(boolean getPasswdFromSharedState) 
      throws LoginException
   {
      /* 
       * Either retrieve the user and password through callback
       * or though share state based on getPasswdFromSharedState
       * value
       */
        
      dbEncrypted = false;
      String encryptedPassword = null;
      getUsernamePassword(getPasswdFromSharedState);
     
      /* Retrive the user password from Database */
     
      Connection conn = null;
      try
      {
         // Connections come from the pool named "Policy" and must go back through freeConnection
         // on every exit, which is why each path below repeats the release.
         conn = DBConnectionManager.getConnection("Policy");
      }
      catch (FxException e)
      {
         throw new FailedLoginException ("Can not connect to jdbc source." +
                                         " Error:" + e.getMessage());
      }
      // A null connection is treated like a connect error and fails the login.
      if( null == conn )
      {
         throw new FailedLoginException ( "Check Connection to " +
                                          "Authentication Source");
      }
      else
      {
          logger.info("\n<<<");
          logger.info("<<< Getting user id/password from DB");
          logger.info("<<<\n");
         
          PreparedStatement ps = null;
          ResultSet rs         = null;
          // Create a statement
          
          /*  Create Default Query  */
          StringBuffer sql = new StringBuffer();
        // Columns are read by position later: 1 usr_id, 2 usr_password, 3 usr_encrypted, 4
        // lpg_name. Each literal ends in spaces so the appended pieces stay apart in the final SQL
        // text.
        sql.append    ("select usr_id                          "); // 1
        sql.append    (",usr_password                    "); // 2
        sql.append    (",usr_encrypted                   "); // 3
        sql.append    (",lpg_name                  "); // 4
        /* from */
        sql.append    ("from sec_fx_user                     ");
        sql.append    (",sec_user_realm                  ");
        sql.append    (",sec_login_policy_group      ");
        // Inner joins: a user whose realm or login policy group row is missing counts as not
        // found.
        sql.append    ("where usr_ur_id = ur_id            ");
        sql.append    ("and usr_lpg_id = lpg_id          ");
         /* User Realm */
        sql.append    ("and ur_name = ?                  "); // 1
         /* UserID */
        sql.append    ("and usr_user_id = ?            "); // 2
         
        try
         {
            ps = conn.prepareStatement(sql.toString());
            // Placeholders are bound in query order, 1 realm and 2 username, rather than
            // concatenated into the SQL.
            int parmIndex = 0;
            parmIndex += 1;
            ps.setString(parmIndex, realm);
            parmIndex += 1;
            ps.setString(parmIndex, username);
            logger.info("<<< Login Policy for: " + "UserRealm:" +
               realm +   " UserID:" + username);
            rs = ps.executeQuery();
         }
         catch (SQLException e) 
         {
             // If executeQuery threw, rs is still null; the null checks let this cleanup work
             // wherever in the try the failure happened.
             if (conn != null) 
             {
                try 
                {
                    try
                    {
                       if (rs != null) rs.close();
                       if (ps != null) ps.close();
                    }
                    catch (SQLException ex) { ; }
                    DBConnectionManager.freeConnection("Policy",conn);
                }
                catch (FxException ex)
                {
                   throw new LoginException(ex.getLocalizedMessage());
                }
            }
            logger.fatal
            (
            "Error in SQL Stream 1="
            + sql
            );
            throw new FailedLoginException (e.getMessage());
         }
         
         
         try
         {
            // the data saved in the Database will only have
            // one set of data since we create a unique where clause
            if (rs.next())
            {
               // Only the first row is examined. Column 1 is read both as a long key and as a
               // string identity.
               this.userid    = rs.getLong(1);
               this.userID    = rs.getString(1);
               // Any value other than FxGlobal.NOT_ENCRYPTED counts as encrypted.
               if (rs.getInt(3) == FxGlobal.NOT_ENCRYPTED) dbEncrypted = false;
               else dbEncrypted = true;
               if (debug)
                  logger.info
                  ("\t\t[JDBCLoginModule] encrypt : "
                     + dbEncrypted);
               this.group  = rs.getString(4);
               String dbpassword = rs.getString(2);
               // Needs password to be non-null. In shared-state mode it comes straight from the
               // PWD entry, and new String on a null array throws NullPointerException rather than
               // a LoginException.
               if (verifyPassword(
                  dbEncrypted,
                  dbpassword,
                  new String (password)
                  ))
               {  
                  // authentication succeeded!!!
               }
               else
               {
                   // Mismatch path: resources are released here because the throw below skips the
                   // shared cleanup further down.
                   logger.info("\t\t[JDBCLoginModule]: Not authenticated");
                   // close the result set and statement
                   if (conn != null) 
                   {
                      try
                      {
                         rs.close();
                         ps.close();
                      }
                      catch (SQLException e) 
                      {
                      }
                      try
                      {
                         DBConnectionManager.freeConnection("Policy",conn);
                      }
                      catch (FxException ex)
                      {
                         throw new LoginException
                         (ex.getLocalizedMessage());
                      }
                   }
                  // authentication failed, since passwords don't match
                  throw new FailedLoginException 
                  ("Not a Valid User. Check UserID/Password");
               }
            }  
            else
            {
               // No row for this realm and user; the message names the account in user@realm form.
               if (debug)
                  logger.info("\t\t[JDBCLoginModule]: User id not found");
               // close the result set and statement
               if (conn != null) 
               {
                  try
                  {
                     rs.close();
                     ps.close();
                  }
                  catch (SQLException e) { ; }
                  try
                  {
                     DBConnectionManager.freeConnection("Policy",conn);
                  }
                  catch (FxException ex)
                  {
                     throw new LoginException(ex.getLocalizedMessage());
                  }
               }
               throw new FailedLoginException (
               "User id not found."
               + " UserId:" + username + "@" + realm 
               );
            }

         }
         catch (SQLException e)
         {
            e.printStackTrace();
            logger.fatal
            (
            "Error in SQL Stream 3="
            + sql
            );
            
            // rs and ps are both non-null here, since this try only runs after the query
            // succeeded.
            if (conn != null) 
            {
               try
               {
                  rs.close();
                  ps.close();
               }
               catch (SQLException ex) { ; }
               try
               {
                  DBConnectionManager.freeConnection("Policy",conn);
               }
               catch (FxException ex)
               {
                  throw new LoginException(ex.getLocalizedMessage());
               }
            }
            throw new FailedLoginException ( e.getMessage() );
         }
         
         /*
          * Clean up this mess!!
          */
         try 
         {
            // Normal path: close the result set and statement, then free the connection. A close
            // failure still frees the connection before throwing.
            rs.close();
            ps.close();
         }
         catch (SQLException excp)
         {
            if (conn != null) 
            {
               try
               {
                  DBConnectionManager.freeConnection("Policy",conn);
               }
               catch (FxException ex)
               {
                  throw new LoginException(ex.getLocalizedMessage());
               }
            }
            throw new FailedLoginException ( excp.getMessage() );
         }
         
         // conn is non-null throughout this branch, so this release always runs on the success
         // path.
         if (conn != null) 
         {
            try
            {
               DBConnectionManager.freeConnection("Policy",conn);
            }
            catch (FxException ex)
            {
               throw new LoginException(ex.getLocalizedMessage());
            }
         }
      }
      
      
      
      //
      // After getting System ID from Database update shared state with 
      // realm,username and password
      
      // shared state maintains user realm,username and password 
      // for all users of a context
      
      if (storePass &&
          !sharedState.containsKey(REALM) &&
          !sharedState.containsKey(NAME) &&
          !sharedState.containsKey(PWD))
      {
         // Stored only when none of the three keys exist yet, so values from an earlier module
         // win. PWD receives the same array as this.password, which is why cleanState skips
         // blanking it.
         sharedState.put(REALM,      realm);
         sharedState.put(NAME,       username);
         sharedState.put(PWD,        password);

      }
      if (storePass &&
          !sharedState.containsKey(NEW_PWD))
      {
         // Checked on its own, so NEW_PWD may be stored as null when no new password was entered.
         sharedState.put(NEW_PWD,    newPassword);
      }
         
      //
      // Create UserRealm, UserID and Group Principals
      //
      
      userRealmPrincipal   =  new UserRealm(realm);
      // Principals are built only after the database match; commit later adds them to the Subject.
      userIDPrincipal      =  new UserIdentity(userID);
      groupPrincipal       =  new Group(group);

      if (debug)
         logger.debug
         ("\t\t[JDBCLoginModule] " +
          "User: '" + userID +
          "' Realm: " +  realm + " " +
          "Login Group: " + group);      

      
      /*
       * Now Update the Last Login Time
       */
      try
      {
         // Runs after the password matched, yet an FxException here still fails the login, and
         // login then runs cleanState.
         LoginUtil.updateLastLoginDate(realm,username);   
      }
      catch (FxException e)
      {
         throw new LoginException(e.getLocalizedMessage());
      }
   }
   
   /**
    * In shared-state mode it copies the four entries with no checks, so any may be null. Otherwise
    * it asks the handler for realm, name, password and new password. It rejects a null realm or
    * name and a null or empty password, and an empty new password becomes null.
    */
   private void getUsernamePassword(boolean getPasswdFromSharedState) 
      throws LoginException
   {
      if (getPasswdFromSharedState)
      {
         // use the password saved by the first module in the stack
         realm      = (String)sharedState.get(REALM);
         username   = (String)sharedState.get(NAME);
         password   = (char[])sharedState.get(PWD);
         newPassword= (char[])sharedState.get(NEW_PWD);
         // No prompt and no validation in this mode; a missing entry only shows up later, during
         // the database check.
         return;
      }
      
      // prompt for a username and password

      if (callbackHandler == null)
         throw new LoginException
         ("Error: no CallbackHandler available "
            + "to garner authentication information from the user");
      
      String protocol = "jdbc";
      // Fixed order: 0 realm, 1 name, 2 password, 3 new password; the casts below rely on these
      // indexes.
      Callback[] callbacks = new Callback[4];
      callbacks[0] = new UserRealmCallback(protocol + " " + "Realm: ");
      callbacks[1] = new NameCallback(protocol + " " + "username: ");
      callbacks[2] = new PasswordCallback(protocol + " " + "password: ", 
      false);
      callbacks[3] = new NewPasswordCallback(protocol + " " 
                                             + "New password: ", 
                                             false);
      
      try
      {
         // The handler fills every callback in one call; IOException and
         // UnsupportedCallbackException are turned into LoginException below.
         callbackHandler.handle(callbacks);
         realm = ((UserRealmCallback)callbacks[0]).getName();
         if (realm == null)
         {
            throw new LoginException("Error: User Realm must be entered");
         }
         username = ((NameCallback)callbacks[1]).getName();
         if (username == null)
         {
            throw new LoginException("Error: User Name must be entered");
         }
         char[] tmpPassword = ((PasswordCallback)callbacks[2]).getPassword();
         if (tmpPassword == null || tmpPassword.length == 0)
         {
            throw new LoginException("Error: Password must be entered");
         }
         // The password is copied out before clearPassword, which blanks the callback's own array.
         password = new char[tmpPassword.length];
         System.arraycopy(tmpPassword, 0, password, 0, tmpPassword.length);
         ((PasswordCallback)callbacks[2]).clearPassword();

         char[] tmpNewPassword = 
                       ((NewPasswordCallback)callbacks[3]).getPassword();
         // A null or empty entry means no change is requested; changePassword then returns without
         // touching the database.
         if (tmpNewPassword == null || tmpNewPassword.length == 0)
         {
            newPassword = null;
         }
         else
         {
            newPassword = new char[tmpNewPassword.length];
            System.arraycopy(tmpNewPassword,
                             0,
                             newPassword,
                             0,
                             tmpNewPassword.length);
            ((NewPasswordCallback)callbacks[3]).clearPassword();
         }
         
      }
      catch (IOException ioe)
      {
         throw new LoginException(ioe.toString());
      }
      catch (UnsupportedCallbackException uce)
      {
         throw new LoginException("Error: " + uce.getCallback().toString() +
               " not available to garner authentication information " +
               "from the user");
      }
      
      // With strongDebug the entered user name is written to the log.
      if (strongDebug)
      {
         logger.info
         ("\t\t[JDBCLoginModule] " +
          "user entered username: " +
          username);
         logger.info
         ("\t\t[JDBCLoginModule] " +
         "user entered password: ");
         for (int i = 0; i < password.length; i++)
            ;
         System.out.print
         ("\t\t[JDBCLoginModule] " +
          "user entered new password: ");
         if (newPassword != null)
         for (int i = 0; i < newPassword.length; i++)
            ;
         logger.info("\n");
      }
   }
  
   
   /**
    * Returns false when no password is stored. Otherwise it is true only for an exact,
    * case-sensitive match: stored "Abc" against entered "abc" fails.
    */
   private boolean verifyPassword(
   boolean dbEncrypted,
   String encryptedPassword,
   String password
   )
   {
       if (encryptedPassword == null)
       {
          return false;
       }
       return encryptedPassword.equals(password);
   }
   
   
   
   //
   // cleans the state of this LoginModule
   //
   private void cleanState() {
       // Overwrites the password array with spaces unless it is the very array stored under PWD.
       // That array belongs to shared state and later modules may still read it; the test compares
       // references, not contents.
       username = null;
       if (password != null) {
          if (password != sharedState.get(PWD))
             for (int i = 0; i < password.length; i++)
                 password[i] = ' ';
          password = null;
      }
       
      // Delete from Shared state user realm, username
      // and password. 
      if (clearPass) 
      {
         // With clearPass all four keys are removed, whichever module wrote them.
         sharedState.remove(REALM);
         sharedState.remove(NAME);
         sharedState.remove(PWD);
         sharedState.remove(NEW_PWD);
      }
   }
   
   
   /**
    * Prompts again for all four values through the callback handler. If a new password was entered
    * and this instance logged in, it writes that password to the row with this.userid, keeping the
    * usr_encrypted flag read at login. After logout or abort succeeded is false and the call fails
    * with E-AN0010. Errors surface as FxException codes.
    */
   public void changePassword() throws FxException
   {
         /*
          * Get New Password using callback mechanism
          */
         try
         {
            getUsernamePassword(false);
         }
         catch (LoginException e)
         {
            throw new FxException
            ("E-AN0009"
            ,e.getLocalizedMessage()
            );
         }
         // This test comes before the login check, so entering no new password returns quietly
         // even when nobody has logged in.
         if (newPassword == null)
         {
            // Not a error
            return;
         }
         /*
          * Check if valid User
          */
         if (!succeeded)
         {
            throw new FxException
            ("E-AN0010"
            );
         }
         
      
      Connection conn = null;
      try
      {
         conn = DBConnectionManager.getConnection("Policy");
      }
      catch (FxException e)
      {
         throw new FxException
         ("E-GL0012"
         ,e.getLocalizedMessage()
         );
      }
      logger.info("\n<<<");
      logger.info("<<< Changing password for user:"+userID);
      logger.info("<<<\n");
      
      PreparedStatement ps = null;
      int count = 0;
      
      /*  Create Default Query  */
      StringBuffer sql = new StringBuffer();
      
      // Placeholders: 1 password, 2 encrypted flag, 3 modify user, 4 modify date, 5 usr_id.
      // usr_update_count is incremented by the database itself.
      sql.append    ("update sec_fx_user               ");
      sql.append    ("set usr_password = ?                ");
      sql.append    (",usr_encrypted = ?               ");
      sql.append    (",usr_update_count = usr_update_count + 1    ");
      sql.append    (",usr_modify_user = ?             ");
      sql.append    (",usr_modify_date = ?          ");
      sql.append    ("where usr_id = ?                 ");
      
      try
      {
         ps = conn.prepareStatement(sql.toString());
         int parmIndex = 0;
         parmIndex += 1;
         // The new password is stored exactly as entered, in the same form verifyPassword compares
         // against.
         ps.setString(parmIndex,new String(newPassword));
         if (dbEncrypted)
         {
            parmIndex += 1;
            ps.setInt(parmIndex,FxGlobal.ENCRYPTED);       
         }
         else
         {
            parmIndex += 1;
            ps.setInt(parmIndex,FxGlobal.NOT_ENCRYPTED);       
         }
         parmIndex += 1;
         ps.setString(parmIndex,userID);
         parmIndex += 1;
         ps.setDate(parmIndex,new Date(System.currentTimeMillis()));
         parmIndex += 1;
         ps.setLong(parmIndex,this.userid);
         logger.info("<<< Reseting password" +
         " for User:" + userid + " Realm:" + realm +
         " UserID:" + username);
         count = ps.executeUpdate();
         // Exactly one row must change. 0 means no row has this usr_id and more than 1 means
         // usr_id matched several rows; either case gives E-AN0011.
         if (count != 1)
         {
            // close the statement
            if (conn != null) 
            {
               try
               {
                  ps.close();
               }
               catch (SQLException e) { ; }
               DBConnectionManager.freeConnection("Policy",conn);
            }
            throw new FxException
            ("E-AN0011"
            ,"User:"+username
            + " Update Count="+count
            );
         }
         
      }
      catch (SQLException e) 
      {
          if (conn != null) 
          {
             try
             {
                if (ps != null) ps.close();
             }
             catch (SQLException ex) { ; }
             DBConnectionManager.freeConnection("Policy",conn);
         }
         logger.fatal
         (
         "Error in SQL Stream 1="
         + sql
         );
         throw new FxException 
         ("E-GL1002"
         , e.getMessage()
         );
      }
      
      /*
       * Clean up this mess!!
       */
      try 
      {
         ps.close();
      }
      catch (SQLException excp)
      {
         if (conn != null) 
         {
            DBConnectionManager.freeConnection("Policy",conn);
         }
         throw new FxException 
         ("E-GL1002",excp.getMessage());
      }
         
      if (conn != null) 
      {
         // The commit is issued only on this success path; the failure paths return the connection
         // without calling commit.
         DBConnectionManager.commit(conn);
         DBConnectionManager.freeConnection("Policy",conn);
      }
      
      //
      // After updating the password in the Database update shared state with 
      // realm,username and new password
      
      // shared state maintains user realm,username and password 
      // for all users of a context
      
      if (storePass )
      {
         // Unlike login, these puts overwrite existing entries, and PWD and NEW_PWD both receive
         // the new password array.
         sharedState.put(REALM,      realm);
         sharedState.put(NAME,       username);
         sharedState.put(PWD,        newPassword);
         sharedState.put(NEW_PWD,    newPassword);
      }
         
   }

}
