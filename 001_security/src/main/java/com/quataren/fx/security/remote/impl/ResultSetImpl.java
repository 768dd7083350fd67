/*
 * An in-memory, forward-only, read-only java.sql.ResultSet. A producer calls setMeta and then
 * addRow for each row, and calls completeResultSet once all rows are in. Readers then step through
 * the rows with next and read cells by 1-based column index. Each row is an ArrayList of
 * ColumnValue cells that hold a string encoding and a null flag. Each typed getter first checks
 * the column's SQL type in the metadata, then takes the cell at columnIndex-1, records it for
 * wasNull and parses its string. Lookups by column name, scrolling, updates and most other JDBC
 * features throw SQLException with vendor code 2001.
 */
package com.quataren.fx.security.remote.impl;

import com.quataren.fx.security.db.DBColumn;
import com.quataren.fx.security.util.FxException;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.io.Reader;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

public class ResultSetImpl implements ResultSet {

    /**
     * All rows in arrival order; each element is an ArrayList of ColumnValue cells. addRow appends
     * to it, next walks it through rowsIter, last compares against its size, and toString dumps
     * it. close clears it and then sets it to null.
     */
    private ArrayList rows = new ArrayList();

    /**
     * Set to true only by completeResultSet. next refuses to run while it is false, because
     * rowsIter does not exist until then.
     */
    private boolean rsComplete = false;

    /**
     * The current row, which next replaces with the row it fetches. Until the first next it is an
     * empty list, so a getter called that early fails in the index lookup with
     * IndexOutOfBoundsException, once the metadata type check has passed.
     */
    private ArrayList row = new ArrayList();

    /**
     * Created in completeResultSet over rows and advanced only by next. It is null before
     * completion and after close.
     */
    private Iterator rowsIter = null;

    /**
     * Column descriptions supplied through setMeta. Every typed getter reads the column type from
     * it, and getObject and toString pass that type to DBColumn.deserialize. Its indexes are
     * 1-based, like the getters' columnIndex.
     */
    private ResultSetMetaData meta = null;
    
    /**
     * Zero-based index of the current row, starting at -1 (before the first row). Only a
     * successful next increments it. getRow, first and last derive their answers from it. For
     * example, after two successful next calls it is 1, so getRow returns 2.
     */
    private int rowCurrent = -1;

    /**
     * One cell of a row. When nullValue is true, value is ignored: every getter checks isNull
     * before parsing, so a SQL NULL never reaches a parse call.
     */
    protected class ColumnValue {
        private boolean nullValue = false;

        private String value = null;

        /**
         * Non-null cell. The null flag stays false and the string is the encoded value that the
         * getters parse.
         */
        public ColumnValue(String value) {
            this.value = value;
        }

        /**
         * Cell built from the flag alone. The value stays null, so this form is read as a SQL NULL
         * only when the flag passed is true.
         */
        public ColumnValue(boolean nullValue) {
            this.nullValue = nullValue;
        }

        /**
         * Sets both parts at once. If nullValue is true, the getters never look at the value.
         */
        public ColumnValue(boolean nullValue, String value) {
            this.nullValue = nullValue;
            this.value = value;
        }

        public boolean isNull() {
            return this.nullValue;
        }

        public String getValue() {
            return this.value;
        }
    };

    /**
     * The cell read by the most recent getter call, across all columns and rows. wasNull reports
     * on it, so a wasNull answer applies only to the getter call just before it.
     */
    private ColumnValue col = null;

    /**
     * Instances are created only within this package or by subclasses; the creator then fills rows
     * through addRow, setMeta and completeResultSet.
     */
    protected ResultSetImpl() {
        super();
    }

    /**
     * Synchronized, like completeResultSet and next, so producer and reader threads see the same
     * list. The row list is stored by reference, with no check of its length against the column
     * count.
     */
    protected synchronized void addRow(ArrayList row) {
        rows.add(row);
    }

    /**
     * Takes the iterator at this moment, so next starts from the first row added. Rows must all be
     * added before this call, because the iterator is created over the list as it stands.
     */
    protected synchronized void completeResultSet() {
        rsComplete = true;
        rowsIter = rows.iterator();
    }

    /**
     * Not synchronized, so it should be called before the rows are handed to a reader. Every
     * getter and toString dereferences meta.
     */
    protected void setMeta(ResultSetMetaData meta) {
        this.meta = meta;
    }

    //
    // ResultSet overrides
    //
    public synchronized boolean next() throws SQLException {
        // Reading before the producer has finished is rejected here. rowsIter would still be null,
        // and a partly filled list would hide rows. The FxException supplies the message and
        // SQLState, and the vendor code is -1.
        if (!rsComplete) {
            FxException e = new FxException("E-DA0010");
            throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                    -1);
        }

        // At the end of the data, row and rowCurrent keep their last values, so later next calls
        // keep returning false. With three rows, three calls return true and leave rowCurrent at
        // 2; the fourth returns false.
        boolean nextRowExists = rowsIter.hasNext();

        if (nextRowExists) {
            rowCurrent++;
            ArrayList nextRow = (ArrayList) rowsIter.next();
            this.row = nextRow;
        }
        return nextRowExists;
    }

    /**
     * row is one of the lists held in rows, so clearing it first empties that stored row too.
     * Readers dereference the fields set to null here, so a next or getter call after close throws
     * NullPointerException.
     */
    public void close() throws SQLException {
        this.row.clear();
        this.rows.clear();
        this.rowsIter = null;

        this.row = null;
        this.rows = null;
        this.meta = null;
    }

    /**
     * Returns true before any getter has run, because col is still null. After a getter has run,
     * it returns the null flag of the cell that getter read, whichever getter it was, getObject
     * included.
     */
    public boolean wasNull() throws SQLException {
        if (col == null) {
            return true;
        }

        return col.isNull();
    }

    /**
     * Accepts only VARCHAR and CHAR columns. Any other column type throws ClassCastException
     * carrying the column's type name, not SQLException, so callers catching only SQLException
     * will not see it.
     */
    public String getString(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.VARCHAR)
                || (meta.getColumnType(columnIndex) == Types.CHAR)) {

            // JDBC column numbers start at 1 and the row list starts at 0, so column 1 maps to
            // element 0. col is set before the null test so that wasNull answers for this read
            // even when null is returned.
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return null;
            }
            return col.getValue();
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts only BOOLEAN columns. SQL NULL returns false. Boolean.parseBoolean yields true only
     * for the text "true" in any letter case, so a stored "1" or "yes" reads as false.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        if (meta.getColumnType(columnIndex) == Types.BOOLEAN) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return false;
            }
            return Boolean.parseBoolean(col.getValue());
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts INTEGER or NUMERIC columns. SQL NULL returns 0, which only wasNull can tell apart
     * from a real zero. Integer.parseInt throws NumberFormatException for text such as "12.5", for
     * a value past the int range such as "3000000000", and for text with surrounding spaces.
     */
    public int getInt(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.INTEGER)
                || (meta.getColumnType(columnIndex) == Types.NUMERIC)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return 0;
            }
            return Integer.parseInt(col.getValue());
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }

    }

    /**
     * Accepts BIGINT or NUMERIC columns. NULL maps to 0L. Long.parseLong rejects fractions and
     * spaces with NumberFormatException, so a NUMERIC value "7.0" fails here while getDouble would
     * accept it.
     */
    public long getLong(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.BIGINT)
                || (meta.getColumnType(columnIndex) == Types.NUMERIC)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return (long) 0;
            }
            return Long.parseLong(col.getValue());
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts FLOAT or NUMERIC columns. Any other type, REAL included, throws ClassCastException.
     * Float.parseFloat rounds to single precision, so "0.1" comes back as the nearest float, and
     * NULL gives 0.0f.
     */
    public float getFloat(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.FLOAT)
                || (meta.getColumnType(columnIndex) == Types.NUMERIC)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return (float) 0;
            }
            return Float.parseFloat(col.getValue());

        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts DOUBLE or NUMERIC columns. NULL gives 0.0. Double.parseDouble accepts forms such as
     * "1e3", giving 1000.0, and leading or trailing whitespace.
     */
    public double getDouble(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.DOUBLE)
                || (meta.getColumnType(columnIndex) == Types.NUMERIC)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return (double) 0;
            }
            return Double.parseDouble(col.getValue());
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts DATE or TIMESTAMP columns. The cell text must be a millisecond count from the epoch,
     * which is passed to the java.sql.Date constructor. For example, "86400000" yields the instant
     * one day after 1970-01-01 00:00 GMT, and any time of day in the value is kept inside the
     * Date.
     */
    public Date getDate(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == Types.DATE)
                || (meta.getColumnType(columnIndex) == Types.TIMESTAMP)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return null;
            }
            return new Date(Long.parseLong(col.getValue()));
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts TIME columns only. Like getDate, it reads the cell as epoch milliseconds, so
     * "3600000" gives 01:00:00 GMT on 1970-01-01, shown in the JVM's local zone.
     */
    public Time getTime(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == java.sql.Types.TIME)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return null;
            }
            return new Time(Long.parseLong(col.getValue()));
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Accepts DATE or TIMESTAMP columns and reads epoch milliseconds as getDate does. A DATE cell
     * therefore reads here with its full time part. Sub-millisecond precision cannot arrive,
     * because the encoding is whole milliseconds.
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == java.sql.Types.DATE)
                || (meta.getColumnType(columnIndex) == java.sql.Types.TIMESTAMP)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return null;
            }
            return new Timestamp(Long.parseLong(col.getValue()));
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }

    }

    /**
     * Returns the object given to setMeta, without copying it. It is null before setMeta and after
     * close.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        return meta;
    }

    /**
     * Unlike the typed getters, this one checks no column type. It hands the column type and the
     * cell text to DBColumn.deserialize, so the Java type returned depends on that decoder. A
     * decoding FxException becomes a SQLException with the FxException's message and code and
     * vendor code -1.
     */
    public Object getObject(int columnIndex) throws SQLException {
        ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
        this.col = col;
        if (col.isNull()) {
            return null;
        }

        try {
            return DBColumn.deserialize(
                    meta.getColumnType(columnIndex),
                    col.getValue());
        }
        catch(FxException e) {
            throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), -1);
        }
    }

    /**
     * Accepts DECIMAL or NUMERIC columns. The text is trimmed first because the BigDecimal(String)
     * constructor throws NumberFormatException on surrounding whitespace. For example, " 12.50 "
     * becomes 12.50 with scale 2. Of the getters shown, only this one trims.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        if ((meta.getColumnType(columnIndex) == java.sql.Types.DECIMAL)
                || (meta.getColumnType(columnIndex) == java.sql.Types.NUMERIC)) {
            ColumnValue col = (ColumnValue) row.get(columnIndex - 1);
            this.col = col;
            if (col.isNull()) {
                return null;
            }
            return new BigDecimal(col.getValue().trim());
        } else {
            throw new ClassCastException(meta.getColumnTypeName(columnIndex));
        }
    }

    /**
     * Queries the position without moving the cursor. The result is true only while the current
     * row is the first, and false before the first next, because rowCurrent is then -1.
     */
    public boolean first() throws SQLException {
        return rowCurrent == 0;
    }

    /**
     * Also a query, comparing the current index with the last index. With three rows it is true
     * once rowCurrent reaches 2. With no rows, -1 equals 0-1, so it returns true even though no
     * row was ever current.
     */
    public boolean last() throws SQLException {
        return rowCurrent == rows.size() - 1;
    }

    /**
     * Converts the zero-based index to JDBC's 1-based row number, giving 0 before the first next.
     * After the end, it keeps reporting the last row's number, because a failed next leaves
     * rowCurrent as it was.
     */
    public int getRow() throws SQLException {
        return rowCurrent + 1;
    }

    //
    // Overrides java.lang.Object
    //
    public String toString() {
        // Builds a text dump of every row, not only the current one: each cell is preceded by "|",
        // and each row ends with a newline. For a row of two cells decoding to A and B, the line
        // is "|A|B".
        StringBuffer rsString = new StringBuffer();

        // Uses its own iterator, so calling toString does not move the cursor that next and
        // rowCurrent track.
        Iterator rowsTemp = rows.iterator();
        while (rowsTemp.hasNext()) {
            ArrayList rowTemp = (ArrayList) rowsTemp.next();
            Iterator cols = rowTemp.iterator();
            // Restarts at 0 for each row and is pre-incremented before use, so the first cell is
            // looked up as column 1, matching the metadata's 1-based numbering.
            int colIdx = 0;
            while (cols.hasNext()) {
                ColumnValue cv = (ColumnValue) cols.next();

                // Any exception from the metadata or the decoder is swallowed, so a cell that
                // cannot be decoded is left out of the line and produces no "|". Cells are not
                // checked for the null flag, so the raw value text goes to the decoder as it is.
                try {
                    rsString.append("|"
                            + DBColumn.deserialize(
                                    this.meta.getColumnType(++colIdx),
                                    cv.getValue()));
                } catch (Exception e) {
                    // do nothing
                }
            }

            // A row separator is appended even for an empty row, so the number of lines always
            // equals the number of rows.
            rsString.append("\n");
        }

        return rsString.toString();
    }

    //
    // UNSUPPORTED METHODS
    //

    public byte getByte(int columnIndex) throws SQLException {

        // Each method in this section that throws builds its error the same way. The FxException
        // for key "E-DA2001" supplies the localized message and the SQLState argument, and the
        // vendor code is 2001. Callers can therefore tell these refusals by getErrorCode()==2001,
        // where a data failure in next or getObject gives -1.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public short getShort(int columnIndex) throws SQLException {

        // Single-byte and short reads are refused even for INTEGER columns. getInt is the
        // narrowest integer getter that reads values.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale)
            throws SQLException {

        // The overload with a scale argument is refused. Only getBigDecimal(int) reads decimals,
        // and it keeps whatever scale the text has.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public byte[] getBytes(int columnIndex) throws SQLException {

        // Raw byte and stream access is refused for every column, because cells exist only as
        // strings.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public String getString(String columnName) throws SQLException {

        // Cells can be read only by index: every column-name overload throws, and findColumn
        // cannot map a name to an index.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean getBoolean(String columnName) throws SQLException {

        // By-name boolean reads are refused like the other by-name getters. Use getBoolean with
        // the column's index instead.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public byte getByte(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public short getShort(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int getInt(String columnName) throws SQLException {

        // Even for a column the index-based getter would accept, the by-name form throws before
        // any type check or cell lookup, and leaves col unchanged.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public long getLong(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public float getFloat(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public double getDouble(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public BigDecimal getBigDecimal(String columnName, int scale)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public byte[] getBytes(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Date getDate(String columnName) throws SQLException {

        // By-name date and time reads throw as well. The index-based forms decode epoch
        // milliseconds.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Time getTime(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getAsciiStream(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public SQLWarning getWarnings() throws SQLException {

        // Throws instead of returning a warning chain, so generic JDBC code that calls getWarnings
        // after reading must catch this SQLException.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void clearWarnings() throws SQLException {

        // Clearing warnings also throws, though no warnings are ever stored.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public String getCursorName() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Object getObject(String columnName) throws SQLException {

        // By-name getObject throws before reaching DBColumn.deserialize.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int findColumn(String columnName) throws SQLException {

        // With no name lookup, callers must know each column's position, typically from the
        // ResultSetMetaData passed to setMeta.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public java.io.Reader getCharacterStream(int columnIndex)
            throws SQLException {

        // Character streams are refused for both index and name access. getString returns the
        // whole text at once.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public java.io.Reader getCharacterStream(String columnName)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public BigDecimal getBigDecimal(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean isBeforeFirst() throws SQLException {

        // Throws rather than deriving the answer from rowCurrent, so position checks must use
        // getRow, isFirst or isLast.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean isAfterLast() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean isFirst() throws SQLException {
        // Same result as first, so it is false before the first next call.
        return first();
    }

    public boolean isLast() throws SQLException {
        // Same result as last, including true for an empty result set before any next call.
        return last();
    }

    public void beforeFirst() throws SQLException {

        // Cursor movement other than next is refused: the rows are read once, in order, through a
        // single iterator.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void afterLast() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean absolute(int row) throws SQLException {

        // Absolute positioning throws, though every row is held in memory.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean relative(int rows) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean previous() throws SQLException {

        // Moving backwards is refused, because rowsIter moves only forward.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void setFetchDirection(int direction) throws SQLException {

        // Fetch direction and size settings are refused. Every row is already in memory before
        // next is allowed.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int getFetchDirection() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void setFetchSize(int rows) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int getFetchSize() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int getType() throws SQLException {

        // The result set type and concurrency are not reported. Behaviour matches a forward-only,
        // read-only set, but asking throws.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public int getConcurrency() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean rowUpdated() throws SQLException {

        // Change-tracking queries throw, since no method here changes a row.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean rowInserted() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public boolean rowDeleted() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateNull(int columnIndex) throws SQLException {

        // Each index-based update method throws before touching rows, so the stored cells can be
        // changed only by the producer through addRow.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateShort(int columnIndex, short x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateInt(int columnIndex, int x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateLong(int columnIndex, long x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateString(int columnIndex, String x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBytes(int columnIndex, byte[] x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateTimestamp(int columnIndex, Timestamp x)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateAsciiStream(int columnIndex, InputStream x, int length)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateCharacterStream(int columnIndex, java.io.Reader x,
            int length) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateObject(int columnIndex, Object x, int scale)
            throws SQLException {

        // Both updateObject forms throw, with or without a scale.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateNull(String columnName) throws SQLException {

        // The by-name update methods throw for the same reason as the by-index ones, without any
        // column lookup.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBoolean(String columnName, boolean x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateByte(String columnName, byte x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateShort(String columnName, short x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateInt(String columnName, int x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateLong(String columnName, long x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateFloat(String columnName, float x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateDouble(String columnName, double x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBigDecimal(String columnName, BigDecimal x)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateString(String columnName, String x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBytes(String columnName, byte[] x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateDate(String columnName, Date x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateTime(String columnName, Time x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateTimestamp(String columnName, Timestamp x)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateAsciiStream(String columnName, InputStream x, int length)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBinaryStream(String columnName, InputStream x, int length)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateCharacterStream(String columnName, java.io.Reader reader,
            int length) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateObject(String columnName, Object x, int scale)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateObject(String columnName, Object x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void insertRow() throws SQLException {

        // Row insertion, update, deletion, refresh and the insert-row cursor are all refused. rows
        // changes only through addRow and close.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateRow() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void deleteRow() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void refreshRow() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void cancelRowUpdates() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void moveToInsertRow() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void moveToCurrentRow() throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Statement getStatement() throws SQLException {

        // No statement is held, so the result set cannot report the statement that produced it.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Object getObject(int i, Map map) throws SQLException {

        // Custom type maps are not applied. getObject(int) uses DBColumn.deserialize for every
        // column type.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Ref getRef(int i) throws SQLException {

        // SQL REF, BLOB, CLOB and ARRAY values cannot be read, by index or by name.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Blob getBlob(int i) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Clob getClob(int i) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Array getArray(int i) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Object getObject(String colName, Map map) throws SQLException {

        // The map-taking by-name getObject throws like the other by-name getters.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Ref getRef(String colName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Blob getBlob(String colName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Clob getClob(String colName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Array getArray(String colName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Date getDate(int columnIndex, Calendar cal) throws SQLException {

        // The Calendar forms throw. Only the plain index-based date and time getters decode
        // values, and they apply no calendar to the epoch milliseconds.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public Timestamp getTimestamp(String columnName, Calendar cal)
            throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public URL getURL(int columnIndex) throws SQLException {

        // URL conversion is refused. A URL stored as text can be read with getString from a
        // VARCHAR or CHAR column.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public URL getURL(String columnName) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {

        // Updates of REF, BLOB, CLOB and ARRAY values are refused, by index and by name.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateRef(String columnName, Ref x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateBlob(String columnName, Blob x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateClob(String columnName, Clob x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    public void updateArray(String columnName, Array x) throws SQLException {

        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(),
                2001);
    }

    /*
     * JDBC 4 and later calls: not supported
     */

    public int getHoldability() throws SQLException {
        // Holdability is not reported. This method and the ones after it throw with the same
        // message key and vendor code as the earlier ones.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public Reader getNCharacterStream(String arg0) throws SQLException {
        // National-character readers and strings are refused. getString covers only CHAR and
        // VARCHAR columns.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public Reader getNCharacterStream(int arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public NClob getNClob(String arg0) throws SQLException {
        // NClob values cannot be read, by name or by index.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public NClob getNClob(int arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public String getNString(String arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public String getNString(int arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T getObject(String arg0, Class<T> arg1) throws SQLException {
        // The typed getObject forms throw, so callers cannot ask for a Java class conversion.
        // getObject(int) returns whatever DBColumn.deserialize produces.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T getObject(int arg0, Class<T> arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public RowId getRowId(String arg0) throws SQLException {
        // Row identifiers are not available.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public RowId getRowId(int arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public SQLXML getSQLXML(String arg0) throws SQLException {
        // XML values cannot be read as SQLXML. Any XML kept as text is reachable only through
        // getString or getObject, depending on the column type.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public SQLXML getSQLXML(int arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public boolean isClosed() throws SQLException {
        // Throws instead of reporting state, so callers cannot ask whether close has run. close
        // itself does not throw.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public boolean isWrapperFor(Class<?> arg0) throws SQLException {
        // Both wrapper methods throw, so this class cannot be unwrapped to itself or to any
        // interface.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public <T> T unwrap(Class<T> arg0) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateAsciiStream(String arg0, InputStream arg1) throws SQLException {
        // Stream update overloads without a length, or with a long length, are refused like the
        // older int-length forms.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateAsciiStream(String arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateAsciiStream(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateAsciiStream(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBinaryStream(String arg0, InputStream arg1) throws SQLException {
        // Binary stream updates are refused in every overload.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBinaryStream(String arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBinaryStream(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBinaryStream(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBlob(String arg0, InputStream arg1) throws SQLException {
        // Blob updates from a stream throw, as do those taking a Blob.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBlob(String arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBlob(int arg0, InputStream arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateBlob(int arg0, InputStream arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateCharacterStream(String arg0, Reader arg1) throws SQLException {
        // Character stream updates throw in all four overloads.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateCharacterStream(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateClob(String arg0, Reader arg1) throws SQLException {
        // Clob updates from a Reader are refused, by name and by index.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateClob(String arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateClob(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateClob(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNCharacterStream(String arg0, Reader arg1) throws SQLException {
        // National-character stream updates are refused.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNCharacterStream(String arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNCharacterStream(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNCharacterStream(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(String arg0, NClob arg1) throws SQLException {
        // NClob updates throw in every form.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(String arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(String arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(int arg0, NClob arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(int arg0, Reader arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNClob(int arg0, Reader arg1, long arg2) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNString(String arg0, String arg1) throws SQLException {
        // National-string updates are refused.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateNString(int arg0, String arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateRowId(String arg0, RowId arg1) throws SQLException {
        // RowId updates are refused, matching the refused getRowId.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateRowId(int arg0, RowId arg1) throws SQLException {
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateSQLXML(String arg0, SQLXML arg1) throws SQLException {
        // SQLXML updates throw.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }

    public void updateSQLXML(int arg0, SQLXML arg1) throws SQLException {
        // The last of the refused operations: like every method above it that throws, it leaves
        // rows, row and the cursor untouched.
        FxException e = new FxException("E-DA2001");
        throw new SQLException(e.getLocalizedMessage(), e.getErrorCode(), 2001);
    }
}
