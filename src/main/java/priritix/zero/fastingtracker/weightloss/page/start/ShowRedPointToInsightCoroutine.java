/*
 * Looks up the red-point insight for an activity, then opens it on the main thread. It suspends at
 * most twice: first in StartPageHelper.getRedPointInsight, then in withContext on the main
 * dispatcher running ShowRedPointToInsightDialogCoroutine. The state field records where to
 * resume: 1 after the lookup, 2 after the main-thread step.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import app.model.InsightItem;

import app.text.Strings;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideFastingInsightRedPointHelper$Companion$showRedPointToInsight$1", f = "GuideFastingInsightRedPointHelper.kt", l = {65, 66}, m = "invokeSuspend")
public final class ShowRedPointToInsightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    // 0 at start, 1 waiting on the lookup, 2 waiting on the main-thread step. Other values throw.
    public int state;

    public ShowRedPointToInsightCoroutine(Activity activity, Continuation<? super ShowRedPointToInsightCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShowRedPointToInsightCoroutine showRedPointToInsightCoroutine = new ShowRedPointToInsightCoroutine(activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) showRedPointToInsightCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRedPointToInsightCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object insightResult;
        Activity activity2 = this.activity;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.state = 1;
                insightResult = StartPageHelper.getRedPointInsight(activity2, this);
                // If the lookup suspends, this call returns here. It comes back later with state 1
                // and the insight as its argument.
                if (insightResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                insightResult = result;
                break;
            // Resuming after the main-thread step has nothing left to do, so this branch only
            // rethrows a failure or finishes.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
        // The insight may be null. The dialog coroutine checks for that, so no check is made here.
        InsightItem insightItem = (InsightItem) insightResult;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        ShowRedPointToInsightDialogCoroutine showRedPointToInsightDialogCoroutine = new ShowRedPointToInsightDialogCoroutine(insightItem, activity2, null);
        // State 2 is set before the switch, so a suspended withContext resumes into the finishing
        // branch instead of repeating the lookup.
        this.state = 2;
        if (BuildersKt.withContext(mainDispatcher, showRedPointToInsightDialogCoroutine, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
