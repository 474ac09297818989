/*
 * Loads the waiting food logs from AppDatabase2 through GetAllWaitFoodLogsTask and picks those
 * with status 4. Each picked entry gets two NotifyHub notifications carrying its timestamp as
 * text, is set to status 0, and is written back with updateEntry, with one suspension per entry.
 * Once all are written, the task calls PreferenceStore.record and adds the entries to
 * FoodRecognitionManager.waitingQueue, skipping any whose timestamp is already there. The context,
 * list and iterator are kept in L$1 to L$3 so the loop can resume partway through the list after
 * each update.
 */
package app.food.coroutines;

import android.content.Context;

import app.analytics.NotifyHub;
import app.model.DiaryEntry;
import app.repository.AppDatabase2;
import app.repository.GetAllWaitFoodLogsTask;
import app.text.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.app.utils.food.FoodDefaultExecutor$startAllUnlockTask$1", f = "FoodDefaultExecutor.kt", l = {321, 328}, m = "invokeSuspend")
public final class StartAllUnlockTask extends SuspendLambda implements Function2 {
    public final Context $context;
    public Context L$1;
    public List L$2;
    // Restoring this iterator on resume continues with the next entry instead of restarting the
    // list.
    public Iterator L$3;
    // Resume point: 0 start, 1 after the database read, 2 after an entry update.
    public int label;

    public StartAllUnlockTask(Context context, Continuation<? super StartAllUnlockTask> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartAllUnlockTask(this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StartAllUnlockTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        AppDatabase2.Companion companion = AppDatabase2.Companion;
        Context context = this.$context;
        Iterator it;
        List list;
        if (state != 2) {
            if (state == 0) {
                ResultKt.throwOnFailure(obj);
                AppDatabase2 database = companion.getDatabase(context);
                this.label = 1;
                // When this call does not suspend, its result is the iterable of waiting logs
                // filtered below; in state 1 the same value arrives as the resume value.
                obj = od.h_2.d(od.Y_2.b, new GetAllWaitFoodLogsTask(database, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else if (state == 1) {
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            // Collect the entries whose status is 4.
            Iterable entries = (Iterable) obj;
            ArrayList unlockable = new ArrayList();
            for (Object entry : entries) {
                if (((DiaryEntry) entry).status == 4) {
                    unlockable.add(entry);
                }
            }
            // With no status-4 entries nothing is notified, recorded or queued.
            if (unlockable.isEmpty()) {
                return Unit.INSTANCE;
            }
            it = unlockable.iterator();
            list = unlockable;
        } else {
            // Resume the loop after an entry update.
            it = this.L$3;
            context = this.L$1;
            list = this.L$2;
            ResultKt.throwOnFailure(obj);
        }
        while (it.hasNext()) {
            DiaryEntry diaryEntry = (DiaryEntry) it.next();
            String eventName = Strings.decode("", "");
            String valueOf = String.valueOf(diaryEntry.timestamp);
            NotifyHub.Companion.notifyFreeUser(context, eventName, valueOf, true);
            NotifyHub.Companion.notifyPremiumUser(context, Strings.decode("", ""), String.valueOf(diaryEntry.timestamp), true);
            // The status changes on the same object held in list, so the entries queued later
            // carry status 0.
            diaryEntry.status = 0;
            AppDatabase2 database = companion.getDatabase(context);
            this.L$2 = list;
            this.L$1 = context;
            this.L$3 = it;
            this.label = 2;
            // After the update resumes in state 2, the loop continues from the saved iterator.
            if (AppDatabase2.updateEntry(database, diaryEntry, true, this, 4) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Runs only after every picked entry has been updated, and is skipped when nothing had
        // status 4.
        PreferenceStore.record(10, System.currentTimeMillis(), new Object());
        // Queue only the entries that are not waiting yet.
        Iterable iterable = (Iterable) list;
        ArrayList toQueue = new ArrayList();
        for (Object element : iterable) {
            DiaryEntry diaryEntryElement = (DiaryEntry) element;
            // These entries go to waitingQueue, not to pendingQueue, which is the queue
            // AnalyzingLoop polls.
            ConcurrentLinkedDeque<DiaryEntry> concurrentLinkedDeque = FoodRecognitionManager.waitingQueue;
            boolean queued = false;
            if (concurrentLinkedDeque == null || !concurrentLinkedDeque.isEmpty()) {
                Iterator<DiaryEntry> queueIterator = concurrentLinkedDeque.iterator();
                while (true) {
                    if (!queueIterator.hasNext()) {
                        break;
                    }
                    // Duplicates are judged by timestamp: an entry stamped 100 is skipped if any
                    // queued entry has timestamp 100.
                    if (queueIterator.next().timestamp == diaryEntryElement.timestamp) {
                        queued = true;
                        break;
                    }
                }
            }
            if (!queued) {
                toQueue.add(element);
            }
        }
        // The scan compared each entry only with the queue as it was before this batch, so entries
        // of the batch are not checked against each other.
        FoodRecognitionManager.waitingQueue.addAll(toQueue);
        return Unit.INSTANCE;
    }
}
