/*
 * Drives vComandaView under Robolectric against the reset MariaDB rows, where waiter U1 has one
 * open comanda, CMD1 at Mesa 1. setUp resets the data, logs in and stores a licence UUID. Each
 * test then starts the activity through start and uses TestDb.waitFor to let the activity's
 * background loads reach the main thread before it asserts on the list, the status label, dialogs
 * or started activities. Licence-gated actions are tried first with no active licence and then
 * after activateLicence writes one. tearDown takes the activity down only when a test built it.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.Helper.Session;
import com.zenbera.AkasiaComandas.R;
import com.zenbera.AkasiaComandas.TestDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;
import licencias.LicenseServerStandIn;

/** The comanda list against MariaDB and the licence stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComandaViewTest {
    private Application app;
    private ActivityController<vComandaView> controller;
    private vComandaView view;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Normal permissions, granted at install on a device.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        TestDb.reset(app);
        TestDb.login(app);
        // Only the UUID is stored, not an active licence, so the gated actions refuse until a test
        // calls activateLicence.
        new LicenseAccess(app).setSessionKey(LicenseAccess.Keys.UUID_LICENCIA, "LICENCIA-DE-PRUEBA");
    }

    @After
    public void tearDown() {
        // Skipped when no activity was built, so a test that fails before start does not fail a
        // second time here.
        if (controller != null) controller.pause().stop().destroy();
    }

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // loads begin here.
        controller = Robolectric.buildActivity(vComandaView.class).setup();
        view = controller.get();
    }

    /** Test code alone stores an active licence, to try what sits behind the check. */
    static void activateLicence(Application app) {
        // Uses the same pattern for START and END. The window runs from now to 30 days on, 30 ×
        // 86400000 = 2592000000 ms, which is computed in long because it exceeds the int range.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        LicenseAccess licence = new LicenseAccess(app);
        licence.setSessionKey(LicenseAccess.Keys.IS_ACTIVE, "true");
        licence.setSessionKey(LicenseAccess.Keys.IS_TRIAL, "false");
        licence.setSessionKey(LicenseAccess.Keys.START, format.format(new Date()));
        licence.setSessionKey(LicenseAccess.Keys.END, format.format(new Date(System.currentTimeMillis() + 30L * 86400000)));
    }

    private RecyclerView list() {
        return view.findViewById(R.id.RVComanda);
    }

    private String rowText(int id) {
        // Only position 0 is read, since no test here has more than one comanda row.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(0);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private SweetAlertDialog latestAlert() {
        // Null when the newest dialog is of another kind, so a wrong dialog surfaces as a
        // NullPointerException at the assertion.
        return ShadowDialog.getLatestDialog() instanceof SweetAlertDialog ? (SweetAlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private void swipeFirstRow() throws Exception {
        // ItemTouchHelper keeps its callback in the private field mCallback. Reading it by
        // reflection lets the test call onSwiped directly, as a finished left swipe would, without
        // simulating touch events.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(view.mIth)).onSwiped(list().findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text exactly;
     * used to find the Undo action by its label.
     */
    private static View findWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void listsOwnOpenComandasThenNoDataLabel() throws Exception {
        start();
        // Waits for both the row count and a bound holder at position 0, because rowText reads
        // that holder and it is null until the list lays the row out.
        TestDb.waitFor(() -> list().getAdapter().getItemCount() == 1 && list().findViewHolderForAdapterPosition(0) != null);
        assertEquals("Mesa 1", rowText(R.id.txtMesaNombre));
        // Formatted with two decimals in the default locale, the same way the assertion expects
        // the row to show 111.08.
        assertEquals(String.format("%.2f", 111.08), rowText(R.id.txtTotal));
        assertEquals("4 " + app.getString(R.string.Comanda_CardView_Personas), rowText(R.id.txtPersonas));
        assertEquals(View.GONE, view.findViewById(R.id.tvComandaNoData).getVisibility());

        // Deletes the row behind the app's back; the list can only empty if the running activity
        // reloads by itself, and waitFor gives it time to.
        TestDb.execute("DELETE FROM comanda WHERE uuidMesero = ?", "U1");
        TestDb.waitFor(() -> view.findViewById(R.id.tvComandaNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void connectionStatusTurnsGreenThenRed() {
        start();
        TextView status = view.findViewById(R.id.tvConnStatus);
        int green = ContextCompat.getColor(app, R.color.green_700), red = ContextCompat.getColor(app, R.color.red_900);
        // Waits for a successful connection check. Success shows as green_700 on the label's text
        // and on the toolbar icon, where the color is applied as a SRC_IN filter.
        TestDb.waitFor(() -> app.getString(R.string.Comanda_ConnStatus_Success).contentEquals(status.getText()));
        assertEquals(green, status.getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.SRC_IN),
                shadowOf(view).getOptionsMenu().findItem(R.id.miConnStatus_toolbar).getIcon().getColorFilter());
        status.performClick();
        assertEquals(app.getString(R.string.Comanda_ConnStatus_SweetAlert_SuccessMsg_title), latestAlert().getTitleText());

        // Repointing the saved settings at port 1 makes a later check fail while the activity
        // keeps running, so the label turns to the failure text in red.
        TestDb.configure(app, "1", TestDb.PASS);
        TestDb.waitFor(() -> app.getString(R.string.Comanda_ConnStatus_Fail).contentEquals(status.getText()));
        assertEquals(red, status.getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(red, PorterDuff.Mode.SRC_IN),
                shadowOf(view).getOptionsMenu().findItem(R.id.miConnStatus_toolbar).getIcon().getColorFilter());
        status.performClick();
        assertEquals(app.getString(R.string.Comanda_ConnStatus_SweetAlert_ErrorMsg_title), latestAlert().getTitleText());
    }

    @Test
    public void licenceStandInAnswerIsStoredAndShown() throws Exception {
        // Serves HTTP on port 8555 for the licence check the activity makes. The server is stopped
        // in finally so a failing assertion does not leave the port bound.
        HttpServer server = LicenseServerStandIn.start(8555);
        try {
            LicenseAccess licence = new LicenseAccess(app);
            // Before start nothing is stored, so IS_ACTIVE reads as an empty string.
            assertEquals("", licence.getSessionKeyValue(LicenseAccess.Keys.IS_ACTIVE));
            start();
            // IS_TRIAL becoming "false" marks the stored answer. IS_ACTIVE is checked after it,
            // and the badge then shows the LicenseNoActive text.
            TestDb.waitFor(() -> "false".equals(licence.getSessionKeyValue(LicenseAccess.Keys.IS_TRIAL)));
            assertEquals("false", licence.getSessionKeyValue(LicenseAccess.Keys.IS_ACTIVE));
            TextView badge = view.findViewById(R.id.txtLicencia);
            TestDb.waitFor(() -> app.getString(R.string.LicenseNoActive).contentEquals(badge.getText()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void addComandaNeedsLicenceThenOpensTablePicker() {
        start();
        view.findViewById(R.id.ly_AddComanda).performClick();
        // The title is compared with a literal Spanish string, not a resource, so it must match
        // the text the app shows.
        assertEquals("Licencia no activa", latestAlert().getTitleText());
        assertNull(shadowOf(view).peekNextStartedActivity());

        activateLicence(app);
        view.findViewById(R.id.ly_AddComanda).performClick();
        // The table picker is started after background work, so the test polls rather than
        // checking at once.
        TestDb.waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        assertEquals(vSelectMesasView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openComandaNeedsLicenceThenOpensConsumo() {
        start();
        TestDb.waitFor(() -> list().findViewHolderForAdapterPosition(0) != null);
        // The click goes to the llMesasControl area inside the card, not to the card as a whole.
        View row = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llMesasControl);
        row.performClick();
        assertEquals("Licencia no activa", latestAlert().getTitleText());

        activateLicence(app);
        row.performClick();
        TestDb.waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        assertEquals(vConsumoView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        // Opening the comanda stores its UUID CMD1 in the session, which is where ConsumoViewTest
        // puts it before starting vConsumoView.
        assertEquals("CMD1", new Session(app).getSessionKeyValue(Session.sessionKeys.UUID_COMANDA));
    }

    @Test
    public void swipeDeletesWithUndoAndCancelKeepsRow() throws Exception {
        start();
        TestDb.waitFor(() -> list().findViewHolderForAdapterPosition(0) != null);
        // A swipe first asks for confirmation. Confirming deletes the row from the database and
        // from the list and offers an Undo action.
        swipeFirstRow();
        latestAlert().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        TestDb.waitFor(() -> findWithText(view.getWindow().getDecorView(), "Undo") != null);
        // The row is gone from MariaDB itself, not only hidden, before Undo is pressed.
        assertNull(TestDb.query("SELECT uuid_comanda FROM comanda WHERE uuid_comanda = ?", "CMD1"));
        assertEquals(0, list().getAdapter().getItemCount());

        // Undo writes the row back with its original table M1, and the list returns to one item.
        findWithText(view.getWindow().getDecorView(), "Undo").performClick();
        TestDb.waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("M1", TestDb.query("SELECT vUUIDMesa FROM comanda WHERE uuid_comanda = ?", "CMD1"));

        // A fresh holder at position 0 is needed for the second swipe once the list has rebound
        // the restored row.
        TestDb.waitFor(() -> list().findViewHolderForAdapterPosition(0) != null);
        swipeFirstRow();
        // Cancelling keeps both the database row and the list item.
        latestAlert().getButton(SweetAlertDialog.BUTTON_CANCEL).performClick();
        TestDb.waitFor(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("CMD1", TestDb.query("SELECT uuid_comanda FROM comanda WHERE uuid_comanda = ?", "CMD1"));
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() {
        start();
        // The home button asks to log out. Confirming ends the session, starts vLoginView and
        // finishes this activity.
        shadowOf(view).clickMenuItem(android.R.id.home);
        latestAlert().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertFalse(new Session(app).isActive());
        assertEquals(vLoginView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertTrue(view.isFinishing());
    }

    @Test
    public void changedPasswordEndsSession() throws Exception {
        start();
        // Changing U1's password in the database while the screen runs makes the activity end the
        // session by itself and return to login.
        TestDb.execute("UPDATE usuario SET password = ? WHERE uuid_usuario = ?", "nueva", "U1");
        TestDb.waitFor(() -> view.isFinishing());
        assertFalse(new Session(app).isActive());
        assertEquals(vLoginView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }
}
