package app.ui.listeners

import kotlin.jvm.internal.Ref
import priritix.zero.fastingtracker.weightloss.page.water.WaterActivity

/**
 * Runs after a stored change; [kind] 1: the water page's goal (and maybe unit) was kept
 * (`app/water/listeners/WaterUnitChangeListener`), so the page shows its day again, reloaded when the unit changed.
 */
class ScrollStateListener(private val target: Any, private val changed: Ref.BooleanRef, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as WaterActivity).refresh(changed.element)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
