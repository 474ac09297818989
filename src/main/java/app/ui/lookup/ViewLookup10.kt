package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewLookup10(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: guide home 2 shown event sent
        22 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_isgsz2a", false)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
