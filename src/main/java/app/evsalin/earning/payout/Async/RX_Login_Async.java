/*
 * Sends the login details from an RX_Request_Model, together with stored identifiers and device
 * build values, as an encrypted request, and turns a successful reply into a logged-in session.
 * The constructor shows a progress loader and enqueues the call. ResponseCallback decrypts the
 * reply with the owner's cipher; on status "1" it writes User_Details, userId, userToken, isLogin
 * and EarnedPoints to shared preferences. It then may start SDKs flagged in the cached HomeData,
 * opens MainScreenActivity with isFromLogin set and finishes the activities of the task. Statuses
 * "0" and "2" show the server message, and status "5" goes to handleStatusFive.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.MainScreenActivity;
import app.evsalin.earning.payout.Activity.RX_Login;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Controller.RX_AppController;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Login_Response_Model;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.Model.RX_Request_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

import android.content.Intent;

import com.google.gson.Gson;

import com.safedk.android.utils.Logger;

import retrofit2.Callback;

import retrofit2.Response;

/**
 * Sends the login request when constructed, with the same cipher and random-number scheme as the
 * wallet request. Its ResponseCallback handles the reply.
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
            // Each trim() throws NullPointerException if its getter returns null; the catch then
            // only dismisses the loader and nothing is sent.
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
            // A non-empty stored ReferData is sent as it is; otherwise an empty string is sent
            // under the same key.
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
            // The Android ID is sent a second time, under another key.
            jsonObject.put("CVBDCB", Settings.Secure.getString(loginScreenActivity.getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            // As in the wallet request, the value goes into the encrypted body as RANDOM and also
            // as the plain second argument.
            int Random_Number = RX_Common.getRandomNumber(1, 1000000);

            jsonObject.put("RANDOM", Random_Number);

            // Unlike the wallet request, this always sends the stored userToken, whatever the
            // isLogin flag holds.
            Call<RX_ApiResponse> call = RX_ApiClient.getClient().create(RX_ApiInterface.class).Login(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(Random_Number), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new ResponseCallback(this, loginScreenActivity));

        } catch (Exception e) {
            e.printStackTrace();
            // No callback follows a failure here, so the loader is closed in this catch.
            RX_Common.dismissProgressLoader();

        }

    }

    static class ResponseCallback implements Callback<RX_ApiResponse> {

        /**
         * owner.activity and activity are both set from the same login screen, and the handler
         * uses both.
         */
        public final RX_Login_Async owner;
        public final Activity activity;

        @Override
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();

            // A canceled call shows no dialog; any other failure shows the timeout message.
            if (!call.isCanceled()) {

                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

            }
        }

        @Override
        public final void onResponse(Call call, Response response) {
            // Null for non-2xx replies; the resulting NullPointerException is caught below and
            // shown as the server-error dialog.
            RX_ApiResponse model = (RX_ApiResponse) response.body();
            try {
                RX_Common.dismissProgressLoader();
                RX_Login_Response_Model registerModel = new Gson().fromJson(new String(owner.cipher.decrypt(model.getEncrypt())), RX_Login_Response_Model.class);
                // Status "5" skips everything below, including the adFailUrl update.
                if (registerModel.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(owner.activity);
                } else {

                    RX_AdsUtils.adFailUrl = registerModel.getAdFailUrl();
                    if (registerModel.getStatus().equals("1")) {
                        // The session is written to preferences before MainScreenActivity is
                        // started.
                        RX_SharedPrefs.getInstance().saveString("User_Details", (new Gson()).toJson(registerModel.getUserDetails()));
                        RX_SharedPrefs.getInstance().saveString("userId", registerModel.getUserDetails().getUserId());
                        RX_SharedPrefs.getInstance().saveString("userToken", registerModel.getUserDetails().getUserToken());
                        // Once isLogin is set, later requests such as the wallet request send the
                        // stored userToken instead of the constant token.
                        RX_SharedPrefs.getInstance().saveBoolean("isLogin", true);
                        RX_SharedPrefs.getInstance().saveString("EarnedPoints", registerModel.getUserDetails().getEarningPoint());
                        Intent i = (new Intent(owner.activity, MainScreenActivity.class)).putExtra("isFromLogin", true);
                        // Errors here are caught on their own. For example, if HomeData is empty,
                        // fromJson returns null and the getter throws; only SDK setup is skipped
                        // and the login still completes.
                        try {
                            RX_MainResponse homeData = new Gson().fromJson(
                                    RX_SharedPrefs.getInstance().getString("HomeData"), RX_MainResponse.class);
                            // matches("1") needs the whole string to equal 1: "1" starts the SDK,
                            // while "10" or " 1" does not.
                            if (!RX_Common.isStringNullOrEmpty(homeData.getIsShowPubScale()) && homeData.getIsShowPubScale().matches("1")) {
                                ((RX_AppController) owner.activity.getApplication()).initializePubScale();
                            }

                            if (!RX_Common.isStringNullOrEmpty(homeData.getIsShowPlaytimeSDK()) && homeData.getIsShowPlaytimeSDK().matches("1")) {
                                ((RX_AppController) owner.activity.getApplication()).initializePlaytime();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Started before finishAffinity, so the new screen opens while the task's
                        // earlier activities close.
                        startActivitySafely(owner.activity, i);
                        // Finishes this activity and those below it in the task, so back
                        // navigation does not return to login.
                        owner.activity.finishAffinity();
                    } else if (registerModel.getStatus().equals("0")) {
                        // Statuses "0" and "2" both show the server message with false; other
                        // values show nothing and leave the user on the login screen.
                        RX_Common.showAlertDialog(owner.activity, owner.activity.getString(R.string.app_name), registerModel.getMessage(), false);
                    } else if (registerModel.getStatus().equals("2")) {
                        RX_Common.showAlertDialog(owner.activity, owner.activity.getString(R.string.app_name), registerModel.getMessage(), false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Decrypt, parse and null errors from the outer block all end here with the same
                // generic message.
                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_Login_Async async, RX_Login loginScreenActivity) {
            this.owner = async;
            this.activity = loginScreenActivity;
        }

        // Logs the call, then starts the activity; a null intent is ignored.
        public static void startActivitySafely(Activity activity, Intent intent) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            activity.startActivity(intent);
        }
    }
}
