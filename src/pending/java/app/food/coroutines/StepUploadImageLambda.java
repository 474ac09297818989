/*
 * Suspend lambda that returns one DiaryEntry to the front of FoodDefaultExecutor.waitingQueue
 * without suspending. Because WaitAnalyzeLoop polls that queue from the head, the entry comes
 * before entries queued earlier. create rebinds the captured entry to a new continuation.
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

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor$stepUploadImage$2", f = "FoodDefaultExecutor.kt", l = {}, m = "invokeSuspend")
public final class StepUploadImageLambda extends SuspendLambda implements Function1 {
    public final /* synthetic */ DiaryEntry $item;

    public StepUploadImageLambda(DiaryEntry itemModel, Continuation<? super StepUploadImageLambda> continuation) {
        super(1, (Continuation) continuation);
        this.$item = itemModel;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StepUploadImageLambda(this.$item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((StepUploadImageLambda) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the value passed in is rethrown before the entry is queued, so nothing is
        // requeued on a failed resume.
        ResultKt.throwOnFailure(obj);
        FoodDefaultExecutor.waitingQueue.offerFirst(this.$item);
        return Unit.INSTANCE;
    }
}
