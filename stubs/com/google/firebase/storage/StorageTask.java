// Stand-in for Cloud Storage for Firebase's StorageTask (not served here): a transfer that has
// already ended, holding a finished task of the real play-services-tasks API (Tasks.forResult or
// Tasks.forException), so listeners added without an executor run on the main thread. Only the
// listener calls BackupManager makes are offered.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public abstract class StorageTask<TResult> {

    private final Task<TResult> task;

    StorageTask(TResult result) {
        this.task = Tasks.forResult(result);
    }

    StorageTask(Exception failure) {
        this.task = Tasks.forException(failure);
    }

    public StorageTask<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public StorageTask<TResult> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
