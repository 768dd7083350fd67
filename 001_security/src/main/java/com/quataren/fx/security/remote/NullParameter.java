/*
 * Wraps one SQL type string, set once at construction and read back unchanged.
 */
package com.quataren.fx.security.remote;

public class NullParameter{
	
	private String sqlType=null;
	
	public NullParameter(String sqlTypeInput){
		sqlType = sqlTypeInput;
		
	}
	public String getSQLType(){
		return sqlType;
	}

}
