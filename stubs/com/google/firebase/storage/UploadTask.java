// Stand-in for Cloud Storage for Firebase's UploadTask (not served here): an upload that has
// already ended, as a Task.
package com.google.firebase.storage;

public final class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    /** What a finished upload reports; carries nothing here. */
    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    UploadTask(TaskSnapshot snapshot) {
        super(snapshot);
    }

    UploadTask(Exception failure) {
        super(failure);
    }
}
