/*
 * Runs a single insert, update or delete statement given as text on a worker thread and reports
 * success or the error text on the main thread. The caller sets the callback and calls
 * startConnection, which reads the stored connection settings and gets a connection through
 * ESThread_ConfigDataBaseTryConn. A null connection goes straight to Error; otherwise ExecuteQuery
 * runs the statement, closes the connection and posts Succes or Error.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_insUpdDelConsumo {
    private Connection conn;
    private final String query;
    private CallbackResult callback;
    private final Context ObjContext;

    private String errorMsg;
    /**
     * Goes false when any exception is caught; together with an empty errorMsg it is the only test
     * for success.
     */
    private Boolean flagQuery;

    public interface CallbackResult {
        void ESThread_Succes();
        void ESThread_Error(String msgError);
    }

    public void setOnCallbackResult(CallbackResult _callbackResult) {
        callback = _callbackResult;
    }


    public ESThread_insUpdDelConsumo(String _query, Context _ObjContext) {
        query = _query;
        ObjContext = _ObjContext;
    }

    /**
     * The connection attempt's callback either passes its error text on or keeps the connection
     * and runs the statement.
     */
    public void startConnection() {
        DB_ConfigDBConnection configDBConnection = new DB_ConfigDBConnection(ObjContext);
        mDBConfigModel dbcm = configDBConnection.getDBConfig();

        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(dbcm, ObjContext);
        tryConn.execute();
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            if (_conn == null) {
                callback.ESThread_Error(_errorMsg);
            } else {
                conn = _conn;
                ExecuteQuery();
            }
        });
    }

    private void ExecuteQuery(){
        errorMsg = "";
        flagQuery = true;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
                // The affected-row count is not checked, so a statement that matches no rows still
                // reports Succes.
                stmt.executeUpdate(query);
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                errorMsg = ex.getMessage();
                flagQuery = false;
            } catch (Exception ex) {
                flagQuery = false;
                errorMsg = ex.getMessage();
            } finally {
                // Closes the connection on every path, including after a failed update; the extra
                // close after a successful one has no effect.
                try { conn.close(); } catch (SQLException ignored) { }
            }


            handler.post(() -> {
                if (flagQuery && errorMsg.compareTo("") == 0) {
                    callback.ESThread_Succes();
                } else {
                    callback.ESThread_Error(errorMsg);
                }
            });
        });
        executor.shutdown();
    }
}
