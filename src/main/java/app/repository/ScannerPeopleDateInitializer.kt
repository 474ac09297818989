package app.repository

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [context]. */
class ScannerPeopleDateInitializer(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: last food fasting scanner people event date
        0 -> PreferenceStore2.getInstance(context).getLong("pl_lffsp_ad", 0L)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
