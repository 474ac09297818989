package priritix.zero.fastingtracker.weightloss.page.plan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The save sheet's choice: saves the weekly plan ({@code true}: and uses it). */
public final class SavePlanCallback implements Function1<Boolean, Unit> {
    private final WeekEditDetailsActivity activity;

    public SavePlanCallback(WeekEditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Boolean usePlan) {
        WeekEditDetailsActivity.savePlan(activity, usePlan);
        return Unit.INSTANCE;
    }
}
