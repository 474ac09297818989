// Stand-in for Google Play services' com.google.android.gms.tasks.Task (not served by any registry):
// only the members the app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /** Whether the task was cancelled: no stand-in task is. */
    public boolean isCanceled() {
        return false;
    }

    /** Once this task finishes, runs {@code continuation} on {@code executor}; the task it returns is the result. */
    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        addOnCompleteListener(done -> executor.execute(() -> {
            try {
                continuation.then(done).addOnCompleteListener(last -> {
                    if (last.isSuccessful()) {
                        next.trySetResult(last.getResult());
                    } else {
                        next.trySetException(last.getException());
                    }
                });
            } catch (Exception e) {
                next.trySetException(e);
            }
        }));
        return next.getTask();
    }
}
