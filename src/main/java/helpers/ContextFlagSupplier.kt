package helpers

import android.content.Context
import android.text.format.DateFormat

/** A flag read from the context; kind 1: the user's clock shows 24 hours. */
class ContextFlagSupplier(private val context: Context, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        1 -> DateFormat.is24HourFormat(context)
        else -> false
    }
}
