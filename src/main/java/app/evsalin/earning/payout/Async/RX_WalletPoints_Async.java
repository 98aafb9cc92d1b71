/*
 * Fetches the user's wallet point history and shows it on the RX_Wallet screen. The constructor
 * shows the loader, builds a JSON of user, token, device and usage values, encrypts it into a hex
 * string and enqueues getwalletPointHistory. pointsType is kept in a field so the reply is shown
 * under the same type. checkResponse decrypts the reply into RX_WalletPointHistoryModel and routes
 * it by status: "5" to RX_Common.handleStatusFive, "1" and "2" to RX_Wallet.showHistory, and "0"
 * to an alert.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_Wallet;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_WalletPointHistoryModel;
import app.evsalin.earning.payout.R;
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

public class RX_WalletPoints_Async {
    public final Activity activity;
    public final RX_Cipher cipher;
    /**
     * Set in the constructor and read only in checkResponse, which passes it back to showHistory.
     * It stays null if the constructor fails before the assignment.
     */
    public String pointsType;

    /**
     * For statuses "1" and "2", activity must be an RX_Wallet. Otherwise the cast in checkResponse
     * throws and the error is only logged.
     */
    public RX_WalletPoints_Async(Activity activity, String pointsType) {
        this.activity = activity;
        this.cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject requestJson = new JSONObject();
            requestJson.put("BGD6BDY6GD", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored userToken; otherwise the token comes from
            // RX_ConstantsValues.getToken(). For example, with isLogin false the constant token
            // goes both into the JSON and into the call argument.
            String token = RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken();
            requestJson.put("CDFVBFG", token);
            requestJson.put("GFYET56E", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            requestJson.put("GFY456", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("YTR6Y754676", Build.MODEL);
            requestJson.put("987IGHZ", Build.VERSION.RELEASE);
            requestJson.put("RTE6345", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("1OQ4YW", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("T1STWQ", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("XGFDFG", RX_Common.getDeviceInfo(activity));
            this.pointsType = pointsType;

            // The same value goes into the JSON and, as a string, into the call's second argument,
            // so both carry one number per request.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);


            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The token choice repeats the rule used above, so the argument and the body agree
            // unless isLogin changes in between.
            Call<RX_ApiResponse> call = apiInterface.getwalletPointHistory(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString())));
            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    checkResponse(response);
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call closes the loader without showing the connection alert.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request fails, no call is enqueued. The loader is
            // closed and no alert is shown.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }

    @SuppressWarnings({"EnhancedSwitchMigration", "ConstantConditions"})
    private void checkResponse(Response<RX_ApiResponse> encryptedData) {
        RX_ApiResponse model = encryptedData.body();
        try {
            // The loader is hidden first so it closes even when body() is null or decryption
            // fails. Those errors are logged and alerted.
            RX_Common.dismissProgressLoader();
            RX_WalletPointHistoryModel walletHistory = new Gson().fromJson(new String(cipher.decrypt(model.getEncrypt())), RX_WalletPointHistoryModel.class);
            // Status "5" leaves the block through break small before any screen update.
            small:
            {
                if (walletHistory.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(activity);
                    break small;
                }

                // This handler leaves the stored userToken and RX_AdsUtils.adFailUrl untouched. It
                // only updates the screen and triggers the in-app event.
                try {
                    // Statuses "1" and "2" both show the history with the same pointsType, and "0"
                    // shows the server's message. Any other status shows nothing but still reaches
                    // the in-app trigger.
                    if (walletHistory.getStatus().equals("1")) {
                        ((RX_Wallet) activity).showHistory(walletHistory, pointsType);
                    } else if (walletHistory.getStatus().equals("0")) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), walletHistory.getMessage(), false);
                    } else if (walletHistory.getStatus().equals("2")) {
                        ((RX_Wallet) activity).showHistory(walletHistory, pointsType);
                    }

                    // The in-app event fires after the screen has been updated.
                    if (!RX_Common.isStringNullOrEmpty(walletHistory.getTigerInApp())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(walletHistory.getTigerInApp());
                        break small;
                    }
                    break small;
                } catch (Exception e2) {
                    // Errors here, such as a failed cast or an exception in showHistory, are only
                    // logged. The outer catch's server-error alert covers decoding failures only.
                    e2.printStackTrace();
                    break small;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
        }
    }
}
