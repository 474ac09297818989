/*
 * Maps an integer code, fixed at construction, to one click action on a screen object passed in as
 * Any. onClick casts widget to the type that code expects, so a mismatched pair only fails, with a
 * ClassCastException, when the view is clicked. Codes 0 to 4 and 6 each have a branch, while 5 and
 * every other value fall to else, which treats widget as an InfoDialogFragment and dismisses it.
 * The actions switch a daily calendar view and log analytics, open a fasting info dialog, navigate
 * to a page, start an activity, or show a reminder.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsHelper
import app.analytics.AnalyticsLogger
import app.dialog.FastingInfoDialog
import app.dialog.InfoDialogFragment
import app.listeners.FastingPageFragment
import app.listeners.FlowCompletionAction
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType as DayCellState
import app.model.PlanKey
import app.repository.ReminderScheduler
import router.PageRouter as PageNavigator
import app.text.Strings
import priritix.zero.fastingtracker.weightloss.page.fasts.detail.MonthPlanDetailWeeklyActivity
import priritix.zero.fastingtracker.weightloss.page.learn.LearnHost as LearnFragment
import priritix.zero.fastingtracker.weightloss.page.learn.LearnInsightLikesActivity
import priritix.zero.fastingtracker.weightloss.page.learn.XExploreInsightActivity
import priritix.zero.fastingtracker.weightloss.utils.debug.DebugLanguageActivity

/**
 * Click listener that dispatches on [type] to the action of the screen held in [widget].
 */
class LearnActionListener(
    @JvmField val widget: Any,
    @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {

            0 -> {
                val fragment = widget as DailyFragment
                // The first analytics event takes its context from the fragment's second menu text
                // view, read through .value and cast; the later event uses the clicked view's
                // context instead.
                val context =
                    (fragment.tvMenuSecond.value as AppCompatTextView)
                        .context

                AnalyticsHelper.logEvent(context, AnalyticsHelper.AnalyticsEvent.ACTION_CLICK)

                // Switches the fragment to the SECONDARY calendar type and collapses it; code 0 in
                // MainActionListener does the same with PRIMARY.
                fragment.applyCalendarType(DayCellState.SECONDARY)
                fragment.setExpanded(false)

                AnalyticsLogger.logEvent(
                    v.context,
                    Strings.decode("", "")
                )
            }

            1 -> {
                (widget as MonthPlanDetailWeeklyActivity).finish()
            }

            2 -> {
                val fragment = widget as FastingPageFragment

                // If the fragment is no longer attached, activity is null and the whole branch is
                // skipped.
                fragment.activity?.let { session ->
                    fragment.planView.refresh()
                    fragment.planView.clearSelection()

                    val action =
                        FlowCompletionAction(
                            fragment,
                            session
                        )

                    // The dialog reports back through FlowCompletionAction, which holds both the
                    // fragment and its activity; showing it with childFragmentManager ties the
                    // dialog to this fragment.
                    val dialog = FastingInfoDialog()
                    dialog.listener = action
                    dialog.showDialog(fragment.childFragmentManager)
                }
            }

            3 -> {
                val fragment = widget as LearnFragment

                // Navigation happens only while the fragment has an activity; the page key comes
                // from Strings.decode.
                fragment.activity?.let { activity ->
                    PageNavigator.open(
                        activity,
                        Strings.decode("", "")
                    )
                }
            }

            4 -> {
                val activity = widget as XExploreInsightActivity

                activity.startActivity(
                    Intent(
                        activity,
                        LearnInsightLikesActivity::class.java
                    ).apply {
                        // Marks the launched LearnInsightLikesActivity with a false boolean extra
                        // under a key from Strings.decode.
                        putExtra(
                            Strings.decode("", ""),
                            false
                        )
                    }
                )
            }

            6 -> {
                val activity = widget as DebugLanguageActivity
                // Shows the START_FASTING reminder right away through the ReminderScheduler
                // singleton, passing false as the last argument.
                ReminderScheduler.getInstance(activity)
                    .showReminder(
                        activity,
                        PlanKey.START_FASTING,
                        false
                    )
            }

            else -> {
                (widget as InfoDialogFragment).dismissDialog()
            }
        }
    }
}
