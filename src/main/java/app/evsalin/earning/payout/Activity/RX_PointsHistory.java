package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_PointHistoryModel;

/**
 * Points history screen.
 */
public class RX_PointsHistory extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetPointHistory_Async for status "1" and "2" when the type is not "13" or
     * "16".
     */
    public void setPointHistoryData(RX_PointHistoryModel model) {
    }
}
