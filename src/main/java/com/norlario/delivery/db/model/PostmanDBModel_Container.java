/*
 * Maps the PostmanDBModel table between a key-value model container, Android ContentValues,
 * prepared database statements and query cursors, for DBFlow's container-based persistence. The
 * constructor records each column's Java type in columnMap. The insert binders write the sixteen
 * non-id columns in one fixed order. The full binders put id first and then delegate to the insert
 * binders, so with a statement id sits at position 1 and every other column moves up by one.
 * exists and getPrimaryConditionClause find a row by id alone, while toModel, loadFromCursor and
 * toForeignKeyContainer copy values between model, container and cursor.
 */
package com.norlario.delivery.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainer;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Extends ModelContainerAdapter typed to PostmanDBModel, so most methods read and write columns by
 * string key on a ModelContainer rather than through model fields; toModel and
 * toForeignKeyContainer are the places that touch the model's fields directly.
 */
public final class PostmanDBModel_Container extends ModelContainerAdapter<PostmanDBModel> {

  /**
   * Only the database definition is forwarded to the superclass. columnMap is inherited state,
   * filled below, that pairs each column key with the boxed Java type the container should use for
   * it.
   */
  public PostmanDBModel_Container(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);

    // These keys must match the string keys used by the getters and put calls throughout the
    // class, so a renamed column has to change in all of them together.
    columnMap.put("id", Long.class);
    columnMap.put("postmanUniqueCode", String.class);
    columnMap.put("postmanCode", String.class);
    columnMap.put("postmanName", String.class);
    columnMap.put("postmanPhone", String.class);
    // Type, service status and account status are stored as Byte, so they are bound as integers
    // and narrowed back to byte when read from a cursor.
    columnMap.put("postmanType", Byte.class);
    columnMap.put("postmanServiceStatus", Byte.class);
    columnMap.put("postmanAccountStatus", Byte.class);
    columnMap.put("postmanCompanyName", String.class);
    columnMap.put("postmanIdCard", String.class);
    columnMap.put("prvnCode", String.class);
    columnMap.put("prvnName", String.class);
    columnMap.put("cityCode", String.class);
    columnMap.put("cityName", String.class);
    columnMap.put("districtCode", String.class);
    columnMap.put("districtName", String.class);
    columnMap.put("loginToken", String.class);
  }

  @Override
  public final Class<PostmanDBModel> getModelClass() {
    return PostmanDBModel.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the table name so it can be placed directly into built SQL.
    return "`PostmanDBModel`";
  }

  /**
   * Writes the sixteen non-id columns into ContentValues, keyed by each column's cursor key. id is
   * left out here and added only by bindToContentValues.
   */
  @Override
  public final void bindToInsertValues(ContentValues values,
      ModelContainer<PostmanDBModel, ?> modelContainer) {
    String modelContainerpostmanUniqueCode = modelContainer.getStringValue("postmanUniqueCode");
    if (modelContainerpostmanUniqueCode != null) {
      values.put(PostmanDBModel_Table.postmanUniqueCode.getCursorKey(), modelContainerpostmanUniqueCode);
    } else {
      // putNull keeps the key present with an SQL NULL, so a null field clears the column on
      // update rather than being left out of the values.
      values.putNull(PostmanDBModel_Table.postmanUniqueCode.getCursorKey());
    }

    String modelContainerpostmanCode = modelContainer.getStringValue("postmanCode");
    if (modelContainerpostmanCode != null) {
      values.put(PostmanDBModel_Table.postmanCode.getCursorKey(), modelContainerpostmanCode);
    } else {
      values.putNull(PostmanDBModel_Table.postmanCode.getCursorKey());
    }

    String modelContainerpostmanName = modelContainer.getStringValue("postmanName");
    if (modelContainerpostmanName != null) {
      values.put(PostmanDBModel_Table.postmanName.getCursorKey(), modelContainerpostmanName);
    } else {
      values.putNull(PostmanDBModel_Table.postmanName.getCursorKey());
    }

    String modelContainerpostmanPhone = modelContainer.getStringValue("postmanPhone");
    if (modelContainerpostmanPhone != null) {
      values.put(PostmanDBModel_Table.postmanPhone.getCursorKey(), modelContainerpostmanPhone);
    } else {
      values.putNull(PostmanDBModel_Table.postmanPhone.getCursorKey());
    }

    Byte modelContainerpostmanType = modelContainer.getByteValue("postmanType");
    if (modelContainerpostmanType != null) {
      // The boxed Byte goes through ContentValues.put(String, Byte), so it is stored as a byte
      // entry, not as text.
      values.put(PostmanDBModel_Table.postmanType.getCursorKey(), modelContainerpostmanType);
    } else {
      values.putNull(PostmanDBModel_Table.postmanType.getCursorKey());
    }

    Byte modelContainerpostmanServiceStatus = modelContainer.getByteValue("postmanServiceStatus");
    if (modelContainerpostmanServiceStatus != null) {
      values.put(PostmanDBModel_Table.postmanServiceStatus.getCursorKey(), modelContainerpostmanServiceStatus);
    } else {
      values.putNull(PostmanDBModel_Table.postmanServiceStatus.getCursorKey());
    }

    Byte modelContainerpostmanAccountStatus = modelContainer.getByteValue("postmanAccountStatus");
    if (modelContainerpostmanAccountStatus != null) {
      values.put(PostmanDBModel_Table.postmanAccountStatus.getCursorKey(), modelContainerpostmanAccountStatus);
    } else {
      values.putNull(PostmanDBModel_Table.postmanAccountStatus.getCursorKey());
    }

    String modelContainerpostmanCompanyName = modelContainer.getStringValue("postmanCompanyName");
    if (modelContainerpostmanCompanyName != null) {
      values.put(PostmanDBModel_Table.postmanCompanyName.getCursorKey(), modelContainerpostmanCompanyName);
    } else {
      values.putNull(PostmanDBModel_Table.postmanCompanyName.getCursorKey());
    }

    String modelContainerpostmanIdCard = modelContainer.getStringValue("postmanIdCard");
    if (modelContainerpostmanIdCard != null) {
      values.put(PostmanDBModel_Table.postmanIdCard.getCursorKey(), modelContainerpostmanIdCard);
    } else {
      values.putNull(PostmanDBModel_Table.postmanIdCard.getCursorKey());
    }

    String modelContainerprvnCode = modelContainer.getStringValue("prvnCode");
    if (modelContainerprvnCode != null) {
      values.put(PostmanDBModel_Table.prvnCode.getCursorKey(), modelContainerprvnCode);
    } else {
      values.putNull(PostmanDBModel_Table.prvnCode.getCursorKey());
    }

    String modelContainerprvnName = modelContainer.getStringValue("prvnName");
    if (modelContainerprvnName != null) {
      values.put(PostmanDBModel_Table.prvnName.getCursorKey(), modelContainerprvnName);
    } else {
      values.putNull(PostmanDBModel_Table.prvnName.getCursorKey());
    }

    String modelContainercityCode = modelContainer.getStringValue("cityCode");
    if (modelContainercityCode != null) {
      values.put(PostmanDBModel_Table.cityCode.getCursorKey(), modelContainercityCode);
    } else {
      values.putNull(PostmanDBModel_Table.cityCode.getCursorKey());
    }

    String modelContainercityName = modelContainer.getStringValue("cityName");
    if (modelContainercityName != null) {
      values.put(PostmanDBModel_Table.cityName.getCursorKey(), modelContainercityName);
    } else {
      values.putNull(PostmanDBModel_Table.cityName.getCursorKey());
    }

    String modelContainerdistrictCode = modelContainer.getStringValue("districtCode");
    if (modelContainerdistrictCode != null) {
      values.put(PostmanDBModel_Table.districtCode.getCursorKey(), modelContainerdistrictCode);
    } else {
      values.putNull(PostmanDBModel_Table.districtCode.getCursorKey());
    }

    String modelContainerdistrictName = modelContainer.getStringValue("districtName");
    if (modelContainerdistrictName != null) {
      values.put(PostmanDBModel_Table.districtName.getCursorKey(), modelContainerdistrictName);
    } else {
      values.putNull(PostmanDBModel_Table.districtName.getCursorKey());
    }

    // loginToken follows the same rule as every other text column: a null value becomes a NULL
    // entry.
    String modelContainerloginToken = modelContainer.getStringValue("loginToken");
    if (modelContainerloginToken != null) {
      values.put(PostmanDBModel_Table.loginToken.getCursorKey(), modelContainerloginToken);
    } else {
      values.putNull(PostmanDBModel_Table.loginToken.getCursorKey());
    }
  }

  /**
   * Puts id and then reuses bindToInsertValues for the other sixteen columns. ContentValues is
   * keyed by name, so the order of these puts does not matter, only the set of keys.
   */
  @Override
  public final void bindToContentValues(ContentValues values,
      ModelContainer<PostmanDBModel, ?> modelContainer) {
    Long modelContainerid = modelContainer.getLongValue("id");
    if (modelContainerid != null) {
      values.put(PostmanDBModel_Table.id.getCursorKey(), modelContainerid);
    } else {
      // A null id is written as NULL instead of being skipped, so the resulting values always hold
      // seventeen keys.
      values.putNull(PostmanDBModel_Table.id.getCursorKey());
    }

    bindToInsertValues(values, modelContainer);
  }

  /**
   * Binds the sixteen non-id columns at 1-based positions offset by start. With start 0,
   * postmanUniqueCode goes to 1 and loginToken to 16; with start 1, as bindToStatement passes,
   * they go to 2 through 17. The statement's column list must follow exactly this order.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ModelContainer<PostmanDBModel, ?> modelContainer, int start) {
    String modelContainerpostmanUniqueCode = modelContainer.getStringValue("postmanUniqueCode");
    if (modelContainerpostmanUniqueCode != null) {
      statement.bindString(1 + start, modelContainerpostmanUniqueCode);
    } else {
      // A null value is bound as SQL NULL explicitly, so every position in the statement is set on
      // each call.
      statement.bindNull(1 + start);
    }

    String modelContainerpostmanCode = modelContainer.getStringValue("postmanCode");
    if (modelContainerpostmanCode != null) {
      statement.bindString(2 + start, modelContainerpostmanCode);
    } else {
      statement.bindNull(2 + start);
    }

    String modelContainerpostmanName = modelContainer.getStringValue("postmanName");
    if (modelContainerpostmanName != null) {
      statement.bindString(3 + start, modelContainerpostmanName);
    } else {
      statement.bindNull(3 + start);
    }

    String modelContainerpostmanPhone = modelContainer.getStringValue("postmanPhone");
    if (modelContainerpostmanPhone != null) {
      statement.bindString(4 + start, modelContainerpostmanPhone);
    } else {
      statement.bindNull(4 + start);
    }

    Byte modelContainerpostmanType = modelContainer.getByteValue("postmanType");
    if (modelContainerpostmanType != null) {
      // The Byte is unboxed and widened to long for bindLong, so a stored value of -3 stays -3.
      statement.bindLong(5 + start, modelContainerpostmanType);
    } else {
      statement.bindNull(5 + start);
    }

    Byte modelContainerpostmanServiceStatus = modelContainer.getByteValue("postmanServiceStatus");
    if (modelContainerpostmanServiceStatus != null) {
      statement.bindLong(6 + start, modelContainerpostmanServiceStatus);
    } else {
      statement.bindNull(6 + start);
    }

    Byte modelContainerpostmanAccountStatus = modelContainer.getByteValue("postmanAccountStatus");
    if (modelContainerpostmanAccountStatus != null) {
      statement.bindLong(7 + start, modelContainerpostmanAccountStatus);
    } else {
      statement.bindNull(7 + start);
    }

    String modelContainerpostmanCompanyName = modelContainer.getStringValue("postmanCompanyName");
    if (modelContainerpostmanCompanyName != null) {
      statement.bindString(8 + start, modelContainerpostmanCompanyName);
    } else {
      statement.bindNull(8 + start);
    }

    String modelContainerpostmanIdCard = modelContainer.getStringValue("postmanIdCard");
    if (modelContainerpostmanIdCard != null) {
      statement.bindString(9 + start, modelContainerpostmanIdCard);
    } else {
      statement.bindNull(9 + start);
    }

    String modelContainerprvnCode = modelContainer.getStringValue("prvnCode");
    if (modelContainerprvnCode != null) {
      statement.bindString(10 + start, modelContainerprvnCode);
    } else {
      statement.bindNull(10 + start);
    }

    String modelContainerprvnName = modelContainer.getStringValue("prvnName");
    if (modelContainerprvnName != null) {
      statement.bindString(11 + start, modelContainerprvnName);
    } else {
      statement.bindNull(11 + start);
    }

    String modelContainercityCode = modelContainer.getStringValue("cityCode");
    if (modelContainercityCode != null) {
      statement.bindString(12 + start, modelContainercityCode);
    } else {
      statement.bindNull(12 + start);
    }

    String modelContainercityName = modelContainer.getStringValue("cityName");
    if (modelContainercityName != null) {
      statement.bindString(13 + start, modelContainercityName);
    } else {
      statement.bindNull(13 + start);
    }

    String modelContainerdistrictCode = modelContainer.getStringValue("districtCode");
    if (modelContainerdistrictCode != null) {
      statement.bindString(14 + start, modelContainerdistrictCode);
    } else {
      statement.bindNull(14 + start);
    }

    String modelContainerdistrictName = modelContainer.getStringValue("districtName");
    if (modelContainerdistrictName != null) {
      statement.bindString(15 + start, modelContainerdistrictName);
    } else {
      statement.bindNull(15 + start);
    }

    String modelContainerloginToken = modelContainer.getStringValue("loginToken");
    if (modelContainerloginToken != null) {
      statement.bindString(16 + start, modelContainerloginToken);
    } else {
      // The last position used is 16 + start, so the caller's statement needs at least that many
      // placeholders.
      statement.bindNull(16 + start);
    }
  }

  /**
   * Binds id at position 1 and then shifts every other column by one through start 1, which
   * matches a statement that lists id first and has seventeen placeholders in total.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement,
      ModelContainer<PostmanDBModel, ?> modelContainer) {
    Long modelContainerid = modelContainer.getLongValue("id");
    if (modelContainerid != null) {
      statement.bindLong(1, modelContainerid);
    } else {
      statement.bindNull(1);
    }

    bindToInsertStatement(statement, modelContainer, 1);
  }

  @Override
  public final boolean exists(ModelContainer<PostmanDBModel, ?> modelContainer,
      DatabaseWrapper wrapper) {
    // Only a non-null id of zero or less returns false without a query. A null or positive id runs
    // a SELECT COUNT(*) filtered by getPrimaryConditionClause and reports true when the count is
    // above zero. For example, id 0 gives false at once, while id 7 is true only if a row with id
    // 7 is found.
    return ((modelContainer.getLongValue("id") != null && modelContainer.getLongValue("id") > 0) || (modelContainer.getLongValue("id") == null)) && new Select(Method.count())
    .from(PostmanDBModel.class)
    .where(getPrimaryConditionClause(modelContainer))
    .count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(
      ModelContainer<PostmanDBModel, ?> modelContainer) {
    // The clause holds one equality on id, so rows are matched by id alone; whatever id the
    // container holds goes into the condition as is.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(PostmanDBModel_Table.id.eq(modelContainer.getLongValue("id")));
    return clause;
  }

  @Override
  public final PostmanDBModel toModel(ModelContainer<PostmanDBModel, ?> modelContainer) {
    // Builds a new model by copying each container value into the field of the same name, without
    // touching the database. The getter used for each key must match the type recorded in
    // columnMap.
    PostmanDBModel model = new PostmanDBModel();
    model.id = modelContainer.getLongValue("id");
    model.postmanUniqueCode = modelContainer.getStringValue("postmanUniqueCode");
    model.postmanCode = modelContainer.getStringValue("postmanCode");
    model.postmanName = modelContainer.getStringValue("postmanName");
    model.postmanPhone = modelContainer.getStringValue("postmanPhone");
    // Byte fields are read with getByteValue, mirroring their Byte entries in columnMap.
    model.postmanType = modelContainer.getByteValue("postmanType");
    model.postmanServiceStatus = modelContainer.getByteValue("postmanServiceStatus");
    model.postmanAccountStatus = modelContainer.getByteValue("postmanAccountStatus");
    model.postmanCompanyName = modelContainer.getStringValue("postmanCompanyName");
    model.postmanIdCard = modelContainer.getStringValue("postmanIdCard");
    model.prvnCode = modelContainer.getStringValue("prvnCode");
    model.prvnName = modelContainer.getStringValue("prvnName");
    model.cityCode = modelContainer.getStringValue("cityCode");
    model.cityName = modelContainer.getStringValue("cityName");
    model.districtCode = modelContainer.getStringValue("districtCode");
    model.districtName = modelContainer.getStringValue("districtName");
    model.loginToken = modelContainer.getStringValue("loginToken");
    return model;
  }

  /**
   * Fills the container from the cursor's current row, so the cursor must already be positioned on
   * a row before the call.
   */
  @Override
  public final void loadFromCursor(Cursor cursor,
      ModelContainer<PostmanDBModel, ?> modelContainer) {
    // getColumnIndex returns -1 when the column is not in the result set, so a query that selects
    // only some columns leaves the rest at the container default instead of failing. An SQL NULL
    // is handled the same way.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      modelContainer.put("id", cursor.getLong(indexid));
    } else {
      modelContainer.putDefault("id");
    }
    int indexpostmanUniqueCode = cursor.getColumnIndex("postmanUniqueCode");
    if(indexpostmanUniqueCode != -1 && !cursor.isNull(indexpostmanUniqueCode)) {
      modelContainer.put("postmanUniqueCode", cursor.getString(indexpostmanUniqueCode));
    } else {
      modelContainer.putDefault("postmanUniqueCode");
    }
    int indexpostmanCode = cursor.getColumnIndex("postmanCode");
    if(indexpostmanCode != -1 && !cursor.isNull(indexpostmanCode)) {
      modelContainer.put("postmanCode", cursor.getString(indexpostmanCode));
    } else {
      modelContainer.putDefault("postmanCode");
    }
    int indexpostmanName = cursor.getColumnIndex("postmanName");
    if(indexpostmanName != -1 && !cursor.isNull(indexpostmanName)) {
      modelContainer.put("postmanName", cursor.getString(indexpostmanName));
    } else {
      modelContainer.putDefault("postmanName");
    }
    int indexpostmanPhone = cursor.getColumnIndex("postmanPhone");
    if(indexpostmanPhone != -1 && !cursor.isNull(indexpostmanPhone)) {
      modelContainer.put("postmanPhone", cursor.getString(indexpostmanPhone));
    } else {
      modelContainer.putDefault("postmanPhone");
    }
    int indexpostmanType = cursor.getColumnIndex("postmanType");
    if(indexpostmanType != -1 && !cursor.isNull(indexpostmanType)) {
      // The integer is narrowed to byte, so values outside -128 to 127 wrap: 300 is read back as
      // 44.
      modelContainer.put("postmanType", (byte) cursor.getInt(indexpostmanType));
    } else {
      modelContainer.putDefault("postmanType");
    }
    int indexpostmanServiceStatus = cursor.getColumnIndex("postmanServiceStatus");
    if(indexpostmanServiceStatus != -1 && !cursor.isNull(indexpostmanServiceStatus)) {
      modelContainer.put("postmanServiceStatus", (byte) cursor.getInt(indexpostmanServiceStatus));
    } else {
      modelContainer.putDefault("postmanServiceStatus");
    }
    int indexpostmanAccountStatus = cursor.getColumnIndex("postmanAccountStatus");
    if(indexpostmanAccountStatus != -1 && !cursor.isNull(indexpostmanAccountStatus)) {
      modelContainer.put("postmanAccountStatus", (byte) cursor.getInt(indexpostmanAccountStatus));
    } else {
      modelContainer.putDefault("postmanAccountStatus");
    }
    int indexpostmanCompanyName = cursor.getColumnIndex("postmanCompanyName");
    if(indexpostmanCompanyName != -1 && !cursor.isNull(indexpostmanCompanyName)) {
      modelContainer.put("postmanCompanyName", cursor.getString(indexpostmanCompanyName));
    } else {
      modelContainer.putDefault("postmanCompanyName");
    }
    int indexpostmanIdCard = cursor.getColumnIndex("postmanIdCard");
    if(indexpostmanIdCard != -1 && !cursor.isNull(indexpostmanIdCard)) {
      modelContainer.put("postmanIdCard", cursor.getString(indexpostmanIdCard));
    } else {
      modelContainer.putDefault("postmanIdCard");
    }
    int indexprvnCode = cursor.getColumnIndex("prvnCode");
    if(indexprvnCode != -1 && !cursor.isNull(indexprvnCode)) {
      modelContainer.put("prvnCode", cursor.getString(indexprvnCode));
    } else {
      modelContainer.putDefault("prvnCode");
    }
    int indexprvnName = cursor.getColumnIndex("prvnName");
    if(indexprvnName != -1 && !cursor.isNull(indexprvnName)) {
      modelContainer.put("prvnName", cursor.getString(indexprvnName));
    } else {
      modelContainer.putDefault("prvnName");
    }
    int indexcityCode = cursor.getColumnIndex("cityCode");
    if(indexcityCode != -1 && !cursor.isNull(indexcityCode)) {
      modelContainer.put("cityCode", cursor.getString(indexcityCode));
    } else {
      modelContainer.putDefault("cityCode");
    }
    int indexcityName = cursor.getColumnIndex("cityName");
    if(indexcityName != -1 && !cursor.isNull(indexcityName)) {
      modelContainer.put("cityName", cursor.getString(indexcityName));
    } else {
      modelContainer.putDefault("cityName");
    }
    int indexdistrictCode = cursor.getColumnIndex("districtCode");
    if(indexdistrictCode != -1 && !cursor.isNull(indexdistrictCode)) {
      modelContainer.put("districtCode", cursor.getString(indexdistrictCode));
    } else {
      modelContainer.putDefault("districtCode");
    }
    int indexdistrictName = cursor.getColumnIndex("districtName");
    if(indexdistrictName != -1 && !cursor.isNull(indexdistrictName)) {
      modelContainer.put("districtName", cursor.getString(indexdistrictName));
    } else {
      modelContainer.putDefault("districtName");
    }
    int indexloginToken = cursor.getColumnIndex("loginToken");
    if(indexloginToken != -1 && !cursor.isNull(indexloginToken)) {
      // loginToken is copied as text, like the other string columns.
      modelContainer.put("loginToken", cursor.getString(indexloginToken));
    } else {
      modelContainer.putDefault("loginToken");
    }
  }

  /**
   * The foreign-key container carries only id, keyed by the id property, so a reference to this
   * model is stored through its primary key alone.
   */
  @Override
  public final ForeignKeyContainer<PostmanDBModel> toForeignKeyContainer(PostmanDBModel model) {
    ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer<>(PostmanDBModel.class);
    // model.id is put as is, so a model with a null id gives a container whose id entry is null.
    foreignKeyContainer.put(PostmanDBModel_Table.id, model.id);
    return foreignKeyContainer;
  }
}
