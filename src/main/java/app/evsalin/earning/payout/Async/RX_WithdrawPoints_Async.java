/*
 * Asks the server to redeem points for a chosen withdrawal option and shows the result on
 * RX_WithdrawTypeList. The constructor shows the loader, puts the option ID, type, account and
 * user and device values into a JSON, and encrypts it to a hex string. It then enqueues
 * withdrawCouponPoints with the token and the random number as separate arguments. checkResponse
 * decrypts the reply into RX_RedeemPoints. Status "5" goes to RX_Common.handleStatusFive; any
 * other status saves a returned token and ad-fail URL and is handed to showRedeemResult.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_WithdrawTypeList;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_RedeemPoints;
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

public class RX_WithdrawPoints_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    @SuppressWarnings("EnhancedSwitchMigration")
    public RX_WithdrawPoints_Async(RX_WithdrawTypeList withdrawActivity, String withdrawOptionId, String withdrawType, String withdrawAccount) {
        this.activity = withdrawActivity;
        this.cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject requestJson = new JSONObject();
            requestJson.put("BD67GHDD", RX_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their stored userToken and others the RX_ConstantsValues token.
            // The same rule is applied again for the call argument.
            String token = RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken();
            requestJson.put("IOB6VSS", token);
            requestJson.put("BNT6VGYS", withdrawOptionId);
            requestJson.put("HS6GS7S", withdrawType);
            requestJson.put("SDFGS6GXC", withdrawAccount);
            requestJson.put("LIGH6S3DC", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("CFS6GSXX", Build.MODEL);
            requestJson.put("FGHFG", Build.VERSION.RELEASE);
            requestJson.put("MSF65FVS", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("ZAR6F8S", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("C567HSS", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("GHS67SSS", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // One random value is drawn per request. It is placed in the JSON and also passed as a
            // string argument, so both carry the same number.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The encrypted bytes are hex-encoded so the body is sent as a string.
            String postData = RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString()));
            Call<RX_ApiResponse> call = apiInterface.withdrawCouponPoints(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(random), postData);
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
            // If building or encrypting the request throws, no call is enqueued. The loader is
            // closed and no alert is shown.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }

    }

    @SuppressWarnings({"EnhancedSwitchMigration", "ConstantConditions"})
    private void checkResponse(Response<RX_ApiResponse> encryptedData) {
        RX_ApiResponse model = encryptedData.body();
        try {
            // Hidden before decoding so the loader closes even when body() is null or decryption
            // fails. Those errors are logged and alerted.
            RX_Common.dismissProgressLoader();
            RX_RedeemPoints redeemPoints = new Gson().fromJson(new String(cipher.decrypt(model.getEncrypt())), RX_RedeemPoints.class);
            small:
            {
                // Status "5" skips the token update and the result screen.
                if (redeemPoints.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(activity);
                    break small;
                }

                // The constructor only accepts RX_WithdrawTypeList, so the cast in this block
                // holds for instances built here. Every status other than "5" reaches
                // showRedeemResult, which decides what to display.
                try {
                    // adFailUrl is replaced with the reply's value on every status other than "5",
                    // with no null check.
                    RX_AdsUtils.adFailUrl = redeemPoints.getAdFailUrl();
                    // A new token is saved before showRedeemResult runs, so a request the screen
                    // starts from there already uses it.
                    if (!RX_Common.isStringNullOrEmpty(redeemPoints.getUserToken())) {
                        RX_SharedPrefs.getInstance().saveString("userToken", redeemPoints.getUserToken());
                    }
                    ((RX_WithdrawTypeList) activity).showRedeemResult(redeemPoints);
                    // The in-app trigger runs after the result screen has been updated.
                    if (!RX_Common.isStringNullOrEmpty(redeemPoints.getTigerInApp())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(redeemPoints.getTigerInApp());
                        break small;
                    }
                    break small;
                } catch (Exception e2) {
                    // Errors from the screen callback or the trigger are only logged. The
                    // server-error alert below covers only failures before the status check, such
                    // as a null body or failed decryption.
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
