/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which can't be had here, with
 * only the members this app calls.
 */
package com.google.firebase.auth;

import android.net.Uri;

/**
 * The signed-in user, as read from the claims of the Google ID token.
 */
public class FirebaseUser {

    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String email, String displayName, Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
