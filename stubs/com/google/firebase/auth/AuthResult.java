// Stand-in for Firebase Auth's AuthResult (not served here): the result of a sign-in, carrying
// nothing; the user is FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public final class AuthResult {

    AuthResult() {
    }
}
