// Stand-in for Firebase Auth's GoogleAuthProvider (not served here): turns a Google ID token into a
// credential; the access token is not used.
package com.google.firebase.auth;

public final class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
