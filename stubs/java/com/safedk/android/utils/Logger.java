/*
 * Stand-in for SafeDK's runtime (AppLovin Quality Service, injected at build time), which can't
 * be had here, with only the members this app calls.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
