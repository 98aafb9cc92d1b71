package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.view.View;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;

/**
 * Mode 0 shows an ad, then runs RX_StarPairing.PlayAgainAfterAd with the dialog; any other mode
 * uses RX_StarPairing.ExitAfterAd. getClass() throws NullPointerException for a null pairing before
 * any ad is requested.
 */
public final class StarPairingDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final RX_StarPairing pairing;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.pairing.getClass();
                RX_AdsUtils.showAd(this.pairing, new RX_StarPairing.PlayAgainAfterAd(this.dialog));
                return;
            }
            default: {
                this.pairing.getClass();
                RX_AdsUtils.showAd(this.pairing, new RX_StarPairing.ExitAfterAd(this.dialog));
                return;
            }
        }
    }

    public StarPairingDialogClickListener(RX_StarPairing pairing, Dialog dialog, int mode) {
        this.mode = mode;
        this.pairing = pairing;
        this.dialog = dialog;
    }
}
