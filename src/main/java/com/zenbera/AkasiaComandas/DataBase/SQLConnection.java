/*
 * Opens a MySQL JDBC connection from the settings in an mDBConfigModel and keeps the last failure
 * message for the caller to fetch.
 */
package com.zenbera.AkasiaComandas.DataBase;

import android.content.Context;

import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class SQLConnection {

    private Context context;
    private String currentError;
    private mDBConfigModel mDBConfig;

    public SQLConnection(Context _context,  mDBConfigModel _mDBConfig) {
        context = _context;
        mDBConfig = _mDBConfig;
    }

    /**
     * Returns the stored message and resets it to "none". Before any failure it returns null, and
     * a second call after one failure returns "none".
     */
    public String getErrorMessage() {
        String sErrorResult = currentError;
        currentError = "none";
        return sErrorResult;
    }

    public synchronized Connection getConnection() {
        String DBURL = "jdbc:mysql://" + mDBConfig.getDbServer() + ":" + mDBConfig.getDbPort() + "/" + mDBConfig.getDbName();
        Connection conn = null;
        try {
            try {
                DriverManager.setLoginTimeout(Config.DBCONNECTION_SECONDS_TIMEOUT);
                conn = DriverManager.getConnection(DBURL, mDBConfig.getDbUser(), mDBConfig.getDbPass());

            } catch (SQLException sqlException) {
                currentError = sqlException.getMessage();
            }
        } catch (Exception e) {
            // Catches exceptions other than SQLException, so getConnection ends with null and a
            // message instead of throwing.
            currentError = e.getMessage();
        }
        return conn;
    }

}
