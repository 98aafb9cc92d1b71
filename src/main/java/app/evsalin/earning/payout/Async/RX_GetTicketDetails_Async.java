/*
 * Fetches the details of one support ticket for the RX_HelpSupport screen. The constructor shows a
 * loader and builds a JSON body from ticketId, saved user fields, build fields, the Android ID and
 * a random number. It then enqueues a Retrofit call that carries that body as plain JSON. The
 * reply's encrypt field is decrypted and parsed into RX_FAQModel. Status "1" hands the model to
 * the screen, and every other status except "5" shows the server's message.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_HelpSupport;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_FAQModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RX_GetTicketDetails_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    /**
     * ticketId goes into the body unchanged; a null value leaves its key out.
     */
    public RX_GetTicketDetails_Async(Activity activity, String ticketId) {
        this.activity = activity;
        cipher = new RX_Cipher();

        try {
            // Each exit below (reply, failure or the outer catch) dismisses this loader.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("KFGVBERY", ticketId);
            jsonParam.put("BEDF3W4GF", RX_SharedPrefs.getInstance().getString("userId"));
            // Always the saved token; unlike the task calls, there is no isLogin test here.
            jsonParam.put("GHYU", RX_SharedPrefs.getInstance().getString("userToken"));
            jsonParam.put("NDF3WT", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonParam.put("ZXDWERE", Build.MODEL);
            jsonParam.put("DSRTWE", Build.VERSION.RELEASE);
            jsonParam.put("SARD34TS", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonParam.put("DSF34TSED", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonParam.put("SADWQERF", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonParam.put("XDFG34G", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Sent both in the body as a number and as the call's text argument, for example 902
            // and "902".
            int randomNumber = RX_Common.getRandomNumber(1, 1000000);

            jsonParam.put("RANDOM", randomNumber);

            RX_ApiInterface rxApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            // The body is the JSON string as built; only the reply is decrypted. enqueue returns
            // immediately.
            rxApiInterface.getTicketDetails(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), jsonParam.toString()).enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    RX_ApiResponse apiResponse = response.body();
                    try {
                        RX_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        // A null body or a decrypt or parse failure is caught, logged and alerted,
                        // after the loader is dismissed.
                        String JSON = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        RX_FAQModel responseModel = gson.fromJson(JSON, RX_FAQModel.class);

                        // Status "5" goes to the shared handler without returning, so the in-app
                        // event check below still runs for it.
                        if (responseModel.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // A static ad-failure URL is recorded, and a non-empty token from the
                            // reply replaces the saved one.
                            RX_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                            if (!RX_Common.isStringNullOrEmpty(responseModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", responseModel.getUserToken());
                            }

                            if (responseModel.getStatus().equals("1")) {
                                // The instanceof check means a call from another activity gets no
                                // data and no alert for status "1".
                                if (activity instanceof RX_HelpSupport)
                                    ((RX_HelpSupport) activity).setTicketDetailsData(responseModel);
                            } else {
                                // Any status other than "1" and "5", such as "0" or "2", shows the
                                // server's message.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage(), false);
                            }
                        }

                        // Runs for every status, including "5"; a non-empty value is fired as a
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
