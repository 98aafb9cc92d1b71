package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.Dialog;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Runs after the rewarded ad of a withdrawal that is not direct. It does what the direct branch of
 * WithdrawTypeDialogClickListener does: the dismiss is skipped while the activity is finishing,
 * but afterWithdrawDialog still runs.
 */
class RX_WithdrawTypeList$11 implements RX_AdsUtils.AdShownListener {
    public final Activity activity;
    public final Dialog dialog;

    @Override
    public final void onAdShown() {
        if (!this.activity.isFinishing()) {
            this.dialog.dismiss();
        }
        RX_Common.afterWithdrawDialog(this.activity);
    }

    RX_WithdrawTypeList$11(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
