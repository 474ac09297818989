/*
 * A stateless one-argument callback that casts its argument to Boolean, rejects null, and returns
 * Unit without any other effect.
 */
package priritix.zero.fastingtracker.weightloss.page;

import kotlin.jvm.internal.Intrinsics;

import codec.StringDecoder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MainActivityAction extends Lambda implements Function1 {
    public static final MainActivityAction INSTANCE = new MainActivityAction();

    public MainActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Boolean argument fails at this cast with ClassCastException before the null check
        // runs.
        Intrinsics.checkNotNullParameter((Boolean) o, StringDecoder.decode("", ""));
        return Unit.INSTANCE;
    }
}
