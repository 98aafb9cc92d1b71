/*
 * Sets up process-wide state when the process starts: a static reference to the application, one
 * RX_ActivityManager that receives both activity callbacks and process lifecycle events, the ads
 * SDK and the stored app version. The two offer-wall SDKs are not started in onCreate.
 * initializePubScale and initializePlaytime each start theirs with this application and the
 * package name whenever they are called.
 */
package app.evsalin.earning.payout.Controller;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.evsalin.earning.payout.Utils.RX_ActivityManager;
import app.evsalin.earning.payout.Utils.RX_AdsUtils;
import app.evsalin.earning.payout.Utils.RX_SharedPrefs;

import com.pubscale.sdkone.offerwall.OfferWall;

import playtime.Playtime;

/**
 * The application. It loads the native settings library, tracks the activity in front for the
 * ads and starts the offer-wall SDKs when the home data turns them on.
 */
public class RX_AppController extends Application {
    static {
        // RX_ConstantsValues' native getters live in this library.
        System.loadLibrary("rxconstants");
    }

    /**
     * Set in onCreate, so it is null until the application object has been created.
     */
    public static RX_AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // One object is registered twice, so it receives both per-activity events and the
        // process's foreground and background changes.
        RX_ActivityManager activityManager = new RX_ActivityManager();
        registerActivityLifecycleCallbacks(activityManager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(activityManager);
        RX_AdsUtils.initialize(this);
        // Every request sends the app version read from this preference.
        RX_SharedPrefs.getInstance().saveString("AppVersion", getAppVersion());
    }

    /**
     * Falls back to "1.0" when the package is not found or has no versionName, so the stored value
     * is never null.
     */
    private String getAppVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (packageInfo.versionName != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "1.0";
    }

    public void initializePubScale() {
        OfferWall.init(this, getPackageName());
    }

    public void initializePlaytime() {
        Playtime.init(this, getPackageName());
    }
}
