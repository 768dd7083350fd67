/*
 * Manual driver that creates a SecurityManager from the factory and prints the outcome of a series
 * of calls against it, also showing failures in a Swing dialog. testAuthorize builds a resource of
 * the requested kind and checks it both locally and remotely, treating a thrown FxException as
 * denial. testRemote gets a remote database connection for a resource and DAO name, then runs a
 * select, insert, update, delete and stored procedure through it. main runs checks before and
 * after logout and policy refreshes, then searches, reads resource info and rule parameters, and
 * cleans up. testOverride builds its own user-bound manager and checks canOverride.
 */
package com.quataren.fx.security;

import com.quataren.fx.security.entity.AttributeResource;
import com.quataren.fx.security.entity.NamedResource;
import com.quataren.fx.security.entity.Resource;
import com.quataren.fx.security.entity.Resources;
import com.quataren.fx.security.entity.RuleBasedResource;
import com.quataren.fx.security.entity.ServiceResource;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;
import com.quataren.fx.security.remote.RemoteDBConnection;
import com.quataren.fx.security.remote.SQL;
import com.quataren.fx.security.rules.RuleMock;
import com.quataren.fx.security.rules.RuleObject;
import com.quataren.fx.security.util.FxException;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Manual test application for the SecurityManager:
 * authorization, remote authorization, override and remote DB calls.
 * 
 */

public class SecManagerTest {
	private static Log logger = LogFactory.getLog(SecManagerTest.class);

	/**
	 * Main method of the class
	 *
	 * @param args - String - Arguments
	 */
	public static void main(String[] args) throws FxException {
		// One manager instance serves every check in main, so logout and the policy refreshes
		// below affect every check that follows them.
		SecurityManager sm = SecurityManagerFactory.createSecurityManager();
		
		// The remote database round trip runs first, before any authorization check, against the
		// DAO named BPData.
		testRemote(sm, "Named", "CelCom","CustomData","BPData");
		testAuthorize(sm, "SubSystem", "KenanFX", "CustomerCenter", null);
		testAuthorize(sm, "Attribute", "KenanFX", "Account.CustBankAccNum", "write");
		testAuthorize(sm, "Function", "CustomerCenter", "specialAccount.findAccount", null);
		testAuthorize(sm, "Attribute", "CustomerCenter", "Account.NoBill", "read");
		
		testAuthorize(sm,"Rulebased", "CustomerCenter", "Account.AccountSegment", null  );
		testAuthorize(sm, "Function", "CustomerCenter", "Account.AccountCreate", null);

		sm.logout();
		// Authorize after logout
		testAuthorize(sm, "Function", "CustomerCenter", "Refund.RefundCreate", null);
		testAuthorize(sm, "Wizard", "CustomerCenter", "Wizard.NewCustomerAcquisition", null);

		// Each refresh has its own try, so a failed server refresh still lets the client refresh
		// and the later checks run.
		try {
			sm.refreshServerPolicy();
		} catch (FxException e) {
			e.printStackTrace();
		}
		
		try {
			sm.refreshClientPolicy();
		} catch (FxException e) {
			e.printStackTrace();
		}
				
		// The lowercase "rulebased" still matches, because testAuthorize compares types ignoring
		// case.
		testAuthorize(sm,"rulebased", "KenanFX", "Account.AccountSegment", null  );
		testAuthorize(sm, "Function", "CustomerCenter", "customer-center.acct-balances-add-dlg", null);

		try {
			// Passes a name pattern with a trailing wildcard; the result is printed through its
			// toString.
			Resources resources = sm.search("CustomerCenter", "Account.*");
			System.out.println("Search Result:" + resources);
		} catch (FxException e1) {
			e1.printStackTrace();
		}
		
		try {
			Resource resource = sm.getResourceInfo("KenanFX", "Account.AccountSegment");
			System.out.println("Resource Info:" + resource);
		} catch (FxException e1) {
			e1.printStackTrace();
		}
		
		try {
			// A null array gets its own message; an empty array prints nothing at all.
			RuleObject[] parms = sm.getResourceParameters("KenanFX", "Account.AccountSegment");
			if (parms != null) {
				for (int i = 0; i < parms.length; i++) {
					System.out.println("BP DataSegment Parm:" + parms[i]);
				}
			} else {
				System.out.println("Null BPSegmentRule Parameter");
			}
		} catch (FxException e1) {
			e1.printStackTrace();
		}
		
		// After the first cleanup, the same instance is logged out and cleaned up twice more.
		SecurityManagerFactory.cleanupSecurityManager(sm);

		sm.logout();
		SecurityManagerFactory.cleanupSecurityManager(sm);
		sm.logout();
		SecurityManagerFactory.cleanupSecurityManager(sm);
	}

	/**
	 * Test authorize, locally and remotely
	 */
	private static void testAuthorize(SecurityManager sm, String resourceType, String resourceRealm, String resourceName,
			String actions) {
		// Stays null when resourceType matches none of the kinds below; the remote check further
		// down still runs with that null.
		Resource resource = null;
		try {
			// Each kind is tested by its own if with no else; the type strings are distinct, so at
			// most one branch sets the resource.
			if (resourceType.equalsIgnoreCase("Function")) {
				resource = new ServiceResource(resourceRealm, resourceName);
			}
			if (resourceType.equalsIgnoreCase("Attribute")) {
				String object = "";
				String attr = "";
				// Splits at the first dot: "Account.CustBankAccNum" gives object "Account" and
				// attribute "CustBankAccNum". A name with no dot leaves both empty.
				if (resourceName.indexOf(".") != -1) {
					object = resourceName.substring(0, resourceName.indexOf("."));
					attr = resourceName.substring(resourceName.indexOf(".") + 1);
				}
				resource = new AttributeResource(resourceRealm, object, attr, actions);
			}
			if (resourceType.equalsIgnoreCase("rulebased")) {
				NamedResource namedResource = new NamedResource(resourceRealm, resourceName);
				RuleMock ruleMock = new RuleMock();
				// The mock supplies a single rule parameter at path user_id.segment_id, of type
				// string, with a fixed value. It is attached to a rule-based wrapper around the
				// named resource.
				ruleMock.addRuleParameter("user_id.segment_id", "string", 1, new String("arborsv.2"));
				resource = new RuleBasedResource(namedResource) ;
				((RuleBasedResource) resource).addRuleMock(ruleMock);
			}
			
			if (resourceType.equalsIgnoreCase("SubSystem") || resourceType.equalsIgnoreCase("Wizard")) {
				resource = new NamedResource(resourceRealm, resourceName);
			}
			if (resource != null) {
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : Resource:" + resource);
				// The return value is not read; reaching the next line is reported as authorized,
				// and an FxException is reported as not authorized.
				sm.isAuthorized(resource);
				System.out.println("<<< SecurityManager : ***** AUTHORIZED ***** >>>");
				System.out.println("<<<\n");
			} else {
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : ***** Resource is null ***** >>>");
				System.out.println("<<<\n");
			}
		} catch (FxException e) {
			System.out.println("<<< SecurityManager : ***** NOT AUTHORIZED ***** >>>");
			System.out.println("<<< SecurityManager : Error:" + e.getLocalizedMessage());
			System.out.println("<<<\n");

			// showMessageDialog is modal and blocks, so the run pauses until the dialog is
			// dismissed.
			JOptionPane.showMessageDialog(null, e.getMessage(), UIManager.getString("OptionPane.messageDialogTitle"),
					JOptionPane.ERROR_MESSAGE);

		}

		// Runs whether or not the local check passed, so each resource is checked both locally and
		// remotely.
		try {
			System.out.println("<<< SecurityManager : Remote Authorize:" + resource);
			sm.isAuthorizedRemote(resource);
			System.out.println("<<< SecurityManager : ***** REMOTE AUTHORIZED ***** >>>");
			System.out.println("<<<\n");
		} catch (FxException e) {
			System.out.println("<<< SecurityManager : ***** NOT AUTHORIZED ***** >>>");
			System.out.println("<<< SecurityManager : Error:" + e.getLocalizedMessage());
			System.out.println("<<<\n");

			JOptionPane.showMessageDialog(null, e.getMessage(), UIManager.getString("OptionPane.messageDialogTitle"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Test override
	 */
	private static void testOverride(boolean authenticate, String realm, String userName, String resourceType,
			String resourceRealm, String resourceName, String actions) {
		try {
			UserRealm userRealm = new UserRealm(realm);
			// The user is built from realm and name and handed to the factory, unlike main, which
			// calls the factory with no user.
			UserIdentity userID = new UserIdentity(userName);
			User user = new User(userRealm, userID);
			System.out.println("<<< User : " + user);

			SecurityManager sm = SecurityManagerFactory.createSecurityManager(user);

			// Authentication is optional, so the override check can be tried for both
			// authenticated and unauthenticated users.
			if (authenticate) {
				sm.authenticate();
				System.out.println("<<< User Authenticated. User:" + user);
			}

			Resource resource = null;

			if (resourceType.equalsIgnoreCase("Service")) {
				resource = new ServiceResource(resourceRealm, resourceName);
			}

			// Unlike testAuthorize, the name is not split: the object is empty and the whole name
			// is the attribute. "dataseg" does the same with null actions.
			if (resourceType.equalsIgnoreCase("Attribute")) {
				resource = new AttributeResource(resourceRealm, "", resourceName, actions);
			}
			if (resourceType.equalsIgnoreCase("dataseg")) {
				resource = new AttributeResource(resourceRealm, "", resourceName, null);
			}

			if (resource != null) {
				System.out.println("\n<<<");
				System.out.println("<<< Authorize Service : \nSubject=" + user.getSubject() + "\nService: " + resource);
				System.out.println("<<<\n");
				// A thrown FxException skips the success message and is only printed by the catch
				// below.
				sm.canOverride(user, resource);
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : ***** Authorized to override ***** >>>");
				System.out.println("<<<\n");
			} else {
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : ***** Resource is NULL ***** >>>");
				System.out.println("<<<\n");
			}
		} catch (FxException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Test remote DB calls through the SecurityManager
	 */
	private static void testRemote(SecurityManager sm, String resourceType, String resourceRealm, String resourceName, String daoName) {
		Resource resource = null;
		
		try {
			// Only Function, SubSystem, Wizard and Named produce a resource; any other type prints
			// the null-resource message and touches no database.
			if (resourceType.equalsIgnoreCase("Function")) {
				resource = new ServiceResource(resourceRealm, resourceName);
			}
			if (resourceType.equalsIgnoreCase("SubSystem") || 
				resourceType.equalsIgnoreCase("Wizard") ||
				resourceType.equalsIgnoreCase("Named")) {
				resource = new NamedResource(resourceRealm, resourceName);
			}
			if (resource != null) {
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : Remote Resource:" + resource);
			
				// One connection is obtained per resource and DAO name, and every statement in
				// this method and its helpers reuses it.
				RemoteDBConnection conn = sm.getRemoteObjectConnection(resource, daoName);
				// Statements are built from SQL objects that pair the text with its kind, here
				// select.
				PreparedStatement stmt = conn.prepareStatement(new SQL("select * from sec_fx_tst1 where 1 = ?","select"));
				// With 1 bound to the placeholder, the condition holds for every row, so
				// setMaxRows caps the result at 15 rows.
				stmt.setMaxRows(15);
				stmt.setInt(1, 1);
				
				ResultSet rs = stmt.executeQuery();
				rs.getMetaData();
				// Columns are read by position, 1 through 8, with fixed types, so the selected
				// table must have at least eight columns convertible to these types.
				while (rs.next()) {
					System.out.println("Column:" + rs.getLong(1));
					System.out.println("Column:" + rs.getFloat(2));
					System.out.println("Column:" + rs.getInt(3));
					System.out.println("Column:" + rs.getInt(4));
					System.out.println("Column:" + rs.getLong(5));
					System.out.println("Column:" + rs.getBigDecimal(6));
					System.out.println("Column:" + rs.getDate(7));
					System.out.println("Column:" + rs.getString(8));
				}
				System.out.println("Row:"+rs.toString());
				rs.close();
				stmt.close();
				
				// Test Insert
				System.out.println("<<< Insert ***** >>>");
				// Insert, update, delete and the procedure run in this order on one connection; an
				// exception in any of them skips the rest and goes to the catches below.
				testInsert(conn, resource,daoName);
				// Test Update
				System.out.println("<<< Update ***** >>>");
				testUpdate(conn, resource,daoName);
				
				// Test Delete
				testDelete(conn, resource,daoName);
				
				// Test StoredProc 
				testProc(conn, resource,daoName);
				
				System.out.println("<<< SecurityManager : ***** Remote called ***** >>>");
				System.out.println("<<<\n");
			} else {
				System.out.println("\n<<<");
				System.out.println("<<< SecurityManager : ***** Resource is null ***** >>>");
				System.out.println("<<<\n");
			}
		} 
		catch (SQLException e) {
			System.out.println("<<< SecurityManager : ***** ERROR CALLING REMOTE ***** >>>");
			System.out.println("<<< SecurityManager : Error:" + e.getLocalizedMessage());
			System.out.println("<<<\n");
			e.printStackTrace();

			JOptionPane.showMessageDialog(null, e.getMessage(), UIManager.getString("OptionPane.messageDialogTitle"),
					JOptionPane.ERROR_MESSAGE);
		} catch (FxException e) {
			// Same report as for SQLException, except that this catch prints getDetailedMessage
			// instead of the localized message.
			System.out.println("<<< SecurityManager : ***** ERROR CALLING REMOTE ***** >>>");
			System.out.println("<<< SecurityManager : Error:" + e.getDetailedMessage());
			System.out.println("<<<\n");
			e.printStackTrace();

			JOptionPane.showMessageDialog(null, e.getMessage(), UIManager.getString("OptionPane.messageDialogTitle"),
					JOptionPane.ERROR_MESSAGE);
		}
	}		
	
	private static void testInsert(RemoteDBConnection conn, Resource res, String daoName) throws FxException, SQLException {
		// Placeholders are numbered from 1 in text order: a1 gets "Test" and a2 gets 423.1.
		PreparedStatement stmt = conn.prepareStatement(new SQL("insert into sec_fx_tst (a1,a2) values (?,?)","insert"));
		stmt.setString(1, "Test");
		stmt.setFloat(2,423.1f);
	
		int count = stmt.executeUpdate();
		System.out.println("Calling Insert: RESULT:" +count);
		stmt.close();
	}		
	
	private static void testUpdate(RemoteDBConnection conn, Resource res, String daoName) throws FxException,SQLException {
		// Parameter 1 is the new a2 value and parameter 2 selects rows by a1, matching the order
		// of the placeholders in the text.
		PreparedStatement stmt = conn.prepareStatement(new SQL("update sec_fx_tst11 set a2 = ? where a1 = ?","update"));
		stmt.setFloat(1,555.1f);
		stmt.setString(2,"Test");
		
	
		int count = stmt.executeUpdate();
		System.out.println("Calling Update: RESULT:" +count);
		stmt.close();		
	}			
	
	private static void testDelete(RemoteDBConnection conn, Resource res, String daoName) throws FxException, SQLException {
		PreparedStatement stmt = conn.prepareStatement(new SQL("delete from sec_fx_tst22 where a1 = ?","delete"));
		stmt.setString(1, "Test");
		// The printed count is the number of rows the delete removed, or zero when none match.
		int count = stmt.executeUpdate();
		System.out.println("Calling Delete: RESULT:" +count);
		stmt.close();
	}	
	
	private static void testProc(RemoteDBConnection conn, Resource res, String daoName) throws FxException, SQLException {
		// The SQL carries only the procedure name with kind proc; the two setters bind its first
		// two parameters by position.
		CallableStatement stmt = conn.prepareCall(new SQL("sec_fx_tst_prc111","proc"));
		stmt.setString(1, "Test123");
		stmt.setFloat(2,125.4f);
		
		int count = stmt.executeUpdate();
		System.out.println("Calling StoredProc: RESULT:" +count);
		stmt.close();
	}		
}
