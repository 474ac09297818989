/*
 * Records onboarding-guide analytics events for whichever guide screen is showing. Screens are
 * told apart by their runtime simple class name, which two lookup tables turn into a screen code
 * and a screen event name. The screen hooks add prefixes to these and pass them to a deduplicating
 * logger, to ReminderNotifier and to CoreEventAnalyticsHelper. Every logging path first needs the
 * event-log preference on, and all but logOnce also stop when DebugFlags.isDisabled is set. Each
 * then builds a key from the content and the encoded event name, skips content whose key is
 * already in the UserProfileStore set, stores the key and sends the event to Firebase through
 * AnalyticsLogger.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import app.texture.KeyBuilder
import base.BaseActivity
import priritix.zero.fastingtracker.weightloss.dialog.DebugFlags
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.encoding.Base64Helper
import app.text.Strings

object GuideEvents {
    /**
     * Both results are thrown away, so the block only runs Strings.decode once, the first time
     * GuideEvents is used.
     */
    init {
        // decoded eagerly when the class is loaded
        Strings.decode("", "")
        Strings.decode("", "")
    }

    /**
     * Holds the nested EventLogger object itself, so callers can reach the logger through an
     * instance field as well as by its name.
     */
    val logger: EventLogger = EventLogger
    /** Logs a guide event. */
    @JvmStatic
    fun track(context: Context, content: String) = EventLogger.logEvent(context, content)

    /** The start-fasting guide's start button was tapped. */
    @JvmStatic
    fun logStartFasting(context: Context) = track(context, "guide_start_fasting")

    /** Logs a guide event while the event log is on, once per content. */
    @JvmStatic
    fun logWhenSubscribed(context: Context, content: String) = EventLogger.logWhenSubscribed(context, content)

    /**
     * Holds the dedup-checked send routines and the screen-name lookups. Each send routine builds
     * its key and checks the UserProfileStore set the same way. They differ only in which guards
     * run first and in whether a key already in the set can be sent again.
     */
    object EventLogger {
        // each event key is logged only once; sent keys are remembered in the profile store
        fun logOnce(
            context: Context,
            content: String
        ) {
            // The preference check comes first, so nothing is decoded, built or stored while the
            // event log is off.
            if (!AppPreferences2.instanceProvider.getInstance(context).isEventLogEnabled()) {
                return
            }
            // The same decoded name is used twice: once inside the dedup key and once as the
            // Firebase event name, so every content string shares one event name.
            val eventName = Strings.decode("", "")
            // The key joins the content with the Base64 form of the event name, so two calls with
            // the same content give the same key and the second one is skipped.
            val dedupKey = KeyBuilder.build("", "", content, Base64Helper.encode(eventName))
            if (UserProfileStore.storeProvider.getInstance(context).getYGuideAnalysisSet2().contains(dedupKey)) {
                return
            }
            // The key is stored before the event is sent, so a later call with the same content is
            // skipped even if this send throws.
            UserProfileStore.storeProvider.getInstance(context).addYGuideEntry(dedupKey)
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
        }

        // Compares the activity's simple class name against a fixed list of names and returns a
        // decoded code for the first match.
        fun getScreenCode(
            activity: Activity
        ): String {
            // simpleName is the bare runtime class name, so a subclass or a renamed activity
            // matches no branch and falls through to the empty result.
            val className = activity::class.java.simpleName
            if (className == "YGuideGoalActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMotivateActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideTriedBeforeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideNoOnePerfectActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideChallengesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideSupportYouActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuidePracticedBeforeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideIFExplainActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLastMealChooseActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFastingActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHappingActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideYoYoChartActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuidePlanSuggestActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartBodyDataActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideBirthdayActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideGenderBActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideCurrentWeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideTargetWeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideWeightCompareActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartLifestyleActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideActivityLevelBActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideSleepDurationActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHungryTimeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiHealthConcernsActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartEatingHabitActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealCountActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealFirstActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealLastActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideDietTypeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiAllergiesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiHowWeEatActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideCountedCaloriesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodCaloriesEqualActivity") {
                return Strings.decode("", "")
            } else if (className == "GalneVelScanAnimActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightTimeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightResultActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightTrackActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStreakGoalConfirmedActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightTrackResultActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideDataAnalyzeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHealthReportActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideIapActivity") {
                return Strings.decode("", "")
            } else if (className == "PremiumYActivity") {
                return Strings.decode("", "")
            } else if (className == "MainActivity") {
                return Strings.decode("", "")
            } else {
                // Unknown screens give an empty code, so the callers' prefix + code becomes the
                // prefix alone, and all unknown screens share that one content string.
                return ""
            }
        }

        // Works like getScreenCode over a nearly identical list. This table has a
        // StreakGetActivity branch and no YGuideLoseWeightTrackActivity branch, so each of those
        // two screens gets an empty result from one of the two lookups.
        fun getScreenEventName(
            isNewScreen: Boolean,
            activity: Activity
        ): String {
            val className = activity::class.java.simpleName
            if (className == "YGuideGoalActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMotivateActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideTriedBeforeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideNoOnePerfectActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideChallengesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideSupportYouActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuidePracticedBeforeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideIFExplainActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLastMealChooseActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFastingActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHappingActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideYoYoChartActivity") {
                return Strings.decode("", "")
            } else if (className == "StreakGetActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStreakGoalConfirmedActivity") {
                // isNewScreen changes the result only for this screen; every other branch ignores
                // it.
                return if (isNewScreen) {
                    Strings.decode("", "")
                } else {
                    Strings.decode("", "")
                }
            } else if (className == "YGuidePlanSuggestActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartBodyDataActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideBirthdayActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideGenderBActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideCurrentWeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideTargetWeightActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideWeightCompareActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartLifestyleActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideActivityLevelBActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideSleepDurationActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHungryTimeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiHealthConcernsActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideStartEatingHabitActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealCountActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealFirstActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideMealLastActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideDietTypeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiAllergiesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodAiHowWeEatActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideCountedCaloriesActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideFoodCaloriesEqualActivity") {
                return Strings.decode("", "")
            } else if (className == "GalneVelScanAnimActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightTimeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightResultActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideLoseWeightTrackResultActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideDataAnalyzeActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideHealthReportActivity") {
                return Strings.decode("", "")
            } else if (className == "YGuideIapActivity") {
                return Strings.decode("", "")
            } else if (className == "PremiumYActivity") {
                return Strings.decode("", "")
            } else if (className == "MainActivity") {
                return Strings.decode("", "")
            } else {
                // An empty name makes the reminder text and the logNewGuideShown argument consist
                // of the prefix alone, or the empty string itself.
                return ""
            }
        }

        // Does nothing when isNewScreen is false. Otherwise it logs the prefixed screen code
        // through the dedup path and posts a reminder with the prefixed event name.
        fun onScreenEntered(
            activity: BaseActivity,
            isNewScreen: Boolean = true
        ) {
            if (isNewScreen) {
                val screenCode = getScreenCode(activity)
                // Going through logUnlessDisabled means entering the same screen again logs
                // nothing once its prefixed code is in the set, while the reminder below is still
                // posted on every call.
                logUnlessDisabled(activity, Strings.decode("", "") + screenCode)
                // true is passed whatever the caller gave, so YGuideStreakGoalConfirmedActivity
                // always gets its first variant here.
                val eventName = getScreenEventName(true, activity)
                ReminderNotifier.postEnabledReminder(activity, Strings.decode("", "") + eventName)
            }
        }

        // Same steps as onScreenEntered; only the decoded prefixes differ, so entry and exit of
        // one screen make different content strings and are deduplicated on their own.
        fun onScreenExited(
            activity: BaseActivity,
            isNewScreen: Boolean = true
        ) {
            if (isNewScreen) {
                val screenCode = getScreenCode(activity)
                logUnlessDisabled(activity, Strings.decode("", "") + screenCode)
                val eventName = getScreenEventName(true, activity)
                ReminderNotifier.postEnabledReminder(activity, Strings.decode("", "") + eventName)
            }
        }

        // isNewScreen decides whether the dedup log and the reminder run, and isPrimaryEvent picks
        // the streak-confirmed variant of the event name.
        fun updateScreen(
            activity: Activity,
            isNewScreen: Boolean,
            isPrimaryEvent: Boolean
        ) {
            // The name is looked up before the branch because logNewGuideShown below needs it even
            // when isNewScreen is false.
            val eventName = getScreenEventName(isPrimaryEvent, activity)
            if (isNewScreen) {
                val screenCode = getScreenCode(activity)
                logUnlessDisabled(activity, Strings.decode("", "") + screenCode)
                ReminderNotifier.postEnabledReminder(activity, Strings.decode("", "") + eventName)
            }
            // Runs on every call, so a screen that is not new still reports that it was shown to
            // CoreEventAnalyticsHelper.
            CoreEventAnalyticsHelper.companion.getInstance(activity).logNewGuideShown(eventName)
        }

        // Shorthand for updateScreen with isPrimaryEvent set to true; with the default isNewScreen
        // all three outputs run.
        fun refreshScreen(
            activity: Activity,
            isNewScreen: Boolean = true
        ) {
            updateScreen(activity, isNewScreen, true)
        }

        // Same steps as onScreenEntered with a prefix of its own, so resumes are deduplicated
        // apart from entries and exits.
        fun onScreenResumed(
            activity: BaseActivity,
            isNewScreen: Boolean = true
        ) {
            if (isNewScreen) {
                val screenCode = getScreenCode(activity)
                logUnlessDisabled(activity, Strings.decode("", "") + screenCode)
                val eventName = getScreenEventName(true, activity)
                ReminderNotifier.postEnabledReminder(activity, Strings.decode("", "") + eventName)
            }
        }

        // Sends fixed, screen-independent content to all three outputs, so it works from any
        // Context without an activity lookup.
        fun resetAppScreen(
            context: Context
        ) {
            logUnlessDisabled(context, Strings.decode("", ""))
            ReminderNotifier.postEnabledReminder(context, Strings.decode("", ""))
            CoreEventAnalyticsHelper.companion.getInstance(context).logNewGuideShown(Strings.decode("", ""))
        }

        // Does the same as resetAppScreen but takes an Activity; both use the same decoded
        // arguments.
        fun resetActivityScreen(
            activity: Activity
        ) {
            logUnlessDisabled(activity, Strings.decode("", ""))
            ReminderNotifier.postEnabledReminder(activity, Strings.decode("", ""))
            CoreEventAnalyticsHelper.companion.getInstance(activity).logNewGuideShown(Strings.decode("", ""))
        }
        // The debug flag is checked before the preference, so while it is set the preferences
        // store is never read.
        fun logUnlessDisabled(
            context: Context,
            content: String
        ) {
            if (DebugFlags.isDisabled) {
                return
            }
            if (!AppPreferences2.instanceProvider.getInstance(context).isEventLogEnabled()) {
                return
            }
            val eventName = Strings.decode("", "")
            val dedupKey = KeyBuilder.build("", "", content, Base64Helper.encode(eventName))
            if (UserProfileStore.storeProvider.getInstance(context).getYGuideAnalysisSet2().contains(dedupKey)) {
                return
            }
            UserProfileStore.storeProvider.getInstance(context).addYGuideEntry(dedupKey)
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
        }

        // Runs the same guards as logUnlessDisabled in the other order: the preference is read
        // even while the debug flag is set. Like the other routines, it sends each content string
        // at most once.
        fun logWhenSubscribed(
            context: Context,
            content: String
        ) {
            if (!AppPreferences2.instanceProvider.getInstance(context).isEventLogEnabled()) {
                return
            }
            if (DebugFlags.isDisabled) {
                return
            }
            val eventName = Strings.decode("", "")
            val dedupKey = KeyBuilder.build("", "", content, Base64Helper.encode(eventName))
            if (UserProfileStore.storeProvider.getInstance(context).getYGuideAnalysisSet2().contains(dedupKey)) {
                return
            }
            UserProfileStore.storeProvider.getInstance(context).addYGuideEntry(dedupKey)
            AnalyticsLogger.provider.getInstance(context)
            AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
        }

        // forceLog sends the event even if its key was already logged
        fun logEventForced(
            context: Context,
            content: String,
            forceLog: Boolean
        ) {
            if (!AppPreferences2.instanceProvider.getInstance(context).isEventLogEnabled()) {
                return
            }
            // If reading the flag throws, the stack trace is printed and logging goes on as if the
            // flag were off.
            try {
                if (DebugFlags.isDisabled) {
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val eventName = Strings.decode("", "")
            val dedupKey = KeyBuilder.build("", "", content, Base64Helper.encode(eventName))
            // With forceLog false, this is the same once-per-content rule the other routines
            // follow; with true, the set is still written but no longer blocks the send.
            if (forceLog || !UserProfileStore.storeProvider.getInstance(context).getYGuideAnalysisSet2().contains(dedupKey)) {
                UserProfileStore.storeProvider.getInstance(context).addYGuideEntry(dedupKey)
                AnalyticsLogger.provider.getInstance(context)
                AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
            }
        }

        // This is the path behind GuideEvents.track and logStartFasting, so those calls get the
        // debug-flag guard and once-per-content deduplication without any way to force a send.
        fun logEvent(context: Context, content: String) {
            logEventForced(context, content, false)
        }
    }
}
