/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which can't be had here, with
 * only the members this app calls.
 */
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    /**
     * A credential made from a Google ID token. The access token is not used: Firebase reads the
     * user from the ID token alone.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Throws on a null ID token even when an access token is given, unlike Firebase.
        if (idToken == null) {
            throw new IllegalArgumentException("Must specify an idToken");
        }
        return new AuthCredential(idToken);
    }
}
