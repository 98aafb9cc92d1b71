/*
 * Sends one star-pairing save request when constructed and passes the server's reply back to the
 * RX_StarPairing screen. The constructor shows a progress loader and gathers several things into a
 * JSON object: the stored user fields, the open counters, the passed ad id, device details and a
 * random number. It encrypts that JSON with its own RX_Cipher and enqueues the Retrofit call.
 * ResponseCallback holds the parent so it can decrypt the reply with that same cipher. It then
 * hides the loader, stores any new token and branches on the status string. Transport failures and
 * parse errors end in an alert dialog.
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

import org.json.JSONObject;

import retrofit2.Call;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Callback;

import retrofit2.Response;

public class RX_SaveStarPairing_Async {

    /**
     * Hosts the loader and dialogs; for statuses 1 and 2 the callback casts it to RX_StarPairing,
     * so it must be one.
     */
    public final Activity activity;
    /**
     * ResponseCallback reads this same instance through its parent reference to decrypt the reply.
     */
    public final RX_Cipher cipher;

    public RX_SaveStarPairing_Async(Activity activity, String adId) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            JSONObject mainObj = new JSONObject();
            // Shown before the payload is built, so each exit path must hide it: the catch below,
            // or onFailure or onResponse once the call is enqueued.
            RX_Common.showProgressLoader(activity);
            mainObj.put("GHFGHTR", RX_SharedPrefs.getInstance().getString("userId"));
            mainObj.put("TRYU45", RX_SharedPrefs.getInstance().getString("userToken"));
            mainObj.put("XVXCV", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("GHJNGN", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObj.put("H546TGDF", adId);
            mainObj.put("HCVBCV", RX_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("HGJNGJMG", RX_Common.getDeviceInfo(activity));
            mainObj.put("678YJKM", RX_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("CVBCB", Build.MODEL);
            mainObj.put("67U56UY", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Drawn from 1 to 1000000. It goes inside the encrypted payload and also in clear as a
            // call argument, so the server gets it both ways.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            mainObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);


            // The body is the encrypted JSON text written as hex; the token argument is read from
            // prefs again and matches the one put in the JSON.
            Call<RX_ApiResponse> call = apiInterface.saveStarParing(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString())));
            call.enqueue(new ResponseCallback(this, activity));
        } catch (Exception e) {
            // A failure before enqueue, such as a JSON or encryption error, only logs and hides
            // the loader; no request is sent and no callback runs.
            e.printStackTrace();
            RX_Common.dismissProgressLoader();
        }
    }

    /**
     * Static nested class, so it holds explicit references to the activity and parent instead of
     * an implicit outer instance.
     */
    static class ResponseCallback implements Callback<RX_ApiResponse> {

        ResponseCallback(RX_SaveStarPairing_Async parent, Activity activity)
        {
            this.activity = activity;
            this.parent = parent;
        }

        @Override
        public final void onFailure(Call call, Throwable throwable)
        {
            // Hidden before the check, so a cancelled call also clears the loader, just without
            // the alert.
            RX_Common.dismissProgressLoader();
            if (!call.isCanceled())
            {
                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        @Override
        public final void onResponse(Call call, Response response)
        {
            RX_ApiResponse responseall;
            // Retrofit gives a null body for non-2xx replies. The dereference below then throws into
            // the catch, which logs it and shows an alert.
            responseall = (RX_ApiResponse)response.body();
            try {
                // Hidden before decryption, so the loader also closes when parsing throws into the
                // catch.
                RX_Common.dismissProgressLoader();
                RX_StarsModel responses;
                Gson gson;
                String encryptedHex;
                byte decrypted[];
                String decryptedStr;
                gson = new Gson();
                encryptedHex = responseall.getEncrypt();
                decrypted = parent.cipher.decrypt(encryptedHex);
                decryptedStr = new String(decrypted);
                responses = gson.fromJson(decryptedStr, RX_StarsModel.class);
                // A null status throws into the catch. Status 5 goes to the shared handler and
                // skips the rest, including the token save and the in-app trigger.
                boolean isStatus = responses.getStatus().equals("5");
                if (isStatus) {
                    RX_Common.handleStatusFive(activity);
                } else {
                    {
                        // A static field shared through RX_AdsUtils, overwritten on every non-5
                        // reply, even with null.
                        RX_AdsUtils.adFailUrl = responses.getAdFailUrl();


                        // A null or empty token leaves the stored one as it was.
                        if (!RX_Common.isStringNullOrEmpty(responses.getUserToken())) {
                            RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                        }
                        // Statuses 1 and 2 both hand the model to the screen and 0 shows the
                        // server message; any other status shows nothing but still reaches the
                        // in-app trigger.
                        if (responses.getStatus().equals("1")) {
                            ((RX_StarPairing) activity).onStarPairingResponse(responses);
                        } else if (responses.getStatus().equals("0")) {
                            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responses.getMessage(), false);
                        } else if (responses.getStatus().equals("2")) {
                            ((RX_StarPairing) activity).onStarPairingResponse(responses);
                        }


                        // Fires a Firebase In-App Messaging event whose name the server supplies,
                        // only when one is given.
                        if (!RX_Common.isStringNullOrEmpty(responses.getTigerInApp()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(responses.getTigerInApp());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
            }
        }

        final Activity activity;
        final RX_SaveStarPairing_Async parent;
    }
}
