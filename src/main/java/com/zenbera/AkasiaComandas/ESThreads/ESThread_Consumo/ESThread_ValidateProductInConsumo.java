/*
 * Checks whether a caller-supplied query returns any row and reports the answer as isEmpty on the
 * main thread. startConnection reads the stored database settings and asks
 * ESThread_ConfigDataBaseTryConn for a Connection. A null connection sends that error text
 * straight to ESThread_Error. Otherwise executeQuery runs the query on a background executor,
 * looks only for a first row and posts the result back. The callback must be set before
 * startConnection, because both outcomes use it.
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

public class ESThread_ValidateProductInConsumo {

    private final String query;
    private final Context ObjContext;
    private Connection conn;
    private String errorMsg;
    /**
     * flagData records whether rs.next() found a row, and flagQuery turns false on any exception.
     */
    private Boolean flagQuery,flagData;
    private CallBackResult callback;

    public interface CallBackResult {
        void ESThread_Error(String errorMsg);
        void ESThread_Response(Boolean isEmpty);
    }

    public ESThread_ValidateProductInConsumo(String _query, Context _ObjContext){
        query=_query;
        ObjContext=_ObjContext;
    }

    public void setOnCallbackResult(CallBackResult _callbackResult){
        callback=_callbackResult;
    }

    public void startConnection() {
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(ObjContext);
        mDBConfigModel dbcm = config.getDBConfig();

        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(dbcm,ObjContext);
        tryConn.execute();
        // A null connection goes to ESThread_Error with the message from tryConn, and no query is
        // run.
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            if(_conn==null){
                callback.ESThread_Error(_errorMsg);
            }else
            {
                conn=_conn;
                executeQuery();
            }
        });
    }

    private void executeQuery(){
        errorMsg="";
        flagData=flagQuery=true;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

                ResultSet rs = stmt.executeQuery(query);
                // A single next() is enough and no column is read. With zero rows flagData is
                // false and the response is isEmpty true; with one or many rows it is isEmpty
                // false.
                flagData=rs.next();
                rs.close();
                conn.close();
            } catch (SQLException e) {
                errorMsg=e.getMessage();
                flagQuery = false;
            }catch (Exception e) {
                flagQuery = false;
                errorMsg=e.getMessage(); }
            finally {
                // The connection is closed on every path, and close failures are ignored.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            handler.post(() -> {
                // If an exception came before rs.next(), flagData keeps its initial true. This
                // branch is skipped in that case because flagQuery is false, so that value is
                // never reported.
                if(flagQuery && errorMsg.compareTo("")==0){
                    callback.ESThread_Response(!flagData);
                }else
                {
                    callback.ESThread_Error(errorMsg);
                }
            });
        });
        executor.shutdown();
    }
}
