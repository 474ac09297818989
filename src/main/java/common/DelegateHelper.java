package common;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/** Kotlin delegates as the Java pages use them: lazy values and reading a delegated property. */
public final class DelegateHelper {
    private DelegateHelper() {
    }

    /** A value made by {@code initializer} on first use (synchronized, as Kotlin's lazy). */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The value of the property that {@code delegate} holds (a lazy value or a read-only delegate). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getValue(Object delegate, KProperty<?> property) {
        if (delegate instanceof Lazy) {
            return ((Lazy) delegate).getValue();
        }
        return ((ReadOnlyProperty) delegate).getValue(null, property);
    }
}
