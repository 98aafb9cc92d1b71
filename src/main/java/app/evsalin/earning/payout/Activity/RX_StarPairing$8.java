package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.Dialog;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;

/**
 * Runs after the ad that StarPairingDialogClickListener shows for mode 0: it dismisses the
 * dialog, then starts the game again. The screen is the dialog's owner activity, which
 * RX_StarPairing sets when it builds the dialog.
 */
class RX_StarPairing$8 implements RX_AdsUtils.AdShownListener {
    public final Dialog dialog;

    @Override
    public final void onAdShown() {
        this.dialog.dismiss();
        Activity owner = this.dialog.getOwnerActivity();
        if (owner instanceof RX_StarPairing) {
            ((RX_StarPairing) owner).playAgain();
        }
    }

    RX_StarPairing$8(Dialog dialog) {
        this.dialog = dialog;
    }
}
