package a3;

import android.content.Context;

import app.repository.DeleteAllWaterDataContinuationKt;
import app.repository.WaterHistoryRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of the settings page's data reset: deletes the water data (the first commit's
 * app.repository.deleteAllWaterData, with the page's flag and the water repository that it hands on).
 */
public final class u1_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean clearPreferences;
    public final Context context;
    public final WaterHistoryRepository repository;

    public u1_2(boolean clearPreferences, Context context, WaterHistoryRepository repository, Continuation<?> continuation) {
        this.clearPreferences = clearPreferences;
        this.context = context;
        this.repository = repository;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        DeleteAllWaterDataContinuationKt.deleteAllWaterData(clearPreferences, context, repository);
        return Unit.INSTANCE;
    }
}
