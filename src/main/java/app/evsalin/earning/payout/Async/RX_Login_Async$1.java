package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.content.Intent;

import app.evsalin.earning.payout.Activity.MainScreenActivity;
import app.evsalin.earning.payout.Activity.RX_Login;
import app.evsalin.earning.payout.Controller.RX_AppController;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Login_Response_Model;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for login. It decrypts with the owner's cipher and, on status "1", stores the
 * session and opens the main screen.
 */
class RX_Login_Async$1 implements Callback<RX_ApiResponse> {

    public final RX_Login_Async owner;
    public final Activity activity;

    @Override
    public final void onFailure(Call call, Throwable t) {
        RX_Common.dismissProgressLoader();

        if (!call.isCanceled()) {

            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        RX_ApiResponse model = (RX_ApiResponse) response.body();
        RX_Login_Async owner = this.owner;
        try {
            RX_Common.dismissProgressLoader();
            RX_Login_Response_Model registerModel = new Gson().fromJson(new String(owner.cipher.decrypt(model.getEncrypt())), RX_Login_Response_Model.class);
            String json = model.toString();
            // Status "5" takes priority: the ad fail URL and all other handling are skipped.
            if (registerModel.getStatus().equals("5")) {
                RX_Common.handleStatusFive(owner.activity);
            } else {

                RX_AdsUtils.adFailUrl = registerModel.getAdFailUrl();
                if (registerModel.getStatus().equals("1")) {
                    // All session values are written before MainScreenActivity is started further
                    // down.
                    RX_SharedPrefs.getInstance().saveString("User_Details", (new Gson()).toJson(registerModel.getUserDetails()));
                    RX_SharedPrefs.getInstance().saveString("userId", registerModel.getUserDetails().getUserId());
                    RX_SharedPrefs.getInstance().saveString("userToken", registerModel.getUserDetails().getUserToken());
                    RX_SharedPrefs.getInstance().saveBoolean("isLogin", true);
                    RX_SharedPrefs.getInstance().saveString("EarnedPoints", registerModel.getUserDetails().getEarningPoint());
                    Intent i = (new Intent(owner.activity, MainScreenActivity.class)).putExtra("isFromLogin", true);
                    try {
                        // With no HomeData stored, Gson returns null and the next line throws. The
                        // inner catch lets login continue without starting either SDK.
                        RX_MainResponse walletModelData = new Gson().fromJson(
                                RX_SharedPrefs.getInstance().getString("HomeData"), RX_MainResponse.class);
                        // matches() is a whole-string regex match, so only exactly "1" starts the
                        // SDK.
                        if (!RX_Common.isStringNullOrEmpty(walletModelData.getIsShowPubScale()) && walletModelData.getIsShowPubScale().matches("1")) {
                            ((RX_AppController) owner.activity.getApplication()).initializePubScale();
                        }

                        if (!RX_Common.isStringNullOrEmpty(walletModelData.getIsShowPlaytimeSDK()) && walletModelData.getIsShowPlaytimeSDK().matches("1")) {
                            ((RX_AppController) owner.activity.getApplication()).initializePlaytime();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivitySafely(owner.activity, i);
                    // Clears this activity and those below it in the task, so Back does not return
                    // to the login screen.
                    owner.activity.finishAffinity();
                } else if (registerModel.getStatus().equals("0")) {
                    // Statuses "0" and "2" show the server's message. Any other status leaves the
                    // screen unchanged.
                    RX_Common.showAlertDialog(owner.activity, owner.activity.getString(R.string.app_name), registerModel.getMessage(), false);
                } else if (registerModel.getStatus().equals("2")) {
                    RX_Common.showAlertDialog(owner.activity, owner.activity.getString(R.string.app_name), registerModel.getMessage(), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);
        }
    }

    public RX_Login_Async$1(RX_Login_Async async, RX_Login loginScreenActivity) {
        this.owner = async;
        this.activity = loginScreenActivity;
    }

    // Logs the call, then starts the activity; a null intent is ignored.
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
