package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.view.View;

import app.evsalin.earning.payout.Utils.RX_Common;

import java.util.regex.Pattern;

/**
 * Every mode, including any value above 8, ends by dismissing the dialog and does nothing else
 * visible here. Callers may pass any mode.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int requestCode = RX_ScanAndPay.requestCode;
                this.dialog.dismiss();
                return;
            }
            case 1: {
                int requestCode = RX_ScanAndPay.requestCode;
                this.dialog.dismiss();
                return;
            }
            case 2: {
                int spinCount = RX_Spinner.spinCount;
                this.dialog.dismiss();
                return;
            }
            case 3: {
                int spinCount = RX_Spinner.spinCount;
                this.dialog.dismiss();
                return;
            }
            case 4: {
                int spinCount = RX_Spinner.spinCount;
                this.dialog.dismiss();
                return;
            }
            case 5: {
                int requestCode = RX_WithdrawTypeList.requestCode;
                this.dialog.dismiss();
                return;
            }
            case 6: {
                Pattern pattern = RX_Common.mobilePattern;
                this.dialog.dismiss();
                return;
            }
            case 7: {
                Pattern pattern = RX_Common.mobilePattern;
                this.dialog.dismiss();
                return;
            }
            case 8: {
                Pattern pattern = RX_Common.mobilePattern;
                this.dialog.dismiss();
                return;
            }
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog must be non-null, or every click throws NullPointerException at dismiss().
     */
    public DialogDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
