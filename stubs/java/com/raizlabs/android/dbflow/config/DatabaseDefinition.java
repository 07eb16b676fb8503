/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * One database: the generated subclass registers its models and adapters; the database is an Android
 * SQLiteOpenHelper on FlowConfig's context, file getDatabaseName() + ".db" (in memory when isInMemory()),
 * version getDatabaseVersion(), whose tables are created from the adapters' getCreationQuery() (on create
 * and on upgrade; those queries say IF NOT EXISTS). Backups and consistency checks are not done.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ModelContainerAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    protected final List<Class<?>> models = new ArrayList<>();

    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();

    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();

    protected final Map<Class<?>, ModelContainerAdapter> modelContainerAdapters = new HashMap<>();

    private SQLiteOpenHelper openHelper;

    public abstract Class getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean isInMemory();

    public abstract boolean backupEnabled();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract int getDatabaseVersion();

    public abstract String getDatabaseName();

    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            String fileName = isInMemory() ? null : getDatabaseName() + ".db";
            openHelper = new SQLiteOpenHelper(FlowManager.getContext(), fileName, null, getDatabaseVersion()) {
                @Override
                public void onOpen(SQLiteDatabase db) {
                    if (isForeignKeysSupported() && !db.isReadOnly()) {
                        db.execSQL("PRAGMA foreign_keys=ON;");
                    }
                }

                @Override
                public void onCreate(SQLiteDatabase db) {
                    createTables(db);
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Only creates missing tables, unlike DBFlow, which runs migrations here;
                    // existing tables keep their old columns.
                    createTables(db);
                }
            };
        }
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    private void createTables(SQLiteDatabase db) {
        for (Class<?> model : models) {
            db.execSQL(modelAdapters.get(model).getCreationQuery());
        }
    }
}
