package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block of the settings page's data reset: deletes the weigh-ins. */
public final class d0_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WeightStore store;
    public d0_2(WeightStore store, Continuation<?> continuation) {
        this.store = store;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        store.clear();
        return Unit.INSTANCE;
    }
}
