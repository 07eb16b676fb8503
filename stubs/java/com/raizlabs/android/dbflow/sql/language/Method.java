/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * Only COUNT(*).
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {

    private final String query;

    private Method(String query) {
        this.query = query;
    }

    public static Method count() {
        return new Method("COUNT(*)");
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getCursorKey() {
        return query;
    }
}
