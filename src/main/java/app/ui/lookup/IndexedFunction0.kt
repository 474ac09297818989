package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class IndexedFunction0(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: halfway notification switch
        20 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_ohtn", true)
        // FastingTimeDialog: the link under the start button
        21 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_link)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
