package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action that does nothing and returns the unit value.
 */
public final class NoOpUnitAction
        implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
