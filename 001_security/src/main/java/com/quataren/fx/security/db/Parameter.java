/*
 * Describes one stored-procedure parameter: its name, JDBC type, value, direction and numeric
 * scale. The constructors check the type against a fixed list of java.sql.Types and the direction
 * against IN_TYPE or OUT_TYPE, and throw FxException otherwise, so no instance with other values
 * is ever returned. After construction only the value can change, which is how OUT results are
 * stored.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.util.FxException;

import java.sql.Types;

public class Parameter implements Cloneable {
  private String name = "";
  /**
   * Placeholder value; the constructor overwrites it before returning.
   */
  private int sqlType = 99999;
  private Object value = null;
  private int parmType =99999;   // IN or OUT
  /**
   * Passed as the scale argument of CallableStatement.setObject when IN values are bound; the
   * four-argument constructor leaves it at 0.
   */
  private int parmScale = 0;
  public static final int IN_TYPE = 1;
  public static final int OUT_TYPE = 2;
  
  /**
   * Types outside this list are rejected; for example, a Parameter created with Types.CLOB or
   * Types.ARRAY throws E-DA2152.
   */
  private static final int[] VALID_SQL_TYPES = { Types.BIGINT
                                               , Types.BINARY
                                               , Types.BIT
                                               , Types.CHAR
                                               , Types.DATE
                                               , Types.DECIMAL
                                               , Types.DOUBLE
                                               , Types.FLOAT
                                               , Types.INTEGER
                                               , Types.LONGVARBINARY
                                               , Types.LONGVARCHAR
                                               , Types.NULL
                                               , Types.NUMERIC
                                               , Types.OTHER
                                               , Types.REAL
                                               , Types.SMALLINT
                                               , Types.TIME
                                               , Types.TIMESTAMP
                                               , Types.TINYINT
                                               , Types.VARBINARY
                                               , Types.VARCHAR};
  
  public Parameter(String name, int sqlType, Object value, int parmType) throws FxException {
    this(name, sqlType, value, parmType, 0);
  }
  
  public Parameter(String name, int sqlType, Object value, int parmType, int parmScale) throws FxException {
    boolean validType = false;
    this.name = name;
    this.sqlType = sqlType;
    this.value = value;
    this.parmType = parmType;
    this.parmScale = parmScale;
    
    // Linear scan over the allowed types. The type check runs before the direction check, so a
    // value that is bad on both counts reports E-DA2152.
    for(int i=0; i<VALID_SQL_TYPES.length;i++) {
      if(VALID_SQL_TYPES[i] == sqlType ) {
        validType = true;
        break;
      }
    }
    
    if(validType == false) {
      String msgText = "PL/SQL SQL Type=" + sqlType;
      throw new FxException("E-DA2152", msgText);
    }
    
    if(parmType != IN_TYPE  && parmType != OUT_TYPE ) {
      String msgText = "PL/SQL Parm Type=" + parmType;
      throw new FxException("E-DA2153", msgText);
    }
  }
  
  public String getParmName() { return name; }
  public int getSQLType() { return sqlType; }
  public Object getParmValue() { return this.value; }
  /**
   * The only mutator; PLSQLParameters.setOutParmValue uses it to store values read back from the
   * call.
   */
  public void setParmValue(Object value) { this.value = value; }
  public int getParmScale() { return this.parmScale; }
  public int getParmType() { return (this.parmType); }
  public boolean isInputParm() { return parmType == IN_TYPE; }
  public boolean isOutputParm() { return parmType == OUT_TYPE; }
}
