package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_UserProfileModel;

/**
 * User profile screen.
 */
public class RX_Profile extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetUserProfile_Async$1 on status "1".
     */
    public void setUserProfileData(RX_UserProfileModel model) {
    }
}
