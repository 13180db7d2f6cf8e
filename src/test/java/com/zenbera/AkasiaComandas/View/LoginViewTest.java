/*
 * Exercises vLoginView against MariaDB. It covers a login as the test waiter; the alerts for a
 * wrong password, a failing query and an unreachable port; the connection settings dialog; and the
 * skip to vComandaView when a session exists. setUp stores a licence UUID. logIn builds the
 * activity, fills in user and password and clicks login. The tests then poll with TestDb.waitFor
 * for the started activity or the newest SweetAlertDialog, because the outcome arrives only after
 * background work.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenbera.AkasiaComandas.DataBase.DB_ConfigDBConnection;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.R;
import com.zenbera.AkasiaComandas.TestDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The login screen against MariaDB. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Stored before any activity is built, so every login screen here starts with a licence
        // UUID set.
        new LicenseAccess(app).setSessionKey(LicenseAccess.Keys.UUID_LICENCIA, "LICENCIA-DE-PRUEBA");
    }

    private vLoginView logIn(String user, String password) {
        vLoginView login = Robolectric.buildActivity(vLoginView.class).setup().get();
        ((EditText) login.findViewById(R.id.txtUser)).setText(user);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * Returns the newest dialog once it is a SweetAlertDialog. An earlier alert also satisfies
     * this, so tests that expect a second alert compare against the previous one instead.
     */
    private SweetAlertDialog waitForAlert() {
        TestDb.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void rightPasswordStoresSessionAndOpensComandas() throws Exception {
        // reset also saves working connection settings; the settings test leaves it out so it can
        // see the empty defaults.
        TestDb.reset(app);
        vLoginView login = logIn("mesero", "secreto");
        TestDb.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(vComandaView.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Session session = new Session(app);
        // The session keeps the user, branch and company that the login read from the test rows.
        assertEquals("U1", session.getSessionKeyValue(Session.sessionKeys.UUID_USUARIO));
        assertEquals("S1", session.getSessionKeyValue(Session.sessionKeys.UUID_SUCURSAL));
        assertEquals("Akasia Restaurantes", session.getSessionKeyValue(Session.sessionKeys.NOMBRE_EMPRESA));
    }

    @Test
    public void wrongPasswordFailedQueryOrClosedPortShowAlerts() throws Exception {
        TestDb.reset(app);
        vLoginView login = logIn("mesero", "otra");
        SweetAlertDialog alert = waitForAlert();
        assertEquals(app.getString(R.string.Login_incorrectData), alert.getContentText());
        // Waits until the login button is enabled again so the next click below is taken.
        TestDb.waitFor(() -> login.findViewById(R.id.btnLogin).isEnabled());
        assertTrue(!new Session(app).isActive());

        // A failing login query shows the driver's error and leaves no connection open.
        String connections = "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE USER = 'akasia'";
        // Counts this user's open server connections, the test's own query connection included, to
        // compare after the failure.
        int before = Integer.parseInt(TestDb.query(connections));
        // Renaming empresa makes the login query fail with a driver error that names the table;
        // finally renames it back for the steps and tests that follow.
        TestDb.execute("RENAME TABLE empresa TO empresa_aparte");
        try {
            login.findViewById(R.id.btnLogin).performClick();
            TestDb.waitFor(() -> ShadowDialog.getLatestDialog() != alert && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
            assertTrue(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText().contains("empresa"));
            // Half a second for the app to close its connection before counting again; no more
            // than before means the failed login closed its own.
            Thread.sleep(500);
            assertTrue(Integer.parseInt(TestDb.query(connections)) <= before);
        } finally {
            TestDb.execute("RENAME TABLE empresa_aparte TO empresa");
        }

        SweetAlertDialog queryAlert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // Port 1 has no database in this setup, so the connection itself fails and the alert title
        // is the connection error.
        TestDb.configure(app, "1", TestDb.PASS);
        login.findViewById(R.id.btnLogin).performClick();
        TestDb.waitFor(() -> ShadowDialog.getLatestDialog() != queryAlert && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals(app.getString(R.string.DBConfiguration_Connection_Error),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        // None of the three failures started another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void settingsDialogShowsDefaultsRefusesEmptyAndTestsConnection() {
        vLoginView login = Robolectric.buildActivity(vLoginView.class).setup().get();
        login.findViewById(R.id.imgLoginSettings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText server = dialog.findViewById(R.id.txt_config_ipconnection);
        EditText pass = dialog.findViewById(R.id.txt_config_pass);
        // With nothing saved, the server field is empty and the other fields show the R.string
        // defaults for database, user and port.
        assertEquals("", server.getText().toString());
        assertEquals(app.getString(R.string.BDValue), ((EditText) dialog.findViewById(R.id.txt_config_database)).getText().toString());
        assertEquals(app.getString(R.string.userValue), ((EditText) dialog.findViewById(R.id.txt_config_user)).getText().toString());
        assertEquals(app.getString(R.string.puertoValue), ((EditText) dialog.findViewById(R.id.txt_config_port)).getText().toString());

        // Saving with an empty server and password puts an error on both fields and saves nothing,
        // so the stored server stays null.
        dialog.findViewById(R.id.btn_LoginConfig_saveInfo).performClick();
        assertEquals(app.getString(R.string.DBConfiguration_Error_Empty), server.getError().toString());
        assertEquals(app.getString(R.string.DBConfiguration_Error_Empty), pass.getError().toString());
        assertNull(new DB_ConfigDBConnection(app).getDBConfig().getDbServer());

        server.setText(TestDb.SERVER);
        pass.setText(TestDb.PASS);
        dialog.findViewById(R.id.btn_LoginConfig_saveInfo).performClick();
        // A valid server and password start a connection test; the same alert later turns to
        // SUCCESS_TYPE, and the settings are saved.
        SweetAlertDialog success = waitForAlert();
        TestDb.waitFor(() -> success.getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
        assertEquals(app.getString(R.string.DBConfiguration_Connection_Success_title), success.getTitleText());
        assertEquals(TestDb.SERVER, new DB_ConfigDBConnection(app).getDBConfig().getDbServer());

        // A wrong password yields an error alert that carries the server's Access denied message.
        pass.setText("mala");
        dialog.findViewById(R.id.btn_LoginConfig_saveInfo).performClick();
        TestDb.waitFor(() -> ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertTrue(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText().contains("Access denied"));
    }

    @Test
    public void activeSessionSkipsLogin() throws Exception {
        TestDb.reset(app);
        TestDb.login(app);
        vLoginView login = Robolectric.buildActivity(vLoginView.class).setup().get();
        // An active session sends the login screen straight on to vComandaView during setup, with
        // no click.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(vComandaView.class.getName(), next.getComponent().getClassName());
    }
}
