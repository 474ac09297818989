/*
 * Handles the water activity's goal dialog. It saves a changed unit to the capacity preference and
 * the user profile, and records whether the unit changed. It then updates the goal for the
 * selected date and hands that flag on.
 */
package app.water.listeners

import app.dialog.NumberInputDialogFragment
import app.model.WeightUnit
import app.repository.UserProfileStore
import app.repository.WaterHistoryRepository
import app.ui.listeners.ScrollStateListener
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity
import kotlin.jvm.internal.Ref
import lanredor.dao.LanreDorPrefs.INSTANCE as LanreDorPrefs

class WaterUnitChangeListener(
    val activity: WaterActivity
) : NumberInputDialogFragment.ValueChangeListener {
    override fun onValueChanged(type: WeightUnit, value: Int) {
        // The flag is a Ref so it can be filled inside the block and then passed to
        // ScrollStateListener. It stays false when the unit was unchanged.
        val changed = Ref.BooleanRef()
        run {
            val currentUnit = UserProfileStore.storeProvider.getInstance(activity)
                .getWaterUnitOrDefault(activity)
            if (currentUnit != type) {
                changed.element = true
                // METRIC maps to capacity unit 0 and IMPERIAL to 1. Other units only update the
                // profile.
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
        }

        val repository = WaterHistoryRepository.Companion.getInstance3(activity)
        // The goal update runs whether or not the unit changed. A ScrollStateListener of kind 1
        // receives the changed flag.
        repository.updateWaterGoal(
            activity,
            value,
            activity.getSelectedDate(),
            ScrollStateListener(activity, changed, 1),
        )
    }
}
