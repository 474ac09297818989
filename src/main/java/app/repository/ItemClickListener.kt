package app.repository

import android.content.Context
import app.ui2.PreferenceStore2

/** A `() -> Any?` shared by several callers; [kind] selects the value it produces from [context]. */
class ItemClickListener(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // AppPreferences2: food notification permission dialog count
        1 -> PreferenceStore2.getInstance(context).getInt("pb_foodpdn", 0)
        else -> throw IllegalArgumentException("kind " + kind)
    }
}
