/*
 * Saves the unit and height picked on the personal data screen to the user profile store.
 */
package app.click.handlers

import app.dialog.InputHost
import app.repository.UserProfileStore
import priritix.zero.fastingtracker.weightloss.page.mine.setting.PersonalDataActivity
import app.model.WeightUnit

class PersonalDataUnitListener(val activity: PersonalDataActivity) :
    InputHost.UnitChangeListener {
    override fun onUnitChanged(userUnit: WeightUnit, heightCm: Float) {
        // Height comes before unit here, the reverse of the callback's parameter order.
        UserProfileStore.getInstance(activity).setUnitAndHeight(activity, heightCm, userUnit, true)
    }
}
