package listeners;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OptionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Result page: the Google Fit switch
                ((priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity) this.target).googleFitHelper.toggle();
                return;
            case 1:
                // Result page: the "hard" feeling
                ((priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity) this.target).selectFeeling(0);
                return;
            case 2:
                // Drinking widget page: the preview asks the launcher to place the water widget
                u3.SettingLinks.pinWaterWidget((android.app.Activity) this.target);
                return;
            case 7: {
                // Pick the work-day dinner time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                activity.mealType = DayType.WORKDAY;
                activity.mealSchedule = MealType.DINNER;
                activity.showTimePickerDialog();
                return;
            }
            case 6: {
                // Duration picker: OK hands the picked time of day (milliseconds after midnight) to its listener.
                // A 12-hour wheel shows 1..12 as rows 0..11; 12 AM at the picker's end of day is 24:00.
                app.dialog.DurationPickerDialog dialog = (app.dialog.DurationPickerDialog) this.target;
                int hour = dialog.getHourPicker() != null ? dialog.getHourPicker().getValue() : 0;
                boolean pm = !dialog.getUse24Hour() && dialog.getPeriodPicker() != null && dialog.getPeriodPicker().getValue() == 1;
                if (!dialog.getUse24Hour()) {
                    hour = hour == 11 ? (pm ? 12 : (dialog.getReachedEnd() ? 24 : 0)) : (pm ? hour + 13 : hour + 1);
                }
                int minute = dialog.getMinutePicker() != null ? dialog.getMinutePicker().getValue() : 0;
                long time = Math.min(hour * 3600000L + minute * 60000L, 86400000L);
                dialog.getListener().onDurationSelected(dialog, time);
                return;
            }
            case 4: {
                // WeightDialogFragment: back closes the dialog
                ((app.dialog.WeightDialogFragment) this.target).dismiss();
                return;
            }
            case 23: {
                // Water settings: pick the start of the drink reminders
                priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity activity = (priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity) this.target;
                new android.app.TimePickerDialog(activity, (picker, hour, minute) -> {
                    lanredor.dao.LanreDorPrefs.reminderStartHour.f(lanredor.dao.LanreDorPrefs.INSTANCE, lanredor.dao.LanreDorPrefs.properties[2], hour);
                    lanredor.dao.LanreDorPrefs.reminderStartMinute.f(lanredor.dao.LanreDorPrefs.INSTANCE, lanredor.dao.LanreDorPrefs.properties[3], minute);
                    activity.updateTimeTexts();
                    w6.LanreDor.Companion.getInstance(activity).getReminder().update();
                }, activity.startHour, activity.startMinute, android.text.format.DateFormat.is24HourFormat(activity)).show();
                return;
            }
            default:
        }
    }
}
