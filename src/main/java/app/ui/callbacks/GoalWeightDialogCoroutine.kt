/*
 * Opens the goal weight dialog for DailyBodyDataActivity, filled in with the user's unit and the
 * repository's display goal weight, with a GoalWeightListener bound to the same activity.
 */
package app.ui.callbacks

import priritix.zero.fastingtracker.weightloss.page.daily.DailyBodyDataActivity
import app.repository.AppRegistry
import app.repository.WeightRepository
import app.dialog.FastingPlanFragment

class GoalWeightDialogCoroutine(
    val activity: DailyBodyDataActivity
) {

    suspend fun showInputGoalWeightDialog() {
        val unit = AppRegistry
            .getInstance(activity)
            .getUserUnit(activity)

        // getDisplayGoalWeight is called with null, and its result is converted to Float for the
        // dialog's goalWeight field.
        val maxWeightBound =
            WeightRepository
                .getInstance(activity)
                .getDisplayGoalWeight(null)
                .toFloat()

        val listener = GoalWeightListener(activity)
        val dialog = FastingPlanFragment()
        dialog.userUnit = unit
        dialog.goalWeight = maxWeightBound
        dialog.titleResId = 2131820974
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager)
    }

    class GoalWeightListener(val activity: DailyBodyDataActivity)
}
