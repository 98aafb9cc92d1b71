/*
 * Lets the user redeem a coupon. A non-empty, trimmed code is sent with RX_SaveCoupon_Async, and
 * the answer comes back to setCouponResult. On status "1" that method stores the new balance,
 * clears the input and shows a success dialog; any other status shows the server's message as it
 * is.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_SaveCoupon_Async;
import app.evsalin.earning.payout.Model.RX_GiveAwayModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

/**
 * Coupon code screen.
 */
public class RX_CouponCode extends AppCompatActivity {
    public EditText couponInput;
    public TextView redeemButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_coupon_code);
        couponInput = findViewById(R.id.couponInput);
        redeemButton = findViewById(R.id.redeemButton);
        redeemButton.setOnClickListener(view -> {
            // Trimming first means a code of only spaces counts as empty and is never sent.
            String code = couponInput.getText().toString().trim();
            if (code.isEmpty()) {
                RX_Common.showToast(this, getString(R.string.coupon_empty));
                return;
            }
            RX_Common.hideKeyboard(couponInput, this);
            new RX_SaveCoupon_Async(this, code);
        });
    }

    /**
     * Called by RX_SaveCoupon_Async for every status except "5".
     */
    public void setCouponResult(RX_GiveAwayModel model) {
        String message = model.getMessage();
        if ("1".equals(model.getStatus())) {
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
            // The success text is built from three values: the server message, the points this
            // coupon gave and the new balance.
            message = getString(R.string.coupon_done, message, model.getPoints(), model.getEarningPoint());
            // Clearing the field only on success keeps a rejected code in place for correction.
            couponInput.setText("");
        }
        RX_Common.showAlertDialog(this, getString(R.string.app_name), message, false);
    }
}
