/*
 * Builds the hub by pairing each button id with the screen it opens, so a tap starts that activity
 * with a plain Intent. For a signed-in user, onCreate also asks the server for the balance, and
 * that request reports back through refreshEarnedPoints. Every return to the screen redraws the
 * balance from RX_SharedPrefs. Opening the task list also reads the stored home data JSON to pass
 * its task id along.
 */
package app.evsalin.earning.payout.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Async.RX_Get_WalletBalance_Async;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.gson.Gson;

/**
 * The hub screen: shows the balance and one button per feature screen.
 */
public class MainScreenActivity extends AppCompatActivity {
    public TextView earnedPointsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RX_Common.setupActivity(this);
        setContentView(R.layout.rx_activity_main_screen);
        earnedPointsText = findViewById(R.id.earnedPointsText);
        // buttons and screens are matched by index, so both arrays must keep the same length and
        // order: index 5, tasksButton, opens RX_TaskList. A missing entry in screens throws
        // ArrayIndexOutOfBoundsException in this loop.
        int[] buttons = {R.id.dailyBonusButton, R.id.spinButton, R.id.picturePuzzleButton,
                R.id.starPairingButton, R.id.minesButton, R.id.tasksButton, R.id.offerWallsButton,
                R.id.referButton, R.id.pointsHistoryButton, R.id.walletButton, R.id.withdrawButton,
                R.id.scanPayButton, R.id.couponButton, R.id.helpSupportButton, R.id.profileButton};
        Class<?>[] screens = {RX_DailyEarn.class, RX_Spinner.class, RX_PicturePuzzle.class,
                RX_StarPairing.class, RX_MinesGame.class, RX_TaskList.class, RX_OfferWalls.class,
                RX_ReferUser.class, RX_PointsHistory.class, RX_Wallet.class, RX_WithdrawTypes.class,
                RX_Scan.class, RX_CouponCode.class, RX_HelpSupport.class, RX_Profile.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a local because a lambda may capture only effectively final variables,
            // not the loop counter i.
            Class<?> screen = screens[i];
            findViewById(buttons[i]).setOnClickListener(view -> openScreen(screen));
        }
        // A skipped login has no account on the server, so only a signed-in user asks for the
        // balance; the guest sees the stored one.
        if (RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
            // The request object is not kept; its answer comes back through refreshEarnedPoints.
            new RX_Get_WalletBalance_Async(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The feature screens store each balance they are told, so coming back shows the latest.
        refreshEarnedPoints();
    }

    /**
     * Called by RX_Get_WalletBalance_Async on status "1", after the balance is stored.
     */
    public void refreshEarnedPoints() {
        earnedPointsText.setText(RX_SharedPrefs.getInstance().getEarnedPoints());
    }

    private void openScreen(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        if (screen == RX_TaskList.class) {
            // The task list shows the task group that the home data names.
            RX_MainResponse homeData = new Gson().fromJson(RX_SharedPrefs.getInstance().getString("HomeData"), RX_MainResponse.class);
            if (homeData != null) {
                intent.putExtra("taskId", homeData.getTaskId());
            }
        }
        startActivity(intent);
    }
}
