package com.xp.xyz.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database. An older file keeps its rows on upgrade and only gains the tables it
 * lacks; rebuilding every table is left to the start screen, which compares the stored
 * UPGRADE_DATABASE_VERSION parameter.
 */
public class GreenDaoDBHelper extends DaoMaster.OpenHelper {

    public GreenDaoDBHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
    }
}
