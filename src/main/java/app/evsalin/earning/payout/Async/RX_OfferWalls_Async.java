/*
 * Fetches offer-wall data for the current user and device, and hands the result to the offer-wall
 * screen. All of the work runs in the constructor. It shows a loader, builds a JSON payload from
 * shared preferences and system values, encrypts and hex-encodes the payload, and enqueues the
 * Retrofit call. The callback decrypts the reply with the same RX_Cipher, parses it into
 * RX_OfferWallsModel and branches on its status string. Apart from status "5", the reply also
 * updates the shared ad-fail URL, the stored token, the earned points and a cached copy of the
 * model.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_OfferWalls;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_OfferWallsModel;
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
 * Creating an instance starts the request, so callers only construct it and never call a method on
 * it.
 */
public class RX_OfferWalls_Async {
    public final Activity activity;
    /**
     * One cipher object serves both ways: it encrypts the request here and decrypts the reply in
     * the callback.
     */
    public final RX_Cipher cipher;

    public RX_OfferWalls_Async(Activity context) {
        this.activity = context;
        cipher = new RX_Cipher();
        try {
            // The loader is shown before any other step, which is why every exit path below,
            // including the outer catch, dismisses it.
            RX_Common.showProgressLoader(this.activity);
            JSONObject requestJson = new JSONObject();
            requestJson.put("65Y7R5TYGH", RX_SharedPrefs.getInstance().getString("userId"));
            requestJson.put("BHNVB", RX_SharedPrefs.getInstance().getString("userToken"));
            requestJson.put("DFGT546E", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            requestJson.put("FDGREGD", RX_SharedPrefs.getInstance().getString("FCMregId"));
            requestJson.put("GHDS546", RX_SharedPrefs.getInstance().getString("AdID"));
            requestJson.put("756YHTH", Build.MODEL);
            requestJson.put("HNJHJM", Build.VERSION.RELEASE);
            requestJson.put("H56YTRG", RX_SharedPrefs.getInstance().getString("AppVersion"));
            requestJson.put("FDG546G", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            requestJson.put("EGR456", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            requestJson.put("CVBCVBCV", RX_Common.getDeviceInfo(context));
            // The same random number goes into the encrypted payload and, as text, into the second
            // call argument. For example, 4821 appears inside the ciphertext and as "4821" beside
            // it.
            int random = RX_Common.getRandomNumber(1, 1000000);
            requestJson.put("RANDOM", random);

            RX_ApiInterface apiService = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The body argument is the JSON text, encrypted by cipher.encrypt and turned into a
            // hex string by bytesToHex. The stored user token is the first argument.
            Call<RX_ApiResponse> validateCall = apiService.getOfferWallsData(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), RX_Cipher.bytesToHex(cipher.encrypt(requestJson.toString())));
            validateCall.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {
                    // Retrofit's body() is null for a non-2xx reply. The null then fails at
                    // getEncrypt inside the try and ends in the generic server-error dialog.
                    RX_ApiResponse getResponse = response.body();
                    try {
                        // The loader is dismissed before decrypting, so it closes even when
                        // parsing fails.
                        RX_Common.dismissProgressLoader();
                        // new String(byte[]) decodes the plaintext with the platform default
                        // charset.
                        String responseJson = new String(cipher.decrypt(getResponse.getEncrypt()));
                        Gson gson = new Gson();
                        RX_OfferWallsModel model = gson.fromJson(responseJson, RX_OfferWallsModel.class);
                        // Status "5" bypasses every other step, including the token, points and
                        // cache updates. A null status throws here and falls to the catch.
                        if (model.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(context);
                        } else {
                            // adFailUrl is a static field shared app-wide. Every non-"5" reply
                            // overwrites it, with null too.
                            RX_AdsUtils.adFailUrl = model.getAdFailUrl();
                            // The stored token is replaced only when the reply carries a non-empty
                            // one, so an empty token keeps the old value.
                            if (!RX_Common.isStringNullOrEmpty(model.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", model.getUserToken());
                            }
                            if (!RX_Common.isStringNullOrEmpty(model.getEarningPoint()))
                                RX_SharedPrefs.getInstance().saveString("EarnedPoints", model.getEarningPoint());
                            // Statuses "1" and "2" both give the model to the screen, and "0"
                            // shows the server message. Any other status leaves the screen
                            // untouched but still reaches the cache and in-app steps below.
                            if (model.getStatus().equals("1")) {
                                // Callers that are not RX_OfferWalls still get the preference
                                // updates but receive no data.
                                if (context instanceof RX_OfferWalls) {
                                    ((RX_OfferWalls) context).setOfferWallsData(model);
                                }
                            } else if (model.getStatus().equals("0")) {
                                RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title),
                                        model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                if (context instanceof RX_OfferWalls) {
                                    ((RX_OfferWalls) context).setOfferWallsData(model);
                                }
                            }
                            // The model is re-serialized and cached for every non-"5" status,
                            // including "0".
                            RX_SharedPrefs.getInstance().saveString("OfferWallsData", gson.toJson(model));
                            if (!RX_Common.isStringNullOrEmpty(model.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTigerInApp());
                            }
                        }
                    } catch (Exception e) {
                        // This catch also handles a null body, a decrypt failure and a null
                        // status, and always shows the generic message.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title), context.getString(R.string.msg_server_error), false);
                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader and shows no dialog.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(context, context.getString(R.string.server_error_title),
                                "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the request means no call is sent. It is
            // logged only, with no dialog.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
