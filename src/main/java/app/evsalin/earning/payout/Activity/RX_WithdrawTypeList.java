package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_RedeemPoints;
import app.evsalin.earning.payout.Model.RX_WithdrawList;
import app.evsalin.earning.payout.Model.RX_WithdrawTypeListModel;

import java.util.ArrayList;

/**
 * Withdraw options of one type; started with the extra "type" ("1" is a mobile number).
 * WithdrawPointsClickListener reads and writes the fields below.
 */
public class RX_WithdrawTypeList extends AppCompatActivity {
    public static int requestCode;
    public long lastClickTime;
    public ArrayList<RX_WithdrawList> withdrawList = new ArrayList<>();
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_GetWithdrawTypeList_Async$1 on status "1".
     */
    public void setWithdrawTypeListData(RX_WithdrawTypeListModel model) {
    }

    /**
     * Called by RX_WithdrawPoints_Async for every status except "5".
     */
    public void showRedeemResult(RX_RedeemPoints model) {
    }
}
