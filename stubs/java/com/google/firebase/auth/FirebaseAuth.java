/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which can't be had here, with
 * only the members this app calls.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Signs in with a Google ID token. There is no Firebase backend here: the user is read from the
 * token's claims "email", "name" and "picture" (the token's signature is not checked), and is
 * kept in memory until {@link #signOut()}.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in with the credential. A token whose claims can't be read gives a Task failed with
     * a FirebaseException (the real class, from play-services-basement) and leaves the current
     * user as it was.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user;
        try {
            // Nothing reads the exp or aud claims, so an expired token still signs in here, unlike
            // Firebase, which rejects it.
            user = readUser(credential.getIdToken());
        } catch (IllegalArgumentException | JSONException e) {
            return Tasks.forException(new FirebaseException(
                    "The supplied auth credential is malformed", e));
        }
        synchronized (this) {
            currentUser = user;
        }
        // The Task here is already complete when returned; Firebase's completes only after a
        // server round trip.
        return Tasks.forResult(new AuthResult() {
        });
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Reads the user from the claims (the second part) of a JWT.
     */
    private static FirebaseUser readUser(String idToken) throws JSONException {
        String[] parts = idToken.split("\\.", -1);
        if (parts.length != 3) {
            throw new IllegalArgumentException("An ID token has three parts");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        String picture = claims.optString("picture", null);
        return new FirebaseUser(claims.optString("email", null), claims.optString("name", null),
                picture == null ? null : Uri.parse(picture));
    }
}
