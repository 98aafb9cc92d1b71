/*
 * Shows the user's profile: name, e-mail, a one-letter photo placeholder, the referral code and
 * the balance. onCreate binds the views and starts RX_GetUserProfile_Async. That task fills the
 * views later through setUserProfileData, and until then they keep the text from the layout.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetUserProfile_Async;
import app.evsalin.earning.payout.Model.RX_UserProfileModel;
import app.evsalin.earning.payout.Model.RX_Users_Details;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * User profile screen.
 */
public class RX_Profile extends AppCompatActivity {
    public TextView photoText;
    public TextView nameText;
    public TextView emailText;
    public TextView referralText;
    public TextView balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_profile);
        photoText = findViewById(R.id.photoText);
        nameText = findViewById(R.id.nameText);
        emailText = findViewById(R.id.emailText);
        referralText = findViewById(R.id.referralText);
        balanceText = findViewById(R.id.balanceText);
        new RX_GetUserProfile_Async(this);
    }

    /**
     * Called by RX_GetUserProfile_Async on status "1".
     */
    public void setUserProfileData(RX_UserProfileModel model) {
        RX_Users_Details user = model.getUserDetails();
        // trim removes the joining space when one part is empty, so a user with only a first name
        // gets no trailing space.
        String name = (user.getFirstName() + " " + user.getLastName()).trim();
        nameText.setText(name);
        emailText.setText(user.getEmailId());
        // The photo's placeholder: the first letter of the name (or e-mail)
        String initial = name.isEmpty() ? user.getEmailId() : name;
        // For example, an empty name and an e-mail starting with "m" give "M". An empty value
        // gives an empty placeholder, so substring is never called on an empty string.
        photoText.setText(RX_Common.isStringNullOrEmpty(initial) ? "" : initial.substring(0, 1).toUpperCase());
        referralText.setText(getString(R.string.profile_referral, user.getReferralCode()));
        // The referral code and the balance are placed into format strings from the resources.
        balanceText.setText(getString(R.string.profile_balance, user.getEarningPoint()));
    }
}
