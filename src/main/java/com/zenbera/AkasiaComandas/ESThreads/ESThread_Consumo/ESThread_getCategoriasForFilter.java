/*
 * Loads the category list for a filter from a caller-supplied query and reports success, error or
 * no data on the main thread. startConnection reads the stored database settings and gets a
 * Connection through ESThread_ConfigDataBaseTryConn. A null connection ends at ESThread_Error.
 * Otherwise ExecuteQuery maps each row to a DBTM_categorias on a background executor and posts the
 * verdict to the main looper. The list, the flags and msg are instance fields, reset at the start
 * of each run and read by the posted task.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.categoria;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_categorias;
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

public class ESThread_getCategoriasForFilter {
    private final String query;
    private final Context ObjContext;
    private Connection conn;
    private Boolean flagQuery,flagNoData;
    private List<DBTM_categorias> itemsCategorias;
    private CallbackResult callback;
    /**
     * Holds either the no-data text or an exception message. An empty msg is part of the success
     * test.
     */
    private String msg;

    public interface CallbackResult {
        void ESThread_Succes(List<DBTM_categorias> itemsCategorias);
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String msg);
    }

    public ESThread_getCategoriasForFilter(String _query, Context _ObjContext){
        query=_query;
        ObjContext=_ObjContext;
    }

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback=_callbackResult;
    }

    public void startConnection() {
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(ObjContext);
        mDBConfigModel dbcm = config.getDBConfig();

        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(dbcm,ObjContext);
        tryConn.execute();
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            // No query runs without a connection; the message from tryConn is passed to
            // ESThread_Error as it is.
            if(_conn==null){
                callback.ESThread_Error(_errorMsg);
            }else
            {
                conn=_conn;
                ExecuteQuery();
            }
        });
    }

    /**
     * The result fields are reset before each run, so a repeated call reports nothing left over
     * from an earlier one.
     */
    private void ExecuteQuery(){
        itemsCategorias=new ArrayList<>();
        msg="";
        flagQuery=true;
        flagNoData=false;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

                ResultSet rs = stmt.executeQuery(query);
                // rs.next() both tests for rows and moves to the first one, so the loop below is a
                // do-while. A plain while would call next() again and drop the first row.
                if(!rs.next()) {
                    flagNoData = true;
                    // This text is what ESThread_noData receives when the query returns no rows.
                    msg="No hay categorías";
                }else
                {
                    do
                    {
                        DBTM_categorias objCategorias=new DBTM_categorias();

                        // Each row becomes one DBTM_categorias, with its name, uuid and department
                        // uuid read by the column names in categoria. With four rows, the list
                        // holds four items in result-set order.
                        objCategorias.setNombre_categoria(rs.getString(categoria.nombre_categoria));
                        objCategorias.setUuid_categoria(rs.getString(categoria.uuid_categoria));
                        objCategorias.setUuid_departamento(rs.getString(categoria.uuid_departamento));

                        itemsCategorias.add(objCategorias);
                    }while(rs.next());
                }
                rs.close();
                conn.close();
            } catch (SQLException e) {
                msg=e.getMessage();
                flagQuery = false;
            }catch (Exception e) {
                flagQuery = false;
                msg=e.getMessage();
            }finally {
                // The connection is closed even after an exception, and close failures are ignored
                // so msg keeps the earlier text.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            handler.post(() -> {
                // Success needs no exception, an empty msg and at least one row. If no rows were
                // found, ESThread_noData is called even when a later close threw, and it then
                // carries that exception text. Any other failure goes to ESThread_Error.
                if(flagQuery && msg.compareTo("")==0 && !(flagNoData)){
                    callback.ESThread_Succes(itemsCategorias);
                }else if(!(flagNoData))
                {
                    callback.ESThread_Error(msg);
                }else
                {
                    callback.ESThread_noData(msg);
                }
            });
        });
        executor.shutdown();
    }
}
