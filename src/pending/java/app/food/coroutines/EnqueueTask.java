/*
 * Suspend lambda taking only its continuation that adds one diary entry to
 * FoodRecognitionManager.pendingQueue, the queue AnalyzingLoop polls, unless an entry with the
 * same timestamp is already queued.
 */
package app.food.coroutines;

import app.model.DiaryEntry;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.example.app.utils.food.FoodDefaultExecutor$startAnalyzingLoop$1$taskJob$1$1", f = "FoodDefaultExecutor.kt", l = {}, m = "invokeSuspend")
public final class EnqueueTask extends SuspendLambda implements Function1 {
    // Entry to requeue; it is matched against queued entries by timestamp only, not by identity.
    public final DiaryEntry $entry;

    public EnqueueTask(DiaryEntry diaryEntry, Continuation<? super EnqueueTask> continuation) {
        super(1, (Continuation) continuation);
        this.$entry = diaryEntry;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        // Each invocation runs a fresh instance bound to the same entry.
        return (Continuation<Unit>) (Continuation) new EnqueueTask(this.$entry, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((EnqueueTask) (Object) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ConcurrentLinkedDeque<DiaryEntry> concurrentLinkedDeque = FoodRecognitionManager.pendingQueue;
        DiaryEntry diaryEntry = this.$entry;
        boolean queued = false;
        // An empty queue skips the scan and leaves queued false, so the entry is offered.
        if (concurrentLinkedDeque == null || !concurrentLinkedDeque.isEmpty()) {
            Iterator<DiaryEntry> it = concurrentLinkedDeque.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Example: with entries stamped 100 and 200 queued, an entry stamped 200 is not
                // added again even when it is a different object.
                if (it.next().timestamp == diaryEntry.timestamp) {
                    queued = true;
                    break;
                }
            }
        }
        if (!queued) {
            // offer appends at the tail, so a requeued entry is analysed after the entries already
            // waiting.
            FoodRecognitionManager.pendingQueue.offer(diaryEntry);
        }
        return Unit.INSTANCE;
    }
}
