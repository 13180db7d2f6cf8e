/*
 * Screen for the consumption list of one comanda: it shows the table name, a formatted total, a
 * RecyclerView of consumed items and a no-data label, and lets the user edit an item's comment,
 * refresh, add products or go back. It builds a pConsumoPresenter over itself and does all loading
 * and saving through the presenter's model, handing each SweetAlert progress dialog it opens into
 * the model call. The presenter side calls back into methods such as updateComandaInfo, the
 * no-data label toggles and the goto methods. onCreate must run initialGlobalObjects before
 * controlEvents and loadData, since both use the view fields it sets.
 */
package com.zenbera.AkasiaComandas.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.Adapters.Adapter_Consumo;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.Interfaces.iConsumo;
import com.zenbera.AkasiaComandas.Presenters.pConsumoPresenter;
import com.zenbera.AkasiaComandas.R;

public class vConsumoView extends AppCompatActivity implements iConsumo.View {

    private iConsumo.Presenter iPresenter;
    private TextView txtNombreMesa, txtTotal, txtConsumoNoData, txtLicencia;
    private Button btnBack, btnAddProducts;
    private RecyclerView rvMesasConsumo;
    private SwipeRefreshLayout srMesasConsumo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built first so its common helper can adjust the font scale from the
        // current configuration before the layout is inflated.
        iPresenter = new pConsumoPresenter(this);
        iPresenter.getCommon().adjustFontScale(getResources().getConfiguration());

        setContentView(R.layout.consumo_activity);

        iPresenter.validateSession();

        initialGlobalObjects();

        controlEvents();

        loadData();

        checkLicenciaStatus();
    }

    private void checkLicenciaStatus() {
        iPresenter.getLicence().isTrial();

        iPresenter.getCommon().animationLicense(txtLicencia);
    }

    @Override
    public void onBackPressed() {
        // System back resets the UUID_COMANDA session key to an empty string, opens the comanda
        // screen and finishes this one, the same sequence as the Back button in controlEvents.
        iPresenter.getSession().setSessionKey(Session.sessionKeys.UUID_COMANDA, "");
        gotoComanda();
        finishActivity();
        super.onBackPressed();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initialGlobalObjects() {
        txtNombreMesa = findViewById(R.id.txtNombreMesa);
        txtTotal = findViewById(R.id.txtTotal);
        txtConsumoNoData = findViewById(R.id.txtConsumoNoData);
        txtLicencia = findViewById(R.id.txtLicencia);
        btnBack = findViewById(R.id.btnBack);
        TextView txtUserName = findViewById(R.id.txtUserName);
        txtUserName.setText(iPresenter.getSession().getSession().getNombre());
        srMesasConsumo = findViewById(R.id.srConsumo);

        rvMesasConsumo = findViewById(R.id.rvMesasConsumo);
        rvMesasConsumo.setHasFixedSize(true);
        rvMesasConsumo.setLayoutManager(new LinearLayoutManager(getContext()));

        btnAddProducts = findViewById(R.id.btnAddProducts);
    }

    @Override
    public void controlEvents() {
        srMesasConsumo.setOnRefreshListener(() -> {
            // Pull-to-refresh swaps the swipe spinner for a SweetAlert progress dialog: the dialog
            // is shown and handed to loadInfo, and the swipe indicator is cleared as soon as
            // loadInfo returns.
            SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(getString(R.string.ProgressBar_cargando), getString(R.string.ProgressBar_waitPlease));

            pDialog.show();

            iPresenter.getModel().loadInfo(pDialog);

            srMesasConsumo.setRefreshing(false);
        });

        btnAddProducts.setOnClickListener(view -> {
            // Adding products only asks the model to check the connection status; gotoProductos is
            // the view method that opens the products screen.
            iPresenter.getModel().verifyConnStatus();
        });

        btnBack.setOnClickListener(view -> {
            iPresenter.getSession().setSessionKey(Session.sessionKeys.UUID_COMANDA, "");
            gotoComanda();
            finishActivity();
        });
    }

    @Override
    public void loadData() {
        // Loading shows a progress dialog and passes it to loadInfo, then attaches the adapter the
        // presenter builds, then asks the model to start both Load_Thread calls, comanda info
        // first and consumption data second.
        SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(getString(R.string.ProgressBar_cargando), getString(R.string.ProgressBar_waitPlease));

        pDialog.show();

        iPresenter.getModel().loadInfo(pDialog);

        setConsumoAdapter(iPresenter.setupConsumoAdapter());

        iPresenter.getModel().Load_Thread_ComandagetInfo();

        iPresenter.getModel().Load_Thread_ConsumoGetData();
    }

    @Override
    public void updateComandaInfo() {
        txtNombreMesa.setText(iPresenter.getComandaOBJ().getvMesaName());
        // The total arrives as a string, is parsed and then formatted with two decimals in the
        // default locale, so "12.5" shows as "12.50", or "12,50" where the comma is the decimal
        // mark; a null or non-numeric total throws.
        txtTotal.setText(String.format("%.2f", Double.parseDouble(iPresenter.getComandaOBJ().getTotal())));
    }

    @Override
    public void setConsumoAdapter(Adapter_Consumo _consumoAdapter) {
        rvMesasConsumo.setAdapter(_consumoAdapter);
    }

    @Override
    public void gotoComanda() {
        Intent intent = new Intent(getContext(), vComandaView.class);

        startActivity(intent);
    }

    @Override
    public void gotoProductos() {
        Intent intent = new Intent(getContext(), vProductsView.class);

        startActivity(intent);
    }

    @Override
    public void hide_consumo_NoData_Label() {
        txtConsumoNoData.setVisibility(View.GONE);
    }

    @Override
    public void show_Consumo_NoData_Label() {
        txtConsumoNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void show_consumo_comments_View(String vUUIDConsumo, String Comment) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View dialogView = ((AppCompatActivity) getContext()).getLayoutInflater().inflate(R.layout.consumo_comments_view, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnSave = dialogView.findViewById(R.id.btnSave);
        TextView txtComments = dialogView.findViewById(R.id.txtComments);
        // The dialog opens with the item's current comment, and vUUIDConsumo picks which
        // consumption line the edited text is saved to.
        txtComments.setText(Comment);

        btnCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        btnSave.setOnClickListener(view -> {
            SweetAlertDialog pDialog = iPresenter.getCommon().getSweetAlertDialogProgressDialog(getString(R.string.ProgressBar_cargando), getString(R.string.Consumo_CardView_GuardandoComentarios));

            pDialog.show();

            // Save shows a progress dialog and passes it, the item UUID and the edited text to the
            // model; the comments dialog itself is not dismissed here.
            iPresenter.getModel().saveCommentsInConsumo(pDialog, vUUIDConsumo, txtComments.getText().toString());
        });

        alertDialog.show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void returnToLogin() {
        Intent intent = new Intent(getContext(), vLoginView.class);

        startActivity(intent);
    }
}
