package utils

import android.content.Context

/** A percentage as text in the app's language, e.g. "75%". */
object PercentFormatter {
    @JvmStatic
    fun format(context: Context, value: String): String =
        String.format(context.resources.configuration.locales[0], "%s%%", value)
}
