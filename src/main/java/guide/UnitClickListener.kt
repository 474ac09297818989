package guide

import android.view.View
import app.dialog.WeightDialogFragment
import app.model.WeightUnit

/** Click action picked by [kind] on [target]. */
class UnitClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // WeightDialogFragment: switch the entry to kilograms
            3 -> {
                val fragment = target as WeightDialogFragment
                if (fragment.unit == WeightUnit.KG) return
                fragment.updateWeight()
                fragment.unit = WeightUnit.KG
                fragment.updateUnitLabels()
                fragment.refreshWeightText()
            }
        }
    }
}
