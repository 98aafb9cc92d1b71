/*
 * Requests payment details for a chosen payment method and hands the result to
 * RX_ScanAndPayDetails. The constructor shows a loader and builds a JSON payload from the method,
 * session values and device values. It then enqueues the paymentDetails call with the stored token
 * and a random number. The reply is decrypted with the held RX_Cipher and parsed into
 * RX_PointHistoryModel. Status "5" goes to RX_Common.handleStatusFive. Status "1" fills the
 * screen, and any other status shows the server message. Nothing is cached here, unlike the
 * offer-wall request.
 */
package app.evsalin.earning.payout.Async;

import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_ScanAndPayDetails;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_PointHistoryModel;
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
 * The constructor sends the request. The instance keeps the screen and the cipher for the callback
 * to use.
 */
public class RX_PaymentDetails_Async {
    public final RX_ScanAndPayDetails activity;
    public final RX_Cipher cipher;

    public RX_PaymentDetails_Async(final RX_ScanAndPayDetails context, String method) {
        this.activity = context;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject requestJson = new JSONObject();
            // The payment method from the caller is the first field in the payload.
            requestJson.put("XDCFVERD", method);
            requestJson.put("SDRTF45T", RX_SharedPrefs.getInstance().getString("userId"));
            requestJson.put("FDGFDGDF", RX_SharedPrefs.getInstance().getString("userToken"));
            requestJson.put("VBNGFUY", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("4564TFG", Build.MODEL);
            requestJson.put("SDFSD5GF", Build.VERSION.RELEASE);
            requestJson.put("ERT5G5FG", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("DFGDFH6 ", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("WEFRR34", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("DSFDXZ", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            // This number is sent twice: inside the JSON and as the plain second call argument.
            // Both copies carry the same value, e.g. 73 in each.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);

            RX_ApiInterface apiService = RX_ApiClient.getClient()
                    .create(RX_ApiInterface.class);
            // This request sends the payload as plain JSON, not encrypted
            Call<RX_ApiResponse> validateCall = apiService.paymentDetails(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random),
                    requestJson.toString());
            validateCall.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    // For a non-2xx reply this is null, and the getEncrypt call below then throws
                    // into the generic error path.
                    RX_ApiResponse getResponse = response.body();
                    try {
                        // The loader is closed first, so it disappears whatever the parsing
                        // result.
                        RX_Common.dismissProgressLoader();
                        // The reply is still decrypted even though the request went out as plain
                        // JSON. The body must therefore hold ciphertext in the field that
                        // getEncrypt reads.
                        String responseJson = new String(cipher.decrypt(getResponse.getEncrypt()));
                        Gson gson = new Gson();
                        RX_PointHistoryModel model = gson.fromJson(responseJson, RX_PointHistoryModel.class);
                        // Status "5" skips the ad-fail URL and token updates. A null status throws
                        // and lands in the catch.
                        if (model.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // This overwrites the app-wide static ad-fail URL on every non-"5"
                            // reply.
                            RX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // The token is only saved when the reply carries a non-empty value.
                            if (!RX_Common.isStringNullOrEmpty(model.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", model.getUserToken());
                            }

                            if (model.getStatus().equals("1")) {
                                if (context instanceof RX_ScanAndPayDetails) {
                                    context.setPaymentDetails(model);
                                }
                            } else {
                                RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title),
                                        model.getMessage(), false);
                            }
                        }
                        // This sits outside the status branch, so the in-app messaging event fires
                        // even after the status "5" handler.
                        if (!RX_Common.isStringNullOrEmpty(model.getTigerInApp())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                        }
                    } catch (Exception e) {
                        // Null bodies, decrypt errors and parse errors all end in the same generic
                        // dialog.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title), context.getString(R.string.msg_server_error), false);
                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call closes the loader silently. Other failures show a fixed
                    // connection message.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If the payload cannot be built, no call is sent and the error is only logged.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
