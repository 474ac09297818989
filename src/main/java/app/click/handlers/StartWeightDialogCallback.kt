/*
 * Hands the entered start weight and its unit to the weight repository for the personal data
 * screen.
 */
package app.click.handlers

import app.dialog.WeightDialogFragment
import app.repository.WeightRepository
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import app.model.WeightUnit

/** Stores the weight entered in the start weight dialog. */
class StartWeightDialogCallback(val activity: PersonalDataActivity) :
    WeightDialogFragment.WeightListener {

    override fun onWeightChanged(userUnit: WeightUnit, weight: Float) {
        // The weight is passed as typed, with no conversion here.
        WeightRepository.getInstance(activity).setStartWeight(activity, weight, userUnit)
    }
}
