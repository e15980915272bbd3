// Stand-in for Cloud Firestore's CollectionReference (not served here): a folder of documents.
package com.google.firebase.firestore;

import java.io.File;

public final class CollectionReference {

    private final File folder;

    CollectionReference(File folder) {
        this.folder = folder;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(new File(folder, documentPath));
    }
}
