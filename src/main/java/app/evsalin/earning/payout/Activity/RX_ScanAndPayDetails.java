package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_PointHistoryModel;

/**
 * Scan and pay details screen.
 */
public class RX_ScanAndPayDetails extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_PaymentDetails_Async on status "1".
     */
    public void setPaymentDetails(RX_PointHistoryModel model) {
    }
}
