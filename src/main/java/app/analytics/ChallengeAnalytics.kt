/*
 * Records challenge and purchase-page analytics events, sending each one to a plan, daily,
 * fasting, feeding or Tanchuang logger. The logger is chosen by a source value the caller sets
 * beforehand. A caller sets fromType (or processFromType) and then calls the log methods.
 * logProcess reads processFromType, copies it into fromType and resets it to stateNone, so the
 * order of those calls decides where later events go. Per-challenge day counters and once-only
 * flags live in the lazily loaded jsonState object, and every change to it is written back whole
 * through the shared AnalyticsStore under the same save_analytics key it is read from.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import app.model.ChallengeModel
import app.repository.ChallengeManager
import app.ui2.DateHelpers
import delegates.LazyValue
import delegates.getValue
import delegates.setValue
import org.json.JSONException
import org.json.JSONObject
import app.text.Strings
import app.utils.CalendarUtils

class ChallengeAnalytics(context: Context) {

    /**
     * Keeps the application context rather than the caller's, so the shared singleton does not
     * hold on to an Activity.
     */
    val appContext: Context = context.applicationContext

    /** The application context the analytics were made with. */
    val applicationContext: Context get() = appContext

    /**
     * Source codes compared against fromType and processFromType. stateNone (-1) means no source
     * and matches no routing branch. stateOne to stateFour pick the plan, daily, fasting and
     * feeding loggers. stateFive is matched only in logProcess.
     */
    private val stateNone: Long = -1
    val stateOne: Long = 1
    val stateTwo: Long = 2
    val stateThree: Long = 3
    val stateFour: Long = 4
    private val stateFive: Long = 5

    /**
     * Source of the purchase-page events. Any value other than stateOne to stateFour makes
     * logIapClick, logIapSuccess, logIapClose and logIapShow log nothing. logChallengeClick and
     * logChallengeShow need stateOne.
     */
    var fromType: Long by LazyValue<Long>({ stateNone }, { })
    /**
     * Source for the next logProcess call, which reads it and then resets it to stateNone, so it
     * has to be set again before each such call.
     */
    var processFromType: Long by LazyValue<Long>({ stateNone }, { })

    /** Sets [fromType] (the plan page's challenge card sets it so). */
    @JvmName("applyFromType")
    fun setFromType(value: Long) {
        fromType = value
    }

    class ChallengeAnalyticsProvider {
        /**
         * Double-checked creation: it returns the cached instance without locking, and otherwise
         * locks on this provider and creates one only if it is still absent. The context is used
         * only for that first creation; later calls ignore their argument.
         */
        fun getInstance(context: Context): ChallengeAnalytics {
            return instance ?: synchronized(this) {
                instance ?: ChallengeAnalytics(context).also { instance = it }
            }
        }
    }

    /**
     * Builds the event name from the plan id and billing period: id 3 monthly gives iap_3_moclick
     * and id 3 yearly gives iap_3_yearclick. The name goes to the logger chosen by fromType;
     * stateNone, stateFive or any other value sends nothing.
     */
    fun logIapClick(iapPlanId: Int, isMonthly: Boolean) {
        when {
            fromType == stateOne -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_moclick"
                )
                else AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_yearclick"
                )
            }
            fromType == stateTwo -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "iap_${iapPlanId}_moclick"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext, "iap_${iapPlanId}_yearclick"
                )
            }
            fromType == stateThree -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_moclick"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_yearclick"
                )
            }
            fromType == stateFour -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_moclick"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_yearclick"
                )
            }
        }
    }

    /**
     * Same routing as logIapClick, but with mosuccess or yearsuccess suffixes, so a yearly
     * purchase of plan 7 from the daily source sends iap_7_yearsuccess to trackChallengeDaily.
     */
    fun logIapSuccess(iapPlanId: Int, isMonthly: Boolean) {
        when {
            fromType == stateOne -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_mosuccess"
                )
                else AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_yearsuccess"
                )
            }
            fromType == stateTwo -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "iap_${iapPlanId}_mosuccess"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "iap_${iapPlanId}_yearsuccess"
                )
            }
            fromType == stateThree -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_mosuccess"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_yearsuccess"
                )
            }
            fromType == stateFour -> {
                if (isMonthly) AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_mosuccess"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_yearsuccess"
                )
            }
        }
    }

    /**
     * Sends iap_<id>_close to the logger selected by fromType; unlike click and success there is
     * no billing-period split.
     */
    fun logIapClose(iapPlanId: Int) {
        when {
            fromType == stateOne -> {
                AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_close"
                )
            }
            fromType == stateTwo -> {
                AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "iap_${iapPlanId}_close"
                )
            }
            fromType == stateThree -> {
                AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_close"
                )
            }
            fromType == stateFour -> {
                AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_close"
                )
            }
        }
    }

    /**
     * Sends iap_<id>_show with the same fromType routing as logIapClose.
     */
    fun logIapShow(iapPlanId: Int) {
        when {
            fromType == stateOne -> {
                AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "iap_${iapPlanId}_show"
                )
            }
            fromType == stateTwo -> {
                AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "iap_${iapPlanId}_show"
                )
            }
            fromType == stateThree -> {
                AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "iap_${iapPlanId}_show"
                )
            }
            fromType == stateFour -> {
                AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "iap_${iapPlanId}_show"
                )
            }
        }
    }

    /**
     * Only the plan source records challenge-card clicks; every other fromType value, stateNone
     * included, is ignored.
     */
    fun logChallengeClick(iapPlanId: Int) {
        if (fromType == stateOne) {
            AnalyticsLogger2.EventLogger.trackChallengePlan(
                appContext,
                "challenge_${iapPlanId}_click"
            )
        }
    }

    /**
     * Sends challenge_<id>_show, again only when fromType is stateOne.
     */
    fun logChallengeShow(iapPlanId: Int) {
        if (fromType == stateOne) {
            AnalyticsLogger2.EventLogger.trackChallengePlan(
                appContext,
                "challenge_${iapPlanId}_show"
            )
        }
    }

    fun logProcess(iapPlanId: Int, completed: Boolean) {
        // The overall event is considered only when a source was set. Its key is completed_<id> or
        // end_<id>, for example completed_4 for a finished challenge 4.
        if (processFromType != stateNone) {
            val key =
                if (completed) "completed_$iapPlanId" else "end_$iapPlanId"
            // A key already true in jsonState skips both the write and the overall event, so each
            // key reaches trackChallengeOverall at most once for as long as the saved state is
            // kept.
            if (!jsonState.optBoolean(key, false)) {
                jsonState.put(key, true)
                AnalyticsStore.provider.getStore(appContext).save(jsonState.toString())
                AnalyticsLogger2.EventLogger.trackChallengeOverall(appContext, key)
            }
        }

        when {
            processFromType == stateOne -> {
                if (completed) AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "process_${iapPlanId}_completed"
                )
                else AnalyticsLogger2.EventLogger.trackChallengePlan(
                    appContext,
                    "process_${iapPlanId}_end_challenge"
                )
            }
            processFromType == stateTwo -> {
                if (completed) {
                    AnalyticsLogger2.EventLogger.trackChallengeDaily(
                        appContext,
                        "process_${iapPlanId}_completed"
                    )
                } else AnalyticsLogger2.EventLogger.trackChallengeDaily(
                    appContext,
                    "process_${iapPlanId}_end_challenge"
                )
            }
            processFromType == stateThree -> {
                if (completed) {
                    AnalyticsLogger2.EventLogger.trackChallengeFasting(
                        appContext,
                        "process_${iapPlanId}_completed"
                    )
                } else AnalyticsLogger2.EventLogger.trackChallengeFasting(
                    appContext,
                    "process_${iapPlanId}_end_challenge"
                )
            }
            processFromType == stateFour -> {
                if (completed) {
                    AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                        appContext,
                        "process_${iapPlanId}_completed"
                    )
                } else AnalyticsLogger2.EventLogger.trackChallengeFeeding(
                    appContext,
                    "process_${iapPlanId}_end_challenge"
                )
            }
            // stateFive sends finish_<id>_2 when completed and finish_<id>_1 otherwise to the
            // Tanchuang logger. With stateNone nothing is routed here.
            processFromType == stateFive -> {
                if (completed) AnalyticsLogger2.EventLogger.trackChallengeTanchuang(
                    appContext,
                    "finish_${iapPlanId}_2"
                )
                else AnalyticsLogger2.EventLogger.trackChallengeTanchuang(
                    appContext,
                    "finish_${iapPlanId}_1"
                )
            }
        }
        // The process source becomes the source for later IAP events. processFromType is cleared,
        // so a repeated call without setting it again skips both the overall event and the
        // routing.
        fromType = processFromType
        processFromType = stateNone
    }

    /**
     * Loaded once, on first use, from the save_analytics string. Null or empty text gives an empty
     * object, and text that is not a JSON object makes the JSONObject constructor throw
     * JSONException. Later changes mutate this in-memory object, which each save writes whole.
     */
    val jsonState: JSONObject by lazy {
        val saved = AnalyticsStore.provider.getStore(appContext).prefs
            .getString("save_analytics", null)
        if (saved.isNullOrEmpty()) JSONObject() else JSONObject(saved)
    }

    fun logChallengeEnd(challengeModel: ChallengeModel, isCompleted: Boolean) {
        // Totals are sent on every call; only the per-day events below are guarded by the stored
        // counters.
        AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
            appContext,
            "totalend_${challengeModel.challengeId}"
        )
        val locale = appContext.resources.configuration.locales.get(0)
        // Month and day without zero padding in the first configured locale. March 7 gives 37 and
        // December 1 gives 121, the same text as January 21.
        val dangerType = java.text.SimpleDateFormat("Md", locale)
        val formattedDate = dangerType.format(challengeModel.dateKey)
        AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
            appContext,
            "end_overall_${challengeModel.challengeId}_$formattedDate"
        )

        // end is the UTC date code of the challenge's dateKey and start is the challenge id. A
        // non-positive end skips the per-day events but not the totals.
        val end = DateHelpers.DateHelper.toDateCodeUtc(challengeModel.dateKey)
        val start = challengeModel.challengeId
        if (end > 0) {
            val now = DateHelpers.DateHelper.toDateCode(System.currentTimeMillis())
            // Adding 1 makes the count one-based, so a difference of 0 days becomes day 1.
            val daysBetween = DateHelpers.DateHelper.daysBetweenCalendars(end, now) + 1
            Logger.log("end dayN:$daysBetween ")
            val day = daysBetween.toInt()
            if (isValidDay(day)) {
                val eventName = (start.toString() + "_" + "end_day")
                // Only a day later than the stored one is recorded, and a missing key reads as 0.
                // Day 3 thus sends end_day3_<id> once, and a later call on day 2 or 3 sends
                // nothing.
                if (jsonState.optInt(eventName, 0) < daysBetween) {
                    jsonState.put(eventName, day)
                    AnalyticsStore.provider.getStore(appContext).save(jsonState.toString())
                    AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                        appContext,
                        "end_day${daysBetween}_$start"
                    )
                }
            }
        }

        // Completion adds its own totals and a separate per-day counter under <id>_complete_day,
        // independent of the end counter.
        if (isCompleted) {
            AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                appContext,
                "totalcomplete_${challengeModel.challengeId}"
            )
            AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                appContext, "complete_overall_${challengeModel.challengeId}_$formattedDate"
            )

            val completedStart = challengeModel.challengeId

            if (end > 0) {
                val completedNow = DateHelpers.DateHelper.toDateCode(System.currentTimeMillis())
                val daysBetween1 = DateHelpers.DateHelper.daysBetweenCalendars(end, completedNow) + 1
                Logger.log("complete dayN:$daysBetween1 ")
                val day = daysBetween1.toInt()
                if (isValidDay(day)) {
                    val eventName1 = (completedStart.toString() + "_" + "complete_day")
                    if (jsonState.optInt(
                            eventName1,
                            0
                        ) < daysBetween1
                    ) {
                        jsonState.put(eventName1, day)
                        AnalyticsStore.provider.getStore(appContext).save(jsonState.toString())
                        AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                            appContext,
                            "complete_day${daysBetween1}_$completedStart"
                        )
                    }
                }
            }
        }
    }

    /**
     * JSONObject.put declares JSONException, which this method passes on to its caller.
     */
    @Throws(JSONException::class)
    fun logInsight(id: Int, key: Int) {
        // Events count only for the challenge currently in progress; a negative id, or one that
        // differs from that challenge's challengeId, logs nothing.
        val processChallenge =
            ChallengeManager.getInstance(appContext).getProcessChallenge()
        if (id >= 0) {
            if (processChallenge.challengeId == id) {
                val end = DateHelpers.DateHelper.toDateCodeUtc(processChallenge.dateKey)

                val start = processChallenge.challengeId
                val now = DateHelpers.DateHelper.toDateCode(System.currentTimeMillis())

                // Same one-based day count as logChallengeEnd, but no check that the date code is
                // positive comes first.
                val daysBetween = DateHelpers.DateHelper.daysBetweenCalendars(end, now) + 1

                Logger.log("insight:$key dayN:$daysBetween ")
                val day = daysBetween.toInt()

                if (isValidDay(day)) {
                    // There is one counter per challenge, not per insight key. After key 5 sends
                    // 5_day3_12 on day 3 of challenge 12, key 6 on the same day finds 3 stored and
                    // returns without logging.
                    val eventName = (start.toString() + "_" + "insight_day")
                    if (jsonState.optInt(eventName, 0) >= daysBetween) {
                        return
                    } else jsonState.put(eventName, day)

                    AnalyticsStore.provider.getStore(appContext).save(jsonState.toString())
                    AnalyticsLogger2.EventLogger.trackChallengeCloudJoin(
                        appContext,
                        "${key}_day${daysBetween}_$id"
                    )
                }
            }
        }
    }

    /**
     * Holds the preferences that persist jsonState. prefs is lateinit and is assigned by
     * AnalyticsStoreProvider.getStore, so an instance built any other way has to set it before
     * save.
     */
    class AnalyticsStore {
        lateinit var prefs: SharedPreferences

        /**
         * Writes the whole serialized state under save_analytics, the key jsonState reads when it
         * loads.
         */
        fun save(string: String) {
            CalendarUtils.saveString(prefs, "save_analytics", string)
        }

        class AnalyticsStoreProvider {
            /**
             * Double-checked creation on the volatile sharedInstance, with the preferences opened
             * from the application context in private mode. The !! holds because the locked block
             * assigns sharedInstance before returning it.
             */
            fun getStore(context: Context): AnalyticsStore {
                return sharedInstance ?: synchronized(this) {
                    if (sharedInstance == null) {
                        val applicationContext = context.applicationContext
                        sharedInstance = AnalyticsStore().apply {
                            prefs =
                                applicationContext.getSharedPreferences(
                                    Strings.get("", ""),
                                    Context.MODE_PRIVATE
                                )
                        }
                    }
                    sharedInstance
                }!!
            }
        }

        companion object {
            @Volatile
            private var sharedInstance: AnalyticsStore? = null

            init {
                Strings.get("", "")
                Strings.get("", "")
                Strings.get("", "")
                Strings.get("", "")
            }

            val provider: AnalyticsStoreProvider = AnalyticsStoreProvider()
        }
    }

    companion object {
        /**
         * Backing field for ChallengeAnalyticsProvider, written only inside its synchronized
         * block.
         */
        private var instance: ChallengeAnalytics? = null

        val providerInstance: ChallengeAnalyticsProvider = ChallengeAnalyticsProvider()

        @JvmStatic
        fun getInstance(context: Context): ChallengeAnalytics = providerInstance.getInstance(context)

        @JvmStatic
        fun isValidDay(day: Int): Boolean {
            return arrayOf<Int>().contains(day)
        }
    }
}
