package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_GiveAwayModel;

/**
 * Scan screen: reads a UPI QR code (a_2 with c = 4 handles a picked image).
 */
public class RX_Scan extends AppCompatActivity {
    /** Read and set by a_2 before it starts RX_ValidateUpi_Async, so one scan is validated at a time. */
    public boolean isScanned;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_ValidateUpi_Async for every status except "5".
     */
    public void handleValidation(RX_GiveAwayModel model) {
    }
}
