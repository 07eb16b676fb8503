/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A column (or a method such as COUNT(*)) of a query.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL text of the property in a query.
     */
    String getQuery();

    /**
     * The key of its value in a cursor, ContentValues or model container.
     */
    String getCursorKey();
}
