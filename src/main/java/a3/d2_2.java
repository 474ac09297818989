package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block of the settings page's data reset: clears the food diary's local entries. */
public final class d2_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DiaryStore store;
    public d2_2(DiaryStore store, Continuation<?> continuation) {
        this.store = store;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        store.clear();
        return Unit.INSTANCE;
    }
}
