/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * A model saved and updated through its table's ModelAdapter.
 */
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    /**
     * Updates the row when it exists, otherwise inserts one and takes the new row id.
     */
    @SuppressWarnings("unchecked")
    public void save() {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(getClass());
        modelAdapter.save(this);
    }

    /**
     * Updates the row getPrimaryConditionClause selects; nothing happens when there is none.
     */
    @SuppressWarnings("unchecked")
    public void update() {
        ModelAdapter modelAdapter = FlowManager.getModelAdapter(getClass());
        modelAdapter.update(this);
    }
}
