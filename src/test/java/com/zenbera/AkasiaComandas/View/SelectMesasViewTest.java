/*
 * Drives the table-picker activity through Robolectric, with a database that TestDb resets, logs
 * into and licenses before each test. Helpers read the table names shown in the RecyclerView and
 * tap a table card to open its extra-info panel. Another helper types a persons count and presses
 * save, then waits until the activity finishes or a non-progress SweetAlertDialog appears. The
 * tests check the listed and searched tables, the comanda row a save writes, and the refusal and
 * cancel paths that leave a table untouched.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The table picker, behind the licence check, against MariaDB. */
@RunWith(RobolectricTestRunner.class)
public class SelectMesasViewTest {
    private Application app;
    private ActivityController<vSelectMesasView> controller;
    private vSelectMesasView view;

    /**
     * Database reset, login and licence activation run before the activity is built, because
     * setup() carries it through create, start and resume, so it already sees that state when it
     * loads tables.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestDb.reset(app);
        TestDb.login(app);
        ComandaViewTest.activateLicence(app);
        controller = Robolectric.buildActivity(vSelectMesasView.class).setup();
        view = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the rest of the lifecycle so each test's activity is torn down before the next test
        // resets the database.
        controller.pause().stop().destroy();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.RVCatMesas);
    }

    /**
     * Collects only the cards currently attached as children and sorts them in natural order, so
     * assertions don't depend on the adapter's row order.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            names.add(((TextView) list().getChildAt(i).findViewById(R.id.txtMesaNombre)).getText().toString());
        }
        names.sort(null);
        return names;
    }

    private void tapTable(String name) {
        // Waits for the card to load, clicks each card whose name matches, then checks that the
        // extra-info panel title shows the tapped name.
        TestDb.waitFor(() -> names().contains(name));
        for (int i = 0; i < list().getChildCount(); i++) {
            View card = list().getChildAt(i);
            if (name.contentEquals(((TextView) card.findViewById(R.id.txtMesaNombre)).getText())) card.performClick();
        }
        assertEquals(name, ((TextView) view.findViewById(R.id.txtExtraInfoTitle)).getText().toString());
    }

    private SweetAlertDialog save(String persons) {
        ((EditText) view.findViewById(R.id.txtExtraInfoPersonas)).setText(persons);
        view.findViewById(R.id.btnExtraInfoGuardar).performClick();
        // && binds tighter than ||, so this waits until the activity is finishing or the latest
        // dialog is a SweetAlertDialog past its progress stage; a null return therefore means the
        // save closed the screen.
        TestDb.waitFor(() -> view.isFinishing() || ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() != SweetAlertDialog.PROGRESS_TYPE);
        return view.isFinishing() ? null : (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsFreeActiveTablesOfBranchFilteredBySearch() {
        // Waiting on the child count first keeps the name comparison from running before both
        // cards are attached.
        TestDb.waitFor(() -> list().getChildCount() == 2);
        assertEquals(List.of("Mesa 6", "Terraza 3"), names());

        ((EditText) view.findViewById(R.id.txtSearch)).setText("Terr");
        // The search applies on the button click, and "Terr" narrows the two tables to one.
        view.findViewById(R.id.btnSearch).performClick();
        TestDb.waitFor(() -> list().getChildCount() == 1);
        assertEquals(List.of("Terraza 3"), names());
    }

    @Test
    public void saveCreatesComandaForFreeTable() throws Exception {
        tapTable("Mesa 6");
        String before = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // A null result means the activity finished instead of showing an alert.
        assertEquals(null, save("3"));
        String after = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        // CONCAT_WS joins waiter, branch, client and persons with '|', so one query checks all
        // four columns.
        assertEquals("U1|S1|C1|3", TestDb.query(
                "SELECT CONCAT_WS('|', uuidMesero, uuid_sucursal, uuid_cliente, iTotalPersonas) FROM comanda WHERE vUUIDMesa = ?", "M6"));
        String ticket = TestDb.query("SELECT n_ticket FROM comanda WHERE vUUIDMesa = ?", "M6");
        // The ticket is 17 fixed-width digits in yyyyMMddHHmmssSSS form, so string comparison
        // orders it by time; it must fall between the stamps taken just before and after the save.
        assertTrue(ticket, ticket.length() == 17 && ticket.compareTo(before) >= 0 && ticket.compareTo(after) <= 0);
    }

    @Test
    public void busyTableEmptyPersonsAndCancelInsertNothing() throws Exception {
        tapTable("Terraza 3");
        // An empty persons count is rejected with an error alert whose text starts with the
        // validation message.
        SweetAlertDialog alert = save("");
        assertEquals(SweetAlertDialog.ERROR_TYPE, alert.getAlertType());
        assertTrue(alert.getContentText().startsWith(app.getString(R.string.SelectMesas_validatePersonas_content)));

        // A comanda for M3 under another waiter makes that table busy for the next save.
        TestDb.execute("INSERT INTO comanda (uuid_comanda, iTotalPersonas, uuidMesero, uuid_sucursal, vUUIDMesa) VALUES (?, ?, ?, ?, ?)",
                "OTRA", 2, "U2", "S1", "M3");
        alert = save("2");
        assertEquals(app.getString(R.string.SelectMesas_isMesaBusy_title), alert.getTitleText());
        // The count stays at 1, the row just inserted, which shows the refused save wrote nothing.
        assertEquals("1", TestDb.query("SELECT COUNT(*) FROM comanda WHERE vUUIDMesa = ?", "M3"));

        // Cancel closes the extra-info panel first; the screen's own cancel then finishes the
        // activity.
        view.findViewById(R.id.btnExtraInfoCancel).performClick();
        view.findViewById(R.id.btnCancel).performClick();
        assertTrue(view.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(view).getResultCode());
    }
}
