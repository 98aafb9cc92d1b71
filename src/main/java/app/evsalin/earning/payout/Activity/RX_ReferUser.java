/*
 * Shows the user's referral code, the points paid per referral and the number of users referred.
 * onCreate sets up the buttons and starts RX_GetRefer_Async. setReferData stores the reply in
 * responseModel, and shareCode later reads it, so sharing does nothing until the reply has
 * arrived. The two history buttons open RX_ReferPointsHistory with a type and a title.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetRefer_Async;
import app.evsalin.earning.payout.Model.RX_ReferResponseModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;

/**
 * Refer a user screen: the user's referral code, what a referral pays, how many were referred,
 * sharing the code and the referral histories.
 */
public class RX_ReferUser extends AppCompatActivity {
    public TextView tvReferralCode;
    public TextView tvReferPoints;
    public TextView tvTotalReferrals;
    public Button btnShare;
    public Button btnReferredUsers;
    public Button btnReferralIncome;
    /**
     * Null until setReferData runs; shareCode checks for this.
     */
    public RX_ReferResponseModel responseModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_refer_user);
        tvReferralCode = findViewById(R.id.tvReferralCode);
        tvReferPoints = findViewById(R.id.tvReferPoints);
        tvTotalReferrals = findViewById(R.id.tvTotalReferrals);
        btnShare = findViewById(R.id.btnShare);
        btnReferredUsers = findViewById(R.id.btnReferredUsers);
        btnReferralIncome = findViewById(R.id.btnReferralIncome);
        btnShare.setOnClickListener(view -> shareCode());
        // 13: the users referred, 16: the referral income
        btnReferredUsers.setOnClickListener(view -> openHistory("13", getString(R.string.refer_users)));
        btnReferralIncome.setOnClickListener(view -> openHistory("16", getString(R.string.refer_income)));
        new RX_GetRefer_Async(this);
    }

    /**
     * Called by RX_GetRefer_Async for status "1" and "2".
     */
    public void setReferData(RX_ReferResponseModel model) {
        // The reply is kept so that a later share can use its code and share text.
        responseModel = model;
        tvReferralCode.setText(model.getReferralCode());
        tvReferPoints.setText(getString(R.string.refer_pays, model.getReferralPoints()));
        tvTotalReferrals.setText(getString(R.string.refer_total, model.getTotalReferrals()));
    }

    /**
     * Nothing to share until the refer data has arrived.
     */
    public void shareCode() {
        if (responseModel == null || RX_Common.isStringNullOrEmpty(responseModel.getReferralCode())) {
            // The method returns without any message when there is no data or no code yet.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The server's share text is used when present; otherwise only the bare code is shared.
        intent.putExtra(Intent.EXTRA_TEXT, RX_Common.isStringNullOrEmpty(responseModel.getShareText())
                ? responseModel.getReferralCode() : responseModel.getShareText());
        // The chooser asks the user to pick the receiving app each time and shows the resource
        // title.
        startActivity(Intent.createChooser(intent, getString(R.string.refer_share_with)));
    }

    public void openHistory(String type, String title) {
        Intent intent = new Intent(this, RX_ReferPointsHistory.class);
        intent.putExtra("type", type);
        // The title is passed along so the history screen shows it instead of choosing one from
        // the type.
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
