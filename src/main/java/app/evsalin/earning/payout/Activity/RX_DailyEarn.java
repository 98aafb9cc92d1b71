package app.evsalin.earning.payout.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Model.RX_Daily_Bonus_Data_Model;

/**
 * Daily bonus screen.
 */
public class RX_DailyEarn extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called by RX_Get_DailyLogin_Async$1 for status "1", "0" and "2".
     */
    public void setDailyBonusData(RX_Daily_Bonus_Data_Model model) {
    }

    /**
     * Called by RX_Save_DailyEarn_Async$1 for status "1", "2" and "3".
     */
    public void onDailyBonusResponse(RX_Daily_Bonus_Data_Model model) {
    }

    /**
     * The screen's own message dialog; RX_Save_DailyEarn_Async$1 uses it for status "0".
     */
    public void showMessageDialog(String title, String message) {
    }
}
