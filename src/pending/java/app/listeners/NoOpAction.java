package app.listeners;

public final class NoOpAction
        implements ed.a_2 {
    @Override
    public final Object invoke() {
        return Qc.q_2.a;
    }
}
