package app.ui2

import android.content.Context

/** Locale and activity helpers shared by the screens. */
object ActivityUtils2 {

    /** True when the context's layout runs right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean = context.isRtl()

    /** True when the app runs in English, whose lists carry the extra reference rows. */
    @JvmStatic
    fun shouldShowExtraRows(context: Context): Boolean =
        context.resources.configuration.locales[0].language == "en"
}
