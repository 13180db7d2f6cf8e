/*
 * Polls the header of one comanda while the presenter's activity is alive. A single background
 * thread loops, and each pass builds a new ESThread_getComandas for the comanda's UUID query,
 * forwards its three outcomes to this class's callback, starts it and then sleeps for the
 * configured refresh interval. The fetch runs on its own threads and reports on the main thread,
 * so the sleep does not wait for it. A fetch that takes longer than the interval can overlap the
 * next pass.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_getComandas;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Interfaces.iConsumo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_ComandaHeaderChanges {
    private CallbackResult callback;
    private final String vUUIDComanda;
    private final iConsumo.Presenter consumoPresenter;

    public void setOnCallbackResult(CallbackResult _callbackResult){
        callback=_callbackResult;
    }

    public interface CallbackResult{
        void ESThread_Correct(DBTM_comanda _comandaHeader);
        void ESThread_Error(String _ErrorMsg);
        void ESThread_noData();
    }

    public ESThread_Daemon_ComandaHeaderChanges(String _vUUIDComanda, iConsumo.Presenter _consumoPresenter) {
        vUUIDComanda = _vUUIDComanda;
        consumoPresenter=_consumoPresenter;
    }

    /**
     * The presenter's context must be an AppCompatActivity, because the loop casts it on every
     * pass. The loop ends only when that activity reports isDestroyed().
     */
    public void ExecuteQuery(){

        ExecutorService executorService= Executors.newSingleThreadExecutor();
        executorService.execute(()->{
            while (!((AppCompatActivity)consumoPresenter.getContext()).isDestroyed()){

                ESThread_getComandas objGetComanda=new ESThread_getComandas(DBTM_comanda.getComandaByUUID(vUUIDComanda)
                        ,consumoPresenter.getContext());
                objGetComanda.setOnCallbackResult(new ESThread_getComandas.CallbackResult() {
                    @Override
                    public void ESThread_Correct(List<DBTM_comanda> _Items_Comanda) {
                        // Only the first row of the list is passed on. The getComandas success
                        // path is reached only with at least one row, so get(0) has an element.
                        callback.ESThread_Correct(_Items_Comanda.get(0));
                    }

                    @Override
                    public void ESThread_Incorrect(String _ErrorMsg) {
                        callback.ESThread_Error(_ErrorMsg);
                    }

                    @Override
                    public void ESThread_noData(String _Msg) {
                        // The no-data message is dropped, since this callback takes no argument.
                        callback.ESThread_noData();
                    }
                });
                objGetComanda.openDBConnection();

                Log.d("MesasPedidos","Thread Mesas Pedidos Header");
                try {
                    Thread.sleep(Config.REFRESH_MESASCONTROLHEADER_IN_MESASPEDIDOS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        executorService.shutdown();
    }

}
