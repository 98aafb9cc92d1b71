/*
 * Stand-in for the ad network behind RX_AdsUtils, which can't be had here, with only the members
 * this app calls. It never has an ad to show, so every caller goes on at once.
 */
package adnetwork;

import android.content.Context;
import android.util.Log;

public final class AdNetwork {

    private static final String TAG = "AdNetwork";

    private static boolean initialized;

    private AdNetwork() {
    }

    public static synchronized void initialize(Context context) {
        initialized = context != null;
        Log.i(TAG, "Initialized: " + initialized);
    }

    /** Loading always fails at once, on the caller's thread: there is no ad to load. */
    public static void load(String placement, Runnable onLoaded, Runnable onFailed) {
        synchronized (AdNetwork.class) {
            Log.d(TAG, "No ad for " + placement + (initialized ? "" : " (not initialized)"));
        }
        if (onFailed != null) {
            onFailed.run();
        }
    }
}
