package priritix.zero.fastingtracker.weightloss.data.model;

import kotlin.reflect.KProperty;
import priritix.zero.fastingtracker.weightloss.utils.LazyValue;

/** Reads and writes a delegated property kept in a {@link LazyValue}. */
public final class PropertyAccess {
    private PropertyAccess() {
    }

    public static <T> T getValue(LazyValue<T> delegate, KProperty<?> property) {
        return delegate.getValue();
    }

    public static <T> void setValue(LazyValue<T> delegate, KProperty<?> property, T value) {
        delegate.setValue(value);
    }
}
