/*
 * Reads the newest weight entry and delivers its timestamp to a TimeCallback on the main
 * dispatcher. create stores the Integer first argument in userId. invokeSuspend then looks up the
 * latest row and hands the timestamp and that Integer to DeleteUserWeightNotifyTask, which runs
 * through withContext(Dispatchers.getMain()). The label field drives a two-state machine. State 0
 * does the lookup and starts the switch to the main thread. State 1 is the resume after that
 * switch suspended.
 */
package app.repository;

import app.binding.TimeCallback;
import app.model.WeightModel;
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
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WeightRepository$deleteUserWeightAndGetTime$1", f = "WeightRepository.kt", l = {377}, m = "invokeSuspend")
public final class DeleteUserWeightAndGetTimeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimeCallback callback;
    // 0 before the main-thread switch and 1 once it has been started; invokeSuspend rejects any
    // other value.
    public int label;
    // Set only by create. It reaches the notify task as its count, where a null value skips the
    // event post.
    public Object userId;
    public final WeightRepository weightRepository;

    public DeleteUserWeightAndGetTimeTask(WeightRepository weightRepository, TimeCallback timeCallback, Continuation continuation) {
        super(2, continuation);
        this.weightRepository = weightRepository;
        this.callback = timeCallback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteUserWeightAndGetTimeTask deleteUserWeightAndGetTimeTask = new DeleteUserWeightAndGetTimeTask(this.weightRepository, this.callback, continuation);
        deleteUserWeightAndGetTimeTask.userId = obj;
        return deleteUserWeightAndGetTimeTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an Integer or null; any other type throws ClassCastException
        // here.
        return ((DeleteUserWeightAndGetTimeTask) create((Integer) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Integer num = (Integer) this.userId;
            WeightModel latest = this.weightRepository.getWeightDao().getLatest();
            // Null when no weight row exists, for example after the last one was removed; the
            // callback then receives null.
            Long l = latest != null ? new Long(latest.getTimestamp()) : null;
            CoroutineContext main = Dispatchers.getMain();
            // Delivers the result on the main thread
            DeleteUserWeightNotifyTask deleteUserWeightNotifyTask = new DeleteUserWeightNotifyTask(this.callback, l, num, null);
            // Set before the call, so that if withContext suspends and later resumes this object,
            // the else branch only checks the outcome and finishes.
            this.label = 1;
            // COROUTINE_SUSPENDED means the main-thread block has not finished. Returning it
            // yields control, and the resume re-enters with label 1.
            if (BuildersKt.withContext(main, deleteUserWeightNotifyTask, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Labels other than 0 or 1 cannot arise from the steps above.
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("",
                        ""));
            }
            // Rethrows a failure from the main-thread block, such as an exception thrown by the
            // callback.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
