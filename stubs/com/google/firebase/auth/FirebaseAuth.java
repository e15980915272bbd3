// Stand-in for Firebase Auth's FirebaseAuth (not served here): accepts any Google credential with an
// ID token and then has that user as the current user, kept in memory for the whole process.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Succeeds for a credential with an ID token. The email is the one the sign-in stand-in issued
     * the token for (null for a token it did not issue); the uid is that email made path-safe
     * ('@' and any other character outside [A-Za-z0-9._-] become '_'), or "token-" plus a hash of
     * the token when the email is unknown.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.idToken == null) {
            return Tasks.forException(new IllegalArgumentException("No ID token in the credential."));
        }
        String email = GoogleSignInAccount.emailForIdToken(credential.idToken);
        String uid = email != null
                ? email.replaceAll("[^A-Za-z0-9._-]", "_")
                : "token-" + sha256Hex(credential.idToken).substring(0, 28);
        currentUser = new FirebaseUser(uid, email);
        return Tasks.forResult(new AuthResult());
    }

    /** Forgets the current user (a test resets the process-wide sign-in with it). */
    public void signOut() {
        currentUser = null;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
