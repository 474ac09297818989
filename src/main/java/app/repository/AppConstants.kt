package app.repository

import android.content.Context
import app.ui2.PreferenceStore2

object AppConstants {
    object ThemeChecker {
        /** Whether the alternate set of themed screen art is switched on; read on every call. */
        @JvmStatic
        fun isAlternateStyle(context: Context): Boolean =
            PreferenceStore2.getInstance(context).getBoolean("pb_alternate_style", false)
    }
}
