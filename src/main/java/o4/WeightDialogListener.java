/*
 * Saves a weight picked on the goal page, then asks the page to redraw its weights. The flag fixed
 * at construction chooses the target: the weight log, as a reading stamped with the current time,
 * or the guide store, as the goal.
 */
package o4;

import java.util.Calendar;

import data.GuideDataStore;
import priritix.zero.fastingtracker.weightloss.page.start.XGuideWantReachActivity;
import app.repository.AppPrefs;
import store.WeightManager;

/** The weight picked on the goal page: kept as the current or the goal weight, then the page shows it. */
public final class WeightDialogListener {
    public final XGuideWantReachActivity activity;
    public final boolean isCurrentWeight;

    public WeightDialogListener(XGuideWantReachActivity activity, boolean isCurrentWeight) {
        this.activity = activity;
        this.isCurrentWeight = isCurrentWeight;
    }

    public void onWeightPicked(float weightKg) {
        // Both branches save the user's unit preference together with the kg value.
        model.UnitSystem unit = AppPrefs.Companion.getInstance(activity).getWeightUnit(activity);
        if (isCurrentWeight) {
            WeightManager.Companion.getInstance(activity).saveWeight(activity, Calendar.getInstance().getTimeInMillis(),
                    weightKg, unit, () -> kotlin.Unit.INSTANCE);
        } else {
            GuideDataStore.Companion.get(activity).saveTargetWeight(activity, weightKg, unit);
        }
        activity.refreshWeights(true);
    }
}
