/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which can't be had here, with
 * only the members this app calls.
 */
package com.google.firebase.auth;

/**
 * A credential to sign in with: here always a Google ID token.
 */
public class AuthCredential {

    private final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }

    String getIdToken() {
        return idToken;
    }
}
