package guide;

import priritix.zero.fastingtracker.weightloss.page.start.XGuideStartFastingActivity;
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity;

import app.ui2.DateHelpers;

import ed.Function0;

import Qc.Unit;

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
                WaterActivity.WaterCompanion waterCompanion = WaterActivity.Companion;
                return DateHelpers.Companion.toDateCode(System.currentTimeMillis());
        }
    }
}
