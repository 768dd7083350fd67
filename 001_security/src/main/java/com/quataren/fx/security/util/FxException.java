package com.quataren.fx.security.util;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Fx Exception. General class for throwing exceptions. This exception uses standard FX error code
 * from the error file to display a internal error and error text. In addition the exception is
 * passed details text to fill out the details error message.
 * 
 *
 */

public class FxException extends Exception {
private String errorCode = null;
private String errorText = null;
private String errorDesc = null;
private String errorLoc = null;
private int severityCode;

/** Non-severe error */
private static final int NO_SEVERE_ERROR = 0;

/** Severity error */
private static final int SEVERE_ERROR = 1;

private static final String delim = ",\t\n\r ";

/** Location not set. */
private static final String LOCATION_NOT_SET = "N/A";

/** Common error text */
private static final String USER_TEXT_CODE = "I-GL2001";

/**
 * Constructor FxException.
 * 
 * @param errCode
 *            - Error code
 * @param userErrorText
 *            - User descriptive error text.
 * @param errorLocation
 *            - A location id for where the error occured.
 * @param e
 *            - The chained cause of this exception.
 */
public FxException( String errCode, String userErrorText, String errorLocation,
        Throwable e ) {
    // The message is looked up before any field is set, so creating any FxException loads the
    // error bundle and can throw a RuntimeException.
    super(FxError.getErrorDesc(errCode), e);
    this.errorCode = errCode;
    this.errorText = userErrorText;
    // A snapshot of the lookup; getErrorDesc looks it up again on each call.
    this.errorDesc = getErrorDesc();
    this.errorLoc = errorLocation;
    // Every constructor here leaves the exception non-severe, and none sets SEVERE_ERROR.
    this.severityCode = NO_SEVERE_ERROR; 
}

/**
 * Constructor FxException.
 * 
 * @param errCode
 * @param userErrorText
 */
public FxException( String errCode, String userErrorText ) {
    this( errCode, userErrorText, LOCATION_NOT_SET, null);
}
private boolean databaseDeadlock = false;
private boolean databaseResourceBusy = false;

/**
 * Constructor for logging the SQLException. The database message is appended to the user text.
 * 
 * @param sqlException
 *            - Exception from the database
 * @param errCode
 * @param userErrorText
 */
public FxException( SQLException sqlException, String errCode, String userErrorText ) {
    // No separator is added, so the text "Failed" becomes "FailedDB Error=" followed by the
    // database message.
    this(errCode, userErrorText + "DB Error=" + sqlException.getMessage(),
         LOCATION_NOT_SET,sqlException );

    // Set after this(...), which has already run the field initializers that set both flags to
    // false.
    if (sqlException.getErrorCode() == DBConstants.DATABASE_DEADLOCK) {
        databaseDeadlock = true;
    }
    if (sqlException.getErrorCode() == DBConstants.DATABASE_BUSY_NOWAIT) {
        databaseResourceBusy = true;
    }
}

/**
 * Constructor FxException.
 * 
 * @param e
 */
public FxException( Exception e ) {
    // Keeps e as the chained cause. The user text is null.
    this(FxError.ERROR_9999, null, LOCATION_NOT_SET, e );
}

/**
 * Method databaseDeadlockError.
 * 
 * @return boolean
 */
public boolean databaseDeadlockError() {
    return this.databaseDeadlock;
}

/**
 * Method databaseResourceBusyError.
 * 
 * @return boolean
 */
public boolean databaseResourceBusyError() {
    return this.databaseResourceBusy;
}

/**
 * Default for Error without any details. Just the error code this is the first constructor the
 * front user will see.
 * 
 * @param errCode
 */
public FxException( String errCode ) {
    this(errCode, null);
}

/**
 * Method getMessageArray.
 * 
 * @return String[]
 */
public String[] getMessageArray() {
    // Wraps the message into lines of under GUI_MSG_LINE_LENGTH characters. Delimiters are kept as
    // tokens, so spaces and commas survive. A single token of 50 or more characters stays whole on
    // its own line.
    String tempMsg = this.getMessage();
    Vector tempMsgVector = new Vector();
    final int carriageLength = FxGlobal.GUI_MSG_LINE_LENGTH;
    String msgLine = "";
    int lineLength = 0;

    String nt = null;

    StringTokenizer parser = new StringTokenizer(tempMsg, delim, true);

    while (parser.hasMoreTokens()) {
        nt = parser.nextToken();

        // Uses >=, so a line holds at most 49 characters. At 45 characters, a 5-character token
        // starts a new line. A long first token produces an empty first line.
        if ((lineLength + nt.length()) >= carriageLength) {
            tempMsgVector.addElement(msgLine);
            msgLine = "";
            lineLength = 0;
        }
        msgLine += nt;
        lineLength += nt.length();
    }
    // The last line is always added, so the array has at least one element even for an empty
    // message.
    tempMsgVector.addElement(msgLine);
    tempMsgVector.trimToSize();

    String[] tempMsgArray = new String[tempMsgVector.size()];
    tempMsgVector.copyInto(tempMsgArray);
    return tempMsgArray;
}

/**
 * Method getErrorText.
 * 
 * @return String - the errorText
 */
public String getErrorText() {
    return this.errorText;
}

/**
 * Method getErrorCode.
 * 
 * @return String - the errorCode
 */
public String getErrorCode() {
    return this.errorCode;
}

public String getErrorDesc() {
    return FxError.getErrorDesc(this.errorCode);
}

/**
 * Method getErrorLocation.
 * 
 * @return String - the errorLoc
 */
public String getErrorLocation() {
    // A null location is reported as N/A.
    if (this.errorLoc == null) {
        return LOCATION_NOT_SET;
    }

    return this.errorLoc;
}

/**
 * Method isSevere.
 * 
 * @return boolean - the severityCode
 */
public boolean isSevere() {
    if (this.severityCode == SEVERE_ERROR) {
        return true;
    }
    return false;
}

/**
 * Method isSevere.
 * 
 * @param errorCode
 * 
 * @return boolean
 */
public static boolean isSevere( String errorCode ) {
    // Builds a throwaway exception only to read its severity, which is never set here, so the
    // result is always false.
    FxException error = new FxException(errorCode,
                                                    "DC : Error Checking..");

    return (error.isSevere());
}

/**
 * Method getDetailedMessage.
 * 
 * @return String
 */
public String getDetailedMessage() {
    // Joins the description, " - ", the text for I-GL2001, a space and the user text. Null user
    // text prints as "null".
    return (this.getErrorDesc() + " - " + FxError.getErrorText(USER_TEXT_CODE,
                                                                  null) + " " + this.getErrorText());
}


}
