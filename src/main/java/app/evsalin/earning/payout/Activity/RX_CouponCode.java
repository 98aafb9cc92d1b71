package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_GiveAwayModel;

/**
 * Coupon code screen.
 */
public class RX_CouponCode extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_SaveCoupon_Async for every status except "5".
     */
    public void setCouponResult(RX_GiveAwayModel model) {
    }
}
