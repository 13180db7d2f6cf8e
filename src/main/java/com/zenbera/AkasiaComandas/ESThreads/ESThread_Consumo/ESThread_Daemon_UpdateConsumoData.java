/*
 * Polls the consumo rows of one comanda while the presenter's activity is alive. On one background
 * thread, each pass builds a fresh ESThread_getConsumo from a query keyed by the comanda UUID and
 * the session user's uuid. It passes the three outcomes on unchanged to this class's callback,
 * starts the fetch, then sleeps for Config.REFRESH_MESASCONTROL_MILISECONDS. The sleep starts as
 * soon as openDBConnection returns, not after the result arrives.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iConsumo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_UpdateConsumoData {

    private CallbackResult callback;
    private final String vUUIDComanda;
    private final iConsumo.Presenter consumoPresenter;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback=_callbackResult;
    }

    public interface CallbackResult{
        void ESThread_Correct(List<DBTM_consumo> items);
        void ESThread_Error(String errorMsg);
        void ESThread_noData(String msg);
    }

    public ESThread_Daemon_UpdateConsumoData(String _vUUIDComanda, iConsumo.Presenter _consumoPresenter){
        vUUIDComanda=_vUUIDComanda;
        consumoPresenter=_consumoPresenter;
    }

    public void ExecuteQuery(){

        ExecutorService executorService= Executors.newSingleThreadExecutor();
        executorService.execute(()->{
            // The context is cast on every pass, so it must be an AppCompatActivity. Polling stops
            // only once that activity is destroyed.
            while (!((AppCompatActivity)consumoPresenter.getContext()).isDestroyed()){

                // The session is read again on each pass, so a change of user is used from the
                // next query on.
                ESThread_getConsumo objThread=new ESThread_getConsumo(DBTM_consumo.getConsumoByUUIDComanda(vUUIDComanda
                        ,new Session(consumoPresenter.getContext()).getSession().getUuid_usuario())
                        ,consumoPresenter.getContext());
                objThread.setOnCallbackResult(new ESThread_getConsumo.CallbackResult() {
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

                Log.d("MesasPedidos","Thread Mesas Pedidos list");
                try {
                    Thread.sleep(Config.REFRESH_MESASCONTROL_MILISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }
}
