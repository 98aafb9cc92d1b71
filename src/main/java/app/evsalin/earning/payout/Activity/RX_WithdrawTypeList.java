/*
 * Shows the withdraw options of one type and carries a withdrawal through to its result. onCreate
 * shows the stored balance and asks for the options; setWithdrawTypeListData keeps them in
 * withdrawList and makes one row per option, whose index opens the input dialog.
 * WithdrawPointsClickListener handles that dialog's submit button. The reply comes back to
 * showRedeemResult, which stores the new balance and shows the outcome, and WithdrawAfterAd ends
 * the path after an ad.
 */
package app.evsalin.earning.payout.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetWithdrawTypeList_Async;
import app.evsalin.earning.payout.Model.RX_RedeemPoints;
import app.evsalin.earning.payout.Model.RX_WithdrawList;
import app.evsalin.earning.payout.Model.RX_WithdrawTypeListModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import java.util.ArrayList;

/**
 * Withdraw options of one type; started with the extras "id" (the type's id) and "type" ("1" is
 * a mobile number).
 * WithdrawPointsClickListener reads and writes the fields below.
 */
public class RX_WithdrawTypeList extends AppCompatActivity {
    public long lastClickTime;
    /**
     * Row i of optionList stands for element i of this list; each reply refills the list in place,
     * so it stays the same object.
     */
    public ArrayList<RX_WithdrawList> withdrawList = new ArrayList<>();
    public int selectedPosition;
    public String withdrawTypeId;
    public TextView titleText;
    public TextView balanceText;
    public LinearLayout optionList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_withdraw_type_list);
        titleText = findViewById(R.id.titleText);
        balanceText = findViewById(R.id.balanceText);
        optionList = findViewById(R.id.optionList);
        withdrawTypeId = getIntent().getStringExtra("id");
        // Without a "title" extra, the layout's own title text stays.
        if (!RX_Common.isStringNullOrEmpty(getIntent().getStringExtra("title"))) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
        // The stored balance is shown at once, before any reply.
        showBalance();
        new RX_GetWithdrawTypeList_Async(this, withdrawTypeId);
    }

    /**
     * Shows the stored balance.
     */
    public void showBalance() {
        balanceText.setText(getString(R.string.wallet_points_suffix, RX_SharedPrefs.getInstance().getEarnedPoints()));
    }

    /**
     * Called by RX_GetWithdrawTypeList_Async on status "1".
     */
    public void setWithdrawTypeListData(RX_WithdrawTypeListModel model) {
        withdrawList.clear();
        if (model.getWithdrawList() != null) {
            withdrawList.addAll(model.getWithdrawList());
        }
        optionList.removeAllViews();
        for (int i = 0; i < withdrawList.size(); i++) {
            RX_WithdrawList item = withdrawList.get(i);
            TextView row = new TextView(this);
            row.setPadding(24, 32, 24, 32);
            row.setTextSize(18);
            row.setTextColor(getColor(R.color.text_color));
            row.setText(item.getTitle() + "   " + getString(R.string.wallet_points_suffix, item.getPoints()));
            // The lambda needs an effectively final copy of i, so each row keeps its own index.
            int index = i;
            row.setOnClickListener(view -> showWithdrawDialog(index));
            optionList.addView(row);
        }
    }

    /**
     * Asks for the number or address of the option at index; WithdrawPointsClickListener checks
     * it and starts the withdrawal.
     */
    public void showWithdrawDialog(int index) {
        // The index is valid as long as withdrawList has not been refilled since the rows were
        // built.
        RX_WithdrawList item = withdrawList.get(index);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rx_dialog_withdraw);
        ((TextView) dialog.findViewById(R.id.withdrawTitle)).setText(item.getTitle() + "   " + getString(R.string.wallet_points_suffix, item.getPoints()));
        EditText withdrawInput = dialog.findViewById(R.id.withdrawInput);
        withdrawInput.setHint(item.getHintName());
        // For type "1" the field opens the phone keypad; other types keep the layout's input type.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            withdrawInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        dialog.findViewById(R.id.withdrawSubmit).setOnClickListener(new WithdrawPointsClickListener(this, withdrawInput, index, dialog));
        dialog.show();
    }

    /**
     * Called by RX_WithdrawPoints_Async for every status except "5". A done withdrawal is followed
     * by the rewarded ad; a refused one goes straight to RX_Common.afterWithdrawDialog.
     */
    public void showRedeemResult(RX_RedeemPoints model) {
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
        }
        showBalance();
        // The balance is updated even when the screen is closing; only the dialog is skipped then,
        // so no dialog opens over a closing screen.
        if (isFinishing()) {
            return;
        }
        // Any status other than "1" is shown as a failure.
        boolean done = "1".equals(model.getStatus());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rx_dialog_withdraw_result);
        // Back and outside taps won't close it; only its buttons do.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.resultTitle)).setText(done ? getString(R.string.wallet_withdraw_done) : getString(R.string.failed));
        ((TextView) dialog.findViewById(R.id.resultMessage)).setText(model.getMessage());
        // !done selects the direct, ad-free branch for a refused withdrawal.
        dialog.findViewById(R.id.resultOk).setOnClickListener(new WithdrawTypeDialogClickListener(this, !done, this, dialog));
        dialog.findViewById(R.id.resultClose).setOnClickListener(new DialogDismissClickListener(dialog, 5));
        dialog.show();
    }

    /**
     * Runs after the rewarded ad of a withdrawal that is not direct. It does what the direct branch of
     * WithdrawTypeDialogClickListener does: the dismiss is skipped while the activity is finishing,
     * but afterWithdrawDialog still runs.
     */
    static class WithdrawAfterAd implements RX_AdsUtils.AdShownListener {
        public final Activity activity;
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            if (!this.activity.isFinishing()) {
                this.dialog.dismiss();
            }
            RX_Common.afterWithdrawDialog(this.activity);
        }

        WithdrawAfterAd(Activity activity, Dialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }
    }
}
