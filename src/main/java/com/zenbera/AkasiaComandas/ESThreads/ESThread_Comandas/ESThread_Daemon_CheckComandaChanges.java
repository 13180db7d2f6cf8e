/*
 * Keeps the presenter's comanda list up to date by querying the database in a background loop for
 * as long as the presenter's activity is not destroyed. Each round builds an ESThread_getComandas
 * with a query from DBTM_comanda.getComandaBySucursal for this sucursal and the session user. It
 * registers a callback, starts the query, then sleeps Config.REFRESH_MESASCONTROL_MILISECONDS.
 * Rows replace the list and the adapter is notified. No rows clears the list and also notifies,
 * while an error leaves the shown list unchanged.
 */
package com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Interfaces.iComanda;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESThread_Daemon_CheckComandaChanges
{
    /**
     * The presenter supplies the context, the session and the list and adapter that results are
     * written to.
     */
    private final iComanda.Presenter iPresenter;
    private final String uuidSucursal;
    public ESThread_Daemon_CheckComandaChanges(String _uuidSucursal, iComanda.Presenter _iPresenter)
    {
        this.iPresenter = _iPresenter;
        uuidSucursal = _uuidSucursal;
    }

    /**
     * Returns at once; shutdown after execute only stops new tasks, so the running loop goes on
     * until the activity is destroyed.
     */
    public void executeThread()
    {
        final ExecutorService executorService = Executors.newSingleThreadExecutor();

        executorService.execute(() ->
        {
            // The presenter's context must be an AppCompatActivity for this cast.
            while (!((AppCompatActivity) iPresenter.getContext()).isDestroyed())
            {
                // The user id is re-read from the session on every round, while the sucursal stays
                // the one given to the constructor.
                ESThread_getComandas objGetComandas = new ESThread_getComandas(DBTM_comanda.getComandaBySucursal( uuidSucursal, iPresenter.getSession().getSession().getUuid_usuario()), iPresenter.getContext());

                objGetComandas.setOnCallbackResult(new ESThread_getComandas.CallbackResult() {
                    @Override
                    public void ESThread_Correct(List<DBTM_comanda> _ItemsComandas)
                    {
                        iPresenter.setComandaElements(_ItemsComandas);
                        iPresenter.notifyDataChange_ComandaAdapter();
                        Log.d("MesasControlThread","Si hay datos");

                    }

                    @Override
                    public void ESThread_Incorrect(String _ErrorMsg)
                    {
                        Log.d("MesasControlThread","Error");
                    }

                    @Override
                    public void ESThread_noData(String _Msg)
                    {
                        // An empty list replaces the old rows, so comandas gone since the last
                        // round are removed from the adapter too.
                        List<DBTM_comanda> _ItemsComandas = new ArrayList<>();
                        iPresenter.setComandaElements(_ItemsComandas);
                        iPresenter.notifyDataChange_ComandaAdapter();
                        Log.d("MesasControlThread","No hay datos");
                    }
                });
                //abrir conexion a la base d datos
                objGetComandas.openDBConnection();

                Log.d("MesasControlThread","Refesh mesasControl");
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
