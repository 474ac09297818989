/*
 * One click listener class shared by several screens. The index given at construction picks a
 * behaviour, and target is cast to the type that behaviour expects, so each index must be paired
 * with the matching object or the click throws ClassCastException. The branches switch a tab,
 * refresh a result, send a welcome notification, open the recipe list, show a reminder item, pass
 * on a block-user choice, or expand a plan view. Apart from the stored pair, no state is shared
 * between instances.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import priritix.zero.fastingtracker.weightloss.page.MainActivity;
import priritix.zero.fastingtracker.weightloss.page.cloudrecipe.CloudRecipeListActivity;
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.ResultActivity;
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingHomeFragment;
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity;
import priritix.zero.fastingtracker.weightloss.views.fasting.FastingPlanView;

import app.dialog.OptionDialogFragment;
import app.dialog.ProfileBottomSheet;
import app.dialog.ProgressDialogHolder;
import events.NamedEvent;
import app.enums.FastingFeelingType;
import app.analytics.NotifyHub;
import m4.DisplayMode;
import preset.LongestHourPreset;
import app.repository.ReminderContent;

public final class FastingClickListener implements View.OnClickListener {
    /**
     * Branch selector; fixed for the listener's lifetime.
     */
    public final int index;
    /**
     * Untyped holder for whichever screen, fragment, dialog or view the chosen branch acts on.
     */
    public final Object target;

    public FastingClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any index above 5, and any negative one, runs the FastingPlanView default branch.
        switch (this.index) {
            case 0:
                DailyBodyDataActivity.Launcher dailyBodyDataCompanion = new DailyBodyDataActivity.Launcher();
                ((DailyBodyDataActivity) this.target).switchTab(true);
                return;
            // Both fields are written before refreshResult, so the refresh sees the finish flag
            // and the DEFAULT feeling.
            case 1:
                ((ResultActivity) this.target).pendingFinish = true;
                ((ResultActivity) this.target).feelingType = FastingFeelingType.DEFAULT;
                ((ResultActivity) this.target).refreshResult();
                return;
            case 2:
                ProcessingHomeFragment processingHomeFragment = (ProcessingHomeFragment) this.target;
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                FragmentActivity activity = processingHomeFragment.getActivity();
                if (activity != null) {
                    // Only a MainActivity host gets the welcome notification and the
                    // "quick_plan_processing" event on the default EventBus. Other hosts are
                    // ignored.
                    if (activity instanceof MainActivity) {
                        NotifyHub.INSTANCE.getHelper().getClass();
                        NotifyHub.NotifyHelper.notifyWelcome(activity);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new NamedEvent("quick_plan_processing"));
                    }
                }
                return;
            case 3:
                CloudRecipeListActivity.Companion companion = CloudRecipeListActivity.Companion;
                FragmentActivity fragmentActivity = (FragmentActivity) this.target;
                companion.getClass();
                CloudRecipeListActivity.Companion.open(fragmentActivity, false);
                return;
            case 4:
                Class<?> debugInit = DebugLanguageActivity.class;
                // toIntOrNull gives null for text that is not an integer, such as "abc", and then
                // nothing is shown.
                Number number = kotlin.text.StringsKt.toIntOrNull(LongestHourPreset.LONGEST_HOUR_12.key.getValue());
                if (number != null) {
                    int intValue = number.intValue();
                    ReminderContent.ReminderBitmaps reminderBitmaps = ReminderContent.bitmaps;
                    DebugLanguageActivity debugLanguageActivity = (DebugLanguageActivity) this.target;
                    reminderBitmaps.get(debugLanguageActivity).show(intValue, debugLanguageActivity, true);
                    // break leaves the switch, and since nothing follows it, the effect matches
                    // the other branches' return.
                    break;
                }
                break;
            case 5:
                OptionDialogFragment optionDialogFragment = (OptionDialogFragment) this.target;
                ProgressDialogHolder progressDialogHolder = optionDialogFragment.resultHandler;
                // Without a resultHandler the profile sheet is left alone, but the option dialog
                // is still dismissed below.
                if (progressDialogHolder != null) {
                    ProfileBottomSheet profileBottomSheet = progressDialogHolder.sheet;
                    ProfileBottomSheet.OnItemClickListener onItemClickListener = profileBottomSheet.itemClickListener;
                    // The block-user callback fires only when a listener is set, and the profile
                    // sheet is dismissed either way.
                    if (onItemClickListener != null) {
                        onItemClickListener.onBlockUser();
                    }
                    profileBottomSheet.dismiss();
                }
                optionDialogFragment.dismiss();
                return;
            default:
                Class<?> planViewInit = FastingPlanView.class;
                FastingPlanView fastingPlanView = (FastingPlanView) this.target;
                // getClass() throws NullPointerException on a null target before any view method
                // runs.
                fastingPlanView.getClass();
                fastingPlanView.expand();
                // The order is expand, then refresh, then invalidate, so the redraw request comes
                // after both state changes.
                fastingPlanView.refresh();
                fastingPlanView.invalidate();
                return;
        }
    }
}
