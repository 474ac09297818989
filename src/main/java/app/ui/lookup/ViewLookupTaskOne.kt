package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewLookupTaskOne(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last challenge start fasting (in a challenge) people event date
        22 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lcsfcp_ad", 0L)
        // FastingTimeDialog: the day picker
        23 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<priritix.zero.fastingtracker.weightloss.views.npv.NumberPickerView>(priritix.zero.fastingtracker.weightloss.R.id.dayPickerview)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
