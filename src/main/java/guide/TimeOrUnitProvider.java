/*
 * Supplies a value on demand. Kind 0 returns Unit, and any other kind returns DateHelpers' date
 * code for the current time. The clock is read on every call, so the value is not fixed at
 * construction.
 */
package guide;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;

import app.ui2.DateHelpers;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TimeOrUnitProvider implements Function0 {
    public final int kind;

    public TimeOrUnitProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                XGuideStartFastingActivity.Companion companion = XGuideStartFastingActivity.Companion;
                return Unit.INSTANCE;
            default:
                WaterActivity.Companion waterCompanion = WaterActivity.Companion;
                return DateHelpers.DateHelper.toDateCode(System.currentTimeMillis());
        }
    }
}
