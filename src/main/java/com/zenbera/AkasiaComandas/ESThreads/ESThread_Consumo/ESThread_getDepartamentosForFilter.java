/*
 * Reads a department list for filtering from a SQL query on a worker thread and returns it on the
 * main thread through CallbackResult. The caller sets the callback and calls startConnection. That
 * method loads the stored connection settings and asks ESThread_ConfigDataBaseTryConn for a
 * connection. A null connection goes straight to Error; otherwise ExecuteQuery maps each row's
 * name, department id and company id into DBTM_departamento, closes the connection and posts
 * Succes, Error or noData.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.departamento;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_departamento;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_getDepartamentosForFilter {
    private Connection conn;
    private final String query;
    private CallbackResult callback;
    private final Context ObjContext;
    private List<DBTM_departamento> itemsDepartamentos;

    /**
     * Holds either the no-data text or an exception message, and decides the outcome together with
     * the two flags; it is reset to empty before each query.
     */
    private String msg;
    private Boolean flagNoData, flagQuery;

    public ESThread_getDepartamentosForFilter(String _query, Context _ObjContext) {
        query = _query;
        ObjContext = _ObjContext;
    }

    public void setOnCallbackResult(CallbackResult _callbackResult) {
        callback = _callbackResult;
    }

    /**
     * Settings are read here at call time rather than in the constructor. The connection attempt's
     * callback either reports its error text or keeps the connection and starts the query.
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
        itemsDepartamentos = new ArrayList<>();

        msg = "";
        flagQuery = true;
        flagNoData = false;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rs = stmt.executeQuery(query);

                // An empty result sets noData with a fixed message; the do-while then starts from
                // the row the first next() already fetched.
                if (!rs.next()) {
                    flagNoData = true;
                    msg = "No hay departamentos";
                } else {
                    do {
                        DBTM_departamento objDepartamento = new DBTM_departamento();

                        objDepartamento.setNombre_dep(rs.getString(departamento.nombre_dep));
                        objDepartamento.setUuid_departamento(rs.getString(departamento.uuid_departamento));
                        objDepartamento.setUuid_empresa(rs.getString(departamento.uuid_empresa));

                        itemsDepartamentos.add(objDepartamento);
                    } while (rs.next());
                }

                rs.close();
                conn.close();
            } catch (SQLException ex) {
                msg = ex.getMessage();
                flagQuery = false;
            } catch (Exception ex) {
                flagQuery = false;
                msg = ex.getMessage();
            } finally {
                // Closes the connection even when the query or mapping throws; a second close
                // after the one in the try block has no effect.
                try { conn.close(); } catch (SQLException ignored) { }
            }


            handler.post(() -> {
                // Succes only when nothing failed, the message is still empty and rows were found.
                // Any noData case goes to noData, even one where a later step also failed.
                if (flagQuery && msg.compareTo("") == 0 && !flagNoData) {
                    callback.ESThread_Succes(itemsDepartamentos);
                } else if (!flagNoData){
                    callback.ESThread_Error(msg);
                } else {
                    callback.ESThread_noData(msg);
                }
            });
        });
        executor.shutdown();
    }
    public interface CallbackResult {
        void ESThread_Succes(List<DBTM_departamento> objLsDepartamento);
        void ESThread_Error(String msgError);
        void ESThread_noData(String msgNoData);
    }
}
