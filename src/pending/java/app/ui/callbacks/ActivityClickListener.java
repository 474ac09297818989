/*
 * A second shared click listener class. The constructor's index selects an action, and target is
 * cast to the class that action needs, so a mismatched pair throws ClassCastException when the
 * view is clicked. Depending on the index, it closes a screen or a dialog, selects the
 * QUICK_FAST_20_4 plan, refreshes a goal, starts an ExportCloudRecipesJob, opens a two-button
 * alert, or opens a lunch time picker. It keeps no state beyond the stored pair.
 */
package app.ui.callbacks;

import android.view.View;

import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType;
import priritix.zero.fastingtracker.weightloss.page.galnevel.GalneVelManualEntryNewActivity;
import priritix.zero.fastingtracker.weightloss.page.galnevel.FoodReminderSettingActivity;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity;
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity;
import priritix.zero.fastingtracker.weightloss.page.start.YGuideGoalActivity;
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;

import app.dialog.AlertDialogHost;
import app.dialog.ConfirmDialogFragment;
import app.dialog.SimpleDialogFragment;
import app.dialog.ThemeDialogFragment;
import app.dialog.TimePickerDialog;
import app.listeners.ClickActionListener;
import app.listeners.ClickHandler3;
import app.helpers.ExportCloudRecipesJob;
import app.ui.listeners.DetailFragment;
import app.galnevel.LunchTimeListener;

public final class ActivityClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Receiver of the chosen action, typed as Object so one class can serve every screen and
     * dialog.
     */
    public final Object target;

    public ActivityClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 8 are explicit, and any other value opens the time picker in the default
        // branch.
        switch (this.index) {
            // Cases 0 and 2 do nothing but finish their activity.
            case 0:
                int weightSettingInit = DailyWeightSettingActivity.CLASS_INIT;
                ((DailyWeightSettingActivity) this.target).finish();
                return;
            case 1:
                DetailFragment.DetailFragmentCompanion detailFragmentCompanion = DetailFragment.Companion;
                FastingPlanType fastingPlanType = FastingPlanType.QUICK_FAST_20_4;
                ((DetailFragment) this.target).selectPlan(fastingPlanType);
                return;
            case 2:
                int likesInit = LearnInsightLikesActivity.CLASS_INIT;
                ((LearnInsightLikesActivity) this.target).finish();
                return;
            case 3:
                // refreshGoal is passed false.
                YGuideGoalActivity.Companion goalCompanion = YGuideGoalActivity.Companion;
                ((YGuideGoalActivity) this.target).refreshGoal(false);
                return;
            case 4:
                int debugInit = DebugLanguageActivity.CLASS_INIT;
                DebugLanguageActivity debugLanguageActivity = (DebugLanguageActivity) this.target;
                // getClass() throws NullPointerException on a null target before anything starts.
                debugLanguageActivity.getClass();
                // The activity goes through Fc.g_2.f, and that result, od.Y_2.b, a new
                // ExportCloudRecipesJob for the activity and 2 are passed to od.h_2.b.
                od.h_2.b(Fc.g_2.f(debugLanguageActivity), od.Y_2.b, new ExportCloudRecipesJob(debugLanguageActivity, null), 2);
                return;
            case 5:
                ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) this.target;
                ConfirmDialogFragment.ChoiceListener choiceListener = confirmDialogFragment.listener;
                // onSecondary runs only when a listener is set, and the dialog is dismissed in
                // both cases.
                if (choiceListener != null) {
                    choiceListener.onSecondary();
                }
                confirmDialogFragment.dismiss();
                return;
            case 6:
                ((SimpleDialogFragment) this.target).dismiss();
                return;
            case 7:
                ThemeDialogFragment themeDialogFragment = (ThemeDialogFragment) this.target;
                themeDialogFragment.dismiss();
                return;
            case 8:
                GalneVelManualEntryNewActivity.Companion entryCompanion = GalneVelManualEntryNewActivity.Companion;
                int dialogInit = AlertDialogHost.CLASS_INIT;
                GalneVelManualEntryNewActivity galneVelManualEntryNewActivity = (GalneVelManualEntryNewActivity) this.target;
                // Both buttons are wired before show: the positive one gets ClickHandler3 with
                // index 5 and the negative one ClickActionListener with index 8, each bound to the
                // same activity.
                AlertDialogHost alertDialogHostCreate = AlertDialogHost.AlertDialogBuilder.create(galneVelManualEntryNewActivity);
                alertDialogHostCreate.setPositive(new ClickHandler3(galneVelManualEntryNewActivity, 5));
                alertDialogHostCreate.setNegative(new ClickActionListener(galneVelManualEntryNewActivity, 8));
                alertDialogHostCreate.show();
                return;
            default:
                FoodReminderSettingActivity.Companion reminderCompanion = FoodReminderSettingActivity.Companion;
                FoodReminderSettingActivity foodReminderSettingActivity = (FoodReminderSettingActivity) this.target;
                int pickerMode = TimePickerDialog.defaultMode;
                // The picker starts at the activity's current lunchHour and lunchMinute, with a
                // title from a string resource and a LunchTimeListener bound to the activity.
                TimePickerDialog.Companion.create(foodReminderSettingActivity, foodReminderSettingActivity.getString(2131822603), foodReminderSettingActivity.lunchHour, foodReminderSettingActivity.lunchMinute, new LunchTimeListener(foodReminderSettingActivity), true).show();
                return;
        }
    }
}
