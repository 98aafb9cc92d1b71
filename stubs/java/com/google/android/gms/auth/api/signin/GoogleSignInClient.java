/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls. `c()` is the shipped, obfuscated name of the
 * method that tells which sign-in implementation is there.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The client the login screen builds its sign-in intent from. It keeps no Google session of its
 * own: the account lives only in the chooser's answer, so signing out has nothing to clear.
 */
public class GoogleSignInClient {

    /**
     * The implementation kind whose sign-in intent is used as built (LoginButtonListener: 3 adds
     * the APPAUTH action, 4 keeps the intent, any other value adds the NO_IMPL action).
     */
    private static final int IMPLEMENTATION_SIGN_IN_INTENT = 4;

    private final Context applicationContext;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.applicationContext = activity.getApplicationContext();
        this.options = options;
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    public int c() {
        return IMPLEMENTATION_SIGN_IN_INTENT;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
