/*
 * Answers whether the insight pages draw dark by comparing the stored theme type with DARK; one
 * shared instance serves every caller.
 */
package insightkit

import android.content.Context
import app.model.ThemeType
import common.ThemePreferences

/** Tells the insight pages whether they draw dark. */
class ThemeManager private constructor() {

    /**
     * Asks ThemePreferences on each call and keeps no state of its own.
     */
    fun isDarkMode(context: Context): Boolean =
        ThemePreferences.getInstance(context).getThemeType() == ThemeType.DARK

    companion object {
        private val instance = ThemeManager()

        @JvmStatic
        fun getInstance(): ThemeManager = instance
    }
}
