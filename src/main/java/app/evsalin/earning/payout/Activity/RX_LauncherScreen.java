/*
 * Runs the launch screen. It counts app opens per day and in total, records whether the launch
 * came from a notification, reads the install referrer one time, and fetches the advertising ID
 * and messaging token. It then sends an encrypted home-data request. The response stores server
 * settings and schedules navigation to the main or login screen, either after a fixed delay or
 * after app-open ad broadcasts. The fields homeDataRequested, adTimedOut, receiver and handler
 * carry state across lifecycle callbacks, so the request is not repeated where the flag is checked
 * and navigation still happens after the screen returns from the background. On a first launch
 * (totalOpen equal to 1) the request waits for the referrer outcome; on later launches it starts
 * at the end of onCreate.
 */
package app.evsalin.earning.payout.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.evsalin.earning.payout.Api.RX_ApiClient;
import app.evsalin.earning.payout.Api.RX_ApiInterface;
import app.evsalin.earning.payout.Controller.RX_AppController;
import app.evsalin.earning.payout.Model.RX_ApiResponse;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.R;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_Cipher;
import app.evsalin.earning.payout.Utils.RX_Common;
import app.evsalin.earning.payout.Utils.RX_ConstantsValues;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RX_LauncherScreen extends AppCompatActivity {
    /**
     * Holds both app-open ad actions; it is rebuilt in each onStart.
     */
    public IntentFilter filter;
    /**
     * Created when a status "1" response arrives. The receiver and onBackPressed clear its pending
     * messages to cancel the scheduled navigation.
     */
    public Handler handler;
    /**
     * Non-null only while registered and before navigation. navigateToNextScreen, onStop and
     * onBackPressed set it to null, so the delayed callbacks use it as a "still waiting" test.
     */
    public BroadcastReceiver receiver;
    /**
     * Assigned only on the launch that performs the one-time referrer check; otherwise it stays
     * null and onStop skips it.
     */
    public InstallReferrerClient referrerClient;
    public String referrer = "";
    /** Set once Get_HomeData_Async has started in this launch. */
    public boolean homeDataRequested;
    /** Set when the ad's timeout passed while this screen was stopped. */
    public boolean adTimedOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTransparentBG();
        setContentView(R.layout.rx_activity_launcher_screen);
        // Resets the daily counter when the stored date is empty or differs from today, and bumps
        // the total at the same time. For example, a fresh install stores totalOpen 0 + 1 = 1,
        // which marks the first launch for the checks below; a second open the same day only
        // raises todayOpen.
        if (RX_SharedPrefs.getInstance().getString("appOpenDate").length() == 0 || !RX_SharedPrefs.getInstance().getString("appOpenDate").equals(RX_Common.getCurrentDate())) {
            RX_SharedPrefs.getInstance().saveString("appOpenDate", RX_Common.getCurrentDate());
            RX_SharedPrefs.getInstance().saveInt("todayOpen", 1);
            RX_SharedPrefs.getInstance().saveInt("totalOpen", RX_SharedPrefs.getInstance().getInt("totalOpen") + 1);
        } else {
            RX_SharedPrefs.getInstance().saveInt("todayOpen", RX_SharedPrefs.getInstance().getInt("todayOpen") + 1);
        }
        // Only a non-blank "bundle" extra marks a notification launch and saves its payload. Every
        // other case, including an exception while reading the extras, stores false, so the flag
        // never carries over from a previous launch.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("bundle") && bundle.getString("bundle").trim().length() > 0) {
                    RX_SharedPrefs.getInstance().saveBoolean("isFromNotification", true);
                    RX_SharedPrefs.getInstance().saveString("notificationData", getIntent().getExtras().getString("bundle"));
                } else {
                    RX_SharedPrefs.getInstance().saveBoolean("isFromNotification", false);
                }
            } else {
                RX_SharedPrefs.getInstance().saveBoolean("isFromNotification", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            RX_SharedPrefs.getInstance().saveBoolean("isFromNotification", false);
        }
        // The flag is saved before connecting, so the referrer is queried at most once per
        // install, even when the connection later fails.
        if (!RX_SharedPrefs.getInstance().getBoolean("isReferralChecked")) {
            RX_SharedPrefs.getInstance().saveBoolean("isReferralChecked", true);
            referrerClient = InstallReferrerClient.newBuilder(this).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            try {
                                final ReferrerDetails response = referrerClient.getInstallReferrer();
                                if (response != null) {
                                    referrer = response.getInstallReferrer();
                                    if (!Objects.equals(referrer, null)) {
                                        // Parses the referrer as a query string. For example,
                                        // "utm_source=app_referral&utm_content=abc" stores "abc"
                                        // as ReferData. A pair without "=" or a missing utm_source
                                        // throws, the catch below handles it, and ReferData stays
                                        // unset.
                                        String[] pairs = referrer.split("&");
                                        Map<String, String> query_pairs = new LinkedHashMap<>();
                                        for (String pair : pairs) {
                                            int idx = pair.indexOf("=");
                                            query_pairs.put(pair.substring(0, idx),
                                                    pair.substring(idx + 1));
                                        }
                                        if (query_pairs.get("utm_source").equals("app_referral")) {
                                            RX_SharedPrefs.getInstance().saveString("ReferData", query_pairs.get("utm_content"));
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Closes the connection once the details are read, whether or not
                            // parsing succeeded.
                            referrerClient.endConnection();
                            // Only a first launch starts the request here, because the check at
                            // the end of onCreate skips totalOpen 1.
                            if (RX_SharedPrefs.getInstance().getInt("totalOpen") == 1) {
                                new Get_HomeData_Async(RX_LauncherScreen.this);
                            }
                            break;
                        // FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE and every other code start the
                        // request here too, so a first launch never waits for an unread referrer.
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                            if (RX_SharedPrefs.getInstance().getInt("totalOpen") == 1) {
                                new Get_HomeData_Async(RX_LauncherScreen.this);
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        default:
                            if (RX_SharedPrefs.getInstance().getInt("totalOpen") == 1) {
                                new Get_HomeData_Async(RX_LauncherScreen.this);
                            }
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // Starts the request if no referrer outcome has done so yet. Unlike the cases
                    // above, this path does not check totalOpen.
                    if (!homeDataRequested) {
                        new Get_HomeData_Async(RX_LauncherScreen.this);
                    }
                }
            });
        } else {
            // Covers a first launch whose referrer check already ran, because the end of onCreate
            // does not start the request when totalOpen is 1.
            if (RX_SharedPrefs.getInstance().getInt("totalOpen") == 1) {
                new Get_HomeData_Async(RX_LauncherScreen.this);
            }
        }

        // Fetches the advertising ID on a background thread. Any failure leaves id null, and that
        // null is saved as AdID. The home-data request reads AdID and FCMregId from preferences
        // when it is built, so on a first launch it can run before these two tasks have stored
        // fresh values.
        @SuppressLint("StaticFieldLeak") AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String id = null;
                try {
                    id = adInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return id;
            }

            @Override
            protected void onPostExecute(String id) {
                RX_SharedPrefs.getInstance().saveString("AdID", id);
            }
        }.execute();
        // Stores the messaging token only when the task succeeds; on failure the previously saved
        // value stays.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = task.getResult();
                        RX_SharedPrefs.getInstance().saveString("FCMregId", token);
                    }
                });

        // Later launches request immediately, without waiting for the referrer.
        if (RX_SharedPrefs.getInstance().getInt("totalOpen") != 1) {
            new Get_HomeData_Async(RX_LauncherScreen.this);
        }
    }

    /**
     * Sets a light navigation bar and custom bar colors. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what
     * lets the window draw the status and navigation bar colors set here.
     */
    private void setTransparentBG() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setNavigationBarColor(getColor(R.color.bg_color));
        window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built fresh on every start, since onStop unregisters it and sets it to null. A dismissed
        // action navigates. Any other registered action, which here means an ad loaded, cancels
        // the 8-second fallback and shows the ad; the ad-shown callback navigates only if the
        // receiver is still set.
        receiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("APP_OPEN_ADD_DISMISSED")) {
                    // Removing the callbacks cancels any pending delayed navigation, so the next
                    // screen opens only from this path.
                    if (handler != null) handler.removeCallbacksAndMessages(null);
                    navigateToNextScreen(RX_LauncherScreen.this);
                } else {
                    try {
                        if (handler != null) handler.removeCallbacksAndMessages(null);
                        RX_AdsUtils.showAppOpenAd(RX_LauncherScreen.this, new RX_AdsUtils.AdShownListener() {
                            @Override
                            public void onAdShown() {
                                if (receiver != null) navigateToNextScreen(RX_LauncherScreen.this);
                            }
                        });
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        };
        filter = new IntentFilter();
        filter.addAction("APP_OPEN_ADD_LOADED");
        filter.addAction("APP_OPEN_ADD_DISMISSED");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // The 8-second fallback fired while the screen was stopped, so navigation happens as soon
        // as the screen is visible again.
        if (adTimedOut) {
            navigateToNextScreen(this);
        }
    }

    /**
     * A first launch stopped before the install referrer answered: onStop ended that connection,
     * so the request starts on return.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (!homeDataRequested) {
            new Get_HomeData_Async(this);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Nulling the receiver makes a pending 8-second fallback record adTimedOut instead of
        // navigating from the background. Ending the referrer connection here is why onRestart may
        // need to start the request itself.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
            if (referrerClient != null) {
                referrerClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Cancels scheduled navigation and stops listening before the activity finishes.
        // System.exit then ends the whole process.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onBackPressed();
        System.exit(0);
    }

    /**
     * Performs all of its work in the constructor, so creating an instance sends the request. It
     * reads and writes the enclosing activity's fields (homeDataRequested, handler, receiver,
     * adTimedOut).
     */
    public class Get_HomeData_Async {
        public final Activity activity;
        public final RX_Cipher rx_cipher;
        public String token;

        public Get_HomeData_Async(Activity activity) {
            // Set first, so the referrer disconnect callback and onRestart do not start a second
            // request, even if building this one fails below.
            homeDataRequested = true;
            this.activity = activity;
            rx_cipher = new RX_Cipher();
            try {
                // Assembles the request body from stored counters, identifiers, device details and
                // credentials. A missing AdID or FCMregId just sends whatever the preferences
                // hold.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("XF34TGVXC",
                        RX_SharedPrefs.getInstance().getString("FCMregId"));
                jsonObject.put("T7DR6D5G", RX_SharedPrefs.getInstance().getString("AdID"));
                jsonObject.put("FWETEGRDFG", Build.MODEL);
                jsonObject.put("ASDASD", Build.VERSION.RELEASE);
                jsonObject.put("DFG3TSAG", RX_SharedPrefs.getInstance().getString("AppVersion"));
                jsonObject.put("O8DH6DD",
                        RX_SharedPrefs.getInstance().getInt("totalOpen"));
                jsonObject.put("BSF56SD7",
                        RX_SharedPrefs.getInstance().getInt("todayOpen"));
                jsonObject.put("SXDFDSF", RX_Common.getDeviceInfo(activity));
                jsonObject.put("LFSDR34F", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                // Logged-in users send their own id and token. Everyone else sends the constant
                // token. Either way, the same token is also passed as the first call argument.
                if (RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                    jsonObject.put("MFDTG3ET", RX_SharedPrefs.getInstance().getString("userId"));
                    jsonObject.put("SDFSDF", RX_SharedPrefs.getInstance().getString("userToken"));
                    token = RX_SharedPrefs.getInstance().getString("userToken");
                } else {
                    token = RX_ConstantsValues.getToken();
                    jsonObject.put("SDFSDF", token);
                }
                // The same random number goes inside the encrypted body and as a plain call
                // argument; a draw of 4821 appears in both places.
                int rand = RX_Common.getRandomNumber(1, 1000000);
                jsonObject.put("RANDOM", rand);

                // The encrypted JSON is sent as a hex string. The response is decrypted with this
                // same RX_Cipher instance.
                String encrypt_data =
                        RX_Cipher.bytesToHex(rx_cipher.encrypt(jsonObject.toString()));
                RX_ApiInterface apiInterface;
                apiInterface = RX_ApiClient.getClient().create(RX_ApiInterface.class);
                Call<RX_ApiResponse> call = apiInterface.getHomeData(token, String.valueOf(rand),
                        encrypt_data);
                call.enqueue(new Callback<RX_ApiResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<RX_ApiResponse> call,
                                           @NonNull Response<RX_ApiResponse> response) {
                        // A null body or a failed decrypt throws inside this try, and the catch
                        // shows an alert.
                        RX_ApiResponse mainResponse = response.body();
                        try {
                            String data =
                                    new String(rx_cipher.decrypt(mainResponse.getEncrypt()));
                            RX_MainResponse homeData =
                                    new Gson().fromJson(data, RX_MainResponse.class);
                            // These values are stored before the status is checked, so they are
                            // saved for every status, including "5" and "0".
                            RX_SharedPrefs.getInstance().saveString("isShowWhatsAppAuth", homeData.getIsShowWhatsAppAuth());
                            RX_SharedPrefs.getInstance().saveString("fakeEarningPoint", homeData.getFakeEarningPoint());
                            RX_SharedPrefs.getInstance().saveString("HomeData", new Gson().toJson(homeData));
                            RX_AdsUtils.adFailUrl = homeData.getAdFailUrl();
                            // Keeps the existing user token unless the server returns a non-empty
                            // one.
                            if (!RX_Common.isStringNullOrEmpty(homeData.getUserToken())) {
                                RX_SharedPrefs.getInstance().saveString("userToken", homeData.getUserToken());
                            }
                            // Status "5" is handed to RX_Common and stops here. "1" schedules
                            // navigation and "0" shows the server's message. Any other status does
                            // nothing, leaving this screen open.
                            if (homeData.getStatus().equals("5")) {
                                RX_Common.handleStatusFive(activity);
                                return;
                            }
                            if (homeData.getStatus().equals("1")) {
                                if (!RX_Common.isStringNullOrEmpty(homeData.getEarningPoint())) {
                                    RX_SharedPrefs.getInstance().saveString("EarnedPoints",
                                            homeData.getEarningPoint());
                                }
                                // Each optional SDK starts only when its flag is exactly "1"; a
                                // null or empty flag skips it.
                                if (!RX_Common.isStringNullOrEmpty(homeData.getIsShowPubScale()) && homeData.getIsShowPubScale().matches("1")) {
                                    ((RX_AppController) getApplication()).initializePubScale();
                                }
                                if (!RX_Common.isStringNullOrEmpty(homeData.getIsShowPlaytimeSDK()) && homeData.getIsShowPlaytimeSDK().matches("1")) {
                                    ((RX_AppController) getApplication()).initializePlaytime();
                                }
                                handler = new Handler();
                                if (RX_Common.isAppOpenAdEnabled()) {
                                    // Notification launches and logged-out users never wait for an
                                    // ad. They move on after a fixed 2 seconds.
                                    if (RX_SharedPrefs.getInstance().getBoolean("isFromNotification") ||
                                            !RX_SharedPrefs.getInstance().getBoolean("isLogin")) {
                                        handler.postDelayed(() -> navigateToNextScreen(RX_LauncherScreen.this), 2000L);
                                    } else {
                                        // Starts loading the ad and sets an 8-second fallback. The
                                        // ad-loaded broadcast cancels this fallback through the
                                        // receiver.
                                        RX_Common.loadAppOpenAd();
                                        handler.postDelayed(() -> {
                                            // receiver is null once navigation has happened or
                                            // after onStop. After onStop, onStart navigates on
                                            // return.
                                            if (receiver != null) {
                                                navigateToNextScreen(RX_LauncherScreen.this);
                                            } else {
                                                adTimedOut = true;
                                            }
                                        }, 8000);
                                    }
                                } else {
                                    // Ads are disabled, so the same 2-second delay applies to
                                    // everyone.
                                    handler.postDelayed(() -> navigateToNextScreen(RX_LauncherScreen.this), 2000L);
                                }
                            } else if (homeData.getStatus().equals("0")) {
                                RX_Common.showAlertDialog(activity,
                                        getString(R.string.msg_oops),
                                        homeData.getMessage(), true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            RX_Common.showAlertDialog(activity, getString(R.string.msg_oops), getString(R.string.msg_server_error), true);
                        }
                    }


                    @Override
                    public void onFailure(@NonNull Call<RX_ApiResponse> call,
                                          @NonNull Throwable t) {
                        // A cancelled call shows no alert; any other failure reports a slow or
                        // missing connection.
                        if (!call.isCanceled()) {
                            RX_Common.showAlertDialog(activity, getString(R.string.msg_oops), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", true);
                        }
                    }
                });
            } catch (Exception e) {
                // If building or sending the request throws, nothing is sent and no navigation is
                // scheduled. homeDataRequested is already true, so onRestart does not retry.
                e.printStackTrace();
            }
        }
    }

    /**
     * Unregistering and nulling the receiver first makes every later callback that tests the
     * receiver skip navigation, so the next screen opens once. Logged-in users and those who
     * skipped login go to the main screen; others go to login. The flags clear the task so this
     * screen is not left behind.
     */
    public static void navigateToNextScreen(RX_LauncherScreen launcherScreen) {
        try {
            if (launcherScreen.receiver != null) {
                launcherScreen.unregisterReceiver(launcherScreen.receiver);
                launcherScreen.receiver = null;
            }
            if (RX_SharedPrefs.getInstance().getBoolean("isLogin") || RX_SharedPrefs.getInstance().getBoolean("isSkippedLogin")) {
                launcherScreen.startActivity(new Intent(launcherScreen, MainScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            } else {
                launcherScreen.startActivity(new Intent(launcherScreen, RX_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
