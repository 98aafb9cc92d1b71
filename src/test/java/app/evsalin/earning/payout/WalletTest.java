/*
 * Checks the wallet flow against the shared backend server. It covers the history on RX_Wallet,
 * split into an earned tab and a withdrawn tab, the withdraw types on RX_WithdrawTypes, and the
 * options of one type on RX_WithdrawTypeList. It also covers the input dialog that submits the
 * chosen option with a number. withdraw opens the first type's list, picks its first option at
 * 1000 points, fills the input dialog and submits, and awaitResult then waits for the result
 * dialog. Balances are checked on the server user, in the EarnedPoints preference and on screen,
 * including screens that reread the preference only on resume.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.evsalin.earning.payout.Activity.RX_Wallet;
import app.evsalin.earning.payout.Activity.RX_WithdrawTypeList;
import app.evsalin.earning.payout.Activity.RX_WithdrawTypes;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.Store;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Wallet history, withdraw types, withdraw options and the withdrawal against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * This is the input dialog from the last withdraw call. badMobileNumberAlertedWithoutRequest
     * keeps it to check that the dialog stays open behind the alert.
     */
    private Dialog inputDialog;

    @Test
    public void walletListsEarnedAndWithdrawn() {
        Store.User user = TestBackend.signIn("wallet-history@test.com", 0);
        // Worked: 50 earned and 20 withdrawn give the balance of 30 asserted below. Each entry
        // carries a type, a label and signed points.
        user.credit("daily", "Daily bonus", 50);
        user.credit("withdraw", "Paytm Rs 10", -20);
        RX_Wallet wallet = Robolectric.buildActivity(RX_Wallet.class).setup().get();
        // The earned tab is shown first and lists only the earned entry.
        TestBackend.waitFor(() -> text(wallet.historyList).contains("Daily bonus"));
        assertFalse(text(wallet.historyList).contains("Paytm"));
        assertEquals("30", wallet.balanceText.getText().toString());

        wallet.withdrawnTab.performClick();
        // A withdrawn row shows the label, three spaces, then the signed points.
        TestBackend.waitFor(() -> text(wallet.historyList).contains("Paytm Rs 10   -20"));
        assertFalse(text(wallet.historyList).contains("Daily bonus"));
        wallet.withdrawButton.performClick();
        assertEquals(RX_WithdrawTypes.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawTypesListedAndOpened() {
        TestBackend.signIn("wallet-types@test.com", 0);
        ActivityController<RX_WithdrawTypes> controller = Robolectric.buildActivity(RX_WithdrawTypes.class).setup();
        RX_WithdrawTypes types = controller.get();
        TestBackend.waitFor(() -> types.typeList.getChildCount() == 2);
        assertEquals("Google Play Code", ((TextView) types.typeList.getChildAt(1)).getText().toString());
        types.typeList.getChildAt(0).performClick();
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(RX_WithdrawTypeList.class.getName(), next.getComponent().getClassName());
        // Both extras are 1 for the first type; withdraw builds the same intent by hand.
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("1", next.getStringExtra("type"));
        // Back from a withdrawal there: the stored balance shows
        RX_SharedPrefs.getInstance().saveString("EarnedPoints", "250");
        controller.pause().resume();
        assertEquals("250 Points", types.balanceText.getText().toString());
    }

    @Test
    public void withdrawalDeductsAndRefreshes() {
        Store.User user = TestBackend.signIn("wallet-withdraw@test.com", 1500);
        ActivityController<RX_Wallet> wallet = Robolectric.buildActivity(RX_Wallet.class).setup();
        // The first history load must land before the wallet is paused, as if the withdraw screens
        // were on top of it.
        TestBackend.waitFor(() -> wallet.get().historyList.getChildCount() == 1);
        wallet.pause();
        // Worked: 1500 points minus the 1000 of the first option leaves 500.
        RX_WithdrawTypeList list = withdraw("9876543210");
        Dialog result = awaitResult();
        assertEquals(500, user.points);
        assertEquals("withdraw", user.history.get(0).type);
        // The newest entry is at index 0, with the withdrawal as negative points.
        assertEquals(-1000, user.history.get(0).points);
        assertEquals("500", RX_SharedPrefs.getInstance().getString("EarnedPoints"));
        assertEquals("500 Points", list.balanceText.getText().toString());
        // Back on the wallet: the stored balance shows
        wallet.resume();
        // The resumed wallet shows 500 with no wait, so it comes from the preference that the
        // withdrawal updated.
        assertEquals("500", wallet.get().balanceText.getText().toString());

        // The options are cleared first, so the wait below can pass only when OK on the result
        // dialog reloads the two options.
        list.withdrawList.clear();
        result.findViewById(R.id.resultOk).performClick();
        assertFalse(result.isShowing());
        // Closing the result leaves the balance the withdrawal set.
        assertEquals("500 Points", list.balanceText.getText().toString());
        TestBackend.waitFor(() -> list.withdrawList.size() == 2);
    }

    @Test
    public void tooFewPointsRefused() {
        Store.User user = TestBackend.signIn("wallet-poor@test.com", 100);
        RX_WithdrawTypeList list = withdraw("9876543210");
        Dialog result = awaitResult();
        // The refusal names the points needed, the option and the user's balance. Nothing is
        // deducted and no history entry is made.
        assertEquals("You need 1000 points for Paytm Rs 10, you have 100.",
                ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
        assertEquals(100, user.points);
        assertTrue(user.history.isEmpty());
        list.withdrawList.clear();
        result.findViewById(R.id.resultOk).performClick();
        assertFalse(result.isShowing());
        TestBackend.waitFor(() -> list.withdrawList.size() == 2);
    }

    @Test
    public void badMobileNumberAlertedWithoutRequest() {
        Store.User user = TestBackend.signIn("wallet-badnumber@test.com", 5000);
        // A five-digit number is refused by the app itself. The alert is read with no wait, the
        // input dialog is still showing, and the server record is untouched.
        withdraw("12345");
        assertEquals("Paytm Number is Invalid!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(inputDialog.isShowing());
        assertEquals(5000, user.points);
        assertTrue(user.history.isEmpty());
    }

    @Test
    public void withdrawalServerErrorIsAlerted() {
        Store.User user = TestBackend.signIn("wallet-down@test.com", 1500);
        // The withdraw endpoint throws for the duration of the steps, failing checks the
        // msg_server_error alert, and the points must stay at 1500.
        TestBackend.failing("withdrawCouponPoints", () -> withdraw("9876543210"));
        assertEquals(1500, user.points);
    }

    /** Opens the Paytm options, taps the first (1000 points) and submits the value. */
    private RX_WithdrawTypeList withdraw(String value) {
        // These are the same extras that RX_WithdrawTypes puts on the intent when its first type
        // is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RX_WithdrawTypeList.class)
                .putExtra("id", "1").putExtra("type", "1");
        RX_WithdrawTypeList list = Robolectric.buildActivity(RX_WithdrawTypeList.class, intent).setup().get();
        TestBackend.waitFor(() -> list.optionList.getChildCount() == 2);
        assertEquals("Paytm Rs 10   1000 Points", ((TextView) list.optionList.getChildAt(0)).getText().toString());
        list.optionList.getChildAt(0).performClick();
        // The latest dialog right after the click is the input dialog that the option opened.
        inputDialog = ShadowDialog.getLatestDialog();
        EditText input = inputDialog.findViewById(R.id.withdrawInput);
        assertEquals("Paytm Number", input.getHint().toString());
        input.setText(value);
        // The listener ignores taps within a second of the last one; the test clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        inputDialog.findViewById(R.id.withdrawSubmit).performClick();
        return list;
    }

    private static Dialog awaitResult() {
        // The input dialog stays the latest until the result dialog replaces it, so the wait looks
        // for a view that only the result dialog has.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.resultMessage) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Joins the text of every row, one per line, so an assert can find a label anywhere in the
     * list. A child that isn't a TextView makes the cast throw.
     */
    private static String text(LinearLayout layout) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < layout.getChildCount(); i++) {
            text.append(((TextView) layout.getChildAt(i)).getText()).append('\n');
        }
        return text.toString();
    }
}
