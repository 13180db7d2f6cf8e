/*
 * Loads one user's login record with a caller-supplied query and reports the record, a no-data
 * message or an error. startConnection gets a connection through ESThread_ConfigDataBaseTryConn.
 * On success, executeQuery reads the rows on a worker thread into a DBTM_LoginData and posts the
 * outcome to the main looper. The outcome is kept in errorMsg, flagQuery and flagNoData, which the
 * constructor sets and nothing resets, so each instance serves one run.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.empresa;
import com.zenbera.AkasiaComandas.DataBase.Tables.sucursal;
import com.zenbera.AkasiaComandas.DataBase.Tables.usuario;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.R;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_getLoginData {

    // VARIABLES
    private final String             query;
    private final Context            ObjContext;
    private String                   errorMsg;
    private Connection               conn;
    private Boolean                  flagQuery;
    private Boolean                  flagNoData;

    // CALLBACKS
    private CallbackResult           callback;

    // CONSTRUCTOR
    public ESThread_getLoginData(String _query, Context _ObjContext){
        this.query = _query;
        this.ObjContext = _ObjContext;
        // The only state that leads to ESThread_Correct is an empty errorMsg with flagQuery true
        // and flagNoData false.
        errorMsg = "";
        flagQuery = true;
        flagNoData = false;
    }

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback = _callbackResult;
    }

    public interface CallbackResult{
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String msg);
        void ESThread_Correct(DBTM_LoginData data);
    }

    public void startConnection() {
        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(new DB_ConfigDBConnection(ObjContext).getDBConfig(),ObjContext);
        // Registered before execute, so the listener is already in place when the connection
        // result is posted.
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            if(_conn == null){
                callback.ESThread_Error(_errorMsg);
            }else {
                conn = _conn;
                executeQuery();
            }
        });
        tryConn.execute();
    }

    private void executeQuery() {

        DBTM_LoginData data = new DBTM_LoginData();
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executorService =  Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rs = stmt.executeQuery(query);
                // The first next() both tests whether there are rows and moves the cursor onto the
                // first row for the do-while below.
                boolean next = rs.next();
                if(!next){
                    flagNoData = true;
                    // Having no rows is reported as incorrect login data, using the localised
                    // string resource, rather than as a database error.
                    errorMsg = ObjContext.getString(R.string.Login_incorrectData);
                }else{
                    // Each row overwrites every field of the same data object, so when several
                    // rows match, ESThread_Correct receives the last one read.
                    do{
                        // Column labels come from the usuario, sucursal and empresa name classes;
                        // if the result lacks one, getString throws SQLException and the run is
                        // reported through ESThread_Error.
                        data.setUsername(rs.getString(usuario.username));
                        data.setPassword(rs.getString(usuario.password));
                        data.setTelefono(rs.getString(usuario.telefono));
                        data.setEmail(rs.getString(usuario.email));
                        data.setNombre(rs.getString(usuario.nombre));
                        data.setUuid_usuario(rs.getString(usuario.uuid_usuario));
                        data.setUuid_sucursal(rs.getString(usuario.uuid_sucursal));
                        data.setNombre_sucursal(rs.getString(sucursal.nombre_sucursal));
                        data.setUuid_empresa(rs.getString(empresa.uuid_empresa));
                        data.setNombre_empresa(rs.getString(empresa.nombre_empresa));
                        data.setGiro_comercial(rs.getString(empresa.giro_comercial));
                    }while(rs.next());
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

            handler.post(() -> {
                // When flagNoData is set, the no-data path wins even though errorMsg is then
                // non-empty. For example, zero rows give ESThread_noData with the incorrect-data
                // text, while an exception thrown during the query gives ESThread_Error with its
                // message.
                if(!flagQuery || errorMsg.compareTo("") != 0 || flagNoData){
                    if(!flagNoData){
                        callback.ESThread_Error(errorMsg);
                    }else{
                        callback.ESThread_noData(errorMsg);
                    }
                }else {
                    callback.ESThread_Correct(data);
                }
            });
        });
        executorService.shutdown();
    }
}
