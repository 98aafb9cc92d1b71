/*
 * Submits a coupon value for the current user and device, and passes the server's RX_GiveAwayModel
 * to the RX_CouponCode screen. The constructor shows a loader, fills the JSON payload, encrypts
 * and hex-encodes it, and enqueues the saveGiveAway call. The token comes from preferences when
 * "isLogin" is true, and from RX_ConstantsValues.getToken() otherwise. In the callback the reply
 * is decrypted and parsed. Status "5" is routed to RX_Common.handleStatusFive, and every other
 * status goes to setCouponResult, so the screen decides how to show success or failure.
 */
package app.evsalin.earning.payout.Async;

import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_CouponCode;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_GiveAwayModel;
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
 * Constructing the object sends the request. Its fields keep the screen and cipher for the
 * callback.
 */
public class RX_SaveCoupon_Async {
    public final RX_CouponCode activity;
    public final RX_Cipher cipher;

    public RX_SaveCoupon_Async(final RX_CouponCode context, String value) {
        this.activity = context;
        cipher = new RX_Cipher();
        try {
            RX_Common.showProgressLoader(activity);
            JSONObject requestJson = new JSONObject();
            // The coupon value from the caller is the first payload field.
            requestJson.put("O89FDTG", value);
            requestJson.put("LFHB7FG", RX_SharedPrefs.getInstance().getString("userId"));
            // This token choice is repeated for the call argument below. Both read the same
            // preferences, so they match unless "isLogin" changes between the two reads.
            requestJson.put("ASDFASD", RX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                    RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());
            requestJson.put("ZXRR67GF", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            requestJson.put("XCZSDF", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("CVBGCHU", Build.MODEL);
            requestJson.put("XCVCXB", Build.VERSION.RELEASE);
            requestJson.put("VCBYTH", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("ZDCASD", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("FGHFG", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("XZCVXF", RX_Common.getDeviceInfo(context));

            // One random number goes into the encrypted JSON and, as text, into the second call
            // argument. For example, 500 appears in both.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);

            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The header token follows the same isLogin choice as the payload. The body is the
            // encrypted JSON as a hex string.
            Call<RX_ApiResponse> validateCall = apiService.saveGiveAway(RX_SharedPrefs.getInstance().getBoolean("isLogin") ?
                            RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString())));
            validateCall.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    // body() is null for a non-2xx reply. That null causes the exception in the
                    // try below and the generic dialog.
                    RX_ApiResponse getResponse = response.body();
                    try {
                        // The loader is dismissed before decrypting, so it closes on both the
                        // success and the exception paths.
                        RX_Common.dismissProgressLoader();
                        String responseJson = new String(cipher.decrypt(getResponse.getEncrypt()));
                        Gson gson = new Gson();
                        RX_GiveAwayModel model = gson.fromJson(responseJson, RX_GiveAwayModel.class);
                        // A null status throws here and ends in the catch. Status "5" skips all
                        // the updates below.
                        if (model.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // The app-wide static ad-fail URL is replaced on each non-"5" reply,
                            // even by null.
                            RX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // An empty or missing token in the reply leaves the stored token
                            // unchanged.
                            if (!RX_Common.isStringNullOrEmpty(model.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", model.getUserToken());
                            }
                            // Every status except "5" reaches the screen, including error codes.
                            // There is no message dialog here, unlike the other requests.
                            if (context instanceof RX_CouponCode) {
                                ((RX_CouponCode) context).setCouponResult(model);
                            }
                            // An in-app messaging event is triggered only when the reply names a
                            // non-empty event.
                            if (!RX_Common.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This catch covers a null body, decrypt failure and parse failure, all
                        // with the same generic text.
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title), context.getString(R.string.msg_server_error), false);
                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call closes the loader without a dialog.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A payload or encryption failure leaves no call in flight. The error is only logged.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
