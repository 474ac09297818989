/*
 * A coroutine body that empties every key in the FastingRecordStore preferences, plan start counts
 * included, and finishes without suspending.
 */
package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block of the settings page's data reset: clears the fasting records. */
public final class ClearFastingRecordsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FastingRecordStore store;
    public ClearFastingRecordsTask(FastingRecordStore store, Continuation<?> continuation) {
        this.store = store;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // commit blocks the coroutine's thread until the cleared file is written, before Unit is
        // returned.
        store.prefs.edit().clear().commit();
        return Unit.INSTANCE;
    }
}
