package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ExtraViewLookup(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: choose one plan page shown
        21 -> PreferenceStore2.getInstance((target as Context)).getBoolean("pb_iscop", false)
        // FastingTimeDialog: the skip button
        23 -> (target as priritix.zero.fastingtracker.weightloss.dialog.FastingTimeDialog).findViewById<android.widget.TextView>(priritix.zero.fastingtracker.weightloss.R.id.tv_skip)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
