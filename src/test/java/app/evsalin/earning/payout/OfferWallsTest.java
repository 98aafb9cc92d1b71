/*
 * Tests the offer walls screen under Robolectric against TestBackend. Each test signs in a user,
 * builds RX_OfferWalls and waits for its wall list to fill before reading or clicking rows, which
 * it finds by title through wall. The SDK test first clears the SDKs' static keys, then runs the
 * launcher so that the stored home data decides which SDKs start. The last test calls
 * ResultCallback directly, with no screen.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.evsalin.earning.payout.Activity.RX_LauncherScreen;
import app.evsalin.earning.payout.Activity.RX_OfferWalls;
import app.evsalin.earning.payout.Activity.RX_Web;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import app.webview.ResultCallback;

import backend.OfferWallFeature;

import com.google.gson.Gson;
import com.pubscale.sdkone.offerwall.OfferWall;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import playtime.Playtime;

/** The offer walls screen, the offer-wall SDKs and the webview's ResultCallback. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallsTest {

    /**
     * The 120-point balance is what listsTheWalls later reads back as "Balance: 120 points".
     * Waiting for a first row means the list has finished loading, so callers never inspect an
     * empty list.
     */
    private static RX_OfferWalls openWalls(String email) {
        TestBackend.signIn(email, 120);
        RX_OfferWalls screen = Robolectric.buildActivity(RX_OfferWalls.class).setup().get();
        TestBackend.waitFor(() -> screen.layoutOfferWalls.getChildCount() > 0);
        return screen;
    }

    /** The row of the wall with this title. */
    private static LinearLayout wall(RX_OfferWalls screen, String title) {
        // A row is matched on its first child, a TextView holding the title, so every row must be
        // a LinearLayout laid out that way. An unknown title fails the test with an AssertionError
        // instead of returning null.
        for (int i = 0; i < screen.layoutOfferWalls.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) screen.layoutOfferWalls.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no wall " + title);
    }

    @Test
    public void listsTheWalls() {
        RX_OfferWalls screen = openWalls("walls@example.com");
        // Two web walls are always counted, and each SDK wall adds one only when its flag is "1".
        // For example, both flags on gives 2 + 2 = 4 rows.
        int sdkWalls = ("1".equals(OfferWallFeature.SHOW_PUBSCALE) ? 1 : 0) + ("1".equals(OfferWallFeature.SHOW_PLAYTIME) ? 1 : 0);
        assertEquals(2 + sdkWalls, screen.layoutOfferWalls.getChildCount());
        assertEquals("Earn up to 5000 points", ((TextView) wall(screen, "Daily Surveys").getChildAt(1)).getText().toString());
        assertEquals("Balance: 120 points", screen.tvPoints.getText().toString());
    }

    @Test
    public void webWallOpensInRxWeb() {
        RX_OfferWalls screen = openWalls("web@example.com");
        wall(screen, "Install and Earn").performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RX_Web.class.getName(), intent.getComponent().getClassName());
        assertEquals("Install and Earn", intent.getStringExtra("Title"));
        // The expected prefix is built from the RX_URL environment variable, so the test passes
        // only when that variable is set and the app builds its URL from the same base.
        assertTrue(intent.getStringExtra("URL").startsWith(System.getenv("RX_URL") + "pages/apps?userId="));
    }

    @Test
    public void sdksStartOnlyWhenHomeDataAsks() throws Exception {
        // The SDKs keep their state in statics: start from SDKs nobody has started
        for (Class<?> sdk : new Class<?>[] {OfferWall.class, Playtime.class}) {
            // appKey is a static field, so it is set on the class with a null target.
            // setAccessible lets the test reach it from outside the SDK class.
            java.lang.reflect.Field appKey = sdk.getDeclaredField("appKey");
            appKey.setAccessible(true);
            appKey.set(null, null);
        }
        RX_OfferWalls screen = openWalls("sdk@example.com");
        wall(screen, "PubScale Offers").performClick();
        // Before any home data is stored, clicking the PubScale row only shows a toast and leaves
        // the SDK uninitialised.
        assertEquals("This offer wall is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(OfferWall.isInitialized());

        // Running the launcher fetches the home data and saves it under "HomeData", and the wait
        // loops until that string is non-empty. Parsing the saved JSON gives the flags the screen
        // acted on.
        Robolectric.buildActivity(RX_LauncherScreen.class).setup();
        TestBackend.waitFor(() -> !RX_SharedPrefs.getInstance().getString("HomeData").isEmpty());
        RX_MainResponse home = new Gson().fromJson(RX_SharedPrefs.getInstance().getString("HomeData"), RX_MainResponse.class);
        // Each SDK must be initialised exactly when its flag is "1", so these checks hold
        // whichever way TestBackend sets the flags.
        assertEquals("1".equals(home.getIsShowPubScale()), OfferWall.isInitialized());
        assertEquals("1".equals(home.getIsShowPlaytimeSDK()), Playtime.isInitialized());
    }

    @Test
    public void resultCallbackHandsTheStringToItsFunction() {
        // The one-element array lets the lambda store the value it receives. Returning
        // Unit.INSTANCE satisfies the Kotlin function type, which returns Unit.
        String[] received = new String[1];
        new ResultCallback(0, value -> {
            received[0] = (String) value;
            return Unit.INSTANCE;
        }).onReceiveValue("{\"ok\":true}");
        assertEquals("{\"ok\":true}", received[0]);
    }
}
