/*
 * Runs a coroutine that drains FoodRecognitionManager.pendingQueue one entry at a time while its
 * scope is active. For each entry it stores the timestamp in activeFixId and the job returned for
 * a new AnalyzingTask in syncJob. It then joins that job, so one analysis finishes before this
 * loop takes the next entry. When the queue is empty it calls retryAfterOutOfMemory with 3000 and
 * polls again once that returns. label and L$0 carry the resume point and the scope across each
 * suspension.
 */
package app.food.coroutines;

import android.content.Context;

import app.model.DiaryEntry;
import app.text.Strings;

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

@DebugMetadata(c = "com.example.app.utils.food.FoodDefaultExecutor$startAnalyzingLoop$1", f = "FoodDefaultExecutor.kt", l = {511, 645}, m = "invokeSuspend")
public final class AnalyzingLoop extends SuspendLambda implements Function2 {
    // Passed unchanged to every AnalyzingTask this loop creates.
    public final Context $context;
    // Holds the CoroutineScope between suspensions; create fills it from the receiver and
    // invokeSuspend reads it back on each resume to test isActive.
    public Object L$0;
    // Resume point: 0 fresh start, 1 after the empty-queue call, 2 after joining an analysis job;
    // any other value is rejected.
    public int label;

    public AnalyzingLoop(Context context, Continuation<? super AnalyzingLoop> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AnalyzingLoop analyzingLoop = new AnalyzingLoop(this.$context, (Continuation) continuation);
        analyzingLoop.L$0 = obj;
        return (Continuation<Unit>) (Continuation) analyzingLoop;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AnalyzingLoop) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        CoroutineScope coroutineScope;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(Strings.decode("", ""));
                }
                // Resuming after a join clears the shared job and timestamp before looping,
                // matching the cleanup on the non-suspending path below.
                coroutineScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
                FoodRecognitionManager.syncJob = null;
                FoodRecognitionManager.activeFixId = null;
            } else {
                coroutineScope = (CoroutineScope) this.L$0;
                ResultKt.throwOnFailure(obj);
            }
        } else {
            ResultKt.throwOnFailure(obj);
            coroutineScope = (CoroutineScope) this.L$0;
        }
        // Take pending entries one by one and wait for each analysis job.
        while (CoroutineScopeKt.isActive(coroutineScope)) {
            DiaryEntry diaryEntry = FoodRecognitionManager.pendingQueue.poll();
            // An empty queue does not end the loop; only an inactive scope does.
            if (diaryEntry == null) {
                this.L$0 = coroutineScope;
                this.label = 1;
                if (FoodRecognitionManager.retryAfterOutOfMemory(FoodRecognitionManager.INSTANCE, 3000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                continue;
            }
            long timestamp = diaryEntry.timestamp;
            // activeFixId shows which entry is being analysed until its job finishes, and it is
            // cleared on both the resumed and the direct path.
            FoodRecognitionManager.activeFixId = new Long(timestamp);
            Job job = FoodRecognitionManager.syncJob = od.h_2.b(coroutineScope, null, new AnalyzingTask(diaryEntry, this.$context, null), 3);
            this.L$0 = coroutineScope;
            this.label = 2;
            // The next poll happens only after this join returns, so the queue is processed
            // strictly in order.
            if (job.join(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
            FoodRecognitionManager.syncJob = null;
            FoodRecognitionManager.activeFixId = null;
        }
        // Reached only once the scope is no longer active.
        return Unit.INSTANCE;
    }
}
