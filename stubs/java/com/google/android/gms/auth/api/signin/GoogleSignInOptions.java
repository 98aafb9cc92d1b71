/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls. The app uses the shipped, obfuscated name `n`
 * for the default options (DEFAULT_SIGN_IN in the published API).
 */
package com.google.android.gms.auth.api.signin;

/**
 * What the sign-in asks for: an ID token for a server client id, and the e-mail.
 */
public class GoogleSignInOptions {

    /** The default sign-in options: no ID token, no e-mail asked for. */
    public static final GoogleSignInOptions n = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    /** The client id an ID token is asked for, or null; read by the sign-in intent. */
    public String getServerClientId() {
        return serverClientId;
    }

    /** Whether the e-mail is asked for; read by the sign-in intent. */
    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            if (serverClientId == null || serverClientId.isEmpty()) {
                throw new IllegalArgumentException("Given String is empty or null");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
