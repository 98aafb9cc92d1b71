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
    /** Extra with the client id an ID token is asked for (absent when none is). */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** Boolean extra: whether the e-mail is asked for. */
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";

    public static final SignInLogger a = new SignInLogger("GoogleSignIn");

    private zbm() {
    }

    /**
     * The account chooser's intent, telling the chooser what the options ask for. It is
     * addressed to the app's own package, where the sign-in library's chooser activity lives.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        if (options.getServerClientId() != null) {
            intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        }
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.isEmailRequested());
        return intent;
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
