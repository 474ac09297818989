package app.ui.lookup

import android.content.Context
import app.ui2.PreferenceStore2
import app.analytics.ShownTipsStore

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [target]. */
class HintTextProvider(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last scanner people event date
        16 -> PreferenceStore2.getInstance((target as Context)).getLong("pl_lspad", 0L)
        // ShownTipsStore: no fasting record yet
        15 -> (target as ShownTipsStore).hasNoPending()
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
