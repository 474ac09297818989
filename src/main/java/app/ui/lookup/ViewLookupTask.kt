package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewLookupTask(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last challenge people event date
        20 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lcp_ad", 0L)
        // FastingTimeDialog: the subtitle that a tap on the title shows or hides
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_subtitle)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
