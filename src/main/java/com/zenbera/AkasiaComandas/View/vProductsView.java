/*
 * Product search screen with a RecyclerView of products, a search box whose text is kept in a
 * session key, and department and category filter labels chosen through two stacked dialogs. Each
 * fetch goes through pProductsPresenter's model with a shown SweetAlert progress dialog passed in.
 * The presenter side calls back into the no-data label toggles, the filter text setters and the
 * dialog methods. The search string lives in the session, not in a field, so getSearchString and
 * the restored text in initialGlobalObjects both read MESASPEDIDOS_PRODUCTS_SEARCH_STRING. Both
 * back routes clear the search and both filter keys through finishActivity and return to the
 * consumption screen.
 */
package com.zenbera.AkasiaComandas.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Products;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iProducts;
import com.zenbera.AkasiaComandas.Presenters.pProductsPresenter;
import com.zenbera.AkasiaComandas.R;

public class vProductsView extends AppCompatActivity implements iProducts.View {

    private iProducts.Presenter iPresenter;
    private LinearLayout llFilter;
    private Button btnBack, btnSearch;
    private RecyclerView rvProducts;
    private SwipeRefreshLayout srProducts;
    private EditText txtSearch;
    private TextView txtProductsNoData, txtDepartamentoFilter, txtCategoriaFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iPresenter = new pProductsPresenter(this);
        iPresenter.getCommon().adjustFontScale(getResources().getConfiguration());

        setContentView(R.layout.products_view_activity);

        // The keyboard stays hidden on entry even though the search field may be restored with
        // text.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        iPresenter.validateSession();

        initialGlobalObjects();

        controlEvents();

        loadData();
    }

    @Override
    public void onBackPressed() {
        gotoMesasPedidos();
        finishActivity();
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return vProductsView.this;
    }

    @Override
    public void initialGlobalObjects() {
        llFilter = findViewById(R.id.llFilter);

        btnBack = findViewById(R.id.btnBack);

        rvProducts = findViewById(R.id.rvProducts);
        rvProducts.setHasFixedSize(true);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));

        srProducts = findViewById(R.id.srProducts);

        txtProductsNoData = findViewById(R.id.txtProductsNoData);

        txtSearch = findViewById(R.id.txtSearch);

        btnSearch = findViewById(R.id.btnSearch);

        txtDepartamentoFilter = findViewById(R.id.txtDepartamentoFilter);

        txtCategoriaFilter = findViewById(R.id.txtCategoriaFilter);

        // The last search text is read back from the session, and focus is cleared so the field
        // does not take input on open.
        String searchString = iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING);

        txtSearch.setText(searchString);
        txtSearch.clearFocus();
    }

    @Override
    public void controlEvents() {
        btnBack.setOnClickListener(view -> {
            gotoMesasPedidos();
            finishActivity();
        });

        llFilter.setOnClickListener(view -> {
            show_Dialog_Departamentos_Filter();
        });

        srProducts.setOnRefreshListener(() -> {
            // Refresh reruns the product fetch with the search string already in the session; the
            // swipe spinner is cleared once getProductsInfo returns, leaving the progress dialog
            // on screen.
            SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(getContext().getString(R.string.Products_LookingForProducts_title), getContext().getString(R.string.ProgressBar_waitPlease));

            pDialog.show();

            iPresenter.getModel().getProductsInfo(pDialog);

            srProducts.setRefreshing(false);
        });

        btnSearch.setOnClickListener(view -> {
            // The typed text is written to the session before the fetch, so getSearchString
            // returns it while the model runs; an empty box stores the empty string.
            iPresenter.getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING, txtSearch.getText().toString());

            SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(getContext().getString(R.string.Products_LookingForProducts_title), getContext().getString(R.string.ProgressBar_waitPlease));

            pDialog.show();

            iPresenter.getModel().getProductsInfo(pDialog);
        });
    }

    @Override
    public void loadData() {
        // Opening the screen attaches the presenter's adapter, then at once asks for a department
        // through the filter dialog, then starts the model's daemon product thread.
        startRecyclerViewList(iPresenter.setupProductsAdapter());
        show_Dialog_Departamentos_Filter();
        iPresenter.getModel().Load_DaemonThread_getProductsInfo();
    }

    @Override
    public void startRecyclerViewList(Adapter_Products _productsAdapter) {
        rvProducts.setAdapter(_productsAdapter);
    }

    @Override
    public void hide_Products_NoData_Label() {
        txtProductsNoData.setVisibility(View.GONE);
    }

    @Override
    public void show_Products_NoData_Label() {
        txtProductsNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void show_Dialog_Departamentos_Filter() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View dialogView = ((AppCompatActivity) getContext()).getLayoutInflater().inflate(R.layout.products_choose_departamento_view, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        // Touching outside cannot close this dialog; only Cancel or code given the dialog, which
        // the filter adapter receives, can close it.
        alertDialog.setCanceledOnTouchOutside(false);

        GridView gridDepartamentos = dialogView.findViewById(R.id.gridDepartamentos);

        gridDepartamentos.setAdapter(iPresenter.setupFilterDepartamentoAdapter(alertDialog));

        Button btnCancelDepartamento = dialogView.findViewById(R.id.btnCancel);

        btnCancelDepartamento.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        SweetAlertDialog pDialog = iPresenter.getCommon()
                .getSweetAlertDialogProgressDialog("Buscando departamentos", getContext().getString(R.string.ProgressBar_waitPlease));

        // The filter dialog is shown before the progress dialog, so the progress dialog sits above
        // it while getDepartments runs.
        alertDialog.show();

        pDialog.show();

        iPresenter.getModel().getDepartments(pDialog);
    }

    @Override
    public void show_Dialog_Categoria_Filter(String _uuidDepartamento, AlertDialog _departamentoAlertDialog) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View dialogView = ((AppCompatActivity) getContext()).getLayoutInflater().inflate(R.layout.products_choose_category_view, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        alertDialog.setCanceledOnTouchOutside(false);

        GridView gridCategorias = dialogView.findViewById(R.id.gridCategorias);

        gridCategorias.setAdapter(iPresenter.setupFilterCategoriaAdapter(alertDialog));

        Button btnBackCategorias = dialogView.findViewById(R.id.btnBack);

        btnBackCategorias.setOnClickListener(view -> {
            // Back reopens the department dialog passed in and closes this one, taking the user
            // one step back in the filter.
            _departamentoAlertDialog.show();
            alertDialog.dismiss();
        });

        SweetAlertDialog pDialog = iPresenter.getCommon()
                .getSweetAlertDialogProgressDialog("Buscando categorías", getContext().getString(R.string.ProgressBar_waitPlease));

        alertDialog.show();

        pDialog.show();

        // The model gets the department UUID and both dialogs, so the category fetch can act on
        // either one.
        iPresenter.getModel().getCategorias(pDialog, _uuidDepartamento, _departamentoAlertDialog, alertDialog);
    }

    @Override
    public String getSearchString() {
        return iPresenter.getSession().getSessionKeyValue(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING);
    }

    @Override
    public void setFilterDepartamentoText(String _filterData) {
        txtDepartamentoFilter.setText(_filterData);
    }

    @Override
    public void setFilterCategoriaText(String _filterData) {
        txtCategoriaFilter.setText(_filterData);
    }

    @Override
    public void gotoMesasPedidos() {
        // Opens the consumption screen, where both the Back button and system back return.
        Intent intent = new Intent(getContext(), vConsumoView.class);
        startActivity(intent);
    }

    @Override
    public void finishActivity() {
        // Each exit through this method resets the search string and both filters to empty, so the
        // next visit starts unfiltered.
        iPresenter.getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_PRODUCTS_SEARCH_STRING, "");
        iPresenter.getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_DEPARTAMENTOS_FILTER, "");
        iPresenter.getSession().setSessionKey(Session.sessionKeys.MESASPEDIDOS_CATEGORIA_FILTER, "");
        finish();
    }

    @Override
    public void returnToLogin() {
        Intent intent = new Intent(getContext(), vLoginView.class);
        startActivity(intent);
    }
}
