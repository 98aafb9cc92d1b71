package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_StarsModel;

/**
 * Star pairing game screen.
 */
public class RX_StarPairing extends AppCompatActivity {
    public static int moveCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetStarPairing_Async for status "1", "0" and "2".
     */
    public void setStarPairingData(RX_StarsModel model) {
    }

    /**
     * Called by RX_SaveStarPairing_Async$1 for status "1" and "2".
     */
    public void onStarPairingResponse(RX_StarsModel model) {
    }

    /**
     * Called by RX_StarPairing$8 after the ad, with the dialog already dismissed.
     */
    public void playAgain() {
    }
}
