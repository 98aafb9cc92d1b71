/*
 * Turns a rupee amount into points and sends a payment to the scanned UPI payee. onCreate shows
 * the payee from the extras, loads the points-per-rupee rate from the cached home data, and works
 * out the points again after every edit. The pay button opens a confirm dialog whose buttons are
 * ScanAndPayClickListener objects; these use this activity's public fields, such as the inputs,
 * the progress views, lastClickTime and isPaymentRunning. The reply from RX_ScanAndPay_Async
 * reaches onScanAndPayResponse, which turns the form back on and shows the result.
 */
package app.evsalin.earning.payout.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_FinalWithdrawPointsModel;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.gson.Gson;

/**
 * Scan and pay screen. ScanAndPayClickListener reads and writes the fields below.
 */
public class RX_ScanAndPay extends AppCompatActivity {
    public long lastClickTime;
    public EditText amountInput;
    public EditText remarkInput;
    public View payButton;
    public View buttonLayout;
    public View progressAnimation;
    public View progressLayout;
    public boolean isPaymentRunning;
    public TextView upiIdText;
    public TextView nameText;
    public TextView pointsText;
    public String points;
    public String rate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_scan_and_pay);
        upiIdText = findViewById(R.id.upiIdText);
        nameText = findViewById(R.id.nameText);
        amountInput = findViewById(R.id.amountInput);
        remarkInput = findViewById(R.id.remarkInput);
        pointsText = findViewById(R.id.pointsText);
        payButton = findViewById(R.id.payButton);
        buttonLayout = findViewById(R.id.buttonLayout);
        progressAnimation = findViewById(R.id.progressAnimation);
        progressLayout = findViewById(R.id.progressLayout);
        upiIdText.setText(getIntent().getStringExtra("upiId"));
        nameText.setText(getIntent().getStringExtra("name"));
        // The points per rupee come with the home data ("scanPointValue").
        rate = "0";
        // rate starts as "0", so missing or unreadable home data gives 0 points and the pay button
        // refuses. Any exception, including malformed JSON, is only logged and leaves rate at "0".
        // A null Gson result is checked for.
        try {
            RX_MainResponse homeData = new Gson().fromJson(RX_SharedPrefs.getInstance().getString("HomeData"), RX_MainResponse.class);
            if (homeData != null && !RX_Common.isStringNullOrEmpty(homeData.getScanPointValue())) {
                rate = homeData.getScanPointValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called once at start so the points line is shown before any typing.
        updatePoints();
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updatePoints();
            }
        });
        payButton.setOnClickListener(view -> {
            // For example, an empty amount gives 0, so a toast is shown and no dialog opens.
            if (updatePoints() <= 0) {
                RX_Common.showToast(this, getString(R.string.pay_enter_amount));
                return;
            }
            // Confirm is the payment (mode 1); cancel shows an ad and then closes (mode 0).
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.scan_title)
                    .setMessage(getString(R.string.pay_confirm, amountInput.getText().toString().trim(), nameText.getText(), points))
                    .setPositiveButton(R.string.pay_button, null)
                    .setNegativeButton(R.string.pay_cancel, null)
                    .create();
            dialog.show();
            // The buttons are given null listeners at build time and replaced after show(),
            // because getButton returns null before then. With its own listener, a button no
            // longer closes the dialog by itself; ScanAndPayClickListener decides when to close
            // it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ScanAndPayClickListener(this, dialog, 1));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new ScanAndPayClickListener(this, dialog, 0));
        });
        findViewById(R.id.historyButton).setOnClickListener(view -> startActivity(new Intent(this, RX_ScanAndPayDetails.class)));
    }

    /**
     * Sets points to the amount times the rate, shows it and returns it (0 for no amount).
     */
    long updatePoints() {
        // cost stays 0 whenever the parsing below fails.
        long cost = 0;
        try {
            // For example, amount "50" at rate "2" gives 100. An empty value, text or a decimal
            // such as "2.5" throws NumberFormatException. A product beyond the long range wraps
            // around without an exception.
            cost = Long.parseLong(amountInput.getText().toString().trim()) * Long.parseLong(rate);
        } catch (NumberFormatException e) {
            // No amount yet
        }
        // The string is kept in points for the confirm message and for ScanAndPayClickListener.
        points = String.valueOf(cost);
        pointsText.setText(getString(R.string.pay_points, points, rate));
        return cost;
    }

    /**
     * Called by RX_ScanAndPay_Async for every status except "5".
     */
    public void onScanAndPayResponse(RX_FinalWithdrawPointsModel model) {
        // Undoes the locked state used while the payment runs. Clearing isPaymentRunning allows a
        // new payment, and the inputs, buttons and progress views go back to their idle state.
        isPaymentRunning = false;
        amountInput.setEnabled(true);
        amountInput.setFocusableInTouchMode(true);
        remarkInput.setEnabled(true);
        remarkInput.setFocusableInTouchMode(true);
        payButton.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        String message = model.getMessage();
        // The mode is 1 for a failed payment and 0 for a successful one; it tells
        // DialogDismissClickListener what to do after OK.
        int mode = 1;
        if ("1".equals(model.getStatus())) {
            // The new balance is cached under "EarnedPoints" so that other screens can show it.
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
            message = getString(R.string.pay_done, message, model.getPoints(), model.getEarningPoint());
            // Clearing the amount fires the TextWatcher, which sets the points back to 0.
            amountInput.setText("");
            remarkInput.setText("");
            mode = 0;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .create();
        dialog.show();
        // The dialog cannot be cancelled, so it only closes through OK and this listener.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogDismissClickListener(dialog, mode));
    }

    /**
     * Runs after the ad that ScanAndPayClickListener shows for mode 0: it only dismisses the dialog.
     */
    static class DismissAfterAd implements RX_AdsUtils.AdShownListener {
        /**
         * The confirm dialog that closes once the ad has been shown.
         */
        public final Dialog dialog;

        @Override
        public final void onAdShown() {
            this.dialog.dismiss();
        }

        DismissAfterAd(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
