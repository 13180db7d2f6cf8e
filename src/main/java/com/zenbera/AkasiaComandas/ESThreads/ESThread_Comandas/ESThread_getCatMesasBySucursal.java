/*
 * Runs a SELECT given as text and turns each row into a DBTM_CatMesas holding the mesa name and
 * uuid. It delivers the list, a no-data message or an error on the main thread. openDBConnection
 * opens the connection on a worker, and onExecutorResponse on the main thread reports a connection
 * error or starts ExecuteQuery on another worker. That worker fills items_CatMesas and the flags,
 * and onDataResponse picks one of the three callback methods. The result fields are reset at the
 * start of each ExecuteQuery, so a new run overwrites the previous one.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.tblCatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;
import com.zenbera.AkasiaComandas.R;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_getCatMesasBySucursal
{
    public interface CallbackResult
    {
        void ESThread_Correct(List<DBTM_CatMesas> items);
        void ESThread_Incorrect(String errorMsg);
        void ESThread_noData(String message);

    }

    //callbackresult es obtener la respuesta
    private CallbackResult callBackResult;

    public void setOnCallbackResult(CallbackResult _callbackResult)
    {
        callBackResult  = _callbackResult;
    }


    private final Context ObjContext;
    private final mDBConfigModel dbcm;
    private final String query;
    private Connection conn;
    private ResultSet rs;
    private String errorMsg;
    private Boolean flagQuery;
    private Boolean flagNoData;
    /**
     * A new list is made on each run, so a list already handed to ESThread_Correct is not changed
     * by a later run.
     */
    private List<DBTM_CatMesas> items_CatMesas;

    public ESThread_getCatMesasBySucursal(String _query, Context _context)
    {
        this.ObjContext = _context;
        this.query = _query;
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(_context);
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
            // getErrorMessage is called when the runnable runs on the main thread and is used only
            // when conn is null.
            mainThreadHandler.post(() -> onExecutorResponse(mysqlConnection.getErrorMessage()) );
        });
        executorService.shutdown();
    }

    /**
     * Protected, so a subclass can change what happens after the connection attempt.
     */
    protected void onExecutorResponse(String _connError)
    {
        if(conn == null)
        {
            callBackResult.ESThread_Incorrect(_connError);

        }
        else
        {
            // Metodo para poder hacer el query si la conexion es exitosa
            ExecuteQuery();
        }
    }

    private void ExecuteQuery()
    {

        items_CatMesas = new ArrayList<>();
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

                rs = st.executeQuery(query);
                // next() is called once to detect an empty result; the do-while then reads the row
                // it already moved to, so the first row is not skipped.
                if(!rs.next())
                {
                   flagNoData = true;
                    // The no-data text from resources goes into errorMsg, which onDataResponse
                    // passes to ESThread_noData.
                    errorMsg = ObjContext.getString(R.string.SelectMesas_RecyclerView_NoData);
                }
                else
                {
                    do
                    {
                        DBTM_CatMesas objCatMesas = new DBTM_CatMesas();

                        // Columns are read by the names defined in tblCatMesas.
                        objCatMesas.setvMesaName(rs.getString(tblCatMesas.vName));
                        objCatMesas.setvUUIDMesa(rs.getString(tblCatMesas.vUUIDMesa));

                        items_CatMesas.add(objCatMesas);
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
            mainThreadHandler.post(this::onDataResponse);
        });
        executorService.shutdown();
    }

    protected void onDataResponse()
    {
        // Success needs flagQuery true, errorMsg empty and flagNoData false. An empty result sets
        // flagNoData and a non-empty message, so ESThread_noData runs. An SQLException leaves
        // flagNoData false, so ESThread_Incorrect runs. If closing fails after an empty result,
        // both flags are set and ESThread_noData receives the exception message.
        if(!(! flagQuery || errorMsg.compareTo("") != 0) && ! flagNoData)
        {
            callBackResult.ESThread_Correct(items_CatMesas);

        }
        else
        {
           if(! flagNoData)
               callBackResult.ESThread_Incorrect(errorMsg);
           else
               callBackResult.ESThread_noData(errorMsg);
        }
    }
}
