package app.fasting.view

import android.view.View
import app.dialog.WeightEntryFragment
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class FastingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // WeightEntryFragment: plus raises the weight by 0.1 of the shown unit
            7 -> {
                val fragment = target as WeightEntryFragment
                fragment.updateWeightFromInput()
                val step = if (fragment.unitSystem == WeightUnit.KG) 0.1f else 0.1f * 0.45359236f
                fragment.currentValue = (fragment.currentValue ?: 0f) + step
                fragment.setWeightInput(fragment.currentValue)
            }
        }
    }
}
