package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewFinder(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: first login
        16 -> PreferenceStore.getInstance((target as AppPreferences2).appContext).getBoolean("pb_is_fl", true)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
