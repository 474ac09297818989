package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ActivityViewLookup(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: start fasting guided
        17 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_igsf", false)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
