package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.evsalin.earning.payout.Activity.RX_LauncherScreen;
import app.evsalin.earning.payout.Controller.RX_AppController;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest: the Application, the settings library and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RX_AppController);
        assertSame(app, RX_AppController.instance);
        assertEquals(System.getenv("RX_URL"), RX_ConstantsValues.getUrl());
        assertEquals(System.getenv("RX_TOKEN"), RX_ConstantsValues.getToken());
        assertEquals(16, RX_ConstantsValues.getMkey().length());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RX_LauncherScreen.class.getName(), launch.getComponent().getClassName());
        RX_LauncherScreen launcher = Robolectric.buildActivity(RX_LauncherScreen.class, launch).setup().get();
        assertFalse(launcher.isFinishing());
    }
}
