/*
 * Submits one scan-and-pay request for the RX_ScanAndPay screen and passes the decrypted reply
 * back to it. The constructor puts the payment details (UPI id, amount, points, payee, remark,
 * rate) into a JSON object with user, ad, app and device fields. It encrypts the JSON and enqueues
 * the Retrofit call with a random number. Unlike the other request classes, it shows no progress
 * loader. ResponseCallback decrypts the reply with the parent's cipher. Every status other than 5
 * goes to onScanAndPayResponse, so the screen decides what each status means.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_ScanAndPay;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_FinalWithdrawPointsModel;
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

public class RX_ScanAndPay_Async {
    /**
     * Declared as Activity but always set from an RX_ScanAndPay, so the cast in the callback
     * holds.
     */
    public final Activity activity;
    /**
     * Reused by the callback through its parent reference to decrypt the reply.
     */
    public final RX_Cipher cipher;

    public RX_ScanAndPay_Async(RX_ScanAndPay activity, String upiId, String amount, String points, String payeeName, String remark, String rate) {
        this.activity = activity;
        cipher = new RX_Cipher();
        try {
            JSONObject mainObj = new JSONObject();

            // The six payment values are passed through as strings, with no parsing or range
            // checks here.
            mainObj.put("SDADF34F", upiId);
            mainObj.put("KDFG6DGD", amount);
            mainObj.put("XD2WDDRS", points);
            mainObj.put("ZXRTSDD76", payeeName);
            mainObj.put("BSDTHD7T8", remark);
            mainObj.put("LDDR7DF", rate);


            mainObj.put("ODGT6DEHN", RX_SharedPrefs.getInstance().getString("userId"));
            mainObj.put("DF56EJKD", RX_SharedPrefs.getInstance().getString("userToken"));
            mainObj.put("CTYED87JH", RX_SharedPrefs.getInstance().getString("AdID"));
            mainObj.put("HED7HD8D", Build.MODEL);
            // Sends the Android release version, which the other request classes do not include.
            mainObj.put("SDADF", Build.VERSION.RELEASE);
            mainObj.put("DGUISD", RX_SharedPrefs.getInstance().getString("AppVersion"));
            mainObj.put("ZXCCZX", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObj.put("ZXZXC", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObj.put("JHSD7YDF", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

            // Range 1 to 1000000, sent both inside the encrypted JSON and in clear as a call
            // argument.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            mainObj.put("RANDOM", randomNumber);
            RX_ApiInterface apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);


            // The hex-encoded ciphertext of the JSON text is the request body.
            Call<RX_ApiResponse> call = apiInterface.scanAndPay(RX_SharedPrefs.getInstance().getString("userToken"), String.valueOf(randomNumber), RX_Cipher.bytesToHex(cipher.encrypt(mainObj.toString())));
            call.enqueue(new ResponseCallback(this, activity));

        } catch (Exception e) {
            // Errors before enqueue only log; no loader was shown, no request goes out and the
            // screen gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * Static nested class holding explicit activity and parent references.
     */
    static class ResponseCallback implements Callback<RX_ApiResponse> {

        ResponseCallback(RX_ScanAndPay_Async parent, RX_ScanAndPay activity)
        {
            this.activity = activity;
            this.parent = parent;
        }

        @Override
        public final void onFailure(Call call, Throwable throwable)
        {
            // There is no loader to hide here; only a call that was not cancelled shows the
            // connection alert.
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
            String encryptedHex;
            byte decrypted[];
            String decryptedStr;
            RX_FinalWithdrawPointsModel responses;
            boolean isStatus;
            String getUserToken;
            // Retrofit gives a null body for non-2xx replies; the dereference below then throws
            // into the catch.
            responseAll = (RX_ApiResponse)response.body();
            try {
                gson = new Gson();
                encryptedHex = responseAll.getEncrypt();
                decrypted = parent.cipher.decrypt(encryptedHex);
                decryptedStr = new String(decrypted);
                responses = gson.fromJson(decryptedStr, RX_FinalWithdrawPointsModel.class);
                // A null status throws into the catch; status 5 goes only to the shared handler.
                isStatus = responses.getStatus().equals("5");
                if (isStatus) {
                    RX_Common.handleStatusFive(activity);
                } else {
                    // Every non-5 reply overwrites this shared static, even with null.
                    RX_AdsUtils.adFailUrl = responses.getAdFailUrl();
                    getUserToken = responses.getUserToken();
                    // A null or empty token leaves the stored token unchanged.
                    if (!RX_Common.isStringNullOrEmpty(getUserToken))
                    {
                        RX_SharedPrefs.getInstance().saveString("userToken", responses.getUserToken());
                    }
                    ((RX_ScanAndPay)activity).onScanAndPayResponse(responses);
                    // Runs after the screen callback, so if onScanAndPayResponse throws, no event
                    // fires and the catch alert shows instead.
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
}
