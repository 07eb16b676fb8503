/*
 * Declares the DBFlow database, by name and version, that the PostmanDBModel table is registered
 * into.
 */
package com.norlario.delivery.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AppDataBase.NAME, version = AppDataBase.VERSION)
public class AppDataBase {

    public static final String NAME = "yf_delivery";
    public static final int VERSION = 1;

}
