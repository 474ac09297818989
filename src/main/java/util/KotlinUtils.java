/*
 * Passes Java calls on to kotlin.LazyKt.lazy and to a ReadWriteProperty's getValue and setValue.
 */
package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/** Kotlin's lazy values and property delegates, for the Java screens. */
public final class KotlinUtils {
    private KotlinUtils() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // With no mode given, Kotlin locks so that initializer runs at most once, even across
        // threads.
        return LazyKt.lazy(initializer);
    }

    public static Object getValue(ReadWriteProperty<Object, Object> delegate, KProperty<?> property) {
        // The owner passed is always null, so the delegate must not rely on its thisRef.
        return delegate.getValue(null, property);
    }

    public static void setValue(ReadWriteProperty<Object, Object> delegate, KProperty<?> property, Object value) {
        delegate.setValue(null, property, value);
    }
}
