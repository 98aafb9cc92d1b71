/*
 * Checks the daily bonus screen end to end against the test backend. A user is signed in with a
 * known balance and the screen is opened until its bonus data arrives. A click on claim must then
 * credit the server balance, the history and the cached EarnedPoints, or else be refused with an
 * alert.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.evsalin.earning.payout.Activity.RX_DailyEarn;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** RX_DailyEarn against the backend stand-in's getDailyBonus and saveDailyBonus. */
@RunWith(RobolectricTestRunner.class)
public class DailyEarnTest {

    private static RX_DailyEarn openLoaded() {
        RX_DailyEarn screen = Robolectric.buildActivity(RX_DailyEarn.class).setup().get();
        // setup only runs the lifecycle; the bonus data arrives later, so the test waits for the
        // field before it reads any text.
        TestBackend.waitFor(() -> screen.bonusData != null);
        return screen;
    }

    @Test
    public void claimCreditsTodaysPoints() {
        Store.User user = TestBackend.signIn("daily-claim@example.com", 100);
        RX_DailyEarn screen = openLoaded();
        assertEquals("Today's bonus: 10 points", screen.todayPointsText.getText().toString());
        screen.claimButton.performClick();
        TestBackend.waitFor(() -> screen.resultText.length() > 0);
        assertEquals("You won 10 points!", screen.resultText.getText().toString());
        // 100 at sign-in plus the 10 point bonus shown above.
        assertEquals(110, user.points);
        assertEquals("daily", user.history.get(0).type);
        assertEquals("110", RX_SharedPrefs.getInstance().getString("EarnedPoints"));
        assertFalse(screen.claimButton.isEnabled());
    }

    @Test
    public void secondClaimSameDayRefused() {
        Store.User user = TestBackend.signIn("daily-twice@example.com", 0);
        // Both screens load before either one claims, so each still offers the bonus and the
        // refusal on the second click must come from the server.
        RX_DailyEarn first = openLoaded();
        RX_DailyEarn second = openLoaded();
        first.claimButton.performClick();
        TestBackend.waitFor(() -> first.resultText.length() > 0);
        second.claimButton.performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Daily Hit", shadowOf(dialog).getTitle().toString());
        assertEquals("You have already claimed today's bonus. Come back tomorrow.", shadowOf(dialog).getMessage().toString());
        // The user started at 0, so 10 means only the first claim was credited.
        assertEquals(10, user.points);
    }
}
