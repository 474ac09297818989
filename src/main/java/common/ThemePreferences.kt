/*
 * Resolves the app theme. A stored theme name wins; otherwise the system night-mode bit chooses
 * DARK or LIGHT. A single process-wide instance keeps the application context.
 */
package common

import android.content.Context
import android.content.res.Configuration
import app.model.ThemeType
import app.ui2.PreferenceStore2

/** The theme the user picked (kept under "ps_utt"), else the system's night mode. */
class ThemePreferences private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    fun getThemeType(): ThemeType {
        val saved = PreferenceStore2.getInstance(appContext).getString("ps_utt", "")
        if (saved.isNotEmpty()) {
            // The stored string must match a ThemeType constant name exactly, or valueOf throws.
            return ThemeType.valueOf(saved)
        }
        val night = appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return if (night == Configuration.UI_MODE_NIGHT_YES) ThemeType.DARK else ThemeType.LIGHT
    }

    companion object {
        @Volatile
        private var instance: ThemePreferences? = null

        fun getInstance(context: Context): ThemePreferences =
            instance ?: synchronized(this) {
                // The second read inside the lock stops two threads from each building an
                // instance.
                instance ?: ThemePreferences(context).also { instance = it }
            }
    }
}
