package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyViewLookup3(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last challenge start fasting people event date
        20 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lcsfp_ad", 0L)
        // FastingTimeDialog: the footer space below the link, sized to the navigation bar
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.view.View>(priritix.zero.fastingtracker.weightloss.R.id.fasting_time_dialog_0b9c)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
