// Stand-in for Cloud Storage for Firebase's FileDownloadTask (not served here): a download to a
// local file that has already ended, as a Task.
package com.google.firebase.storage;

public final class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    /** What a finished download reports; carries nothing here. */
    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    FileDownloadTask(TaskSnapshot snapshot) {
        super(snapshot);
    }

    FileDownloadTask(Exception failure) {
        super(failure);
    }
}
