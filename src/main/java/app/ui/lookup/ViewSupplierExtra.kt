package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewSupplierExtra(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: water tips index
        19 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getInt("pi_wti", 0)
        // FastingTimeDialog: the extra action icon at the top
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.ImageView>(priritix.zero.fastingtracker.weightloss.R.id.icon_action)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
