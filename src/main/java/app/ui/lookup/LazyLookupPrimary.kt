package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class LazyLookupPrimary(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last water tips time
        21 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getLong("pl_lgwtt", 0L)
        // FastingTimeDialog: the title
        23 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_title)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
