/*
 * Sends every ad call down one path: the load helpers pass a placement to AdNetwork, and each show
 * method goes straight to adOver, which clears isAdShowing and calls the listener before it
 * returns. Callers therefore carry on within the same call stack, and code that waits for the
 * listener never waits.
 */
package app.evsalin.earning.payout.Utils;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;

/**
 * Full-screen ads through the ad network (adnetwork.AdNetwork). That network loads and reports ads
 * but never has one ready to show, so every show call hands control back to its caller at once
 * and isAdShowing stays false.
 */
public class RX_AdsUtils {
    /**
     * The activity in front, kept by RX_ActivityManager while no ad is on screen.
     */
    public static Activity currentActivity;
    /**
     * Only adOver writes it here, and always to false; the tests set it true before the app comes
     * back to the foreground to see whether a show path ran.
     */
    public static boolean isAdShowing = false;
    /**
     * The page the server names for a failed ad, updated from each response. It is only stored.
     */
    public static String adFailUrl;

    /**
     * The placement name passed to AdNetwork.load for the app open ad.
     */
    public static final String PLACEMENT_APP_OPEN = "app_open";

    /**
     * Called when the ad is over, or at once when there is no ad to show.
     */
    public interface AdShownListener {
        void onAdShown();
    }

    public static void initialize(Context context) {
        AdNetwork.initialize(context);
    }

    /**
     * Asks the network for the app open ad. onLoaded runs when it is ready; a failure is silent.
     */
    public static void loadAppOpenAd(Runnable onLoaded) {
        AdNetwork.load(PLACEMENT_APP_OPEN, onLoaded, () -> {
        });
    }

    /**
     * Interstitial, shown between game rounds and scans.
     */
    public static void showAd(Activity activity, AdShownListener listener) {
        adOver(listener);
    }

    /**
     * Rewarded ad, shown before a withdrawal.
     */
    public static void showRewardedAd(Activity activity, AdShownListener listener) {
        adOver(listener);
    }

    /**
     * App open ad on the launcher. With no ad the listener is called at once.
     */
    public static void showAppOpenAd(Activity activity, AdShownListener listener) {
        adOver(listener);
    }

    /**
     * App open ad when the app comes back to the foreground. The listener may be null.
     */
    public static void showForegroundAd(Activity activity, AdShownListener listener) {
        adOver(listener);
    }

    /**
     * No ad is on screen, so the caller goes on.
     */
    private static void adOver(AdShownListener listener) {
        // The flag is cleared before the listener runs, so code started by the listener already
        // sees no ad on screen.
        isAdShowing = false;
        if (listener != null) {
            listener.onAdShown();
        }
    }
}
