package app.evsalin.earning.payout.Activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Async.RX_WithdrawPoints_Async;
import app.evsalin.earning.payout.Model.RX_WithdrawList;
import app.evsalin.earning.payout.Utils.RX_Common;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Checks the value entered for the withdraw item at index. If it passes, the listener records the
 * position, closes the dialog and starts the withdrawal.
 */
public final class WithdrawPointsClickListener implements View.OnClickListener {
    public final EditText amountInput;
    public final int index;
    public final Dialog dialog;
    public final RX_WithdrawTypeList withdrawActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = RX_WithdrawTypeList.requestCode;
        RX_WithdrawTypeList activity = this.withdrawActivity;
        activity.getClass();
        try {
            // Repeat clicks within 1000 ms of the last accepted one are ignored.
            if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000) {
                return;
            }
            activity.lastClickTime = SystemClock.elapsedRealtime();
            // A missing "type" extra or a bad index throws, is caught below, and the click then
            // shows nothing.
            boolean equals = activity.getIntent().getStringExtra("type").equals("1");
            ArrayList withdrawList = activity.withdrawList;
            // Type "1" accepts only 10 characters matching mobilePattern. Failing input skips the
            // next branch, whose type test is false, and reaches the alert.
            if (equals && this.amountInput.getText().toString().trim().length() == 10) {
                String input = this.amountInput.getText().toString().trim();
                if (RX_Common.mobilePattern.matcher(input).matches()) {
                    activity.selectedPosition = this.index;
                    this.dialog.dismiss();
                    new RX_WithdrawPoints_Async(activity, ((RX_WithdrawList) withdrawList.get(this.index)).getId(), ((RX_WithdrawList) withdrawList.get(this.index)).getType(), this.amountInput.getText().toString().trim());
                    return;
                }
            }
            // Other types use the item's own regex, compiled on every click. A malformed regex
            // throws and is caught without an alert.
            if (!activity.getIntent().getStringExtra("type").equals("1")
                    && Pattern.matches(((RX_WithdrawList) withdrawList.get(this.index)).getRegxPatten(), this.amountInput.getText().toString().trim())) {
                activity.selectedPosition = this.index;
                this.dialog.dismiss();
                ((RX_WithdrawList) withdrawList.get(this.index)).getId();
                ((RX_WithdrawList) withdrawList.get(this.index)).getTitle();
                new RX_WithdrawPoints_Async(activity, ((RX_WithdrawList) withdrawList.get(this.index)).getId(), ((RX_WithdrawList) withdrawList.get(this.index)).getType(), this.amountInput.getText().toString().trim());
                return;
            }
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), ((RX_WithdrawList) withdrawList.get(this.index)).getHintName() + " is Invalid!", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WithdrawPointsClickListener(RX_WithdrawTypeList withdrawActivity, EditText amountInput, int index, Dialog dialog) {
        this.withdrawActivity = withdrawActivity;
        this.amountInput = amountInput;
        this.index = index;
        this.dialog = dialog;
    }
}
