/*
 * Supplies one of two boolean settings to the first-meal activity, chosen by index: 0 reports
 * whether the stored time format is 24-hour, and 1 reports whether the stored goals include losing
 * weight. The activity passes these providers to its delegates, so each value is read from the
 * stores when the delegate asks for it.
 */
package priritix.zero.fastingtracker.weightloss.page.start;

import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat;
import priritix.zero.fastingtracker.weightloss.data.store.GoalStore;
import priritix.zero.fastingtracker.weightloss.data.store.SettingsStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public final int index;
    public final Object owner;

    @Override
    public final Boolean invoke() {
        boolean z;
        int i = this.index;
        boolean z2 = false;
        if (i == 0) {
            if (SettingsStore.Companion.getInstance((NewGuideFirstMealActivity) this.owner).getTimeFormat() != TimeFormat.FORMAT_24H) {
                z = false;
            } else {
                z = true;
            }
            return Boolean.valueOf(z);
        } else if (i == 1) {
            if (GoalStore.Companion.getInstance((NewGuideFirstMealActivity) this.owner).getGoals().contains(GoalType.LOSE_WEIGHT)) {
                z2 = true;
            }
            return Boolean.valueOf(z2);
        } else {
            // Any index other than 0 or 1 ends here with a NullPointerException.
            throw null;
        }
    }

    public BooleanProvider(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
