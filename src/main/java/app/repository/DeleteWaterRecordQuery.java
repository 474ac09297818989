/*
 * Deletes one water record through the repository's record dao and returns the dao's int result
 * boxed as an Integer. DeleteWaterRecordTask runs this block on the IO dispatcher, and it finishes
 * without suspending.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lanredor.dao.WaterRecord;

/**
 * The Function2 result type is Integer, so the int from deleteRecord is boxed before it is
 * returned.
 */
@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository$deleteWaterRecord$1$1", f = "WaterHistoryRepository.kt", l = {}, m = "invokeSuspend")
public final class DeleteWaterRecordQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    // Only this repository's record dao is used.
    public final WaterHistoryRepository val$repository;
    public final WaterRecord val$record;

    public DeleteWaterRecordQuery(WaterHistoryRepository waterHistoryRepository, WaterRecord waterRecord, Continuation<? super DeleteWaterRecordQuery> continuation) {
        super(2, (Continuation) continuation);
        this.val$repository = waterHistoryRepository;
        this.val$record = waterRecord;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same repository and record for the new continuation;
        // the scope is ignored.
        return (Continuation<Unit>) (Continuation) new DeleteWaterRecordQuery(this.val$repository, this.val$record, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        return ((DeleteWaterRecordQuery) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any deletion happens.
        ResultKt.throwOnFailure(obj);
        // The count goes back to withContext, and DeleteWaterRecordTask discards it.
        return new Integer(val$repository.getRecordDao().deleteRecord(val$record));
    }
}
