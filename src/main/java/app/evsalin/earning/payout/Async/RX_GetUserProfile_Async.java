/*
 * Requests the user's profile from the server and applies the reply to shared preferences and the
 * calling screen. The constructor builds a JSON payload from stored preferences and device fields.
 * It encrypts the payload with an RX_Cipher, hex-encodes it and enqueues a Retrofit call.
 * ResponseCallback decrypts the reply with that same cipher, which it reaches through its async
 * field. A progress loader is shown first and is dismissed when building the request throws, when
 * the network call fails, or when a response arrives.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_Profile;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_UserProfileModel;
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

public class RX_GetUserProfile_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetUserProfile_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("DF6T5FG", RX_SharedPrefs.getInstance().getString("userId"));
            // The token is the stored userToken when isLogin is true, otherwise
            // RX_ConstantsValues.getToken(). The call's first argument repeats the same choice.
            jsonObject.put("DGFHFGH", (RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()));
            jsonObject.put("MG4F4TTF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("QE54ER5E", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("MGH56SY", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("LGHU6CT", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("ZXY6U6HJ", Build.MODEL);
            jsonObject.put("KOGFYR5", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));


            // One random number goes out twice, inside the encrypted JSON and as a plain string
            // argument. For example, 4821 becomes "RANDOM":4821 and "4821".
            int random = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The JSON text is encrypted and the resulting bytes are turned into a hex string for
            // the body argument.
            Call<RX_ApiResponse> call = apiInterface.getUserProfile((RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken()), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            // enqueue returns at once, so results reach the app only through ResponseCallback.
            call.enqueue(new ResponseCallback(this, activity));
        } catch (Exception e) {
            // A failure while building or enqueuing only logs and hides the loader; no alert is
            // shown.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

    static class ResponseCallback implements Callback<RX_ApiResponse> {
        public final RX_GetUserProfile_Async async;
        public final Activity activity;

        @Override // retrofit2.Callback
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();
            // A cancelled call hides the loader silently; any other failure shows the connection
            // alert.
            if (!call.isCanceled()) {
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        @Override // retrofit2.Callback
        public final void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
            RX_ApiResponse objResponse = response.body();
            try {
                RX_Common.dismissProgressLoader();
                // The loader is already dismissed here, so it closes even if this step throws. A
                // null body fails at getEncrypt() and ends in the server-error alert.
                RX_UserProfileModel userProfile = new Gson().fromJson(new String(async.cipher.decrypt(objResponse.getEncrypt())), RX_UserProfileModel.class);
                // Status "5" goes to RX_Common.handleStatusFive and returns early, so adFailUrl
                // and the stored token stay unchanged.
                if (userProfile.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(this.activity);
                    return;
                }
                // This is overwritten by every other reply, even with null.
                RX_AdsUtils.adFailUrl = userProfile.getAdFailUrl();
                // A reply without a token keeps the previously stored one.
                if (!RX_Common.isStringNullOrEmpty(userProfile.getUserToken())) {
                    RX_SharedPrefs.getInstance().saveString("userToken", userProfile.getUserToken());
                }
                if (userProfile.getStatus().equals("1")) {
                    RX_SharedPrefs.getInstance().saveString("User_Details", new Gson().toJson(userProfile.getUserDetails()));
                    RX_SharedPrefs.getInstance().saveString("EarnedPoints", userProfile.getUserDetails().getEarningPoint());
                    // Only an RX_Profile screen receives the data, but the preferences above are
                    // written for any activity.
                    if (activity instanceof RX_Profile) {
                        ((RX_Profile) activity).setUserProfileData(userProfile);
                    }
                } else if (userProfile.getStatus().equals("0")) {
                    // Statuses "0" and "2" both show the server's message; any other status shows
                    // nothing.
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), userProfile.getMessage(), false);
                } else if (userProfile.getStatus().equals("2")) {
                    RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), userProfile.getMessage(), false);
                }
                // The in-app messaging event fires for any status except "5" whenever the reply
                // names one.
                if (!RX_Common.isStringNullOrEmpty(userProfile.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(userProfile.getTigerInApp());
                }
            } catch (Exception e) {
                e.printStackTrace();
                RX_Common.showAlertDialog(activity, activity.getString(R.string.failed), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_GetUserProfile_Async async, Activity activity) {
            this.async = async;
            this.activity = activity;
        }
    }
}
