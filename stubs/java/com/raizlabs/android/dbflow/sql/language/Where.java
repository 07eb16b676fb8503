/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * Runs the statement on the table's database; the conditions are joined by AND and their values are bound
 * as SQL arguments.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;

    private final ModelAdapter<T> modelAdapter;

    private final String query;

    private final String[] args;

    Where(From<T> from, SQLCondition... conditions) {
        this.from = from;
        modelAdapter = FlowManager.getModelAdapter(from.table);
        StringBuilder query = new StringBuilder(from.statement).append("FROM ").append(modelAdapter.getTableName());
        List<String> args = new ArrayList<>();
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        this.query = query.toString();
        this.args = args.toArray(new String[0]);
    }

    /**
     * The first row as a model, or null when there is none.
     */
    public T querySingle() {
        Cursor cursor = getDatabase().rawQuery(query + " LIMIT 1", args);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelAdapter.newInstance();
            modelAdapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    /**
     * The number in the first column of the first row (a Select(Method.count()) gives the row count).
     */
    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = wrapper.rawQuery(query, args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        getDatabase().execSQL(query, args);
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }
}
