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
 * Sends the wallet-balance request as soon as it is constructed. RX_Get_WalletBalance_Async$1
 * handles the reply and decrypts it with this object's cipher field.
 */
public class RX_Get_WalletBalance_Async {

    public final RX_Cipher cipher;
    public final Activity activity;

    public RX_Get_WalletBalance_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            // The progress indicator is shown first, so every exit path has to dismiss it: the
            // catch below on a local failure, the callback otherwise.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("SDF34TDGFG", RX_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("JFGE4TEDF", RX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("DFEYDFGE", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("FGERY5", Build.MODEL);
            jsonObject.put("GRFEY6UYH", Build.VERSION.RELEASE);
            jsonObject.put("KFG4EYTR", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("FGRTUHT", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("GYTHGFHDF", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("FG45TYHHF", RX_Common.getDeviceInfo(activity));
            jsonObject.put("FDG45HHG", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            // One number per call is sent twice: inside the encrypted body and as a plain request
            // argument.
            int Random_Number = RX_Common.getRandomNumber(1, 1000000);

            jsonObject.put("RANDOM", Random_Number);

            final String encrypted = RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString()));
            String token;
            // Logged-in users send their stored token. Before login, a fixed token from
            // RX_ConstantsValues is used instead.
            if(RX_SharedPrefs.getInstance().getBoolean("isLogin")){
                token = RX_SharedPrefs.getInstance().getString("userToken");
            }else {
                token = RX_ConstantsValues.getToken();
            }

            Call<RX_ApiResponse> call = RX_ApiClient.getClient().create(RX_ApiInterface.class).getWalletBalance(token, String.valueOf(Random_Number), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new RX_Get_WalletBalance_Async$1(this, activity));

        } catch (Exception e) {
            // An exception here means the call was never enqueued and no callback will dismiss the
            // progress.
            RX_Common.dismissProgressLoader();

            e.printStackTrace();
        }
    }
}
