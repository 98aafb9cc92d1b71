/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls. `zbm`, its method `a` and its field `a` are the
 * shipped, obfuscated names of the sign-in intent builder and its logger.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zbm {

    /** The action of the account chooser's intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public static final SignInLogger a = new SignInLogger("GoogleSignIn");

    private zbm() {
    }

    /**
     * The account chooser's intent, addressed to the app's own package. No activity of the app
     * answers it: the chooser's answer is the Activity result handed back to signInLauncher.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** Logs which sign-in intent is built. */
    public static final class SignInLogger {
        private final String tag;

        SignInLogger(String tag) {
            this.tag = tag;
        }

        public void a(String message) {
            Log.d(tag, message);
        }
    }
}
