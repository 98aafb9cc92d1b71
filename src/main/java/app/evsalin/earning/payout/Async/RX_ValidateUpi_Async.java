/*
 * Sends a UPI ID for validation and passes the decrypted verdict to the RX_Scan screen. The
 * constructor shows the loader, builds a JSON of the ID plus user and device values, encrypts it
 * with RX_Cipher into a hex string and enqueues validateUpiId. The stored userToken and the random
 * number go in as separate call arguments. checkResponse decrypts the reply into RX_GiveAwayModel.
 * Status "5" goes to RX_Common.handleStatusFive; any other status refreshes the stored token and
 * ad-fail URL and is then handed to RX_Scan.handleValidation.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_Scan;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_GiveAwayModel;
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

public class RX_ValidateUpi_Async {
    public final Activity activity;
    public final RX_Cipher cipher;

    @SuppressWarnings("EnhancedSwitchMigration")
    public RX_ValidateUpi_Async(RX_Scan scanScreen, String upi) {
        this.activity = scanScreen;
        this.cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject requestJson = new JSONObject();
            requestJson.put("DSVBHDS6T", upi);
            requestJson.put("BJHF78HFD", RX_SharedPrefs.getInstance().getString("userId"));
            requestJson.put("BGHFGHF", RX_SharedPrefs.getInstance().getString("userToken"));
            requestJson.put("CVBCV76", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("XDFXDCFVX", Build.MODEL);
            requestJson.put("XCVBCXB", Build.VERSION.RELEASE);
            requestJson.put("GBFHF", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("4546GV", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("34535GT", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("RTGEDT8", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same random number goes into the encrypted body and into a separate call
            // argument, so both carry one value per request. The range is whatever getRandomNumber gives
            // for bounds 1 and 1000000.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);

            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // Encrypts the JSON text and hex-encodes the resulting bytes, so the body is sent as a
            // string.
            String postData = RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString()));
            // The token argument is read from prefs again. It is the same stored userToken that
            // was put into the JSON.
            Call<RX_ApiResponse> call = apiInterface.validateUpiId(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), postData);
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
            // If building or encrypting the request throws, nothing is enqueued. The loader is
            // closed and no alert is shown.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }

    }

    @SuppressWarnings({"EnhancedSwitchMigration", "ConstantConditions"})
    private void checkResponse(Response<RX_ApiResponse> encryptedData) {
        // A non-success HTTP code gives a null body. The resulting exception is caught below,
        // after the loader has already been closed, and shows msg_server_error.
        RX_ApiResponse model = encryptedData.body();
        try {
            RX_Common.dismissProgressLoader();
            RX_GiveAwayModel giveAwayModel = new Gson().fromJson(new String(cipher.decrypt(model.getEncrypt())), RX_GiveAwayModel.class);
            // The break from the status "5" branch skips the token update and the screen callback.
            // The later breaks only end the block, where control would leave anyway.
            small:
            {
                if (giveAwayModel.getStatus().equals("5")) {
                    RX_Common.handleStatusFive(activity);
                    break small;
                }

                // The constructor only accepts RX_Scan, so the cast in this block holds for
                // instances built here. Every status except "5" reaches handleValidation, and the
                // screen decides what each status means.
                try {
                    RX_AdsUtils.adFailUrl = giveAwayModel.getAdFailUrl();
                    // The token is saved before handleValidation runs, so any request the screen
                    // starts from there already sends the new token.
                    if (!RX_Common.isStringNullOrEmpty(giveAwayModel.getUserToken())) {
                        RX_SharedPrefs.getInstance().saveString("userToken", giveAwayModel.getUserToken());
                    }
                    ((RX_Scan) activity).handleValidation(giveAwayModel);
                    if (!RX_Common.isStringNullOrEmpty(giveAwayModel.getTigerInApp())) {
                        FirebaseInAppMessaging.getInstance().triggerEvent(giveAwayModel.getTigerInApp());
                        break small;
                    }
                    break small;
                } catch (Exception e2) {
                    // Exceptions from the screen callback or the in-app trigger are only logged,
                    // without the server-error alert.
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
