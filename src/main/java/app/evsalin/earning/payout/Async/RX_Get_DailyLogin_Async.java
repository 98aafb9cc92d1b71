package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_DailyEarn;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Daily_Bonus_Data_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Callback;

import retrofit2.Response;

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
            // The stored userToken is used when isLogin is true, otherwise
            // RX_ConstantsValues.getToken(). The call's first argument repeats this choice.
            jsonObject.put("VSCVCV", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            // ANDROID_ID is read through the activity's ContentResolver at construction time.
            jsonObject.put("BYH5THFG", Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            jsonObject.put("FERTYHH", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VRTTHGH", Build.MODEL);
            jsonObject.put("SY7SHSHS", Build.VERSION.RELEASE);
            jsonObject.put("XFGE4YGF", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("DSFETDFG", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("MFGERT", RX_SharedPrefs.getInstance().getInt("todayOpen"));

            // The random number goes into the JSON and also as the string argument. For example,
            // 9120 becomes "RANDOM":9120 and "9120".
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);


            // The body argument is the plain JSON text, not hex-encoded cipher output.
            Call<RX_ApiResponse> call = apiInterface.getDailyBonus((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), jsonObject.toString());
            call.enqueue(new ResponseCallback(this, activity));

        } catch (Exception e) {
            // A failure while building or enqueuing hides the loader and logs, with no alert
            // shown.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    static class ResponseCallback implements Callback<RX_ApiResponse> {
        public final RX_Get_DailyLogin_Async async;
        public final Activity activity;

        @Override // retrofit2.Callback
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();
            // Cancelled calls end silently; others show the connection alert.
            if (!call.isCanceled()) {
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        @Override // retrofit2.Callback
        public final void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
            RX_ApiResponse objResponse = response.body();
            try {
                RX_Common.dismissProgressLoader();
                // A null body or a reply that fails to decrypt or parse throws here and shows the
                // server-error alert.
                RX_Daily_Bonus_Data_Model data = new Gson().fromJson(new String(async.cipher.decrypt(objResponse.getEncrypt())), RX_Daily_Bonus_Data_Model.class);
                // Status "5" returns early, before adFailUrl and the token are updated.
                if (data.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(this.activity);
                    return;
                }
                // This is overwritten from every non-"5" reply, even with null.
                RX_AdsUtils.adFailUrl = data.getAdFailUrl();
                // The saved token is replaced only by a non-empty one from the reply.
                if (!RX_Common.isStringNullOrEmpty(data.getUserToken())) {
                    RX_SharedPrefs.getInstance().saveString("userToken", data.getUserToken());
                }
                if (data.getStatus().equals("1")) {
                    // Statuses "1", "0" and "2" all pass the data to an RX_DailyEarn screen, which
                    // then must handle each status itself. Other statuses deliver nothing.
                    if (activity instanceof RX_DailyEarn) {
                        ((RX_DailyEarn) activity).setDailyBonusData(data);
                    }
                } else if (data.getStatus().equals("0")) {
                    if (activity instanceof RX_DailyEarn) {
                        ((RX_DailyEarn) activity).setDailyBonusData(data);
                    }
                } else if (data.getStatus().equals("2")) {
                    if (activity instanceof RX_DailyEarn) {
                        ((RX_DailyEarn) activity).setDailyBonusData(data);
                    }
                }
                // The in-app event is triggered for any status except "5" when the reply names
                // one.
                if (!RX_Common.isStringNullOrEmpty(data.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(data.getTigerInApp());
                }
            } catch (Exception e) {
                // Exceptions in this path, including a screen update that throws, show the generic
                // server-error alert.
                e.printStackTrace();
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_Get_DailyLogin_Async async, Activity activity) {
            this.async = async;
            this.activity = activity;
        }
    }
}
