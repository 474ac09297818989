package s4;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** Delegated properties of the guide pages (see {@link Delegate}); the property names the value. */
public final class Delegates {
    private Delegates() {
    }

    public static Delegate create(Function0<?> producer) {
        return new Delegate(producer);
    }

    public static Object getValue(Delegate delegate, KProperty<?> property) {
        return delegate.get();
    }

    public static void setValue(Delegate delegate, KProperty<?> property, Object value) {
        delegate.set(value);
    }
}
