package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_Mines_Model;

/**
 * Mines game screen.
 */
public class RX_MinesGame extends AppCompatActivity {
    public static boolean isPlaying;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_SaveMines_Async on status "1".
     */
    public void onMinesSaved(RX_Mines_Model model) {
    }

    /**
     * Called by RX_MinesGame$10 after the ad, with the dialog already dismissed.
     */
    public void startNewRound() {
    }
}
