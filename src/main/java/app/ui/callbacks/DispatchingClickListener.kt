/*
 * Routes a click to one of nine screen-specific actions, chosen by the integer kind given at
 * construction. The target is cast to the class that kind expects, so a mismatched pair fails with
 * ClassCastException only when the click happens, not when the listener is built. Most branches
 * change state on the target, or in the profile store for kind 2, and then ask the target to
 * redraw. The rest close a screen or dialog, open a page, or show an option dialog. Nothing is
 * kept between clicks beyond the two constructor values.
 */
package app.ui.callbacks

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsLogger2
import app.text.Strings
import app.model.WeightUnit
import app.dialog.ConfirmDialog
import app.dialog.OptionDialogFragment
import app.dialog.ProfileBottomSheet
import app.dialog.ProgressDialogHolder
import app.dialog.WeightInputFragment
import app.feedback3.FeedbackUtil
import chart.ChartMode
import app.repository.UserProfileStore
import app.repository.WeightRepository
import app.ui2.ViewUtils
import priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog
import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.FastingProcessingFragment2
import priritix.zero.fastingtracker.weightloss.page.fasts.processing.ProcessingScreenFragment
import priritix.zero.fastingtracker.weightloss.page.hunger.test.HungerTestProgressActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightListActivity
import priritix.zero.fastingtracker.weightloss.page.streak.StreakDetailsActivity

/**
 * Kinds 0 through 8 have their own branches; every other value, including negatives, falls to the
 * profile bottom-sheet branch.
 */
class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val act = target as DailyBodyDataActivity
                // The chart is set to monthly before the reload, so the reload runs with MONTH
                // mode already in place.
                act.chartMode = ChartMode.MONTH
                act.loadWeightSummary(null)
            }
            1 -> {
                val frag = target as FastingProcessingFragment2
                // The fragment's activity is null once it is detached, and in that case the click
                // does nothing.
                frag.activity?.let { priritix.zero.fastingtracker.weightloss.page.fasts.FastsActivity.start(it) }
            }
            2 -> {
                val fragment2 = target as ProcessingScreenFragment
                val activity = fragment2.activity
                // The toggle only applies while the header icon is visible (visibility 0 is
                // View.VISIBLE); otherwise the click is ignored.
                if (activity != null && fragment2.getHeaderIconView().visibility == 0) {
                    val duration = UserProfileStore.storeProvider.getInstance(activity)
                    // This flips the stored count-up flag, so false becomes true and true becomes
                    // false, and then redraws with refreshProgress(false) so the display matches
                    // the new flag.
                    duration.setCountUpMode(!duration.isCountUpMode())
                    fragment2.refreshProgress(false)
                }
            }
            3 -> {
                val activity = target as HungerTestProgressActivity
                // The first of the three options is marked and the other two are cleared, which
                // keeps a single selection before the next step is enabled.
                activity.setOptionSelected(activity.select_one_view, true)
                activity.setOptionSelected(activity.select_two_view, false)
                activity.setOptionSelected(activity.select_three_view, false)
                activity.setNextEnabled(true)
            }
            4 -> {
                val act1 = target as LearnInsightListActivity
                val text = Strings.decode("", "")
                FeedbackUtil.openFeedbackPage(act1, text)
            }
            5 -> {
                val act2 = target as StreakDetailsActivity
                act2.finish()
            }
            6 -> {
                (target as ConfirmDialog).dismiss()
            }
            7 -> {
                // The group is only toggled when subtitleView holds a view, but the analytics
                // event below is logged on every click.
                val dialog3 = target as FastingTimeDialog
                val group = dialog3.subtitleView
                val shown = group.value
                if (shown != null) {
                    // Toggle the group between visible and gone
                    val current = group.value
                    // Visibility 8 is View.GONE, so a visible group becomes gone and a gone or
                    // invisible one becomes visible.
                    shown.visibility = if (current != null && current.visibility == 0) 8 else 0
                }
                val text = Strings.decode("", "")
                AnalyticsLogger2.EventLogger.trackNewGuidance913(dialog3.context, text)
            }
            8 -> {
                val dialog2 = target as WeightInputFragment
                // The typed value is captured into the fragment before the unit changes, so
                // showValue below redisplays that captured value under the KG labels.
                dialog2.updateValueFromInput()
                val newUnit = WeightUnit.KG
                dialog2.unitSystem = newUnit
                dialog2.updateUnitLabels()
                dialog2.showValue(dialog2.currentValue)
                // Focusing and selecting the input is skipped when the fragment has no activity.
                if (dialog2.activity != null) {
                    ViewUtils.focusAndSelectAll(dialog2.weightInput)
                }
            }
            else -> {
                val profileBottomSheet = target as ProfileBottomSheet
                // Walk the wrapper chain to find the hosting activity
                var context: Context? = profileBottomSheet.context
                // Unwrapping stops at the first FragmentActivity; if the chain ends in a context
                // that is not a wrapper, activity stays null and no dialog is shown.
                var activity: FragmentActivity? = null
                while (context is ContextWrapper) {
                    if (context is FragmentActivity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity != null) {
                    val options = activity.supportFragmentManager
                    if (options != null) {
                        // The option dialog's result goes to a ProgressDialogHolder that wraps
                        // this bottom sheet.
                        val callback = ProgressDialogHolder(profileBottomSheet)
                        val dialogFragment = OptionDialogFragment()
                        dialogFragment.resultHandler = callback
                        dialogFragment.showDialog(options)
                    }
                }
                return
            }
        }
    }
}
