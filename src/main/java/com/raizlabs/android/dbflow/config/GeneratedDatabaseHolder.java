package com.raizlabs.android.dbflow.config;

/**
 * The holder FlowManager.init loads by this name; creating each database definition registers its
 * tables here.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    // The object is not kept; creating it is what registers it with this holder.
    new AppDataBaseyf_delivery_Database(this);
  }
}
