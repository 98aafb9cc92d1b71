package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.view.View;

import app.evsalin.earning.payout.Utils.RX_AdsUtils;

/**
 * Mode 0 shows an ad, then runs RX_MinesGame.PlayAgainAfterAd with the dialog; any other mode
 * uses RX_MinesGame.ExitAfterAd. getClass() throws NullPointerException for a null game before any
 * ad is requested.
 */
public final class MinesGameDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final RX_MinesGame game;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.game.getClass();
                RX_AdsUtils.showAd(this.game, new RX_MinesGame.PlayAgainAfterAd(this.dialog));
                return;
            }
            default: {
                this.game.getClass();
                RX_AdsUtils.showAd(this.game, new RX_MinesGame.ExitAfterAd(this.dialog));
                return;
            }
        }
    }

    public MinesGameDialogClickListener(RX_MinesGame game, Dialog dialog, int mode) {
        this.mode = mode;
        this.game = game;
        this.dialog = dialog;
    }
}
