package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_OfferWallsModel;

/**
 * Offer walls screen.
 */
public class RX_OfferWalls extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_OfferWalls_Async for status "1" and "2".
     */
    public void setOfferWallsData(RX_OfferWallsModel model) {
    }
}
