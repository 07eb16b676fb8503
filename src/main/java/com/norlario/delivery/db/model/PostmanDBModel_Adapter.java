/*
 * Maps PostmanDBModel to and from its SQLite table for DBFlow's ModelAdapter. It supplies the
 * table name and CREATE statement, binds model fields into ContentValues or prepared statements,
 * reads rows back from a Cursor, and builds the id-based condition used for existence checks.
 * There are two binding shapes: the insert form covers the sixteen data columns and leaves id to
 * AUTOINCREMENT, while the full form puts id first and then reuses the insert binding. Column
 * order in every bind method must match the column lists in the two INSERT strings.
 */
package com.norlario.delivery.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class PostmanDBModel_Adapter extends ModelAdapter<PostmanDBModel> {
  

  /**
   * The holder argument is accepted but not used; only the database definition is passed to the
   * base class.
   */
  public PostmanDBModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  public final Class<PostmanDBModel> getModelClass() {
    return PostmanDBModel.class;
  }

  /**
   * Backquoted so the name is used verbatim inside the SQL strings below.
   */
  public final String getTableName() {
    return "`PostmanDBModel`";
  }

  /**
   * Stores the row id produced by an insert into the model, so later updates and existence checks
   * address that row.
   */
  public final void updateAutoIncrement(PostmanDBModel model, Number id) {
    model.id = id.longValue();
  }

  /**
   * Returns the boxed key, which is null for a model that has never been inserted.
   */
  public final Number getAutoIncrementingId(PostmanDBModel model) {
    return model.id;
  }

  /**
   * Must match the id column name in the CREATE statement.
   */
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  public final IProperty[] getAllColumnProperties() {
    return PostmanDBModel_Table.getAllColumnProperties();
  }

  /**
   * Fills ContentValues with the sixteen data columns and leaves out id. Null fields are written
   * with putNull rather than skipped, so an update built from these values clears the column
   * instead of keeping its old content.
   */
  public final void bindToInsertValues(ContentValues values, PostmanDBModel model) {
 
    // Every column follows the same pattern: the value when it is non-null, otherwise an explicit
    // NULL under the column's cursor key.
    if (model.postmanUniqueCode != null) {
    values.put(PostmanDBModel_Table.postmanUniqueCode.getCursorKey(), model.postmanUniqueCode);
    } else {
      values.putNull(PostmanDBModel_Table.postmanUniqueCode.getCursorKey());
    }
 
    if (model.postmanCode != null) {
    values.put(PostmanDBModel_Table.postmanCode.getCursorKey(), model.postmanCode);
    } else {
      values.putNull(PostmanDBModel_Table.postmanCode.getCursorKey());
    }
 
    if (model.postmanName != null) {
    values.put(PostmanDBModel_Table.postmanName.getCursorKey(), model.postmanName);
    } else {
      values.putNull(PostmanDBModel_Table.postmanName.getCursorKey());
    }
 
    if (model.postmanPhone != null) {
    values.put(PostmanDBModel_Table.postmanPhone.getCursorKey(), model.postmanPhone);
    } else {
      values.putNull(PostmanDBModel_Table.postmanPhone.getCursorKey());
    }
 
    // The Byte fields go in boxed through the Byte overload of put and land in INTEGER columns.
    if (model.postmanType != null) {
    values.put(PostmanDBModel_Table.postmanType.getCursorKey(), model.postmanType);
    } else {
      values.putNull(PostmanDBModel_Table.postmanType.getCursorKey());
    }
 
    if (model.postmanServiceStatus != null) {
    values.put(PostmanDBModel_Table.postmanServiceStatus.getCursorKey(), model.postmanServiceStatus);
    } else {
      values.putNull(PostmanDBModel_Table.postmanServiceStatus.getCursorKey());
    }
 
    if (model.postmanAccountStatus != null) {
    values.put(PostmanDBModel_Table.postmanAccountStatus.getCursorKey(), model.postmanAccountStatus);
    } else {
      values.putNull(PostmanDBModel_Table.postmanAccountStatus.getCursorKey());
    }
 
    if (model.postmanCompanyName != null) {
    values.put(PostmanDBModel_Table.postmanCompanyName.getCursorKey(), model.postmanCompanyName);
    } else {
      values.putNull(PostmanDBModel_Table.postmanCompanyName.getCursorKey());
    }
 
    if (model.postmanIdCard != null) {
    values.put(PostmanDBModel_Table.postmanIdCard.getCursorKey(), model.postmanIdCard);
    } else {
      values.putNull(PostmanDBModel_Table.postmanIdCard.getCursorKey());
    }
 
    if (model.prvnCode != null) {
    values.put(PostmanDBModel_Table.prvnCode.getCursorKey(), model.prvnCode);
    } else {
      values.putNull(PostmanDBModel_Table.prvnCode.getCursorKey());
    }
 
    if (model.prvnName != null) {
    values.put(PostmanDBModel_Table.prvnName.getCursorKey(), model.prvnName);
    } else {
      values.putNull(PostmanDBModel_Table.prvnName.getCursorKey());
    }
 
    if (model.cityCode != null) {
    values.put(PostmanDBModel_Table.cityCode.getCursorKey(), model.cityCode);
    } else {
      values.putNull(PostmanDBModel_Table.cityCode.getCursorKey());
    }
 
    if (model.cityName != null) {
    values.put(PostmanDBModel_Table.cityName.getCursorKey(), model.cityName);
    } else {
      values.putNull(PostmanDBModel_Table.cityName.getCursorKey());
    }
 
    if (model.districtCode != null) {
    values.put(PostmanDBModel_Table.districtCode.getCursorKey(), model.districtCode);
    } else {
      values.putNull(PostmanDBModel_Table.districtCode.getCursorKey());
    }
 
    if (model.districtName != null) {
    values.put(PostmanDBModel_Table.districtName.getCursorKey(), model.districtName);
    } else {
      values.putNull(PostmanDBModel_Table.districtName.getCursorKey());
    }
 
    if (model.loginToken != null) {
    values.put(PostmanDBModel_Table.loginToken.getCursorKey(), model.loginToken);
    } else {
      values.putNull(PostmanDBModel_Table.loginToken.getCursorKey());
    }
  }

  /**
   * Works like the insert values but with id added first. A null id is stored as an explicit NULL,
   * which an SQLite INTEGER PRIMARY KEY replaces with a new rowid on insert.
   */
  public final void bindToContentValues(ContentValues values, PostmanDBModel model) {
 
    if (model.id != null) {
    values.put(PostmanDBModel_Table.id.getCursorKey(), model.id);
    } else {
      values.putNull(PostmanDBModel_Table.id.getCursorKey());
    }
    // Runs after id so the data columns follow it in the same values object.
    bindToInsertValues(values, model);
  }

  /**
   * Binds the sixteen data columns to positions start+1 through start+16. With start 0 these are
   * placeholders 1 to 16 of getInsertStatementQuery; with start 1, as bindToStatement passes, they
   * are 2 to 17 of getCompiledStatementQuery.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, PostmanDBModel model, int start) {
 
    if (model.postmanUniqueCode != null) {
      statement.bindString(start + 1, model.postmanUniqueCode);
    } else {
      statement.bindNull(start + 1);
    }
 
    if (model.postmanCode != null) {
      statement.bindString(start + 2, model.postmanCode);
    } else {
      statement.bindNull(start + 2);
    }
 
    if (model.postmanName != null) {
      statement.bindString(start + 3, model.postmanName);
    } else {
      statement.bindNull(start + 3);
    }
 
    if (model.postmanPhone != null) {
      statement.bindString(start + 4, model.postmanPhone);
    } else {
      statement.bindNull(start + 4);
    }
 
    // The Byte is unboxed and widened to long with its sign kept, so for example -2 binds as -2.
    if (model.postmanType != null) {
      statement.bindLong(start + 5, model.postmanType);
    } else {
      statement.bindNull(start + 5);
    }
 
    if (model.postmanServiceStatus != null) {
      statement.bindLong(start + 6, model.postmanServiceStatus);
    } else {
      statement.bindNull(start + 6);
    }
 
    if (model.postmanAccountStatus != null) {
      statement.bindLong(start + 7, model.postmanAccountStatus);
    } else {
      statement.bindNull(start + 7);
    }
 
    if (model.postmanCompanyName != null) {
      statement.bindString(start + 8, model.postmanCompanyName);
    } else {
      statement.bindNull(start + 8);
    }
 
    if (model.postmanIdCard != null) {
      statement.bindString(start + 9, model.postmanIdCard);
    } else {
      statement.bindNull(start + 9);
    }
 
    if (model.prvnCode != null) {
      statement.bindString(start + 10, model.prvnCode);
    } else {
      statement.bindNull(start + 10);
    }
 
    if (model.prvnName != null) {
      statement.bindString(start + 11, model.prvnName);
    } else {
      statement.bindNull(start + 11);
    }
 
    if (model.cityCode != null) {
      statement.bindString(start + 12, model.cityCode);
    } else {
      statement.bindNull(start + 12);
    }
 
    if (model.cityName != null) {
      statement.bindString(start + 13, model.cityName);
    } else {
      statement.bindNull(start + 13);
    }
 
    if (model.districtCode != null) {
      statement.bindString(start + 14, model.districtCode);
    } else {
      statement.bindNull(start + 14);
    }
 
    if (model.districtName != null) {
      statement.bindString(start + 15, model.districtName);
    } else {
      statement.bindNull(start + 15);
    }
 
    // This last slot, start+16, lines up with the final placeholder of either INSERT string.
    if (model.loginToken != null) {
      statement.bindString(start + 16, model.loginToken);
    } else {
      statement.bindNull(start + 16);
    }
  }

  /**
   * Puts id in slot 1 and shifts every data column by one. Statement parameters are one-based, so
   * slot 1 is the first placeholder.
   */
  public final void bindToStatement(DatabaseStatement statement, PostmanDBModel model) {
 
    if (model.id != null) {
      statement.bindLong(1, model.id);
    } else {
      statement.bindNull(1);
    }
    // A start of 1 leaves slot 1 to id.
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Sixteen columns and sixteen placeholders; id is left out so AUTOINCREMENT assigns it.
   */
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PostmanDBModel`(`postmanUniqueCode`,`postmanCode`,`postmanName`,`postmanPhone`,`postmanType`,`postmanServiceStatus`,`postmanAccountStatus`,`postmanCompanyName`,`postmanIdCard`,`prvnCode`,`prvnName`,`cityCode`,`cityName`,`districtCode`,`districtName`,`loginToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Seventeen columns and placeholders with id first, matching the slot layout of bindToStatement.
   */
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PostmanDBModel`(`id`,`postmanUniqueCode`,`postmanCode`,`postmanName`,`postmanPhone`,`postmanType`,`postmanServiceStatus`,`postmanAccountStatus`,`postmanCompanyName`,`postmanIdCard`,`prvnCode`,`prvnName`,`cityCode`,`cityName`,`districtCode`,`districtName`,`loginToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Byte fields use INTEGER columns and string fields use TEXT. IF NOT EXISTS lets the statement
   * run against a database that already holds the table.
   */
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `PostmanDBModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`postmanUniqueCode` TEXT,`postmanCode` TEXT,`postmanName` TEXT,`postmanPhone` TEXT,`postmanType` INTEGER,`postmanServiceStatus` INTEGER,`postmanAccountStatus` INTEGER,`postmanCompanyName` TEXT,`postmanIdCard` TEXT,`prvnCode` TEXT,`prvnName` TEXT,`cityCode` TEXT,`cityName` TEXT,`districtCode` TEXT,`districtName` TEXT,`loginToken` TEXT);";
  }

  /**
   * Each field is set from the cursor column of the same name. A column missing from the cursor
   * (index -1) or holding NULL gives null, so a partial projection leaves the unselected fields
   * null instead of throwing.
   */
  public final void loadFromCursor(Cursor cursor, PostmanDBModel model) {
    // Columns are looked up by name, so their order in the cursor does not matter.
    model.id = cursor.getColumnIndex("id") != -1 && !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getLong(cursor.getColumnIndex("id")) : null;
    model.postmanUniqueCode = cursor.getColumnIndex("postmanUniqueCode") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanUniqueCode")) ? cursor.getString(cursor.getColumnIndex("postmanUniqueCode")) : null;
    model.postmanCode = cursor.getColumnIndex("postmanCode") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanCode")) ? cursor.getString(cursor.getColumnIndex("postmanCode")) : null;
    model.postmanName = cursor.getColumnIndex("postmanName") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanName")) ? cursor.getString(cursor.getColumnIndex("postmanName")) : null;
    model.postmanPhone = cursor.getColumnIndex("postmanPhone") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanPhone")) ? cursor.getString(cursor.getColumnIndex("postmanPhone")) : null;
    // Reads an int and narrows it to byte, keeping only the low eight bits: 5 stays 5, but a
    // stored 300 would come back as 44.
    model.postmanType = cursor.getColumnIndex("postmanType") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanType")) ? ((byte) cursor.getInt(cursor.getColumnIndex("postmanType"))) : null;
    model.postmanServiceStatus = cursor.getColumnIndex("postmanServiceStatus") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanServiceStatus")) ? ((byte) cursor.getInt(cursor.getColumnIndex("postmanServiceStatus"))) : null;
    model.postmanAccountStatus = cursor.getColumnIndex("postmanAccountStatus") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanAccountStatus")) ? ((byte) cursor.getInt(cursor.getColumnIndex("postmanAccountStatus"))) : null;
    model.postmanCompanyName = cursor.getColumnIndex("postmanCompanyName") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanCompanyName")) ? cursor.getString(cursor.getColumnIndex("postmanCompanyName")) : null;
    model.postmanIdCard = cursor.getColumnIndex("postmanIdCard") != -1 && !cursor.isNull(cursor.getColumnIndex("postmanIdCard")) ? cursor.getString(cursor.getColumnIndex("postmanIdCard")) : null;
    model.prvnCode = cursor.getColumnIndex("prvnCode") != -1 && !cursor.isNull(cursor.getColumnIndex("prvnCode")) ? cursor.getString(cursor.getColumnIndex("prvnCode")) : null;
    model.prvnName = cursor.getColumnIndex("prvnName") != -1 && !cursor.isNull(cursor.getColumnIndex("prvnName")) ? cursor.getString(cursor.getColumnIndex("prvnName")) : null;
    model.cityCode = cursor.getColumnIndex("cityCode") != -1 && !cursor.isNull(cursor.getColumnIndex("cityCode")) ? cursor.getString(cursor.getColumnIndex("cityCode")) : null;
    model.cityName = cursor.getColumnIndex("cityName") != -1 && !cursor.isNull(cursor.getColumnIndex("cityName")) ? cursor.getString(cursor.getColumnIndex("cityName")) : null;
    model.districtCode = cursor.getColumnIndex("districtCode") != -1 && !cursor.isNull(cursor.getColumnIndex("districtCode")) ? cursor.getString(cursor.getColumnIndex("districtCode")) : null;
    model.districtName = cursor.getColumnIndex("districtName") != -1 && !cursor.isNull(cursor.getColumnIndex("districtName")) ? cursor.getString(cursor.getColumnIndex("districtName")) : null;
    model.loginToken = cursor.getColumnIndex("loginToken") != -1 && !cursor.isNull(cursor.getColumnIndex("loginToken")) ? cursor.getString(cursor.getColumnIndex("loginToken")) : null;
  }

  /**
   * Returns false without querying when id is zero or below. For a positive or null id it counts
   * the rows matching getPrimaryConditionClause and reports true when there is at least one.
   */
  public final boolean exists(PostmanDBModel model, DatabaseWrapper wrapper) {
    return ((model.id != null && model.id > 0) || model.id == null)&& new Select(Method.count()).from(PostmanDBModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * The condition uses id alone; the unique code plays no part in it.
   */
  public final ConditionGroup getPrimaryConditionClause(PostmanDBModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PostmanDBModel_Table.id.eq(model.id));
    return clause;
  }

  /**
   * Returns an empty model whose fields are all null.
   */
  public final PostmanDBModel newInstance() {
    return new PostmanDBModel();
  }

  /**
   * Looks up a column property by name through the matching table class.
   */
  public final BaseProperty getProperty(String name) {
    return PostmanDBModel_Table.getProperty(name);
  }
}
