/*
 * Switches a weight entry to pounds when kind 5's button is tapped, keeping the entered weight.
 */
package app.listeners

import android.view.View
import app.dialog.WeightEntryFragment
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // WeightEntryFragment: switch the entry to pounds
            5 -> {
                val fragment = target as WeightEntryFragment
                // A tap while already in pounds does nothing, so the listener is not told twice.
                if (fragment.unitSystem == WeightUnit.LB) return
                // The typed value is read before unitSystem changes, so it is taken under the old
                // unit; setWeightInput then shows currentValue under pounds.
                fragment.updateWeightFromInput()
                fragment.unitSystem = WeightUnit.LB
                fragment.updateUnitLabels()
                fragment.setWeightInput(fragment.currentValue)
                fragment.listener?.onUnitChanged(fragment.selectedDate, WeightUnit.LB)
            }
        }
    }
}
