/*
 * Runs as a coroutine block that reads one measurement type's values through
 * MeasurementRepository.load. That call rebuilds all four series and returns only the list for
 * type. The list is then posted to the main looper so the callback runs on the UI thread.
 */
package data;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.fasting.ui.DataPoint;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.MeasurementType;

/** Coroutine block: loads one measurement's values and hands them to the callback on the main thread. */
public final class MeasurementLoader implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeasurementType type;
    public final MeasurementRepository repository;
    public final Function1<Object, ?> callback;

    public MeasurementLoader(MeasurementType type, MeasurementRepository repository, Continuation<?> continuation, Function1<Object, ?> callback) {
        this.type = type;
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The database read happens on the thread that invokes this block. Only delivery to the
        // callback moves to the main thread.
        ArrayList<DataPoint> values = repository.load(type);
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(values));
        return Unit.INSTANCE;
    }
}
