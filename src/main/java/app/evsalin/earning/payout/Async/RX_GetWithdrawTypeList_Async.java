package app.evsalin.earning.payout.Async;

import android.app.Activity;

import app.evsalin.earning.payout.Activity.RX_WithdrawTypeList;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_WithdrawTypeListModel;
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

public class RX_GetWithdrawTypeList_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetWithdrawTypeList_Async(Activity activity, String id) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            // The caller's id goes in unchanged, including null.
            jsonObject.put("ZASD3F3RG", id);
            jsonObject.put("SD34GDFR", RX_SharedPrefs.getInstance().getString("userId"));

            // The random number is sent both in the JSON and as a separate string argument. For
            // example, 731 becomes "RANDOM":731 and "731".
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);


            // The stored userToken is used when isLogin is true, otherwise
            // RX_ConstantsValues.getToken(). The body argument is plain JSON text.
            Call<RX_ApiResponse> call = apiInterface.getWithdrawTypeList((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), jsonObject.toString());
            call.enqueue(new ResponseCallback(this, activity));

        } catch (Exception e) {
            // Building or enqueuing errors are logged and the loader hidden, with no alert.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

    static class ResponseCallback implements Callback<RX_ApiResponse> {
        public final RX_GetWithdrawTypeList_Async async;
        public final Activity activity;

        @Override // retrofit2.Callback
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();
            // Cancelled calls end silently; other failures show the connection alert.
            if (!call.isCanceled()) {
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        @Override // retrofit2.Callback
        public final void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
            RX_ApiResponse objResponse = response.body();
            try {
                RX_Common.dismissProgressLoader();
                // A null body or undecryptable reply throws here and ends in the server-error
                // alert.
                RX_WithdrawTypeListModel data = new Gson().fromJson(new String(async.cipher.decrypt(objResponse.getEncrypt())), RX_WithdrawTypeListModel.class);
                // Status "5" returns before adFailUrl and the token are touched.
                if (data.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(this.activity);
                    return;
                }
                RX_AdsUtils.adFailUrl = data.getAdFailUrl();
                // The stored token changes only when the reply carries a non-empty one.
                if (!RX_Common.isStringNullOrEmpty(data.getUserToken())) {
                    RX_SharedPrefs.getInstance().saveString("userToken", data.getUserToken());
                }
                if (data.getStatus().equals("1")) {
                    // Data reaches the screen only for status "1" and only when the activity is an
                    // RX_WithdrawTypeList.
                    if (activity instanceof RX_WithdrawTypeList) {
                        ((RX_WithdrawTypeList) activity).setWithdrawTypeListData(data);
                    }
                } else if (data.getStatus().equals("0")) {
                    // Statuses "0" and "2" show the server message; other statuses show nothing.
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), data.getMessage(), false);
                } else if (data.getStatus().equals("2")) {
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), data.getMessage(), false);
                }
                // The in-app event is triggered for any status except "5" when the reply names
                // one.
                if (!RX_Common.isStringNullOrEmpty(data.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(data.getTigerInApp());
                }
            } catch (Exception e) {
                e.printStackTrace();
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_GetWithdrawTypeList_Async async, Activity activity) {
            this.async = async;
            this.activity = activity;
        }
    }
}
