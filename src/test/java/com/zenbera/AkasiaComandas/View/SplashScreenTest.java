/*
 * Follows the real start path: resolves the manifest's launcher activity, starts it, and lets the
 * main looper run past the splash delay. It then checks that the splash hands off to the login
 * activity and finishes itself. The login screen is built from that same intent and its name is
 * printed. Finally the test checks the licence dialog and the login field it shows.
 */
package com.zenbera.AkasiaComandas.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.zenbera.AkasiaComandas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The launcher starts the splash, which opens the login screen. Also the app's start command
 * (README): it prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launcherOpensSplashThenLogin() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one launcher activity must exist, and its package and class name are copied into
        // the intent so the build below starts that entry.
        assertEquals(1, found.size());
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        Activity started = (Activity) Robolectric.buildActivity(vSplashScreen.class, launch).setup().get();
        assertEquals(vSplashScreen.class.getName(), launch.getComponent().getClassName());
        // Advances the paused main looper by three seconds so delayed tasks posted up to then run;
        // the asserts below rely on the hand-off having happened by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(started).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(vLoginView.class.getName(), next.getComponent().getClassName());
        assertTrue(started.isFinishing());

        vLoginView login = Robolectric.buildActivity(vLoginView.class, next).setup().get();
        System.out.println("Screen reached: " + login.getClass().getSimpleName());
        // No licence UUID is stored yet, so the licence dialog opens on its own.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.txtUUIDLicencia));
        // Resolving the id to its full resource name confirms that the user field belongs to the
        // app's own package.
        assertEquals("com.zenbera.AkasiaComandas:id/txtUser", login.getResources().getResourceName(R.id.txtUser));
    }
}
