/*
 * Runs on the main dispatcher on behalf of DeleteUserWeightAndGetTimeTask. It passes the latest
 * weight timestamp, which may be null, to the TimeCallback. When a count is present, it then posts
 * a WeightChangedEvent carrying that count on the default EventBus. The callback always comes
 * first. Event subscribers are therefore reached only after the callback returns, and if the
 * callback throws, no event is posted.
 */
package app.repository;

import app.binding.TimeCallback;
import app.events.WeightChangedEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository$deleteUserWeightAndGetTime$1$1", f = "WeightRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteUserWeightNotifyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // A null value skips the event post; otherwise its int value becomes the event payload.
    public final Integer $count;
    public final TimeCallback $callback;
    // Null when there was no weight entry to read.
    public final Long $timestamp;

    public DeleteUserWeightNotifyTask(TimeCallback timeCallback, Long l, Integer num, Continuation continuation) {
        super(2, continuation);
        this.$callback = timeCallback;
        this.$timestamp = l;
        this.$count = num;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteUserWeightNotifyTask(this.$callback, this.$timestamp, this.$count, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation argument is used. The body runs immediately with no suspension
        // point and returns Unit.
        return new DeleteUserWeightNotifyTask(this.$callback, this.$timestamp, this.$count, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$timestamp);
        Integer num = this.$count;
        // Unboxing a null count would throw, so the null check has to come before intValue.
        if (num != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new WeightChangedEvent(num.intValue()));
        }
        return Unit.INSTANCE;
    }
}
