package com.quataren.fx.security.remote.impl;

import com.quataren.fx.security.util.FxException;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
* Implements the java.sql.ResultSetMetaData interface.<p>
*/

public class ResultSetMetaImpl implements ResultSetMetaData {

	/**
	 * Columns in the order addColumn was called. JDBC index n (1-based) reads element n-1. Only
	 * Column objects are ever added, so the casts below hold.
	 */
	private ArrayList colMeta = new ArrayList();

	/**
	 * Per-column metadata fixed at construction: a name, a type code and the type's display name.
	 * There are no setters, so a column cannot change once added.
	 */
	protected class Column {

		private String name = null;
		private int type = 0;
		private String typeName = null;

		public Column(String name, int type, String typeName) {
			this.name = name;
			this.type = type;
			this.typeName = typeName;
		}

		public String getColumnName() {
			return name;
		}
		public int getDataType() {
			return type;
		}
		public String getDataTypeName() {
			return typeName;
		}

	}

	/**
	 * Protected, so instances are built and filled in this package or by subclasses, not by JDBC
	 * clients.
	 */
	protected ResultSetMetaImpl() {
	}

	/**
	 * Appends. A second column with the same name is kept as a separate entry, not merged.
	 */
	protected void addColumn(Column col) {
		colMeta.add(col);
	}

	/**
	* Retrieves the number of columns in this ResultSet object.
	*
	* @return     int - the number of columns
	*/

	public int getColumnCount() throws SQLException {
		// Zero until the first addColumn call.
		return colMeta.size();
	}

	/**
	* Retrieves whether a column is nullable.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     int - columnNoNulls, columnNullable,columnNullableUnknown
	*/

	public int isNullable(int column) throws SQLException {
		// Always 0, which is ResultSetMetaData.columnNoNulls, for every index, including
		// out-of-range ones. No nullability is recorded per column.
		return 0;
	}

	/**
	* Retrieves the column name of the specified column.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     String - the column name
	*/

	public String getColumnName(int column) throws SQLException {
		// The valid range is 1..size. With 3 columns, index 3 reads element 2 and index 4 fails
		// with detail "Col:4 ,Max:3". With no columns, every index fails.
		if (column < 1 || column > colMeta.size()) {
			FxException ex = new FxException("E-DA0011", "Col:" + column +
				" ,Max:" + colMeta.size());
			// The error code goes in as the SQLState and 2001 as the vendor code. The detailed
			// message is used so the caller sees the offending index and the column count.
			throw new SQLException(ex.getDetailedMessage(), ex.getErrorCode(),
				2001);
		}
		else {
			return ((Column) colMeta.get(column - 1)).getColumnName();
		}
	}

	/**
	 * This method and every other one that builds E-DA2001 throws on each call, whatever the
	 * index, with no range check first.
	 */
	public String getSchemaName(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the name of the table from which a particular column was fetched.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  String - table name 
	*/

	public String getTableName(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the name of the catalog for a table in which a particular column was fetched.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  String - catalog name 
	*/

	public String getCatalogName(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the designated column's SQL type.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     int - SQL type from java.sql.Types 
	*/

	public int getColumnType(int column) throws SQLException {
		// Same bounds and error as getColumnName. Keep the three checks in step if the range rule
		// changes.
		if (column < 1 || column > colMeta.size()) {
			FxException ex = new FxException("E-DA0011", "Col:" + column +
				" ,Max:" + colMeta.size());
			throw new SQLException(ex.getDetailedMessage(), ex.getErrorCode(),
				2001);
		}
		else {
			return ((Column) colMeta.get(column - 1)).getDataType();
		}
	}

	/**
	* Retrieves the designated column's database-specific type name.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     String - type name 
	*/

	public String getColumnTypeName(int column) throws SQLException {
		if (column < 1 || column > colMeta.size()) {
			FxException ex = new FxException("E-DA0011", "Col:" + column +
				" ,Max:" + colMeta.size());
			throw new SQLException(ex.getDetailedMessage(), ex.getErrorCode(),
				2001);
		}
		else {
			return ((Column) colMeta.get(column - 1)).getDataTypeName();
		}
	}

	/**
	* Retrieves whether the column is an auto-increment field.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  boolean - <code>true</code> if the column is an auto-incremented field 
	*/

	public boolean isAutoIncrement(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether a column's case matters.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     boolean - <code>true</code> if case matters 
	*/

	public boolean isCaseSensitive(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether the designated column can be used in a where clause.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     boolean - <code>true</code> if that column can be searched in the where clause
	*/

	public boolean isSearchable(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether the designated column is a cash value.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  boolean - <code>true</code> if that column is a money value 
	*/

	public boolean isCurrency(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether the designated column is a signed value.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     boolean - <code>true</code> if that column is a signed value 
	*/

	public boolean isSigned(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the designated column's display size.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  int - The maximum characters that can be displayed for the column 
	*/

	public int getColumnDisplaySize(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the suggested title for the designated column.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  String - The column title 
	*/

	public String getColumnLabel(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the designated column's number of decimal digits.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  int - The number of decimal digits for the column 
	*/

	public int getPrecision(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves the designated column's number of digits to right of the decimal point.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  int - The number of decimal digits found to the right of the decimal point 
	*/

	public int getScale(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether a column is definitely not writable.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     boolean - <code>true</code> if the column is read only 
	*/

	public boolean isReadOnly(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether writing to a column is possible.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return     boolean - <code>true</code> if column is potentially writable 
	*/

	public boolean isWritable(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Retrieves whether writing to a column will succeed.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  boolean - <code>true</code> if column is definitively writable 
	*/

	public boolean isDefinitelyWritable(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/**
	* Returns the fully-qualified name of the java class for column values stored in this RS.
	*
	* @param  column - the first column is 1, the second is 2, ...       
	*
	* @return  String - the class name 
	*/

	public String getColumnClassName(int column) throws SQLException {
		FxException ex = new FxException("E-DA2001");
		throw new SQLException(ex.getLocalizedMessage(), ex.getErrorCode(),
			2001);
	}

	/*
	 * JDBC 4 and later calls: not supported
	 */

	public boolean isWrapperFor(Class<?> arg0) throws SQLException {
		// This throws rather than returning false, so callers probing for a wrapper must catch
		// SQLException.
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}

	public <T> T unwrap(Class<T> arg0) throws SQLException {
		FxException e = new FxException("E-DA2001");
		throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
	}
}
