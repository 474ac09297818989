/*
 * Opens a single insight article for the red-point flow. ShowRedPointToInsightCoroutine runs it
 * through withContext on the main dispatcher. It never suspends, so it has no state field and
 * completes in one invokeSuspend call.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import app.model.InsightItem;

import app.analytics.ColorPalette;

import app.ui2.InsightFeedbackTracker;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideFastingInsightRedPointHelper$Companion$showRedPointToInsight$1$1", f = "GuideFastingInsightRedPointHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowRedPointToInsightDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null when the lookup found nothing, and then no article opens.
    public final InsightItem insightItem;
    public final Activity activity;

    public ShowRedPointToInsightDialogCoroutine(InsightItem insightItem, Activity activity, Continuation<? super ShowRedPointToInsightDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.insightItem = insightItem;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShowRedPointToInsightDialogCoroutine showRedPointToInsightDialogCoroutine = new ShowRedPointToInsightDialogCoroutine(insightItem, activity, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) showRedPointToInsightDialogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRedPointToInsightDialogCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        InsightItem insightItem = this.insightItem;
        if (insightItem != null) {
            // The article opener takes a list and a start index, so the one insight is wrapped in
            // a new list and opened at index 0.
            ArrayList arrayList = new ArrayList();
            arrayList.add(insightItem);
            Unit unit = Unit.INSTANCE;
            // This runs on the main thread because the caller switches to the main dispatcher
            // before invoking this coroutine.
            InsightFeedbackTracker.ArticleLauncher.open(activity, arrayList, 0, ColorPalette.RED_POINT, true);
        }
        return Unit.INSTANCE;
    }
}
