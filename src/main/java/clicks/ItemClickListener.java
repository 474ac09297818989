/*
 * Dispatches a tap by kind: 0 closes a settings page, 10 opens the weekend lunch picker and 20
 * sets the end of the drink reminders. target is cast to the activity the kind expects, so pairing
 * a kind with another screen throws ClassCastException. Any other kind does nothing.
 */
package clicks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ItemClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Google Fit page: close
                ((priritix.zero.fastingtracker.weightloss.page.mine.FitSettingActivity) this.target).finish();
                return;
            case 10: {
                // Pick the weekend lunch time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                // Both fields are set before the dialog opens; the breakfast and dinner listeners
                // follow the same pattern with other meal types.
                activity.mealType = DayType.WEEKEND;
                activity.mealSchedule = MealType.LUNCH;
                activity.showTimePickerDialog();
                return;
            }
            case 20: {
                // Water settings: pick the end of the drink reminders
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) this.target;
                // The picker starts at the activity's endHour and endMinute and follows the
                // device's 24-hour setting. On confirmation, it stores hour and minute through
                // properties entries 4 and 5, then refreshes the texts and the reminder.
                new android.app.TimePickerDialog(activity, (picker, hour, minute) -> {
                    lanredor.dao.LanreDorPrefs.reminderEndHour.f(lanredor.dao.LanreDorPrefs.INSTANCE, lanredor.dao.LanreDorPrefs.properties[4], hour);
                    lanredor.dao.LanreDorPrefs.reminderEndMinute.f(lanredor.dao.LanreDorPrefs.INSTANCE, lanredor.dao.LanreDorPrefs.properties[5], minute);
                    activity.updateTimeTexts();
                    w6.LanreDor.Companion.getInstance(activity).getReminder().update();
                }, activity.endHour, activity.endMinute, android.text.format.DateFormat.is24HourFormat(activity)).show();
                return;
            }
            default:
        }
    }
}
