package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_SpinDataModel;

/**
 * Spin wheel screen.
 */
public class RX_Spinner extends AppCompatActivity {
    public static int spinCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetSpin_Async on status "1".
     */
    public void setSpinData(RX_SpinDataModel model) {
    }

    /**
     * Called by RX_SaveSpin_Async on status "1".
     */
    public void onSpinSaved(RX_SpinDataModel model) {
    }
}
