/*
 * Dispatches a click on a target by kind; kind 6 switches a WeightEntryFragment's weight entry to
 * kilograms and tells its listener the new unit.
 */
package app.clicks

import android.view.View
import app.dialog.WeightEntryFragment
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class ClickRouter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // WeightEntryFragment: switch the entry to kilograms
            6 -> {
                val fragment = target as WeightEntryFragment
                // Already in kilograms: nothing to convert or report.
                if (fragment.unitSystem == WeightUnit.KG) return
                // Runs before the unit changes, while the input is still read in the old unit.
                fragment.updateWeightFromInput()
                fragment.unitSystem = WeightUnit.KG
                fragment.updateUnitLabels()
                fragment.setWeightInput(fragment.currentValue)
                fragment.listener?.onUnitChanged(fragment.selectedDate, WeightUnit.KG)
            }
        }
    }
}
