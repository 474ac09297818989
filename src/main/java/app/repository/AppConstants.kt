package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.R

object AppConstants {
    /** Whether titles are set smaller and shrink to fit, for the locales whose resources ask for it. */
    @JvmStatic
    fun useCompactTitle(context: Context): Boolean = context.resources.getBoolean(R.bool.use_compact_title)

    object ThemeChecker {
        /** Whether the alternate set of themed screen art is switched on; read on every call. */
        @JvmStatic
        fun isAlternateStyle(context: Context): Boolean =
            PreferenceStore2.getInstance(context).getBoolean("pb_alternate_style", false)
    }
}
