/*
 * Loads and changes the products of the current order for the presenter. Each method builds SQL
 * text through a table-model class, hands it to a worker object and reacts through the callback it
 * registers, then feeds the resulting list to the presenter and refreshes the matching adapter.
 * The product query reads the branch, order, search text and both filters from the session, so a
 * filter must be stored there before getProductsInfo runs. Insert, amount update and delete each
 * end by calling getProductsInfo with the same progress dialog, and that method dismisses the
 * dialog on every outcome. A daemon worker can also push product lists into the presenter without
 * any dialog.
 */
package com.zenbera.AkasiaComandas.Models;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_categorias;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_departamento;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_Daemon_updateProductsInfo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_getCategoriasForFilter;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_getDepartamentosForFilter;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_getProductsForConsumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_insUpdDelConsumo;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iProducts;
import com.zenbera.AkasiaComandas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the presenter, and the Android context is always taken from it.
 */
public class mProductsModel implements iProducts.Model {

    private final iProducts.Presenter iPresenter;

    public mProductsModel(iProducts.Presenter _iPresenter)
    {
        this.iPresenter = _iPresenter;
    }

    @Override
    public Context getContext() {
        return iPresenter.getContext();
    }

    @Override
    public void getProductsInfo(SweetAlertDialog pDialog)
    {
        // The five values are read from the session at call time, so a changed search text or
        // filter only takes effect the next time this method is called.
        final String query = DBTM_consumo.getProductsBySucursal(
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.UUID_SUCURSAL),
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.UUID_COMANDA),
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING),
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_DEPARTAMENTOS_FILTER),
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_CATEGORIA_FILTER));
        Log.d("Query Products", query);
        ESThread_getProductsForConsumo objThread = new ESThread_getProductsForConsumo(query, getContext());
        objThread.openDBConnection();
        // Each of the three outcomes dismisses the caller's dialog first, so callers only show it
        // and never close it themselves.
        objThread.setOnCallbackResult(new ESThread_getProductsForConsumo.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_consumo> _items_Consumo) {
                pDialog.dismissWithAnimation();
                iPresenter.setProductsElements(_items_Consumo);
                iPresenter.notifyDataChange_ProductsAdapter();
            }

            @Override
            public void ESThread_Error(String _ErrorMsg) {
                pDialog.dismissWithAnimation();
                // On error the product list is not touched, so the screen keeps the last loaded
                // items.
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _ErrorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismissWithAnimation();
                // An empty list replaces the previous items so products from an earlier search or
                // filter do not stay on screen.
                iPresenter.setProductsElements(new ArrayList<>());
                iPresenter.notifyDataChange_ProductsAdapter();
                iPresenter.getCommon().showWarningToasty(_Msg);
            }
        });
    }

    @Override
    public void getDepartments(SweetAlertDialog pDialog) {
        // Only the branch from the session narrows the departments; the search text and the
        // filters play no part here.
        final String query = DBTM_departamento.getDepartamentos(
                iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.UUID_SUCURSAL));
        Log.d("Query departamentos", query);
        ESThread_getDepartamentosForFilter objThread = new ESThread_getDepartamentosForFilter(query, getContext());
        objThread.startConnection();
        objThread.setOnCallbackResult(new ESThread_getDepartamentosForFilter.CallbackResult() {
            @Override
            public void ESThread_Succes(List<DBTM_departamento> _itemsDepartamentos) {
                pDialog.dismissWithAnimation();

                final DBTM_departamento objTODOS = new DBTM_departamento();
                objTODOS.setUuid_departamento("");
                objTODOS.setNombre_dep("TODOS");
                _itemsDepartamentos.add(0, objTODOS);

                iPresenter.setFilterDepartamentosElements(_itemsDepartamentos);
                iPresenter.notifyDataChange_FilterDepartamentoAdapter();
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismissWithAnimation();

                final List<DBTM_departamento> _itemsDepartamentos = new ArrayList<>();
                final DBTM_departamento objTODOS = new DBTM_departamento();
                objTODOS.setUuid_departamento("");
                objTODOS.setNombre_dep("TODOS");
                _itemsDepartamentos.add(0, objTODOS);

                iPresenter.setFilterDepartamentosElements(_itemsDepartamentos);
                iPresenter.notifyDataChange_FilterDepartamentoAdapter();
                iPresenter.getCommon().showWarningToasty(_Msg);
            }
        });
    }

    @Override
    public void getCategorias(SweetAlertDialog pDialog, String _uuidDepartamento, AlertDialog _departamentoAlertDialog, AlertDialog _categoriaAlertDialog) {
        // Categories depend only on the department passed in, not on the branch in the session.
        final String query = DBTM_categorias.getCategorias(_uuidDepartamento);
        Log.d("Query categorias", query);
        ESThread_getCategoriasForFilter objThread = new ESThread_getCategoriasForFilter(query, getContext());
        objThread.startConnection();
        objThread.setOnCallbackResult(new ESThread_getCategoriasForFilter.CallbackResult() {
            @Override
            public void ESThread_Succes(List<DBTM_categorias> _itemsCategorias) {
                // On success and on no data the department dialog is dismissed; on error the
                // category dialog is dismissed instead and the department dialog stays open.
                pDialog.dismissWithAnimation();
                _departamentoAlertDialog.dismiss();

                final DBTM_categorias objTODOS = new DBTM_categorias();
                objTODOS.setUuid_categoria("");
                objTODOS.setNombre_categoria("TODOS");
                _itemsCategorias.add(0, objTODOS);

                iPresenter.setFilterCategoriasElements(_itemsCategorias);
                iPresenter.notifyDataChange_FilterCategoriaAdapter();
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismissWithAnimation();
                _categoriaAlertDialog.dismiss();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
            }

            @Override
            public void ESThread_noData(String _Msg) {
                pDialog.dismissWithAnimation();
                _departamentoAlertDialog.dismiss();

                final List<DBTM_categorias> _itemsCategorias = new ArrayList<>();
                final DBTM_categorias objTODOS = new DBTM_categorias();
                objTODOS.setUuid_categoria("");
                objTODOS.setNombre_categoria("TODOS");
                _itemsCategorias.add(0, objTODOS);

                iPresenter.setFilterCategoriasElements(_itemsCategorias);
                iPresenter.notifyDataChange_FilterCategoriaAdapter();
                iPresenter.getCommon().showWarningToasty(_Msg);
            }
        });
    }

    @Override
    public void insertConsumo(SweetAlertDialog _pDialog, DBTM_consumo _objConsumo) {
        // Only the content text changes here; the dialog stays open until getProductsInfo
        // dismisses it after the reload.
        _pDialog.setContentText(getContext().getString(R.string.Products_UpdatingAmount));
        final ESThread_insUpdDelConsumo objInsupdConsumo = new ESThread_insUpdDelConsumo(_objConsumo.insertConsumo(), getContext());
        objInsupdConsumo.startConnection();
        objInsupdConsumo.setOnCallbackResult(new ESThread_insUpdDelConsumo.CallbackResult() {
            // Success and error both reload the products, so the list reflects the database after
            // the attempt whether or not the insert went through.
            @Override
            public void ESThread_Succes() {
                iPresenter.getCommon().showSuccesToasty(getContext().getString(R.string.Products_UpdatingAmount_Succes));
                _pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                getProductsInfo(_pDialog);
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
                _pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                getProductsInfo(_pDialog);
            }
        });



    }

    @Override
    public void updateAmountConsumo(SweetAlertDialog _pDialog, DBTM_consumo _objConsumo) {
        _pDialog.setContentText(getContext().getString(R.string.Products_UpdatingAmount));
        // Same flow as insertConsumo; only the SQL differs, since it comes from the consumo
        // object's updateAmountConsumo.
        final ESThread_insUpdDelConsumo objUpdate = new ESThread_insUpdDelConsumo(_objConsumo.updateAmountConsumo(), getContext());
        objUpdate.startConnection();
        objUpdate.setOnCallbackResult(new ESThread_insUpdDelConsumo.CallbackResult() {
            @Override
            public void ESThread_Succes() {
                iPresenter.getCommon().showSuccesToasty(getContext().getString(R.string.Products_UpdatingAmount_Succes));
                _pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                getProductsInfo(_pDialog);
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
                _pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                getProductsInfo(_pDialog);
            }
        });

    }

    @Override
    public void deleteConsumo(final SweetAlertDialog pDialog, String _vUUIDConsumo) {
        pDialog.setContentText(getContext().getString(R.string.Consumo_CardView_Deleting));
        // The delete SQL is built from the uuid alone through the static helper, so no consumo
        // object is needed.
        ESThread_insUpdDelConsumo objDel = new ESThread_insUpdDelConsumo(DBTM_consumo.deleteConsumo(_vUUIDConsumo), getContext());
        objDel.startConnection();
        objDel.setOnCallbackResult(new ESThread_insUpdDelConsumo.CallbackResult() {
            @Override
            public void ESThread_Succes() {
                pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                iPresenter.getCommon().showWarningToasty(getContext().getString(R.string.Consumo_CardView_Deleted));
                // The reload reuses pDialog, whose text was just switched to the product-loading
                // message.
                getProductsInfo(pDialog);
            }

            @Override
            public void ESThread_Error(String _errorMsg) {
                pDialog.dismissWithAnimation();
                iPresenter.getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
                pDialog.setContentText(getContext().getString(R.string.Products_LookingForProducts_title));
                getProductsInfo(pDialog);
            }
        });
    }

    @Override
    public void Load_DaemonThread_getProductsInfo() {
        // Inicializo el objeto del Thread
        final ESThread_Daemon_updateProductsInfo objDaemon = new ESThread_Daemon_updateProductsInfo(iPresenter);

        // Inicializo la ejecucion del Thread
        objDaemon.runDaemon();

        objDaemon.setOnCallbackResult(new ESThread_Daemon_updateProductsInfo.CallbackResult() {
            @Override
            public void ESThread_Correct(List<DBTM_consumo> _itemsConsumo) {
                iPresenter.setProductsElements(_itemsConsumo);
                iPresenter.notifyDataChange_ProductsAdapter();
            }

            // Error results leave the current list and screen as they are.
            @Override
            public void ESThread_Error(String _errorMsg) {
            }

            @Override
            public void ESThread_noData(String _msg) {
                // No data clears the list and shows the message as a toast, the same as
                // getProductsInfo but without a dialog.
                iPresenter.setProductsElements(new ArrayList<>());
                iPresenter.notifyDataChange_ProductsAdapter();
                iPresenter.getCommon().showWarningToasty(_msg);
            }
        });
    }
}
