package actions;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType;
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.MealTimeActivity;
import priritix.zero.fastingtracker.weightloss.page.mine.setting.NotificationBarActivity;
import settings.NotificationPrefs;

/** Click listener shared by several screens; {@code kind} selects which action runs on {@code target}. */
public final class RootClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RootClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 18: {
                // Notification bar switch: without the system permission, ask for it and switch the bar on
                NotificationBarActivity activity = (NotificationBarActivity) this.target;
                NotificationPrefs prefs = NotificationPrefs.Companion.getInstance(activity);
                if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                    prefs.setNotificationBarOpen(true);
                } else {
                    prefs.setNotificationBarOpen(!prefs.isNotificationBarOpen());
                }
                activity.refreshSwitchState();
                return;
            }
            case 17: {
                // Pick the work-day breakfast time
                MealTimeActivity activity = (MealTimeActivity) this.target;
                activity.mealType = DayType.WORKDAY;
                activity.mealSchedule = MealType.BREAKFAST;
                activity.showTimePickerDialog();
                return;
            }
            case 19:
                ((priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity) this.target).finish();
                return;
            case 10:
                // Fasting status page: close, after the exit ad if one is ready
                ((priritix.zero.fastingtracker.weightloss.page.fasts.processing.status.FastingStatusActivity) this.target).exitWithConfirm(true);
                return;
            case 2:
                // Monthly plan week page: a tap outside the plan clears its selected period
                ((priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView) ((priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity) this.target)
                        .findCachedView(priritix.zero.fastingtracker.weightloss.R.id.view_fasting_plan)).clearSelection();
                return;
            default:
        }
    }
}
