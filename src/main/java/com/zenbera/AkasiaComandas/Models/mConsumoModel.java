/*
 * Drives the consumption screen for one comanda, whose uuid the presenter holds. A load is a chain
 * that shares one progress dialog: loadInfo sets its text and calls loadComandaInfo. On success
 * that stores the comanda header and calls getConsumoInfo, which fills the consumption list and
 * dismisses the dialog; each failure branch dismisses it instead. Updating an amount, deleting and
 * saving comments each take a dialog the caller has already shown and run their SQL on a
 * background thread; on success they rerun loadInfo with the same dialog, so the rows shown come
 * back from the database. Two daemon threads refresh the header and the consumption list without a
 * dialog. verifyConnStatus tests the database configuration before opening the products screen.
 */
package com.zenbera.AkasiaComandas.Models;

import android.content.Context;
import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_getComandas;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_Daemon_ComandaHeaderChanges;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_Daemon_UpdateConsumoData;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_getConsumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_insUpdDelConsumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_saveConsumoComments;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Config;
import com.zenbera.AkasiaComandas.Interfaces.iConsumo;
import com.zenbera.AkasiaComandas.R;

import java.util.ArrayList;
import java.util.List;

public class mConsumoModel implements iConsumo.Model {
    /**
     * The presenter is the only state held here; the comanda uuid, session, list and view are all
     * read through it.
     */
    private iConsumo.Presenter iPresenter;

    public mConsumoModel(iConsumo.Presenter _iPresenter) {
        this.iPresenter = _iPresenter;
    }

    @Override
    public Context getContext() {
        return iPresenter.getContext();
    }

    @Override
    public void loadInfo(SweetAlertDialog pDialog) {
        pDialog.setContentText(getContext().getString(R.string.Consumo_ProgressBar_ActualizandoInfo));
        loadComandaInfo(pDialog);
    }

    @Override
    public void loadComandaInfo(SweetAlertDialog pDialog) {
        // The comanda is looked up by the uuid the presenter holds for this screen.
        String query = DBTM_comanda.getComandaByUUID(iPresenter.getvUUIDComanda());

        ESThread_getComandas objGetComanda = new ESThread_getComandas(query,getContext());
        objGetComanda.openDBConnection();
        objGetComanda.setOnCallbackResult(new ESThread_getComandas.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_comanda> _Items_Comanda) {
                // Only the first row is used as the header. The consumption load then continues
                // with the same dialog, so it stays open between the two queries.
                iPresenter.setComandaOBJ(_Items_Comanda.get(0));
                getConsumoInfo(pDialog);
            }

            @Override
            public void ESThread_Incorrect(String _ErrorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _ErrorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                // When the comanda no longer exists, the dialog is closed, the user is sent back
                // to the comanda screen and this activity is finished.
                pDialog.dismissWithAnimation();
                    iPresenter.getCommon().showErrorToasty(getContext().getString(R.string.Consumo_NoDataMesaControl));
                    iPresenter.getView().gotoComanda();
                    iPresenter.getView().finishActivity();
            }
        });
    }

    @Override
    public void getConsumoInfo(SweetAlertDialog pDialog) {
        pDialog.setContentText(getContext().getString(R.string.Consumo_ProgressBar_searchingConsumo_content));
        // The consumption query uses the comanda uuid and the session user's uuid.
        String query = DBTM_consumo.getConsumoByUUIDComanda(iPresenter.getvUUIDComanda(),iPresenter.getSession().getSession().getUuid_usuario());

        ESThread_getConsumo objThread = new ESThread_getConsumo(query,getContext());
        objThread.openDBConnection();
        objThread.setOnCallbackResult(new ESThread_getConsumo.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_consumo> _items_Consumo) {
                // This is the end of the loading chain, so the dialog is dismissed here before the
                // list is replaced and the adapter notified.
                pDialog.dismissWithAnimation();
                iPresenter.setConsumoElements(_items_Consumo);
                iPresenter.notifyDataChange_ConsumoAdapter();
            }

            @Override
            public void ESThread_Error(String _ErrorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _ErrorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismissWithAnimation();
                // An empty list replaces the previous rows. For example, after the only
                // consumption row is deleted, the reload lands here and clears the screen instead
                // of leaving the deleted row visible.
                iPresenter.setConsumoElements(new ArrayList<>());
                iPresenter.notifyDataChange_ConsumoAdapter();
                iPresenter.getCommon().showWarningToasty(_Msg);

            }
        });
    }

    @Override
    public void Load_Thread_ComandagetInfo() {
        // The header daemon receives the comanda uuid and the presenter directly. Its callback
        // only swaps the header object and uses no dialog.
        ESThread_Daemon_ComandaHeaderChanges thread = new ESThread_Daemon_ComandaHeaderChanges(iPresenter.getvUUIDComanda(),iPresenter);
        thread.ExecuteQuery();
        thread.setOnCallbackResult(new ESThread_Daemon_ComandaHeaderChanges.CallbackResult() {
            @Override
            public void ESThread_Correct(DBTM_comanda _comandaHeader) {
                iPresenter.setComandaOBJ(_comandaHeader);
            }

            @Override
            public void ESThread_Error(String _ErrorMsg) {

            }

            @Override
            public void ESThread_noData() {
                // A missing header ends the screen the same way as the noData branch of
                // loadComandaInfo.
                iPresenter.getCommon().showErrorToasty(getContext().getString(R.string.Consumo_NoDataMesaControl));
                iPresenter.getView().gotoComanda();
                iPresenter.getView().finishActivity();
            }
        });
    }

    @Override
    public void Load_Thread_ConsumoGetData() {
        // The consumption daemon updates the list without any dialog, and its errors are only
        // logged.
        ESThread_Daemon_UpdateConsumoData objThread = new ESThread_Daemon_UpdateConsumoData(iPresenter.getvUUIDComanda(),iPresenter);
        objThread.ExecuteQuery();
        objThread.setOnCallbackResult(new ESThread_Daemon_UpdateConsumoData.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_consumo> _items_Consumo) {
                iPresenter.setConsumoElements(_items_Consumo);
                iPresenter.notifyDataChange_ConsumoAdapter();
                Log.d("ConsumoThread","Si hay datos");

            }

            @Override
            public void ESThread_Error(String _ErrorMsg) {
                Log.d("ConsumoThread","Error: " + _ErrorMsg);

            }

            @Override
            public void ESThread_noData(String _Msg) {
                // This branch clears the list and shows a warning toast every time it is called,
                // in the same way as the noData branch of getConsumoInfo.
                iPresenter.setConsumoElements(new ArrayList<>());
                iPresenter.notifyDataChange_ConsumoAdapter();
                iPresenter.getCommon().showWarningToasty(_Msg);

                Log.d("ConsumoThread","No hay datos");

            }
        });
    }

    @Override
    public void updateConsumoProductAmount(DBTM_consumo _objConsumo, int up_down,SweetAlertDialog pDialog) {
        pDialog.setContentText(getContext().getString(R.string.Products_UpdatingAmount));

        String query = _objConsumo.updateAmountConsumo();
        ESThread_insUpdDelConsumo objUpdate = new ESThread_insUpdDelConsumo(query,getContext());
        objUpdate.startConnection();
        objUpdate.setOnCallbackResult(new ESThread_insUpdDelConsumo.CallbackResult() {
            @Override
            public void ESThread_Succes(){
                // Config.INCREASE selects the increase message, and any other value gives the
                // decrease message.
                iPresenter.getCommon().showSuccesToasty(up_down == Config.INCREASE ? getContext().getString(R.string.Consumo_CardView_increaseAmount) : getContext().getString(R.string.Consumo_CardView_decreaseAmount));
                pDialog.setContentText(getContext().getString(R.string.Consumo_CardView_Amount_Recalculando));
                // The dialog stays open, and loadInfo reloads the header and rows and dismisses it
                // at the end of the chain.
                loadInfo(pDialog);
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _errorMsg);
            }
        });
    }

    @Override
    public void deleteConsumo(SweetAlertDialog pDialog, String _vUUIDConsumo) {
        pDialog.setContentText(getContext().getString(R.string.Consumo_CardView_Deleting));

        String query = DBTM_consumo.deleteConsumo(_vUUIDConsumo);
        ESThread_insUpdDelConsumo objDel = new ESThread_insUpdDelConsumo(query,getContext());
        objDel.startConnection();
        objDel.setOnCallbackResult(new ESThread_insUpdDelConsumo.CallbackResult() {
            @Override
            public void ESThread_Succes() {
                pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                iPresenter.getCommon().showWarningToasty(getContext().getString(R.string.Consumo_CardView_Deleted));
                loadInfo(pDialog);
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _errorMsg);
                pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                loadInfo(pDialog);
            }
        });
    }

    @Override
    public void saveCommentsInConsumo(SweetAlertDialog pDialog, String _vUUIDConsumo, String _Comment) {
        pDialog.setContentText(getContext().getString(R.string.Consumo_CardView_GuardandoComentarios));

        // The update query is built from the consumption uuid and the comment text.
        String query = DBTM_consumo.updateComments(_vUUIDConsumo,_Comment);

        ESThread_saveConsumoComments objComments = new ESThread_saveConsumoComments(query,getContext());
        objComments.startConnection();
        objComments.setOnCallbackResult(new ESThread_saveConsumoComments.CallbackResult() {
            @Override
            public void ESThread_Succes() {
                iPresenter.getCommon().showSuccesToasty("Guardado con exito");
                // The reload reuses the open dialog, which getConsumoInfo or a failure branch
                // later dismisses.
                loadInfo(pDialog);

            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                // On error the dialog is closed and a fixed toast is shown; the thread's _errorMsg
                // is not displayed.
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorToasty("Error al guardar comentario");
            }
        });
    }


    @Override
    public void verifyConnStatus() {
        SweetAlertDialog pDialog = this.iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                this.getContext().getString(R.string.ProgressBar_waitPlease),
                this.getContext().getString(R.string.ProgressDialog_VerifyingConn)
        );
        pDialog.show();

        // The stored database configuration is read and handed to a connection test thread.
        ESThread_ConfigDataBaseTryConn objThread =  new ESThread_ConfigDataBaseTryConn(new DB_ConfigDBConnection(getContext()).getDBConfig(), getContext());
        objThread.execute();
        objThread.setOnCallbackResult((_conn, _errorMsg) -> {
            // A null connection means the test failed, and _errorMsg is shown. Otherwise the
            // products screen is opened and this activity is finished.
            if(_conn == null)
            {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _errorMsg);
            }
            else
            {
                pDialog.dismissWithAnimation();
                iPresenter.getView().gotoProductos() ;
                iPresenter.getView().finishActivity();
            }

        });
    }
}
