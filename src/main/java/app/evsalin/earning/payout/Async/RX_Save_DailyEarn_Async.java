package app.evsalin.earning.payout.Async;

import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_DailyEarn;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sends the daily-bonus claim. The constructor starts the call, and the reply goes to
 * RX_DailyEarn.
 */
public class  RX_Save_DailyEarn_Async {

    public final RX_Cipher cipher;
    public final RX_DailyEarn dailyEarn;

    public RX_Save_DailyEarn_Async(RX_DailyEarn dailyEarn, String bounsid, String adID) {
        this.dailyEarn = dailyEarn;
        cipher = new RX_Cipher();
        try {

            // The dialog is shown before anything that can throw, and the catch block below
            // dismisses it.
            RX_Common.showProgressLoader(dailyEarn);
            JSONObject mainObj = new JSONObject();
            mainObj.put("MGT5E54", RX_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their stored token and others send the constant token. The
            // header argument below makes the same choice, so both carry the same token.
            mainObj.put("JKTY45TY", RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());
            mainObj.put("ZDF3GDF", bounsid);
            mainObj.put("E5467DG", adID);
            mainObj.put("IOR56ETE", RX_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("ZXCZXCZ", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("FGFDGF", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObj.put("R5U67YG", RX_Common.getDeviceInfo(dailyEarn));
            mainObj.put("ZG5YTYH5", RX_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("MFY3546", Build.MODEL);
            mainObj.put("GH7SH8HD", Settings.Secure.getString(dailyEarn.getContentResolver(), Settings.Secure.ANDROID_ID));

            RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString()));


            // The number, from 1 to 1000000, is added before the encryption whose result is sent.
            // The encrypted body and the plain argument therefore hold the same value.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            mainObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            Call<RX_ApiResponse> call = apiInterface.saveDailyBonus(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString())));
            call.enqueue(new RX_Save_DailyEarn_Async$1(this, dailyEarn));
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

}
