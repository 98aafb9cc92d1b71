/*
 * Sends a spin's points and id to the server and passes the reply back to the spinner screen. The
 * constructor does all the work. It shows a progress loader and builds a JSON body from stored
 * user values, ad and device values, and its two arguments. It encrypts that body with an
 * RX_Cipher and enqueues a Retrofit call. The same cipher decrypts the reply into
 * RX_SpinDataModel, and its status picks the status-five handler, RX_Spinner.onSpinSaved, or an
 * error dialog. Every reply that is not status "5" also resets the stored LastSpinIndex.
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

public class RX_SaveSpin_Async {
    /**
     * A field so the callback decrypts with the same cipher object that encrypted the request.
     */
    public final RX_Cipher RX_cipher;
    /**
     * Typed as Activity but always an RX_Spinner, which makes the cast in the status "1" branch
     * hold.
     */
    public final Activity activity;

    public RX_SaveSpin_Async(final RX_Spinner RXSpinner, final String POINTS, final String ID) {
        activity = RXSpinner;
        RX_cipher = new RX_Cipher();

        try {

            RX_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("XZFERT", RX_SharedPrefs.getInstance().getString("userId"));
            // The token chosen here by isLogin is the same one passed as the call's first argument
            // below.
            jsonObject.put("DSYR536YY", RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());

            jsonObject.put("SAERRSD", POINTS);
            jsonObject.put("JBIGYIGY", ID);

            jsonObject.put("LFERWTF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("QERERYHH", RX_SharedPrefs.getInstance().getInt("todayOpen"));

            jsonObject.put("ZSDWET", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("WSRWTGHH", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("FEWTRGF", Build.MODEL);
            jsonObject.put("SERWETTG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // One number serves both the body's RANDOM entry and the string argument, so 73
            // becomes 73 in the JSON and "73" in the call.
            int randomNo = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNo);

            // Hex keeps the encrypted bytes as printable text for the request.
            String PostPara = RX_Cipher.bytesToHex(RX_cipher.encrypt(jsonObject.toString()));

            RX_ApiInterface RXApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            Call<RX_ApiResponse> call = RXApiInterface.saveSpinData(
                    RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNo), PostPara);

            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {

                    try {

                        // Closed before parsing, so the loader is gone even if decoding throws.
                        RX_Common.dismissProgressLoader();

                        // A null body on an unsuccessful HTTP reply makes getEncrypt throw, which
                        // leads to the server-error dialog in the catch.
                        RX_ApiResponse response1 = response.body();

                        String decryptString = new String(RX_cipher.decrypt(response1.getEncrypt()));

                        Gson gson = new Gson();
                        RX_SpinDataModel RXSpinDataModel = gson.fromJson(decryptString, RX_SpinDataModel.class);

                        // Status "5" bypasses the index reset, token refresh and in-app trigger.
                        if (RXSpinDataModel.getStatus().equals("5")) {

                            RX_Common.handleStatusFive(activity);

                        } else {

                            // Replaces the shared static value on every reply that is not status
                            // "5", even with an empty URL.
                            RX_AdsUtils.adFailUrl = RXSpinDataModel.getAdFailUrl();

                            // Set to -1 on every reply that is not status "5", whatever that
                            // status is, before the success callback runs.
                            RX_SharedPrefs.getInstance().saveInt("LastSpinIndex", -1);

                            // Only a non-empty token replaces the stored one.
                            if (!RX_Common.isStringNullOrEmpty(RXSpinDataModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", RXSpinDataModel.getUserToken());
                            }

                            if (RXSpinDataModel.getStatus().equals("1")) {
                                ((RX_Spinner)activity).onSpinSaved(RXSpinDataModel);
                            }
                            else if (RXSpinDataModel.getStatus().equals("0")) {
                                // Statuses "0" and "2" both show the server's message, and any
                                // other status shows no dialog.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.error), RXSpinDataModel.getMessage(), false);
                            }
                            else if (RXSpinDataModel.getStatus().equals("2")) {
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.error), RXSpinDataModel.getMessage(), false);
                            }

                            /*InAppTrigger*/
                            if (!RX_Common.isStringNullOrEmpty(RXSpinDataModel.getTigerInApp())) {
                                // Runs after the status branch for any status other than "5"
                                // whenever an event name is present.
                                FirebaseInAppMessaging.getInstance().triggerEvent(RXSpinDataModel.getTigerInApp());
                            }

                        }

                    } catch (Exception e) {
                        // Also covers a null status, since equals is called on it.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.error), activity.getString(R.string.msg_server_error), false);
                    }

                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call only dismisses the loader and shows nothing.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or encrypting the body sends no request and shows no
            // message.
            RX_Common.dismissProgressLoader();
        }
    }
}
