/*
 * Copies the given records into a new list and reverses it. The reversed list is posted to the
 * main thread, where it replaces the contents of the activity's history adapter. invoke does this
 * at once and returns Unit.
 */
package bodydata;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;

import entity.WeightRecord;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;

/** Coroutine block: fills the weigh-in history of the body-data page, newest first. */
public final class HistoryLoadBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList<?> records;
    public final DailyBodyDataActivity activity;

    public HistoryLoadBlock(ArrayList<?> records, DailyBodyDataActivity activity, Continuation<?> continuation) {
        this.records = records;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ArrayList<WeightRecord> newestFirst = new ArrayList<>();
        for (Object record : records) {
            // Every element must be a WeightRecord, or this cast throws ClassCastException.
            newestFirst.add((WeightRecord) record);
        }
        Collections.reverse(newestFirst);
        // Adapter updates belong on the main thread, so the list is handed over by post whatever
        // thread runs this block.
        new Handler(Looper.getMainLooper()).post(() -> activity.historyAdapter.setRecords(newestFirst));
        return Unit.INSTANCE;
    }
}
