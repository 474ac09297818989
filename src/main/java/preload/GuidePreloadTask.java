/*
 * Implements a two-argument suspend block that preloads the AssetLoader's assets for the given
 * activity. invoke builds a fresh instance bound to the caller's continuation and runs
 * invokeSuspend on it. invokeSuspend rethrows a failed result, calls preload, and returns Unit
 * without suspending.
 */
package preload;

import android.app.Activity;

import analytics.AssetLoader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Off the main thread at the guide's end: warms up the animations the next pages play. */
public final class GuidePreloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public GuidePreloadTask(Activity activity, Continuation<? super GuidePreloadTask> continuation) {
        // Arity 2 matches the Function2 signature: scope and continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Only the activity is carried over; the scope value is ignored.
        return (Continuation<Unit>) (Continuation) new GuidePreloadTask(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GuidePreloadTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the result resumed with a failure.
        ResultKt.throwOnFailure(result);
        AssetLoader.Companion.getInstance(activity).preload();
        return Unit.INSTANCE;
    }
}
