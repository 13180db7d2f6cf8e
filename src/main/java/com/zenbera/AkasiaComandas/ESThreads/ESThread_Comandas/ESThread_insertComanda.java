/*
 * Runs one caller-supplied update statement against the configured database on background threads
 * and reports success or the error text on the main thread. openDBConnection gets a Connection
 * from SQLConnection on one executor and returns to the main looper. A non-null connection leads
 * to ExecuteQuery, which runs executeUpdate on a second executor and posts the verdict back.
 * setOnCallbackResult must come before openDBConnection, because both paths call the callback.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_insertComanda {

    private CallBack_insertComanda callback;
    private final Context ObjContext;
    private final mDBConfigModel dbcm;
    private final String query;
    private Connection conn;
    private String errorMsg;
    /**
     * Set to false when any exception is caught during the update.
     */
    private Boolean flagQuery;

    public void setOnCallbackResult(CallBack_insertComanda _callbackResult){
        callback=_callbackResult;
    }

    public interface CallBack_insertComanda {
        void ESThread_Success();
        void ESThread_Error(String errorMsg);
    }

    public ESThread_insertComanda(String _query,Context _context) {
        ObjContext=_context;
        query=_query;

        DB_ConfigDBConnection config = new DB_ConfigDBConnection(_context);
        dbcm = config.getDBConfig();
    }

    public void openDBConnection(){
        Handler handler = new Handler(Looper.getMainLooper());
        SQLConnection sqlConnection=new SQLConnection(ObjContext,dbcm);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{

            conn=sqlConnection.getConnection();
            handler.post(()->{
                if(conn==null){
                    callback.ESThread_Error(sqlConnection.getErrorMessage());
                }else{
                    ExecuteQuery();
                }
            });
        });
        executor.shutdown();
    }

    /**
     * The row count returned by executeUpdate is not read, so an update that matches zero rows
     * still reports ESThread_Success.
     */
    private void ExecuteQuery(){
        errorMsg="";
        flagQuery=true;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);

                stmt.executeUpdate(query);
                stmt.close();
                conn.close();
            } catch (SQLException e) {
                errorMsg=e.getMessage();
                flagQuery = false;
            }catch (Exception e) {
                flagQuery = false;
                errorMsg=e.getMessage();
            }finally {
                // This runs on every path, so the connection is closed even after an exception;
                // close failures are ignored.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            handler.post(() -> {
                // Success means no exception and an empty errorMsg. Anything else passes errorMsg
                // to ESThread_Error.
                if (flagQuery && errorMsg.compareTo("")==0) {
                    callback.ESThread_Success();
                }else {
                    callback.ESThread_Error(errorMsg);
                }
            });
        });
        executor.shutdown();
    }
}
