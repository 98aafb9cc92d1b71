/*
 * Fetches spin-wheel data for the current user as soon as an instance is built and passes it to
 * the RX_Spinner screen. The constructor shows a loader and collects user, token, device and usage
 * fields into JSON. It encrypts that JSON with RX_Cipher and sends it as hex, alongside the
 * session token and a random number. The callback dismisses the loader, decrypts and parses the
 * reply into RX_SpinDataModel, and refreshes the ad-fail URL and stored token. Only status 1
 * delivers data to the screen; statuses 0 and 2 show the server's message.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_Spinner;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_SpinDataModel;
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
 * Each construction issues one call; the activity and cipher are kept for use inside the callback.
 */
public class RX_GetSpin_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    public RX_GetSpin_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);

            JSONObject globarParamObj = new JSONObject();
            globarParamObj.put("SDF3TGTG", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored token; a logged-out user sends the shared token
            // from RX_ConstantsValues, which is the same choice made for the call argument.
            if (RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                globarParamObj.put("XFSDGDGFG", RX_SharedPrefs.getInstance().getString("userToken"));
            } else {
                globarParamObj.put("XFSDGDGFG", RX_ConstantsValues.getToken());
            }
            globarParamObj.put("U67U8TY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // Carries the stored FCMregId, which the point-history and refer payloads leave out.
            globarParamObj.put("SXCVS", RX_SharedPrefs.getInstance().getString("FCMregId"));
            globarParamObj.put("DSR34TGDFG", RX_SharedPrefs.getInstance().getString("AdID"));
            globarParamObj.put("HDFWER", Build.MODEL);
            globarParamObj.put("FGHFGDXC", Build.VERSION.RELEASE);
            globarParamObj.put("DFSERTT", RX_SharedPrefs.getInstance().getString("AppVersion"));
            globarParamObj.put("GD6GHDHH", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            globarParamObj.put("BD67DHUK", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            globarParamObj.put("DCVXV", RX_Common.getDeviceInfo(activity));

            // One value per request appears both inside the encrypted body and as the separate
            // call argument, for example 120044 in each.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            globarParamObj.put("RANDOM", randomNumber);

            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The JSON is encrypted and converted to hex text by RX_Cipher before it is sent, and
            // the reply is decrypted with the same cipher instance.
            Call<RX_ApiResponse> call = apiService.getSpinData(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(globarParamObj.toString())));
            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> responseBody) {
                    // When Retrofit returns a null body for an unsuccessful status, the getEncrypt
                    // call below throws and the catch shows the server-error alert.
                    RX_ApiResponse restResponse = responseBody.body();
                    try {
                        // Dismissed before decryption so a failure there still closes the loader.
                        // Exceptions are printed and alerted.
                        RX_Common.dismissProgressLoader();

                        byte[] decData = cipher.decrypt(restResponse.getEncrypt());
                        String decryStr = new String(decData);


                        RX_SpinDataModel spinData = new Gson().fromJson(decryStr, RX_SpinDataModel.class);

                        // Status 5 is handled entirely by RX_Common.handleStatusFive, and the ad
                        // URL, token and in-app trigger updates are skipped.
                        if (spinData.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // Replaces the static ad-fail URL shared with the ad code on every
                            // reply whose status is not 5.
                            RX_AdsUtils.adFailUrl = spinData.getAdFailUrl();
                            if (!RX_Common.isStringNullOrEmpty(spinData.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", spinData.getUserToken());
                            }

                            // Only status 1 passes the data to the screen, through an unchecked
                            // cast to RX_Spinner. Status 2 shows a message just as status 0 does,
                            // whereas in the point-history and refer requests status 2 delivers
                            // data.
                            if (spinData.getStatus().equals("1")) {
                                ((RX_Spinner) activity).setSpinData(spinData);
                            } else if (spinData.getStatus().equals("0")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), spinData.getMessage(), false);
                            } else if (spinData.getStatus().equals("2")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), spinData.getMessage(), false);
                            }

                            // Runs for every status except 5, after the message or data has been
                            // handled, and only when the reply names a non-empty event.
                            if (!RX_Common.isStringNullOrEmpty(spinData.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(spinData.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // Decryption errors, parse errors, a missing status or a failed cast to
                        // RX_Spinner all end here with the same generic alert.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);

                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();

                    // A cancelled call only closes the loader; other failures also show the fixed
                    // connection message.
                    if (!call.isCanceled())
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }


            });
        } catch (Exception e) {
            // Covers a failure while building or encrypting the payload before enqueueing, closing
            // the loader without an alert.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }


}
