/*
 * Gathers the helpers that screens and requests share: one progress loader kept in a static field,
 * alert and toast helpers that do nothing on a finishing activity, and the logout path for an
 * invalid session. It also holds the app open ad check and load, which are built on the cached
 * HomeData, and small device, date and window utilities. Requests pair showProgressLoader with
 * dismissProgressLoader, and handleStatusFive also dismisses the loader before it sends the user
 * to login.
 */
package app.evsalin.earning.payout.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.evsalin.earning.payout.Activity.DialogDismissClickListener;
import app.evsalin.earning.payout.Activity.RX_Login;
import app.evsalin.earning.payout.Activity.RX_WithdrawTypeList;
import app.evsalin.earning.payout.Async.RX_GetWithdrawTypeList_Async;
import app.evsalin.earning.payout.Controller.RX_AppController;
import app.evsalin.earning.payout.Model.RX_MainResponse;
import app.evsalin.earning.payout.R;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens and the request classes.
 */
public class RX_Common {
    /**
     * A withdrawal mobile number: exactly ten digits.
     */
    public static final Pattern mobilePattern = Pattern.compile("[0-9]{10}");

    private static final Random random = new Random();

    /**
     * The one progress loader. Requests show it when they start and dismiss it on every exit, so
     * there is at most one on screen.
     */
    private static Dialog progressLoader;

    public static void showProgressLoader(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any loader that is still up is dismissed first, so a second request never leaves an
        // earlier dialog on screen with no reference to it.
        dismissProgressLoader();
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(activity));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(false);
            dialog.show();
            progressLoader = dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when no loader is showing, and after its activity has gone.
     */
    public static void dismissProgressLoader() {
        Dialog dialog = progressLoader;
        // The field is cleared before the dismiss, so a dismiss that throws, for example on a
        // window whose activity is gone, still leaves no stale reference.
        progressLoader = null;
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A plain alert with one OK button. With finishActivityOnOk the activity finishes when OK is
     * pressed. Nothing is shown on an activity that is already finishing.
     */
    public static void showAlertDialog(Activity activity, String title, String message, boolean finishActivityOnOk) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", null)
                    .setCancelable(false)
                    .create();
            dialog.show();
            // getButton returns the button only after show has run, which is why the listener is
            // set after show.
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Setting the button's own listener replaces AlertDialog's default click handling,
            // which would dismiss the dialog; here the dialog goes to DialogDismissClickListener
            // with 6, and the activity finishes only after that call.
            okButton.setOnClickListener(v -> {
                new DialogDismissClickListener(dialog, 6).onClick(v);
                if (finishActivityOnOk) {
                    activity.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status "5": the session is no longer valid. The login is cleared and the user starts again
     * at the login screen, with every other screen closed.
     */
    public static void handleStatusFive(Activity activity) {
        dismissProgressLoader();
        // The prefs are cleared before the null check, so the session is dropped even when no
        // activity is given to navigate from.
        RX_SharedPrefs.getInstance().saveBoolean("isLogin", Boolean.FALSE);
        RX_SharedPrefs.getInstance().saveString("userToken", "");
        RX_SharedPrefs.getInstance().saveString("userId", "");
        if (activity == null) {
            return;
        }
        // NEW_TASK with CLEAR_TASK removes every activity in the task and makes the login screen
        // its root, so back cannot return to a signed-in screen.
        activity.startActivity(new Intent(activity, RX_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNumber(int min, int max) {
        // max - min + 1 is the count of values: for min 3 and max 5, nextInt(3) gives 0 to 2, and
        // adding 3 gives 3 to 5. A max below min makes the bound zero or less, and nextInt then
        // throws IllegalArgumentException.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * "1" when the app runs on an emulator, otherwise "0".
     */
    public static String getDeviceInfo(Activity activity) {
        // Each Build value is lowercased with Locale.US so the checks match whatever the device
        // language, and a null value fails every check below.
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT.toLowerCase(Locale.US);
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.US);
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.US);
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("sdk") || model.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu");
        return emulator ? "1" : "0";
    }

    public static boolean isStringNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Today's date as yyyy-MM-dd, for example 2024-05-31.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The app open ad is on when the cached home data names an app open ad unit.
     */
    public static boolean isAppOpenAdEnabled() {
        try {
            // HomeData is the home response cached as JSON; when it is null or empty the ad counts
            // as off.
            String homeData = RX_SharedPrefs.getInstance().getString("HomeData");
            if (isStringNullOrEmpty(homeData)) {
                return false;
            }
            RX_MainResponse mainResponse = new Gson().fromJson(homeData, RX_MainResponse.class);
            List<String> appOpenIds = mainResponse == null ? null : mainResponse.getLovinAppOpenID();
            // Only the first id is read: an empty list or an empty first entry means off.
            return appOpenIds != null && !appOpenIds.isEmpty() && !isStringNullOrEmpty(appOpenIds.get(0));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads the app open ad. When it is ready the launcher hears "APP_OPEN_ADD_LOADED"; when it
     * fails nothing is sent and the launcher's own timeout moves on.
     */
    public static void loadAppOpenAd() {
        // The application instance is used, not an activity, so the broadcast does not depend on a
        // live screen; while the instance is null nothing loads.
        final Context context = RX_AppController.instance;
        if (context == null) {
            return;
        }
        // setPackage keeps the broadcast inside this app, so only its own receivers get
        // APP_OPEN_ADD_LOADED.
        RX_AdsUtils.loadAppOpenAd(() -> context.sendBroadcast(new Intent("APP_OPEN_ADD_LOADED").setPackage(context.getPackageName())));
    }

    public static void setupActivity(Activity activity) {
        Window window = activity.getWindow();
        // setSystemUiVisibility replaces the whole flag set, so this clears any other system UI
        // flag on the window and leaves only the request for dark navigation bar icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setNavigationBarColor(activity.getColor(R.color.bg_color));
        window.setStatusBarColor(activity.getColor(R.color.colorPrimaryDark));
        // The bar colors set above are drawn only while the window draws its own system bar
        // backgrounds, which this flag turns on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void hideKeyboard(View view, Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isInternetConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is up; a network that is still connecting
        // also gives false.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showToast(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * After the withdrawal result dialog: the withdraw screen shows the balance kept in
     * "EarnedPoints" and loads its list again.
     */
    public static void afterWithdrawDialog(Activity activity) {
        if (activity instanceof RX_WithdrawTypeList && !activity.isFinishing()) {
            RX_WithdrawTypeList withdrawActivity = (RX_WithdrawTypeList) activity;
            withdrawActivity.showBalance();
            // The request object is not kept; only its constructor runs here, with the type id the
            // screen already holds.
            new RX_GetWithdrawTypeList_Async(withdrawActivity, withdrawActivity.withdrawTypeId);
        }
    }
}
