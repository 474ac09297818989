package manager;

import a3.FastingRecordStore;
import app.model.FastingHistory;
import app.repository.AppStartupManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Background step of a record deletion (ResultActivity.deleteRecord): the record, already marked
 * deleted, is saved through the record repository so the deletion is kept (and synced).
 * Launched with BuildersKt.launch(scope, context, start, new DeleteRecordCoroutine(store, record, null)).
 */
public final class DeleteRecordCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final FastingRecordStore store;
    private final FastingHistory record;

    public DeleteRecordCoroutine(FastingRecordStore store, FastingHistory record, Continuation<?> completion) {
        this.store = store;
        this.record = record;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (store != null && record != null) {
            record.setDeleted(true);
            AppStartupManager.Companion.getInstance(store.appContext).uploadHistory(store.appContext, record, null);
        }
        return Unit.INSTANCE;
    }
}
