/*
 * Saves the weight picked in the goal weight dialog as the user's goal weight, together with the
 * unit it was entered in.
 */
package app.click.handlers

import app.dialog.WeightDialogFragment
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import app.model.WeightUnit

class WeightGoalDialogCallback(val activity: PersonalDataActivity) :
    WeightDialogFragment.WeightListener {
    override fun onWeightChanged(userUnit: WeightUnit, weight: Float) {
        WeightRepository.getInstance(activity).setGoalWeight(activity, weight, userUnit)
    }
}
