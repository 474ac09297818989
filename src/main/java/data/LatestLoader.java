/*
 * Runs as a coroutine block that reads every body measurement through
 * MeasurementRepository.loadAll on the thread that invokes it. It then posts the grouped buckets
 * to the main looper, so the callback runs on the UI thread.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block: loads all measurements and hands them to the callback on the main thread. */
public final class LatestLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementRepository repository;
    public final Function1<Object, ?> callback;

    public LatestLoader(MeasurementRepository repository, Function1<Object, ?> callback, Continuation<?> continuation) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        MeasurementRepository.MeasurementBuckets buckets = repository.loadAll();
        // The buckets are built before posting, so the callback receives a finished result.
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(buckets));
        return Unit.INSTANCE;
    }
}
