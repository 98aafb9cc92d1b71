/*
 * Stand-in for the Playtime offer-wall SDK, which can't be had here, with only the members this
 * app calls. No offer wall can be shown here: open() only logs.
 */
package playtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class Playtime {

    private static final String TAG = "Playtime";

    private static String appKey;

    private Playtime() {
    }

    /** An empty app key leaves the SDK uninitialized. */
    public static synchronized void init(Context context, String appKey) {
        if (context == null || appKey == null || appKey.trim().isEmpty()) {
            Log.w(TAG, "Not initialized: no context or app key");
            return;
        }
        Playtime.appKey = appKey;
        Log.i(TAG, "Initialized for app key " + appKey);
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    public static synchronized void open(Activity activity) {
        if (appKey == null) {
            Log.w(TAG, "Open before init: ignored");
            return;
        }
        Log.i(TAG, "Offer wall for app key " + appKey + " asked for by " + activity.getClass().getSimpleName()
                + "; no offer wall can be shown here");
    }
}
