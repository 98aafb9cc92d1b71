package app.evsalin.earning.payout.Activity;

import android.app.Dialog;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;

/**
 * Runs after the ad that ScanAndPayClickListener shows for mode 0: it only dismisses the dialog.
 */
class RX_ScanAndPay$12 implements RX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    @Override
    public final void onAdShown() {
        this.dialog.dismiss();
    }

    RX_ScanAndPay$12(Dialog dialog) {
        this.dialog = dialog;
    }
}
