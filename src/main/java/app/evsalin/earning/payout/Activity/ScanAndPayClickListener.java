/*
 * Sits on the two buttons of a scan-and-pay confirmation dialog and works on fields of the
 * RX_ScanAndPay activity that owns it. The submit path shares lastClickTime with that activity to
 * ignore rapid repeats and requires a network connection. It then freezes the amount and remark
 * inputs, replaces the buttons with the progress views, sets isPaymentRunning and hands the
 * on-screen values to RX_ScanAndPay_Async.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import app.evsalin.earning.payout.Async.RX_ScanAndPay_Async;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Mode 0 shows an ad, then runs RX_ScanAndPay.DismissAfterAd with the dialog; any other mode
 * submits the payment.
 */
public final class ScanAndPayClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final RX_ScanAndPay scanAndPay;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // getClass() throws NullPointerException for a null activity before the ad is
                // requested.
                this.scanAndPay.getClass();
                RX_AdsUtils.showAd(this.scanAndPay, new RX_ScanAndPay.DismissAfterAd(this.dialog));
                return;
            }
            default: {
                this.scanAndPay.getClass();
                // Debounce: with lastClickTime at 5000 ms, a click at 5600 is ignored (600 < 1000)
                // while one at 6000 proceeds; ignored clicks do not move the timestamp.
                if (SystemClock.elapsedRealtime() - this.scanAndPay.lastClickTime < 1000) {
                    return;
                }
                this.scanAndPay.lastClickTime = SystemClock.elapsedRealtime();
                if (RX_Common.isInternetConnected(this.scanAndPay)) {
                    this.dialog.dismiss();
                    // The inputs are locked before the request starts, so the amount and remark
                    // cannot be edited while the payment runs.
                    this.scanAndPay.amountInput.setEnabled(false);
                    this.scanAndPay.amountInput.setFocusable(false);
                    this.scanAndPay.amountInput.invalidate();
                    this.scanAndPay.remarkInput.setEnabled(false);
                    this.scanAndPay.remarkInput.setFocusable(false);
                    this.scanAndPay.remarkInput.invalidate();
                    this.scanAndPay.payButton.setVisibility(View.GONE);
                    this.scanAndPay.buttonLayout.setVisibility(View.INVISIBLE);
                    this.scanAndPay.progressAnimation.setVisibility(View.VISIBLE);
                    this.scanAndPay.progressAnimation.invalidate();
                    this.scanAndPay.progressLayout.setVisibility(View.VISIBLE);
                    this.scanAndPay.isPaymentRunning = true;
                    new RX_ScanAndPay_Async(this.scanAndPay, this.scanAndPay.upiIdText.getText().toString().trim(), this.scanAndPay.amountInput.getText().toString().trim(), String.valueOf(this.scanAndPay.points), this.scanAndPay.nameText.getText().toString().trim(), this.scanAndPay.remarkInput.getText().toString().trim(), String.valueOf(this.scanAndPay.rate));
                    return;
                }
                // The timestamp was already updated, so a retry within one second of this
                // no-internet toast is ignored.
                RX_Common.showToast(this.scanAndPay, "No internet connection");
                return;
            }
        }
    }

    public ScanAndPayClickListener(RX_ScanAndPay scanAndPay, Dialog dialog, int mode) {
        this.mode = mode;
        this.scanAndPay = scanAndPay;
        this.dialog = dialog;
    }
}
