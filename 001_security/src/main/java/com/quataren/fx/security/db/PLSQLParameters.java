/*
 * Collects named parameters for a PL/SQL call in the order they are added, each tagged as in or
 * out, and keeps running counts of all, in and out parameters. The add methods append to one list
 * and bump the counters, and the getters read the list back as arrays, returning null when the
 * relevant count is zero. getNewInstance gives a copy holding new Parameter objects. Every method
 * holds the same lock.
 */
package com.quataren.fx.security.db;

import com.quataren.fx.security.util.FxException;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PLSQLParameters implements Cloneable {
  /**
   * Holds Parameter objects in insertion order, and these positions are the indexes that
   * setOutParmValue takes.
   */
  private Vector parameter = new Vector();
  /**
   * Only the add methods change the list and the counters, each by one, so parmCount equals the
   * list size and inParmCount plus outParmCount equals parmCount.
   */
  private int parmCount = 0;
  private int inParmCount = 0;
  private int outParmCount = 0;
  /**
   * clone copies this reference, so an instance and all its copies synchronize on the same object.
   */
  private String lock = "lock";
  private static Log logger = LogFactory.getLog(PLSQLParameters.class);
  
  /**
   * clone copies the counters and the lock field as they are, and only the list is replaced. Each
   * new Parameter is built from the original's name, SQL type, value, direction and scale.
   */
  public PLSQLParameters getNewInstance() throws FxException {
    PLSQLParameters cloned = null;
    synchronized (lock) {  
      try {
        cloned = (PLSQLParameters) this.clone();
        // the copy gets its own parameters: out values set on it stay off this set
        cloned.parameter = new Vector();
        for(int i=0; i<parameter.size(); i++) {
          Parameter parm = (Parameter)parameter.elementAt(i);
          cloned.parameter.addElement(new Parameter(parm.getParmName(), parm.getSQLType(), parm.getParmValue(), parm.getParmType(), parm.getParmScale()));
        }
      } catch (CloneNotSupportedException e) {
        // Reports a failed clone as an FxException with a fixed code and the cause's message.
        throw new FxException("E-DA2151", e.getMessage());
      }
    }
    return cloned;
  }
  
  public void addInParameter(String name, int sqlType, Object value) throws FxException {
    synchronized (lock) {
      parmCount++;
      inParmCount++;
      
      Parameter parm = new Parameter(name, sqlType, value, Parameter.IN_TYPE);
      parameter.addElement(parm);
    }
  }
  
  public void addOutParameter(String name, int sqlType, Object value) throws FxException {
    synchronized (lock) {
      parmCount++;
      outParmCount++;
      
      Parameter parm = new Parameter(name, sqlType, value, Parameter.OUT_TYPE);
      parameter.addElement(parm);
    }
  }
  
  public Parameter[] getAllParameters() {
    synchronized (lock) {
      // Returns null rather than an empty array, so callers must check for null. The array is new,
      // but its elements are the stored Parameter objects, so changing them changes this set.
      if(parmCount==0) return null;
      
      Vector parmsVector = new Vector();
      for(int i=0; i<parameter.size(); i++) {
        parmsVector.addElement((Parameter)parameter.elementAt(i));
      }
      Parameter[] parms = new Parameter[parmsVector.size()];
      parmsVector.copyInto(parms);
      return parms;
    }
  }
  
  public String[] getAllParmeterNames() {
    synchronized (lock) {
      if(parmCount==0) return null;
      
      Vector namesVector = new Vector();
      for(int i=0; i<parameter.size(); i++) {
          namesVector.addElement(((Parameter)parameter.elementAt(i)).getParmName());
      }
      String[] names = new String[namesVector.size()];
      namesVector.copyInto(names);
      return names;
    }
  }
  
  public String[] getAllInParmeterNames() {
    synchronized (lock) {
      // The count check skips the scan when no in parameters were added, and the null check after
      // the scan returns null if none match.
      if(inParmCount==0) return null;
      
      Vector namesVector = new Vector();
      for(int i=0; i<parameter.size(); i++) {
        if(((Parameter)parameter.elementAt(i)).getParmType() == Parameter.IN_TYPE)
          namesVector.addElement(((Parameter)parameter.elementAt(i)).getParmName());
      }
      if(namesVector.size() == 0) return null;
  
      String[] names = new String[namesVector.size()];
      namesVector.copyInto(names);
      return names;
    }
  }
  
  public String[] getAllOutParmeterNames() {
    synchronized (lock) {
      if(outParmCount==0) return null;
      
      Vector namesVector = new Vector();
      for(int i=0; i<parameter.size(); i++) {
        if(((Parameter)parameter.elementAt(i)).getParmType() == Parameter.OUT_TYPE)
          namesVector.addElement(((Parameter)parameter.elementAt(i)).getParmName());
      }
      if(namesVector.size() == 0) return null;
  
      String[] names = new String[namesVector.size()];
      namesVector.copyInto(names);
      return names;
    }
  }


  public int getParmCount() {
    synchronized (lock) { 
      return this.parmCount; 
    }
  }
  
  public int getInParmCount() { 
    synchronized (lock) { 
      return this.inParmCount; 
    }
  }
  
  public int getOutParmCount() {
    synchronized (lock) { 
      return this.outParmCount; 
    }
  }


  /**
   * parmIndex counts all parameters in the order they were added, in and out alike. After two in
   * parameters and one out parameter, the out parameter is index 2. An index at or past the size
   * makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
   */
  public void setOutParmValue(int parmIndex, Object parmValue) {
    synchronized (lock) {
      for(int i=0; i<parameter.size(); i++) {
        Parameter parm = (Parameter)parameter.elementAt(parmIndex);
      }
      ((Parameter)parameter.elementAt(parmIndex)).setParmValue(parmValue);
    }
  }
}
