package app.repository

import android.content.Context
import app.model.ThemeType
import common.ThemePreferences

/** The user's profile and app settings, one store per process. */
class UserProfileStore private constructor(context: Context) {

    private val appContext: Context = context.applicationContext

    /** The theme the user picked, else the system's night mode. */
    val themeType: ThemeType
        get() = ThemePreferences.getInstance(appContext).getThemeType()

    fun getThemeType2(): ThemeType = themeType

    fun isDarkTheme(): Boolean = themeType == ThemeType.DARK

    /** Hands out the store (callers reach it as `UserProfileStore.storeProvider.getInstance(context)`). */
    class Provider {
        fun getInstance(context: Context): UserProfileStore = UserProfileStore.getInstance(context)
    }

    companion object {
        @JvmField
        val storeProvider = Provider()

        @Volatile
        private var instance: UserProfileStore? = null

        @JvmStatic
        fun getInstance(context: Context): UserProfileStore =
            instance ?: synchronized(this) {
                instance ?: UserProfileStore(context).also { instance = it }
            }
    }
}
