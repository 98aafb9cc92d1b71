package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.Dialog;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;

/**
 * Runs after the ad that MinesGameDialogClickListener shows for mode 0: it dismisses the
 * dialog, then starts a new round. The screen is the dialog's owner activity, which
 * RX_MinesGame sets when it builds the dialog.
 */
class RX_MinesGame$10 implements RX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    @Override
    public final void onAdShown() {
        this.dialog.dismiss();
        Activity owner = this.dialog.getOwnerActivity();
        if (owner instanceof RX_MinesGame) {
            ((RX_MinesGame) owner).startNewRound();
        }
    }

    RX_MinesGame$10(Dialog dialog) {
        this.dialog = dialog;
    }
}
