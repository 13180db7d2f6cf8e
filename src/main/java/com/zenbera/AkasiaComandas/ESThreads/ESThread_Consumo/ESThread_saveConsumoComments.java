/*
 * Runs one caller-supplied SQL update against the configured database and reports the outcome
 * through CallbackResult. startConnection first asks ESThread_ConfigDataBaseTryConn for a
 * connection, and a null connection goes straight to ESThread_Error. Otherwise ExecuteQuery runs
 * the statement on a single worker thread and posts the result back to the main looper. The
 * callback must be registered with setOnCallbackResult before startConnection, because both the
 * connection failure and the query outcome call it without a null check.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_saveConsumoComments {

    // VARIABLES
    private final String query;
    private final Context ObjContext;
    private String errorMsg;
    private Boolean flagQuery;
    /**
     * Set by the connection callback and closed by the worker once the update finishes or fails.
     */
    private Connection conn;

    // CALLBACKS
    private CallbackResult callback;
    public ESThread_saveConsumoComments(String _query, Context _ObjContext){
        this.query = _query;
        this.ObjContext = _ObjContext;
    }
    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback = _callbackResult;
    }
    public interface CallbackResult{
        void ESThread_Succes();
        void ESThread_Error(String errorMsg);
    }

    public void startConnection() {
        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(new DB_ConfigDBConnection(ObjContext).getDBConfig(),ObjContext);
        tryConn.execute();
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            if(_conn == null){
                callback.ESThread_Error(_errorMsg);
            }else {
                conn = _conn;
                ExecuteQuery();
            }
        });
    }

    private void ExecuteQuery() {

        // Reset on each run; either a non-empty errorMsg or a false flagQuery routes to
        // ESThread_Error.
        errorMsg = "";
        flagQuery = true;
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {

            try {
                Statement update = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
                update.executeUpdate(query);

                update.close();
                conn.close();
            }catch(SQLException ex){
                errorMsg = ex.getMessage();
                flagQuery = false;
            }catch(Exception ex){
                flagQuery = false;
                errorMsg = ex.getMessage();
            }finally{
                try { conn.close(); } catch (SQLException ignored) { }
            }

            // Posting to the main looper makes both callback methods run on the UI thread, not on
            // the worker.
            handler.post(() -> {
                if(!flagQuery || errorMsg.compareTo("") != 0){
                    callback.ESThread_Error(errorMsg);
                }else{
                    callback.ESThread_Succes();
                }
            });
        });
        // shutdown lets the single queued task finish and then ends the worker thread.
        executorService.shutdown();
    }
}
