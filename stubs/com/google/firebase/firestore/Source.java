// Stand-in for Cloud Firestore's Source (not served here): where a read comes from; the stand-in
// always reads its folder.
package com.google.firebase.firestore;

public enum Source {
    SERVER
}
