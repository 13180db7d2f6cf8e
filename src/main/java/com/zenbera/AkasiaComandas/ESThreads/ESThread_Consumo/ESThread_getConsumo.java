/*
 * Loads the consumed items that a SQL query returns into DBTM_consumo objects off the main thread,
 * and reports the outcome on the main thread through CallbackResult. The caller passes the query
 * text, sets the callback, then calls openDBConnection. That method opens the connection on a
 * worker thread and, back on the main thread, starts ExecuteQuery on a second worker. ExecuteQuery
 * maps each row's stored consumo columns plus the product's description, image and active flag. It
 * looks up stock separately for kit products, closes the connection and posts one of Correct,
 * Error or noData.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.SQLConnection;
import com.zenbera.AkasiaComandas.DataBase.Tables.consumo;
import com.zenbera.AkasiaComandas.DataBase.Tables.imagenes_productos;
import com.zenbera.AkasiaComandas.DataBase.Tables.producto;
import com.zenbera.AkasiaComandas.DataBase.Tables.producto_sucursal;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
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

public class ESThread_getConsumo {

    /**
     * Set by the worker in openDBConnection, used by ExecuteQuery's worker and closed when that
     * query ends, so each instance serves one query run.
     */
    private Connection conn;
    private final String query;
    private CallbackResult callback;
    private final Context ObjContext;
    private List<DBTM_consumo> items_Consumo;

    /**
     * errorMsg, flagNoData and flagQuery are written by the query worker and read by the posted
     * main-thread callback; ExecuteQuery resets them before each run.
     */
    private String errorMsg;
    private Boolean flagNoData, flagQuery;
    /**
     * Connection settings are read once here, so later changes to the stored configuration do not
     * affect an instance already built.
     */
    private final mDBConfigModel dbcm;

    public interface CallbackResult {
        void ESThread_Correct(List<DBTM_consumo> lsPedidos);
        void ESThread_Error(String msgError);
        void ESThread_noData(String msgNoData);
    }

    /**
     * Must be set before openDBConnection's result is posted, because every callback call below is
     * made without a null check.
     */
    public void setOnCallbackResult(CallbackResult _callbackResult) {
        callback = _callbackResult;
    }

    public ESThread_getConsumo(String _query, Context _ObjContext) {
        query = _query;
        ObjContext = _ObjContext;

        //region DBconfig
        DB_ConfigDBConnection configDBConnection = new DB_ConfigDBConnection(ObjContext);
        dbcm = configDBConnection.getDBConfig();
        //endregion
    }

    /**
     * Handler is bound to the main looper so the callback runs on the UI thread. When
     * getConnection returns null, the error text comes from the same SQLConnection instance and no
     * query is run.
     */
    public void openDBConnection() {
        Handler handler = new Handler(Looper.getMainLooper());
        SQLConnection sqlConn = new SQLConnection(ObjContext, dbcm);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            conn = sqlConn.getConnection();
            handler.post(() -> {
                if (conn == null) {
                    callback.ESThread_Error(sqlConn.getErrorMessage());
                } else {
                    ExecuteQuery();
                }
            });
        });
        // shutdown lets the already submitted task finish and only stops the executor from taking
        // more work; a fresh executor is created on every call.
        executor.shutdown();
    }

    /**
     * Runs on the main thread only long enough to reset state and hand the work to a new
     * single-thread executor; the list is recreated so a second run does not append to the first.
     */
    private void ExecuteQuery(){
        items_Consumo = new ArrayList<>();

        errorMsg = "";
        flagQuery = true;
        flagNoData = false;

        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ResultSet rs = stmt.executeQuery(query);

                // The first next() separates an empty result from a filled one; the do-while below
                // then reuses that already-fetched first row instead of skipping it.
                if (!rs.next()) {
                    flagNoData = true;
                    errorMsg = ObjContext.getString(R.string.Consumo_NoConsumo);
                } else {
                    do {
                        DBTM_consumo ObjConsumo = new DBTM_consumo();

                        ObjConsumo.setUuid_consumo(rs.getString(consumo.uuid_consumo));
                        ObjConsumo.setUuid_comanda(rs.getString(consumo.uuid_comanda));
                        ObjConsumo.setUuid_producto(rs.getString(consumo.uuid_producto));
                        ObjConsumo.setUuid_producto_sucursal(rs.getString(consumo.uuid_producto_sucursal));
                        ObjConsumo.setUuid_departamento(rs.getString(consumo.uuid_departamento));
                        ObjConsumo.setCbarras(rs.getString(consumo.cbarras));
                        ObjConsumo.setCodigo_sat(rs.getString(consumo.codigo_sat));
                        ObjConsumo.setNombre_producto(rs.getString(consumo.nombre_producto));
                        // Columns are read by label from the producto and imagenes_productos
                        // constants, so the query must join those tables and return these labels
                        // or getString throws and the Error callback fires.
                        ObjConsumo.setProducto_descripcion(rs.getString(producto.descripcion_producto));
                        ObjConsumo.setUnidad(rs.getString(consumo.unidad));
                        ObjConsumo.setProducto_img(rs.getString(imagenes_productos.src));
                        ObjConsumo.setPrecio_unitario(rs.getString(consumo.precio_unitario));
                        ObjConsumo.setPrecio_compra(rs.getString(consumo.precio_compra));
                        ObjConsumo.setTotal(rs.getString(consumo.total));
                        ObjConsumo.setCantidad(rs.getString(consumo.cantidad));
                        ObjConsumo.setImporte(rs.getString(consumo.importe));
                        ObjConsumo.setImpuestos_incluidos(rs.getString(consumo.impuesto_incluido));
                        ObjConsumo.setTipo_factor_iva(rs.getString(consumo.tipo_factor_iva));
                        ObjConsumo.setTasa_cuota_iva(rs.getString(consumo.tasa_cuota_iva));
                        ObjConsumo.setIva_cobrado(rs.getString(consumo.iva_cobrado));
                        ObjConsumo.setTipo_factor_ieps(rs.getString(consumo.tipo_factor_ieps));
                        ObjConsumo.setTasa_cuota_ieps(rs.getString(consumo.tasa_cuota_ieps));
                        ObjConsumo.setIeps_cobrado(rs.getString(consumo.ieps_cobrado));
                        ObjConsumo.setIs_inventory(rs.getString(consumo.is_inventory));
                        ObjConsumo.setIs_kit(rs.getString(consumo.is_kit));
                        ObjConsumo.setIs_promocion(rs.getString(consumo.is_promocion));
                        ObjConsumo.setTamano(rs.getString(consumo.tamano));
                        ObjConsumo.setColor(rs.getString(consumo.color));
                        ObjConsumo.setMarca(rs.getString(consumo.marca));
                        ObjConsumo.setModelo(rs.getString(consumo.modelo));
                        ObjConsumo.setvComentario(rs.getString(consumo.vComentario));
                        ObjConsumo.setProductActive(rs.getString(producto.is_active));

                        // Kits take their stock from a second query built by getExistenciaByKit on
                        // the same open connection. The loop keeps the last row's existencia, and
                        // "0" stays when the query returns no rows. A null is_kit makes compareTo
                        // throw, which ends the whole load in the Error branch.
                        if(rs.getString(producto.is_kit).compareTo("1") == 0){
                            // Se consultan las existencias del kit;
                            String query2 = DBTM_consumo.getExistenciaByKit(rs.getString(producto_sucursal.uuid_producto),
                                                                            rs.getString(producto_sucursal.uuid_sucursal));
                            Statement stmt2 = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                            ResultSet rs2 = stmt2.executeQuery(query2);
                            String kitExistencias = "0";
                            while (rs2.next()){
                                kitExistencias = rs2.getString(producto_sucursal.existencia);
                            }
                            rs2.close();
                            stmt2.close();

                            ObjConsumo.setExistencia(kitExistencias);
                        } else {
                            ObjConsumo.setExistencia(rs.getString(producto_sucursal.existencia));
                        }


                        items_Consumo.add(ObjConsumo);
                    } while (rs.next());
                }

                rs.close();
                conn.close();
            } catch (SQLException ex) {
                errorMsg = ex.getMessage();
                flagQuery = false;
            } catch (Exception ex) {
                flagQuery = false;
                errorMsg = ex.getMessage();
            } finally {
                // Runs on every path, so the connection is also closed when mapping throws;
                // closing a JDBC connection that is already closed has no effect.
                try { conn.close(); } catch (SQLException ignored) { }
            }


            handler.post(() -> {
                // Success needs no failure flag, an empty message and at least one row. The noData
                // check comes before the failure flag, so a failure after an empty result still
                // reaches noData, carrying the exception message.
                if (flagQuery && errorMsg.compareTo("") == 0 && !flagNoData) {
                    callback.ESThread_Correct(items_Consumo);
                } else if (!flagNoData){
                    callback.ESThread_Error(errorMsg);
                } else {
                    callback.ESThread_noData(errorMsg);
                }
            });
        });
        executor.shutdown();
    }
}
