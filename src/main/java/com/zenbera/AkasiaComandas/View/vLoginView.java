/*
 * Login screen that reads a user name and password and hands them to pLoginPresenter;
 * GotoComandaView is the route into the comanda screen. At startup it relaxes the StrictMode
 * thread policy and loads the MySQL JDBC driver class. When no license UUID is stored, it also
 * opens the license dialog, and only then validates the session. The license dialog and the
 * database settings dialog are opened from two icons, and a long press on the title also opens the
 * license dialog.
 */
package com.zenbera.AkasiaComandas.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Interfaces.iLogin;
import com.zenbera.AkasiaComandas.Presenters.pLoginPresenter;
import com.zenbera.AkasiaComandas.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;
import java.util.UUID;

public class vLoginView extends AppCompatActivity implements iLogin.View {

    private iLogin.Presenter iPresenter;
    private TextInputEditText ETUser, ETPassword;
    private LinearLayout LLLoginButton;
    private ImageView imgLoginSettings, imgKeyLicencia;
    private ProgressBar PBLogin;
    private TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        iPresenter = new pLoginPresenter(this);

        iPresenter.getCommon().adjustFontScale(getResources().getConfiguration());

        setContentView(R.layout.login_activity_view);

        // permitAll lifts every StrictMode check for the current thread, so blocking work such as
        // network or disk access on the main thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);

        try {
            // Loading the MySQL JDBC driver class by name makes it available to JDBC; any failure
            // is reported in an error alert and onCreate carries on.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            iPresenter.getCommon().showErrorSweetAlert("Error al cargar mysql driver", e.getMessage());
        } catch (Exception e) {
            iPresenter.getCommon().showErrorSweetAlert("Error al cargar mysql driver", e.getMessage());
        }

        initialGlobalObjects();

        controlEvents();

        // An empty stored license UUID opens the license dialog at once by clicking its icon; this
        // must come after controlEvents, which attaches that click listener.
        if (iPresenter.getLicense().getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA).compareTo("") == 0) {
            imgKeyLicencia.performClick();
        }

        iPresenter.validateSession();
    }

    @Override
    public Context getContext() {
        return vLoginView.this;
    }

    @Override
    public void initialGlobalObjects() {
        ETUser = findViewById(R.id.txtUser);
        ETPassword = findViewById(R.id.txtPassword);
        LLLoginButton = findViewById(R.id.btnLogin);
        imgLoginSettings = findViewById(R.id.imgLoginSettings);
        PBLogin = findViewById(R.id.PBLogin);
        imgKeyLicencia = findViewById(R.id.imgKeyLicencia);
        txtTitle = findViewById(R.id.txtTitle);
    }

    @Override
    public void controlEvents() {
        LLLoginButton.setOnClickListener(view -> Login());

        imgLoginSettings.setOnClickListener(view -> showLoginSettingModal());

        imgKeyLicencia.setOnClickListener(view -> showUUIDLicenciaModal());

        txtTitle.setOnLongClickListener(view -> {
            showUUIDLicenciaModal();

            return true;
        });
    }

    @Override
    public void Login() {
        // The button is disabled and the spinner shown before the request, so repeated taps cannot
        // start another login until hideLoginProgressBar re-enables it. Both fields are trimmed,
        // so " admin " is sent as "admin".
        showLoginProgressBar();

        String user = ETUser.getText().toString().trim();

        String password = ETPassword.getText().toString().trim();

        iPresenter.login(user, password);
    }

    @Override
    public void showLoginProgressBar() {
        LLLoginButton.setEnabled(false);
        PBLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoginProgressBar() {
        LLLoginButton.setEnabled(true);
        // The spinner is hidden through runOnUiThread, so the change runs on the UI thread
        // whichever thread calls this.
        runOnUiThread(() -> {
            PBLogin.setVisibility(View.GONE);
        });
    }

    @Override
    public void showUUIDLicenciaModal() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());

        View dialogView = ((AppCompatActivity) getContext()).getLayoutInflater().inflate(R.layout.key_licencia_view, null);

        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();

        Button btnCancel = dialogView.findViewById(R.id.btnCancel);
        Button btnSave = dialogView.findViewById(R.id.btnSave);
        EditText txtUUIDLicencia = dialogView.findViewById(R.id.txtUUIDLicencia);
        // The fresh upper-case random UUID is only a suggestion: it fills the field when no
        // license UUID is stored, and it is kept only if the user presses Save.
        String newUUIDLicencia= UUID.randomUUID().toString().toUpperCase(Locale.ROOT);

        txtUUIDLicencia.setText(
                iPresenter.getLicense().getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA).compareTo("") == 0 ?
                        newUUIDLicencia :
                        iPresenter.getLicense().getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA)
        );

        btnCancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        btnSave.setOnClickListener(view -> {
            // The entered text is upper-cased before saving, so a UUID typed in lower case is
            // stored in capitals; Cancel leaves the stored value unchanged.
            String _uuidLicencia = txtUUIDLicencia.getText().toString().toUpperCase(Locale.ROOT);

            iPresenter.saveUUIDLicencia(_uuidLicencia);

            alertDialog.dismiss();

            iPresenter.getCommon().showSuccesToasty(getString(R.string.UUIDLicencia_succesSave));
        });

        alertDialog.show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoginSettingModal() {
        iPresenter.getCommon().showDBConnConfigData_AlertDialog();
    }

    @Override
    public void GotoComandaView() {
        Intent intent = new Intent(this, vComandaView.class);
        startActivity(intent);
        // Finishing after starting the comanda screen takes login off the back stack, so back does
        // not return here.
        finishActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button just finishes the screen; the event is still passed on
                // to super.
                backHome();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void backHome() {
        finishActivity();
    }
}
