/*
 * Supplies a value on demand. Kind 0 builds a new TimelineInterpolator from three fixed floats,
 * and any other kind returns Unit. Each kind 0 call creates a fresh instance rather than reusing
 * one.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.YGuideHappingActivity;

import app.ui2.TimelineInterpolator;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class GuideColorProvider implements Function0 {
    public final int kind;

    public GuideColorProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                YGuideHappingActivity.Companion companion = YGuideHappingActivity.Companion;
                return new TimelineInterpolator(0.17f, 0.89f, 0.32f);
            default:
                return Unit.INSTANCE;
        }
    }
}
