package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class MixedViewLookup(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: guide rate 'good' click count
        19 -> PreferenceStore2.getInstance((target as Context)).getInt("pi_grcgn", 0)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
