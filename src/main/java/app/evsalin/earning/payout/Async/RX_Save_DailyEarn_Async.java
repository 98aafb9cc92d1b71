/*
 * Saves one daily bonus claim for the RX_DailyEarn screen and passes the decrypted reply back to
 * it. The constructor shows the loader and builds a JSON payload: the user id, a token, the bonus
 * id, the ad ids, the open counters and device details. It encrypts that payload and enqueues the
 * Retrofit call with a random number. ResponseCallback decrypts the reply with the parent's cipher
 * and branches on the status. For statuses 1 to 3 it also stores the earned points in shared
 * prefs. Logged-out users send the token from RX_ConstantsValues instead of the stored one.
 */
package app.evsalin.earning.payout.Async;

import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_DailyEarn;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_Daily_Bonus_Data_Model;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Callback;

import retrofit2.Response;

public class  RX_Save_DailyEarn_Async {

    /**
     * The callback reads this instance through its parent reference, so the request and the reply
     * use the same cipher object.
     */
    public final RX_Cipher cipher;
    /**
     * Typed as RX_DailyEarn, so the callback calls its methods directly without a cast.
     */
    public final RX_DailyEarn dailyEarn;

    public RX_Save_DailyEarn_Async(RX_DailyEarn dailyEarn, String bounsid, String adID) {
        this.dailyEarn = dailyEarn;
        cipher = new RX_Cipher();
        try {

            RX_Common.showProgressLoader(dailyEarn);
            JSONObject mainObj = new JSONObject();
            mainObj.put("MGT5E54", RX_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send the stored token and others the RX_ConstantsValues token. The
            // call argument below makes the same choice again, so both places must change
            // together.
            mainObj.put("JKTY45TY", RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken());
            mainObj.put("ZDF3GDF", bounsid);
            mainObj.put("E5467DG", adID);
            mainObj.put("IOR56ETE", RX_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("ZXCZXCZ", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("FGFDGF", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObj.put("R5U67YG", RX_Common.getDeviceInfo(dailyEarn));
            mainObj.put("ZG5YTYH5", RX_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("MFY3546", Build.MODEL);
            mainObj.put("GH7SH8HD", Settings.Secure.getString(dailyEarn.getContentResolver(), Settings.Secure.ANDROID_ID));



            // Range 1 to 1000000; the value goes both in the encrypted JSON and in clear as a call
            // argument.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            mainObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
            Call<RX_ApiResponse> call = apiInterface.saveDailyBonus(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString())));
            call.enqueue(new ResponseCallback(this, dailyEarn));
        } catch (Exception e) {
            e.printStackTrace();
            // Errors before enqueue only log and hide the loader; the screen gets no reply.
            RX_Common.dismissProgressLoader();
        }
    }

    /**
     * Static nested class that keeps explicit references, not an implicit outer instance.
     */
    static class ResponseCallback implements Callback<RX_ApiResponse> {

        ResponseCallback(RX_Save_DailyEarn_Async parent, RX_DailyEarn dailyEarn)
        {
            this.dailyEarn = dailyEarn;
            this.parent = parent;
        }

        @Override
        public final void onFailure(Call call, Throwable throwable)
        {
            // The loader is hidden on every failure; the connection alert is skipped only for a
            // cancelled call.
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
                // Dismissed before decryption so a parse error still closes it.
                RX_Common.dismissProgressLoader();
                RX_Daily_Bonus_Data_Model responses;
                Gson gson;
                String encryptedHex;
                byte decrypted[];
                String decryptedStr;
                gson = new Gson();
                encryptedHex = responseAll.getEncrypt();
                decrypted = parent.cipher.decrypt(encryptedHex);
                decryptedStr = new String(decrypted);
                responses = gson.fromJson(decryptedStr, RX_Daily_Bonus_Data_Model.class);
                String getUserToken;
                // Status 5 goes to the shared handler and skips the token save, the dispatch and
                // the in-app trigger; a null status throws into the catch.
                boolean isStatus = responses.getStatus().equals("5");
                if (isStatus) {
                    RX_Common.handleStatusFive(dailyEarn);
                } else {
                    // Overwrites the shared static with each non-5 reply's value, null included.
                    RX_AdsUtils.adFailUrl = responses.getAdFailUrl();
                    getUserToken = responses.getUserToken();
                    // An empty or null token keeps the stored one.
                    if (!RX_Common.isStringNullOrEmpty(getUserToken))
                    {
                        RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                    }
                    // Statuses 1, 2 and 3 go to onDailyBonusResponse; 0 shows the message in a
                    // "Daily Hit" dialog; any other status falls through with no UI.
                    if (!responses.getStatus().equals("1") && !responses.getStatus().equals("2") && !responses.getStatus().equals("3"))
                    {
                        if (responses.getStatus().equals("0"))
                        {
                            dailyEarn.showMessageDialog("Daily Hit", responses.getMessage());
                        }
                    } else
                    {
                        dailyEarn.onDailyBonusResponse(responses);
                        // Saved only after the screen callback returns; if that callback throws,
                        // the points are not stored and the catch alert shows.
                        RX_SharedPrefs.getInstance().saveString("EarnedPoints", responses.getEarningPoint());
                    }

                    // Reached for every non-5 status, including 0 and unknown ones.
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
}
