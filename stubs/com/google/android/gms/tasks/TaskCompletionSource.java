// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource (not served by
// any registry): only the members the app calls. Its task finishes once, when a result or an
// exception is set, and then tells its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * A task that finishes once, on the first trySetResult or trySetException. Later calls return
 * false. Listeners added before then wait and run once it finishes.
 */
public final class TaskCompletionSource<TResult> {
    private final SourceTask task = new SourceTask();

    public Task<TResult> getTask() {
        return task;
    }

    /** Finishes the task with {@code result}, unless it has finished already. */
    public boolean trySetResult(TResult result) {
        return task.finish(result, null);
    }

    /** Fails the task with {@code exception}, unless it has finished already. */
    public boolean trySetException(Exception exception) {
        return task.finish(null, exception);
    }

    private final class SourceTask extends Task<TResult> {
        private boolean complete;
        private TResult result;
        private Exception exception;
        private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

        boolean finish(TResult value, Exception error) {
            List<OnCompleteListener<TResult>> waiting;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                complete = true;
                result = value;
                exception = error;
                waiting = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (OnCompleteListener<TResult> listener : waiting) {
                // Listeners run right here on the thread that finishes the task, or in
                // addOnCompleteListener if it has already finished. Play services runs these
                // one-argument listeners on the main thread.
                listener.onComplete(this);
            }
            return true;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            // Unlike Play services, a failure is wrapped in a plain RuntimeException. An
            // unfinished task gives null here instead of throwing IllegalStateException.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            synchronized (this) {
                if (!complete) {
                    listeners.add(listener);
                    return this;
                }
            }
            listener.onComplete(this);
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return addOnCompleteListener(done -> {
                if (done.isSuccessful()) {
                    listener.onSuccess(done.getResult());
                }
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return addOnCompleteListener(done -> {
                if (done.getException() != null) {
                    listener.onFailure(done.getException());
                }
            });
        }
    }
}
