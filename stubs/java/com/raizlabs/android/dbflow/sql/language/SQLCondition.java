/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A part of a WHERE clause: appends its SQL with ? placeholders and adds their values, in order, to args.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
