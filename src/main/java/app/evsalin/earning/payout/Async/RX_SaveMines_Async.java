/*
 * Reports a mines-game point value to the server and passes the confirmed result back to
 * RX_MinesGame. The constructor shows a loader and builds a JSON payload from the points, the
 * session and the device. It encrypts the payload into hex and enqueues the saveMinesData call.
 * The call argument token depends on the "isLogin" preference, while the payload always carries
 * the stored userToken. The reply is decrypted with the same RX_Cipher and parsed into
 * RX_Mines_Model. Status "5" goes to RX_Common.handleStatusFive, "1" goes to onMinesSaved, and "0"
 * or "2" show the server message.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_MinesGame;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Mines_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request starts in the constructor. The activity field keeps the game screen for the dialogs
 * and the status "5" handler.
 */
public class RX_SaveMines_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_SaveMines_Async(RX_MinesGame context, String point) {
        this.activity = context;
        cipher = new RX_Cipher();

        try {
            RX_Common.showProgressLoader(context);
            JSONObject requestJson = new JSONObject();
            // The point value from the caller is sent as a string, exactly as given.
            requestJson.put("ZD4D78X", point);
            requestJson.put("J78D6GD", RX_SharedPrefs.getInstance().getString("userId"));
            // The payload always uses the stored userToken. Only the call argument below switches
            // to RX_ConstantsValues.getToken() when "isLogin" is false.
            requestJson.put("FV6HGD8", RX_SharedPrefs.getInstance().getString("userToken"));
            requestJson.put("GD8JHDFTY", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("HDF8H87F", Build.MODEL);
            requestJson.put("IOIUOU", RX_SharedPrefs.getInstance().getString("FCMregId"));
            requestJson.put("ZXCXVC", Build.VERSION.RELEASE);
            requestJson.put("GHJNUI", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("I878I67", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("54RFSDF", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("DCXZCD", RX_Common.getDeviceInfo(context));
            requestJson.put("SDFCXV", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same random number goes into the encrypted JSON and, as text, into the second
            // call argument. For example, 12 appears in both.
            int rand = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", rand);

            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The body is the JSON encrypted by cipher.encrypt and hex-encoded by bytesToHex.
            Call<RX_ApiResponse> validateCall = apiService.saveMinesData(RX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                    RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(rand), RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString())));
            validateCall.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    // A non-2xx reply gives a null body. The getEncrypt call below then throws
                    // into the generic error dialog.
                    RX_ApiResponse getResponse = response.body();
                    try {
                        // The loader is closed first, so it goes away even when decrypting or
                        // parsing fails.
                        RX_Common.dismissProgressLoader();
                        String responseJson = new String(cipher.decrypt(getResponse.getEncrypt()));
                        Gson gson = new Gson();
                        RX_Mines_Model model = gson.fromJson(responseJson, RX_Mines_Model.class);
                        // Status "5" skips the ad-fail URL and token updates. A null status throws
                        // and ends in the catch.
                        if (model.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // Each non-"5" reply overwrites the app-wide static ad-fail URL, with
                            // null too.
                            RX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // The stored token changes only when the reply carries a non-empty
                            // token.
                            if (!RX_Common.isStringNullOrEmpty(model.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", model.getUserToken());
                            }
                            // Only status "1" notifies the game. Statuses "0" and "2" show the
                            // server message. Any other code changes nothing on screen but still
                            // reaches the in-app step.
                            if (model.getStatus().equals("1")) {
                                ((RX_MinesGame) context).onMinesSaved(model);
                            } else if (model.getStatus().equals("0")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.server_error_title), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.server_error_title), model.getMessage(), false);
                            }
                            // An in-app messaging event fires only for a non-empty event name and
                            // never after status "5".
                            if (!RX_Common.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception inside the callback, including a null body, shows the
                        // generic server-error text.
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.server_error_title), activity.getString(R.string.msg_server_error), false);
                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call dismisses the loader silently. Other failures show a fixed
                    // connection message.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.server_error_title),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the payload fails, nothing is sent and the error is only
            // logged.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
