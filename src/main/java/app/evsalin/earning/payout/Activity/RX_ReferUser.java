package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_ReferResponseModel;

/**
 * Refer a user screen.
 */
public class RX_ReferUser extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetRefer_Async for status "1" and "2".
     */
    public void setReferData(RX_ReferResponseModel model) {
    }
}
