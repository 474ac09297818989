/*
 * Reports analytics events for fasting, food scans, new-user steps, challenges and daily activity,
 * mostly through EventTracker2.trackCoreEvent; logTrackedEvent also passes notification-flagged
 * names to NotificationTracker. A process-wide instance from getInstance holds an application
 * context and a lazily parsed JSON object, loaded from the "save_analytics" string in
 * AnalyticsStore's SharedPreferences. The first-time methods (new guide, new-user steps, first
 * fast, first purchase, trackOnce) check that JSON for a key, put a timestamp or flag, write the
 * whole JSON back, and then send. Scan events are filtered per tracking id through
 * MealCardStyle.factory records, and each scan event name is recorded only after it is actually
 * sent.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import base.BaseActivity as ActivityHost
import app.challenge.ChallengeDataHelper
import app.challenge.FastingPlanHelper
import app.model.ExploreType
import app.prefs.PrefDelegates
import app.model.ChallengeConfig
import app.repository.AppPreferences2
import app.repository.FastingManager
import app.repository.AppConstants.ThemeChecker
import app.repository.UserProfileStore
import app.utils.CalendarUtils
import codec.StringDecoder
import app.ui2.DateHelper
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * Keeps only the application context of the context it is built with, so the instance held in the
 * companion is not tied to one screen.
 */
class CoreEventAnalyticsHelper(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * Parsed on the first access to value; a missing or empty saved string starts an empty object.
     * Later writes change this in-memory object and then save its full text under
     * "save_analytics".
     */
    private val jsonObject: Lazy<JSONObject> = lazy {
        val saved = AnalyticsStore.getInstance(appContext).prefs.getString("save_analytics", null)
        if (saved.isNullOrEmpty()) JSONObject() else JSONObject(saved)
    }
    /**
     * Starts from "fasting_num_1" in the JSON state, read lazily; optLong gives 0 when the key is
     * absent.
     */
    var fastingNum: Long by PrefDelegates.lazyValue { jsonState.optLong("fasting_num_1") }
    /**
     * Starts from the saved "challenge_people_format_time" (0 when absent) and is changed only by
     * logChallengePeople.
     */
    var sendChallengePeopleFormatTime: Long by PrefDelegates.lazyValue {
        AnalyticsStore.getInstance(appContext).prefs.getLong("challenge_people_format_time", 0L)
    }
        private set
    private val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
    /**
     * Starts at -1 so that the first logDailyActivity call is more than the interval away and
     * sends.
     */
    private var lastActivityTime = -1L
    /**
     * 10 minutes, which is 600000 ms.
     */
    private val activityIntervalMs: Long = 10 * 60 * 1000

    /**
     * Sends fasting_coreclick with notification tracking, then fasting_anyclick without it. Each
     * plan-category check below is independent, so a plan matching several of them sends each
     * matching event.
     */
    fun logFastingClick(fastingPlanType: FastingPlanType) {
        logTrackedEvent("fasting_coreclick", isNotification = true)
        logTrackedEvent("fasting_anyclick", false)
        if (fastingPlanType == FastingPlanType.QUICK_FAST_CUSTOM ||
            fastingPlanType == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM
        ) {
            logTrackedEvent("customfasting_coreclick", true)
        }
        if (FastingPlanHelper.isMealShiftedPlan(fastingPlanType)) {
            logTrackedEvent("dailyfasting_coreclick", true)
        }
        if (FastingPlanHelper.isExtendedPlan(fastingPlanType)) {
            logTrackedEvent("weeklyfasting_coreclick", true)
        }
    }

    fun logFastingComplete(completed: Boolean) {
        // The plan type is read before sending, and the click events are sent after the completion
        // outcome.
        val planType = FastingManager.getInstance(appContext).plan.planType
        if (completed) logTrackedEvent("fasting_complete", true)
        else logTrackedEvent("fasting_notcomplete", true)
        logFastingClick(planType)
    }

    fun logEndFastingClick(enableReminderLogin: Boolean) {
        // For example, enableReminderLogin true gives "endfasting_click_2".
        logTrackedEvent("endfasting_click_" + if (enableReminderLogin) "2" else "1", false)
    }

    fun logEndFastingPopup(type: String) {
        logTrackedEvent("endfasting_popup_$type", false)
    }

    fun logEndFastingSummary(type: String, enableReminderLogin: Boolean) {
        // For example, type "x" with enableReminderLogin false gives "endfasting_summary_1_x".
        val booleanType = if (enableReminderLogin) "2_" else "1_"
        logTrackedEvent("endfasting_summary_$booleanType$type", false)
    }

    /** A core event of a page; [index] (when >= 0) is added to its name; [core] counts it among the core events too. */
    fun logEvent(eventName: String, index: Int, core: Boolean) {
        // For example, index 0 gives "name_0", while -1 leaves the name as it is.
        val name = if (index >= 0) eventName + "_" + index else eventName
        if (core) {
            // Core events go to EventTracker2; other events go only to AnalyticsLogger.
            EventTracker2.trackCoreEvent(appContext, name)
        } else {
            AnalyticsLogger.logEvent(appContext, name)
        }
    }

    /** [logEvent] with no index. */
    fun logEvent(eventName: String, core: Boolean) = logEvent(eventName, -1, core)

    fun logTrackedEvent(eventName: String, isNotification: Boolean) {
        val context = appContext
        // The notification tracker is called first, and the core event is sent in both cases.
        if (isNotification) {
            NotificationTracker.trackNotifications(context, eventName)
        }
        EventTracker2.trackCoreEvent(context, eventName)
    }

    /**
     * Sends a free-scan event at most once per tracking id, after a chain of gates that each can
     * clear shouldSend.
     */
    fun logFreeScanEvent(
        eventName: String,
        trackingId: String,
        isNotification: Boolean = false,
        bypassCallbackFilter: Boolean = false
    ) {
        val context = appContext
        var shouldSend = true
        // logCoreFoodAi reports whether the id was already stored under today's food-AI key, and
        // stores it when isNotification is true. With bypassCallbackFilter its result is ignored;
        // otherwise the event stops unless the id was already there.
        if (bypassCallbackFilter) {
            logCoreFoodAi(trackingId, isNotification)
        } else if (!logCoreFoodAi(trackingId, isNotification)) {
            shouldSend = false
        }

        // A success or fail outcome is sent only after "freescancard_loading" was recorded for the
        // same id.
        if (shouldSend && (eventName == "freescancard_success" || eventName == "freescancard_fail")) {
            shouldSend = MealCardStyle.factory.isRecorded(
                context,
                "freescancard_loading",
                trackingId
            )
        }
        // A success is blocked when a fail was already recorded for this id.
        if (shouldSend && eventName == "freescancard_success") {
            shouldSend = false
            if (MealCardStyle.factory.isRecorded(
                    context,
                    "freescancard_fail",
                    trackingId
                )
            ) {
            } else {
                shouldSend = true
            }
        }
        // A fail is blocked when a success was already recorded, so only the first outcome per id
        // is reported.
        if (shouldSend && eventName == "freescancard_fail") {
            shouldSend = !MealCardStyle.factory.isRecorded(
                context,
                "freescancard_success",
                trackingId
            )
        }
        if (shouldSend) {
            // The record is written only after trySendFreeEvent returns true. A send blocked for
            // premium users or a disabled feature therefore leaves nothing recorded, and a later
            // call can still send.
            if (!MealCardStyle.factory.isRecorded(
                    context,
                    eventName,
                    trackingId
                ) && trySendFreeEvent(eventName)
            ) {
                MealCardStyle.factory.recordOnce(
                    context,
                    eventName,
                    trackingId
                )
            }
        }
    }

    fun trySendFreeEvent(eventName: String): Boolean {
        // Sends only for non-premium users while ThemeChecker.isGalneVelEnabled is true; returns
        // true exactly when it sent.
        return if (UserProfileStore.getInstance(appContext).isPremium()) false
        else if (!ThemeChecker.isGalneVelEnabled(appContext)) false
        else {
            EventTracker2.trackCoreEvent(appContext, eventName)
            true
        }
    }

    /**
     * Follows the same gate chain as logFreeScanEvent, with paidscancard names and
     * trySendPaidEvent.
     */
    fun logPaidScan(
        eventName: String,
        trackingId: String,
        isNotification: Boolean = false,
        bypassCallbackFilter: Boolean = false
    ) {
        val context = appContext
        var shouldSend = true
        if (bypassCallbackFilter) {
            logCoreFoodAi(trackingId, isNotification)
        } else if (!logCoreFoodAi(trackingId, isNotification)) {
            shouldSend = false
        }

        // Outcomes need a prior "paidscancard_loading" record for the id.
        if (shouldSend && (eventName == "paidscancard_success" || eventName == "paidscancard_fail")) {
            shouldSend = MealCardStyle.factory.isRecorded(
                context,
                "paidscancard_loading",
                trackingId
            )
        }
        // A success is blocked by an earlier fail for the same id.
        if (shouldSend && eventName == "paidscancard_success") {
            shouldSend = false
            if (MealCardStyle.factory.isRecorded(
                    context,
                    "paidscancard_fail",
                    trackingId
                )
            ) {
            } else {
                shouldSend = true
            }
        }
        // A fail is blocked by an earlier success for the same id.
        if (shouldSend && eventName == "paidscancard_fail") {
            shouldSend = !MealCardStyle.factory.isRecorded(
                context,
                "paidscancard_success",
                trackingId
            )
        }
        if (shouldSend) {
            // The name is recorded for the id only once it has really been sent.
            if (!MealCardStyle.factory.isRecorded(
                    context,
                    eventName,
                    trackingId
                ) && trySendPaidEvent(eventName)
            ) {
                MealCardStyle.factory.recordOnce(
                    context,
                    eventName,
                    trackingId
                )
            }
        }
    }

    fun trySendPaidEvent(eventName: String): Boolean {
        // The reverse of trySendFreeEvent: only premium users pass, and the GalneVel check still
        // applies.
        return if (!UserProfileStore.getInstance(appContext).isPremium()) false
        else if (!ThemeChecker.isGalneVelEnabled(appContext)) false
        else {
            EventTracker2.trackCoreEvent(appContext, eventName)
            true
        }
    }

    fun logScanEdit(context: ActivityHost, editType: String, barcode: String) {
        // Premium users take the paid path and others take the free path. Each path sends the
        // edit-type event and then "_edit_1".
        if (UserProfileStore.getInstance(appContext).isPremium()) {
            logPaidScan("paidscan_edit_$editType", barcode)
            // isNotification is false here, so the barcode is not added to today's food-AI record;
            // each send depends on that record already holding it.
            logPaidScan("paidscan_edit_1", barcode, false, false)
        } else {
            logFreeScanEvent("freescan_edit_$editType", barcode)
            logFreeScanEvent("freescan_edit_1", barcode, false, false)
        }
    }

    // Checks (and optionally stores) the id under today's food AI key.
    fun logCoreFoodAi(dateKey: String, hasSlot: Boolean): Boolean {
        // The key carries today's date code, so an id stored yesterday is not found under today's
        // key.
        val prefValue = "coreEvent_food_ai_" + DateHelper.toDateCode(System.currentTimeMillis())
        // Read before the write, so the result is the state before this call. With hasSlot true,
        // the first call for an id returns false and later calls the same day return true.
        val isRecorded = MealCardStyle.factory.isRecorded(appContext, prefValue, dateKey)
        if (hasSlot) {
            MealCardStyle.factory.recordOnce(appContext, prefValue, dateKey)
        }
        return isRecorded
    }

    // Records targetId under eventKey when sourceId is already recorded there.
    fun copyRecordIfPresent(sourceId: String, targetId: String, eventKey: String) {
        // Nothing is written when the source id has no record under eventKey.
        if (MealCardStyle.factory.isRecorded(appContext, eventKey, sourceId)) {
            MealCardStyle.factory.recordOnce(appContext, eventKey, targetId)
        }
    }

    fun sendAppLaunch() {
        // Reports the APP_LAUNCH event type through AppEventReporter.
        AppEventReporter.send(appContext, AppEventReporter.EventType.APP_LAUNCH)
        StringDecoder.decode("", "")
    }

    fun logAddWeight() {
        val prefs = AppPreferences2.getInstance(appContext)
        // Skipped whenever AppPreferences2.shouldTrackAddWeight returns false.
        if (!prefs.shouldTrackAddWeight()) return
        EventTracker2.trackCoreEvent(appContext, "add_weight")
    }

    /** The user tapped to edit the daily calorie goal. */
    fun logGoalEditClick() {
        EventTracker2.trackCoreEvent(appContext, "goal_edit_click")
    }

    /** The user tapped to set the foods' allergens. */
    fun onSetAllergensClick() {
        EventTracker2.trackCoreEvent(appContext, "set_allergens_click")
    }

    fun logNewAddWeight() {
        EventTracker2.trackCoreEvent(appContext, "new_add_weight")
    }

    fun logBarcodeText(eventName: String) {
        logBarcodeTextEvent(eventName, false)
    }

    fun logBarcodeTextEvent(
        eventName: String,
        isNotification: Boolean
    ) {
        // Also writes a line with the event name to EventLogger's file.
        logTrackedEvent(eventName, isNotification)
        EventLogger.logToFile("Barcode_text_event + $eventName")
    }

    fun logNewGuideShown(tabName: String) {
        // Existing users get no guide events.
        if (AppPreferences2.getInstance(appContext).isExistingUser()) return
        val eventKey = "newguide_show_$tabName"
        // The timestamp is put and saved before sending, so each tab's guide event goes out once
        // across restarts.
        if (!jsonObject.value.has(eventKey)) {
            jsonObject.value.put(eventKey, System.currentTimeMillis())
            AnalyticsStore.getInstance(appContext)
                .saveString("save_analytics", jsonObject.value.toString())
            logTrackedEvent(eventKey, false)
        }
    }

    /**
     * The dedup key is typePrefix when it is non-empty and eventName otherwise; the sent name is
     * always eventName.
     */
    fun logNewUserEvent(
        eventName: String,
        typePrefix: String
    ) {
        // Once "newuser_fasting_start_over" is stored, no further new-user events are sent.
        if (jsonObject.value.has("newuser_fasting_start_over")) return
        val key = if (typePrefix.isEmpty()) {
            eventName
        } else {
            typePrefix
        }
        // Order rules: daily2 needs lastmeal already stored, and dailyfasting needs both lastmeal
        // and daily2.
        if (TextUtils.equals(key, "newuser_daily2_show") &&
            !jsonObject.value.has("newuser_lastmeal_show")
        ) return
        if (TextUtils.equals(key, "newuser_dailyfasting_show") &&
            (!jsonObject.value.has("newuser_lastmeal_show") ||
                    !jsonObject.value.has("newuser_daily2_show"))
        ) return
        if (jsonObject.value.has(key)) return
        // For lastmeal, the key is put about 500 ms later on the main thread, while the event
        // below is sent right away.
        if (TextUtils.equals(key, "newuser_lastmeal_show")) {
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    jsonObject.value.put(key, System.currentTimeMillis())
                    val storeInstance = AnalyticsStore.getInstance(appContext)
                    storeInstance.saveString(StringDecoder.decode("", ""), jsonObject.value.toString())
                }
            }
        } else {
            jsonObject.value.put(key, System.currentTimeMillis())
            AnalyticsStore.getInstance(appContext)
                .saveString("save_analytics", jsonObject.value.toString())
        }
        // Reached by every call that passes the checks above.
        EventTracker2.trackCoreEvent(appContext, eventName)
    }

    fun logNewIapSuccess(productId: String) {
        // A single boolean flag covers all products, so only the first success is sent; for
        // example, productId "p1" gives "new_iap_p1_success".
        if (jsonObject.value.optBoolean("new_iap_success", false)) return
        jsonObject.value.put("new_iap_success", true)
        AnalyticsStore.getInstance(appContext)
            .saveString("save_analytics", jsonObject.value.toString())
        EventTracker2.trackCoreEvent(appContext, "new_iap_${productId}_success")
    }

    fun logFirstFastingStart(
        autoStart: Boolean,
        notPressedYet: Boolean,
        fromType: ExploreType
    ) {
        val appPrefs = AppPreferences2
        // Installs whose first version is below 149 are skipped, as are existing users.
        if (appPrefs.getInstance(appContext).getFirstInstallVersion() < 149L) return
        if (appPrefs.getInstance(appContext).isExistingUser()) return
        // The stored key has no source suffix, so it marks the first fast for every source.
        if (jsonObject.value.has("firstfasting_start_")) return
        jsonObject.value.put("firstfasting_start_", System.currentTimeMillis())
        AnalyticsStore.getInstance(appContext)
            .saveString("save_analytics", jsonObject.value.toString())
        // Sends a general _0 event, then one event for the source.
        EventTracker2.trackCoreEvent(appContext, "firstfasting_start_0")
        // autoStart overrides fromType. For example, NEW_GUIDE with notPressedYet true and
        // autoStart false sends "firstfasting_start_1", and any unlisted type sends "_4".
        val sourceType = if (autoStart) {
            "5"
        } else when (fromType) {
            ExploreType.HOME, ExploreType.ALARM -> "3"
            ExploreType.NOTIFICATION, ExploreType.MORECLOCK, ExploreType.EXPLORE,
            ExploreType.QUICKSTART, ExploreType.AI_PLAN, ExploreType.PREMIUM_COMPLETE,
            ExploreType.PREMIUM_START -> "4"
            ExploreType.NEW_GUIDE -> if (notPressedYet) "1" else "2"
            ExploreType.MULTIPLE_FASTING -> "6"
            else -> "4"
        }
        EventTracker2.trackCoreEvent(
            appContext,
            "firstfasting_start_".plus(sourceType)
        )
    }

    fun logDailyActivity() {
        val currentTimeMillis = System.currentTimeMillis()
        // abs also counts a clock moved backwards as a gap. For example, with calls at minutes 0,
        // 5 and 11, the first and third calls send.
        if (abs(currentTimeMillis - lastActivityTime) > activityIntervalMs) {
            lastActivityTime = currentTimeMillis
            EventTracker2.trackCoreEvent(appContext, "daily_activity")
            UserProfileStore.getInstance(appContext)
            // IAP users also get dau_iap in the same window.
            if (UserProfileStore.isIapUser(appContext)) {
                EventTracker2.trackCoreEvent(appContext, "dau_iap")
            }
        }
    }

    fun logContentEvent(eventName: String) {
        logTrackedEvent(eventName, false)
    }

    fun logChallengePeople() {
        val dateCode = DateHelper.toDateCode(System.currentTimeMillis())
        // The stored date code changes at most once a day, but challengepeople below is sent on
        // every call.
        if (dateCode != sendChallengePeopleFormatTime) {
            sendChallengePeopleFormatTime = dateCode
            AnalyticsStore.getInstance(appContext)
                .saveLong(sendChallengePeopleFormatTime, "challenge_people_format_time")
        }
        logTrackedEvent("challengepeople", true)
    }

    /** Logs a challenge page event of the challenge [challengeId]. */
    fun logChallengeEvent(eventName: String, challengeId: Int) = logChallengeDaily(eventName, challengeId)

    fun logChallengeDaily(
        eventName: String,
        minDuration: Int = -1,
        enableServerConstraint: Boolean = false,
        dayEvent: Boolean = false
    ) {
        // Daily challenge events are only sent once the last-meal screen was shown
        if ((eventName.indexOf("challenge_dailycard_") >= 0
                    || eventName.indexOf("challenge_dailybanner_") >= 0
                    || eventName.indexOf("challenge_daily_show") >= 0)
            && !jsonObject.value.has("newuser_lastmeal_show")
        ) {
            return
        }

        // The base event is sent once the new-user gate passes; with enableServerConstraint true,
        // nothing else is sent.
        EventTracker2.trackCoreEvent(appContext, eventName)

        if (!enableServerConstraint) {
            // A day event sends two more events. For example, "challenge_x" also sends "event_x"
            // and "nchallenge_x".
            if (dayEvent) {
                // The third argument is ignoreCase = false, so the match is case-sensitive.
                val lastIndex = eventName.indexOf("challenge_", 0, false)
                val modifiedEventName = if (lastIndex >= 0) {
                    // replace swaps every occurrence, not only the first.
                    eventName.replace("challenge_", "event_")
                } else {
                    eventName
                }
                EventTracker2.trackCoreEvent(appContext, modifiedEventName)
                EventTracker2.trackCoreEvent(appContext, "n$eventName")
            } else {
                var resolvedEventName = eventName
                // Only a positive minDuration triggers the config lookup; otherwise the n-prefixed
                // name is sent.
                if (minDuration > 0) {
                    val challengeConfig = ChallengeDataHelper.getChallengeOrDefault(minDuration, appContext)
                    // Event-type challenges send the renamed event and return, so no n-prefixed
                    // event follows.
                    if (challengeConfig.challengeType == ChallengeConfig.ChallengeType.EVENT) {
                        val lastIndex = eventName.indexOf("challenge_", 0, false)
                        resolvedEventName = if (lastIndex >= 0) {
                            eventName.replace("challenge_", "event_")
                        } else {
                            eventName
                        }
                        EventTracker2.trackCoreEvent(appContext, resolvedEventName)
                        return
                    }
                }
                resolvedEventName = "n$eventName"
                EventTracker2.trackCoreEvent(appContext, resolvedEventName)
            }
        }
    }

    /** The food details page's back arrow was tapped (app/jalribex/ClickHandler kind 3). */
    fun logBackClick() = logEvent("galnevel_details_back", -1, false)

    fun logGalneVelPeople() {
        // aifoodpeople is sent only while the GalneVel feature is enabled.
        if (ThemeChecker.isGalneVelEnabled(appContext)) {
            EventTracker2.trackCoreEvent(appContext, "aifoodpeople")
        }
    }

    companion object {
        var instance: CoreEventAnalyticsHelper? = null

        /** This companion, for callers that reach the helper through it. */
        @JvmField
        val companion: Companion = this

        /**
         * Same instance as getInstance.
         */
        @JvmStatic
        fun get(context: Context): CoreEventAnalyticsHelper = getInstance(context)

        /**
         * Same instance as getInstance.
         */
        @JvmStatic
        fun getEventWrapper(context: Context): CoreEventAnalyticsHelper = getInstance(context)

        /**
         * Double-checked creation under the companion lock. The context of the first call supplies
         * the application context for every later caller.
         */
        fun getInstance(context: Context): CoreEventAnalyticsHelper =
            instance ?: synchronized(this) {
                instance ?: CoreEventAnalyticsHelper(context).also { instance = it }
            }
    }

    /**
     * Reading this forces the lazy load from preferences.
     */
    val jsonState: JSONObject get() = jsonObject.value

    /** The JSON of the core events already reported. */
    fun getEventJson(): JSONObject = jsonState

    /** Keeps the reported core events (as JSON text) in the preferences. */
    class EventStore private constructor(private val context: Context) {
        /**
         * Writes through PreferenceStore2, a separate store from AnalyticsStore.
         */
        fun save(key: String, value: String) {
            app.ui2.PreferenceStore2.getInstance(context).putString(key, value)
        }

        companion object {
            /**
             * Builds a new EventStore on every call.
             */
            @JvmStatic
            fun getInstance(context: Context): EventStore = EventStore(context.applicationContext)
        }
    }

    // Names that FastingManager calls these by.
    val applicationContext: Context get() = appContext

    /** The saved analytics state (what was sent already). */
    fun getAnalyticsJson(): JSONObject = jsonState

    /**
     * Alias of logTrackedEvent.
     */
    fun trackEvent(eventName: String, isNotification: Boolean) = logTrackedEvent(eventName, isNotification)

    /**
     * Alias of logNewUserEvent.
     */
    fun trackStep(eventName: String, typePrefix: String) = logNewUserEvent(eventName, typePrefix)

    fun trackStartSource(autoStart: Boolean, notPressedYet: Boolean, fromType: ExploreType) =
        logFirstFastingStart(autoStart, notPressedYet, fromType)

    /** Logs the start of a fast by the kind of its plan (custom, daily, weekly). */
    fun trackPlanType(planType: FastingPlanType) {
        // Uses the same category tests as logFastingClick, but sends _start names without
        // notification tracking.
        if (planType == FastingPlanType.QUICK_FAST_CUSTOM || planType == FastingPlanType.WEEKLY_PLAN_USER_CUSTOM) {
            logTrackedEvent("customfasting_start", false)
        }
        if (FastingPlanHelper.isMealShiftedPlan(planType)) {
            logTrackedEvent("dailyfasting_start", false)
        }
        if (FastingPlanHelper.isExtendedPlan(planType)) {
            logTrackedEvent("weeklyfasting_start", false)
        }
    }

    /**
     * Alias of logTrackedEvent with no notification.
     */
    fun send(eventName: String) = logTrackedEvent(eventName, false)

    /**
     * Alias of logTrackedEvent.
     */
    fun track(eventName: String, isNotification: Boolean) = logTrackedEvent(eventName, isNotification)

    /** Logs [eventName] the first time only. */
    fun trackOnce(eventName: String) {
        // Shares the JSON and save key with the other first-time methods, so a name already stored
        // by any of them is not sent again.
        if (jsonState.has(eventName)) return
        jsonState.put(eventName, System.currentTimeMillis())
        AnalyticsStore.getInstance(appContext).saveString("save_analytics", jsonState.toString())
        logTrackedEvent(eventName, false)
    }

    /** Notes that the user acted on a food page today: reported once a day. */
    fun markActive() {
        // The day comes from the device's default time zone, with US-locale digits. For example,
        // "food_active_20240102" is a new key each day, and these keys build up in the saved JSON.
        val day = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())
        trackOnce("food_active_$day")
    }

    /** Logs a dialog event for the dialog at [index]. */
    fun logDialogEvent(eventName: String, index: Int) = logTrackedEvent(eventName + index, false)

    /** Date code of the day the challenge people event was last sent. */
    fun getChallengeDateCode(): Long = sendChallengePeopleFormatTime

    /** The GMT+8 calendar that day indexes of the analytics are counted in. */
    val addEightTimeZoneCalendar: Calendar get() = calendar

    /** Writes the analytics state ([AnalyticsStore]). */
    object Prefs {
        /**
         * Returns the same AnalyticsStore singleton.
         */
        @JvmStatic
        fun getInstance(context: Context): AnalyticsStore = AnalyticsStore.getInstance(context)
    }

    /**
     * Holds the SharedPreferences behind the saved analytics state and the challenge date code.
     */
    class AnalyticsStore private constructor() {
        /**
         * Set in getInstance before the instance is published, so callers of getInstance see it
         * initialised.
         */
        lateinit var prefs: SharedPreferences

        /**
         * The value comes first and the key second; apply writes in the background.
         */
        fun saveLong(value: Long, key: String) {
            prefs.edit().putLong(key, value).apply()
        }

        fun saveString(key: String, value: String) {
            // Delegates the write to CalendarUtils.putString.
            CalendarUtils.putString(prefs, key, value)
        }

        /**
         * Alias of saveString.
         */
        fun putString(key: String, value: String) = saveString(key, value)

        /**
         * Alias of saveLong, keeping the value-then-key order.
         */
        fun putLong(value: Long, key: String) = saveLong(value, key)

        companion object {
            // Volatile together with the synchronized re-check, so one store is created per
            // process.
            @Volatile
            private var instance: AnalyticsStore? = null

            fun getInstance(context: Context): AnalyticsStore =
                instance ?: synchronized(this) {
                    // Opens the private preferences file "user_retention_analytics_prefs" from the
                    // application context.
                    instance ?: AnalyticsStore().apply {
                        prefs = context.applicationContext.getSharedPreferences(
                            "user_retention_analytics_prefs",
                            Context.MODE_PRIVATE
                        )
                    }.also { instance = it }
                }
        }
    }
}
