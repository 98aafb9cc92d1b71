/*
 * Lists the withdraw types from a server reply as rows and keeps the balance label current,
 * because onResume reads the stored balance each time the screen comes back. A tapped row passes
 * its type's id, type and title to RX_WithdrawTypeList.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_GetWithdrawType_Async;
import app.evsalin.earning.payout.Model.RX_WithdrawType;
import app.evsalin.earning.payout.Model.RX_WithdrawTypeModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

/**
 * Withdraw types screen. A tap on a type opens RX_WithdrawTypeList with its "id" and "type".
 */
public class RX_WithdrawTypes extends AppCompatActivity {
    public TextView balanceText;
    public LinearLayout typeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_withdraw_types);
        balanceText = findViewById(R.id.balanceText);
        typeList = findViewById(R.id.typeList);
        new RX_GetWithdrawType_Async(this);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this is the first display of the balance as
        // well.
        super.onResume();
        // A withdrawal on RX_WithdrawTypeList stores the new balance, so coming back shows it.
        balanceText.setText(getString(R.string.wallet_points_suffix, RX_SharedPrefs.getInstance().getEarnedPoints()));
    }

    /**
     * Called by RX_GetWithdrawType_Async on status "1".
     */
    public void setWithdrawTypeData(RX_WithdrawTypeModel model) {
        // Rows are cleared before the null check, so a reply without types leaves the list empty.
        typeList.removeAllViews();
        if (model.getType() == null) {
            return;
        }
        for (RX_WithdrawType withdrawType : model.getType()) {
            TextView row = new TextView(this);
            row.setPadding(24, 32, 24, 32);
            row.setTextSize(18);
            row.setTextColor(getColor(R.color.text_color));
            row.setText(withdrawType.getTitle());
            // The lambda captures the withdrawType of its own loop pass, so each row opens its own
            // type.
            row.setOnClickListener(view -> {
                Intent intent = new Intent(RX_WithdrawTypes.this, RX_WithdrawTypeList.class);
                intent.putExtra("id", withdrawType.getId());
                intent.putExtra("type", withdrawType.getType());
                // RX_WithdrawTypeList shows this title only when it is not empty.
                intent.putExtra("title", withdrawType.getTitle());
                startActivity(intent);
            });
            typeList.addView(row);
        }
    }
}
