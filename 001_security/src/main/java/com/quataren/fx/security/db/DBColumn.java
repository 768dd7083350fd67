/*
 * Holds the description of one database column: its name, type code, size, digits, nullability,
 * key position and default, plus a slot for a value. Static helpers translate between text type
 * names, internal type codes and java.sql.Types codes, and between comparison operator names and
 * codes. serialize and deserialize turn column values into strings and back, keyed by a
 * java.sql.Types code: numbers go through BigDecimal and dates and times travel as epoch
 * milliseconds. formatNextSequenceSQL builds a next-value query whose dialect comes from rdbms, a
 * static field shared by every instance.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.util.FxException;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Defines a database column. */
public class DBColumn
{
  String columnName;
  int dataType;
  String typeName;
  int columnSize;
  int digits;
  /**
   * Holds NOTNULL, NULLABLE or UNKNOWN as given to the constructor, but setNullable can only store
   * NULLABLE or NOTNULL.
   */
  int nullable;
  boolean primaryKey;
  /**
   * Stays -1, as set by the constructor, until setKeySequence assigns the column a position.
   */
  int keySequence;
  String defaultValue;
  
  boolean sequence=false;
  /**
   * Sequence name that formatNextSequenceSQL places into the generated query.
   */
  String seqColumn="";
  
  /**
   * Value slot for this column, read and written only through getValue and setValue.
   */
  Object value=null;

  public static final int ORACLE=1;
  public static final int DB2=2;
  
  /**
   * Static, so a call to setRDBMS on any one column switches the SQL dialect for all of them.
   */
  private static int rdbms=ORACLE;
  
  /** Defines not nullable column. */
  public static final int NOTNULL=0;

  /** Defines nullable column. */
  public static final int NULLABLE=1;

  /** Defines unknown nullable column. */
  public static final int UNKNOWN=2;

  /** Data type int */
  public static final int DATATYPE_STRING = 1;
  /**
   * Codes run from 1 to 10 in the same order as DATATYPE_SQLTYPE_ARRAY, so code n maps to array
   * element n-1.
   */
  public static final int DATATYPE_INTEGER = 2;
  public static final int DATATYPE_DATE   = 3;
  public static final int DATATYPE_TIME   = 4;
  public static final int DATATYPE_TIMESTAMP   = 5;
  public static final int DATATYPE_BOOLEAN   = 6;
  public static final int DATATYPE_LONG	= 7;
  public static final int DATATYPE_FLOAT	= 8;
  public static final int DATATYPE_DOUBLE	= 9;
  public static final int DATATYPE_BIGDECIMAL	= 10;

  /** Data Type String */
  public static final String TEXT_DATATYPE_STRING = "string";
  public static final String TEXT_DATATYPE_INTEGER = "number";
  public static final String TEXT_DATATYPE_DATE   = "date";
  public static final String TEXT_DATATYPE_TIME   = "time";
  public static final String TEXT_DATATYPE_TIMESTAMP   = "timestamp";
  public static final String TEXT_DATATYPE_BOOLEAN   = "boolean";
  public static final String TEXT_DATATYPE_LONG	= "long";
  public static final String TEXT_DATATYPE_FLOAT	= "float";
  public static final String TEXT_DATATYPE_DOUBLE	= "double";
  public static final String TEXT_DATATYPE_BIGDECIMAL	= "bigdecimal";

  public static final String OPER_EQUAL = "eq";
  public static final String OPER_LE = "le";
  public static final String OPER_LT = "lt";
  public static final String OPER_GT = "gt";
  public static final String OPER_GE = "ge";
  /**
   * convertOperator(String) returns 0 for an unknown name, and validOperator(int) rejects 0.
   */
  public static final int TYPE_EQUAL = 1;
  public static final int TYPE_LE = 2;
  public static final int TYPE_LT = 3;
  public static final int TYPE_GT = 4;
  public static final int TYPE_GE = 5;
  
  
  private static Log logger = LogFactory.getLog(DBColumn.class);  

  /** Creates a DBColumn object.
   *  @param columnName of the column.
   *  @param dataType of the column.
   *  @param typeName of the column.
   *  @param columnSize of the column.
   *  @param digits of the column.
   *  @param nullable of the column.
   *  @param defaultValue of the column.
   */
  public DBColumn(String columnName,
                  int dataType,
                  String typeName,
                  int columnSize,
                  int digits,
                  int nullable, 
                  String defaultValue)
  {
    this.columnName = columnName;
    this.dataType=dataType;
    this.typeName=typeName;
    this.columnSize = columnSize;
    this.digits = digits;
    this.nullable = nullable;
    // -1 means the column has no key position yet.
    keySequence=-1;
    primaryKey=false;
    this.defaultValue=defaultValue;
  }

  public String getColumnName()
  {
    return( columnName );
  }

  public int getColumnSize()
  {
    return( columnSize );
  }

  public int getDataType()
  {
    return( dataType );
  }

  public String getDataTypeName()
  {
    return( typeName );
  }

  public int getDigits()
  {
    return( digits );
  }

  public boolean isNullable()
  {
    boolean retValue=false;

    // UNKNOWN counts as not nullable, because only NULLABLE returns true.
    if( this.nullable == DBColumn.NULLABLE)
      retValue=true;
    return( retValue );
  }

  public boolean isPrimaryKey()
  {
    return( primaryKey );
  }

  public void setColumnName(String columnName)
  {
    this.columnName = columnName;
  }

  public void setColumnSize(int columnSize)
  {
    this.columnSize = columnSize;
  }

  public void setDataType(int dataType)
  {
    this.dataType = dataType;
  }

  public void setDigits(int digits)
  {
    this.digits = digits;
  }

  public void setNullable(boolean nullable)
  {
    if( nullable == true)
      this.nullable = DBColumn.NULLABLE;
    else
      this.nullable = DBColumn.NOTNULL;
  }
  
  public void setPrimaryKey(boolean primaryKey)
  {
    this.primaryKey = primaryKey;
  }
  
  public int getKeySequence()
  {
    return keySequence;
  }
  
  public void setKeySequence(int keySequence)
  {
    this.keySequence=keySequence;
  }
  
  public String getDefaultValue()
  {
    return defaultValue;
  }

  public void setDefaultValue(String defaultValue)
  {
    this.defaultValue = defaultValue;
  }

  /**
   * Assigns the static field, so the change reaches every DBColumn.
   */
  public void setRDBMS(int dbms) {
    this.rdbms=dbms;
  }
  
  public int getRDBMS() {
    return this.rdbms;
  }
  
  public void setValue(Object newValue) {
    value=newValue;
  }
  
  public Object getValue() {
    return value;
  }
  
  public boolean isSequenceColumn() {
    return sequence;
  }
  
  /**
   * Example: with seqColumn ORDER_SEQ, ORACLE yields "select ORDER_SEQ.nextval from dual" and DB2
   * yields "select nextval for ORDER_SEQ from sysibm.sysdummy1". Any other rdbms value throws, and
   * so does a column whose sequence flag is false.
   */
  public String formatNextSequenceSQL() {
    if(isSequenceColumn()) {
      switch(rdbms) {
        case ORACLE:
	        return new StringBuffer().
	        append("select ").
	        append(seqColumn).
	        append(".nextval from dual").
	        toString();
	      case DB2:
	        return new StringBuffer().
	        append("select nextval for ").
	        append(seqColumn).
	        append(" from sysibm.sysdummy1").
	        toString();
	      default:
	        throw new RuntimeException("Not a valid DBMS");
	    }
    } else {
      throw new RuntimeException("Not a sequence column. Name:"+columnName);
    }
  }
  
  /**
   * Matching ignores case, an unknown name returns -1, and a null name throws NullPointerException
   * on the first comparison.
   */
  public static int convert(String dataType) {
    if(dataType.equalsIgnoreCase(TEXT_DATATYPE_STRING)) {
      return DATATYPE_STRING;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_INTEGER)) {
      return DATATYPE_INTEGER;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_DATE)) {
      return DATATYPE_DATE;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_TIME)) {
      return DATATYPE_TIME;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_TIMESTAMP)) {
      return DATATYPE_TIMESTAMP;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_BOOLEAN)) {
      return DATATYPE_BOOLEAN;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_LONG)) {
      return DATATYPE_LONG;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_FLOAT)) {
      return DATATYPE_FLOAT;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_DOUBLE)) {
      return DATATYPE_DOUBLE;
    } else if(dataType.equalsIgnoreCase(TEXT_DATATYPE_BIGDECIMAL)) {
      return DATATYPE_BIGDECIMAL;
    }
    return -1;
  }

  /**
   * Entries must stay in DATATYPE_ code order, because convertToSQLType indexes this array with
   * code-1. For example, "long" gives code 7, which reads element 6, BIGINT.
   */
  public final static int DATATYPE_SQLTYPE_ARRAY[] = {
	  java.sql.Types.VARCHAR, //Text to String
	  java.sql.Types.INTEGER, //Number to Int
	  java.sql.Types.DATE,    //Date to Date
	  java.sql.Types.TIME,    //Time to Time
	  java.sql.Types.TIMESTAMP,
	  java.sql.Types.BOOLEAN,
	  java.sql.Types.BIGINT,
	  java.sql.Types.FLOAT,
	  java.sql.Types.DOUBLE,
	  java.sql.Types.DECIMAL};
  
  /**
   * Accepts either a numeric java.sql.Types code or a text type name. A numeric string is always
   * read as a SQL type, never as an internal code. For example, "12" (VARCHAR) is accepted, while
   * "2" parses to NUMERIC, which is not in the array, and so throws FxException instead of meaning
   * "number".
   */
  public static int convertToSQLType(String dataType) throws FxException {
      //Did they pass in a SQL Type 
	  int sqlType = -1; 
    try {
      boolean foundValid = false;
    	// Only a failure to parse jumps to the text-name branch. The FxException thrown below is
    	// not a NumberFormatException, so it passes through to the caller.
    	sqlType = Integer.parseInt(dataType);
      
      /* If these are not the sqlTypes passed in and we just continue then we could have errors + 
       * its better to exit at the application level when creating the FxObjects.    
       * */
	  	for(int i=0; i<DATATYPE_SQLTYPE_ARRAY.length; i++) {
	  		if(DATATYPE_SQLTYPE_ARRAY[i] == sqlType) {
            foundValid = true;
	  				break;
            }
        }
	    	
      if(!foundValid) {
          throw new FxException("E-DAxxxx", "Invalid SQLType. Type=" + sqlType);
	      }
     return sqlType;
     
    } catch(NumberFormatException e) {
      int idx = convert(dataType);
	    if(idx == -1 ) {
        throw new FxException("E-DAxxxx", "Could not find Valid SQLType for Type=" + dataType);
	    }
     // convert returns 1 to 10 when it finds a name, so idx-1 always falls inside the array.
     return DATATYPE_SQLTYPE_ARRAY[idx-1];
    }
    
  }
  
  /**
   * Only codes 1 to 6 map back to names. Any other code returns a message string instead of
   * throwing; for example, 7 gives "INVALID DATA TYPE. Type:7".
   */
  public static String convertAsString(int dataType) {
    if(dataType == DATATYPE_STRING) {
      return TEXT_DATATYPE_STRING;
    } else if(dataType == DATATYPE_INTEGER) {
      return TEXT_DATATYPE_INTEGER;
    } else if(dataType == DATATYPE_DATE) {
      return TEXT_DATATYPE_DATE;
    } else if(dataType == DATATYPE_TIME) {
      return TEXT_DATATYPE_TIME;
    } else if(dataType == DATATYPE_TIMESTAMP) {
      return TEXT_DATATYPE_TIMESTAMP;
    } else if(dataType == DATATYPE_BOOLEAN) {
      return TEXT_DATATYPE_BOOLEAN;
    }
    return new StringBuffer().
    	append("INVALID DATA TYPE. Type:").
  	  append(dataType).
  	  toString();
  }
  
  /**
   * Unknown names return 0, and a null name throws NullPointerException.
   */
  public static int convertOperator(String oper) {
	  if(oper.equalsIgnoreCase(OPER_EQUAL)) {
		  return TYPE_EQUAL;
	  } else if(oper.equalsIgnoreCase(OPER_LT)) {
		  return TYPE_LT;
	  } else if(oper.equalsIgnoreCase(OPER_GT)) {
		  return TYPE_GT;
	  } else if(oper.equalsIgnoreCase(OPER_LE)) {
		  return TYPE_LE;
	  } else if(oper.equalsIgnoreCase(OPER_GE)) {
		  return TYPE_GE;
	  } else {
		  return 0;
	  }
  }
  
  public static String convertOperator(int oper) {
	  String operString = "";
	  switch(oper) {
	  case TYPE_EQUAL : 
		  operString=OPER_EQUAL;
		  break;
	  case TYPE_LE : 
		  operString=OPER_LE;
		  break;
	  case TYPE_LT : 
		  operString=OPER_LT;
		  break;
	  case TYPE_GT : 
		  operString=OPER_GT;
		  break;
	  case TYPE_GE : 
		  operString=OPER_GE;
		  break;
	  default : 
		  // An unknown code comes back as its digits, for example 9 gives "9", so the result
		  // cannot be told apart from input by validOperator(String).
		  operString=Integer.toString(oper);
		  break;
	  }
	  return operString;
  }
  
  /**
   * Accepts the same five names as convertOperator(String), ignoring case.
   */
  public static boolean validOperator(String oper) {
	  if(oper.equalsIgnoreCase(OPER_EQUAL)) {
		  return true;
	  } else if(oper.equalsIgnoreCase(OPER_LT)) {
		  return true;
	  } else if(oper.equalsIgnoreCase(OPER_GT)) {
		  return true;
	  } else if(oper.equalsIgnoreCase(OPER_LE)) {
		  return true;
	  } else if(oper.equalsIgnoreCase(OPER_GE)) {
		  return true;
	  } else {
		  return false;
	  }
  }
  
  public static boolean validOperator(int oper) {
	  if(oper== TYPE_EQUAL) {
		  return true;
	  } else if(oper==TYPE_LT) {
		  return true;
	  } else if(oper==TYPE_GT) {
		  return true;
	  } else if(oper==TYPE_LE) {
		  return true;
	  } else if(oper==TYPE_GE) {
		  return true;
	  } else {
		  return false;
	  }
  }
  
  /**
   * dataType here is a java.sql.Types code, not a DATATYPE_ code. A null value returns null before
   * the logging line, which would otherwise call getClass on null.
   */
  public static String serialize(int dataType, Object value) throws FxException {
    if(value == null) return null;
    logger.debug("SQLType:" + dataType +
         		 " Val:"     + value    +
         		 " |Object Class Type:" + value.getClass().getName());
    
     switch(dataType) {
     	case java.sql.Types.VARCHAR:
     	case java.sql.Types.CHAR:
        if(value instanceof String) {
          return (String) value;
        }
     		return value.toString();
     	case java.sql.Types.NUMERIC:
     	case java.sql.Types.BIGINT:
     	case java.sql.Types.BINARY:
     	case java.sql.Types.BIT:
     	case java.sql.Types.DECIMAL:
     	case java.sql.Types.DOUBLE:
     	case java.sql.Types.FLOAT:
     	case java.sql.Types.INTEGER:
     	case java.sql.Types.REAL:
     	case java.sql.Types.SMALLINT:
     	case java.sql.Types.TINYINT:
        return value.toString();
     	case java.sql.Types.TIMESTAMP:
     	case java.sql.Types.DATE:
     	// Example: a Timestamp 1000 ms after the epoch serializes to "1000". Objects of other
     	// classes fall back to toString.
     	case java.sql.Types.TIME	:
        // Date and time values are carried as epoch milliseconds
        if(value instanceof java.sql.Timestamp) {
          return String.valueOf(((java.sql.Timestamp) value).getTime());
        } else if(value instanceof java.sql.Date) {
          return String.valueOf(((java.sql.Date) value).getTime());
        } else if(value instanceof java.sql.Time) {
          return String.valueOf(((java.sql.Time) value).getTime());
        } else {
          return value.toString();
        }
      default:
        return value.toString();  
     }
  }

  /**
   * Reverses serialize for the same java.sql.Types code. Malformed numeric or millisecond text
   * throws an unchecked NumberFormatException from BigDecimal or Long.parseLong, not FxException.
   */
  public static Object deserialize(int dataType, String value) throws FxException {
    if(value == null) return null;
    logger.debug("deserialize: SQLType:" + dataType +
         		 " Val:"     + value);
    
     switch(dataType) {
     	case java.sql.Types.VARCHAR:
     	case java.sql.Types.CHAR:
     		return value;
     	case java.sql.Types.NUMERIC:
     	case java.sql.Types.BIGINT:
     	case java.sql.Types.BINARY:
     	case java.sql.Types.BIT:
     	case java.sql.Types.DECIMAL:
     	case java.sql.Types.DOUBLE:
     	case java.sql.Types.FLOAT:
     	case java.sql.Types.INTEGER:
     	case java.sql.Types.REAL:
     	case java.sql.Types.SMALLINT:
     	case java.sql.Types.TINYINT:
        // BIT shares the numeric branch, so only "true" or "false" (any case) become a Boolean.
        // Other text such as "1" becomes BigDecimal 1.
        if(dataType == java.sql.Types.BIT &&
           (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"))) {
          return Boolean.valueOf(value);
        }
        // Every numeric type, INTEGER included, comes back as BigDecimal; for example, "42" gives
        // BigDecimal 42, not Integer.
        return new BigDecimal(value);
     	case java.sql.Types.TIMESTAMP:
     	case java.sql.Types.DATE:
        // DATE and TIMESTAMP both come back as Timestamp, so a java.sql.Date that was serialized
        // returns as a Timestamp with the same milliseconds.
        return new java.sql.Timestamp(Long.parseLong(value));
     	case java.sql.Types.TIME	:
        return new java.sql.Time(Long.parseLong(value));
      default:
        // Types with no case above, such as CLOB, return the text unchanged.
        return value;  
     }
  }
  
}
