/*
 * Checks vConsumoView, which shows the lines of the comanda named in the session, against the
 * reset MariaDB rows. It covers the header, the cards and their stock badges, the amount buttons
 * and the taxes they save, the comments dialog and navigation. Each test starts the activity and
 * waits through row until the card it needs is laid out. It then clicks a button on that card and
 * polls the consumo table through LINE until the saved values match.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The consumo screen of comanda CMD1 against MariaDB. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ConsumoViewTest {
    /**
     * Joins amount, base amount, IVA, IEPS and total with '|' so one string compares a whole saved
     * line; the decimal columns come back with four places, such as 60.0000.
     */
    private static final String LINE = "SELECT CONCAT_WS('|', cantidad, importe, iva_cobrado, ieps_cobrado, total) FROM consumo WHERE uuid_consumo = ?";
    private Application app;
    private ActivityController<vConsumoView> controller;
    private vConsumoView view;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestDb.reset(app);
        TestDb.login(app);
        // The screen reads its comanda from the session, so CMD1 is set before start.
        new Session(app).setSessionKey(Session.sessionKeys.UUID_COMANDA, "CMD1");
    }

    @After
    public void tearDown() {
        // Every test here calls start, so controller is set.
        controller.pause().stop().destroy();
    }

    private void start() {
        controller = Robolectric.buildActivity(vConsumoView.class).setup();
        view = controller.get();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The card of the product, once the list shows it. */
    static View row(RecyclerView list, String product) {
        // The one-element array lets the lambda record the card, since captured locals must be
        // effectively final.
        View[] found = new View[1];
        TestDb.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                // Only laid-out children are searched, so a card off screen is never found; the
                // class runs with the tall h1600dp qualifier for that reason.
                if (product.contentEquals(((TextView) card.findViewById(R.id.txtProductName)).getText())) found[0] = card;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private View row(String product) {
        return row(view.findViewById(R.id.rvMesasConsumo), product);
    }

    private int badgeColor(View card) {
        // Reads the fill color of the badge's GradientDrawable; the cast fails if the badge has
        // another kind of background.
        return ((GradientDrawable) card.findViewById(R.id.txtExistencia).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void showsHeaderLinesAndStockBadgesThenNoDataLabel() throws Exception {
        // Sets negative stock (-2) for PS1 before start, so the cola card loads with it and its
        // badge takes the color checked below.
        TestDb.execute("UPDATE producto_sucursal SET existencia = ? WHERE uuid_producto_sucursal = ?", -2, "PS1");
        start();
        TestDb.waitFor(() -> "Mesa 1".equals(text(view.getWindow().getDecorView(), R.id.txtNombreMesa)));
        assertEquals(String.format("%.2f", 111.08), text(view.getWindow().getDecorView(), R.id.txtTotal));
        View cola = row("Refresco de cola");
        assertEquals("2", text(cola, R.id.txtAmount));
        // Price per unit with taxes: the line total over the amount, 49.60 / 2 = 24.80, that is 20
        // plus 16% IVA and 8% IEPS.
        assertEquals(String.format("%.2f", 24.8), text(cola, R.id.txtUnitPrice));
        assertEquals(0xFFD32F2F, badgeColor(cola));
        // Cerveza clara's stock gives its badge a different color from the negative one.
        assertEquals(0xFFFFA000, badgeColor(row("Cerveza clara")));
        // Taco al pastor shows no stock badge at all.
        assertEquals(View.GONE, row("Taco al pastor").findViewById(R.id.txtExistencia).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.txtConsumoNoData).getVisibility());
        // Destroyed here so the second start builds a fresh activity; tearDown then destroys that
        // one.
        controller.pause().stop().destroy();

        // With every line of CMD1 deleted, the fresh activity shows the no-data label.
        TestDb.execute("DELETE FROM consumo WHERE uuid_comanda = ?", "CMD1");
        start();
        TestDb.waitFor(() -> view.findViewById(R.id.txtConsumoNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void increaseAndDecreaseSaveAmountAndTaxes() {
        start();
        // Each amount is rounded to four decimals: 74.4 stays 74.4, not 74.3999.
        row("Refresco de cola").findViewById(R.id.btnIncreaseAmount).performClick();
        // Going from 2 to 3 gives a base of 3 × 20 = 60, IVA of 16% = 9.6, IEPS of 8% = 4.8 and a
        // total of 74.4.
        TestDb.waitFor(() -> "3|60.0000|9.6000|4.8000|74.4000".equals(TestDb.query(LINE, "CS1")));
        row("Refresco de cola").findViewById(R.id.btnDecreaseAmount).performClick();
        // Going back to 2 gives 40 + 6.4 + 3.2 = 49.6.
        TestDb.waitFor(() -> "2|40.0000|6.4000|3.2000|49.6000".equals(TestDb.query(LINE, "CS1")));

        row("Cerveza clara").findViewById(R.id.btnIncreaseAmount).performClick();
        // A second Cerveza clara is refused for lack of stock with an error alert.
        TestDb.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals(app.getString(R.string.Consumo_CardView_increaseAmount_NoExistencia),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The refused line is unchanged at 1: 35 + 16% IVA 5.6 + no IEPS = 40.6.
        assertEquals("1|35.0000|5.6000|0.0000|40.6000", TestDb.query(LINE, "CS3"));

        row("Cerveza clara").findViewById(R.id.btnDecreaseAmount).performClick();
        // Decreasing from 1 deletes the line, so the query finds no row and returns null.
        TestDb.waitFor(() -> TestDb.query(LINE, "CS3") == null);
    }

    @Test
    public void commentsDialogSavesComment() {
        start();
        row("Taco al pastor").findViewById(R.id.btnComments).performClick();
        // The comments dialog is an AppCompat AlertDialog, not a SweetAlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtComments)).setText("Sin cebolla");
        dialog.findViewById(R.id.btnSave).performClick();
        // The comment is saved to vComentario of line CS2.
        TestDb.waitFor(() -> "Sin cebolla".equals(TestDb.query("SELECT vComentario FROM consumo WHERE uuid_consumo = ?", "CS2")));
    }

    @Test
    public void addProductsOpensPickerAndBackReturnsToComandas() {
        start();
        view.findViewById(R.id.btnAddProducts).performClick();
        TestDb.waitFor(() -> shadowOf(view).peekNextStartedActivity() != null);
        assertEquals(vProductsView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());

        // Back clears the comanda from the session, which then reads as an empty string, starts
        // vComandaView and finishes.
        view.findViewById(R.id.btnBack).performClick();
        assertEquals("", new Session(app).getSessionKeyValue(Session.sessionKeys.UUID_COMANDA));
        assertEquals(vComandaView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        assertTrue(view.isFinishing());
        // Nothing else was started: the product picker and the comanda list are the only two
        // activities.
        assertNull(shadowOf(view).getNextStartedActivity());
    }
}
