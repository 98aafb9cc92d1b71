/*
 * Tracks which activity is current and whether any activity is started, and shows an ad when the
 * app comes back to the foreground. Activity callbacks keep RX_AdsUtils.currentActivity and a
 * started-activity counter up to date. The ON_START handler, reached through
 * RX_ActivityManager_LifecycleAdapter, reads that activity to decide where the ad goes.
 */
package app.evsalin.earning.payout.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.evsalin.earning.payout.Activity.RX_LauncherScreen;

import io.adjoe.sdk.AdjoeActivity;


public class RX_ActivityManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static boolean appInForeground =false;
    public int startedActivityCount = 0;
    public static boolean showAdOnForeground = true;

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // While RX_AdsUtils.isAdShowing is set, the recorded activity is not replaced.
        if (!RX_AdsUtils.isAdShowing) {
            RX_AdsUtils.currentActivity = activity;
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {

    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            if (!RX_AdsUtils.isAdShowing) {
                RX_AdsUtils.currentActivity = activity;
            }
            // The count goes from 0 to 1 on the first start. When moving from A to B, B starts
            // (count 2) before A stops (count 1), so appInForeground stays set.
            if (startedActivityCount == 0 && !appInForeground) {
                appInForeground = true;
            }
            startedActivityCount++;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try
        {
            // Only the stop of the last started activity brings the count to 0 and clears the
            // flag.
            if (--startedActivityCount == 0) {
               appInForeground = false;
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        try {
            Activity currentActivity = RX_AdsUtils.currentActivity;
            // No ad is shown over the launcher screen or the Adjoe activity.
            if(!(currentActivity instanceof RX_LauncherScreen)&&!(currentActivity instanceof AdjoeActivity)) {
                if (showAdOnForeground) {
                    RX_AdsUtils.showForegroundAd(currentActivity, null);
                }
            }
            // The flag is reset after every foreground event, so setting showAdOnForeground to
            // false skips only the next ad.
            showAdOnForeground = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
