/*
 * Fetches star-pairing data for the current user as soon as the class is constructed, with no
 * separate start call. The constructor shows a progress loader, builds a JSON body from saved
 * preferences, device build fields and a random number, encrypts and hex-encodes it, and enqueues
 * a Retrofit call. The callback decrypts the reply's encrypt field, parses it into RX_StarsModel,
 * and either hands it to the RX_StarPairing activity or shows an alert. Every exit path dismisses
 * the loader.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_StarPairing;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_StarsModel;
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

/**
 * Instances carry no result; the anonymous callback reads activity and cipher from these fields
 * after the constructor has returned.
 */
public class RX_GetStarPairing_Async {
    public final Activity activity;
    /**
     * The one instance both encrypts the request body and decrypts the reply.
     */
    public final RX_Cipher cipher;

    public RX_GetStarPairing_Async(Activity activity) {
        this.activity = activity;
        cipher = new RX_Cipher();

        try {
            // The loader is shown before any step that can throw, so each later exit (reply,
            // network failure or the outer catch) has to dismiss it.
            RX_Common.showProgressLoader(activity);
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("LSDGSXDFV", RX_SharedPrefs.getInstance().getString("userId"));
            jsonParam.put("2LGYU9", RX_SharedPrefs.getInstance().getString("userToken"));
            jsonParam.put("CBUI89I", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            jsonParam.put("ESRAWR", RX_SharedPrefs.getInstance().getString("FCMregId"));
            jsonParam.put("JIHGJKHJK", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonParam.put("O3KMQW", Build.MODEL);
            jsonParam.put("4675TYHV", Build.VERSION.RELEASE);
            jsonParam.put("GHJ8MJH", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonParam.put("SDCVSXVF", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonParam.put("SEXVCX", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonParam.put("7WGWUJ", RX_Common.getDeviceInfo(activity));

            // The same value goes into the body as a number and into the call as text, for example
            // 48213 in the body and "48213" as the call's second argument.
            int randomNumber = RX_Common.getRandomNumber(1, 1000000);

            jsonParam.put("DFDGR5", randomNumber);

            RX_ApiInterface rxApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);

            // The request body is sent encrypted and hex-encoded
            byte[] param = cipher.encrypt(jsonParam.toString());
            String hexParam = RX_Cipher.bytesToHex(param);

            // The saved token is also passed as its own argument besides the copy inside the
            // encrypted body. enqueue returns at once, so the constructor finishes before any
            // reply arrives.
            rxApiInterface.getStarParing(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), hexParam).enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    // The body is only dereferenced inside the try, so a null body raises an
                    // exception that the catch turns into the server-error alert.
                    RX_ApiResponse apiResponse = response.body();
                    try {
                        RX_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        String JSON = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        RX_StarsModel responseModel = gson.fromJson(JSON, RX_StarsModel.class);

                        // Status "5" goes to the shared handler and returns early, so no ad URL,
                        // token or in-app event is processed for it.
                        if (responseModel.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                            return;
                        } else {
                            // A static field, so every later reader of RX_AdsUtils.adFailUrl sees
                            // the value from the most recent non-"5" reply.
                            RX_AdsUtils.adFailUrl = responseModel.getAdFailUrl();
                            // A new token replaces the saved one only when it is non-empty;
                            // otherwise the old token stays for the next request.
                            if (!RX_Common.isStringNullOrEmpty(responseModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", responseModel.getUserToken());
                            }
                            // Statuses "1", "0" and "2" all pass the model to the activity, which
                            // must be an RX_StarPairing or the cast throws into the catch. Any
                            // other status delivers nothing.
                            if (responseModel.getStatus().equals("1")) {
                                ((RX_StarPairing) activity).setStarPairingData(responseModel);
                            } else if (responseModel.getStatus().equals("0")) {
                                ((RX_StarPairing) activity).setStarPairingData(responseModel);
                            } else if (responseModel.getStatus().equals("2")) {
                                ((RX_StarPairing) activity).setStarPairingData(responseModel);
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
                    // A call cancelled on purpose ends silently; only other failures, such as
                    // timeouts or no network, show the alert.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

            });

        } catch (Exception e) {
            // Reached if building or encrypting the request throws: the loader is dismissed,
            // nothing is shown and no call is made.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }

}
