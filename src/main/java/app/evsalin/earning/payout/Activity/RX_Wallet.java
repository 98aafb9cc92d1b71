package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_WalletPointHistoryModel;

/**
 * Wallet screen.
 */
public class RX_Wallet extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_WalletPoints_Async for status "1" and "2".
     */
    public void showHistory(RX_WalletPointHistoryModel model, String pointsType) {
    }
}
