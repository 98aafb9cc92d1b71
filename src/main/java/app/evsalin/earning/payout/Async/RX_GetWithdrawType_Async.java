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
 * Creating an instance starts the withdrawal type request at once; the callback decrypts with this
 * object's cipher.
 */
public class RX_GetWithdrawType_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetWithdrawType_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            // The callback clears this spinner, or the catch below clears it if building or
            // enqueueing fails.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BSD6YU78", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored token, anyone else the token from
            // RX_ConstantsValues; the call below repeats this choice.
            jsonObject.put("2GGNSP", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            jsonObject.put("PU8Y7YHD", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VGB5G87S", Build.MODEL);
            jsonObject.put("DG78YHU", Build.VERSION.RELEASE);
            jsonObject.put("O89UJH7G", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXYTD789Y", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("MV5TF6FG6", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("ZADC56T87", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The random value is added after all other fields but before encryption, and it is
            // also sent as the second argument.
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            jsonObject.toString();
            RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));

            Call<RX_ApiResponse> call = apiInterface.getWithdrawalType((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));

            call.enqueue(new RX_GetWithdrawType_Async$1(this, activity));


        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }
}
