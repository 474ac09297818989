/*
 * Receives the weight the user confirms in the weight dialog and stores it through
 * WeightRepository as the start weight, in the unit the dialog reports.
 */
package app.ui.callbacks

import app.dialog.WeightDialogFragment
import app.repository.WeightRepository
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.page.daily.DailyWeightSettingActivity

class WeightGoalDialogListener(private val activity: DailyWeightSettingActivity) : WeightDialogFragment.WeightListener {
    override fun onWeightChanged(userUnit: WeightUnit, value: Float) {
        WeightRepository.getInstance(activity).setStartWeight(activity, value, userUnit)
    }
}
