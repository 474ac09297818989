package s4;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** The same delegates as {@link Delegates}, under the names the exercise page uses. */
public final class DelegateUtils {
    private DelegateUtils() {
    }

    public static Delegate lazyGoal(Function0<?> producer) {
        return Delegates.create(producer);
    }

    public static Object getValue(Delegate delegate, KProperty<?> property) {
        return Delegates.getValue(delegate, property);
    }

    public static void setValue(Delegate delegate, KProperty<?> property, Object value) {
        Delegates.setValue(delegate, property, value);
    }
}
