// Stand-in for Cloud Storage for Firebase's FirebaseStorage (not served here): a small working
// replacement that keeps each file at <dir>/storage/<path>, where <dir> is the system property
// firebase.stub.dir, or <java.io.tmpdir>/firebase-stub when it is not set.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Read at each call, so a test may point it elsewhere at any time. */
    static File root() {
        String dir = System.getProperty("firebase.stub.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-stub").getPath());
        return new File(dir, "storage");
    }
}
