/*
 * Loads a list of offers for one task on the RX_TaskList screen. The constructor shows a loader
 * and builds a JSON body from the task id, a flag, saved user fields, build fields and a random
 * number. It enqueues a Retrofit call that carries the body as plain JSON. The reply's encrypt
 * field is decrypted and parsed into RX_TaskOfferListModel. For any status other than "5", the
 * earned points are saved and the list is rendered or a message shown.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_TaskList;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_TaskOfferListModel;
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

public class RX_GetTaskOfferList_Async {

    public final Activity activity;
    public final RX_Cipher cipher;

    /**
     * taskId and flag are copied into the body unchanged under their own keys. If either is null,
     * its key is left out.
     */
    public RX_GetTaskOfferList_Async(Activity activity, String taskId, String flag) {
        this.activity = activity;
        cipher = new RX_Cipher();

        try {
            // Each exit below (reply, failure or the outer catch) dismisses this loader.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("B7H8DDXC", RX_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their saved token, others the one from RX_ConstantsValues. The
            // same test is repeated for the call's token argument.
            jsonParam.put("FDGSFDG", RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());
            jsonParam.put("P9TG56GF", flag);
            jsonParam.put("O9J8SDHF", taskId);
            jsonParam.put("R7TY78Y", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonParam.put("VHDC8HDD", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonParam.put("Z7GSYHD", Build.MODEL);
            jsonParam.put("GFHFGDF", Build.VERSION.RELEASE);
            jsonParam.put("HY8DDVD", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonParam.put("ZXF7YGGS", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonParam.put("FG6FSS", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            // Goes into the body as a number and into the call as its text, for example 51200 and
            // "51200".
            int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            jsonParam.put("RANDOM", randomNumber);

            RX_ApiInterface rxApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            // The request body is the JSON string as built. Only the reply passes through the
            // cipher, and the callback runs after the constructor returns.
            rxApiInterface.getTaskOfferList(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), jsonParam.toString()).enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    RX_ApiResponse apiResponse = response.body();
                    try {
                        RX_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        // A null body or a decrypt or parse failure ends in the catch, which logs
                        // and alerts it.
                        String JSON = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        RX_TaskOfferListModel responseModel = gson.fromJson(JSON, RX_TaskOfferListModel.class);

                        // Status "5" goes to the shared handler and returns before any preference
                        // or ad state is touched.
                        if (responseModel.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                            return;
                        } else {
                            // A static ad-failure URL is recorded, and a non-empty token from the
                            // reply replaces the saved one.
                            RX_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                            if (!RX_Common.isStringNullOrEmpty(responseModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", responseModel.getUserToken());
                            }
                            // Saved for every status except "5", including "0", which otherwise
                            // only shows an alert.
                            RX_SharedPrefs.getInstance().saveString("EarnedPoints", responseModel.getEarningPoint());

                            // Statuses "1" and "2" both render the list. The activity must be an
                            // RX_TaskList, because the cast has no instanceof check and a
                            // ClassCastException ends in the catch's server-error alert.
                            if (responseModel.getStatus().equals("1")) {
                                ((RX_TaskList) activity).setTaskOfferListData(responseModel);
                            } else if (responseModel.getStatus().equals("0")) {
                                // Status "0" shows the server's message instead of a list. A
                                // status outside "0", "1", "2" and "5" renders nothing.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                            } else if (responseModel.getStatus().equals("2")) {
                                ((RX_TaskList) activity).setTaskOfferListData(responseModel);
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
                    // A cancelled call ends silently; other failures show the connection alert.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

            });

        } catch (Exception e) {
            // Building the request failed before any call was made; the loader is dismissed and
            // the error is only logged.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }

}
