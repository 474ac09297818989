/*
 * Handles clicks for one of several screens, dialogs or sheets held in target. Each branch closes,
 * updates or advances its screen. Kinds 0 to 6 have their own branches, and every other value
 * falls through to the profile sheet.
 */
package app.ui.listeners

import android.app.Dialog
import android.view.View
import app.analytics.EventLogger
import app.analytics.GuideEvents
import app.dialog.ConfirmDialog
import app.dialog.ProfileBottomSheet
import app.dialog.WeightInputFragment
import app.listeners.LoadingViewFactory
import app.text.Strings
import app.ui2.ViewUtils
import app.ui2.pressAnimate
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.FastsFragmentHost
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.PlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity

// One click listener shared by several screens; kind tells which screen target belongs to.
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The cast in each branch throws ClassCastException if target does not match kind, so the pair
     * must be set together.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // The host's activity is null once it is detached; a null or non-FastsActivity
                // host makes the click do nothing.
                val activity = (target as FastsFragmentHost).activity
                if (activity != null && activity is FastsActivity) FastsActivity.onFragmentClick(activity)
            }
            1 -> (target as android.app.Activity).finish()
            // Marks the second of the three options as chosen and clears the other two, then
            // enables moving on.
            2 -> (target as HungerTestProgressActivity).let { activity ->
                activity.setOptionSelected(activity.select_one_view, false)
                activity.setOptionSelected(activity.select_two_view, true)
                activity.setOptionSelected(activity.select_three_view, false)
                activity.setNextEnabled(true)
            }
            3 -> (target as LearnInsightListActivity).finish()
            4 -> {
                // A null view throws here, because kind 4 needs the clicked view to animate.
                val clicked = view!!
                val dialog: Dialog = target as ConfirmDialog
                // The ConfirmDialog is used as a plain Dialog, for its context and as the argument
                // to LoadingViewFactory with 17.
                clicked.pressAnimate(false, dialog.context) { LoadingViewFactory(dialog, 17).invoke() }
            }
            5 -> {
                (target as FastingTimeDialog).let { timePickerDialog ->
                    EventLogger.trackNewGuidance913(timePickerDialog.context, Strings.decode("", ""))
                    EventLogger.trackIapCardEvents(timePickerDialog.context, Strings.decode("", ""))
                    // Five tracking calls and the subscription log run only for a non-cancelable
                    // dialog, so a cancelable one logs three events in all.
                    if (timePickerDialog.nonCancelable) {
                        EventLogger.trackWhyChooseB(timePickerDialog.context, Strings.decode("", ""))
                        EventLogger.trackNewUserIap92(timePickerDialog.context, Strings.decode("", ""))
                        EventLogger.trackIapSaleStatus56(timePickerDialog.context, Strings.decode("", ""))
                        EventLogger.trackNewUserSkipPage(timePickerDialog.context, Strings.decode("", ""))
                        EventLogger.trackFeedback(timePickerDialog.context, Strings.decode("", ""))
                        GuideEvents.logWhenSubscribed(timePickerDialog.context, Strings.decode("", ""))
                    }
                    EventLogger.trackNewUserIap(timePickerDialog.context, Strings.decode("", ""))
                    // The dialog is dismissed before closeListener runs, so the listener sees it
                    // already closed.
                    timePickerDialog.dismiss()
                    timePickerDialog.closeListener.invoke()
                }
            }
            6 -> (target as WeightInputFragment).let { weightInputFragment ->
                weightInputFragment.updateValueFromInput()
                weightInputFragment.unitSystem = WeightUnit.KILOGRAMS
                weightInputFragment.updateUnitLabels()
                weightInputFragment.showValue(weightInputFragment.currentValue)
                // Focus and selection are applied only while the fragment is attached to an
                // activity.
                if (weightInputFragment.activity != null) ViewUtils.focusAndSelectAll(weightInputFragment.weightInput)
            }
            else -> {
                (target as ProfileBottomSheet).apply {
                    // If itemClickListener is null the edit callback is skipped, but the sheet is
                    // still dismissed.
                    itemClickListener?.onEditProfile()
                    dismiss()
                }
            }
        }
    }
}
