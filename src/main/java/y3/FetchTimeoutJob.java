/*
 * Coroutine body that waits TIMEOUT_MS, then resumes the shared continuation with the
 * remote-config value for key, unless FetchCompleteListener has already resumed it. Both sides
 * test and set the shared resumed flag under its lock, so the continuation resumes only once and
 * the first to reach the flag wins. The value read is whatever FirebaseRemoteConfig holds at that
 * moment.
 */
package y3;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.DelayKt;

/**
 * Gives the remote-config fetch a few seconds: if it has not answered by then, the splash goes on
 * with the value kept from the last fetch.
 */
public final class FetchTimeoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public static final long TIMEOUT_MS = 3000L;

    public final Ref.BooleanRef resumed;
    public final Continuation<Object> result;
    public final String key;
    /**
     * label holds the state: 0 before the delay, 1 after resuming from it.
     */
    public int label;

    public FetchTimeoutJob(Ref.BooleanRef resumed, Continuation<?> result, String key,
                           Continuation<? super FetchTimeoutJob> continuation) {
        super(2, (Continuation) continuation);
        this.resumed = resumed;
        this.result = (Continuation<Object>) result;
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy that shares the same flag, continuation and key.
        return (Continuation<Unit>) (Continuation) new FetchTimeoutJob(resumed, result, key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchTimeoutJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(value);
            label = 1;
            // If delay suspends, this returns now and runs again with label 1 once the time is up.
            if (DelayKt.delay(TIMEOUT_MS, this) == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            ResultKt.throwOnFailure(value);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The test and the set share one lock, so the listener cannot also get past this check.
        synchronized (resumed) {
            if (resumed.element) {
                return Unit.INSTANCE;
            }
            resumed.element = true;
        }
        result.resumeWith(FirebaseRemoteConfig.getInstance().getString(key));
        return Unit.INSTANCE;
    }
}
