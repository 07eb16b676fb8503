/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A model container over a map of column key to value.
 */
package com.raizlabs.android.dbflow.structure.container;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForeignKeyContainer<TModel> implements ModelContainer<TModel, Map<String, Object>> {

    private final Map<String, Object> data = new LinkedHashMap<>();

    /**
     * The table class is ignored here, while DBFlow's container uses it to look up the table's
     * adapter.
     */
    public ForeignKeyContainer(Class<TModel> table) {
    }

    public void put(IProperty property, Object value) {
        put(property.getCursorKey(), value);
    }

    @Override
    public void put(String columnName, Object value) {
        data.put(columnName, value);
    }

    @Override
    public void putDefault(String columnName) {
        data.put(columnName, null);
    }

    @Override
    public String getStringValue(String columnName) {
        Object value = data.get(columnName);
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public Byte getByteValue(String columnName) {
        Number value = (Number) data.get(columnName);
        return value == null ? null : value.byteValue();
    }

    @Override
    public Long getLongValue(String columnName) {
        Number value = (Number) data.get(columnName);
        return value == null ? null : value.longValue();
    }
}
