/*
 * Drives vProductsView, the product picker for the comanda set in the session, against MariaDB.
 * The activity is built in setUp and opens a department filter dialog on its own. grid waits for a
 * shown dialog's GridView to list given names, search closes that dialog and runs a text search,
 * and waitForProducts polls the names on the list's laid-out cards. The amount buttons on a card
 * insert, raise or delete the comanda's consumo line, which the tests read back through LINE.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The product picker for comanda CMD1 against MariaDB. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ProductsViewTest {
    /**
     * Finds the line by comanda and product branch rather than by uuid_consumo, because a line
     * inserted here has an id the test does not know; tasa_cuota_iva comes back with six places,
     * 0.160000.
     */
    private static final String LINE = "SELECT CONCAT_WS('|', cantidad, importe, iva_cobrado, ieps_cobrado, total, tasa_cuota_iva) FROM consumo WHERE uuid_comanda = ? AND uuid_producto_sucursal = ?";
    private Application app;
    private ActivityController<vProductsView> controller;
    private vProductsView view;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestDb.reset(app);
        TestDb.login(app);
        new Session(app).setSessionKey(Session.sessionKeys.UUID_COMANDA, "CMD1");
        // Built in setUp, so every test begins with the department dialog that the activity opens
        // at start.
        controller = Robolectric.buildActivity(vProductsView.class).setup();
        view = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.rvProducts);
    }

    /** The filter dialog holding the grid, once the grid shows the given names. */
    private GridView grid(int gridId, String... names) {
        GridView[] found = new GridView[1];
        TestDb.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                GridView grid = dialog.findViewById(gridId);
                // Compares all names on the grid's cards, in order, and only from a dialog that is
                // still showing, so a dismissed dialog with the same grid is passed over.
                if (grid != null && dialog.isShowing() && texts(grid, R.id.txtNombreDepartamento, R.id.txtNombreCategoria).equals(List.of(names))) found[0] = grid;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Collects, card by card, the text of each listed id the card holds; ids a card lacks are
     * skipped, so department and category grids share one call.
     */
    private static List<String> texts(android.view.ViewGroup group, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            for (int id : ids) {
                TextView text = group.getChildAt(i).findViewById(id);
                if (text != null) texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private void search(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Closes any department dialog through its Cancel button so none stays open over the
            // search.
            if (dialog.findViewById(R.id.gridDepartamentos) != null) dialog.findViewById(R.id.btnCancel).performClick();
        }
        ((EditText) view.findViewById(R.id.txtSearch)).setText(text);
        view.findViewById(R.id.btnSearch).performClick();
    }

    private void waitForProducts(String... names) {
        // The list must hold exactly these names in this order, not merely include them.
        TestDb.waitFor(() -> texts(list(), R.id.txtProductName).equals(List.of(names)));
    }

    @Test
    public void departmentThenCategoryFilterNarrowsList() {
        GridView departments = grid(R.id.gridDepartamentos, "TODOS", "Bebidas", "Cocina");
        departments.getChildAt(1).findViewById(R.id.cvDepartamentos).performClick();
        GridView categories = grid(R.id.gridCategorias, "TODOS", "Refrescos", "Cervezas");
        // Index 2 is Cervezas; both picks appear in the filter labels and leave only Cerveza
        // clara.
        categories.getChildAt(2).findViewById(R.id.cvCategoria).performClick();
        assertEquals("Bebidas", ((TextView) view.findViewById(R.id.txtDepartamentoFilter)).getText().toString());
        assertEquals("Cervezas", ((TextView) view.findViewById(R.id.txtCategoriaFilter)).getText().toString());
        waitForProducts("Cerveza clara");
    }

    @Test
    public void searchListsMatchesWithAmountOrNoDataLabel() {
        search("Taco");
        waitForProducts("Taco al pastor");
        // Taco al pastor already has a line in CMD1, and its card shows that amount, 1.
        assertEquals("1", ((TextView) list().getChildAt(0).findViewById(R.id.txtAmount)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.txtProductsNoData).getVisibility());
        // No stock badge is shown for Taco al pastor.
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.txtExistencia).getVisibility());

        // The card that showed a service shows the stock of the stocked product in its place.
        search("Cerveza");
        waitForProducts("Cerveza clara");
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.txtExistencia).getVisibility());

        // With no match, the list empties and the no-data label shows.
        search("Pizza");
        TestDb.waitFor(() -> view.findViewById(R.id.txtProductsNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void increaseInsertsThenRaisesWithinStockAndDecreaseDeletes() throws Exception {
        // Removes CMD1's existing beer line CS3 so the first increase has to insert a new line.
        TestDb.execute("DELETE FROM consumo WHERE uuid_consumo = ?", "CS3");
        search("Cerveza");
        waitForProducts("Cerveza clara");
        list().getChildAt(0).findViewById(R.id.btnIncreaseAmount).performClick();
        // The new line at 1 holds 35 + 16% IVA 5.6 + IEPS 0 = 40.6, with the IVA rate stored as
        // 0.16.
        TestDb.waitFor(() -> "1|35.0000|5.6000|0.0000|40.6000|0.160000".equals(TestDb.query(LINE, "CMD1", "PS2")));

        // Stock 1: a second one is refused.
        waitForProducts("Cerveza clara");
        list().getChildAt(0).findViewById(R.id.btnIncreaseAmount).performClick();
        TestDb.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlertType() == SweetAlertDialog.ERROR_TYPE);
        assertEquals(app.getString(R.string.Consumo_CardView_increaseAmount_NoExistencia),
                ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The refused increase leaves the amount at 1.
        assertEquals("1", TestDb.query("SELECT cantidad FROM consumo WHERE uuid_comanda = ? AND uuid_producto_sucursal = ?", "CMD1", "PS2"));

        list().getChildAt(0).findViewById(R.id.btnDecreaseAmount).performClick();
        // Decreasing from 1 deletes the line rather than storing 0.
        TestDb.waitFor(() -> TestDb.query(LINE, "CMD1", "PS2") == null);

        search("Refresco");
        waitForProducts("Refresco de cola");
        // For a product already in the comanda, an increase raises the existing line CS1 from 2 to
        // 3 instead of inserting another.
        list().getChildAt(0).findViewById(R.id.btnIncreaseAmount).performClick();
        TestDb.waitFor(() -> "3".equals(TestDb.query("SELECT cantidad FROM consumo WHERE uuid_consumo = ?", "CS1")));

        // Back returns to vConsumoView.
        view.findViewById(R.id.btnBack).performClick();
        assertEquals(vConsumoView.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }
}
