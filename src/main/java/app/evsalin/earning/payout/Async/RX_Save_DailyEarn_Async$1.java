package app.evsalin.earning.payout.Async;

import app.evsalin.earning.payout.Activity.RX_DailyEarn;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Daily_Bonus_Data_Model;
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
 * Handles the daily-bonus reply by decrypting it with the request's cipher and acting on the
 * status string.
 */
class RX_Save_DailyEarn_Async$1 implements Callback<RX_ApiResponse> {

    RX_Save_DailyEarn_Async$1(RX_Save_DailyEarn_Async p1, RX_DailyEarn p2)
    {
        dailyEarn = p2;
        parent = p1;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable)
    {
        // The dialog is dismissed before the cancel check, so it closes for cancelled calls too.
        RX_Common.dismissProgressLoader();
        if (!call.isCanceled())
        {
            RX_Common.showAlertDialog(dailyEarn, dailyEarn.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        RX_ApiResponse responseAll;
        responseAll = (RX_ApiResponse)response.body();
        try {
            // The dialog is dismissed before anything here can throw, so a null body or a decrypt
            // error still closes it.
            RX_Common.dismissProgressLoader();
            RX_Daily_Bonus_Data_Model responses;
            Gson gson;
            String base64;
            byte decrypted[];
            String decryptedStr;
            gson = new Gson();
            base64 = responseAll.getEncrypt();
            decrypted = parent.cipher.decrypt(base64);
            decryptedStr = new String(decrypted);
            responses = gson.fromJson(decryptedStr, RX_Daily_Bonus_Data_Model.class);
            new Gson().toJson(responses);
            String getUserToken;
            // Status "5" triggers only the session-expired handling. The token, the ad URL and the
            // in-app event are all skipped.
            boolean isStatus = responses.getStatus().equals("5");
            if (isStatus) {
                RX_Common.handleStatusFive(dailyEarn);
            } else {
                RX_AdsUtils.adFailUrl = responses.getAdFailUrl();
                getUserToken = responses.getUserToken();
                if (!RX_Common.isStringNullOrEmpty(getUserToken))
                {
                    RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                }
                // Statuses "1", "2" and "3" go to the activity and store the earned points. "0"
                // shows the server message under the "Daily Hit" title, and any other status shows
                // nothing.
                if (!responses.getStatus().equals("1") && !responses.getStatus().equals("2") && !responses.getStatus().equals("3"))
                {
                    if (responses.getStatus().equals("0"))
                    {
                        dailyEarn.showMessageDialog("Daily Hit", responses.getMessage());
                    }
                } else
                {
                    dailyEarn.onDailyBonusResponse(responses);
                    // The points are stored as the string the server sent, after the activity has
                    // handled the reply.
                    RX_SharedPrefs.getInstance().saveString("EarnedPoints", responses.getEarningPoint());
                }

                if (!RX_Common.isStringNullOrEmpty(responses.getTigerInApp()))
                    FirebaseInAppMessaging.getInstance().triggerEvent(responses.getTigerInApp());
            }
        } catch (Exception e) {
            // Any failure is logged and alerted. This covers a null body, a decrypt error and a
            // missing status.
            e.printStackTrace();
            RX_Common.showAlertDialog(dailyEarn, dailyEarn.getString(R.string.app_name), dailyEarn.getString(R.string.msg_server_error), false);
        }
    }

    final RX_Save_DailyEarn_Async parent;
    final RX_DailyEarn dailyEarn;
}
