/*
 * Drives the screen that lists the comandas (orders) of the session's branch. The list in
 * Items_Comanda is the same object given to Adapter_Comanda, so it is always changed in place.
 * settingUpComandaList must run before any method that reads or fills that list. Tapping an item
 * checks the license, then tests the database connection, and only then stores the comanda's UUID
 * in the session and opens the order screen. Two background threads report connection state and
 * comanda changes back through the view or this presenter.
 */
package com.zenbera.AkasiaComandas.Presenters;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Comanda;
import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_Daemon_CheckComandaChanges;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_Daemon_CheckConnStatus;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Models.mDBConfigModel;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iComanda;
import com.zenbera.AkasiaComandas.Models.mComandaModel;
import com.zenbera.AkasiaComandas.R;

import java.util.ArrayList;
import java.util.List;

public class pComandaPresenter implements iComanda.Presenter {
    private final iComanda.View iView;
    private final iComanda.Model iModel;
    private final Session session;
    private final Common comun;
    private final LicenseAccess licencia;
    /**
     * The adapter holds this same instance, so it is only created once, in settingUpComandaList,
     * and later updates must change its contents rather than replace it.
     */
    private List<DBTM_comanda> Items_Comanda;
    private Adapter_Comanda comandaAdapter;
    /**
     * Holds the most recently removed item, so it can still be read through
     * getItemComanda_To_Delete after it has left the list.
     */
    private DBTM_comanda item_To_Delete;

    public pComandaPresenter(iComanda.View _View) {
        this.iView = _View;
        this.iModel = new mComandaModel(this);
        // These helpers get their context through getContext(), which reads from iView, so iView
        // has to be assigned first.
        this.session = new Session(this.getContext());
        this.comun = new Common(this.getContext());
        this.licencia = new LicenseAccess(this.getContext());
    }

    @Override
    public Context getContext() {
        return this.iView.getContext();
    }

    @Override
    public void validateSession() {
        // An inactive session sends the user back to login and closes this screen.
        if (!this.getSession().isActive()) {
            this.iView.returnToLogin();
            this.iView.finishActivity();
        }
    }

    @Override
    public Session getSession() {
        return this.session;
    }

    @Override
    public Common getCommon() {
        return this.comun;
    }

    @Override
    public void checkConnStatus() {
        ESThread_Daemon_CheckConnStatus connStatus = new ESThread_Daemon_CheckConnStatus((AppCompatActivity) this.getContext());
        connStatus.execute();
        connStatus.setOnCallbackResult(new ESThread_Daemon_CheckConnStatus.CallBack_ConnStatus() {
            @Override
            public void ESThread_lostConn(String _errorMsg) {
                iView.lostConn(_errorMsg);
            }

            @Override
            public void ESThread_Success() {
                iView.sucessConn();
            }
        });
    }

    @Override
    public void checkComandaChanges() {
        // The thread gets the presenter itself so it can report changes back through this
        // interface.
        ESThread_Daemon_CheckComandaChanges ThreadComanda = new ESThread_Daemon_CheckComandaChanges(session.getSession().getUuid_sucursal(), this);
        ThreadComanda.executeThread();
    }

    @Override
    public void loadDataComandaRecyclerView() {
        this.iModel.getDataComanda(this.session.getSession().getUuid_sucursal());
    }

    @Override
    public Adapter_Comanda getComandaAdapter() {
        return this.comandaAdapter;
    }

    @Override
    public void notifyDataChange_ComandaAdapter() {
        this.comandaAdapter.notifyDataSetChanged();
        Log.d("RV_Comanda", "Cambio de datos");
    }

    @Override
    public void setComandaElements(List<DBTM_comanda> _Items_Comanda) {
        // Clearing and refilling keeps the list the adapter holds; assigning a new list would
        // leave the adapter showing old data. Nothing is redrawn here, so the caller still has to
        // call notifyDataChange_ComandaAdapter.
        this.Items_Comanda.clear();
        this.Items_Comanda.addAll(_Items_Comanda);

        // For example, an empty result shows the no-data label, and one or more items hide it.
        if (this.Items_Comanda.size() > 0) {
            this.iView.hideNoDataComandaList();
        } else {
            this.iView.showNoDataComandaList();
        }

    }

    @Override
    public List<DBTM_comanda> getComandaElements() {
        return this.Items_Comanda;
    }

    @Override
    public void setComandaAdapter() {
        this.comandaAdapter = new Adapter_Comanda(this.Items_Comanda);

        this.comandaAdapter.setOnCallbackItemClick((_holder, _Position) -> {
            // With an inactive license only a warning is shown, and no connection test or
            // navigation takes place.
            if (!this.getLicence().isActive()) {
                this.getCommon().showWarningSweetAlert("Licencia no activa", "Por favor contacte al equipo de soporte de Akasia punto de venta");
            } else {
                // The comanda is taken at the click, so a refresh during the connection test
                // cannot change which one opens.
                DBTM_comanda clickedComanda = this.Items_Comanda.get(_Position);
                SweetAlertDialog pDialog = this.getCommon().getSweetAlertDialogProgressDialog(
                        this.getContext().getString(R.string.ProgressBar_waitPlease),
                        this.getContext().getString(R.string.ProgressDialog_VerifyingConn)
                );
                pDialog.show();

                // The connection settings are read again on every tap, so changed settings take
                // effect without restarting the screen.
                mDBConfigModel mDBConfig = new DB_ConfigDBConnection(this.getContext()).getDBConfig();
                ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(mDBConfig, this.getContext());
                tryConn.execute();
                tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
                    pDialog.dismiss();
                    // A null connection counts as a failure and shows the returned error message;
                    // the user stays on this screen.
                    if (_conn == null) {
                        this.getCommon().showErrorSweetAlert(
                                this.getContext().getString(R.string.DBConfiguration_Connection_Error),
                                _errorMsg
                        );
                    } else {

                        // The next screen finds the chosen comanda through this session key.
                        this.getSession().setSessionKey(Session.sessionKeys.UUID_COMANDA, clickedComanda.getUuid_comanda());
                        this.iView.gotoMesasPedidos();
                        this.iView.finishActivity();
                    }
                });
            }
        });
    }

    @Override
    public void deleteItemComanda(int _Position) {
        // The item is kept before removal and then dropped from the local list and redrawn, before
        // the model is asked to delete it. With three items, deleting position 1 leaves the old
        // items 0 and 2 at positions 0 and 1.
        this.item_To_Delete = this.getComandaElements().get(_Position);
        this.getComandaElements().remove(_Position);
        this.notifyDataChange_ComandaAdapter();
        this.iModel.deleteComandaItem(this.item_To_Delete.getUuid_comanda(), _Position);
    }

    @Override
    public DBTM_comanda getItemComanda_To_Delete() {
        return this.item_To_Delete;
    }

    @Override
    public void settingUpComandaList() {
        // Order matters here: the list must exist before the adapter wraps it, and the adapter
        // must exist before the view attaches it.
        this.Items_Comanda = new ArrayList<>();
        this.setComandaAdapter();
        this.iView.RVComandaSetAdapter();
    }

    @Override
    public void agregarComanda() {
        SweetAlertDialog pDialog = this.getCommon().getSweetAlertDialogProgressDialog(
                this.getContext().getString(R.string.ProgressBar_waitPlease),
                this.getContext().getString(R.string.ProgressDialog_VerifyingConn)
        );
        pDialog.show();

        mDBConfigModel mDBConfig = new DB_ConfigDBConnection(this.getContext()).getDBConfig();
        ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(mDBConfig, this.getContext());
        tryConn.execute();
        // Opening the table selection depends on a working connection; if there is none, only the
        // error alert appears.
        tryConn.setOnCallbackResult((_conn, _errorMsg) -> {
            pDialog.dismiss();
            if (_conn == null) {
                this.getCommon().showErrorSweetAlert(
                        this.getContext().getString(R.string.DBConfiguration_Connection_Error),
                        _errorMsg
                );
            } else {
                this.iView.gotoSeleccionarMesa();
            }
        });
    }

    @Override
    public iComanda.View getView() {
        return this.iView;
    }

    @Override
    public iComanda.Model getModel() {
        return this.iModel;
    }

    @Override
    public LicenseAccess getLicence() {
        return this.licencia;
    }
}
