package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewLookup5(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last meal shows the fasting tips dialog
        21 -> PreferenceStore.getInstance((target as AppPreferences2).appContext).getBoolean("pb_ilmsftd", false)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
