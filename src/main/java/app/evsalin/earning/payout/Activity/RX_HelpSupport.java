package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_FAQModel;

/**
 * Help and support screen.
 */
public class RX_HelpSupport extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetTicketDetails_Async on status "1".
     */
    public void setTicketDetailsData(RX_FAQModel model) {
    }
}
