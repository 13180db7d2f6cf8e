/*
 * Decides whether a mesa is busy by running a caller-supplied query and treating any returned row
 * as busy. The constructor reads the database settings from DB_ConfigDBConnection.
 * openDBConnection opens a connection through SQLConnection on a worker thread. On the main
 * thread, onExecuteOpenConnection then either reports the connection error or calls ExecuteQuery,
 * which runs the query on a second worker before onDataResponse delivers the result on the main
 * thread. Results travel through shared fields (conn, rs, errorMsg, flagQuery, flagMesaBusy) that
 * are written on the worker and read after the post.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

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

public class ESThread_verifyIfMesaIsBusy {

    private mDBConfigModel dbcm;
    private Connection conn;
    private Context ObjContext;
    private CallBack_VerifyIfMesaIsBusy callback;
    private String query;
    private ResultSet rs;
    private String errorMsg;
    private Boolean flagQuery;
    private Boolean flagMesaBusy;

    public void setOnCallbackResult(CallBack_VerifyIfMesaIsBusy _callbackResult){
        this.callback = _callbackResult;
    }

    public interface CallBack_VerifyIfMesaIsBusy{
        void ESThread_Result(Boolean isBusy);
        void ESThread_Error(String error);
    }

    public ESThread_verifyIfMesaIsBusy(String _query, Context _context) {
        ObjContext = _context;
        this.query = _query;
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(ObjContext);
        dbcm = config.getDBConfig();
    }

    public void openDBConnection(){

        Handler handler = new Handler(Looper.getMainLooper());
        SQLConnection sqlConnection = new SQLConnection(ObjContext, dbcm);
        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            conn = sqlConnection.getConnection();
            // The error message is read when the posted runnable runs, after getConnection has
            // returned.
            handler.post(() -> onExecuteOpenConnection(sqlConnection.getErrorMessage()));
        });
        executorService.shutdown();
    }

    protected void onExecuteOpenConnection(String _connError) {
        // A null connection is the only failure signal from SQLConnection that is checked here.
        if(conn == null){
            callback.ESThread_Error(_connError);
        }else {
            ExecuteQuery();
        }
    }

    private void ExecuteQuery() {

        errorMsg = "";
        flagQuery = true;
        // Starts as not busy; the query sets it to true only when it returns a row.
        flagMesaBusy = false;
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {

            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                rs = stmt.executeQuery(query);

                // Only the existence of a first row matters: a query matching two rows and one
                // matching a single row both give true, and zero rows gives false.
                if(rs.next()){
                    flagMesaBusy = true;
                }else{
                    flagMesaBusy = false;
                }

                rs.close();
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

            handler.post(this::onDataResponse);
        });
        executorService.shutdown();
    }

    protected void onDataResponse() {

        // Either flag alone is enough to report an error; flagMesaBusy is passed on only when the
        // query finished without one.
        if(!flagQuery || errorMsg.compareTo("") != 0){
            callback.ESThread_Error(errorMsg);
        }else{
            callback.ESThread_Result(flagMesaBusy);
        }
    }
}
