package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Web page screen; started with the extras "URL", "Title" and "Source".
 */
public class RX_Web extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
