package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_Login;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Request_Model;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sends the login request when constructed, with the same cipher and random-number scheme as the
 * wallet request. RX_Login_Async$1 handles the reply.
 */
public class RX_Login_Async {

    public final RX_Cipher cipher;
    public final Activity activity;

    public RX_Login_Async(RX_Login loginScreenActivity, RX_Request_Model model) {
        this.activity = loginScreenActivity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(loginScreenActivity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("TRTG34GF", model.getFirstName().trim());
            jsonObject.put("LGY76G7F", model.getLastName().trim());
            jsonObject.put("JD6GHF6", model.getEmailId().trim());
            jsonObject.put("AQ4E4T4G", model.getProfileImage().trim());
            jsonObject.put("IH7HD8", model.getReferralCode().trim());
            jsonObject.put("JYRYTE", RX_SharedPrefs.getInstance().getString("subscribeID"));
            jsonObject.put("P9JI9YH6F", Settings.Secure.getString(loginScreenActivity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            jsonObject.put("RG67G78", RX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("U7H67GHF", RX_SharedPrefs.getInstance().getString("AdID"));
            // Both branches put the key, so the server always receives it, as an empty string when
            // no ReferData is stored.
            if (RX_SharedPrefs.getInstance().getString("ReferData").length() > 0) {
                jsonObject.put("DGHDFGH1", RX_SharedPrefs.getInstance().getString("ReferData"));
            } else {
                jsonObject.put("DGHDFGH1", "");
            }
            jsonObject.put("B7HD8DECVS", "1");
            jsonObject.put("ZFR4GF4F", Build.MODEL);
            jsonObject.put("LN7BHF", Build.VERSION.RELEASE);
            jsonObject.put("D3EDXFDS", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("MBR55RF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("ZXD3R4T", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("WDRR16", RX_Common.getDeviceInfo(loginScreenActivity));
            jsonObject.put("CVBDCB", Settings.Secure.getString(loginScreenActivity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            // The same number goes inside the encrypted body and as a plain argument, matching the
            // wallet request.
            int Random_Number = RX_Common.getRandomNumber(1, 1000000);

            jsonObject.put("RANDOM", Random_Number);

            final String encrypted = RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));

            // Unlike the wallet request, this always sends the stored userToken, whatever isLogin
            // holds.
            Call<RX_ApiResponse> call = RX_ApiClient.getClient().create(RX_ApiInterface.class).Login(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(Random_Number), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new RX_Login_Async$1(this, loginScreenActivity));

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            // No callback exists when this is reached, so the progress has to be dismissed here.
            RX_Common.dismissProgressLoader();

        }

    }

}
