package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Builds the star-pairing request from stored user state and sends it asynchronously. The
 * constructor itself starts the call, so creating an instance is the whole request.
 */
public class RX_SaveStarPairing_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_SaveStarPairing_Async(Activity activity, String adId) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            JSONObject mainObj = new JSONObject();
            // The dialog is shown before anything that can throw, so the catch block below must
            // dismiss it when building or enqueuing fails.
            RX_Common.showProgressLoader(activity);
            mainObj.put("GHFGHTR", RX_SharedPrefs.getInstance().getString("userId"));
            mainObj.put("TRYU45", RX_SharedPrefs.getInstance().getString("userToken"));
            mainObj.put("XVXCV", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("GHJNGN", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObj.put("H546TGDF", adId);
            mainObj.put("HCVBCV", RX_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("HGJNGJMG", RX_Common.getDeviceInfo(activity));
            mainObj.put("678YJKM", RX_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("CVBCB", Build.MODEL);
            mainObj.put("67U56UY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // One value, in the range 1 to 1000000, goes both inside the encrypted body and as a
            // plain argument, so the two always match.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            mainObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString()));

            Call<RX_ApiResponse> call = apiInterface.saveStarParing(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString())));
            // The callback decrypts the reply with this object's cipher.
            call.enqueue(new RX_SaveStarPairing_Async$1(this, activity));
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }
}
