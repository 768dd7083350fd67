/*
 * Describes one positional statement parameter: its position, an integer SQL type code, the value,
 * a null flag and an in/out direction that starts as input and can only be switched to output.
 */
package com.quataren.fx.security.remote;

public class SQLParameter {
	
	private int position = 0;
	private String dataType = null;
	private int javaSqlType = 0;
	private Object value = null;
	private boolean nullParm = false;
	private short inOut=IN_TYPE;
	public static short IN_TYPE=1;
	public static short OUT_TYPE=2;
	
	public SQLParameter(int position, int javaSqlType, Object value, boolean nullParm) {
		this.position = position;
		this.javaSqlType = javaSqlType;
		// dataType starts as the decimal text of the type code, so 12 gives "12"; a later
		// setJavaSqlType does not refresh it, and setDataType can set it to anything.
		this.dataType = String.valueOf(javaSqlType);
		this.value = value;
		this.nullParm = nullParm;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public int getJavaSqlType() {
		return javaSqlType;
	}
	public void setJavaSqlType(int javaSqlType) {
		this.javaSqlType = javaSqlType;
	}
	public boolean isNullParm() {
		return nullParm;
	}
	public void setNullParm(boolean nullParm) {
		this.nullParm = nullParm;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public Object getValue() {
		return value;
	}
	public void setValue(Object value) {
		this.value = value;
	}
	/**
	 * No method switches the direction back, so once registered the parameter stays an output one.
	 */
	public void registerAsOutParameter(){
		inOut=OUT_TYPE;
	}
	public boolean isOutParameter(){
		return (inOut==OUT_TYPE?true:false);	
	}
	public boolean isInParameter(){
		return (inOut==IN_TYPE?true:false);	
	}
}
