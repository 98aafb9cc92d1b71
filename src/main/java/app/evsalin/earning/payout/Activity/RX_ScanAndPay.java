package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_FinalWithdrawPointsModel;

/**
 * Scan and pay screen. ScanAndPayClickListener reads and writes the fields below.
 */
public class RX_ScanAndPay extends AppCompatActivity {
    public static int requestCode;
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
    public String points;
    public String rate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_ScanAndPay_Async$1 for every status except "5".
     */
    public void onScanAndPayResponse(RX_FinalWithdrawPointsModel model) {
    }
}
