package app.repository

import android.content.Context

/** App-wide switches kept in the "app_settings" preferences. */
object AppSettings {
    private const val PREFS = "app_settings"

    /** The switches' preferences. */
    @JvmStatic
    fun load(context: Context): android.content.SharedPreferences =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether the app may post notifications. */
    @JvmStatic
    fun hasNotificationPermission(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether the user is in the simplified-fasting group (group B of the retention reports). */
    @JvmStatic
    /** Whether the app follows the system language (no language chosen in the app). */
    fun useSystemLanguage(context: Context): Boolean = ec.MultiLanguageUtil.getConfig().selectedLanguage == ""

    fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("simple_fasting_enabled", false)

    /** Whether notices can be shown: the app may post notifications. */
    @JvmStatic
    fun isNoticeEnabled(context: Context): Boolean =
        androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether reminders can be shown (notifications allowed). */
    @JvmStatic
    fun isReminderEnabled(context: Context): Boolean = isNoticeEnabled(context)

    /** Whether the plan and learn pages live in one explore tab (the insight-mode layout of the tabs). */
    @JvmStatic
    fun isInsightMode(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("insight_mode", false)

    /** Whether the explore tab may show its red point for new content. */
    @JvmStatic
    fun isExploreRedPointEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("explore_red_point", true)

    /** Whether the user hid the home-screen widget card on the fasting page. */
    @JvmStatic
    fun shouldHideWidget(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("hide_widget_card", false)

    /** Whether the purchase banner may show on the fasting page. */
    @JvmStatic
    fun shouldShowIapBanner(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("show_iap_banner", true)

    /** Whether the system runs in night mode. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
            android.content.res.Configuration.UI_MODE_NIGHT_YES
}
