package app.evsalin.earning.payout.Async;

import android.app.Activity;

import app.evsalin.earning.payout.Activity.RX_StarPairing;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_StarsModel;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the star-pairing reply. It decrypts the body with the request's cipher and routes on the
 * status string.
 */
class RX_SaveStarPairing_Async$1 implements Callback<RX_ApiResponse> {

    RX_SaveStarPairing_Async$1(RX_SaveStarPairing_Async p1, Activity p2)
    {
        activity = p2;
        parent = p1;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable)
    {
        RX_Common.dismissProgressLoader();
        // The dialog is dismissed on every failure. The alert is skipped only for cancelled calls.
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
            RX_Common.dismissProgressLoader();
            RX_StarsModel responses;
            Gson gson;
            String base64;
            byte decrypted[];
            String decryptedStr;
            gson = new Gson();
            base64 = responseall.getEncrypt();
            decrypted = parent.cipher.decrypt(base64);
            decryptedStr = new String(decrypted);
            responses = gson.fromJson(decryptedStr, RX_StarsModel.class);
            // For status "5" the session-expired handling runs and nothing else in the reply is
            // applied, including the token and the ad URL.
            boolean isStatus = responses.getStatus().equals("5");
            if (isStatus) {
                RX_Common.handleStatusFive(activity);
            } else {
                {
                    RX_AdsUtils.adFailUrl = responses.getAdFailUrl();


                    // A null or empty token leaves the stored one in place.
                    if (!RX_Common.isStringNullOrEmpty(responses.getUserToken())) {
                        RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                    }
                    // Statuses "1" and "2" both go to the activity, "0" shows the server message,
                    // and any other status shows nothing. The cast requires the activity to be
                    // RX_StarPairing.
                    if (responses.getStatus().equals("1")) {
                        ((RX_StarPairing) activity).onStarPairingResponse(responses);
                    } else if (responses.getStatus().equals("0")) {
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), responses.getMessage(), false);
                    } else if (responses.getStatus().equals("2")) {
                        ((RX_StarPairing) activity).onStarPairingResponse(responses);
                    }


                    // This runs for every status except "5", whichever branch above ran.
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
