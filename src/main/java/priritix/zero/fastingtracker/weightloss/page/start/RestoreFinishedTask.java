/*
 * Coroutine body that runs after a backup restore has finished. When resumed it rethrows any
 * failure carried in its result, then creates a Handler and posts a DelayedRunnable bound to the
 * owning YGuideIntroActivity to run 1000 ms later. RestoreBackupTask runs it through withContext
 * on the main dispatcher, so the Handler picks up the main thread's looper and the runnable runs
 * there.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import android.os.Handler;

import kotlin.ResultKt;

import a4.DelayedRunnable;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.YGuideIntroActivity$onEventMessage$1$1", f = "YGuideIntroActivity.kt", l = {}, m = "invokeSuspend")
public final class RestoreFinishedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YGuideIntroActivity activity;

    public RestoreFinishedTask(YGuideIntroActivity yGuideIntroActivity, Continuation<? super RestoreFinishedTask> completion) {
        super(2, (Continuation) completion);
        this.activity = yGuideIntroActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start of the coroutine gets a fresh instance bound to the same activity, so no
        // label or state is shared between runs.
        return (Continuation<Unit>) (Continuation) new RestoreFinishedTask(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RestoreFinishedTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        new Handler().postDelayed(new DelayedRunnable(this.activity, 2), 1000L);
        return Unit.INSTANCE;
    }
}
