/*
 * Suspendable two-argument lambda that passes a YGuideGoalActivity to StartupHelper.startup and
 * completes with Unit. invokeSuspend is a two-state machine keyed on label: state 0 makes the
 * call, and state 1 is the resume after startup has suspended.
 */
package download;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.text.Strings;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.download.DownloadManager$guideGoalShow$1", f = "DownloadManager.kt", l = 51, m = "invokeSuspend")
public final class GuideGoalShowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public final  YGuideGoalActivity activity;

    public GuideGoalShowAction(YGuideGoalActivity yGuideGoalActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = yGuideGoalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Ignores obj and builds a fresh copy that holds the same activity and is bound to the
        // given continuation.
        return (Continuation<Unit>) (Continuation) new GuideGoalShowAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs invokeSuspend on the fresh copy, so each invoke starts from label 0 rather than
        // from this object's state.
        return ((GuideGoalShowAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Any label other than 0 or 1 throws IllegalStateException.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultKt.throwOnFailure(obj);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(obj);
        StartupHelper downloadManager = StartupHelper.INSTANCE;
        // label becomes 1 before the call, so a later resume takes the state-1 branch, which only
        // rethrows a failure or returns Unit. If startup returns COROUTINE_SUSPENDED, that marker
        // is passed upward unchanged.
        this.label = 1;
        if (downloadManager.startup(activity, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
