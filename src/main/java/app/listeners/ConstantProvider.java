package app.listeners;

/**
 * Zero-argument supplier: kind 0 returns the unit value, any other kind a new instance.
 */
public final class ConstantProvider
        implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ConstantProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return kotlin.Unit.INSTANCE;
            default: return new O3.i();
        }
    }
}
