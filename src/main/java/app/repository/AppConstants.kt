package app.repository

import android.content.Context
import app.ui2.PreferenceStore2
import priritix.zero.fastingtracker.weightloss.R

object AppConstants {
    const val TAG = "AppConstants"

    /** The app's key: its package name. */
    const val appKey = "priritix.zero.fastingtracker.weightloss"

    /** The app's settings store for [context]. */
    @JvmStatic
    fun readSettings(context: Context): PreferenceStore2 = PreferenceStore2.getInstance(context)

    /** How long a loaded interstitial stays usable, in ms (remote value, as text). */
    @JvmField
    var loadTimeout: String = "1800000"

    /** How long an interstitial load may run before it is started again, in ms (remote value, as text). */
    @JvmField
    var reloadTimeout: String = "1800000"

    /** Show tag of an interstitial shown without a placement. */
    @JvmField
    var defaultTag: String = "default"

    /** Whether titles are set smaller and shrink to fit, for the locales whose resources ask for it. */
    @JvmStatic
    fun useCompactTitle(context: Context): Boolean = context.resources.getBoolean(R.bool.use_compact_title)

    /** Whether the plan pages pick the start time with the wheel sheet (StartTimePickerDialog) or the date-time dialog. */
    fun shouldUseNewPicker(context: Context): Boolean = context.resources.getBoolean(R.bool.use_new_time_picker)

    /** Whether the widgets show the fast as running (a switch in the resources). */
    @JvmStatic
    fun supportsRunningState(context: Context): Boolean = context.resources.getBoolean(R.bool.widget_running_state)

    /** Whether the plan page shows its plans in tabs (a switch in the resources), else as one list. */
    @JvmStatic
    fun isTabLayoutEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.plan_tab_layout_enabled)

    /** The day plans the plan page lists (beginner to autophagy). */
    @JvmStatic
    fun getPlanTypes(): List<priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType> =
        plans.PlanTypeUtils.typesOf(model.PlanCategory.ALL)

    /** Whether the special (SMRP) challenge is offered in the challenge list (a switch in the resources). */
    @JvmStatic
    fun isSmrpEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.smrp_enabled)

    /** Whether the current fasting rules are on (plan restarts at a change, past reminders expire, custom mode keeps the plan's fast length); a switch in the resources. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.fasting_rules_enabled)

    /** Whether the widget card stays hidden on the processing page (the user hid it). */
    @JvmStatic
    fun hasWidget(context: Context): Boolean = app.repository.AppSettings.shouldHideWidget(context)

    /** Whether the premium banner may show on the processing page. */
    @JvmStatic
    fun isBannerEnabled(context: Context): Boolean = app.repository.AppSettings.shouldShowIapBanner(context)

    /** The preset food databases' versions ({"<language>_db_version": n}) from remote config ("" until read). */
    @JvmField
    var presetFoodDbConfig: String = ""

    /** Whether the start's downloads try the file storage before the server (remote switch; on unless "false"). */
    @JvmStatic
    fun isFirebasePreferred(context: Context): Boolean =
        remoteconfig.RemoteConfigHelper.getRemoteConfigABTest("remote_config_download_firebase_first", "true") != "false"

    object ThemeChecker {
        /** The same switch, as the resource downloads ask for it. */
        @JvmStatic
        fun shouldUseFirebase(context: Context): Boolean = isFirebasePreferred(context)

        /** Whether the premium badge shows on the processing page: the user is not premium. */
        @JvmStatic
        fun shouldShowBadge(context: Context): Boolean = !app.repository.UserProfileStore.isIapUser(context)

        /** Whether the alternate set of themed screen art is switched on; read on every call. */
        @JvmStatic
        fun isAlternateStyle(context: Context): Boolean =
            PreferenceStore2.getInstance(context).getBoolean("pb_alternate_style", false)

        /** Whether the food AI scanner is offered (a switch in the resources). */
        @JvmStatic
        fun isGalneVelEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.food_ai_enabled)

        /** Whether the cloud recipes are offered (a switch in the resources). */
        @JvmStatic
        fun isCloudRecipeSupported(context: Context): Boolean = context.resources.getBoolean(R.bool.cloud_recipe_enabled)

        /** Whether the app is shown in its dark theme (false without a context). */
        @JvmStatic
        fun isDarkMode(context: Context?): Boolean = context != null && isDarkTheme(context)

        /** Whether the app is shown in its dark theme. */
        @JvmStatic
        fun isDarkTheme(context: Context): Boolean =
            priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(context).isDarkTheme()
    }

    object AppSettings {
        /** Whether the purchase banner is switched off (the Me tab's premium card then shows its plain card). */
        @JvmStatic
        fun isDiscountClosed(context: Context): Boolean = !app.repository.AppSettings.shouldShowIapBanner(context)

        /** Whether the app shows its dark theme (the system's night mode). */
        @JvmStatic
        fun isDark(context: Context): Boolean =
            (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES

        /** Whether the food-AI features are switched on. */
        @JvmStatic
        fun isFoodAiEnabled(context: Context): Boolean =
            settings.FeatureSettings.getInstance(context).isFoodAiEnabled(context)

        /** Whether the user has a running subscription (premium). */
        @JvmStatic
        fun isSubscribed(context: Context): Boolean = isPremium(context)

        /** Whether the app runs in Chinese. */
        @JvmStatic
        fun isChinese(context: Context): Boolean =
            context.resources.configuration.locales[0].language == "zh"

        /** Ads are on for users without premium (off where no context is at hand to tell). */
        @JvmStatic
        fun isAdsEnabled(context: Context?): Boolean = context != null && !data.PremiumManager.isNoAdsUser(context)

        /** Whether the user bought premium. */
        @JvmStatic
        fun isPremium(context: Context): Boolean = data.PremiumManager.isPremium(context)

        /** Whether the user goes through the full guide (more pages) rather than the short one. */
        @JvmStatic
        fun isFullGuide(context: Context): Boolean =
            PreferenceStore2.getInstance(context).getBoolean("pb_full_guide", false)

        /** As app.repository.AppSettings.isEnabled (the simplified-fasting group). */
        @JvmStatic
        fun isEnabled(context: Context): Boolean = app.repository.AppSettings.isEnabled(context)

        /** Whether the discount promotion runs (a switch in the resources). */
        @JvmStatic
        fun isPromoEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.promo_enabled)

        /** Remembers that the user opened the full insight list from its "more" card. */
        @JvmStatic
        fun markOpened(context: Context) {
            PreferenceStore2.getInstance(context).putBoolean("pb_insight_more_opened", true)
        }

        /** Whether the fasting progress widget is on the home screen. */
        @JvmStatic
        fun isWidgetAdded(context: Context): Boolean =
            android.appwidget.AppWidgetManager.getInstance(context).getAppWidgetIds(
                android.content.ComponentName(
                    context,
                    priritix.zero.fastingtracker.weightloss.widgets.FastingProgressMediumWidgetProvider::class.java
                )
            ).isNotEmpty()

        /** Whether the second discount promotion runs (a switch in the resources). */
        @JvmStatic
        fun isPromoEnabled2(context: Context): Boolean = context.resources.getBoolean(R.bool.promo_enabled_2)
    }
}
