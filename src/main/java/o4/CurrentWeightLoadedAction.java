package o4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.WeightData;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWantReachActivity;

/** The weight logged last is loaded: the goal page's picker opens on it (0 when there is none). */
public final class CurrentWeightLoadedAction implements Function1<Object, Unit> {
    public final XGuideWantReachActivity activity;
    public final boolean isCurrentWeight;

    public CurrentWeightLoadedAction(XGuideWantReachActivity activity, boolean isCurrentWeight) {
        this.activity = activity;
        this.isCurrentWeight = isCurrentWeight;
    }

    @Override
    public Unit invoke(Object record) {
        float weight = record instanceof WeightData ? ((WeightData) record).weight : 0f;
        activity.showWeightPickerDialog(weight, isCurrentWeight);
        return Unit.INSTANCE;
    }
}
