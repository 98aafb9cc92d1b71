package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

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
 * Creating an instance starts the profile request at once. The callback keeps this object so it
 * can decrypt the reply with the same cipher.
 */
public class RX_GetUserProfile_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetUserProfile_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            // The callback clears this spinner. The catch below clears it only if the request
            // never gets enqueued.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DF6T5FG", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored token; anyone else sends the token from
            // RX_ConstantsValues. The call below makes the same choice again.
            jsonObject.put("DGFHFGH", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            jsonObject.put("MG4F4TTF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("QE54ER5E", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("MGH56SY", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("LGHU6CT", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXY6U6HJ", Build.MODEL);
            jsonObject.put("KOGFYR5", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            jsonObject.toString();
            RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));

            // The random value goes inside the encrypted body and also as the second call
            // argument, so it must be added before encryption.
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            Call<RX_ApiResponse> call = apiInterface.getUserProfile((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new RX_GetUserProfile_Async$1(this, activity));
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }
}
