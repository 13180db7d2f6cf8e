/*
 * Drives the product screen of an order (comanda) and its department and category filters, sitting
 * between an iProducts view and an mProductsModel. Each setup method creates an empty list, wraps
 * it in an adapter and keeps both, and the set...Elements methods later refill those same lists in
 * place, so the adapters show the new rows once the matching notify method runs. Tapping plus or
 * minus on a product first tests the database connection, then recomputes quantity, amount, IVA,
 * IEPS and total and hands the row to the model to insert, update or delete. Filter taps store the
 * chosen department or category uuid in the session, and a category pick reloads the products.
 */
package com.zenbera.AkasiaComandas.Presenters;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Gridview_Categorias;
import com.zenbera.AkasiaComandas.Adapters.Adapter_Gridview_Departamentos;
import com.zenbera.AkasiaComandas.Adapters.Adapter_Products;
import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_categorias;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_consumo;
import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_departamento;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Consumo.ESThread_ValidateProductInConsumo;
import com.zenbera.AkasiaComandas.ESThreads.ESThread_Login.ESThread_ConfigDataBaseTryConn;
import com.zenbera.AkasiaComandas.Helper.Common;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iProducts;
import com.zenbera.AkasiaComandas.Models.mProductsModel;
import com.zenbera.AkasiaComandas.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * All screen work goes through getView() and all storage through getModel(); the presenter itself
 * keeps only the lists, the adapters and the helpers built from the view's context.
 */
public class pProductsPresenter implements iProducts.Presenter {

    //Variables
    private final iProducts.View iView;
    /**
     * The model is built with a reference back to this presenter, and it reports results back
     * through the set...Elements and notify methods.
     */
    private final iProducts.Model iModel;
    private final Common common;
    private final Session session;

    //Objetos
    private Adapter_Products productsAdapter;
    private Adapter_Gridview_Departamentos filterDepartmentsAdapter;
    private Adapter_Gridview_Categorias filterCategoriasAdapter;
    /**
     * This instance is shared with productsAdapter, so the positions the adapter reports index
     * straight into it; it stays null until setupProductsAdapter runs.
     */
    private List<DBTM_consumo> Items_Consumo;
    /**
     * Shared with filterDepartmentsAdapter in the same way; null until
     * setupFilterDepartamentoAdapter runs.
     */
    private List<DBTM_departamento> itemsDepartamentos;
    /**
     * Shared with filterCategoriasAdapter; null until setupFilterCategoriaAdapter runs.
     */
    private List<DBTM_categorias> itemsCategorias;

    public pProductsPresenter(iProducts.View _iView){
        iView = _iView;
        iModel = new mProductsModel(this);
        // getContext() reads through the view, so iView has to be assigned before Common and
        // Session are built here.
        common = new Common(getContext());
        session = new Session(getContext());
    }

    @Override
    public Context getContext() {
        // The context lives only as long as the view does; every helper and string lookup in this
        // class depends on it.
        return getView().getContext();
    }

    @Override
    public Common getCommon() {
        return this.common;
    }

    @Override
    public Session getSession() {
        return this.session;
    }

    @Override
    public iProducts.View getView(){
        return this.iView;
    }

    @Override
    public iProducts.Model getModel(){
        return this.iModel;
    }

    @Override
    public Adapter_Products setupProductsAdapter(){
        // A fresh empty list is created on each call, and the adapter built from it is the one
        // whose rows later calls refill.
        this.Items_Consumo = new ArrayList<>();
        this.productsAdapter = new Adapter_Products(Items_Consumo);

        this.productsAdapter.setOnCallbackItemClick(new Adapter_Products.CallbackClick() {

            @Override
            public void getIncreaseClick(final Adapter_Products.Products_ViewHolder _holder, final int _position) {
                //Verifica la conexión a la base de datos
                final SweetAlertDialog pDialog = getCommon().getSweetAlertDialogProgressDialog(getContext().getString(R.string.ProgressBar_waitPlease), getContext().getString(R.string.ProgressDialog_VerifyingConn));
                // The progress dialog opens before the connection test; each branch below either
                // dismisses it or passes it to the model, which then owns closing it.
                pDialog.show();

                // The connection test uses the database settings stored on the device, so a stock
                // or price change is only attempted while the database is reachable.
                ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(new DB_ConfigDBConnection(getContext()).getDBConfig(), getContext());
                tryConn.execute();
                tryConn.setOnCallbackResult((_conn, _errorMsg) -> {

                    // A null connection means the test failed, and _errorMsg carries the reason
                    // shown to the user.
                    if (_conn == null) {
                        pDialog.dismissWithAnimation();
                        getCommon().showErrorSweetAlert(getContext().getString(R.string.DBConfiguration_Connection_Error), _errorMsg);
                    } else {
                        // Any parse failure below (the shown amount, the stock, the price or a tax
                        // rate not being a number) or a stale position lands in the catch, which
                        // reloads the list.
                        try {
                            //Obtiene la cantidad actual
                            int Amount = Integer.parseInt(_holder.txtAmount.getText().toString());

                            //Se suma 1
                            Amount += 1;

                            //Existencia del producto
                            int iExistencia = Integer.parseInt(Items_Consumo.get(_position).getExistencia());

                            //Valdiación de existencia del producto
                            if (Amount > iExistencia && Items_Consumo.get(_position).getIs_inventory().compareTo("1") == 0) {
                                // Example: stock "5", shown amount 5, so Amount becomes 6; with
                                // is_inventory "1" this is rejected, while with is_inventory "0"
                                // stock is not checked and 6 is accepted.
                                pDialog.dismissWithAnimation();
                                getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), getContext().getString(R.string.Consumo_CardView_increaseAmount_NoExistencia));
                            } else {
                                //Asigna la cantidad al item seleccionado
                                _holder.txtAmount.setText(Amount + "");

                                //Calcula datos del item consumo
                                pDialog.setContentText(getContext().getString(R.string.Consumo_CardView_Amount_Recalculando));

                                //Se verifica si el producto ya fue registrado en la tabla de consumo local
                                ESThread_ValidateProductInConsumo ObjThread_Validate = new ESThread_ValidateProductInConsumo(DBTM_consumo.getProductInComanda(Items_Consumo.get(_position).getUuid_comanda(), Items_Consumo.get(_position).getUuid_producto_sucursal()), getContext());
                                // Looks up whether this product already has a consumo row in the
                                // current comanda, keyed by comanda uuid and product-branch uuid;
                                // the answer decides between insert and update.
                                ObjThread_Validate.startConnection();
                                // Amount is reassigned above, so an effectively final copy is
                                // needed for the callback to read it.
                                int finalAmount = Amount;
                                ObjThread_Validate.setOnCallbackResult(new ESThread_ValidateProductInConsumo.CallBackResult() {

                                    @Override
                                    public void ESThread_Error(String _errorMsg) {
                                        // Nothing was saved, so the shown amount goes back.
                                        _holder.txtAmount.setText((finalAmount - 1) + "");
                                        pDialog.dismissWithAnimation();
                                        getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), _errorMsg);
                                    }

                                    @Override
                                    public void ESThread_Response(Boolean _isEmpty) {
                                        // True means no consumo row was found for this product in
                                        // the comanda, so a new row is built from the list item
                                        // itself.
                                        if (_isEmpty) {
                                            Log.d("consumo", "Inserta consumo");

                                            //No existe registro de consumo, por lo cual se debe insertar
                                            DBTM_consumo _objConsumo = Items_Consumo.get(_position);

                                            //Uuid comanda
                                            _objConsumo.setUuid_comanda(getSession().getSessionKeyValue(Session.sessionKeys.UUID_COMANDA));

                                            //Uuid del consumo
                                            _objConsumo.setUuid_consumo(UUID.randomUUID().toString());

                                            //Fechas del consumo
                                            Calendar c = Calendar.getInstance();
                                            // Dates are stored as text in this pattern using the
                                            // device's clock and default time zone, e.g.
                                            // "2000-01-31 13:05:00".
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            String fAlta = sdf.format(c.getTime());
                                            _objConsumo.setF_alta(fAlta);
                                            _objConsumo.setSync("0"); //Es 0 ya que todavia no se sincronizar.
                                            _objConsumo.setIs_active("1"); //Se añade a la comanda local del teléfono

                                            //Cantidad
                                            _objConsumo.setCantidad(finalAmount + "");

                                            //Importe
                                            double importe = finalAmount * Double.parseDouble(_objConsumo.getPrecio_unitario()); //Precio unitario * cantidad
                                            // Example: amount 3, unit price 10.5, IVA 16 and IEPS
                                            // 8 give importe 31.5, IVA charged 5.04, IEPS charged
                                            // 2.52 and total 39.06.
                                            double ivaCobrado = (importe * (Double.parseDouble(_objConsumo.getTasa_cuota_iva()) / 100)); //importe * iva(%)
                                            double iepsCobrado = (importe * (Double.parseDouble(_objConsumo.getTasa_cuota_ieps()) / 100)); //importe * ieps(%)
                                            double total = (importe + ivaCobrado + iepsCobrado);

                                            _objConsumo.setImporte(importe + "");
                                            _objConsumo.setIva_cobrado(ivaCobrado + "");
                                            _objConsumo.setIeps_cobrado(iepsCobrado + "");
                                            _objConsumo.setTotal(total + "");

                                            //Descuento
                                            _objConsumo.setDescuento("0");

                                            //IEPS, IVA
                                            double ieps = (Double.parseDouble(_objConsumo.getTasa_cuota_ieps()) / 100);
                                            // The rates are overwritten as fractions (16 becomes
                                            // 0.16) only after the charges above have been
                                            // computed from the percentage form.
                                            _objConsumo.setTasa_cuota_ieps(ieps + "");
                                            double iva = (Double.parseDouble(_objConsumo.getTasa_cuota_iva()) / 100);
                                            _objConsumo.setTasa_cuota_iva(iva + "");

                                            //Tipo Precio
                                            _objConsumo.setTipo_precio("P1"); //Se toma como base el P1.

                                            //Se inserta el consumo
                                            getModel().insertConsumo(pDialog, _objConsumo);

                                        } else {
                                            // A row already exists, so the same list item gets a
                                            // new update date, quantity and totals, and the model
                                            // updates the row instead of inserting it.
                                            Log.d("Consumo", "Actualiza consumo");

                                            //Ya existe registro de consumo, por lo cual se debe de editar
                                            DBTM_consumo _objConsumo = Items_Consumo.get(_position);

                                            //Fecha de actualización
                                            Calendar c = Calendar.getInstance();
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                            String fUpdate = sdf.format(c.getTime());
                                            _objConsumo.setF_update(fUpdate);
                                            _objConsumo.setSync("0"); //Es 0 ya que todavia no se sincronizar.

                                            //Cantidad
                                            _objConsumo.setCantidad(finalAmount + "");

                                            //Recalcula el importe, iva cobrado, ieps cobrado y total
                                            double importe = finalAmount * Double.parseDouble(_objConsumo.getPrecio_unitario()); //Precio unitario * cantidad
                                            // Same formula as the insert branch: importe is price
                                            // times amount, and each tax charge is importe times
                                            // rate divided by 100.
                                            double ivaCobrado = (Double.parseDouble(_objConsumo.getTasa_cuota_iva()) / 100) * importe; //importe * iva(%)
                                            double iepsCobrado = (Double.parseDouble(_objConsumo.getTasa_cuota_ieps()) / 100) * importe; //importe * ieps(%)
                                            double total = (importe + ivaCobrado + iepsCobrado);

                                            // The total is computed from the unrounded parts
                                            // first, and then each value is rounded to four
                                            // decimals through the Common helper.
                                            importe = Common.formatDouble_Four_decimals(importe);
                                            ivaCobrado = Common.formatDouble_Four_decimals(ivaCobrado);
                                            iepsCobrado = Common.formatDouble_Four_decimals(iepsCobrado);
                                            total = Common.formatDouble_Four_decimals(total);

                                            _objConsumo.setImporte(importe + "");
                                            _objConsumo.setIva_cobrado(ivaCobrado + "");
                                            _objConsumo.setIeps_cobrado(iepsCobrado + "");
                                            _objConsumo.setTotal(total + "");

                                            //IEPS, IVA
                                            double ieps = (Double.parseDouble(_objConsumo.getTasa_cuota_ieps()) / 100);
                                            // As in the insert branch, the rates are rewritten as
                                            // fractions after the charges have been computed.
                                            _objConsumo.setTasa_cuota_ieps(ieps + "");
                                            double iva = (Double.parseDouble(_objConsumo.getTasa_cuota_iva()) / 100);
                                            _objConsumo.setTasa_cuota_iva(iva + "");

                                            //Se actualiza el consumo
                                            getModel().updateAmountConsumo(pDialog, _objConsumo);
                                        }
                                    }
                                });


                            }

                        } catch (Exception ex) {
                            //Actualiza el listado.
                            getModel().getProductsInfo(pDialog);
                            //Muestra el error
                            getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), ex.getMessage());
                        }
                    }
                });


            }

            @Override
            public void getDecreaseClick(final Adapter_Products.Products_ViewHolder _holder, final int _position) {
                //Verifica la conexión a la base de datos
                final SweetAlertDialog pDialog = getCommon().getSweetAlertDialogProgressDialog(getContext().getString(R.string.ProgressBar_waitPlease), getContext().getString(R.string.ProgressDialog_VerifyingConn));
                // The dialog is handled as in the increase path: it is dismissed on every error
                // branch and handed to the model on every save branch.
                pDialog.show();

                ESThread_ConfigDataBaseTryConn tryConn = new ESThread_ConfigDataBaseTryConn(new DB_ConfigDBConnection(getContext()).getDBConfig(), getContext());
                tryConn.execute();
                tryConn.setOnCallbackResult((_conn, _errorMsg) -> {

                    // A failed connection test stops the decrease before any quantity is read or
                    // changed.
                    if (_conn == null) {
                        pDialog.dismissWithAnimation();
                        getCommon().showErrorSweetAlert(getContext().getString(R.string.DBConfiguration_Connection_Error), _errorMsg);
                    } else {
                        try {
                            //Obtiene la cantidad actual
                            int Amount = Integer.parseInt(_holder.txtAmount.getText().toString());

                            //Se resta 1
                            Amount -= 1;

                            //Valdiación de datos a eliminar
                            if (Amount < 0) {
                                // This is reached only when the shown amount was already 0, so
                                // there is nothing left to take away.
                                pDialog.dismissWithAnimation();
                                getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), getContext().getString(R.string.Consumo_CardView_decreaseAmount_AmountLessThanZero));
                            } else if (Amount == 0) {
                                // Going from 1 to 0 deletes the consumo row by its uuid instead of
                                // storing a zero quantity, and the model takes over the dialog.
                                getModel().deleteConsumo(pDialog, Items_Consumo.get(_position).getUuid_consumo());
                            } else {
                                // Any amount of 1 or more is saved as an update; a decrease never
                                // inserts a row.
                                Log.d("consumo decrease", "Actualiza consumo");

                                //Ya existe registro de consumo, por lo cual se debe de editar
                                DBTM_consumo _objConsumo = Items_Consumo.get(_position);

                                //Fecha de actualización
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                String fUpdate = sdf.format(c.getTime());
                                // The row is marked unsynced again so that the new quantity counts
                                // as a pending change.
                                _objConsumo.setF_update(fUpdate);
                                _objConsumo.setSync("0"); //Es 0 ya que todavia no se sincronizar.

                                //Cantidad
                                _objConsumo.setCantidad(Amount + "");

                                //Importe
                                double importe = Amount * Double.parseDouble(_objConsumo.getPrecio_unitario()); //Precio unitario * cantidad
                                // Unlike the increase branches, this path reads the stored rates
                                // as they are and does not rewrite them afterwards.
                                double ivaCobrado = (Double.parseDouble(_objConsumo.getTasa_cuota_iva()) / 100) * importe; //importe * iva(%)
                                double iepsCobrado = (Double.parseDouble(_objConsumo.getTasa_cuota_ieps()) / 100) * importe; //importe * ieps(%)
                                double total = (importe + ivaCobrado + iepsCobrado);

                                // Rounded to four decimals after the total is computed, matching
                                // the update branch of the increase path.
                                importe = Common.formatDouble_Four_decimals(importe);
                                ivaCobrado = Common.formatDouble_Four_decimals(ivaCobrado);
                                iepsCobrado = Common.formatDouble_Four_decimals(iepsCobrado);
                                total = Common.formatDouble_Four_decimals(total);

                                _objConsumo.setImporte(importe + "");
                                _objConsumo.setIva_cobrado(ivaCobrado + "");
                                _objConsumo.setIeps_cobrado(iepsCobrado + "");
                                _objConsumo.setTotal(total + "");

                                //Se actualiza el consumo
                                getModel().updateAmountConsumo(pDialog, _objConsumo);

                            }

                        } catch (Exception ex) {
                            //Actualiza el listado.
                            getModel().getProductsInfo(pDialog);
                            //Muestra el error
                            getCommon().showErrorSweetAlert(getContext().getString(R.string.Alerts_Ooops_title), ex.getMessage());

                        }
                    }
                });
            }

        });
        // The returned adapter is meant to be attached by the view; the notify and set methods
        // below act on this same instance.
        return this.productsAdapter;
    }

    @Override
    public Adapter_Gridview_Departamentos setupFilterDepartamentoAdapter(final AlertDialog _departamentoAlertDialog){
        this.itemsDepartamentos = new ArrayList<>();
        this.filterDepartmentsAdapter = new Adapter_Gridview_Departamentos(itemsDepartamentos);
        // A department tap saves its uuid as the session filter, shows its name, and opens the
        // category dialog for that department, passing along the department dialog.
        this.filterDepartmentsAdapter.setOnCallbackItemClick((_position, objDepartamento) -> {

            //Asigna departamento en el filtro
            getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_DEPARTAMENTOS_FILTER, itemsDepartamentos.get(_position).getUuid_departamento());

            //Asigna el texto del filtro
            getView().setFilterDepartamentoText(itemsDepartamentos.get(_position).getNombre_dep());

            //Muestra el diálogo de categorias
            getView().show_Dialog_Categoria_Filter(itemsDepartamentos.get(_position).getUuid_departamento(), _departamentoAlertDialog);

        });
        return this.filterDepartmentsAdapter;
    }

    @Override
    public Adapter_Gridview_Categorias setupFilterCategoriaAdapter(final AlertDialog _categoriaAlertDialog){
        this.itemsCategorias = new ArrayList<>();
        this.filterCategoriasAdapter = new Adapter_Gridview_Categorias(itemsCategorias);
        // A category tap saves the category filter, shows its name, asks the model to reload
        // products with a progress dialog, and closes the category dialog.
        this.filterCategoriasAdapter.setOnCallbackItemClick((_position, objCategoria) -> {

            //Agrega el filtro de la categoria
            getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_CATEGORIA_FILTER, itemsCategorias.get(_position).getUuid_categoria());

            //Agrega el texto al filtro
            getView().setFilterCategoriaText(itemsCategorias.get(_position).getNombre_categoria());

            //Listando los productos
            final SweetAlertDialog pDialog = getCommon().getSweetAlertDialogProgressDialog(getContext().getString(R.string.Products_LookingForProducts_title), getContext().getString(R.string.ProgressBar_waitPlease));
            // The model receives this dialog together with the reload request, so it takes over
            // closing it once the products arrive.
            pDialog.show();
            getModel().getProductsInfo(pDialog);

            //Cierra diálogo de filtro categoria
            _categoriaAlertDialog.dismiss();

        });
        return this.filterCategoriasAdapter;
    }

    @Override
    public void notifyDataChange_ProductsAdapter(){
        // Requires setupProductsAdapter to have run first; otherwise productsAdapter is null.
        this.productsAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChange_FilterDepartamentoAdapter(){
        // Requires setupFilterDepartamentoAdapter to have run first.
        this.filterDepartmentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataChange_FilterCategoriaAdapter(){
        // Requires setupFilterCategoriaAdapter to have run first.
        this.filterCategoriasAdapter.notifyDataSetChanged();
    }

    @Override
    public void setProductsElements(List<DBTM_consumo> _itemsConsumo){
        // Clearing and refilling the same instance keeps the list that the adapter holds current;
        // assigning a new list to the field would leave the adapter on the old one. The rows do
        // not show until notifyDataChange_ProductsAdapter is called.
        this.Items_Consumo.clear();
        this.Items_Consumo.addAll(_itemsConsumo);
        // An empty result shows the no-data label instead of a blank list; any result with at
        // least one row hides it.
        if(Items_Consumo.size() > 0){
            getView().hide_Products_NoData_Label();
        }else{
            getView().show_Products_NoData_Label();
        }
    }

    @Override
    public void setFilterDepartamentosElements(List<DBTM_departamento> _itemsDepartamentos){
        // Refilled in place for the same reason as the products list, and it also needs a separate
        // notify call before the grid changes.
        this.itemsDepartamentos.clear();
        this.itemsDepartamentos.addAll(_itemsDepartamentos);
    }

    @Override
    public void setFilterCategoriasElements(List<DBTM_categorias> _itemsCategorias){
        // Refilled in place; the category grid changes only after
        // notifyDataChange_FilterCategoriaAdapter.
        this.itemsCategorias.clear();
        this.itemsCategorias.addAll(_itemsCategorias);
    }

    @Override
    public void validateSession(){
        // With no active session, the view first opens the login screen and then finishes itself;
        // nothing happens while the session is active.
        if(!getSession().isActive()){
            iView.returnToLogin();
            iView.finishActivity();
        }
    }

}
