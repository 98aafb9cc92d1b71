/*
 * Tests referral and points-history screens against TestBackend. referrerWithFriend records one
 * referral in the store. The tests then open RX_ReferUser, RX_ReferPointsHistory with a type
 * extra, or RX_PointsHistory, and wait on screen fields such as responseModel or currentPage
 * before reading rows. Rows are read through title, which takes the first TextView of each row.
 */
package app.evsalin.earning.payout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.evsalin.earning.payout.Activity.RX_PointsHistory;
import app.evsalin.earning.payout.Activity.RX_ReferPointsHistory;
import app.evsalin.earning.payout.Activity.RX_ReferUser;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import backend.ReferFeature;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Refer a friend and the points histories, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {

    /** A signed-in user whose friend signed up with the user's code, as the login endpoint records it. */
    private static Store.User referrerWithFriend(String name) {
        // The friend is only created in the store and never signed in, so the session that signIn
        // opens afterwards belongs to the referrer.
        Store.User friend = TestBackend.get().store.createUser(name + "-friend@example.com");
        Store.User user = TestBackend.signIn(name + "@example.com", 0);
        ReferFeature.creditReferral(user, friend);
        return user;
    }

    private static String title(LinearLayout list, int row) {
        return ((TextView) ((LinearLayout) list.getChildAt(row)).getChildAt(0)).getText().toString();
    }

    /**
     * The type travels as the "type" extra. currentPage reaching 1 marks that the first page has
     * been answered and drawn.
     */
    private static RX_ReferPointsHistory referHistory(String type) {
        Intent intent = new Intent().putExtra("type", type);
        RX_ReferPointsHistory screen = Robolectric.buildActivity(RX_ReferPointsHistory.class, intent).setup().get();
        TestBackend.waitFor(() -> screen.currentPage == 1);
        return screen;
    }

    @Test
    public void referDataAfterFriendSignedUp() {
        Store.User user = referrerWithFriend("refer");
        RX_ReferUser screen = Robolectric.buildActivity(RX_ReferUser.class).setup().get();
        TestBackend.waitFor(() -> screen.responseModel != null);

        assertEquals(user.referralCode, screen.tvReferralCode.getText().toString());
        // With exactly one friend credited, the total line ends in ": 1", and the points text
        // includes the referral bonus.
        assertTrue(screen.tvReferPoints.getText().toString().contains(String.valueOf(ReferFeature.REFERRAL_BONUS)));
        assertTrue(screen.tvTotalReferrals.getText().toString().endsWith(": 1"));
        // The user started with 0 points, so EarnedPoints equals the bonus alone.
        assertEquals(String.valueOf(ReferFeature.REFERRAL_BONUS), RX_SharedPrefs.getInstance().getString("EarnedPoints"));

        screen.btnShare.performClick();
        // Share starts a chooser, and the actual ACTION_SEND intent is the one wrapped in its
        // EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(user.referralCode));

        screen.btnReferralIncome.performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(RX_ReferPointsHistory.class.getName(), history.getComponent().getClassName());
        // The income button opens the history with type "16", the same value that referHistory
        // passes below to list referral income.
        assertEquals("16", history.getStringExtra("type"));
    }

    @Test
    public void eachHistoryType() {
        Store.User user = referrerWithFriend("types");
        user.credit("spin", "Spin wheel", 20);
        user.credit("withdraw", "Withdraw", -100);

        // Type "13" lists the referred users by email. Type "16" lists only referral-bonus
        // entries, so the spin credit and the withdrawal do not appear in either list.
        RX_ReferPointsHistory referred = referHistory("13");
        assertEquals(1, referred.layoutHistory.getChildCount());
        assertEquals("types-friend@example.com", title(referred.layoutHistory, 0));

        RX_ReferPointsHistory income = referHistory("16");
        assertEquals(1, income.layoutHistory.getChildCount());
        assertEquals("Referral bonus: types-friend@example.com", title(income.layoutHistory, 0));

        // Any other type: all earnings, newest first, no deductions
        RX_PointsHistory earnings = Robolectric.buildActivity(RX_PointsHistory.class).setup().get();
        TestBackend.waitFor(() -> earnings.currentPage == 1);
        // Two rows are expected: the spin credit, added last, comes first, then the referral
        // bonus. The -100 withdrawal is left out because this list shows earnings only.
        assertEquals(2, earnings.layoutHistory.getChildCount());
        assertEquals("Spin wheel", title(earnings.layoutHistory, 0));
        assertEquals("Referral bonus: types-friend@example.com", title(earnings.layoutHistory, 1));
    }

    @Test
    public void historyPagesOnDemand() {
        Store.User user = TestBackend.signIn("pages@example.com", 0);
        // PAGE_SIZE + 2 credits are added, worth 1, 2, 3 points and so on. The newest, added last,
        // comes first in the history.
        for (int i = 1; i <= ReferFeature.PAGE_SIZE + 2; i++) {
            user.credit("daily", "Daily bonus " + i, i);
        }
        RX_PointsHistory screen = Robolectric.buildActivity(RX_PointsHistory.class).setup().get();
        TestBackend.waitFor(() -> screen.currentPage == 1);
        // The first page is full and more entries remain, so Load more is shown.
        assertEquals(ReferFeature.PAGE_SIZE, screen.layoutHistory.getChildCount());
        assertEquals(View.VISIBLE, screen.btnLoadMore.getVisibility());

        screen.btnLoadMore.performClick();
        TestBackend.waitFor(() -> screen.currentPage == 2);
        // Page 2 appends the last two entries. The final row, at index PAGE_SIZE + 1, is the
        // oldest credit, "Daily bonus 1". The button then hides because nothing is left to load.
        assertEquals(ReferFeature.PAGE_SIZE + 2, screen.layoutHistory.getChildCount());
        assertEquals("Daily bonus 1", title(screen.layoutHistory, ReferFeature.PAGE_SIZE + 1));
        assertEquals(View.GONE, screen.btnLoadMore.getVisibility());

        // A page the backend can't serve is refused with its message
        screen.loadPage(0);
        // Page 0 is refused, and the alert shows the backend's own message.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid page.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
