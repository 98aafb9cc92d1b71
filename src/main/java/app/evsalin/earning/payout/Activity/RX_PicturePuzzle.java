package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_PicturePuzzleModel;

/**
 * Picture puzzle screen.
 */
public class RX_PicturePuzzle extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetPuzzle_Async for every status except "5".
     */
    public void setPuzzleData(RX_PicturePuzzleModel model) {
    }

    /**
     * Called by RX_SavePuzzle_Async on status "1".
     */
    public void onPuzzleSaved(RX_PicturePuzzleModel model) {
    }
}
