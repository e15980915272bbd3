// Stand-in for Cloud Firestore's FirebaseFirestore (not served here): a small working replacement
// that keeps each document as a file <dir>/firestore/<collection>/<document>, where <dir> is the
// system property firebase.stub.dir, or <java.io.tmpdir>/firebase-stub when it is not set.
package com.google.firebase.firestore;

import java.io.File;

public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(new File(root(), collectionPath));
    }

    /** Read at each call, so a test may point it elsewhere at any time. */
    private static File root() {
        String dir = System.getProperty("firebase.stub.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-stub").getPath());
        return new File(dir, "firestore");
    }
}
