/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls.
 */
package com.google.android.gms.auth.api.signin;

/**
 * What the sign-in asks for. The chooser's answer brings the e-mail and, when it has one, the ID
 * token, whatever is asked for, so the options keep nothing.
 */
public class GoogleSignInOptions {

    /** The default sign-in options. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Ignores the server client ID, which the real Builder keeps in the options it builds.
         */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
