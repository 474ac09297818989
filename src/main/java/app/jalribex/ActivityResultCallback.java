/*
 * A coroutine block built on kotlin's SuspendLambda that calls setTabStyle(searching, true) on the
 * search activity. invoke builds a fresh instance through create and runs it at once.
 * invokeSuspend does the work in a single step, with no suspension point, and returns Unit.
 */
package app.jalribex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import priritix.zero.fastingtracker.weightloss.page.jalribex.JalriBexSearchActivity;

/** The block launched on the search screen after a recent food is deleted: restyles the tabs, which refreshes the lists. */
public final class ActivityResultCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalriBexSearchActivity activity;
    public final boolean searching;

    public ActivityResultCallback(JalriBexSearchActivity activity, boolean searching, Continuation completion) {
        // Arity 2 matches the two arguments, the coroutine scope and the continuation.
        super(2, completion);
        this.activity = activity;
        this.searching = searching;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets its own instance carrying the same activity and flag, bound to the given
        // continuation.
        return (Continuation) new ActivityResultCallback(this.activity, this.searching, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityResultCallback) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the block was resumed with a failure, that failure is rethrown here before any work
        // runs.
        ResultKt.throwOnFailure(obj);
        this.activity.setTabStyle(this.searching, true);
        return Unit.INSTANCE;
    }
}
