/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The client the login screen builds its sign-in intent from. It keeps no Google session of its
 * own: the account lives only in the chooser's answer, so signing out has nothing to clear.
 */
public class GoogleSignInClient {

    /** The action of the account chooser's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context applicationContext;

    /**
     * The options are ignored in this stub, unlike Google Sign-In, where they decide what the
     * sign-in asks for, such as an ID token or the e-mail.
     */
    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.applicationContext = activity.getApplicationContext();
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    /**
     * The account chooser's intent, addressed to the app's own package. No activity of the app
     * answers it: the chooser's answer is the Activity result handed back to signInLauncher.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(applicationContext.getPackageName());
    }
}
