/*
 * Loads clients with a SELECT given as text, keeping each row's uuid_cliente and razon_social as a
 * DBTM_cliente. It delivers the list, a no-data message or an error on the main thread.
 * openDBConnection opens the connection on a worker and posts back to the main thread. There a
 * connection error is reported, or ExecuteQuery starts a second worker that reads the rows and
 * posts the outcome. The callback must be set before openDBConnection.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.cliente;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_cliente;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_getClientes {

    public interface CallbackResult
    {
        void ESThread_Correct(List<DBTM_cliente> items);
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String message);

    }

    //callbackresult es obtener la respuesta
    private ESThread_getClientes.CallbackResult callback;

    public void setOnCallbackResult(ESThread_getClientes.CallbackResult _callbackResult)
    {
        callback  = _callbackResult;
    }


    private final Context ObjContext;
    private final mDBConfigModel dbcm;
    private final String query;
    private Connection conn;
    private String errorMsg;
    private Boolean flagQuery;
    private Boolean flagNoData;
    /**
     * Replaced with a new list on each run, so a list already delivered is not changed later.
     */
    private List<DBTM_cliente> items_Cliente;


    //constructor
    public ESThread_getClientes(String _query, Context _ObjContext) {
        this.query = _query;
        this.ObjContext = _ObjContext;
        // The full query text is written to the log on construction.
        Log.d("getClientesQuery", _query);
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(_ObjContext);
        // Config is read once here; later changes do not affect this instance.
        dbcm = config.getDBConfig();
    }

    public void openDBConnection()
    {
        //manejador del hilo principal - al terminar la tarea en segundo plano se devuelve el resultado a traves de este manejador
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        SQLConnection mysqlConnection = new SQLConnection(ObjContext, dbcm);
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        //lanzamos tarea asyncrona
        executorService.execute(() ->
        {
            //tarea en segundo plano
            conn = mysqlConnection.getConnection();
            mainThreadHandler.post(() -> {
                // The connection check runs on the main thread; ExecuteQuery then moves the query
                // back onto a worker thread.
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
        items_Cliente = new ArrayList<>();
        errorMsg = "";
        flagQuery = true;
        flagNoData = false ;
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        final ExecutorService executorService = Executors.newSingleThreadExecutor();
        //lanzamos tarea asyncrona
        executorService.execute(() ->
        {
            try
            {
                Statement st = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

                ResultSet rs = st.executeQuery(query);
                // next() is called once to detect an empty result; the do-while then reads the row
                // already moved to, so the first row is kept.
                if(!rs.next())
                {
                    flagNoData = true;
                    // Fixed no-data text; being non-empty, it also sends the result down the
                    // non-success branch.
                    errorMsg = "No hay clientes";
                }
                else
                {
                    do
                    {
                        DBTM_cliente objCliente = new DBTM_cliente();

                        objCliente.setUuid_cliente(rs.getString(cliente.uuid_cliente));
                        // The razon_social column is what is stored as the client name.
                        objCliente.setNombre_cliente(rs.getString(cliente.razon_social));

                        items_Cliente.add(objCliente);

                    } while (rs.next());
                }
                rs.close();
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
                // Closing again in finally covers the failure paths; closing an already closed
                // JDBC connection does nothing.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            //devolvemos al hilo principal el resultado o los resultados para que muestre en la interfaz
            mainThreadHandler.post(() ->
            {
                //¿HAY ERROR DE QUERY OBTENER TODOS LOS CLIENTES? - SI.
                if(! flagQuery || errorMsg.compareTo("") != 0 || flagNoData) {
                    if(! flagNoData)
                        callback.ESThread_Error(errorMsg);
                    else
                        callback.ESThread_noData(errorMsg);
                }
                else
                {
                    callback.ESThread_Correct(items_Cliente);
                }
            });
        });
        executorService.shutdown();
    }
}
