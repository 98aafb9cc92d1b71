/*
 * Shows the balance and one of two histories. Both tabs send the same request with a different
 * type, and showHistory gets that type back to filter the reply's entries. The balance is always
 * read from the shared preferences, which the reply updates, so the reply and onResume show the
 * same value.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_WalletPoints_Async;
import app.evsalin.earning.payout.Model.AllHistory;
import app.evsalin.earning.payout.Model.RX_WalletPointHistoryModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

/**
 * Wallet screen: the balance, the history of earned points ("1") or of withdrawals ("2"), and the
 * way to the withdraw types.
 */
public class RX_Wallet extends AppCompatActivity {
    /**
     * The value is sent with the request and comes back to showHistory as pointsType.
     */
    public static final String TYPE_EARNED = "1";
    public static final String TYPE_WITHDRAWN = "2";

    public TextView balanceText;
    public TextView withdrawButton;
    public TextView earnedTab;
    public TextView withdrawnTab;
    public LinearLayout historyList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_wallet);
        balanceText = findViewById(R.id.balanceText);
        withdrawButton = findViewById(R.id.withdrawButton);
        earnedTab = findViewById(R.id.earnedTab);
        withdrawnTab = findViewById(R.id.withdrawnTab);
        historyList = findViewById(R.id.historyList);
        withdrawButton.setOnClickListener(view -> startActivity(new Intent(RX_Wallet.this, RX_WithdrawTypes.class)));
        earnedTab.setOnClickListener(view -> new RX_WalletPoints_Async(RX_Wallet.this, TYPE_EARNED));
        withdrawnTab.setOnClickListener(view -> new RX_WalletPoints_Async(RX_Wallet.this, TYPE_WITHDRAWN));
        // The earned history is the tab shown first.
        new RX_WalletPoints_Async(this, TYPE_EARNED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A withdrawal on RX_WithdrawTypeList stores the new balance, so coming back shows it.
        balanceText.setText(RX_SharedPrefs.getInstance().getEarnedPoints());
    }

    /**
     * Called by RX_WalletPoints_Async for status "1" and "2". The reply holds every entry with its
     * type; withdrawals are the entries of type "withdraw", everything else was earned.
     */
    public void showHistory(RX_WalletPointHistoryModel model, String pointsType) {
        // An empty or missing balance in the reply leaves the stored one untouched.
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
        }
        balanceText.setText(RX_SharedPrefs.getInstance().getEarnedPoints());
        historyList.removeAllViews();
        boolean withdrawals = TYPE_WITHDRAWN.equals(pointsType);
        if (model.getAllHistory() != null) {
            for (AllHistory entry : model.getAllHistory()) {
                // An entry is kept only when being a "withdraw" matches the tab. On the earned tab
                // withdrawals is false, so a "withdraw" entry gives true != false and is skipped,
                // while any other type gives false != false and stays.
                if ("withdraw".equals(entry.getType()) != withdrawals) {
                    continue;
                }
                TextView row = new TextView(this);
                row.setPadding(0, 16, 0, 16);
                row.setTextColor(getColor(R.color.text_color));
                // Each row shows the comment and the points on one line and the entry date below.
                row.setText(entry.getComment() + "   " + entry.getPoints() + "\n" + entry.getEntryDate());
                historyList.addView(row);
            }
        }
        // Also reached when the reply has no history list at all, or when the filter left nothing.
        if (historyList.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setPadding(0, 16, 0, 16);
            empty.setText(R.string.wallet_no_history);
            historyList.addView(empty);
        }
    }
}
