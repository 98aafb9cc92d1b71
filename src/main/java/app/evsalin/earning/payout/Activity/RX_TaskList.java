package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_TaskOfferListModel;

/**
 * Task list screen.
 */
public class RX_TaskList extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetTaskOfferList_Async for status "1" and "2".
     */
    public void setTaskOfferListData(RX_TaskOfferListModel model) {
    }
}
