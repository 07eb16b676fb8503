/*
 * Stand-in for the DBFlow runtime, written from this project's callers (the committed PostmanDBModel_Adapter,
 * _Container, _Table, AppDataBaseyf_delivery_Database, PostmanDBModel, AppDataBase, PostmanDBBiz and App).
 * Holds the application context the databases are opened on.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public final class FlowConfig {

    private final Context context;

    FlowConfig(Builder builder) {
        context = builder.context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {

        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
