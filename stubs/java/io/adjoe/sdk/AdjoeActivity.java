/*
 * Stand-in for the adjoe SDK (io.adjoe:adjoe-sdk-android), which can't be had here, with only
 * the members this app calls: the app uses AdjoeActivity only in an instanceof check.
 */
package io.adjoe.sdk;

import android.app.Activity;

/**
 * The adjoe offer wall's activity. Nothing here starts it.
 */
public class AdjoeActivity extends Activity {
}
