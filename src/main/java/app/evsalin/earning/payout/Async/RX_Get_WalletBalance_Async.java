/*
 * Builds a request from stored user data, device build values and the Android ID, encrypts it,
 * sends it to the wallet-balance endpoint, and then applies the decrypted reply. The constructor
 * shows a progress loader and enqueues the call. ResponseCallback dismisses the loader on either
 * outcome and reads the reply with the owner's cipher field, so one RX_Cipher instance handles
 * both directions. Handling the reply writes EarnedPoints and userToken to shared preferences,
 * sets the static RX_AdsUtils.adFailUrl, and on status "1" calls back into MainScreenActivity.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.MainScreenActivity;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_MainResponse;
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

/**
 * Sends the wallet-balance request as soon as it is constructed. Its ResponseCallback handles the
 * reply and decrypts it with this object's cipher field.
 */
public class RX_Get_WalletBalance_Async {

    /**
     * Kept on the instance so that ResponseCallback decrypts the reply with the same object that
     * encrypted the request.
     */
    public final RX_Cipher cipher;
    public final Activity activity;

    public RX_Get_WalletBalance_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            // Shown before the request is built; the catch below and both callback methods dismiss
            // it.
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

            // The same value goes into the encrypted body as RANDOM and is also passed in plain
            // form as the second call argument.
            int Random_Number = RX_Common.getRandomNumber(1, 1000000);

            jsonObject.put("RANDOM", Random_Number);
            String token;
            // A logged-in user sends the stored userToken; otherwise the fixed token from
            // RX_ConstantsValues is used.
            if(RX_SharedPrefs.getInstance().getBoolean("isLogin")){
                token = RX_SharedPrefs.getInstance().getString("userToken");
            }else {
                token = RX_ConstantsValues.getToken();
            }

            // The JSON text is encrypted and then hex-encoded, so the reply has to be decrypted
            // with this same cipher.
            Call<RX_ApiResponse> call = RX_ApiClient.getClient().create(RX_ApiInterface.class).getWalletBalance(token, String.valueOf(Random_Number), RX_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            // enqueue is asynchronous, so the constructor returns before the reply arrives.
            call.enqueue(new ResponseCallback(this, activity));

        } catch (Exception e) {
            // Once building or sending throws, no callback will run, so the loader has to be
            // closed here.
            RX_Common.dismissProgressLoader();

            e.printStackTrace();
        }
    }

    /**
     * A static nested class carries no implicit outer reference, so it holds the owner and the
     * activity in explicit fields.
     */
    static class ResponseCallback implements Callback<RX_ApiResponse> {

        public final RX_Get_WalletBalance_Async owner;
        public final Activity activity;

        @Override
        public final void onFailure(Call call, Throwable t) {
            RX_Common.dismissProgressLoader();
            // A canceled call shows no dialog; any other failure shows the timeout message with
            // false as the last argument.
            if (!call.isCanceled()) {

                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

            }
        }

        @Override
        public final void onResponse(Call call, Response response) {
            // Retrofit returns a null body for non-2xx replies; the NullPointerException on
            // getEncrypt is then caught below and shown as the server-error dialog.
            RX_ApiResponse model = (RX_ApiResponse) response.body();
            try {
                RX_Common.dismissProgressLoader();
                // Decrypts the encrypt field into JSON text and maps it to RX_MainResponse; a
                // failure to decrypt or parse goes to the catch.
                RX_MainResponse walletModel = new Gson().fromJson(new String(owner.cipher.decrypt(model.getEncrypt())), RX_MainResponse.class);
                // This runs before any status check, so EarnedPoints is written for every reply that
                // carries a balance.
                if (!RX_Common.isStringNullOrEmpty(walletModel.getEarningPoint())) {
                    RX_SharedPrefs.getInstance().saveString("EarnedPoints", walletModel.getEarningPoint());
                }
                // Status "5" is handed entirely to handleStatusFive and skips the ad URL, token
                // and in-app trigger updates below.
                if (walletModel.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(activity);
                } else {
                    // Assigned even when the reply has no value, which replaces any earlier URL.
                    RX_AdsUtils.adFailUrl = walletModel.getAdFailUrl();
                    if (!RX_Common.isStringNullOrEmpty(walletModel.getUserToken())) {
                        // A non-empty token replaces the stored one, and the next logged-in
                        // request sends it as its token.
                        RX_SharedPrefs.getInstance().saveString("userToken", walletModel.getUserToken());
                    }

                    if (walletModel.getStatus().equals("1")) {
                        // The cast requires the constructor's activity to be a MainScreenActivity;
                        // any other type throws ClassCastException, which is caught below.
                        MainScreenActivity mainScreenActivity = (MainScreenActivity) this.activity;
                        if (!RX_Common.isStringNullOrEmpty(walletModel.getEarningPoint())) {
                            RX_SharedPrefs.getInstance().saveString("EarnedPoints", walletModel.getEarningPoint());
                            mainScreenActivity.refreshEarnedPoints();
                        }
                    } else if (walletModel.getStatus().equals("0")) {
                        // Statuses "0" and "2" both show the server message with true as the last
                        // argument; any other status shows nothing.
                        RX_Common.showAlertDialog(this.activity, activity.getString(R.string.app_name), walletModel.getMessage(), true);
                    } else if (walletModel.getStatus().equals("2")) {

                        RX_Common.showAlertDialog(this.activity, activity.getString(R.string.app_name), walletModel.getMessage(), true);
                    }

                    // Runs for every status except "5"; a non-empty value is passed as the event
                    // name to Firebase In-App Messaging.
                    if(!RX_Common.isStringNullOrEmpty(walletModel.getTigerInApp())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(walletModel.getTigerInApp());
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
                // Decrypt, parse, null and cast errors all end here with the same generic message.
                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
            }
        }

        public ResponseCallback(RX_Get_WalletBalance_Async async, Activity activity) {
            this.owner = async;
            this.activity = activity;
        }
    }
}
