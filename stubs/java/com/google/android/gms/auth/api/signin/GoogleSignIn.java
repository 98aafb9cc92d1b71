/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which can't be had
 * here, with only the members this app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Reads the account that the account chooser hands back. The chooser's answer is the result
 * Intent of the sign-in activity, with the account in these String extras:
 * <ul>
 *     <li>{@link #EXTRA_EMAIL} "email": the account's e-mail, required;</li>
 *     <li>{@link #EXTRA_DISPLAY_NAME} "displayName": the account's name, may be absent;</li>
 *     <li>{@link #EXTRA_PHOTO_URL} "photoUrl": the profile picture's URL, may be absent;</li>
 *     <li>{@link #EXTRA_ID_TOKEN} "idToken": may be absent, and then an ID token is issued here.
 *     An issued token is an unsigned JWT ("alg": "none") whose claims "email", "name" and
 *     "picture" carry the three values above; the Firebase Auth stand-in reads the user from
 *     them, as Firebase reads a Google ID token.</li>
 * </ul>
 * A missing result Intent, or one without extras, is a cancelled chooser and fails with
 * status 12501 (sign-in cancelled); extras without an e-mail fail with 12500 (sign-in failed).
 */
public final class GoogleSignIn {

    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";
    public static final String EXTRA_ID_TOKEN = "idToken";

    private static final int SIGN_IN_FAILED = 12500;
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getExtras() == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
        }
        String displayName = data.getStringExtra(EXTRA_DISPLAY_NAME);
        String photoUrl = data.getStringExtra(EXTRA_PHOTO_URL);
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        // An ID token is always issued here when the answer has none, unlike Google Sign-In, where
        // getIdToken gives null unless the options requested an ID token.
        if (idToken == null) {
            try {
                idToken = issueIdToken(email, displayName, photoUrl);
            } catch (JSONException e) {
                return Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED)));
            }
        }
        return Tasks.forResult(new GoogleSignInAccount(idToken, email, displayName,
                photoUrl == null ? null : Uri.parse(photoUrl)));
    }

    /**
     * Makes an unsigned JWT whose claims hold the account's e-mail, name and picture.
     */
    private static String issueIdToken(String email, String displayName, String photoUrl) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("alg", "none");
        header.put("typ", "JWT");
        JSONObject claims = new JSONObject();
        claims.put("email", email);
        if (displayName != null) {
            claims.put("name", displayName);
        }
        if (photoUrl != null) {
            claims.put("picture", photoUrl);
        }
        return encode(header) + "." + encode(claims) + ".";
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
