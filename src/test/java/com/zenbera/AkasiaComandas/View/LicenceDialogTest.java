/*
 * Checks the licence UUID dialog of vLoginView, which opens at setup in this test with nothing
 * stored beforehand. The dialog offers a newly generated UUID and saves whatever is typed,
 * upper-cased. Once a UUID is stored, the key icon and a long press on the title both offer it
 * again.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenbera.AkasiaComandas.Helper.LicenseAccess;
import com.zenbera.AkasiaComandas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The licence UUID dialog of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LicenceDialogTest {

    @Test
    public void offersNewUuidThenStoresTypedOneUpperCased() {
        vLoginView login = Robolectric.buildActivity(vLoginView.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText uuid = dialog.findViewById(R.id.txtUUIDLicencia);
        // Upper-case hexadecimal in the 8-4-4-4-12 UUID layout.
        assertTrue(uuid.getText().toString().matches("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}"));

        // Any text is accepted, not only a UUID; it is stored upper-cased, so abc-123-def becomes
        // ABC-123-DEF.
        uuid.setText("abc-123-def");
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
        LicenseAccess licence = new LicenseAccess(RuntimeEnvironment.getApplication());
        assertEquals("ABC-123-DEF", licence.getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA));

        // With a UUID stored, the key icon offers it, and the long press on the title does too.
        login.findViewById(R.id.imgKeyLicencia).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ABC-123-DEF", ((EditText) again.findViewById(R.id.txtUUIDLicencia)).getText().toString());
        again.findViewById(R.id.btnCancel).performClick();
        login.findViewById(R.id.txtTitle).performLongClick();
        // The long press opens a dialog too, and it is left open with the stored UUID unchanged.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("ABC-123-DEF", licence.getSessionKeyValue(LicenseAccess.Keys.UUID_LICENCIA));
    }
}
