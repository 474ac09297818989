package app.listeners;

/**
 * Zero-argument action that does nothing and returns the unit value.
 */
public final class NoOpUnitAction
        implements ed.a_2 {
    @Override
    public final Object invoke() {
        return Qc.q_2.a;
    }
}
