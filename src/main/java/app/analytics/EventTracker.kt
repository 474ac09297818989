/*
 * Sends app analytics events through AnalyticsLogger, each under a category. Some helpers first
 * check stored state so an event is not repeated. The instance methods format medal, premium and
 * fasting-change events from the tracker's context, and the companion holds the static helpers.
 * logOnce (when asked) and logContentOnce keep sent names in UserProfileStore's set and skip names
 * already in it. logDaily sends one of its events at most once per calendar day, using a timestamp
 * in AppPreferences2, and logMedal turns a year suffix into an event passed to logOnce.
 */
package app.analytics

import android.content.Context
import app.premium.ui.CloudRecipeTab
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.texture.KeyBuilder
import app.ui2.PreferenceStore2
import config.Constants
import app.encoding.Base64Helper
import java.util.Calendar
import formatting.BuilderFormatter as MessageFormatter
import app.ads2.TextBuilder as MessageAppender
import app.text.Strings
import goaltext.GoalTextFormatter
import app.utils.CalendarUtils

class EventTracker(private val context: Context) {

    /** Logs a medal event with the medal's reward index ([special]: a special medal, index -1). */
    fun trackMedal(event: String, index: Int, special: Boolean = false) {
        // A normal medal appends the index to the name, so event streak with index 3 gives
        // streak3; a special medal keeps the name alone and ignores the index.
        val content = if (special) event else event + index
        AnalyticsLogger.provider.getInstance(context).log(context, "medal", content, true)
    }

    /** Logs that the user opened the premium page from a fasting screen. */
    fun logPremiumEntry() {
        AnalyticsLogger.provider.getInstance(context).log(context, "premium", "premium_entry", true)
    }

    /** Logs one event under the app's category. */
    fun record(event: String) {
        AnalyticsLogger.provider.getInstance(context).log(context, "event", event, true)
    }

    /** Logs a change of the user's fasts ([changed]; [started]: a fast began) of the kind [status]. */
    fun onFastingChanged(changed: Boolean, started: Boolean, status: type.FastingStatus) {
        // Nothing is logged when changed is false. Otherwise the name is the prefix plus the
        // lowercased status name, so a started fast whose status is named ABC gives
        // fasting_started_abc.
        if (changed) record((if (started) "fasting_started_" else "fasting_") + status.name.lowercase())
    }

    companion object {

        /** A tracker for [context] (its application context). */
        fun getInstance(context: Context): EventTracker = EventTracker(context.applicationContext)

        /** Logs [event] under the app's category (see [record]). */
        @JvmStatic
        fun logEvent(context: Context, event: String) = getInstance(context).record(event)

        @JvmField
        var lastValue = -1

        /** Index of the card the user is on (-1: none). */
        @JvmField
        var currentIndex = -1

        fun trackNewGuidanceC(context: Context, step: String) = AnalyticsLogger2.EventLogger.trackNewGuidanceC(context, step)

        fun trackNewGuidanceA(context: Context, step: String) = AnalyticsLogger2.EventLogger.trackNewGuidanceA(context, step)

        fun logOnce(context: Context, event: String, trackOnceDaily: Boolean) {
            // With trackOnceDaily, an event already in the stored set is skipped, and the check is
            // against that set, not a date. Without it the event is logged every time. In both
            // cases the name is added to the set first, so a later call with trackOnceDaily true
            // will skip it.
            val category = Strings.get("", "")
            if (trackOnceDaily &&
                UserProfileStore.storeProvider.getInstance(context).getFoodAiYGuideAnalysisSet2()
                    .contains(event)
            ) {
                return
            }

            UserProfileStore.storeProvider.getInstance(context).addFoodYGuideEntry(event)
            AnalyticsLogger.provider.getInstance(context)
                .log(context, category, event, true)
        }

        fun logDaily(level: Int, context: Context, unique: Boolean) {
            val minP = EventParams.FoodLog.REACH_OPEN_ACCOMPANY_FRIEND_LEVEL
            // A level equal to the accompany-friend level, or a unique call, skips the
            // once-per-day event and logs only the level event below.
            if (level != minP && !unique) {
                val nowMs = System.currentTimeMillis()
                val lastMs = AppPreferences2.instanceProvider.getInstance(context)
                    .lastChallengingStartFastingPeopleAnalyticsDate
                // Set when the last log happened on the current calendar day
                var skipFriend = false
                if (lastMs > 0) {
                    val nowCal = Calendar.getInstance()
                    // Days compare on day of year, month and year of the calendar from
                    // CalendarUtils.offsetCalendar. A stored time of 0 or less always counts as a
                    // new day.
                    val lastCal = CalendarUtils.offsetCalendar(nowCal, lastMs, nowMs)
                    if (nowCal.get(Calendar.DAY_OF_YEAR) ==
                        lastCal.get(Calendar.DAY_OF_YEAR) &&
                        nowCal.get(Calendar.MONTH) == lastCal.get(Calendar.MONTH) &&
                        nowCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR)
                    ) {
                        skipFriend = true
                    }
                }
                if (!skipFriend) {
                    val category = Strings.get("", "")
                    AnalyticsLogger.provider.getInstance(context)
                        .log(context, category, Strings.get("", ""), true)
                    // Storing nowMs after logging keeps a second call on the same day from logging
                    // again.
                    AppPreferences2.instanceProvider.getInstance(context)
                        .lastChallengingStartFastingPeopleAnalyticsDate = nowMs
                    val preferenceStore = PreferenceStore2.instanceProvider.getInstance(context)
                    val keys: List<String> = Constants.keys
                    preferenceStore.saveTimestamp(nowMs, "")
                }
            }
            // The level event is sent on every call. v is 2 for unique calls and 1 otherwise, and
            // it goes into GoalTextFormatter along with the level text.
            val v = if (unique) 2 else 1
            val category = Strings.get("", "")
            val builder = StringBuilder()
            builder.append(level).append(Strings.decode("", ""))
            val event = GoalTextFormatter.format(v, "", "", builder)
            AnalyticsLogger.provider.getInstance(context)
                .log(context, category, event, true)
        }

        fun logContent(context: Context, content: String) {
            val category = Strings.get("", "")
            AnalyticsLogger.provider.getInstance(context)
                .log(context, category, content, true)
        }

        fun logContentOnce(context: Context, content: String) {
            // Users flagged as guide-login users never log this event.
            if (AppPreferences2.instanceProvider.getInstance(context).isGuideLoginUser) {
                return
            }
            val category = Strings.get("", "")
            // The dedup key combines the content with the Base64 of the category. It is added to
            // the stored set before logging, so each content is logged at most once while that set
            // is kept.
            val key = KeyBuilder.build("", "", content, Base64Helper.encode(category))
            val store = UserProfileStore.storeProvider.getInstance(context)
            if (store.getFoodAiYGuideAnalysisSet2().contains(key)) {
                return
            }
            store.addFoodYGuideEntry(key)
            val builder = StringBuilder()
            MessageAppender.append("", "", category, builder)
            MessageFormatter.format("", "hattuaev", content, builder)
            AnalyticsLogger.provider.getInstance(context)
                .log(context, category, content, true)
        }

        // Ordinals 0..6 and 23..28 all fall into category 4
        fun categoryOf(origin: CloudRecipeTab): Int =
            when {
                // Flags are checked before ordinals, so a locked tab whose ordinal is in 0..6 gets
                // 1, not 4. A tab matching none of the cases gets 0.
                origin.isLocked -> 1
                origin.isPremiumOnly -> 2
                origin.isTrialOnly -> 3
                origin.ordinal in 0..6 || origin.ordinal in 23..28 -> 4
                origin == CloudRecipeTab.CATEGORY_FIVE -> 5
                origin == CloudRecipeTab.CATEGORY_SIX_FIRST ||
                    origin == CloudRecipeTab.CATEGORY_SIX_SECOND ||
                    origin == CloudRecipeTab.CATEGORY_SIX_THIRD -> 6
                origin == CloudRecipeTab.CATEGORY_SEVEN_FIRST ||
                    origin == CloudRecipeTab.CATEGORY_SEVEN_SECOND -> 7
                else -> 0
            }

        fun logMedal(context: Context, medalKey: String) {
            // The number after the last separator minus 2025; a non-numeric suffix gives -1 - 2025
            // = -2026. Only years after 2025 log: suffix 2027 gives 2, while 2025 gives 0 and logs
            // nothing.
            val year = (medalKey.substringAfterLast(Strings.get("", "")).toIntOrNull() ?: -1) - 2025
            if (year > 0) {
                val eventName = GoalTextFormatter.format(year, "", "", StringBuilder())
                // Passing false skips logOnce's set check, so this logs on every call but still
                // adds the name to the set.
                logOnce(context, eventName, false)
            }
        }
    }
}
