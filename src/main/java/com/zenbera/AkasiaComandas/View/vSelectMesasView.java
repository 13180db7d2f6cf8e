/*
 * Activity that lists the restaurant's tables in a swipe-to-refresh RecyclerView and lets the user
 * enter a number of people for the chosen one. It hands all data work to a presenter built from
 * this view. The presenter supplies the adapter, the filtering, session and licence checks, and
 * the order setup. onCreate runs in a fixed order: it creates the presenter, binds the controls,
 * wires the events, sets up and loads the list, then closes the screen if the licence check fails.
 * Choosing a table opens a sliding panel and hides the cancel button. Cancelling the panel
 * reverses both and clears the presenter's selection.
 */
package com.zenbera.AkasiaComandas.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_CatMesas;
import com.zenbera.AkasiaComandas.Interfaces.iSelectMesas;
import com.zenbera.AkasiaComandas.Presenters.pSelectMesasPresenter;
import com.zenbera.AkasiaComandas.R;

public class vSelectMesasView extends AppCompatActivity implements iSelectMesas.View {
    // Global presenter
    private iSelectMesas.Presenter iPresenter;
    // Global Controls
    private RecyclerView RVCatMesas;
    private SwipeRefreshLayout SRCatMesas;
    private LinearLayout llCancelBtn;
    private Button btnCancel;
    private Button btnSearch;
    private EditText txtSearch;
    private LinearLayout llExtraInfo;
    private TextView txtExtraInfoTitle;
    private Button btnExtraInfoCancel;
    private Button btnExtraInfoGuardar;
    private EditText txtExtraInfoPersonas;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Created first because every later step in onCreate, down to font scaling, goes through
        // the presenter.
        iPresenter = new pSelectMesasPresenter(this);
        // Runs before setContentView, so it takes effect before the layout is inflated.
        iPresenter.getCommon().adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.select_mesas_activity_view);
        iPresenter.validateSession();
        // Must come before controlEvents and the list calls, which use the fields it fills and
        // would otherwise hit null.
        initialGlobalObjects();
        controlEvents();
        setupCatMesasRecyclerView();
        loadDataCatMesasRecyclerView();
        iPresenter.getModel().getDataCliente();
        // Verificamos el tipo de licencia: sin prueba vigente ni licencia activa se cierra
        if(!(iPresenter.getLicence().isTrial() && iPresenter.getLicence().missingDays() > 0)
                && !iPresenter.getLicence().isActive()){
            // A trial with 3 days left, or an active licence, keeps the screen open. A trial with
            // 0 days left that is not active closes it.
            this.finishActivity();
        }
    }
    @Override
    public void initialGlobalObjects() {
        RVCatMesas = findViewById(R.id.RVCatMesas);
        // Rows are assumed not to change the list's own size, which lets RecyclerView skip some
        // layout passes.
        RVCatMesas.setHasFixedSize(true);
        RVCatMesas.setLayoutManager(new LinearLayoutManager(this.getContext()));
        SRCatMesas = findViewById(R.id.SRCatMesas);
        llCancelBtn = findViewById(R.id.llCancelBtn);
        btnCancel = findViewById(R.id.btnCancel);
        btnSearch = findViewById(R.id.btnSearch);
        txtSearch = findViewById(R.id.txtSearch);
        llExtraInfo = findViewById(R.id.llExtraInfo);
        txtExtraInfoTitle = findViewById(R.id.txtExtraInfoTitle);
        btnExtraInfoCancel = findViewById(R.id.btnExtraInfoCancel);
        btnExtraInfoGuardar = findViewById(R.id.btnExtraInfoGuardar);
        txtExtraInfoPersonas = findViewById(R.id.txtExtraInfoPersonas);
    }
    @Override
    public void controlEvents() {
        btnCancel.setOnClickListener((View view) ->{
            finishActivity();
        });
        btnSearch.setOnClickListener((View view) ->{
            loadDataCatMesasRecyclerView();
        });
        btnExtraInfoCancel.setOnClickListener((View view) ->{
            hideTableExtraDataSection();
        });
        SRCatMesas.setOnRefreshListener(() ->{
            loadDataCatMesasRecyclerView();
            // The spinner is stopped right after the load is requested rather than when data
            // arrives.
            SRCatMesas.setRefreshing(false);
        });
        btnExtraInfoGuardar.setOnClickListener((View view) -> {
            try{
                String personas = txtExtraInfoPersonas.getText().toString();
                // Empty or non-numeric text throws NumberFormatException here, and the catch below
                // shows it with its message.
                int iPersonas = Integer.parseInt(personas);
                // For example, "4" builds the order, "0" or "-2" do nothing with no alert, and
                // "abc" shows the error.
                if(iPersonas > 0)
                    iPresenter.setupComandaObj();
            }
            catch (Exception ex){
                iPresenter.getCommon().showErrorSweetAlert(getString(R.string.Alerts_Ooops_title),
                        getString(R.string.SelectMesas_validatePersonas_content) + " " + ex.getMessage());
            }

        });
    }
    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public void setupCatMesasRecyclerView() {
        iPresenter.setupCatMesasRecyclerView();
    }
    @Override
    public void loadDataCatMesasRecyclerView() {
        // The search box is read at call time, so onCreate, the search button and a swipe each
        // filter by whatever text is there then.
        iPresenter.loadDataCatMesasRecyclerView(txtSearch.getText().toString());
    }
    @Override
    public void RVCatMesasSetAdapter() {
        RVCatMesas.setAdapter(iPresenter.getCatMesasAdapter());
    }
    @Override
    public void showTableExtraDataSection(DBTM_CatMesas _ObjCatMesas){
        // Animates from the panel's current height to the 500dp dimension, so it also works when
        // the panel is half open.
        iPresenter.getCommon().slideView(llExtraInfo, llExtraInfo.getLayoutParams().height,
                (int) getResources().getDimension(R.dimen.dimen_500_dp));
        hideBtnCancel();
        // Setup Title
        txtExtraInfoTitle.setText(_ObjCatMesas.getvMesaName());
    }
    @Override
    public void hideTableExtraDataSection() {
        iPresenter.getCommon().slideView(llExtraInfo, llExtraInfo.getLayoutParams().height, 0);
        // Clears the presenter's selected table so closing the panel leaves no stale choice.
        iPresenter.unSetItemSelected();
        // Clear Title
        txtExtraInfoTitle.setText("");
        showBtnCancel();
    }
    @Override
    public void hideBtnCancel() {
        btnCancel.setVisibility(View.GONE);
        llCancelBtn.setVisibility(View.GONE);
    }
    @Override
    public void showBtnCancel() {
        btnCancel.setVisibility(View.VISIBLE);
        llCancelBtn.setVisibility(View.VISIBLE);
    }
    @Override
    public int getPersonasByMesa() {
        // No validation here, so non-numeric text throws NumberFormatException to the caller.
        return Integer.parseInt(txtExtraInfoPersonas.getText().toString());
    }
    @Override
    public void finishActivity() {
        this.finish();
    }
    @Override
    public void returnToLogin(){
        // Starts the login screen without finishing this one, so it stays on the back stack.
        Intent intent = new Intent(this.getContext(), vLoginView.class);
        startActivity(intent);
    }
}
