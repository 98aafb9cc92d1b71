/*
 * Closes the Dialog it was constructed with whenever the clicked view fires; each case of the
 * switch, and the default, makes the same dismiss() call, so the listener behaves identically for
 * every mode value, including negative or out-of-range ones.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Selects a branch in onClick, but no branch differs from another, so any int is accepted.
     */
    public final int mode;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            case 2: {
                this.dialog.dismiss();
                return;
            }
            case 3: {
                this.dialog.dismiss();
                return;
            }
            case 4: {
                this.dialog.dismiss();
                return;
            }
            case 5: {
                this.dialog.dismiss();
                return;
            }
            case 6: {
                this.dialog.dismiss();
                return;
            }
            case 7: {
                this.dialog.dismiss();
                return;
            }
            case 8: {
                this.dialog.dismiss();
                return;
            }
            default:
                this.dialog.dismiss();
                return;
        }
    }

    /**
     * The dialog is not checked here; a null one throws NullPointerException only when the view is
     * clicked.
     */
    public DialogDismissClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
