/*
 * Dispatches a tap by kind: 11 opens the weekend breakfast picker, and 25 opens the reminder
 * interval list of the water settings. target is cast to the activity the kind expects, and any
 * other kind does nothing.
 */
package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class RowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11: {
                // Pick the weekend breakfast time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                activity.mealType = DayType.WEEKEND;
                activity.mealSchedule = MealType.BREAKFAST;
                activity.showTimePickerDialog();
                return;
            }
            case 25: {
                // Water settings: pick the interval between drink reminders (minutes of cupSizes)
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) this.target;
                // There is one label per entry of cupSizes, in the same order, so the chosen
                // position also indexes cupSizes.
                String[] labels = new String[activity.cupSizes.length];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = format.DurationFormatter.format(activity, activity.cupSizes[i]);
                }
                // The checked row starts at selectedIndex. A tap applies at once and closes the
                // dialog, with no confirm button.
                new androidx.appcompat.app.AlertDialog.Builder(activity)
                        .setSingleChoiceItems(labels, activity.selectedIndex, (dialog, which) -> {
                            // selectedIndex is kept so the list reopens on this choice. The stored
                            // interval is in milliseconds: 30 minutes becomes 1,800,000.
                            activity.selectedIndex = which;
                            lanredor.dao.LanreDorPrefs.reminderInterval.f(lanredor.dao.LanreDorPrefs.INSTANCE, lanredor.dao.LanreDorPrefs.properties[6], activity.cupSizes[which] * 60000);
                            activity.updateIntervalText();
                            w6.LanreDor.Companion.getInstance(activity).getReminder().update();
                            dialog.dismiss();
                        }).show();
                return;
            }
            default:
        }
    }
}
