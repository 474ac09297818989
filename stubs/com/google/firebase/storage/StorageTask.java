// Stand-in for Firebase Storage's com.google.firebase.storage.StorageTask (not served by any registry):
// only the members the app calls. A stand-in task has already failed: listeners hear of it at once.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public abstract class StorageTask<TResult> extends Task<TResult> {
    private final Exception exception;

    StorageTask(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return false;
    }

    @Override
    public TResult getResult() {
        throw new IllegalStateException(exception);
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        listener.onFailure(exception);
        return this;
    }
}
