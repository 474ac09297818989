/*
 * Loads the water state for a day, then hands it to a callback on the main dispatcher.
 * invokeSuspend runs in steps. Step 0 calls getOtherWaterDataVo with the held activity and day
 * start. Step 1 resumes with the result of that call. Both paths then cast the value and switch to
 * the main dispatcher to run OtherWaterDataNotifier, and step 2 finishes. The state field is
 * written before each suspending call, so a resume enters the right branch.
 */
package app.repository;

import base.BaseActivity;
import app.text.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository$getOtherWaterDataVo$1", f = "WaterHistoryRepository.kt", l = {93, 94}, m = "invokeSuspend")
public final class GetOtherWaterDataTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // 0 before the load, 1 while waiting for it, 2 while waiting for the callback; other values
    // throw.
    public int state;
    public final WaterHistoryRepository dataSource;
    public final BaseActivity source;
    public final long dayStart;
    public final Function1<WaterHistoryRepository.WaterState, Unit> callback;

    public GetOtherWaterDataTask(WaterHistoryRepository waterHistoryRepository, BaseActivity source, long dayStart, Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.dataSource = waterHistoryRepository;
        this.source = source;
        this.dayStart = dayStart;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetOtherWaterDataTask(dataSource, source, dayStart, this.callback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((GetOtherWaterDataTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(Strings.decode("", ""));
                }
                // Resumed after the callback ran on the main dispatcher; nothing remains to do.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            // Resumed after the load; result now holds the loaded state, and a load failure is
            // rethrown here.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);

            this.state = 1;
            // The parameter is reused, so result holds the loaded value at the cast below, whether
            // the load finished at once or resumed later.
            result = this.dataSource.getOtherWaterDataVo(this.source, this.dayStart, this);
            if (result == suspendMarker) {
                return suspendMarker;
            }
        }
        WaterHistoryRepository.WaterState invoke = (WaterHistoryRepository.WaterState) result;
        // withContext starts the block with its own continuation, so null is passed here.
        OtherWaterDataNotifier lambda = new OtherWaterDataNotifier(this.callback, invoke, null);

        this.state = 2;
        // The load ran in this coroutine's own context; only the callback moves to the main
        // dispatcher.
        if ((Object) BuildersKt.withContext(Dispatchers.getMain(), lambda, this) == suspendMarker) {
            return suspendMarker;
        }
        return Unit.INSTANCE;
    }
}
