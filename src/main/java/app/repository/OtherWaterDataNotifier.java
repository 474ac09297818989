/*
 * Delivers a loaded water state to a one-argument callback from inside a coroutine.
 * GetOtherWaterDataTask runs it through withContext on the main dispatcher, so the callback
 * executes there. The body never suspends and returns Unit once the callback returns.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Both held values are fixed at construction and copied into each instance that create builds.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository$getOtherWaterDataVo$1$1", f = "WaterHistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class OtherWaterDataNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<WaterHistoryRepository.WaterState, Unit> val$callback;
    public final WaterHistoryRepository.WaterState val$state;

    public OtherWaterDataNotifier(Function1<? super WaterHistoryRepository.WaterState, Unit> function1, WaterHistoryRepository.WaterState waterState, Continuation<? super OtherWaterDataNotifier> continuation) {
        super(2, (Continuation) continuation);
        // The cast drops the wildcard; calls made here pass only a WaterState, which the field's
        // type still enforces.
        this.val$callback = (Function1<WaterHistoryRepository.WaterState, Unit>) function1;
        this.val$state = waterState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OtherWaterDataNotifier(this.val$callback, this.val$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OtherWaterDataNotifier) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An exception from the callback propagates out of invokeSuspend to the withContext
        // caller.
        this.val$callback.invoke(this.val$state);
        return Unit.INSTANCE;
    }
}
