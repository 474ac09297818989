package app.listeners;

/**
 * Zero-argument supplier: kind 0 returns the unit value, any other kind a new instance.
 */
public final class ConstantProvider
        implements ed.a_2 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return Qc.q_2.a;
            default: return new O3.i();
        }
    }
}
