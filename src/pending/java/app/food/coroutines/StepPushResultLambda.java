/*
 * Suspend lambda that puts one DiaryEntry back at the head of one of FoodDefaultExecutor's shared
 * queues. The entry goes to pushRetryQueue when the captured flag is true and to waitingQueue
 * otherwise. The lambda never suspends, so invokeSuspend has no state switch and returns Unit at
 * once. create copies both captured values onto a new continuation.
 */
package app.food.coroutines;

import app.model.DiaryEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor$stepPushResult$2", f = "FoodDefaultExecutor.kt", l = {}, m = "invokeSuspend")
public final class StepPushResultLambda extends SuspendLambda implements Function1 {
    public final /* synthetic */ boolean $isFinal;
    public final /* synthetic */ DiaryEntry $result;

    public StepPushResultLambda(boolean z, DiaryEntry diaryEntry, Continuation<? super StepPushResultLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$isFinal = z;
        this.$result = diaryEntry;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StepPushResultLambda(this.$isFinal, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((StepPushResultLambda) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.$isFinal) {
            // offerFirst places the entry at the front, so it is taken before entries that were
            // already waiting.
            FoodDefaultExecutor.pushRetryQueue.offerFirst(this.$result);
        } else {
            // WaitAnalyzeLoop polls waitingQueue, so an entry requeued here is the first one that
            // loop sees on its next poll, unless something else is offered first in the meantime.
            FoodDefaultExecutor.waitingQueue.offerFirst(this.$result);
        }
        return Unit.INSTANCE;
    }
}
