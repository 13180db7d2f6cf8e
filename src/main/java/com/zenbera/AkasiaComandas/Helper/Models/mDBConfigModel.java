/*
 * Holds one set of database connection settings as plain strings, with a getter and setter for
 * each and no checks on the values; TestDb.configure fills one and passes it to
 * DB_ConfigDBConnection.createBDConfig to save.
 */
package com.zenbera.AkasiaComandas.Helper.Models;

/**
 * Database connection settings as DB_ConfigDBConnection stores them.
 */
public class mDBConfigModel {
    /**
     * Every field, the port included, is a String and stays null until its setter runs.
     */
    private String dbServer, dbName, dbUser, dbPass, dbPort;

    public String getDbServer() {
        return dbServer;
    }

    public void setDbServer(String dbServer) {
        this.dbServer = dbServer;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbUser() {
        return dbUser;
    }

    public void setDbUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDbPass() {
        return dbPass;
    }

    public void setDbPass(String dbPass) {
        this.dbPass = dbPass;
    }

    public String getDbPort() {
        return dbPort;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }
}
