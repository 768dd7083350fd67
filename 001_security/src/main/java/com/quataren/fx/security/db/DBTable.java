package com.quataren.fx.security.db;

import java.util.Vector;

/** Defines a database table: its schema, its name and its columns. */
public class DBTable
{
  String schema;
  String tableName;
  Vector columns = new Vector();

  /** Creates a DBTable object.
   *  @param schema the table belongs to.
   *  @param tableName of the table.
   */
  public DBTable(String schema, String tableName)
  {
    this.schema = schema;
    this.tableName = tableName;
  }

  /** Adds a column, in the order the database reports them. */
  public void addColumn(DBColumn column)
  {
    columns.add(column);
  }

  /** @return schema.table, the name to use in SQL. */
  public String getCanonicalName()
  {
    return( schema + "." + tableName );
  }
}
