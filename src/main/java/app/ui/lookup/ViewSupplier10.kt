package app.ui.lookup

import app.repository.AppPreferences2
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewSupplier10(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: feeding discount banner to show
        21 -> PreferenceStore2.getInstance((target as AppPreferences2).appContext).getBoolean("pb_isqfedb", true)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
