package app.evsalin.earning.payout.Async;

import android.app.Activity;

import app.evsalin.earning.payout.Activity.RX_ScanAndPay;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_FinalWithdrawPointsModel;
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
 * Handles the scan-and-pay reply. It decrypts with the request's cipher and, unlike the other
 * callbacks, dismisses no dialog.
 */
class RX_ScanAndPay_Async$1 implements Callback<RX_ApiResponse> {

    RX_ScanAndPay_Async$1(RX_ScanAndPay_Async p1, RX_ScanAndPay p2)
    {
        activity = p2;
        parent = p1;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable)
    {
        // A cancelled call fails silently. Any other failure shows the connection alert.
        if (!call.isCanceled())
        {
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        RX_ApiResponse responseAll;
        Gson gson;
        String base64;
        byte decrypted[];
        String decryptedStr;
        RX_FinalWithdrawPointsModel responses;
        boolean isStatus;
        String getUserToken;
        responseAll = (RX_ApiResponse)response.body();
        try {
            gson = new Gson();
            base64 = responseAll.getEncrypt();
            decrypted = parent.cipher.decrypt(base64);
            decryptedStr = new String(decrypted);
            responses = gson.fromJson(decryptedStr, RX_FinalWithdrawPointsModel.class);
            new Gson().toJson(responses);
            // Status "5" ends the session and skips the rest of the reply.
            isStatus = responses.getStatus().equals("5");
            if (isStatus) {
                RX_Common.handleStatusFive(activity);
            } else {
                RX_AdsUtils.adFailUrl = responses.getAdFailUrl();
                getUserToken = responses.getUserToken();
                if (!RX_Common.isStringNullOrEmpty(getUserToken))
                {
                    RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                }
                ((RX_ScanAndPay)activity).onScanAndPayResponse(responses);
                // The event fires for every status except "5", after the activity has handled the
                // reply.
                if (!RX_Common.isStringNullOrEmpty(responses.getTigerInApp()))
                    FirebaseInAppMessaging.getInstance().triggerEvent(responses.getTigerInApp());
            }
        } catch (Exception e) {
            // A null body, a decrypt error or a null status is logged and alerted.
            e.printStackTrace();
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
        }
    }

    final Activity activity;
    final RX_ScanAndPay_Async parent;
}
