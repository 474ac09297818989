/*
 * Coroutine body that asks the weight repository for the activity's list of weight entries and
 * hands the answer to an ActivityActionHandler2 callback. The coroutine machinery calls create to
 * get a fresh instance bound to the activity and then runs invokeSuspend. The body completes in
 * one pass and has no suspension point.
 */
package app.ui.callbacks;

import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;

import app.repository.WeightRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity$setUserStartWeightGoalView$1", f = "DailyWeightSettingActivity.kt", l = {}, m = "invokeSuspend")
public final class StartWeightGoalCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used both to obtain the repository and as the callback's target, and held for as long as
    // this object lives.
    public final DailyWeightSettingActivity $activity;

    public StartWeightGoalCoroutine(DailyWeightSettingActivity dailyWeightSettingActivity, Continuation<? super StartWeightGoalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$activity = dailyWeightSettingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the same activity, and the scope argument is
        // not stored.
        return (Continuation<Unit>) (Continuation) new StartWeightGoalCoroutine(this.$activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance and runs it at once, passing Unit as the first result.
        return ((StartWeightGoalCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any repository work starts.
        ResultKt.throwOnFailure(obj);
        WeightRepository weightRepository = WeightRepository.Companion.getInstance(this.$activity);
        // The data arrives through the callback, not as this coroutine's result, which is always
        // Unit.
        weightRepository.getWeightModelList(new ActivityActionHandler2(this.$activity, 0));
        return Unit.INSTANCE;
    }
}
