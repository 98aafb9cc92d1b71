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
 * Creating an instance starts the daily bonus request, and the callback clears the progress shown
 * here.
 */
public class RX_Get_DailyLogin_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_Get_DailyLogin_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DFWETGFDG", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored token, anyone else the token from
            // RX_ConstantsValues; the call below repeats this choice.
            jsonObject.put("VSCVCV", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            jsonObject.put("BYH5THFG", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            jsonObject.put("FERTYHH", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VRTTHGH", Build.MODEL);
            jsonObject.put("SY7SHSHS", Build.VERSION.RELEASE);
            jsonObject.put("XFGE4YGF", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("DSFETDFG", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("MFGERT", RX_SharedPrefs.getInstance().getInt("todayOpen"));

            // The same random value is put in the body and passed as the second call argument.
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            jsonObject.toString();

            // This body is sent as plain JSON text, not through the cipher, though the callback
            // still decrypts the reply.
            Call<RX_ApiResponse> call = apiInterface.getDailyBonus((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), jsonObject.toString());
            call.enqueue(new RX_Get_DailyLogin_Async$1(this, activity));

        } catch (Exception e) {
            // The spinner is cleared here only when building or enqueueing throws; otherwise the
            // callback clears it.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
