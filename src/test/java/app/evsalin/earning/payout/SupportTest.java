/*
 * Drives the coupon, help and profile screens through Robolectric against the backend server that
 * TestBackend starts, and signs in a new user at the start of every test so each one begins with
 * its own points and history. Clicks go to the app and its replies arrive on other threads.
 * TestBackend.waitFor idles the main looper until the screen or a new alert shows the result. Only
 * then do the asserts read the views, the stored preferences and the user record on the server.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import app.evsalin.earning.payout.Activity.RX_CouponCode;
import app.evsalin.earning.payout.Activity.RX_HelpSupport;
import app.evsalin.earning.payout.Activity.RX_Profile;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.SupportFeature;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coupon codes, the help list and the profile, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    /** Types the code, taps Redeem and returns the message of the alert that answers. */
    private static String redeem(RX_CouponCode screen, String code) {
        // The alert from an earlier redeem stays the latest until a new one is shown, so this
        // reference is kept and the wait needs a different alert. Waiting for a non-null alert
        // would return at once on the second redeem in sameCodeRefusedSecondTime.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        screen.couponInput.setText(code);
        screen.redeemButton.performClick();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert is closed with OK, as a user would close it; its message is still read from
        // the shadow afterwards.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return shadowOf(alert).getMessage().toString();
    }

    @Test
    public void codeRedeemed() {
        Store.User user = TestBackend.signIn("coupon@example.com", 20);
        RX_CouponCode screen = Robolectric.buildActivity(RX_CouponCode.class).setup().get();
        // The code is sent in lower case, so the test passes only if the code is matched without
        // regard to case somewhere between the screen and the server.
        String message = redeem(screen, SupportFeature.GIVEAWAY_CODE.toLowerCase());
        // Worked numbers: 20 points at sign-in plus the 50 the coupon gives makes 70. The total is
        // checked on the server user, at the end of the message and in the stored EarnedPoints
        // preference.
        assertEquals(70, user.points);
        assertTrue(message, message.endsWith("50 points added. Balance: 70 points"));
        assertEquals("70", RX_SharedPrefs.getInstance().getString("EarnedPoints"));
        assertEquals("coupon", user.history.get(0).type);
    }

    @Test
    public void sameCodeRefusedSecondTime() {
        Store.User user = TestBackend.signIn("coupon-twice@example.com", 0);
        RX_CouponCode screen = Robolectric.buildActivity(RX_CouponCode.class).setup().get();
        redeem(screen, SupportFeature.GIVEAWAY_CODE);
        // A second redeem of the same code is refused and leaves the balance at the 50 from the
        // first.
        assertEquals("You have already used this coupon code.", redeem(screen, SupportFeature.GIVEAWAY_CODE));
        assertEquals(50, user.points);
    }

    @Test
    public void emptyInput() {
        TestBackend.signIn("coupon-empty@example.com", 0);
        RX_CouponCode screen = Robolectric.buildActivity(RX_CouponCode.class).setup().get();
        // An input of only spaces counts as empty. The toast is checked straight after the click
        // with no wait, so the refusal happens within the click itself and no dialog of any kind
        // is shown.
        screen.couponInput.setText("  ");
        screen.redeemButton.performClick();
        assertEquals("Please enter a coupon code", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpList() {
        TestBackend.signIn("help@example.com", 0);
        RX_HelpSupport screen = Robolectric.buildActivity(RX_HelpSupport.class).setup().get();
        // FAQ rows are added only once the reply arrives. The first row is the first question, and
        // at least four rows are expected.
        TestBackend.waitFor(() -> screen.faqLayout.getChildCount() > 0);
        assertEquals("How do I earn points?", ((TextView) screen.faqLayout.getChildAt(0)).getText().toString());
        assertTrue(screen.faqLayout.getChildCount() >= 4);
    }

    @Test
    public void profile() {
        Store.User user = TestBackend.signIn("profile@example.com", 120);
        // The name is set on the server record after sign-in and is never written to preferences,
        // so the profile screen can only show it from the server's reply.
        user.firstName = "Asha";
        user.lastName = "Rao";
        RX_Profile screen = Robolectric.buildActivity(RX_Profile.class).setup().get();
        TestBackend.waitFor(() -> screen.nameText.getText().length() > 0);
        assertEquals("Asha Rao", screen.nameText.getText().toString());
        // The photo text is the initial of the name.
        assertEquals("A", screen.photoText.getText().toString());
        assertEquals("profile@example.com", screen.emailText.getText().toString());
        // The referral code is read from the server record, which createUser filled in.
        assertEquals("Referral code: " + user.referralCode, screen.referralText.getText().toString());
        assertEquals("Balance: 120 points", screen.balanceText.getText().toString());
    }
}
