package a3

import android.content.Context
import app.model.ThemeType
import common.ThemePreferences

/** The app's settings as the screens read them. */
class AppSettings private constructor(context: Context) {
    private val appContext: Context = context.applicationContext

    /** The theme the user picked, else the system's night mode. */
    fun getThemeType(): ThemeType = ThemePreferences.getInstance(appContext).getThemeType()

    fun getTheme(): ThemeType = getThemeType()

    fun isDarkMode(): Boolean = getThemeType() == ThemeType.DARK

    companion object {
        @Volatile
        private var instance: AppSettings? = null

        fun getInstance(context: Context): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(context).also { instance = it }
            }
    }
}
