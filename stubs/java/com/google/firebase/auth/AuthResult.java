/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which can't be had here, with
 * only the members this app calls.
 */
package com.google.firebase.auth;

/**
 * The result of a sign-in. The app reads the signed-in user through
 * {@link FirebaseAuth#getCurrentUser()}, so this stand-in has no members of its own.
 */
public interface AuthResult {
}
