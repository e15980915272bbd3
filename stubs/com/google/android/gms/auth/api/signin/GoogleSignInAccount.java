// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth; a plain stand-in here):
// the ID token of an account. It also remembers which email each ID token was issued for, as
// Google's servers would, so the Firebase Auth stand-in can tell the user's email from the token.
package com.google.android.gms.auth.api.signin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleSignInAccount {

    private static final Map<String, String> EMAIL_BY_ID_TOKEN = new ConcurrentHashMap<>();

    private final String idToken;

    GoogleSignInAccount(String email, String idToken) {
        this.idToken = idToken;
        EMAIL_BY_ID_TOKEN.put(idToken, email);
    }

    public String getIdToken() {
        return idToken;
    }

    /** Stand-in only: the email an ID token was issued for by this stand-in, or null. */
    public static String emailForIdToken(String idToken) {
        return idToken == null ? null : EMAIL_BY_ID_TOKEN.get(idToken);
    }
}
