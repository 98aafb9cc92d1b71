package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_WithdrawTypes;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_WithdrawTypeModel;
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

public class RX_GetWithdrawType_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetWithdrawType_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("BSD6YU78", RX_SharedPrefs.getInstance().getString("userId"));
            // The token is the stored userToken when isLogin is true, otherwise
            // RX_ConstantsValues.getToken(). The call's first argument makes the same choice
            // again.
            jsonObject.put("2GGNSP", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            jsonObject.put("PU8Y7YHD", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("VGB5G87S", Build.MODEL);
            jsonObject.put("DG78YHU", Build.VERSION.RELEASE);
            jsonObject.put("O89UJH7G", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXYTD789Y", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("MV5TF6FG6", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            // Reading ANDROID_ID needs the activity's ContentResolver, so the activity must be
            // usable at construction.
            jsonObject.put("ZADC56T87", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The random number appears in the encrypted JSON and again as a plain string. For
            // example, 55 becomes "RANDOM":55 and "55".
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);


            // The encrypted bytes are hex-encoded before being passed as the body argument.
            Call<RX_ApiResponse> call = apiInterface.getWithdrawalType((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));

            call.enqueue(new ResponseCallback(this, activity));


        } catch (Exception e) {
            // An error here only logs and hides the loader; no callback runs and no alert appears.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

    static class ResponseCallback implements Callback<RX_ApiResponse> {
        public final RX_GetWithdrawType_Async async;
        public final Activity activity;

        @Override // retrofit2.Callback
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();
            // A cancelled call closes quietly; any other failure shows the connection alert.
            if (!call.isCanceled()) {
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        @Override // retrofit2.Callback
        public final void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
            RX_ApiResponse objResponse = response.body();
            try {
                RX_Common.dismissProgressLoader();
                // The loader is already dismissed before this step, so it closes even when
                // decryption or Gson parsing throws. A null body fails at getEncrypt() and reaches
                // the server-error alert.
                RX_WithdrawTypeModel data = new Gson().fromJson(new String(async.cipher.decrypt(objResponse.getEncrypt())), RX_WithdrawTypeModel.class);
                // Status "5" is delegated to RX_Common.handleStatusFive and returns early,
                // skipping the adFailUrl and token updates.
                if (data.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(this.activity);
                    return;
                }
                // This static field is replaced by every non-"5" reply, null included.
                RX_AdsUtils.adFailUrl = data.getAdFailUrl();
                // An empty or missing token leaves the saved one in place.
                if (!RX_Common.isStringNullOrEmpty(data.getUserToken())) {
                    RX_SharedPrefs.getInstance().saveString("userToken", data.getUserToken());
                }
                if (data.getStatus().equals("1")) {
                    // Only status "1" delivers data, and only to an RX_WithdrawTypes activity.
                    if (activity instanceof RX_WithdrawTypes) {
                        ((RX_WithdrawTypes) activity).setWithdrawTypeData(data);
                    }
                } else if (data.getStatus().equals("0")) {
                    // Statuses "0" and "2" show the server's message; any other status shows
                    // nothing.
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), data.getMessage(), false);
                } else if (data.getStatus().equals("2")) {
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), data.getMessage(), false);
                }
                // The in-app messaging event fires for any status except "5" when named.
                if (!RX_Common.isStringNullOrEmpty(data.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(data.getTigerInApp());
                }
            } catch (Exception e) {
                e.printStackTrace();
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_GetWithdrawType_Async async, Activity activity) {
            this.async = async;
            this.activity = activity;
        }
    }
}
