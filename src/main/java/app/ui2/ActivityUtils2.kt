package app.ui2

import android.content.Context

/** Locale and activity helpers shared by the screens. */
object ActivityUtils2 {

    /** Whether the app is shown in its dark theme. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean = app.repository.AppConstants.ThemeChecker.isDarkMode(context)

    /** The helpers for [context] (one object serves every context). */
    @JvmStatic
    fun create(context: Context): ActivityUtils2 = this

    /** Whether recipes can be suggested: the recipe cache holds some. */
    @JvmStatic
    fun isRecipeEnabled(context: Context): Boolean =
        download.RecipeCache.getInstance(context).getRecipes().isNotEmpty()

    /** Lays [activity]'s window out in the direction of the app's language. */
    @JvmStatic
    fun setupActivity(activity: android.app.Activity) {
        activity.window.decorView.layoutDirection =
            if (isRtl(activity)) android.view.View.LAYOUT_DIRECTION_RTL else android.view.View.LAYOUT_DIRECTION_LTR
    }

    /** True when the context's layout runs right to left. */
    @JvmStatic
    fun isRtl(context: Context): Boolean = context.isRtl()

    /** Whether analytics events are logged for this user (AppPreferences2.isEventLogEnabled). */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = app.repository.AppPreferences2.getInstance(context).isEventLogEnabled()

    /** The same as [isEnabled]. */
    @JvmStatic
    fun isLoggingEnabled(context: Context): Boolean = isEnabled(context)

    /** True when the app runs in English, whose lists carry the extra reference rows. */
    @JvmStatic
    fun shouldShowExtraRows(context: Context): Boolean =
        context.resources.configuration.locales[0].language == "en"

    /** True when the app's language is one of [languages]. */
    @JvmStatic
    fun matchesAny(context: Context, languages: Array<String>): Boolean =
        context.resources.configuration.locales[0].language in languages

    /** Lets a full-screen page draw under a transparent status bar. */
    @JvmStatic
    fun prepareWindow(activity: android.app.Activity) {
        val window = activity.window
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** True when the app's language is one of [languages] (same as [matchesAny]). */
    @JvmStatic
    fun isLanguageIn(context: Context, languages: Array<String>): Boolean = matchesAny(context, languages)

    /** True for the languages that write without spaces between words (Chinese, Japanese, Korean). */
    @JvmStatic
    fun isCompactLocale(context: Context): Boolean = matchesAny(context, arrayOf("zh", "ja", "ko"))

    /** Whether the alternate set of plan icons is switched on (the alternate screen style). */
    @JvmStatic
    fun usesAlternateIcons(context: Context): Boolean = app.repository.AppConstants.ThemeChecker.isAlternateStyle(context)

    /** The activity's content view (the parent of its layout). */
    @JvmStatic
    fun getContentView(activity: android.app.Activity): android.view.View = activity.findViewById(android.R.id.content)

    @JvmStatic
    fun forActivity(activity: android.app.Activity): android.view.View = getContentView(activity)

    /** The locale the app shows. */
    @JvmStatic
    fun getLocale(context: Context): java.util.Locale = context.resources.configuration.locales[0]

    /** A format of the locale's best pattern for the fields of [skeleton]. */
    @JvmStatic
    fun createFormat(skeleton: String, locale: java.util.Locale): java.text.SimpleDateFormat =
        java.text.SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton), locale)

    /** Another name of [createFormat]. */
    @JvmStatic
    fun getDateFormat(skeleton: String, locale: java.util.Locale): java.text.SimpleDateFormat = createFormat(skeleton, locale)

    /** Hours and minutes in the clock format the user picked (24-hour or 12-hour with AM/PM). */
    @JvmStatic
    fun getTimeFormat(context: Context): java.text.DateFormat {
        val is24 = app.repository.AppPreferences2.instanceProvider.get(context).clockFormat() ==
            priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat.HOUR_24
        return createFormat(if (is24) "HH mm" else "hh mm aa", getLocale(context))
    }

    /** Date and time with the year, in the user's clock format. */
    @JvmStatic
    fun getDateTimeFormat(context: Context): java.text.DateFormat {
        val is24 = app.repository.AppPreferences2.instanceProvider.get(context).clockFormat() ==
            priritix.zero.fastingtracker.weightloss.data.enumerate.TimeFormat.HOUR_24
        return createFormat(if (is24) "yyyy MMM d HH mm" else "yyyy MMM d hh mm aa", getLocale(context))
    }

    /** The locale's date format with year, month and day, e.g. for a challenge's date range. */
    @JvmStatic
    fun dateFormat(context: Context): java.text.DateFormat {
        val locale = context.resources.configuration.locales[0]
        return java.text.SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyy MMM d"), locale)
    }

    /** The week's day names from Monday to Sunday, one letter long when [short]. */
    @JvmStatic
    fun getWeekDayNames(context: Context, short: Boolean): Array<String> {
        val locale = context.resources.configuration.locales[0]
        val symbols = java.text.DateFormatSymbols.getInstance(locale)
        val names = if (short) symbols.shortWeekdays.map { it.take(1) } else symbols.shortWeekdays.toList()
        // DateFormatSymbols counts from Sunday = 1.
        return Array(7) { names[(it + 1) % 7 + 1] }
    }

    /** Opens the system's notification settings of the app (the page [from] asked for them). */
    @JvmStatic
    fun startDefaultNotificationSettingActivityForResult(
        activity: android.app.Activity,
        from: priritix.zero.fastingtracker.weightloss.page.learn.ReminderFrom
    ) {
        val intent = android.content.Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivityForResult(intent, 100 + from.ordinal)
    }

    /** True when the app's language is one of [languages] (same as [matchesAny]). */
    @JvmStatic
    fun isLanguage(context: Context, languages: Array<String>): Boolean = matchesAny(context, languages)

    /** True when the app's language is written right to left. */
    @JvmStatic
    fun isRtlLanguage(context: Context): Boolean = isRtl(context)

    /** True on narrow screens (under 360 dp wide), where cards use their compact margins. */
    @JvmStatic
    fun isCompactLayout(context: Context): Boolean = context.resources.configuration.screenWidthDp < 360

    /** True when the time to pick is a fast's start (no fast is running), false for its end. */
    @JvmStatic
    fun useStartTimeTitle(context: Context): Boolean =
        !app.repository.FastingManager.getInstance(context).isFasting()

    /** True for the languages that put spaces between words (all but Chinese, Japanese and Korean). */
    @JvmStatic
    fun usesSpaceSeparatedWords(context: Context): Boolean = !isCompactLocale(context)
}
