/*
 * Suspend lambda that makes one call to CaloriesLoggedRepository.getCaloriesLoggedByDayNoWithIo,
 * with the captured context and timestamp and its boolean argument fixed to true, and returns that
 * call's result. create makes a fresh copy bound to a new continuation, and invoke runs that copy.
 * invokeSuspend is a two-state machine: state 0 makes the call, and state 1 only takes the result
 * delivered after a suspension.
 */
package app.food.coroutines;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.CaloriesLoggedRepository$getCaloriesLoggedByDay$2", f = "CaloriesLoggedRepository.kt", l = 95, m = "invokeSuspend")
public final class CaloriesByDayCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ Context $context;
    public final /* synthetic */ long $timestamp;
    public int label;

    public CaloriesByDayCoroutine(Context context, long j, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$timestamp = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CaloriesByDayCoroutine(this.$context, this.$timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CaloriesByDayCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons fact = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CaloriesLoggedRepository repository = CaloriesLoggedRepository.instance;
                // label is set to 1 before the call, so resuming lands in case 1 rather than
                // calling the repository a second time.
                this.label = 1;
                obj = repository.getCaloriesLoggedByDayNoWithIo(this.$context, this.$timestamp, true, this);
                // COROUTINE_SUSPENDED means the repository will resume this lambda later.
                // Returning it passes the suspension up to whoever invoked the lambda.
                if (obj == fact) {
                    return fact;
                }
                break;
            case 1:
                // On resume, a failed result is rethrown here. Otherwise obj already holds the
                // repository's value and is returned unchanged.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(b3.b_2.b("",
                        ""));
        }
        return obj;
    }
}
