package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hub screen: shows the balance and one button per feature screen.
 */
public class MainScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_Get_WalletBalance_Async$1 on status "1", after the balance is stored.
     */
    public void refreshEarnedPoints() {
    }
}
