/*
 * Routes clicks from several settings screens by kind. Kind 15 closes the notification bar screen,
 * 14 opens the time picker for the work-day lunch, 16 stores kilograms as the unit and posts a
 * settings change, and 27 opens the water guide. target must be the activity type its kind casts
 * to, or the cast throws. Any other kind does nothing.
 */
package actions;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 15:
                ((NotificationBarActivity) this.target).finish();
                return;
            case 14: {
                // Pick the work-day lunch time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                // Both fields are assigned before showTimePickerDialog is called.
                activity.mealType = DayType.WORKDAY;
                activity.mealSchedule = MealType.LUNCH;
                activity.showTimePickerDialog();
                return;
            }
            case 16: {
                // Switch the units to metric
                PersonalDataActivity activity = (PersonalDataActivity) this.target;
                // The unit is stored first, so the event posted next with the ALL scope reaches
                // subscribers after the new unit is already saved.
                data.AppSettings.Companion.getInstance(activity).setUnit(activity, app.model.WeightUnit.KG);
                org.greenrobot.eventbus.EventBus.getDefault().post(new shared.SettingsChangedEvent(shared.SettingsChangedEvent.ALL));
                return;
            }
            case 27: {
                // Water settings: open the water guide
                android.app.Activity activity = (android.app.Activity) this.target;
                // A plain explicit intent with no extras or flags, started from the current
                // activity, which stays below the guide.
                activity.startActivity(new android.content.Intent(activity, priritix.zero.fastingtracker.weightloss.page.water.WaterGuideIntroActivity.class));
                return;
            }
            default:
        }
    }
}
