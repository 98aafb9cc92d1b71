/*
 * Loads the user's referral details as soon as an instance is built and hands them to the
 * RX_ReferUser screen. The constructor shows a loader, builds a JSON payload of user, token,
 * device and app-usage fields, and enqueues it as plain text with the session token and a random
 * number. The callback dismisses the loader, decrypts and parses the reply into
 * RX_ReferResponseModel, and stores the earned points and any refreshed token. It then delivers
 * the model, or shows the server's message, according to the status code. Request failures and
 * decrypt or parse errors end in alert dialogs.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_ReferUser;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_ReferResponseModel;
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
 * Building an instance sends one request; the instance keeps only the activity and the cipher for
 * the callback.
 */
public class RX_GetRefer_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetRefer_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);

            JSONObject globarParamObj = new JSONObject();
            globarParamObj.put("JDFER4R", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored token; otherwise the shared token from
            // RX_ConstantsValues is used, matching the choice made for the call argument below.
            if (RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                globarParamObj.put("FGHFH", RX_SharedPrefs.getInstance().getString("userToken"));
            } else {
                globarParamObj.put("FGHFH", RX_ConstantsValues.getToken());
            }
            globarParamObj.put("DF34SF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            globarParamObj.put("MSDRT43F", RX_SharedPrefs.getInstance().getString("AdID"));
            globarParamObj.put("TER2FSDZ", Build.MODEL);
            globarParamObj.put("DFGDG", Build.VERSION.RELEASE);
            globarParamObj.put("SDF2WE4T", RX_SharedPrefs.getInstance().getString("AppVersion"));
            globarParamObj.put("JJBIFA", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            globarParamObj.put("OJHDF7HF", RX_SharedPrefs.getInstance().getInt("todayOpen"));

            // Drawn once and sent twice, inside the JSON and as the call's own argument, so both
            // carry the same value, for example 5902.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            globarParamObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The payload is sent as plain JSON text, and only the reply passes through the
            // cipher.
            Call<RX_ApiResponse> call = apiService.getReferAsync(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), globarParamObj.toString());
            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> responseBody) {
                    // A null body, as on an unsuccessful HTTP status, makes getEncrypt throw
                    // inside the try, and the user sees the server-error alert.
                    RX_ApiResponse restResponse = responseBody.body();
                    try {
                        // Dismissed before decryption so a decrypt or parse failure still closes
                        // the loader. Such failures are printed and alerted.
                        RX_Common.dismissProgressLoader();
                        String decryStr = new String(cipher.decrypt(restResponse.getEncrypt()));

                        RX_ReferResponseModel referObject = new Gson().fromJson(decryStr, RX_ReferResponseModel.class);
                        // Saved before the status is checked, so even a status 5 reply overwrites
                        // EarnedPoints, whereas the point-history request saves it only for other
                        // statuses.
                        RX_SharedPrefs.getInstance().saveString("EarnedPoints", referObject.getEarningPoint());
                        // Status 5 is delegated to RX_Common.handleStatusFive, which skips the ad
                        // URL, token, delivery and in-app trigger steps.
                        if (referObject.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // Replaces the static ad-fail URL shared with the ad code on every
                            // reply whose status is not 5.
                            RX_AdsUtils.adFailUrl = referObject.getAdFailUrl();


                            if (!RX_Common.isStringNullOrEmpty(referObject.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", referObject.getUserToken());
                            }
                            // Statuses 1 and 2 both deliver the model, but only to an
                            // RX_ReferUser; any other activity is skipped without an error.
                            if (referObject.getStatus().equals("1")) {
                                if (activity instanceof RX_ReferUser) {
                                    ((RX_ReferUser) activity).setReferData(referObject);
                                }
                            } else if (referObject.getStatus().equals("0")) {
                                // Status 0 shows the server's message; any status other than 0, 1,
                                // 2 or 5 leads to no visible action.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), referObject.getMessage(), false);
                            } else if (referObject.getStatus().equals("2")) {
                                if (activity instanceof RX_ReferUser) {
                                    ((RX_ReferUser) activity).setReferData(referObject);
                                }
                            }

                            // Checked after the status handling for every status except 5, and
                            // fires only when the reply names a non-empty event.
                            if (!RX_Common.isStringNullOrEmpty(referObject.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(referObject.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // Decryption errors, JSON parse errors and a missing status all arrive
                        // here and show the same generic server-error alert.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);

                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();

                    // A cancelled call closes the loader without an alert; other failures, such as
                    // a timeout, show the fixed connection message.
                    if (!call.isCanceled())
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }


            });
        } catch (Exception e) {
            // Reached when building the payload or the call throws before enqueueing, so the
            // loader shown earlier is closed; no alert is shown.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }


}
