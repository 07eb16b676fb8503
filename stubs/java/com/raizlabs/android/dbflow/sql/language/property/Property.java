/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A typed column; eq(value) makes the condition "column = ?" with the value bound as an SQL argument, and
 * eq(null) makes "column IS NULL", so it matches the rows whose column holds null (an id, never null,
 * matches no row).
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {

    /**
     * Ignores table, which DBFlow's Property keeps.
     */
    public Property(Class<?> table, String name) {
        super(name);
    }

    public Condition eq(T value) {
        return new Condition(getQuery(), value);
    }
}
