/*
 * Routes two callbacks through one class by switching on kind. Kind 0 takes the loaded water
 * state, copies the chosen capacity settings into its plan, and launches a save on the main
 * dispatcher with a ReminderRepository built around the callback. Any other kind handles a click
 * on a filter tab. The three constructor values are untyped, and each branch casts them to what it
 * needs.
 */
package app.water.listeners

import android.view.View
import app.galnevel.FilterTabAdapter
import app.galnevel.FilterTabViewHolder
import app.repository.CoroutineLauncher
import app.repository.WaterHistoryRepository
import app.ui2.DisplaySettings
import app.water.data.WaterCupSizes
import priritix.zero.fastingtracker.weightloss.page.water.WaterSettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lanredor.dao.WaterCapacity

/**
 * The constructor values mean different things per kind. For kind 0 they are a
 * WaterSettingActivity, a WaterCapacity and a no-argument function. For any other kind they are a
 * FilterTabAdapter, a FilterTabViewHolder and a DisplayMode.
 */
class LanreDorSaveAction(
    val activity: Any?,
    val capacity: Any?,
    val callback: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as WaterHistoryRepository.WaterState
                val activity = this.activity as WaterSettingActivity
                val repository = WaterHistoryRepository.Companion.getInstance3(activity)
                val plan = state.plan
                @Suppress("UNCHECKED_CAST")
                val result = ReminderRepository(activity, callback as () -> Unit)
                val waterCapacity = capacity as WaterCapacity
                val now = System.currentTimeMillis()
                val mode = waterCapacity.mode
                // Mode 2 replaces unit and volume, sets cycle 5 and stamps both lect and lead.
                // Mode 1 only copies the capacity's cycle and stamps lead. Any other mode saves
                // the plan unchanged.
                if (mode == 2) {
                    val unit = waterCapacity.unit
                    val available = WaterCupSizes.cupSizes
                    val volume = waterCapacity.volume
                    // Known cup sizes of unit 1 are mapped to their unit 0 volumes
                    if (unit == 1 && volume in available) {
                        // For example, a unit-1 volume of 10 becomes 300 with unit 0. A volume
                        // that is in cupSizes but not listed here keeps its number, yet its unit
                        // still switches to 0.
                        waterCapacity.volume = when (waterCapacity.volume) {
                            16 -> 500
                            10 -> 300
                            6 -> 200
                            3 -> 100
                            1 -> 50
                            else -> waterCapacity.volume
                        }
                        waterCapacity.unit = 0
                    }
                    // The plan takes the possibly converted values, so the plan and waterCapacity
                    // agree.
                    plan.unit = waterCapacity.unit
                    plan.volume = waterCapacity.volume
                    plan.cycle = 5
                    plan.lect = now
                    plan.lead = now
                } else if (mode == 1) {
                    plan.cycle = waterCapacity.cycle.toInt()
                    plan.lead = now
                }

                // The save runs in a coroutine on the main dispatcher. CoroutineLauncher is given
                // the repository, the activity, the result handler and the updated plan.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = CoroutineLauncher(repository, activity, result, plan, null)
                )
            }
            else -> {
                val view = p1 as View
                val adapter = this.activity as FilterTabAdapter
                // Clicks do nothing while autoScroll is false.
                if (!adapter.autoScroll) {
                    return Unit
                }
                val holder = capacity as FilterTabViewHolder
                // A tab that is already selected is ignored.
                if (!holder.getTitleView().isSelected) {
                    val type = callback as DisplaySettings.DisplayMode
                    adapter.listener.onTypeSelected(type)
                    holder.getTitleView().setSelected(true)
                    FilterTabAdapter.revealView(holder.itemView)
                    // The loop does not stop at the first match, so if types holds duplicates, the
                    // last matching index wins.
                    adapter.types.forEachIndexed { index, item ->
                        if (item == type) {
                            adapter.selectedIndex = index
                        }
                    }
                    // Every item is rebound, so each tab redraws against the new selectedIndex.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        return Unit
    }
}
