/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A model's column values by column key.
 */
package com.raizlabs.android.dbflow.structure.container;

public interface ModelContainer<TModel, DataClass> {

    void put(String columnName, Object value);

    /**
     * Stores null for the column.
     */
    void putDefault(String columnName);

    String getStringValue(String columnName);

    Byte getByteValue(String columnName);

    Long getLongValue(String columnName);
}
