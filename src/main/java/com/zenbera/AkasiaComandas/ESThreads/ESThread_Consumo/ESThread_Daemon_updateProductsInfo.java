/*
 * Refreshes the product list for the current comanda view while the presenter's activity is alive.
 * One background thread loops, and each pass builds a new ESThread_getProductsForConsumo whose
 * query comes from five session keys: UUID_SUCURSAL, UUID_COMANDA, the search string, the
 * departamentos filter and the categoria filter. Its outcomes go unchanged to this class's
 * callback. After starting each fetch, the loop sleeps for
 * Config.REFRESH_MESASCONTROLHEADER_IN_PRODUCTS without waiting for the result.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iProducts;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_updateProductsInfo {

    private CallbackResult callback;
    private final iProducts.Presenter productPresenter;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback=_callbackResult;
    }

    public interface CallbackResult{
        void ESThread_Correct(List<DBTM_consumo> items);
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String msg);
    }

    public ESThread_Daemon_updateProductsInfo(iProducts.Presenter _presenter){
        productPresenter=_presenter;
    }

    /**
     * The presenter's context must be an AppCompatActivity, because it is cast on every pass. Only
     * the destruction of that activity ends the loop.
     */
    public void runDaemon(){
        ExecutorService executorService= Executors.newSingleThreadExecutor();
        executorService.execute(()->{

            while (!((AppCompatActivity)productPresenter.getContext()).isDestroyed()){
                // All five session values are read anew on every pass. A new search string or
                // filter stored in the session therefore takes effect at the next refresh, without
                // restarting the daemon.
                ESThread_getProductsForConsumo objThread=new ESThread_getProductsForConsumo(DBTM_consumo.getProductsBySucursal(productPresenter.getSession().getSessionKeyValue(Session.sessionKeys.UUID_SUCURSAL)
                        ,productPresenter.getSession().getSessionKeyValue(Session.sessionKeys.UUID_COMANDA)
                        ,productPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING)
                        ,productPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_DEPARTAMENTOS_FILTER)
                        ,productPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_CATEGORIA_FILTER))
                        ,productPresenter.getContext());
                objThread.setOnCallbackResult(new ESThread_getProductsForConsumo.CallbackResult() {
                    @Override
                    public void ESThread_Correct(List<DBTM_consumo> _items_Consumo) {
                        callback.ESThread_Correct(_items_Consumo);
                    }

                    @Override
                    public void ESThread_Error(String _ErrorMsg) {
                        callback.ESThread_Error(_ErrorMsg);
                    }

                    @Override
                    public void ESThread_noData(String _Msg) {
                        callback.ESThread_noData(_Msg);
                    }
                });
                objThread.openDBConnection();

                Log.d("ProductsInfo","Thread Products Info");
                try {
                    Thread.sleep(Config.REFRESH_MESASCONTROLHEADER_IN_PRODUCTS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }

}
