/*
 * Applies a water unit chosen on the settings screen, but only when it differs from the stored
 * one. It then reloads the water state.
 */
package app.water.listeners

import app.listeners.ViewActionDispatcher
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import lanredor.dao.LanreDorPrefs

class WaterSettingUnitHelper(
    val activity: WaterSettingActivity
) {
    fun applyUserUnit(type: WeightUnit) {
        val currentUnit = UserProfileStore.storeProvider.getInstance(activity)
            .getWaterUnitOrDefault(activity)
        // A unit equal to the stored one returns at once, with no preference write and no reload.
        if (currentUnit != type) {
            // Capacity unit 0 is stored for METRIC and 1 for IMPERIAL. Any other WeightUnit leaves
            // the capacity unit as it was, but the profile unit is still updated.
            if (type == WeightUnit.METRIC) {
                LanreDorPrefs.INSTANCE.setCapacityUnit(0)
            } else if (type == WeightUnit.IMPERIAL) {
                LanreDorPrefs.INSTANCE.setCapacityUnit(1)
            }
            UserProfileStore.storeProvider.getInstance(activity)
                .setWaterUnit(activity, type)

            val repository = WaterHistoryRepository.Companion.getInstance(activity)
            // The reload passes true and hands its result to a ViewActionDispatcher of kind 3.
            repository.loadWaterState(activity, true) { ViewActionDispatcher(activity, 3).invoke(it) }
        }
    }
}
