/*
 * Shows today's daily bonus and lets the user claim it. onCreate shows the stored balance with the
 * claim button disabled and requests the bonus data. setDailyBonusData keeps the model in
 * bonusData and enables the button only when status is "1" and today is not yet claimed. A claim
 * sends the id of bonusData's daily bonus, and onDailyBonusResponse shows the points won and locks
 * the button again. showClaimState is the one place that ties the status text, the button's
 * enabled state and its label together.
 */
package app.evsalin.earning.payout.Activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_Get_DailyLogin_Async;
import app.evsalin.earning.payout.Async.RX_Save_DailyEarn_Async;
import app.evsalin.earning.payout.Model.RX_Daily_Bonus;
import app.evsalin.earning.payout.Model.RX_Daily_Bonus_Data_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

/**
 * Daily bonus screen: today's streak day and its points, claimed once a day.
 */
public class RX_DailyEarn extends AppCompatActivity {
    public TextView titleText;
    public TextView descriptionText;
    public TextView balanceText;
    public TextView todayPointsText;
    public TextView streakDayText;
    public TextView claimStateText;
    public TextView resultText;
    public Button claimButton;
    /**
     * The last bonus data shown; the claim sends its today's bonus id.
     */
    public RX_Daily_Bonus_Data_Model bonusData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_daily_earn);
        titleText = findViewById(R.id.txtTitle);
        descriptionText = findViewById(R.id.txtDescription);
        balanceText = findViewById(R.id.txtBalance);
        todayPointsText = findViewById(R.id.txtTodayPoints);
        streakDayText = findViewById(R.id.txtStreakDay);
        claimStateText = findViewById(R.id.txtClaimState);
        resultText = findViewById(R.id.txtResult);
        claimButton = findViewById(R.id.btnClaim);
        balanceText.setText(getString(R.string.daily_balance, RX_SharedPrefs.getInstance().getEarnedPoints()));
        // The button stays disabled until the bonus data says today is unclaimed.
        claimButton.setEnabled(false);
        claimButton.setOnClickListener(v -> claimBonus());
        new RX_Get_DailyLogin_Async(this);
    }

    /**
     * Called by RX_Get_DailyLogin_Async for status "1", "0" and "2".
     */
    public void setDailyBonusData(RX_Daily_Bonus_Data_Model model) {
        // Kept even when status is not "1", so claimBonus must still check that a daily bonus is
        // present before using its id.
        bonusData = model;
        // "0" and "2" carry no bonus; the request class shows nothing, so the message is shown here.
        if (!"1".equals(model.getStatus())) {
            // With no bonus to claim, marking the day as claimed locks the button.
            showClaimState(true);
            if (!RX_Common.isStringNullOrEmpty(model.getMessage())) {
                showMessageDialog(getString(R.string.daily_title), model.getMessage());
            }
            return;
        }
        if (!RX_Common.isStringNullOrEmpty(model.getTitle())) {
            titleText.setText(model.getTitle());
        }
        descriptionText.setText(model.getDescription());
        // The server balance replaces the stored one only when it is non-empty; otherwise the
        // value set in onCreate stays.
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            balanceText.setText(getString(R.string.daily_balance, model.getEarningPoint()));
        }
        RX_Daily_Bonus today = model.getDailyBonus();
        if (today != null) {
            todayPointsText.setText(getString(R.string.daily_today_points, today.getPoints()));
            streakDayText.setText(getString(R.string.daily_streak_day, today.getId()));
        }
        // Only an isTodayClaimed value of exactly "1" counts as claimed; null or any other value
        // leaves the button enabled.
        showClaimState("1".equals(model.getIsTodayClaimed()));
    }

    /**
     * Called by RX_Save_DailyEarn_Async for status "1", "2" and "3". The request class stores
     * the new balance after this returns.
     */
    public void onDailyBonusResponse(RX_Daily_Bonus_Data_Model model) {
        RX_Daily_Bonus today = model.getDailyBonus();
        if (today != null) {
            resultText.setText(getString(R.string.daily_won, today.getPoints()));
        }
        if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint())) {
            balanceText.setText(getString(R.string.daily_balance, model.getEarningPoint()));
        }
        // Any response this method gets locks the button, whatever its status; the bonus data is
        // only requested in onCreate, so another claim needs the screen to be opened again.
        showClaimState(true);
    }

    /**
     * The screen's own message dialog; RX_Save_DailyEarn_Async uses it for status "0".
     */
    public void showMessageDialog(String title, String message) {
        RX_Common.showAlertDialog(this, title, message, false);
    }

    /**
     * Sends today's bonus id and the advertising id.
     */
    public void claimBonus() {
        // Ignores taps before the bonus data arrives, and after an answer that carried no daily
        // bonus.
        if (bonusData == null || bonusData.getDailyBonus() == null) {
            return;
        }
        new RX_Save_DailyEarn_Async(this, bonusData.getDailyBonus().getId(), RX_SharedPrefs.getInstance().getString("AdID"));
    }

    /**
     * The claim button is enabled only while today is unclaimed.
     */
    public void showClaimState(boolean claimed) {
        // true, as after a claim, shows the claimed text, disables the button and labels it come
        // back; false shows not claimed, enables it and labels it claim.
        claimStateText.setText(claimed ? R.string.daily_claimed : R.string.daily_not_claimed);
        claimButton.setEnabled(!claimed);
        claimButton.setText(claimed ? R.string.daily_come_back : R.string.daily_claim);
    }
}
