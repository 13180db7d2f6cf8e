/*
 * Runs one update statement, given as text, against the configured database and reports success or
 * failure on the main thread. Work happens in two stages. openDBConnection opens the connection on
 * a worker thread and posts back to the main thread. There a connection error is reported, or
 * ExecuteQuery starts a second worker that runs the statement, closes everything and posts the
 * result. The callback must be set before openDBConnection.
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

public class ESThread_deleteComandaItem {

    /**INTERFASE SE LLAMA LUEGO SI SE HIZO LA BUSQUEDA EN LA BASE DE DATOS*/
    public interface CallBack_deleteComandaItem
    {
        void ESThread_Success();
        void ESThread_Error(String errorMsg);
    }
    private CallBack_deleteComandaItem callback;

    public void setOnCallbackResult(CallBack_deleteComandaItem _callbackResult)
    {
        callback  = _callbackResult;
    }

    private final Context ObjContext;
    /**
     * Read once in the constructor, so config changes after that do not affect this instance.
     */
    private final mDBConfigModel dbcm;
    /**
     * Passed to executeUpdate exactly as given.
     */
    private final String query;
    private Connection conn;
    private String errorMsg;
    /**
     * flagQuery and errorMsg are reset on the main thread before the worker starts and read back
     * on the main thread after it posts.
     */
    private Boolean flagQuery;


    public ESThread_deleteComandaItem(String _query, Context _context)
    {
        this.ObjContext = _context;
        this.query = _query;
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(_context);
        dbcm = config.getDBConfig();
    }

    /**
     * Returns at once; the result arrives later through the callback on the main thread.
     */
    public void openDBConnection()
    {
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        SQLConnection mysqlConnection = new SQLConnection(ObjContext, dbcm);
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            conn = mysqlConnection.getConnection();
            // The null check runs on the main thread; ExecuteQuery then moves the statement back
            // onto a worker so database work stays off the main thread.
            mainThreadHandler.post(() -> {
                if(conn == null)
                    callback.ESThread_Error(mysqlConnection.getErrorMessage());
                else
                    ExecuteQuery();
            }) ;
        });
        executorService.shutdown();
    }

    private void ExecuteQuery()
    {
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        errorMsg = "";
        flagQuery = true;
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        executorService.execute(() ->
        {
            try
            {
                Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);
                // The affected row count is not looked at, so a statement that matches no rows
                // still reports success.
                st.executeUpdate(query);

                st.close();
                conn.close();

            }
            catch (SQLException e)
            {
                errorMsg = e.getMessage();
                flagQuery = false;
            }
            catch (Exception e)
            {
                flagQuery = false;
                errorMsg = e.getMessage();

            }
            finally
            {
                // Closing again in finally covers the failure paths; under JDBC, closing an
                // already closed connection does nothing.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            mainThreadHandler.post(() ->
            {
                // Either flag can mark an error; for an exception with a null message, flagQuery
                // is false, so the check stops before comparing and ESThread_Error gets null.
                if(! flagQuery || errorMsg.compareTo("") != 0)
                {
                    callback.ESThread_Error(errorMsg);
                }
                else
                {
                    callback.ESThread_Success();
                }
            });
        });
        executorService.shutdown();
    }
}
