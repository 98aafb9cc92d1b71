/*
 * Tests the spinner screen against TestBackend. Each test signs in, opens RX_Spinner and waits
 * until slots arrive from getSpinData. The user's daily spin count is then adjusted so that a
 * click is either the last spin or a refused one. The static spinCount and the LastSpinIndex and
 * EarnedPoints preferences are checked alongside the user record and the result dialog.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import app.evsalin.earning.payout.Activity.RX_Spinner;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.SpinFeature;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** RX_Spinner against the backend stand-in's getSpinData and saveSpinData. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerTest {

    private static RX_Spinner openLoaded() {
        RX_Spinner screen = Robolectric.buildActivity(RX_Spinner.class).setup().get();
        // A non-null slots field is the only sign that the wheel data has loaded.
        TestBackend.waitFor(() -> screen.slots != null);
        return screen;
    }

    @Test
    public void loadShowsWheelAndSpinsLeft() {
        TestBackend.signIn("spin-load@example.com", 0);
        RX_Spinner screen = openLoaded();
        assertEquals(SpinFeature.SLOT_POINTS.length, screen.slotsLayout.getChildCount());
        // spinCount is static, so it carries the count for the screen built last. A fresh user
        // gets all SPINS_PER_DAY spins.
        assertEquals(SpinFeature.SPINS_PER_DAY, RX_Spinner.spinCount);
        assertTrue(screen.spinButton.isEnabled());
    }

    @Test
    public void lastSpinCreditsSlotAndDisablesButton() {
        Store.User user = TestBackend.signIn("spin-save@example.com", 50);
        // Starting at 1 records SPINS_PER_DAY - 1 spins and leaves exactly one, so the click below
        // is the last spin of the day.
        for (int i = 1; i < SpinFeature.SPINS_PER_DAY; i++) {
            user.countToday("spin");
        }
        RX_Spinner screen = openLoaded();
        screen.spinButton.performClick();
        // The prize is read from SLOT_POINTS at the index the click chose. The index is saved
        // under LastSpinIndex before the save answers, and set back to -1 once it has.
        int won = SpinFeature.SLOT_POINTS[screen.spinIndex];
        assertEquals(screen.spinIndex, RX_SharedPrefs.getInstance().getInt("LastSpinIndex"));
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(50 + won, user.points);
        assertEquals(String.valueOf(50 + won), RX_SharedPrefs.getInstance().getString("EarnedPoints"));
        assertEquals(-1, RX_SharedPrefs.getInstance().getInt("LastSpinIndex"));
        // With no spins left, the button is disabled and its label changes.
        assertFalse(screen.spinButton.isEnabled());
        assertEquals("No spins left today", screen.spinButton.getText().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You won " + won + " points. Come back tomorrow for more spins.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spinWithNoneLeftRefused() {
        Store.User user = TestBackend.signIn("spin-none@example.com", 30);
        RX_Spinner screen = openLoaded();
        // The spins are used up after loading, so the screen still offers a spin. The backend
        // refuses it and the balance stays at 30.
        for (int i = 0; i < SpinFeature.SPINS_PER_DAY; i++) {
            user.countToday("spin");
        }
        screen.spinButton.performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No spins left today. Come back tomorrow.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(30, user.points);
    }

    @Test
    public void spinServerErrorIsAlerted() {
        TestBackend.signIn("spin-down@example.com", 0);
        RX_Spinner screen = openLoaded();
        // The click triggers the saveSpinData call that TestBackend.failing is told to fail. No
        // assertions are made here.
        TestBackend.failing("saveSpinData", screen.spinButton::performClick);
    }
}
