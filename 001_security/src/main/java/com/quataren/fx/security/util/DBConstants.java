package com.quataren.fx.security.util;

/**
 *  class containing constants needed for various Database operations
 */
public class DBConstants {

    /**  Constant for determine if a table exists in the database  **/
    public static final String TABLE_STRING = "TABLE";

    /**  Constant for determine if a view exists in the database  **/
    public static final String VIEW_STRING = "VIEW";

    //Sets default Oracle date format
    public static final String ORACLE_DATE_FORMAT = "'YYYY-MM-DD HH24:MI:SS'";

    /**  Constant for determine commit frequency  **/
    public static final int COMMIT_FREQUENCY = 25;

    /**  Constant for determine if a date is a DBlink and not a column  **/
    public static final String DBLINK_STRING = "@";

    /** Oracle DUAL table - used for sequence generation */
    public static final String DUAL_TABLE = "DUAL";

    /**
     * New Line Character.
     */
    public static final char NEW_LINE_CHAR = 10;

    /**
     * Space Character.
     */
    public static final char SPACE_CHAR = 32;

    /*Constant holding a duplicate keys insert error*/
    public static final int DUPLICATE_INSERT = 1;

    /* Constant holding a foreign key violation insert error */
    public static final int FOREIGN_KEY_VIOLATION = 2291;

    /* Constant holding a database deadlock. */
    public static final int DATABASE_DEADLOCK = 60;

    /* Constant holding a database dead, as resource busy and acquire nowait is the actual error message  */
    public static final int DATABASE_BUSY_NOWAIT = 54;

    /* Constant for DB Batch size for prepared statement bulk updated. */
    public static final int DB_BATCH_SIZE = 1000;

    /**
     * Separate from DB_BATCH_SIZE although equal, so either can change without the other.
     */
    public static final int BURST_DB_BATCH_SIZE = 1000;

    public static final int DB_PREFETCH_SIZE = 2000;

    /**
     * Oracle sequence pseudo-columns, selected from DUAL_TABLE. CURRVAL fails in a session until
     * NEXTVAL has been read there.
     */
    public static final String NEXTVAL = "NEXTVAL";
    public static final String CURRVAL = "CURRVAL";

    /**
     * Array of valid oracle session parameter names. <br>
     * This is intended to allow an a installation to specify performance parameters on a per
     * connection basis.
     */
    public static final String[] VALID_ORACLE_DB_SESSION_PARMS =  {"HASH_AREA_SIZE", "HASH_JOIN_ENABLED"};

    /**
     * Boolean array of parameters which include ticks when a parameter is set. ie. ALTER SESSION SET
     * parm='parmValue'...<br>
     * e.g. hash_area_size=1000000000 include_ticks = false; schema='TEST_SCHEMA' include_ticks =
     * true;
     */
    public static final boolean[] DB_SESSION_PARMS_INCLUDE_TICKS = {false, false};

    /** default hash size (bytes) to be used for connections performing bulk dml ops */
    public static final long DEFAULT_HASH_SIZE_BURST_EXTRACT = 16000000L;

    /** Constant for the DB Driver **/
    public static final String ORACLE_DB_DRIVER = "oracle.jdbc";
    /**
     * These are package prefixes of the Oracle and DB2 JDBC drivers, not full driver class names.
     */
    public static final String DB2_DB_DRIVER = "com.ibm.db2";
    
    /** Constant identifying DB type indicated by DB Driver**/    
    public static final int DB_ORACLE = 1; 
    /**
     * Must stay distinct. DB_ORACLE goes with ORACLE_DB_DRIVER and DB_DB2 with DB2_DB_DRIVER.
     */
    public static final int DB_DB2 =    2;
}
