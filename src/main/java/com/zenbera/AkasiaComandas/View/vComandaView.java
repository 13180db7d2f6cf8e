/*
 * Activity that lists the open orders and lets the user add, delete and refresh them, while
 * showing session, license and server-connection details. onCreate builds the presenter, inflates
 * the layout, checks the session and reads the login data. Most of the wiring happens in
 * onCreateOptionsMenu, because binding the views needs the inflated menu's connection-status item.
 * Adding an order is gated by the license and may open table selection through an activity-result
 * launcher; on success the list reloads. Swiping a row left asks for confirmation before the
 * presenter deletes it, and a snackbar can reinsert it. lostConn and sucessConn record the
 * connection state that showConnStatus later displays.
 */
package com.zenbera.AkasiaComandas.View;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenbera.AkasiaComandas.DataBase.TablesModel.DBTM_LoginData;
import com.zenbera.AkasiaComandas.Interfaces.iComanda;
import com.zenbera.AkasiaComandas.Presenters.pComandaPresenter;
import com.zenbera.AkasiaComandas.R;
import com.google.android.material.snackbar.Snackbar;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

import java.util.ArrayList;
import java.util.List;

public class vComandaView extends AppCompatActivity implements iComanda.View {

    private iComanda.Presenter iPresenter;
    private DBTM_LoginData logindata;
    private TextView txtLicencia, tvConnStatus, tvComandaNoData;
    private String connStatusMsg;
    /**
     * Defaults to false, so before lostConn or sucessConn runs, showConnStatus shows the error
     * variant with a null message.
     */
    private boolean connFlagStatus;
    private MenuItem miConnStatus_Toolbar;
    private Menu OptionsMenu;
    private LinearLayout ly_AddComanda;
    private RecyclerView RVComanda;
    private SwipeRefreshLayout SRComanda;
    private static final String[] REQUIRED_SDK_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
    };
    /**
     * Used both to request and to match the permission result in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    /**
     * Registered as a field initializer, so registration happens before the activity is started,
     * which the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> selectMesasLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK shows the success toast and reloads; a cancelled or other
                    // result leaves the list untouched.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        iPresenter.getCommon().showSuccesToasty(
                                vComandaView.this.getContext().getString(R.string.SelectMesas_insertComanda_Succes)
                        );
                        loadDataComandaRecyclerView();
                    }
                }
            });


    /**
     * Up and down are given as drag directions, but onMove returns false, so rows cannot be
     * reordered; only a left swipe acts.
     */
    ItemTouchHelper mIth = new ItemTouchHelper(
            new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                    ItemTouchHelper.LEFT) {

                @Override
                public boolean onMove(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    // The adapter position is captured now, before the dialog, and that index is
                    // what deleteItemComanda receives on confirm.
                    int position = viewHolder.getBindingAdapterPosition();
                    if (direction == ItemTouchHelper.LEFT) {
                        new SweetAlertDialog(vComandaView.this.getContext(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(vComandaView.this.getContext().getString(R.string.Comanda_RecyclerView_Detele_Item_Confirmation_Title))
                                .setContentText(vComandaView.this.getContext().getString(R.string.Comanda_RecyclerView_Detele_Item_Confirmation_content))
                                .setConfirmText(vComandaView.this.getContext().getString(R.string.Comanda_RecyclerView_Detele_Item_Confirmation_continuar))
                                .setConfirmClickListener(
                                        sDialog -> {
                                            sDialog.dismissWithAnimation();
                                            iPresenter.deleteItemComanda(position);
                                        }
                                ).setCancelButton(vComandaView.this.getContext().getString(R.string.Salir),
                                        sDialog -> {
                                            sDialog.dismissWithAnimation();
                                            // Reloading on cancel redraws the list, which brings
                                            // back the row the swipe had moved off screen.
                                            loadDataComandaRecyclerView();
                                        }
                                ).show();
                    }
                }

                @Override
                public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                    // The decorator paints the red background, trash icon and label behind the
                    // row; super then moves the row itself by dX.
                    new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                            .addSwipeLeftBackgroundColor(ContextCompat.getColor(vComandaView.this.getContext(), R.color.red_900))
                            .addSwipeLeftActionIcon(R.drawable.ic_delete_white_24dp)
                            .addSwipeLeftLabel("Borrar")
                            .setSwipeLeftLabelColor(Color.WHITE)
                            .addCornerRadius(TypedValue.COMPLEX_UNIT_DIP, 16)
                            .addPadding(TypedValue.COMPLEX_UNIT_DIP, 8, 16, 8)
                            .create()
                            .decorate();
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            });

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.comandas_menu, menu);
        // The menu is stored first because initialGlobalObjects looks up the connection-status
        // item in it.
        OptionsMenu = menu;
        initialGlobalObjects();
        // Runs after initialGlobalObjects, so the status views and the toolbar item that lostConn
        // and sucessConn tint are already bound.
        iPresenter.checkConnStatus();
        controlEvents();
        iPresenter.checkComandaChanges();
        grantAppPermissions();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Because configToolbar enables the up arrow, tapping it asks for logout instead of
            // simply going back.
            case android.R.id.home: //back button
                showSweetAlertLogOut();
                break;
            case R.id.miConnStatus_toolbar:
                iPresenter.getCommon().showDBConnConfigData_AlertDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iPresenter = new pComandaPresenter(this);
        // The font scale is adjusted before setContentView, so the layout is inflated with the
        // adjusted configuration.
        iPresenter.getCommon().adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.comandas_activity_view);
        configToolbar();
        iPresenter.validateSession();
        // The login data is read here, before the menu callback, because initialGlobalObjects
        // fills the header text views from it.
        logindata = iPresenter.getSession().getSession();
    }

    @Override
    public void configToolbar() {
        Toolbar toolbar = findViewById(R.id.chooseTableToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void initialGlobalObjects() {
        TextView tvEmpresa = findViewById(R.id.tvEmpresa);
        TextView tvSucursal = findViewById(R.id.tvSucursal);
        TextView tvUsuario = findViewById(R.id.tvUser);
        TextView tvVersion = findViewById(R.id.tvVersion);
        this.txtLicencia = findViewById(R.id.txtLicencia);
        TextView txtAndroidID = findViewById(R.id.txtAndroidID);
        this.tvConnStatus = findViewById(R.id.tvConnStatus);
        this.tvComandaNoData = findViewById(R.id.tvComandaNoData);
        this.miConnStatus_Toolbar = OptionsMenu.findItem(R.id.miConnStatus_toolbar);
        this.ly_AddComanda = findViewById(R.id.ly_AddComanda);
        this.SRComanda = findViewById(R.id.srComanda);
        this.RVComanda = findViewById(R.id.RVComanda);
        // A fixed-size RecyclerView with a vertical LinearLayoutManager.
        this.RVComanda.setHasFixedSize(true);
        this.RVComanda.setLayoutManager(new LinearLayoutManager(getContext()));
        tvEmpresa.setText(this.logindata.getNombre_empresa());
        tvSucursal.setText(this.logindata.getNombre_sucursal());
        tvUsuario.setText(this.logindata.getNombre());
        tvVersion.setText(getContext().getString(R.string.app_version) + " " + getString(R.string.versionString));
        txtAndroidID.setText("ID: " + iPresenter.getCommon().getAndroidID());
        checkLicense();
        // The list is set up before the first load and before the swipe helper is attached, so the
        // adapter exists when data arrives.
        settingUpComandaList();
        loadDataComandaRecyclerView();
        mIth.attachToRecyclerView(this.RVComanda);
        // Both background tasks are started on the model only after the views are bound.
        iPresenter.getModel().Load_Daemon_Thread_Validate_LoginData();
        iPresenter.getModel().Load_Daemon_License_Access();
    }


    @Override
    public void grantAppPermissions() {
        List<String> missingPermissions = new ArrayList<String>();
        for (String sdkPermission : REQUIRED_SDK_PERMISSIONS) {
            int result = ActivityCompat.checkSelfPermission(this, sdkPermission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(sdkPermission);
            }
        }
        // Only permissions not yet granted are requested; when both are granted, no request is
        // made.
        if (!missingPermissions.isEmpty()) {
            // Request for missing permissions
            String[] permissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            // From API 23 the platform method is called directly; older devices go through
            // ActivityCompat with the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS);
            } else {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS);
            }
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flagPermission = true;
        String missingPermissions = "";
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // Walks the results from the end and appends each denied permission followed by "
                // \n"; for example, if only ACCESS_WIFI_STATE is denied, the message is that one
                // permission name. An empty result array leaves the flag true, so no alert
                // appears.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        flagPermission = false;
                        missingPermissions += permissions[index] + " \n";
                    }
                }
                if (!flagPermission) {
                    iPresenter.getCommon().showWarningSweetAlert(
                            "Faltan permisos",
                            missingPermissions
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDataComandaRecyclerView() {
        iPresenter.loadDataComandaRecyclerView();
    }

    @Override
    public void settingUpComandaList() {
        iPresenter.settingUpComandaList();
    }

    @Override
    public void RVComandaSetAdapter() {
        RVComanda.setAdapter(iPresenter.getComandaAdapter());
    }

    @Override
    public void checkLicense() {
        iPresenter.getLicence().isTrial();
        iPresenter.getCommon().animationLicense(txtLicencia);
    }

    @Override
    public void controlEvents() {
        this.tvConnStatus.setOnClickListener(
                view -> showConnStatus()
        );
        this.SRComanda.setOnRefreshListener(
                () -> {
                    loadDataComandaRecyclerView();
                    SRComanda.setRefreshing(false);
                }
        );
        this.ly_AddComanda.setOnClickListener(
                view -> agregarComanda()
        );
    }

    /**
     * Marca la conexión con el servidor como perdida.
     *
     * @param _ErroConn - Contiene el mensaje de la razón de la pérdida de conexión con el servidor
     */
    @Override
    public void lostConn(final String _ErroConn) {
        // Sets the red text, the failure label and the stored reason, then tints every compound
        // drawable and the toolbar icon; null slots from getCompoundDrawables are skipped.
        tvConnStatus.setTextColor(getResources().getColor(R.color.red_900));
        connStatusMsg = _ErroConn;
        connFlagStatus = false;
        tvConnStatus.setText(getString(R.string.Comanda_ConnStatus_Fail));
        for (Drawable drawable : tvConnStatus.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.red_900),
                                PorterDuff.Mode.SRC_IN));
            }
        }
        miConnStatus_Toolbar.getIcon().setColorFilter(
                new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.red_900),
                        PorterDuff.Mode.SRC_IN
                )
        );
    }

    /**
     * Marca la conexión con el servidor como establecida.
     */
    @Override
    public void sucessConn() {
        // Connection Status Section
        connStatusMsg = getString(R.string.Comanda_ConnStatus_SweetAlert_SuccessMsg_content);
        // Same steps as lostConn, but in green, with the generic success message stored for
        // showConnStatus.
        tvConnStatus.setTextColor(getResources().getColor(R.color.green_700));
        tvConnStatus.setText(getString(R.string.Comanda_ConnStatus_Success));
        connFlagStatus = true;
        for (Drawable drawable : tvConnStatus.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(
                        new PorterDuffColorFilter(
                                ContextCompat.getColor(getContext(), R.color.green_700),
                                PorterDuff.Mode.SRC_IN)
                );
            }
        }
        miConnStatus_Toolbar.getIcon().setColorFilter(
                new PorterDuffColorFilter(
                        ContextCompat.getColor(getContext(), R.color.green_700),
                        PorterDuff.Mode.SRC_IN)
        );
    }

    /**
     * Muestra un diálogo con el mensaje del estatus de la conexión.
     */
    @Override
    public void showConnStatus() {
        // Dialog type and title depend on connFlagStatus; the content is whatever message the last
        // status call stored.
        new SweetAlertDialog(vComandaView.this, (connFlagStatus) ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE)
                .setTitleText((connFlagStatus) ? getString(R.string.Comanda_ConnStatus_SweetAlert_SuccessMsg_title) : getString(R.string.Comanda_ConnStatus_SweetAlert_ErrorMsg_title))
                .setContentText(this.connStatusMsg)
                .show();
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void returnToLogin() {
        // Only starts the login screen; callers such as validateSession close this activity
        // themselves.
        Intent intent = new Intent(getContext(), vLoginView.class);
        startActivity(intent);
    }

    @Override
    public void showSweetAlertLogOut() {
        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getContext().getString(R.string.Comanda_logOutDialog_title))
                .setContentText(getContext().getString(R.string.Comanda_logOutDialog_content))
                .setConfirmText(getContext().getString(R.string.Comanda_logOutDialog_Button_confirm))
                .setConfirmClickListener(sDialog -> {
                    // The session is destroyed before validateSession runs, so that check sees it
                    // as inactive and goes to login.
                    iPresenter.getSession().destroy();
                    iPresenter.validateSession();
                    sDialog.dismissWithAnimation();
                })
                .setCancelButton(getContext().getString(R.string.Cancelar),
                        sDialog -> sDialog.dismissWithAnimation()
                ).show();
    }

    @Override
    public void hideNoDataComandaList() {
        this.tvComandaNoData.setVisibility(View.GONE);
    }

    @Override
    public void showNoDataComandaList() {
        this.tvComandaNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void agregarComanda() {
        // License gating: an inactive license is refused; a trial with missingDays of 0 or less
        // adds without a limit; a trial with days remaining is capped at 10 orders. For example,
        // with 3 days left, 9 orders can still add one and 10 orders are refused; a non-trial
        // active license always adds.
        if (!iPresenter.getLicence().isActive()) {
            iPresenter.getCommon().showWarningSweetAlert(
                    "Licencia no activa",
                    "Por favor contacte al equipo de soporte de Akasia punto de venta"
            );

        } else {
            if (iPresenter.getLicence().isTrial()) {
                if (iPresenter.getLicence().missingDays() <= 0) {
                    iPresenter.agregarComanda();
                } else {
                    if (iPresenter.getComandaElements().size() >= 10) {
                        iPresenter.getCommon().showWarningSweetAlert(
                                "Periodo de prueba",
                                "En periodo de prueba solo puede agregar 10 mesas"
                        );
                    } else {
                        iPresenter.agregarComanda();
                    }
                }
            } else {
                iPresenter.agregarComanda();
            }
        }

    }

    @Override
    public void gotoSeleccionarMesa() {
        Intent intent = new Intent(getContext(), vSelectMesasView.class);
        // Goes through selectMesasLauncher so the result returns to the callback above, unlike
        // gotoMesasPedidos, which starts its screen without expecting a result.
        selectMesasLauncher.launch(intent);
    }

    @Override
    public void gotoMesasPedidos() {
        Intent intent = new Intent(getContext(), vConsumoView.class);
        startActivity(intent);
    }

    @Override
    public void showSnackBar_Comanda_DeleteItem() {
        // The message is formatted with the table name of the presenter's pending-delete item.
        Snackbar snack = Snackbar.make(getContext(), RVComanda, getString(R.string.Comanda_RecyclerView_DeleteItem, iPresenter.getItemComanda_To_Delete().getvMesaName()), Snackbar.LENGTH_LONG);
        snack.setAction("Undo", view -> {
            // Undo reads getItemComanda_To_Delete when it is tapped, so that item must still be
            // held by the presenter then; the model reinserts it.
            iPresenter.getModel().insertComanda(iPresenter.getItemComanda_To_Delete());
        });
        snack.show();
    }

    @Override
    public Context getContext() {
        // The activity is its own context, which the presenters and dialogs use throughout.
        return this;
    }

}
