/*
 * Loads comanda rows for a caller-supplied SQL query on background threads and reports the outcome
 * on the main thread. openDBConnection gets a Connection from SQLConnection on one executor and
 * then returns to the main looper. If a connection came back, ExecuteQuery runs the query on a
 * second executor, maps each row into a DBTM_comanda and posts onDataResponse to the main looper.
 * The result list, error text and flags are instance fields that the worker writes and
 * onDataResponse reads after the post. setOnCallbackResult must be called before openDBConnection,
 * because every outcome calls the callback.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.comanda;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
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

public class ESThread_getComandas {

    /**
     * SQL text that is run exactly as given. The connection settings in dbcm are read once, in the
     * constructor.
     */
    private final String query;
    private final Context ObjContext;
    private final mDBConfigModel dbcm;
    private Connection conn;
    private ResultSet rs;
    /**
     * flagQuery turns false when an exception is caught, and flagNoData turns true when the query
     * returns no rows. Together with errorMsg they decide which callback onDataResponse calls.
     */
    private Boolean flagQuery,flagNoData;
    private String errorMsg;
    private List<DBTM_comanda> items_comandas;
    private CallbackResult callBackResult;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callBackResult=_callbackResult;
    }

    /**
     * Each openDBConnection call ends in exactly one of these methods, and it runs on the main
     * thread.
     */
    public interface CallbackResult{
        void ESThread_Correct(List<DBTM_comanda> Items_Comanda);
        void ESThread_Incorrect(String _ErrorMsg);
        void ESThread_noData(String _Msg);
    }

    public ESThread_getComandas(String _query,Context _context) {
        ObjContext=_context;
        query=_query;
        DB_ConfigDBConnection config = new DB_ConfigDBConnection(_context);
        dbcm = config.getDBConfig();
    }


    /**
     * The connection is opened off the main thread, and the result is posted back so the null
     * check and the callback run on the UI thread. shutdown() right after execute lets the single
     * task finish and then releases the thread.
     */
    public void openDBConnection(){
        Handler handler = new Handler(Looper.getMainLooper());
        SQLConnection sqlConnection=new SQLConnection(ObjContext,dbcm);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{

            conn=sqlConnection.getConnection();
            handler.post(()->{
                if(conn==null){
                    callBackResult.ESThread_Incorrect(sqlConnection.getErrorMessage());
                }else{
                    ExecuteQuery();
                }
            });
        });
        executor.shutdown();
    }

    /**
     * The result fields are reset before each run, so a second run reports no rows or errors left
     * over from an earlier one.
     */
    private void ExecuteQuery(){
        items_comandas=new ArrayList<>();
        errorMsg="";
        flagQuery=true;
        flagNoData=false;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

                rs = stmt.executeQuery(query);
                // rs.next() both tests for rows and moves to the first one, which is why the loop
                // below is a do-while; a plain while would call next() again and drop the first
                // row. With three rows, next() is true three times and the list ends with three
                // items.
                if(!rs.next()) {
                    flagNoData = true;
                    // This resource text is what ESThread_noData receives.
                    errorMsg=ObjContext.getString(R.string.Comanda_RecyclerView_NoData);
                }else
                {
                    do{
                        DBTM_comanda objComanda=new DBTM_comanda();

                        // Columns are read by the names held in the comanda constants. A missing
                        // column throws an SQLException, and the run then reports
                        // ESThread_Incorrect without delivering the partly filled list.
                        objComanda.setiTotalPersonas(rs.getString(comanda.iTotalPersonas));
                        objComanda.setNombre_cliente(rs.getString(comanda.nombre_cliente));
                        objComanda.setN_ticket(rs.getString(comanda.n_ticket));
                        objComanda.setTipo_cliente(rs.getString(comanda.tipo_cliente));
                        objComanda.setTipo_tarifa(rs.getString(comanda.tipo_tarifa));
                        objComanda.setPagado(rs.getString(comanda.pagado));
                        objComanda.setUuid_cliente(rs.getString(comanda.uuid_cliente));
                        objComanda.setUuidMesero(rs.getString(comanda.uuidMesero));
                        objComanda.setUuid_sucursal(rs.getString(comanda.uuid_sucursal));
                        objComanda.setUuid_mesa(rs.getString(comanda.vUUIDMesa));
                        objComanda.setUuid_comanda(rs.getString(comanda.uuid_comanda));
                        objComanda.setbIsActive(rs.getString(comanda.bIsActive));
                        objComanda.setSync(rs.getString(comanda.sync));
                        objComanda.setvMesaName(rs.getString(comanda.vMesaName));
                        objComanda.setTotal(rs.getString(comanda.total));

                        items_comandas.add(objComanda);
                    }while(rs.next());
                }
                rs.close();
                conn.close();
            } catch (SQLException e) {
                errorMsg=e.getMessage();
                flagQuery = false;
            }catch (Exception e) {
                flagQuery = false;
                errorMsg=e.getMessage(); }
            finally {
                // The finally block closes the connection on every path, including after an
                // exception. Close failures are ignored, so errorMsg keeps the value set above.
                try { conn.close(); } catch (SQLException ignored) { }
            }
            // Posting to the main looper delivers the result on the UI thread, after the worker
            // has written the fields above.
            handler.post(this::onDataResponse);
        });
        executor.shutdown();
    }

    protected void onDataResponse() {
        // Success needs no exception, an empty errorMsg and at least one row. An exception with no
        // empty-result flag goes to ESThread_Incorrect. Once flagNoData is set, ESThread_noData is
        // called even if a later step such as rs.close() threw; errorMsg then carries the
        // exception text instead of the resource message.
        if(flagQuery && errorMsg.compareTo("")==0 && !(flagNoData)){
            callBackResult.ESThread_Correct(items_comandas);
        }else if(!(flagNoData)){
            callBackResult.ESThread_Incorrect(errorMsg);
        }else
        {
            callBackResult.ESThread_noData(errorMsg);
        }
    }
}
