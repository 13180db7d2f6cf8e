/*
 * Saves and loads five database connection settings as strings in a private SharedPreferences
 * file, mapping them to and from an mDBConfigModel.
 */
package com.zenbera.AkasiaComandas.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

public class DB_ConfigDBConnection {

    /**
     * These key strings are what is stored on the device, so renaming one leaves any value saved
     * under the old key unreadable.
     */
    private static final String PREFERENCES_FILE = "Akasia_Comandas_BD_Config";
    private static final String DB_SERVER = "DB_SERVER";
    private static final String DB_NAME = "DB_NAME";
    private static final String DB_USER = "DB_USER";
    private static final String DB_PASS = "DB_PASS";
    private static final String DB_PORT = "DB_PORT";
    private final SharedPreferences configData;

    public DB_ConfigDBConnection(Context _context) {
        configData = _context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Writes all five keys in one editor. apply updates the in-memory values at once and writes to
     * disk in the background, so a following getDBConfig already sees them.
     */
    public void createBDConfig(mDBConfigModel _objConfigDB) {
        SharedPreferences.Editor editor = configData.edit();
        editor.putString(DB_SERVER, _objConfigDB.getDbServer());
        editor.putString(DB_NAME, _objConfigDB.getDbName());
        editor.putString(DB_USER, _objConfigDB.getDbUser());
        editor.putString(DB_PASS, _objConfigDB.getDbPass());
        editor.putString(DB_PORT, _objConfigDB.getDbPort());

        editor.apply();
    }

    /**
     * Builds a new model on each call; a key never saved comes back null, so before the first
     * createBDConfig every field is null.
     */
    public mDBConfigModel getDBConfig() {
        mDBConfigModel configDB = new mDBConfigModel();
        configDB.setDbServer(configData.getString(DB_SERVER, null));
        configDB.setDbName(configData.getString(DB_NAME, null));
        configDB.setDbUser(configData.getString(DB_USER, null));
        configDB.setDbPass(configData.getString(DB_PASS, null));
        configDB.setDbPort(configData.getString(DB_PORT, null));

        return configDB;
    }
}
