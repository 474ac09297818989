/*
 * Runs a click action picked by kind. Kind 4 switches a weight dialog's entry to pounds.
 */
package app.listeners

import android.view.View
import app.dialog.WeightDialogFragment
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class ActionClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // WeightDialogFragment: switch the entry to pounds
            4 -> {
                val fragment = target as WeightDialogFragment
                // When the entry is already in pounds there is nothing to switch.
                if (fragment.unit == WeightUnit.LB) return
                // updateWeight runs before unit is changed, so it still sees the old unit.
                fragment.updateWeight()
                fragment.unit = WeightUnit.LB
                fragment.updateUnitLabels()
                fragment.refreshWeightText()
            }
        }
    }
}
