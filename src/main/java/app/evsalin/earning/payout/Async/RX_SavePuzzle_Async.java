/*
 * Sends a finished picture puzzle's points and id to the server and passes the reply back to the
 * puzzle screen. The constructor does all the work. It shows a progress loader and builds a JSON
 * body from stored user values, ad and device values, and its two arguments. It encrypts that body
 * with an RX_Cipher and enqueues a Retrofit call. The same cipher decrypts the reply, which Gson
 * maps to RX_PicturePuzzleModel, and its status picks the status-five handler, a callback on
 * RX_PicturePuzzle, or an error dialog.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_PicturePuzzle;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_PicturePuzzleModel;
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

public class RX_SavePuzzle_Async {
    /**
     * Kept as a field so the async callback can decrypt the reply with the same cipher object that
     * encrypted the request.
     */
    public final RX_Cipher RX_cipher;
    /**
     * Held as a plain Activity, and the status "1" branch casts it back to RX_PicturePuzzle. That
     * cast holds because the constructor only accepts that type.
     */
    public final Activity activity;

    public RX_SavePuzzle_Async(final RX_PicturePuzzle RXPicturePuzzle, final String POINTS, final String id) {
        activity = RXPicturePuzzle;
        RX_cipher = new RX_Cipher();

        try {

            // The loader stays up until onResponse, onFailure or the outer catch dismisses it.
            RX_Common.showProgressLoader(activity);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("BF6HF7JF", RX_SharedPrefs.getInstance().getString("userId"));
            // Unlike the request argument below, this always sends the stored userToken, whatever
            // isLogin holds.
            jsonObject.put("VXZ54TD67", RX_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("PF7GFD5", POINTS);
            jsonObject.put("Q4FGD76H", id);
            jsonObject.put("BNMGHJM", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("UIUYIO", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("SCZCXXZ", RX_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("FSSDFSDF", RX_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("CVBBNMGH", Build.MODEL);
            jsonObject.put("DFGDFGDFG", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // The same number goes into the encrypted body and, as a string, into the call
            // arguments, so 4821 is sent as "4821" beside the hex body.
            int randomNo = RX_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNo);

            // The encrypted bytes are turned into hex so the body can travel as a string.
            String PostPara = RX_Cipher.bytesToHex(RX_cipher.encrypt(jsonObject.toString()));

            RX_ApiInterface RXApiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            // The token argument is the stored userToken when isLogin is true, otherwise
            // RX_ConstantsValues.getToken().
            Call<RX_ApiResponse> call = RXApiInterface.savePicturePuzzle(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNo), PostPara);

            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> response) {

                    try {

                        // Dismissed before any parsing, so the loader closes even when the reply
                        // later fails to decode.
                        RX_Common.dismissProgressLoader();

                        // body() is null on an unsuccessful HTTP reply, so getEncrypt throws and
                        // the catch below shows the server-error dialog.
                        RX_ApiResponse response1 = response.body();

                        String decryptString = new String(RX_cipher.decrypt(response1.getEncrypt()));

                        Gson gson = new Gson();
                        RX_PicturePuzzleModel RXPicturePuzzleModel = gson.fromJson(decryptString, RX_PicturePuzzleModel.class);

                        // Status "5" skips everything else: the ad fail URL, the token refresh and
                        // the in-app trigger.
                        if (RXPicturePuzzleModel.getStatus().equals("5")) {

                            RX_Common.handleStatusFive(activity);

                        } else {

                            // Overwrites the shared static field on every reply that is not status
                            // "5", even when the reply carries no URL.
                            RX_AdsUtils.adFailUrl = RXPicturePuzzleModel.getAdFailUrl();

                            // The stored token is replaced only when a non-empty one comes back,
                            // so a reply without a token keeps the old one.
                            if (!RX_Common.isStringNullOrEmpty(RXPicturePuzzleModel.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", RXPicturePuzzleModel.getUserToken());
                            }

                            if (RXPicturePuzzleModel.getStatus().equals("1")) {

                                ((RX_PicturePuzzle)activity).onPuzzleSaved(RXPicturePuzzleModel);

                            } else if (RXPicturePuzzleModel.getStatus().equals("0")) {

                                // Statuses "0" and "2" show the server's message in the same way,
                                // and any other status shows nothing.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.error), RXPicturePuzzleModel.getMessage(), false);
                            }
                            else if (RXPicturePuzzleModel.getStatus().equals("2")) {

                                RX_Common.showAlertDialog(activity, activity.getString(R.string.error), RXPicturePuzzleModel.getMessage(), false);

                            }

                            /*InAppTrigger*/
                            if (!RX_Common.isStringNullOrEmpty(RXPicturePuzzleModel.getTigerInApp())) {
                                // Fires for every status other than "5", after the status branch,
                                // whenever an event name came back.
                                FirebaseInAppMessaging.getInstance().triggerEvent(RXPicturePuzzleModel.getTigerInApp());
                            }

                        }

                    } catch (Exception e) {
                        // Also reached when the model's status is null, since equals is called on
                        // it.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.error), activity.getString(R.string.msg_server_error), false);
                    }

                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();
                    // A cancelled call only dismisses the loader, with no dialog.
                    if (!call.isCanceled()) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // If building or encrypting the body fails, no request is sent, and the user gets no
            // message.
            RX_Common.dismissProgressLoader();
        }
    }
}
