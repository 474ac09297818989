package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class ViewProvider3(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last scanner widget people event date
        21 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lspw_ad", 0L)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
