/*
 * Long-running suspend lambda that drains FoodDefaultExecutor.waitingQueue one entry at a time
 * while its coroutine scope is active. For each polled DiaryEntry it puts the entry's timestamp in
 * activeFoodId and stores a child job running WaitAnalyzeTask in recognizeJob. It then joins that
 * job and clears both fields. When the queue is empty it calls whileDelay with 1000L and tries
 * again. The scope is kept in L$0 so it survives each suspension. label 1 marks a resume from the
 * idle wait, and label 2 marks a resume from the join.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.utils.food.FoodDefaultExecutor$startWaitAnalyzeLoop$1", f = "FoodDefaultExecutor.kt", l = {372, 399}, m = "invokeSuspend")
public final class WaitAnalyzeLoop extends SuspendLambda implements Function2 {
    public final /* synthetic */ Context $context;
    public /* synthetic */ Object L$0;
    public int label;

    public WaitAnalyzeLoop(Context context, Continuation<? super WaitAnalyzeLoop> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WaitAnalyzeLoop loop = new WaitAnalyzeLoop(this.$context, (Continuation) continuation);
        // invokeSuspend reads the scope only from L$0, so create must store it here.
        loop.L$0 = obj;
        return (Continuation<Unit>) (Continuation) loop;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WaitAnalyzeLoop) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope;
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                coroutineScope = (CoroutineScope) this.L$0;
                break;
            case 1:
                coroutineScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
                break;
            // When join suspended, the clearing after it below was skipped. On resuming from the
            // finished job, recognizeJob and activeFoodId are therefore cleared here before
            // looping again.
            case 2:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
                coroutineScope = coroutineScope2;
                FoodDefaultExecutor executor = FoodDefaultExecutor.instance;
                FoodDefaultExecutor.recognizeJob = null;
                FoodDefaultExecutor.activeFoodId = null;
                break;
            default:
                throw new IllegalStateException(b3.b_2.b("",
                        ""));
        }
        // The scope is checked after every idle wait and every finished task, so cancelling it
        // stops polling at the next pass.
        while (CoroutineScopeKt.isActive(coroutineScope)) {
            DiaryEntry item = FoodDefaultExecutor.waitingQueue.poll();
            // Empty queue: label 1 makes the resume re-enter this loop straight from case 1
            // without touching the shared fields.
            if (item == null) {
                FoodDefaultExecutor executor = FoodDefaultExecutor.instance;
                this.L$0 = coroutineScope;
                this.label = 1;
                if (FoodDefaultExecutor.whileDelay(executor, 1000L, this) == result) {
                    return result;
                }
            } else {
                long foodId = item.timestamp;
                // activeFoodId holds the timestamp of the entry being analyzed until its job ends.
                FoodDefaultExecutor.activeFoodId = new Long(foodId);
                Job job = FoodDefaultExecutor.recognizeJob = od.h_2.b(coroutineScope, null, new WaitAnalyzeTask(item, this.$context, null), 3);
                this.L$0 = coroutineScope;
                this.label = 2;
                // join waits for the task to finish, so entries are analyzed strictly one after
                // another.
                if (job.join(this) == result) {
                    return result;
                }
                // Reached when join completes without suspending; the same reset as in case 2.
                FoodDefaultExecutor executor = FoodDefaultExecutor.instance;
                FoodDefaultExecutor.recognizeJob = null;
                FoodDefaultExecutor.activeFoodId = null;
            }
        }
        return Unit.INSTANCE;
    }
}
