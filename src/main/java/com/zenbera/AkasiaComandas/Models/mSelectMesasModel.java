/*
 * Drives the table selection screen: loading the branch's tables, loading customers, checking
 * whether a chosen table is busy, and inserting a new order. Each method creates and shows its own
 * progress dialog, builds SQL through a table-model class and starts a worker. Every callback
 * dismisses that dialog and then updates the presenter. When the busy check reports a free table,
 * it asks the presenter to create the order object. A successful insert sets RESULT_OK on the
 * activity and finishes it, so the screen that opened it can tell that an order was made.
 */
package com.zenbera.AkasiaComandas.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_cliente;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_comanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_getCatMesasBySucursal;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_getClientes;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Comandas.ESThread_insertComanda;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_verifyIfMesaIsBusy;
import com.zenbera.AkasiaComandas.Interfaces.iSelectMesas;
import com.zenbera.AkasiaComandas.R;

import java.util.ArrayList;
import java.util.List;

public class mSelectMesasModel implements iSelectMesas.Model {

    private iSelectMesas.Presenter iPresenter;

    public mSelectMesasModel(iSelectMesas.Presenter _iPresenter)
    {
        this.iPresenter = _iPresenter;
    }

    @Override
    public Context getContext() {
        return iPresenter.getContext();
    }

    @Override
    public void getDataCatMesas(String _uuidSucursal, String _searchString)
    {
        // The dialog is created and shown here, so unlike the products model the caller passes no
        // dialog.
        final SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                getContext().getString(R.string.SelectMesas_RecyclerView_LoadingData_title),
                getContext().getString(R.string.SelectMesas_RecyclerView_LoadingData_content));
        pDialog.show();

        // The search string narrows the tables within the branch; both values come from the
        // caller.
        final String query = DBTM_CatMesas.getCatMesasBySucursal(_uuidSucursal, _searchString);
        Log.d("SelectMesasQuery", query);
        ESThread_getCatMesasBySucursal objGetCatMesas = new ESThread_getCatMesasBySucursal(query, getContext());
        objGetCatMesas.openDBConnection();
        objGetCatMesas.setOnCallbackResult(new ESThread_getCatMesasBySucursal.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_CatMesas> _items_CatMesas) {
                iPresenter.setCatMesasElements(_items_CatMesas);
                iPresenter.notifyDataChange_CatMesasAdapter();
                pDialog.dismiss();
            }

            @Override
            public void ESThread_Incorrect(String _ErrorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert("Ooops", _ErrorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismiss();
                // No data stores an empty list so tables from an earlier search disappear from the
                // adapter.
                iPresenter.setCatMesasElements(new ArrayList<>());
                iPresenter.notifyDataChange_CatMesasAdapter();
            }
        });
    }

    @Override
    public void verifyMesaIsBusy(String _uuidMesa) {
        final SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                getContext().getString(R.string.ProgressBar_waitPlease),
                getContext().getString(R.string.SelectMesas_isMesaBusy_ProgressDialog_content));
        pDialog.show();
        // The check covers only the given table, and its answer arrives as a Boolean in
        // ESThread_Result.
        final String query = DBTM_CatMesas.getMesaBusy(_uuidMesa);
        Log.d("SelectMesasQuery", query);
        ESThread_verifyIfMesaIsBusy objVerifyMesaBusy = new ESThread_verifyIfMesaIsBusy(query, getContext());
        objVerifyMesaBusy.openDBConnection();
        objVerifyMesaBusy.setOnCallbackResult(new ESThread_verifyIfMesaIsBusy.CallBack_VerifyIfMesaIsBusy() {
            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert("Ooops!", _errorMsg);
            }

            @Override
            public void ESThread_Result(Boolean _isBusy) {
                pDialog.dismiss();
                // A busy table only shows a warning and nothing else runs; a free one hands
                // control back to the presenter through createComandaObj, so the busy check always
                // comes before the order is created.
                if (_isBusy)
                {
                    // Muestro un mensaje
                    iPresenter.getCommon().showWarningSweetAlert(getContext().getString(R.string.SelectMesas_isMesaBusy_title),
                            getContext().getString(R.string.SelectMesas_isMesaBusy_content));
                } else {
                    // Si no lo esta entones mando a llamar la otra funcion de insertar la comanda
                    iPresenter.createComandaObj();
                }
            }
        });
    }

    @Override
    public void insertComanda(DBTM_comanda _objComanda) {

        final SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                getContext().getString(R.string.ProgressBar_waitPlease),
                getContext().getString(R.string.SelectMesas_insertComanda_ProgressDialog_Insertando));
        pDialog.show();

        ESThread_insertComanda objInsertComanda = new ESThread_insertComanda(_objComanda.insertComanda(), getContext());
        objInsertComanda.openDBConnection();
        objInsertComanda.setOnCallbackResult(new ESThread_insertComanda.CallBack_insertComanda() {
            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title),
                        _errorMsg);
            }

            @Override
            public void ESThread_Success() {
                pDialog.dismiss();
                ( (AppCompatActivity) getContext()).setResult(AppCompatActivity.RESULT_OK);
                iPresenter.finishActivity();
            }
        });
    }

    @Override
    public void getDataCliente() {
        final SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(
                "Cargando",
                "Cargando los clientes");
        pDialog.show();

        // All customers are requested; the query takes no branch or search value.
        ESThread_getClientes objGetClientes = new ESThread_getClientes(DBTM_cliente.getClientes(), getContext());
        objGetClientes.openDBConnection();
        objGetClientes.setOnCallbackResult(new ESThread_getClientes.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_cliente> _items_Cliente) {
                pDialog.dismissWithAnimation();
                // Only the presenter's elements are set here; no adapter is notified, unlike with
                // the tables list.
                iPresenter.setClientesElements(_items_Cliente);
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
                // No data stores an empty list instead of leaving earlier customers in place.
                iPresenter.setClientesElements(new ArrayList<>());
            }
        });
    }
}
