package priritix.zero.fastingtracker.weightloss.page.start;

import i7.InsightItem;

import b3.Strings;

import Qc.ResultKt;
import Qc.Unit;

import Vc.Continuation;

import Xc.SuspendLambda;

import android.app.Activity;

import ed.Function2;

import od.BuildersKt;
import od.CoroutineScope;
import od.Dispatchers;

import pd.g_2;

import td.MainDispatcherLoader;

import vd.DefaultScheduler;

import Wc.CoroutineSingletons;

@Xc.DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.start.GuideFastingInsightRedPointHelper$Companion$showRedPointToInsight$1", f = "GuideFastingInsightRedPointHelper.kt", l = {65, 66}, m = "invokeSuspend")
public final class ShowRedPointToInsightCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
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
                insightResult = CalculateNutritional.Companion.getRedPointInsight(activity2);
                if (insightResult == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                insightResult = result;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(Strings.decode("",
                        ""));
        }
        InsightItem insightItem = (InsightItem) insightResult;
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        g_2 mainDispatcher = MainDispatcherLoader.dispatcher;
        ShowRedPointToInsightDialogCoroutine showRedPointToInsightDialogCoroutine = new ShowRedPointToInsightDialogCoroutine(insightItem, activity2, null);
        this.state = 2;
        if (BuildersKt.withContext(mainDispatcher, showRedPointToInsightDialogCoroutine, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return Unit.INSTANCE;
    }
}
