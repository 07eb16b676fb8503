/*
 * Defines the DBFlow database named yf_delivery, version 1, with PostmanDBModel as its only table.
 * The constructor registers that table with the holder and records its adapters. Foreign keys are
 * on, and in-memory storage, backups and consistency checks are off.
 */
package com.raizlabs.android.dbflow.config;

import com.norlario.delivery.db.AppDataBase;
import com.norlario.delivery.db.model.PostmanDBModel;
import com.norlario.delivery.db.model.PostmanDBModel_Adapter;
import com.norlario.delivery.db.model.PostmanDBModel_Container;

public final class AppDataBaseyf_delivery_Database extends DatabaseDefinition {

  public AppDataBaseyf_delivery_Database(DatabaseHolder holder) {
    // Maps the table class to this database, so DBFlow lookups for PostmanDBModel resolve here.
    holder.putDatabaseForTable(PostmanDBModel.class, this);

    models.add(PostmanDBModel.class);
    modelTableNames.put("PostmanDBModel", PostmanDBModel.class);

    // The model adapter handles row reads and writes for the table; the container adapter below
    // handles container-based access.
    modelAdapters.put(PostmanDBModel.class, new PostmanDBModel_Adapter(holder, this));

    modelContainerAdapters.put(PostmanDBModel.class, new PostmanDBModel_Container(holder, this));
  }

  @Override
  public final Class getAssociatedDatabaseClassFile() {
    return AppDataBase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return true;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // DBFlow compares this number with the stored database version to decide whether to run
    // upgrades.
    return 1;
  }

  @Override
  public final String getDatabaseName() {
    return "yf_delivery";
  }
}
