/*
 * Deletes a water record, refreshes the water data, then calls a UI action. invokeSuspend is a
 * resumable state machine. Step 0 runs DeleteWaterRecordQuery on the IO dispatcher. Step 1 resumes
 * after the delete and calls updateWaterData. Step 2 resumes after the refresh and runs
 * onComplete. The state field is set before each suspending call, so a resume lands on the next
 * step.
 */
package app.repository;

import android.content.Context;
import app.text.Strings;
import app.ui.lookup.UiActionRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import lanredor.dao.WaterRecord;

@DebugMetadata(c = "priritix.zero.fastingtracker.weightloss.data.repository.WaterHistoryRepository$deleteWaterRecord$1", f = "WaterHistoryRepository.kt", l = {400, 403}, m = "invokeSuspend")
public final class DeleteWaterRecordTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // 0 on the first run, 1 after the delete, 2 after the refresh; any other value throws.
    public int state;
    public final WaterHistoryRepository repository;
    public final Context context;
    // Runs only after both the delete and the refresh have finished, and not at all if either
    // throws.
    public final UiActionRunner onComplete;
    public final WaterRecord record;

    public DeleteWaterRecordTask(WaterHistoryRepository waterHistoryRepository, Context context, UiActionRunner uiAction, WaterRecord record, Continuation continuation) {
        super(2, continuation);
        this.repository = waterHistoryRepository;
        this.context = context;
        this.onComplete = uiAction;
        this.record = record;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteWaterRecordTask(repository, context, this.onComplete, record, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteWaterRecordTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        WaterHistoryRepository repository = this.repository;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Reached only when state holds a value other than 0, 1 or 2.
                    throw new IllegalStateException(Strings.decode("", ""));
                }
                // Resuming after the refresh: rethrow its failure, then finish.
                ResultKt.throwOnFailure(obj);
                this.onComplete.invoke();
                return Unit.INSTANCE;
            }
            // Resuming after the delete; a deletion error is rethrown here and the refresh never
            // runs.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // withContext starts this block with its own continuation, so none is passed here.
            DeleteWaterRecordQuery deleteWaterRecord = new DeleteWaterRecordQuery(repository, record, null);

            this.state = 1;
            // The Integer from the delete is not used; only whether the call suspended matters.
            if ((Object) BuildersKt.withContext(Dispatchers.getIO(), deleteWaterRecord, this) == suspendMarker) {
                return suspendMarker;
            }

        }

        // Reached both when the delete finished at once and when it resumed in step 1, so the
        // refresh always follows the delete.
        this.state = 2;
        if (repository.updateWaterData(this.context, this) == suspendMarker) {
            return suspendMarker;
        }

        // Fast path for when the refresh finished without suspending.
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
