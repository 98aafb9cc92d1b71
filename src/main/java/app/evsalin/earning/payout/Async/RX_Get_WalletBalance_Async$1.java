package app.evsalin.earning.payout.Async;

import android.app.Activity;

import app.evsalin.earning.payout.Activity.MainScreenActivity;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_MainResponse;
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
 * Retrofit callback for the wallet-balance call. It keeps the owner so the reply is decrypted with
 * the same RX_Cipher instance that encrypted the request.
 */
class RX_Get_WalletBalance_Async$1 implements Callback<RX_ApiResponse> {

    public final RX_Get_WalletBalance_Async owner;
    public final Activity activity;

    @Override
    public final void onFailure(Call call, Throwable t) {
        RX_Common.dismissProgressLoader();
        // A cancelled call closes the progress silently. Any other failure shows the timeout
        // message.
        if (!call.isCanceled()) {

            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // body() is null on an unsuccessful HTTP response. getEncrypt() then throws into the catch
        // below, after the progress has already been dismissed.
        RX_ApiResponse model = (RX_ApiResponse) response.body();
        RX_Get_WalletBalance_Async owner = this.owner;
        try {
            RX_Common.dismissProgressLoader();
            RX_MainResponse walletModel = new Gson().fromJson(new String(owner.cipher.decrypt(model.getEncrypt())), RX_MainResponse.class);
            String json = (new Gson()).toJson(model);
            // This runs before any status check, so EarnedPoints is written for every reply that
            // carries a balance.
            if (!RX_Common.isStringNullOrEmpty(walletModel.getEarningPoint())) {
                RX_SharedPrefs.getInstance().saveString("EarnedPoints", walletModel.getEarningPoint());
            }
            // A missing status throws here, and the catch skips all further handling.
            if (walletModel.getStatus().equals("5")) {
                RX_Common.handleStatusFive(activity);
            } else {
                RX_AdsUtils.adFailUrl = walletModel.getAdFailUrl();
                if (!RX_Common.isStringNullOrEmpty(walletModel.getUserToken())) {
                    RX_SharedPrefs.getInstance().saveString("userToken", walletModel.getUserToken());
                }

                if (walletModel.getStatus().equals("1")) {
                    // Status "1" assumes the caller is a MainScreenActivity. Any other activity
                    // throws ClassCastException, which the catch absorbs.
                    MainScreenActivity mainScreenActivity = (MainScreenActivity) this.activity;
                    if (!RX_Common.isStringNullOrEmpty(walletModel.getEarningPoint())) {
                        RX_SharedPrefs.getInstance().saveString("EarnedPoints", walletModel.getEarningPoint());
                        mainScreenActivity.refreshEarnedPoints();
                    }
                } else if (walletModel.getStatus().equals("0")) {
                    RX_Common.showAlertDialog(this.activity, activity.getString(R.string.app_name), walletModel.getMessage(), true);
                } else if (walletModel.getStatus().equals("2")) {

                    RX_Common.showAlertDialog(this.activity, activity.getString(R.string.app_name), walletModel.getMessage(), true);
                }

                // Runs for every status except "5". The server-supplied value is used directly as
                // the in-app messaging event name.
                if(!RX_Common.isStringNullOrEmpty(walletModel.getTigerInApp())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(walletModel.getTigerInApp());
                }

            }
        } catch (Exception e) {

            e.printStackTrace();
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
        }
    }

    public RX_Get_WalletBalance_Async$1(RX_Get_WalletBalance_Async async, Activity activity) {
        this.owner = async;
        this.activity = activity;
    }
}
