/*
 * Asks the server for a user's points history as soon as an instance is built, then hands the
 * decrypted reply to the calling screen. The constructor shows a loader and builds a JSON payload
 * from stored preferences, device fields, and the caller's type and history parameter. It then
 * enqueues the payload through Retrofit, with the session token and a random number as separate
 * arguments. The callback dismisses the loader, decrypts and parses the reply into
 * RX_PointHistoryModel, stores any refreshed token and the earned points, and routes the model to
 * RX_ReferPointsHistory or RX_PointsHistory according to the type. Network failures and decrypt or
 * parse errors end in an alert dialog.
 */
package app.evsalin.earning.payout.Async;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;

import app.evsalin.earning.payout.Activity.RX_PointsHistory;
import app.evsalin.earning.payout.Activity.RX_ReferPointsHistory;
import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_PointHistoryModel;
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

/**
 * The only member with behaviour is the constructor, so creating an instance is what sends the
 * request, and each new instance sends exactly one call.
 */
public class RX_GetPointHistory_Async {
    public final Activity activity;
    public final RX_Cipher cipher;
    /**
     * Kept so that the callback can choose the target screen: types 13 and 16 go to the refer
     * history screen, and any other value goes to the general points history screen.
     */
    public final String type;

    /**
     * historyParam is only written into the payload and is not kept as a field.
     */
    public RX_GetPointHistory_Async(Activity activity, String type, String historyParam) {
        this.activity = activity;
        cipher = new RX_Cipher();
        this.type = type;
        try {
            // Shown first so that every later exit has a loader to dismiss: a reply, a failure, or
            // an exception while building the call.
            RX_Common.showProgressLoader(activity);
            JSONObject globarParamObj = new JSONObject();
            globarParamObj.put("GD7BHD8", RX_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the saved user token; otherwise the app-wide token from
            // RX_ConstantsValues is sent instead, and the call's own token argument below repeats
            // the same choice.
            if (RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                globarParamObj.put("CDFVBFG", RX_SharedPrefs.getInstance().getString("userToken"));
            } else {
                globarParamObj.put("CDFVBFG", RX_ConstantsValues.getToken());
            }
            globarParamObj.put("BHCYUID", historyParam);
            globarParamObj.put("LD7GD6DC", type);
            // The device's Settings.Secure.ANDROID_ID, read through the activity's content
            // resolver.
            globarParamObj.put("SG6DHSDS", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            globarParamObj.put("VBDH7DHD", RX_SharedPrefs.getInstance().getString("AdID"));
            globarParamObj.put("MDGYS56SD", Build.MODEL);
            globarParamObj.put("GBHNFJ", Build.VERSION.RELEASE);
            globarParamObj.put("ADX4GWSU7", RX_SharedPrefs.getInstance().getString("AppVersion"));
            globarParamObj.put("DHSDYHGS", RX_SharedPrefs.getInstance().getInt("totalOpen"));
            globarParamObj.put("KGS7GHS", RX_SharedPrefs.getInstance().getInt("todayOpen"));
            globarParamObj.put("SDFSDF", RX_Common.getDeviceInfo(activity));

            // One value is drawn per request and placed both in the JSON body and in the call's
            // separate argument, so the two copies always match, for example 48213 in both.
            final int randomNumber = RX_Common.getRandomNumber(1, 1000000);
            globarParamObj.put("RANDOM", randomNumber);
            // The payload goes out as plain JSON text, whereas the puzzle and spin requests
            // encrypt theirs to hex; only the response is decrypted here.
            Call<RX_ApiResponse> call = RX_ApiClient.getClient().create(RX_ApiInterface.class).getPointHistory(RX_SharedPrefs.getInstance().getBoolean("isLogin") ? RX_SharedPrefs.getInstance().getString("userToken") : RX_ConstantsValues.getToken(), String.valueOf(randomNumber), globarParamObj.toString());

            call.enqueue(new Callback<RX_ApiResponse>() {
                @Override
                public void onResponse(Call<RX_ApiResponse> call, Response<RX_ApiResponse> responseBody) {
                    // When the body is null, as Retrofit returns for an unsuccessful HTTP status,
                    // getEncrypt throws inside the try and the user sees the server-error alert.
                    RX_ApiResponse restResponse = responseBody.body();
                    try {
                        // Dismissed before decryption so a decrypt or parse failure still closes
                        // the loader. Such failures are printed and alerted.
                        RX_Common.dismissProgressLoader();
                        String decryStr = new String(cipher.decrypt(restResponse.getEncrypt()));
                        RX_PointHistoryModel pointHistory = new Gson().fromJson(decryStr, RX_PointHistoryModel.class);
                        // A status of 5 is handed entirely to RX_Common.handleStatusFive, which
                        // skips the ad URL, token, points and in-app trigger updates below.
                        if (pointHistory.getStatus().equals("5")) {
                            RX_Common.handleStatusFive(activity);
                        } else {
                            // Written to a static field shared with the ad code on every reply
                            // whose status is not 5, even when the reply carries no value.
                            RX_AdsUtils.adFailUrl = pointHistory.getAdFailUrl();
                            if (!RX_Common.isStringNullOrEmpty(pointHistory.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", pointHistory.getUserToken());
                            }

                            // Saved for every status other than 5, including 0, before the status
                            // branches run.
                            RX_SharedPrefs.getInstance().saveString("EarnedPoints", pointHistory.getEarningPoint());


                            if (pointHistory.getStatus().equals("1")) {
                                // For types 13 and 16 the cast is not checked, so an activity of
                                // another class throws ClassCastException, which the catch below
                                // turns into the server-error alert. Other types reach the screen
                                // only when the activity is an RX_PointsHistory and are dropped
                                // quietly otherwise.
                                if (type.equals("13") || type.equals("16")) {
                                    ((RX_ReferPointsHistory) activity).setReferPointHistoryData(type, pointHistory);
                                } else {
                                    if (activity instanceof RX_PointsHistory) {
                                        ((RX_PointsHistory) activity).setPointHistoryData(pointHistory);
                                    }
                                }

                            } else if (pointHistory.getStatus().equals("0")) {
                                // Status 0 shows the server's own message, and a status other than
                                // 0, 1, 2 or 5 shows nothing at all.
                                RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), pointHistory.getMessage(), false);
                            } else if (pointHistory.getStatus().equals("2")) {
                                // Status 2 is routed exactly like status 1, so the screen receives
                                // the model in either case.
                                if (type.equals("13") || type.equals("16")) {
                                    ((RX_ReferPointsHistory) activity).setReferPointHistoryData(type, pointHistory);
                                } else {
                                    if (activity instanceof RX_PointsHistory) {
                                        ((RX_PointsHistory) activity).setPointHistoryData(pointHistory);
                                    }
                                }
                            }

                            // Runs after the status handling for every status except 5, and names
                            // an event that Firebase In-App Messaging may respond to.
                            if (!RX_Common.isStringNullOrEmpty(pointHistory.getTigerInApp())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(pointHistory.getTigerInApp());
                            }
                        }

                    } catch (Exception e) {
                        // Catches decryption errors, JSON parse errors, a missing status and
                        // failed casts alike, all shown as the same generic alert.
                        e.printStackTrace();
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.msg_server_error), false);

                    }
                }

                @Override
                public void onFailure(Call<RX_ApiResponse> call, Throwable t) {
                    RX_Common.dismissProgressLoader();

                    // A cancelled call closes the loader without an alert; other failures, such as
                    // a timeout or no connection, show a fixed message.
                    if (!call.isCanceled())
                        RX_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);

                }


            });
        } catch (Exception e) {
            // Reached when building the payload or the call throws before enqueueing, so the
            // loader shown above does not stay open; no alert is shown on this path.
            RX_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }


}
