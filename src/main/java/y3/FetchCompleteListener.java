package y3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

/**
 * The remote-config fetch answered (well or not): stops the timeout and lets the splash go on with
 * the value of {@code key}, unless the timeout already did.
 */
public final class FetchCompleteListener<TResult> implements OnCompleteListener<TResult> {
    public final Ref.BooleanRef resumed;
    public final Job timeoutJob;
    public final Continuation<Object> result;
    public final String key;

    public FetchCompleteListener(Ref.BooleanRef resumed, Job timeoutJob, Continuation<?> result, String key) {
        this.resumed = resumed;
        this.timeoutJob = timeoutJob;
        this.result = (Continuation<Object>) result;
        this.key = key;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        synchronized (resumed) {
            if (resumed.element) {
                return;
            }
            resumed.element = true;
        }
        timeoutJob.cancel(null);
        result.resumeWith(FirebaseRemoteConfig.getInstance().getString(key));
    }
}
