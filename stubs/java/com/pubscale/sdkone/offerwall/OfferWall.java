/*
 * Stand-in for the PubScale offer-wall SDK (com.pubscale.sdkone:offerwall), which can't be had
 * here, with only the members this app calls. No offer wall can be shown here: launch() only
 * logs.
 */
package com.pubscale.sdkone.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class OfferWall {

    private static final String TAG = "PubScaleOfferWall";

    private static String appKey;

    private OfferWall() {
    }

    /** An empty app key leaves the SDK uninitialized. */
    public static synchronized void init(Context app, String appKey) {
        if (app == null || appKey == null || appKey.trim().isEmpty()) {
            Log.w(TAG, "Not initialized: no context or app key");
            return;
        }
        OfferWall.appKey = appKey;
        Log.i(TAG, "Initialized for app key " + appKey);
    }

    public static synchronized boolean isInitialized() {
        return appKey != null;
    }

    public static synchronized void launch(Activity activity) {
        if (appKey == null) {
            Log.w(TAG, "Launch before init: ignored");
            return;
        }
        Log.i(TAG, "Offer wall for app key " + appKey + " asked for by " + activity.getClass().getSimpleName()
                + "; no offer wall can be shown here");
    }
}
