package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_WithdrawTypeModel;

/**
 * Withdraw types screen.
 */
public class RX_WithdrawTypes extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetWithdrawType_Async$1 on status "1".
     */
    public void setWithdrawTypeData(RX_WithdrawTypeModel model) {
    }
}
