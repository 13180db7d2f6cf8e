/*
 * Checks every Config.DBCONNECTION_CHECKSTATUS_MILISEGUNDOS_TIME milliseconds, while the activity
 * is not destroyed, whether the configured database can be reached. Each round reads the database
 * config again, so changed settings apply on the next check. It then opens a connection through
 * SQLConnection and reports success or lost connection on the UI thread. The connection is held
 * through the sleep and closed at the end of the round.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_CheckConnStatus
{
    public interface CallBack_ConnStatus
    {
        void ESThread_Success();
        void ESThread_lostConn(String _errormsg);
    }
    private final AppCompatActivity ActivityContext;
    /**
     * Written by the worker thread and read by the runnable on the UI thread; it is reassigned
     * every round.
     */
    private Connection conn;
    /**
     * Must be set before execute, since every round calls it.
     */
    private CallBack_ConnStatus callback;

    public void setOnCallbackResult(CallBack_ConnStatus _callbackResult)
    {
        callback  = _callbackResult;
    }

    public ESThread_Daemon_CheckConnStatus(AppCompatActivity AppCompat)
    {
        this.ActivityContext = AppCompat;
    }

    public void execute()
    {
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() -> {
            while (!ActivityContext.isDestroyed())
            {
                // Built from the application context so the per-round objects do not hold the
                // activity itself.
                DB_ConfigDBConnection cfg = new DB_ConfigDBConnection(ActivityContext.getApplicationContext());
                mDBConfigModel dbcm = cfg.getDBConfig();

                SQLConnection MySQLConnection = new SQLConnection(ActivityContext.getApplicationContext(), dbcm);
                conn = MySQLConnection.getConnection();

                // runOnUiThread lets the callbacks touch views; the runnable reads conn when it
                // runs, not when it is posted.
                ActivityContext.runOnUiThread(() -> {
                    if (conn == null)
                    {
                        // The error text comes from the same SQLConnection that failed, so it
                        // describes this round's attempt.
                        callback.ESThread_lostConn(MySQLConnection.getErrorMessage());
                        Log.d("thread", "Conexion perdida");
                    }
                    else
                    {
                        callback.ESThread_Success();
                        Log.d("thread", "Conexion exitosa");
                    }
                });

                // The connection opened this round stays open for the whole sleep and is closed
                // only after it.
                try {
                    Thread.sleep(Config.DBCONNECTION_CHECKSTATUS_MILISEGUNDOS_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    if(conn != null)
                        conn.close();
                } catch (SQLException throwables) {
                    throwables.printStackTrace();
                }
            }
        });
        // Stops the executor from taking new tasks; the loop already running is not interrupted.
        executorService.shutdown();
    }
}
