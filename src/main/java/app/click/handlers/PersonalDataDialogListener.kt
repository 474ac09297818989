/*
 * Saves the weight picked in the personal data screen's weight dialog as the user's weight for the
 * current day.
 */
package app.click.handlers

import app.dialog.WeightDialogFragment
import app.repository.WeightRepository
import app.ui2.DateHelpers
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import app.model.WeightUnit

class PersonalDataDialogListener(val activity: PersonalDataActivity) :
    WeightDialogFragment.WeightListener {
    override fun onWeightChanged(userUnit: WeightUnit, weight: Float) {
        // The date is the start of today, not the moment the weight was entered.
        WeightRepository.getInstance(activity)
            .addOrUpdateUserWeight(activity, DateHelpers.DateHelper.startOfDayNow(null), weight, userUnit, WeightSavedCallback(0))
    }
}
