/*
 * Handles clicks by type. Type 0 forwards the view to the week editor's option handler, and any
 * other value confirms a goal weight typed into the fragment. The entry is read from the input and
 * range-checked. A valid weight is saved with the current unit, the summary is reloaded, an event
 * is logged and the dialog is closed. An invalid weight shows an inline error and reopens the
 * keyboard.
 */
package app.fasting.plans

import analytics.EventLogger
import android.view.View
import app.dialog.FastingPlanFragment
import app.repository.WeightRepository
import app.ui2.ViewUtils
import app.ui.callbacks.GoalWeightListener
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.page.plan.WeekEditDetailsDialogActivity
import app.text.Strings

class DailyDataClickListener(val target: Any?, val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as WeekEditDetailsDialogActivity).onOptionViewClick(view!!)
            else -> with(target as FastingPlanFragment) {
                syncWeightFromInput()
                // Out-of-range values never reach the repository, and the dialog stays open so the
                // user can correct the entry.
                if (ViewUtils.isInRange(weight)) {
                    // With no listener set, a valid weight is not saved, but the dialog still
                    // dismisses below.
                    goalWeightListener?.let { listener: GoalWeightListener ->
                        val unit = userUnit
                        val newWeight = weight
                        val bodyDataActivity = listener.activity
                        WeightRepository.getInstance(bodyDataActivity).setGoalWeight(bodyDataActivity, newWeight, unit)
                        // The reload runs after setGoalWeight, so the summary is read once the new
                        // goal has been written.
                        bodyDataActivity.loadWeightSummary(null)
                        EventLogger.log(bodyDataActivity, Strings.decode("", ""))
                    }
                    dismiss()
                    errorText.visibility = View.GONE
                } else {
                    errorText.visibility = View.VISIBLE
                    errorText.text =
                        getString(R.string.body_data_new_goal_weight_fail)
                    if (activity != null) {
                        ViewUtils.showKeyboard(editText)
                    }
                }
            }
        }
    }
}
