package com.quataren.fx.security.util;

import com.quataren.fx.security.entity.ResourceRealm;
import com.quataren.fx.security.entity.SessionPrincipal;
import com.quataren.fx.security.entity.User;
import com.quataren.fx.security.entity.UserIdentity;
import com.quataren.fx.security.entity.UserRealm;

/**
 * This class holds "global" constants that can be used throughout the system.
 * 
 *
 */
public final class FxGlobal {
	/**
	 * Constant for a NULL CHARACTER in Java.
	 */
	public static final char NULL_CHAR = (char) 0;

	/**
	 * Constant for a comma character.
	 */
	public static final char COMMA_CHAR = 0x2c;

	/**
	 * Constant for a tab character.
	 */
	public static final char TAB_CHAR = 0x9;

	/**
	 * Constant for a new line character.
	 */
	public static final char NEWLINE_CHAR = 0xa;

	/**
	 * Constant for a return character.
	 */
	public static final char RETURN_CHAR = 0xd;

	/** Salt constant for crypt. */
	public static final String CSG_CRYPT_SALT = "csgfx";

	/** Line length for the GUI Message - how many characters before wrapping.	*/
	public static final int GUI_MSG_LINE_LENGTH = 50;

	/** User Session Objects. */
	public static final String USER_SESSION_PRINCIPAL = SessionPrincipal.class.getName();

	/** Principal object for ResourceManager for Application Realms.  Used for Login Module. */
	public static final String APPLICATION_REALM_PRINCIPAL = ResourceRealm.class.getName();
	/** Principal object for User Identities.  Used for Login Module. */ 
        public static final String USER_IDENTITY_PRINCIPAL = UserIdentity.class.getName();
	/** Principal object for UserRealms.  Used for Login Module. */ 
	public static final String USER_REALM_PRINCIPAL = UserRealm.class.getName();
	/** Principal object for Users.  Used for Login Module. */ 
	public static final String USER_PRINCIPAL = User.class.getName();

	/** Used to note whether the value is encrypted */
	public static final int ENCRYPTED = 1;
	/** Used to note whether the value is NOT encrypted */
	public static final int NOT_ENCRYPTED = 0;
	
	/** Number 0. */
	public static final long ZERO = 0L;

	/** Default parameter value. */
	public static final int DEFAULT_PARAMETER_VALUE = 1;

	/** Used to note whether the value is Active ("a") */
	public static final String STATUS_ACTIVE = "a";
	/** Used in queries to represent "All". */
	public static final String ASTRIX = "*";

	/** Language code for English. */
	public static final int LANGUAGE_CODE_ENGLISH = 1;

	/**
	 * These values are told apart only by their text, so keep each string fixed and distinct.
	 */
	public static final String KEY_NAME_ONLINE_UPDATES = "USER_ONLINE_UPDATES";
	public static final String KEY_NAME_SYNC_LOCK = "XML_FILE_SYNC_PROCESS";
	/**
	 * Three-letter type codes. Each must differ from all the others.
	 */
	public static final String KEY_TYPE_NEW = "NEW";
	public static final String KEY_TYPE_SERVER_REFRESHED = "REF";
	public static final String KEY_TYPE_XML_FILE_SYNCHRONIZED = "XML";
	public static final String KEY_TYPE_REFRESHED_FILE_SYNCHRONIZED = "RML";
	public static final String KEY_TYPE_DELETED = "OLD";
	public static final String KEY_TYPE_SERVER_REFRESH_NOT_NEEDED = "NRF";
	public static final String KEY_TYPE_LOCKED = "LOC";
	public static final String KEY_TYPE_RELEASED = "REL";

	public static final String ACTION_CREATE_NEW = "CREATE";
	public static final String ACTION_REFRESH_SERVER = "REFRESH_SERVER";
	public static final String ACTION_SYNCHRONIZE_FILE = "SYNCHRONIZE_FILE";
	public static final String ACTION_CLEAN_UP_RECORD = "CLEAN_UP_RECORD";
}
