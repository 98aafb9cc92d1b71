/*
 * Fetches picture-puzzle data for the current user as soon as an instance is built and passes it
 * to the RX_PicturePuzzle screen. The constructor shows a loader and gathers user, device and
 * usage fields into JSON. It encrypts that JSON with RX_Cipher and sends it as hex, together with
 * the session token and a random number. The callback dismisses the loader, decrypts and parses
 * the reply into RX_PicturePuzzleModel, refreshes the ad-fail URL and stored token, and hands the
 * model to the screen for any status except 5.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_PicturePuzzle;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_PicturePuzzleModel;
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
 * Each construction sends one request; the instance keeps only the activity and the cipher, which
 * the callback needs later.
 */
public class RX_GetPuzzle_Async {
    public final Activity activity;
    /**
     * The same RX_Cipher instance encrypts the outgoing payload and later decrypts the reply.
     */
    public final RX_Cipher cipher;

    public RX_GetPuzzle_Async(Activity activity) {

        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);

            JSONObject globarParamObj = new JSONObject();
            globarParamObj.put("P89FGH6G", RX_SharedPrefs.getInstance().getString("userId"));
            // The stored user token is sent here whether or not the user is logged in, while the
            // call's token argument below still falls back to RX_ConstantsValues when logged out.
            globarParamObj.put("DGDFG", RX_SharedPrefs.getInstance().getString("userToken"));
            globarParamObj.put("DFGCXVB", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // This payload also carries the stored FCMregId, which the point-history and refer
            // payloads do not include.
            globarParamObj.put("FGHFHCV", RX_SharedPrefs.getInstance().getString("FCMregId"));
            globarParamObj.put("45654RTY", RX_SharedPrefs.getInstance().getString("AdID"));
            globarParamObj.put("456HJBV", Build.MODEL);
            globarParamObj.put("DVCXBN", Build.VERSION.RELEASE);
            globarParamObj.put("HJKYUI", RX_SharedPrefs.getInstance().getString("AppVersion"));
            globarParamObj.put("46YJRFDG", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            globarParamObj.put("NHGTU8I7", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            globarParamObj.put("FGHFGHXZX", RX_Common.getDeviceInfo(activity));

            // A single draw per request goes into both the encrypted body and the plain call
            // argument, so the server receives the same number twice, for example 731 in each.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            globarParamObj.put("RANDOM", randomNumber);

            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The JSON string is encrypted before it leaves, and RX_Cipher.bytesToHex turns the
            // resulting bytes into text for the request.
            Call<RX_ApiResponse> call = apiService.getPicturePuzzle(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(globarParamObj.toString())));
            // executing the async task
            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> responseBody) {
                    RX_ApiResponse restResponse = responseBody.body();
                    try {
                        // Dismissed before decryption so a failure there still closes the loader.
                        // Exceptions are printed and alerted.
                        RX_Common.dismissProgressLoader();


                        byte[] decData = cipher.decrypt(restResponse.getEncrypt());
                        String decryStr = new String(decData);

                        RX_PicturePuzzleModel puzzObject = new Gson().fromJson(decryStr, RX_PicturePuzzleModel.class);
                        // Status 5 goes only to RX_Common.handleStatusFive, and none of the
                        // updates in the else branch run.
                        if (puzzObject.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {

                            // The static ad-fail URL used by RX_AdsUtils is replaced on every
                            // reply whose status is not 5.
                            RX_AdsUtils.adFailUrl = puzzObject.getAdFailUrl();

                            if (!RX_Common.isStringNullOrEmpty(puzzObject.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", puzzObject.getUserToken());
                            }
                            ((RX_PicturePuzzle) activity).setPuzzleData(puzzObject);

                            // Fired after the screen has been given the data, only when the reply
                            // names a non-empty event.
                            if (!RX_Common.isStringNullOrEmpty(puzzObject.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(puzzObject.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // A null body, a decrypt error, a parse error or a failed cast all end
                        // here with the same generic message.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);

                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();

                    // A cancelled call closes the loader without an alert; other failures show the
                    // fixed connection message.
                    if (!call.isCanceled())
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }


            });
        } catch (Exception e) {
            // Covers a failure while building or encrypting the payload before the call is
            // enqueued, closing the loader without showing an alert.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }


}
