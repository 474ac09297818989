/*
 * Handles the result of the settings screen's number dialog. It stores the water unit if it
 * changed, then saves the goal value for the selected date.
 */
package app.water.listeners

import app.dialog.NumberInputDialogFragment
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import app.ui.lookup.ViewFinder4
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import lanredor.dao.LanreDorPrefs.INSTANCE as LanreDorPrefs

class WaterSettingUnitListener(
    val activity: WaterSettingActivity
) : NumberInputDialogFragment.ValueChangeListener {

    override fun onValueChanged(type: WeightUnit, value: Int) {
        val currentUnit = UserProfileStore.storeProvider.getInstance(activity)
            .getWaterUnitOrDefault(activity)
        // Only the unit writes depend on this check; the goal update below runs even when the unit
        // is unchanged.
        if (currentUnit != type) {
            // METRIC maps to capacity unit 0 and IMPERIAL to 1.
            if (type == WeightUnit.METRIC) {
                LanreDorPrefs.setCapacityUnit(0)
            } else if (type == WeightUnit.IMPERIAL) {
                LanreDorPrefs.setCapacityUnit(1)
            }
            UserProfileStore.storeProvider.getInstance(activity).setWaterUnit(
                activity,
                type
            )
        }
        val repository = WaterHistoryRepository.Companion.getInstance3(activity)
        val lvWaterGoal_ = activity.selectedDate
        // The selected date's value is read as a Number and converted to Long for the repository
        // call.
        val date = (lvWaterGoal_.value as Number).toLong()
        // The goal is written with the dialog value and the selected date, and a ViewFinder4 built
        // with 20 is passed as the last argument.
        repository.updateWaterGoal(
            activity,
            value,
            date,
            ViewFinder4(
                activity,
                20
            ),
        )
    }
}
