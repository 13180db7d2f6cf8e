/*
 * Loads, deletes and inserts comanda rows for the presenter. It builds SQL strings from
 * DBTM_comanda and hands each one to a background thread object, whose callback reports success,
 * error or an empty result. Each of the three list operations shows a SweetAlert progress dialog
 * first and dismisses it in every callback branch before updating the presenter's list or showing
 * an alert. After a successful insert or delete, the list is rebuilt by calling the presenter's
 * loadDataComandaRecyclerView rather than by editing it locally. Two daemon methods run apart from
 * this: one re-reads the login row for the stored session credentials and logs the user out when
 * it no longer matches, and the other copies license fields from an API response into the
 * presenter's license store.
 */
package com.zenbera.AkasiaComandas.Models;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_API.ESThread_api_licencia_get;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_deleteComandaItem;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_getComandas;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_insertComanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_Daemon_getLoginData;
import com.zenbera.AkasiaComandas.HTTP.AkasiaServices.api_licencia_get.jsonModel_Response;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Interfaces.iComanda;
import com.zenbera.AkasiaComandas.R;

import java.util.ArrayList;
import java.util.List;

public class mComandaModel implements iComanda.Model {

    /**
     * The presenter supplies the context, session, common UI helpers, view and the comanda list,
     * and it is the only state this model holds.
     */
    private iComanda.Presenter iPresenter;

    public mComandaModel(iComanda.Presenter _Presenter){
        this.iPresenter = _Presenter;
    }

    @Override
    public Context getContext() {
        // Context comes from the presenter, so string lookups and the thread objects all use the
        // presenter's context.
        return iPresenter.getContext();
    }

    @Override
    public void getDataComanda(String _uuidSucursal) {
        // The dialog is shown before the query starts, and each of the three callback branches
        // dismisses it.
        SweetAlertDialog pDialog = this.iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                this.getContext().getString(R.string.Comanda_RecyclerView_LoadingData_Title),
                this.getContext().getString(R.string.Comanda_RecyclerView_LoadingData_content)
        );
        pDialog.show();

        // The query is built from the branch uuid and the current session's user uuid, so a
        // logged-in session is required before this call.
        String queryGetComanda = DBTM_comanda.getComandaBySucursal(_uuidSucursal,this.iPresenter.getSession().getSession().getUuid_usuario());
        ESThread_getComandas objGetComanda = new ESThread_getComandas(queryGetComanda,getContext());
        objGetComanda.openDBConnection();
        objGetComanda.setOnCallbackResult(new ESThread_getComandas.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_comanda> _Items_Comanda) {
                // The list is replaced first and the adapter is notified afterwards, so the
                // RecyclerView redraws from the new rows.
                iPresenter.setComandaElements(_Items_Comanda);
                iPresenter.notifyDataChange_ComandaAdapter();
                pDialog.dismiss();
            }

            @Override
            public void ESThread_Incorrect(String _ErrorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _ErrorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismiss();
                // On no data, the list is replaced with an empty one so rows from an earlier load
                // disappear, and then the thread's message is shown as a warning.
                iPresenter.setComandaElements(new ArrayList<>());
                iPresenter.notifyDataChange_ComandaAdapter();

                iPresenter.getCommon().showWarningToasty(_Msg);

            }
        });

    }

    @Override
    public void deleteComandaItem(String _vUUIDComanda, int position) {
        SweetAlertDialog pDialog = this.iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                this.getContext().getString(R.string.ProgressBar_waitPlease),
                this.getContext().getString(R.string.SelectMesas_Comanda_ProgressDialog_DeletingItem)
        );

        pDialog.show();
        String query = DBTM_comanda.deleteComanda(_vUUIDComanda);
        ESThread_deleteComandaItem objThread = new ESThread_deleteComandaItem(query, getContext());
        objThread.openDBConnection();
        objThread.setOnCallbackResult(new ESThread_deleteComandaItem.CallBack_deleteComandaItem() {
            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
                //insert the item again
                iPresenter.getComandaElements().add(position,iPresenter.getItemComanda_To_Delete());
                // The adapter is notified after the re-insert so the restored row shows again.
                iPresenter.notifyDataChange_ComandaAdapter();

            }

            @Override
            public void ESThread_Success() {
                pDialog.dismiss();
                // On success the list is reloaded from the database instead of being trusted as
                // locally edited, and then the delete snackbar is shown.
                iPresenter.loadDataComandaRecyclerView();
                iPresenter.getView().showSnackBar_Comanda_DeleteItem();
            }
        });

    }

    @Override
    public void insertComanda(DBTM_comanda _objComanda)
    {
        SweetAlertDialog pDialog = this.iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                this.getContext().getString(R.string.ProgressBar_waitPlease),
                this.getContext().getString(R.string.SelectMesas_insertComanda_ProgressDialog_Insertando)
        );

        pDialog.show();
        // The insert SQL comes entirely from the object's own insertComanda().
        ESThread_insertComanda objInsertComanda = new ESThread_insertComanda(_objComanda.insertComanda(), getContext());
        objInsertComanda.openDBConnection();
        objInsertComanda.setOnCallbackResult(new ESThread_insertComanda.CallBack_insertComanda() {
            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
            }

            @Override
            public void ESThread_Success() {
                pDialog.dismiss();
                // The success toast comes before the reload, so the user sees confirmation while
                // the list is fetched again.
                iPresenter.getCommon().showSuccesToasty(getContext().getString(R.string.SelectMesas_insertComanda_Succes));
                iPresenter.loadDataComandaRecyclerView();
            }
        });
    }

    @Override
    public void Load_Daemon_Thread_Validate_LoginData()
    {
        // The login lookup is re-run with the username and password stored in the session, so it
        // checks whether the server still returns the same account data.
        String Query = DBTM_LoginData.getQueryLoginUserData(iPresenter.getSession().getSession().getUsername(),
                                                            iPresenter.getSession().getSession().getPassword());
            ESThread_Daemon_getLoginData objLoginDaemon = new ESThread_Daemon_getLoginData(Query,getContext());
            objLoginDaemon.startDaemon();
            objLoginDaemon.setOnCallbackResult(new ESThread_Daemon_getLoginData.CallbackResult() {
                @Override
                public void ESThread_Correct(DBTM_LoginData _loginData) {
                    String Local_uuidEmpresa = iPresenter.getSession().getSession().getUuid_empresa();
                    String Local_uuidSucursal = iPresenter.getSession().getSession().getUuid_sucursal();
                    String Local_user = iPresenter.getSession().getSession().getUsername();
                    String Local_pass = iPresenter.getSession().getSession().getPassword();

                    // compareTo returning non-zero means the strings differ, and any one of the
                    // four differing forces a logout. For example, if the server now returns
                    // another uuid_sucursal for the same user, this branch runs.
                    if(Local_uuidEmpresa.compareTo(_loginData.getUuid_empresa()) != 0 ||
                       Local_uuidSucursal.compareTo(_loginData.getUuid_sucursal()) != 0 ||
                       Local_user.compareTo(_loginData.getUsername()) != 0 ||
                       Local_pass.compareTo(_loginData.getPassword()) != 0){

                            iPresenter.getCommon().showErrorSweetAlert("¡El server ha cambiado!",
                                "Los datos de la empresa y de la sucursal no coinciden, por favor vuelva a iniciar sesion");
                            // The session is destroyed before the view is sent to login, and then
                            // this activity is finished.
                            iPresenter.getSession().destroy();
                            iPresenter.getView().returnToLogin();
                            iPresenter.getView().finishActivity();
                    }
                }

                @Override
                public void ESThread_Error(String _errorMsg) {

                }

                @Override
                public void ESThread_noData(String _msg) {
                    // Finding no row for the stored credentials is handled exactly like a
                    // mismatch: alert, destroy the session, return to login.
                    iPresenter.getCommon().showErrorSweetAlert("¡El server ha cambiado!",
                            "Los datos de la empresa y de la sucursal no coinciden, por favor vuelva a iniciar sesion");
                    iPresenter.getSession().destroy();
                    iPresenter.getView().returnToLogin();
                    iPresenter.getView().finishActivity();
                }
            });


    }

    @Override
    public void Load_Daemon_License_Access()
    {
        // connect() starts the license API call, and its result arrives through the callback
        // below.
        ESThread_api_licencia_get apiCall = new ESThread_api_licencia_get(getContext());
        apiCall.connect();
        apiCall.setOnCallbackResult(new ESThread_api_licencia_get.CallbackResult() {
            @Override
            public void ESThread_Correct(List<jsonModel_Response> data) {
                // Only the first element of the response is read. Its active flag, trial flag,
                // start and end are each stored under the matching LicenseAccess key.
                iPresenter.getLicence().setSessionKey(LicenseAccess.Keys.IS_ACTIVE,data.get(0).getbIsActive());
                iPresenter.getLicence().setSessionKey(LicenseAccess.Keys.IS_TRIAL,data.get(0).getbIsPeriodoPrueba());

                iPresenter.getLicence().setSessionKey(LicenseAccess.Keys.START,data.get(0).getdInicioLicenciaUso());
                iPresenter.getLicence().setSessionKey(LicenseAccess.Keys.END,data.get(0).getdFinLicenciaUso());
            }

            @Override
            public void ESThread_Error(String _ErrorMsg) {

            }
        });
    }

}
