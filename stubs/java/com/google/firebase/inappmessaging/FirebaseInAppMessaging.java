/*
 * Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which
 * can't be had here, with only the members this app calls.
 */
package com.google.firebase.inappmessaging;

import android.util.Log;

/**
 * Records the events that would trigger in-app messages. There are no campaigns here, so no
 * message is ever shown.
 */
public class FirebaseInAppMessaging {

    private static final String TAG = "FirebaseInAppMessaging";
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
        Log.i(TAG, "Event triggered: " + eventName);
    }
}
