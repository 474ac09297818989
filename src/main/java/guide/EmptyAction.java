/*
 * A no-argument callback that returns Unit.INSTANCE for every kind, so invoking it yields nothing
 * beyond Unit whichever kind was passed at construction.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyAction implements Function0 {
    public final int kind;

    public EmptyAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                XGuideStartFastingActivity.Companion companion = XGuideStartFastingActivity.Companion;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
