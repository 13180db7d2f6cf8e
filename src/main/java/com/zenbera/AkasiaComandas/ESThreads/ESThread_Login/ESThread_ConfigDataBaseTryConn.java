/*
 * Opens a database connection from an mDBConfigModel on a background thread and hands it, with
 * SQLConnection's error message, to the registered CallbackResult on the main thread. A null
 * connection in connResponse means the attempt failed, and the consumo and login tasks check for
 * that before running their queries.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_ConfigDataBaseTryConn {

    private final mDBConfigModel mDBConfig;
    private final Context context;
    private Connection conn;

    private CallbackResult callBackResult;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callBackResult = _callbackResult;
    }

    public interface CallbackResult{
        void connResponse(Connection conn, String connError);
    }

    public ESThread_ConfigDataBaseTryConn(mDBConfigModel _mDBConfig, Context _context){
        this.context = _context;
        this.mDBConfig = _mDBConfig;
    }

    public void execute() {

        Handler handler = new Handler(Looper.getMainLooper());
        SQLConnection sqlConnection = new SQLConnection(context, mDBConfig);
        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            conn = sqlConnection.getConnection();
            // getErrorMessage is evaluated inside the posted runnable, so it runs on the main
            // thread after getConnection has returned.
            handler.post(() -> onExecutorResponse(sqlConnection.getErrorMessage()));
        });
        executorService.shutdown();
    }

    protected void onExecutorResponse(String _connError) {
        callBackResult.connResponse(conn,_connError);
    }
}
