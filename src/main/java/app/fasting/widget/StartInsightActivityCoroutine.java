/*
 * A two-state coroutine that switches to the main dispatcher and runs InsightSheetLauncher there
 * to open the insight screen for one insight. label holds the state: 0 on first entry, 1 once
 * withContext has been issued. If withContext suspends, invokeSuspend returns the suspension
 * marker and is later re-entered with label 1 when the main-thread block ends; on every completed
 * path the result is Unit.
 */
package app.fasting.widget;

import priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity;

import app.model.InsightItem;
import codec.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.widgets.WidgetSettingActivity$startInsightActivity$1", f = "WidgetSettingActivity.kt", l = {392}, m = "invokeSuspend")
public final class StartInsightActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InsightItem $insight;
    // Resume state for invokeSuspend: 0 before the switch to main, 1 after it has been requested.
    public int label;
    public final WidgetSettingActivity activity;

    public StartInsightActivityCoroutine(WidgetSettingActivity widgetSettingActivity, InsightItem insightItem, Continuation<? super StartInsightActivityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetSettingActivity;
        this.$insight = insightItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new StartInsightActivityCoroutine(this.activity, this.$insight, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Only states 0 and 1 exist, so any other label throws IllegalStateException.
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            // Re-entry after the main-thread block: its failure, if any, is rethrown here,
            // otherwise execution falls through to return Unit.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            CoroutineContext mainContext = Dispatchers.getMain();
            InsightSheetLauncher insightSheetLauncher = new InsightSheetLauncher(this.activity, this.$insight, null);
            // label must change before withContext, because a suspended call resumes by
            // re-entering invokeSuspend, which must then take the state-1 branch instead of
            // starting the switch again.
            this.label = 1;
            // COROUTINE_SUSPENDED means the main-thread block is still pending; returning it
            // passes the suspension up to the caller.
            if (BuildersKt.withContext(mainContext, insightSheetLauncher, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartInsightActivityCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
