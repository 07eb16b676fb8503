/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * Base of a table's generated adapter: the generated class supplies the queries and bindings, this class
 * saves (exists ? update : insert, then updateAutoIncrement with the new row id) and updates (by
 * getPrimaryConditionClause) on the table's database.
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract String getTableName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract String getInsertStatementQuery();

    public abstract String getCreationQuery();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract T newInstance();

    /**
     * Unlike DBFlow, neither save nor update here notifies model-change listeners afterwards.
     */
    void save(T model) {
        DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
        if (!exists(model, wrapper) || !update(model, wrapper)) {
            insert(model, wrapper);
        }
    }

    boolean update(T model) {
        return update(model, databaseDefinition.getWritableDatabase());
    }

    private boolean update(T model, DatabaseWrapper wrapper) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendConditionToQuery(where, args);
        // This is a plain update, where DBFlow uses updateWithOnConflict with the table's update
        // conflict action.
        return wrapper.update(getTableName(), values, where.toString(), args.toArray(new String[0])) != 0;
    }

    private void insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
        } finally {
            statement.close();
        }
    }
}
