package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import s4.Delegate;
import s4.Delegates;

/** The guide pages' lazy views and their delegated answer (a value that the page reads and sets). */
public final class DelegateUtils {
    private DelegateUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> producer) {
        return LazyKt.lazy(producer);
    }

    public static Delegate lazyVar(Function0<?> producer) {
        return Delegates.create(producer);
    }

    public static Object getValue(Delegate delegate, KProperty<?> property) {
        return Delegates.getValue(delegate, property);
    }

    public static void setValue(Delegate delegate, KProperty<?> property, Object value) {
        Delegates.setValue(delegate, property, value);
    }
}
