/*
 * Validates what the user typed for the withdrawal option at index in the activity's withdrawList
 * and, if the value passes, starts the withdrawal. The intent extra "type" chooses the rule: "1"
 * means a 10-character value matching RX_Common.mobilePattern, and any other value means the
 * option's own regex. A passing value records selectedPosition, closes the dialog and creates
 * RX_WithdrawPoints_Async with the option's id and type; a failing one shows an alert naming the
 * option's hint.
 */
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

public final class WithdrawPointsClickListener implements View.OnClickListener {
    public final EditText withdrawInput;
    public final int index;
    public final Dialog dialog;
    public final RX_WithdrawTypeList withdrawActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This null check sits outside the try, so a null activity escapes onClick.
        withdrawActivity.getClass();
        try {
            if (SystemClock.elapsedRealtime() - withdrawActivity.lastClickTime < 1000) {
                return;
            }
            withdrawActivity.lastClickTime = SystemClock.elapsedRealtime();
            // A missing "type" extra makes equals throw; the catch only prints the exception, so
            // the click does nothing visible.
            boolean isMobileType = withdrawActivity.getIntent().getStringExtra("type").equals("1");
            ArrayList<RX_WithdrawList> withdrawList = withdrawActivity.withdrawList;
            if (isMobileType && this.withdrawInput.getText().toString().trim().length() == 10) {
                String input = this.withdrawInput.getText().toString().trim();
                if (RX_Common.mobilePattern.matcher(input).matches()) {
                    withdrawActivity.selectedPosition = this.index;
                    this.dialog.dismiss();
                    new RX_WithdrawPoints_Async(withdrawActivity, withdrawList.get(this.index).getId(), withdrawList.get(this.index).getType(), this.withdrawInput.getText().toString().trim());
                    return;
                }
            }
            // Pattern.matches must match the whole input. A type-"1" value that failed the mobile
            // check is excluded here and reaches the alert, e.g. "98765" (length 5).
            if (!withdrawActivity.getIntent().getStringExtra("type").equals("1")
                    && Pattern.matches(withdrawList.get(this.index).getRegxPatten(), this.withdrawInput.getText().toString().trim())) {
                withdrawActivity.selectedPosition = this.index;
                this.dialog.dismiss();
                new RX_WithdrawPoints_Async(withdrawActivity, withdrawList.get(this.index).getId(), withdrawList.get(this.index).getType(), this.withdrawInput.getText().toString().trim());
                return;
            }
            RX_Common.showAlertDialog(withdrawActivity, withdrawActivity.getString(R.string.app_name), withdrawList.get(this.index).getHintName() + " is Invalid!", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WithdrawPointsClickListener(RX_WithdrawTypeList withdrawActivity, EditText withdrawInput, int index, Dialog dialog) {
        this.withdrawActivity = withdrawActivity;
        this.withdrawInput = withdrawInput;
        this.index = index;
        this.dialog = dialog;
    }
}
