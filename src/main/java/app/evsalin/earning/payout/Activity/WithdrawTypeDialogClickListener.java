/*
 * Handles the confirm button of a withdraw-type dialog using two activity references from the
 * constructor: withdrawActivity receives the follow-up dialog or the ad, while activity is checked
 * for finishing and passed to WithdrawAfterAd.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * A direct withdrawal closes the dialog and goes straight to afterWithdrawDialog. Otherwise a
 * rewarded ad is shown first, and RX_WithdrawTypeList.WithdrawAfterAd receives the dialog still
 * open.
 */
public final class WithdrawTypeDialogClickListener implements View.OnClickListener {
    public final RX_WithdrawTypeList withdrawActivity;
    public final boolean isDirectWithdraw;
    public final Activity activity;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Throws NullPointerException for a null withdrawActivity before either branch runs.
        withdrawActivity.getClass();
        if (this.isDirectWithdraw) {
            // The dismiss is skipped once the activity is finishing, yet afterWithdrawDialog still
            // runs.
            if (!this.activity.isFinishing()) {
                this.dialog.dismiss();
            }
            RX_Common.afterWithdrawDialog(withdrawActivity);
            return;
        }
        RX_AdsUtils.showRewardedAd(withdrawActivity, new RX_WithdrawTypeList.WithdrawAfterAd(this.activity, this.dialog));
    }

    /**
     * activity is declared as RX_WithdrawTypeList here but kept only as an Activity.
     */
    public WithdrawTypeDialogClickListener(RX_WithdrawTypeList withdrawActivity, boolean isDirectWithdraw, RX_WithdrawTypeList activity, Dialog dialog) {
        this.withdrawActivity = withdrawActivity;
        this.isDirectWithdraw = isDirectWithdraw;
        this.activity = activity;
        this.dialog = dialog;
    }
}
