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

    private val prefs = appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** How the user fasts (a fixed daily window, or alternate days). */
    fun getMode(): w2.Mode = w2.Mode.valueOf(prefs.getString("fasting_mode", null) ?: w2.Mode.STANDARD.name)

    fun setMode(mode: w2.Mode) {
        prefs.edit().putString("fasting_mode", mode.name).apply()
    }

    /** The mode last reported to analytics (1 alternate, 0 standard), -1 before the first report. */
    fun getModeFlag(): Int = prefs.getInt("fasting_mode_flag", -1)

    fun setModeFlag(flag: Int) {
        prefs.edit().putInt("fasting_mode_flag", flag).apply()
    }

    /** The plan type (its name) whose detail page the user opened last. */
    fun getLastPlanType(): String? = prefs.getString("last_plan_type", null)

    fun setLastPlanType(name: String) {
        prefs.edit().putString("last_plan_type", name).apply()
    }

    companion object {
        /** Whether the user bought premium: purchases are not available in this build. */
        @JvmStatic
        fun isPremium(context: Context): Boolean = settings.FeatureSettings.isPro(context)

        /** As [isPremium]. */
        @JvmStatic
        fun isPremiumUser(context: Context): Boolean = isPremium(context)

        /** Whether the user is rid of ads: premium users are. */
        @JvmStatic
        fun hasRemovedAds(context: Context): Boolean = isPremium(context)

        /** Whether the user agreed to the privacy terms (asked where the law wants consent). */
        @JvmStatic
        fun hasPrivacyConsent(context: Context): Boolean =
            context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getBoolean("privacy_consent", false)

        /** Notes the user's answer to the privacy terms. */
        @JvmStatic
        fun setPrivacyConsent(context: Context, consent: Boolean) {
            context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit().putBoolean("privacy_consent", consent).apply()
        }

        @Volatile
        private var current: AppSettings? = null

        fun getInstance(context: Context): AppSettings =
            current ?: synchronized(this) {
                current ?: AppSettings(context).also { current = it }
            }

        /** Hands out the one AppSettings (as [getInstance]) for Java callers. */
        @JvmField
        val instance = Provider()
    }

    class Provider {
        fun get(context: Context): AppSettings = getInstance(context)
    }
}
