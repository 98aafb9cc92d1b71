/*
 * Loads the details of one offer, chosen by offerId, for the RX_TaskDetails screen. Constructing
 * the class does all the work. It shows a loader and builds a JSON body of user, offer and device
 * fields plus a random number. It then enqueues a Retrofit call that carries the body as the plain
 * JSON string. The reply's encrypt field is decrypted and parsed into RX_TaskDetailsModel. Status
 * "1" fills the screen, "0" and "2" show the server's message, and "5" goes to the shared handler.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_TaskDetails;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_TaskDetailsModel;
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

public class RX_GetTaskDetails_Async {

    /**
     * Read by the callback after construction. Any Activity is accepted, but only an
     * RX_TaskDetails receives the data.
     */
    public final Activity activity;
    public final RX_Cipher cipher;

    /**
     * offerId is put into the body unchanged. A null offerId leaves its key out of the body, since
     * JSONObject.put with a null value removes the mapping.
     */
    public RX_GetTaskDetails_Async(Activity activity, String offerId) {
        this.activity = activity;
        cipher = new RX_Cipher();

        try {
            // Shown before any step that can throw; the reply, the failure callback and the outer
            // catch each dismiss it.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("1YDMMP", RX_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their saved token; otherwise the token from RX_ConstantsValues
            // is used. The same test is repeated for the call's token argument.
            jsonParam.put("DFGDFG", RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());
            jsonParam.put("GHD7DSH", offerId);
            jsonParam.put("FMQGPY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonParam.put("IG93QQ", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonParam.put("QOQ6IR", Build.MODEL);
            jsonParam.put("Q234QRE", Build.VERSION.RELEASE);
            jsonParam.put("ONT9L0", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonParam.put("D3BDB6", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonParam.put("SERWMW", RX_SharedPrefs.getInstance().getInt("todayOpen"));

            // Sent twice: as a number in the body and as text in the call, for example 73105 and
            // "73105".
            int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            jsonParam.put("RANDOM", randomNumber);

            RX_ApiInterface rxApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            // The body here is jsonParam.toString() itself, not passed through the cipher; only
            // the reply is decrypted. enqueue returns at once and the callback runs later.
            rxApiInterface.getTaskDetails(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), jsonParam.toString()).enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    RX_ApiResponse apiResponse = response.body();
                    try {
                        RX_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        // A null body or a decrypt or parse failure is caught, logged and alerted. The
                        // loader has already been dismissed.
                        String JSON = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        RX_TaskDetailsModel responseModel = gson.fromJson(JSON, RX_TaskDetailsModel.class);

                        // Status "5" goes to the shared handler and returns early, skipping the ad
                        // URL, token and in-app event steps.
                        if (responseModel.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                            return;
                        } else {
                            // Stored statically for RX_AdsUtils, and a non-empty token in the
                            // reply replaces the saved one for later calls.
                            RX_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                            if (!RX_Common.isStringNullOrEmpty(responseModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", responseModel.getUserToken());
                            }
                            if (responseModel.getStatus().equals("1")) {
                                // The instanceof check means a call made from another activity
                                // ends quietly, with no data and no alert.
                                if (activity instanceof RX_TaskDetails)
                                    ((RX_TaskDetails) activity).setTaskDetailsData(responseModel);
                            } else if (responseModel.getStatus().equals("0")) {
                                // Statuses "0" and "2" show the server's message. Any other
                                // unrecognised status shows nothing.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                            } else if (responseModel.getStatus().equals("2")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                            }
                        }

                        // Runs for every status except "5"; a non-empty value is fired as a
                        // Firebase In-App Messaging trigger event.
                        if (!RX_Common.isStringNullOrEmpty(responseModel.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(responseModel.getTigerInApp());

                    } catch (Exception e) {
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call ends silently; other failures show the connection alert
                    // after the loader is dismissed.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

            });

        } catch (Exception e) {
            // Building the request failed, so no call was made; the loader is dismissed and the
            // error is only logged.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }

}
