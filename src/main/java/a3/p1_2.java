package a3;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Coroutine block of the settings page's data reset: clears the water plan's settings. */
public final class p1_2 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public p1_2(Continuation<?> continuation) {

    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        lanredor.dao.LanreDorPrefs.INSTANCE.getPreferences().edit().clear().commit();
        return Unit.INSTANCE;
    }
}
