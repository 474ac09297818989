package priritix.zero.fastingtracker.weightloss.page.start;

import i7.InsightItem;

import app.analytics.ColorPalette;

import app.ui2.InsightFeedbackTracker;

import Qc.ResultKt;
import Qc.Unit;

import Vc.Continuation;

import Wc.CoroutineSingletons;

import Xc.DebugMetadata;
import Xc.SuspendLambda;

import android.app.Activity;

import ed.Function2;

import od.CoroutineScope;

import java.util.ArrayList;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideFastingInsightRedPointHelper$Companion$showRedPointToInsight$1$1", f = "GuideFastingInsightRedPointHelper.kt", l = {}, m = "invokeSuspend")
public final class ShowRedPointToInsightDialogCoroutine extends SuspendLambda implements Function2 {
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
        ResultKt.throwOnFailure(result);
        InsightItem insightItem = this.insightItem;
        if (insightItem != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(insightItem);
            Unit unit = Unit.INSTANCE;
            InsightFeedbackTracker.ArticleLauncher.start(activity, arrayList, 0, ColorPalette.RED_POINT, true);
        }
        return Unit.INSTANCE;
    }
}
