/*
 * Maps fasting plan and challenge types to short code strings and sends explore analytics events
 * through AnalyticsLogger, with each explore logger first checking
 * ActivityUtils2.isLoggingEnabled. Event names carry a "new" or "old" cohort label, read from
 * AppPreferences2 on every call. Once-only events store their composed key in UserProfileStore's
 * foodAiYGuideAnalysisSet2 through addFoodYGuideEntry before sending, so a later call with the
 * same key returns early. logPlanPeople keeps a first-seen time per plan category in
 * fastingLastTimeMap, saves that map as JSON in PreferenceStore, and reports a retention day count
 * of up to 14. The send* and get* members forward to the core methods under other names.
 */
package app.analytics

import android.content.Context
import app.types.ChallengeType
import app.feedback2.KeyFormatter
import app.model.ExploreType
import app.repository.AppPreferences2
import app.repository.UserProfileStore
import app.ui2.ActivityUtils2
import app.ui2.DateHelpers
import app.ui2.PreferenceStore
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.page.challenge.ChallengeStartActivity
import priritix.zero.fastingtracker.weightloss.page.plan.explore.ExplorePlanModel
import org.json.JSONObject

class ExploreEvents {

    /**
     * Holds no fields, so every logger reads its flags, maps and sets from the preference and
     * profile stores each time it is called.
     */
    object Reporter {
        /** Logs a tap on "all" of an explore section. */
        fun logInfoAll(context: android.content.Context, title: String) {
            // Unlike the explore loggers below, this one skips the logging-enabled and guide-page
            // checks and passes false as the last argument.
            AnalyticsLogger.logEvent(context, "explore_info_all", title, false)
        }


        /**
         * Gives the challenge's code digit; an id that matches none of the eight ChallengeType
         * entries gives "". The branches are checked in order, so the first matching entry wins.
         */
        fun codeOf(typeId: Int): String = when (typeId) {
            ChallengeType.CODE_1.id -> "1"
            ChallengeType.CODE_2.id -> "2"
            ChallengeType.CODE_3.id -> "3"
            ChallengeType.CODE_4.id -> "4"
            ChallengeType.CODE_5.id -> "5"
            ChallengeType.CODE_6.id -> "6"
            ChallengeType.CODE_7.id -> "7"
            ChallengeType.CODE_8.id -> "8"
            else -> ""
        }

        /**
         * Only the five quick-fast types get a code, e.g. QUICK_FAST_18_6 gives "3", while any
         * beginner or monthly plan gives "".
         */
        fun shortCode(type: FastingPlanType): String = when (type) {
            FastingPlanType.QUICK_FAST_14_10 -> "1"
            FastingPlanType.QUICK_FAST_16_8 -> "2"
            FastingPlanType.QUICK_FAST_18_6 -> "3"
            FastingPlanType.QUICK_FAST_20_4 -> "4"
            FastingPlanType.QUICK_FAST_CUSTOM -> "5"
            else -> ""
        }

        /**
         * Never returns ALL; the weekly custom plan, the monthly plans and every other non-quick
         * type fall into LONG.
         */
        fun categoryOf(fastingPlanType: FastingPlanType): PlanCategory = when (fastingPlanType) {
            FastingPlanType.QUICK_FAST_14_10,
            FastingPlanType.QUICK_FAST_16_8,
            FastingPlanType.QUICK_FAST_18_6,
            FastingPlanType.QUICK_FAST_20_4 -> PlanCategory.DAILY

            FastingPlanType.QUICK_FAST_CUSTOM -> PlanCategory.CUSTOM
            else -> PlanCategory.LONG
        }

        /**
         * Variants of one ratio share an id, as do all four weeks of one monthly level, e.g.
         * MEDIUM_ONLY_LUNCH_19_5 and MEDIUM_ONLY_DINNER_19_5 both give "6"; unmapped types give
         * "".
         */
        fun planId(type: FastingPlanType): String = when (type) {
            FastingPlanType.QUICK_FAST_14_10 -> "20"
            FastingPlanType.QUICK_FAST_16_8 -> "21"
            FastingPlanType.QUICK_FAST_18_6 -> "22"
            FastingPlanType.QUICK_FAST_20_4 -> "23"

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_12_12,
            FastingPlanType.BEGINNER_SKIP_DINNER_12_12 -> "1"

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10,
            FastingPlanType.BEGINNER_SKIP_DINNER_14_10 -> "2"

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_15_9,
            FastingPlanType.BEGINNER_SKIP_DINNER_15_9 -> "3"

            FastingPlanType.BEGINNER_SKIP_BREAKFAST_16_8,
            FastingPlanType.BEGINNER_SKIP_DINNER_16_8 -> "4"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6,
            FastingPlanType.MEDIUM_ONLY_DINNER_18_6,
            FastingPlanType.MEDIUM_ONLY_LUNCH_18_6 -> "5"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5,
            FastingPlanType.MEDIUM_ONLY_LUNCH_19_5,
            FastingPlanType.MEDIUM_ONLY_DINNER_19_5 -> "6"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4,
            FastingPlanType.MEDIUM_ONLY_DINNER_20_4,
            FastingPlanType.MEDIUM_ONLY_LUNCH_20_4 -> "7"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2,
            FastingPlanType.MEDIUM_ONLY_LUNCH_22_2,
            FastingPlanType.MEDIUM_ONLY_DINNER_22_2 -> "8"

            FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1,
            FastingPlanType.MEDIUM_ONLY_LUNCH_23_1,
            FastingPlanType.MEDIUM_ONLY_DINNER_23_1 -> "9"

            FastingPlanType.ADVANCED_ONE_DAY_6_1 -> "10"
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> "11"
            FastingPlanType.ADVANCED_ONE_DAY_10IN2 -> "12"

            FastingPlanType.AUTOPHAGY_36 -> "13"
            FastingPlanType.AUTOPHAGY_48 -> "14"

            FastingPlanType.QUICK_FAST_CUSTOM -> "16"

            FastingPlanType.MONTHLY_BEGINNER_WEEK_1,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_2,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_3,
            FastingPlanType.MONTHLY_BEGINNER_WEEK_4 -> "17"

            FastingPlanType.MONTHLY_MEDIUM_WEEK_1,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_2,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_3,
            FastingPlanType.MONTHLY_MEDIUM_WEEK_4 -> "18"

            FastingPlanType.MONTHLY_ADVANCED_WEEK_1,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_2,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_3,
            FastingPlanType.MONTHLY_ADVANCED_WEEK_4 -> "19"

            FastingPlanType.WEEKLY_PLAN_USER_CUSTOM -> "24"
            else -> ""
        }

        /**
         * With CHOOSE_ONE and QUICK_FAST_16_8 this gives ("FASTING_CHOOSEONE", "QUICK_FAST_16_8"),
         * using the enum constant name; any other source gives ("", "").
         */
        fun chooseOneEntry(
            fastingStartFromType: ExploreType,
            plantype: FastingPlanType
        ): Pair<String, String> = when (fastingStartFromType) {
            ExploreType.CHOOSE_ONE,
            ExploreType.CHOOSE_ONE_ALT -> Pair(
                "FASTING_CHOOSEONE",
                plantype.name
            )

            else -> Pair("", "")
        }

        /**
         * Numbering differs from shortCode: QUICK_FAST_16_8 is "1" here but "2" there, and one
         * beginner and one advanced plan also get indices.
         */
        fun typeIndex(type: FastingPlanType): String = when (type) {
            FastingPlanType.QUICK_FAST_16_8 -> "1"
            FastingPlanType.BEGINNER_SKIP_BREAKFAST_14_10 -> "2"
            FastingPlanType.QUICK_FAST_18_6 -> "3"
            FastingPlanType.QUICK_FAST_20_4 -> "4"
            FastingPlanType.ADVANCED_ONE_DAY_5_2 -> "5"
            else -> ""
        }

        fun logExplore(context: Context, content: String) {
            // When logging is disabled the call returns without sending or recording anything.
            if (!ActivityUtils2.isLoggingEnabled(context)) {
                return
            }
            // "new" needs a first-open version code of at least 137 and a user who is not a
            // guide-login user, so version 136 gives "old" whatever the login state.
            val type = if (AppPreferences2.getInstance(context)
                    .firstOpenAppVersionCode2 >= 137 && !AppPreferences2.getInstance(context)
                    .isGuideLoginUser
            ) {
                "new"
            } else {
                "old"
            }
            val eventName = "explore_" + type + "_A"
            // The logger provider is initialised with the context right before each send.
            AnalyticsLogger.instanceProvider.init(context)
            AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
        }

        /**
         * A call with needOnce false still records the key, so a later call with needOnce true and
         * the same content and cohort is suppressed.
         */
        fun logExploreOnce(context: Context, content: String, needOnce: Boolean) {
            if (!ActivityUtils2.isLoggingEnabled(context)) {
                return
            }
            // Nothing is sent or recorded until the guide page has been shown.
            if (!AppPreferences2.getInstance(context).isShowedGuidePage2) {
                return
            }
            val type = if (AppPreferences2.getInstance(context)
                    .firstOpenAppVersionCode2 >= 137 && !AppPreferences2.getInstance(context)
                    .isGuideLoginUser
            ) {
                "new"
            } else {
                "old"
            }
            val eventName = "explore_" + type + "_zhengti_A"
            // The dedup key includes the content, e.g. content "tab" in the old cohort gives
            // "explore_old_zhengti_A_tab".
            val key = eventName + "_" + content
            if (needOnce && UserProfileStore.instanceProvider.getInstance(context)
                    .foodAiYGuideAnalysisSet2
                    .contains(key)
            ) {
                return
            }
            // The key is recorded before sending, so it stays marked even if the send call throws.
            UserProfileStore.instanceProvider.getInstance(context).addFoodYGuideEntry(key)
            AnalyticsLogger.instanceProvider.init(context)
            AnalyticsLogger.logEventWithFirebase(context, eventName, content, true)
        }

        fun logPlanPeople(context: Context, type: PlanCategory, fillManual: Boolean) {
            if (!ActivityUtils2.isLoggingEnabled(context)) {
                return
            }
            if (!AppPreferences2.getInstance(context).isShowedGuidePage2) {
                return
            }
            // For a specific category with fillManual false, the call goes on only if a start time
            // is already stored; ALL or fillManual true may create one.
            if (type != PlanCategory.ALL) {
                if (!fillManual && !UserProfileStore.instanceProvider.getInstance(context).fastingLastTimeMap.containsKey(
                        type.name
                    )
                ) {
                    return
                }
            }
            // A stored first-seen time is reused; otherwise the current time is stored, saved and
            // used, so the first call counts as the newest possible start.
            val lastTime = if (UserProfileStore.instanceProvider.getInstance(context).fastingLastTimeMap.containsKey(
                    type.name
                )
            ) {
                UserProfileStore.instanceProvider.getInstance(context).fastingLastTimeMap[type.name]!!
            } else {
                val now = System.currentTimeMillis()
                val pf = UserProfileStore.instanceProvider.getInstance(context)
                if (!pf.fastingLastTimeMap.containsKey(type.name)) {
                    // The stored value comes from a second currentTimeMillis call, so it may be a
                    // few milliseconds later than the now returned for this call.
                    pf.fastingLastTimeMap.put(type.name, System.currentTimeMillis())
                    try {
                        // The whole map is rewritten as one JSON object keyed by category name,
                        // e.g. {"DAILY": <millis>}, replacing the previous string.
                        val json = JSONObject()
                        for (entry in pf.fastingLastTimeMap.entries) {
                            json.put(entry.key, entry.value)
                        }
                        PreferenceStore.getInstance(pf.appContext).putString(
                            "ps_plan_people_last_time",
                            json.toString()
                        )
                    } catch (e: Exception) {
                        // Serialization errors are printed and ignored; the in-memory map keeps
                        // the new entry.
                        e.printStackTrace()
                    }
                }
                now
            }
            val now = System.currentTimeMillis()
            // A stored time later than the current clock makes the call return without sending.
            if (now < lastTime) {
                return
            }
            // Adds 1 to DateHelpers.daysBetween, so a result of 0 becomes day 1.
            val days = DateHelpers.daysBetween(lastTime, now) + 1

            // Past day 14 nothing is sent and no key is recorded.
            if (days > 14) {
                return
            }
            // KeyFormatter combines the day count with a suffix chosen by category; the result is
            // both the event content and part of the dedup key.
            val params = KeyFormatter.format(
                days, when (type) {
                    PlanCategory.ALL -> "day"
                    PlanCategory.DAILY -> "dailyplanpeople_day"
                    PlanCategory.LONG -> "longplanpeople_day"
                    PlanCategory.CUSTOM -> "customplanpeople_day"
                }
            )
            val source = if (AppPreferences2.getInstance(context)
                    .firstOpenAppVersionCode2 >= 137 && !AppPreferences2.getInstance(context)
                    .isGuideLoginUser
            ) {
                "new"
            } else {
                "old"
            }
            val name = "explore_retention_" + source + "_A"
            val codename = name + "_" + params
            val pf = UserProfileStore.instanceProvider.getInstance(context)
            // Each cohort and params pair is sent at most once per profile.
            if (pf.foodAiYGuideAnalysisSet2.contains(codename)) {
                return
            }
            pf.addFoodYGuideEntry(codename)
            AnalyticsLogger.instanceProvider.init(context)
            AnalyticsLogger.logEventWithFirebase(context, name, params, false)
        }

        fun logChallengePosition(
            context: Context,
            content: String,
            position: Int,
            fromType: ChallengeStartActivity.ChallengeStartFromEvent
        ) {
            // Looks up the challenge stored at this position; when there is no entry, nothing is
            // logged.
            val id = UserProfileStore.instanceProvider.getInstance(context).userPopularChallenge[position]

            if (id != null) {
                // The stored id is shown one higher, so a stored 0 becomes "1".
                val index = (id + 1).toString()
                // Source is matched by its position in the enum
                val idValue = when (fromType.ordinal) {
                    0 -> "1"
                    1 -> "2"
                    else -> "3"
                }
                // Each replace acts on every occurrence, e.g. "challenge_position_id" with index
                // "3" and source "2" becomes "challenge3_id" and then "challenge3_2".
                val rep = content.replace("_position", index).replace("id", idValue)
                logExplore(context, rep)
                // A second event with a fixed "4" in place of the source is sent as well, so both
                // the per-source form and this form are logged.
                val other = content.replace("_position", index).replace("id", "4")
                logExplore(context, other)
            }
        }

        // Names FastingManager calls these by.
        fun sendEvent(context: Context, content: String) = logExplore(context, content)

        fun sendFlagEvent(context: Context, content: String, needOnce: Boolean) = logExploreOnce(context, content, needOnce)

        /**
         * Forwards to logPlanPosition with the same arguments.
         */
        fun sendPositionEvent(context: Context, content: String, fastingPlanType: FastingPlanType, fromType: ExploreType) =
            logPlanPosition(context, content, fastingPlanType, fromType)

        /**
         * The get* members return exactly what planId, shortCode, typeIndex and categoryOf return.
         */
        fun getPlanName(type: FastingPlanType): String = planId(type)

        fun getSimpleName(type: FastingPlanType): String = shortCode(type)

        /** Index of a choose-one plan; "" for the others. */
        fun getChooseName(type: FastingPlanType): String = typeIndex(type)

        fun getPlanKey(type: FastingPlanType): PlanCategory = categoryOf(type)

        fun sendPlanEvent(context: Context, category: PlanCategory, fillManual: Boolean) = logPlanPeople(context, category, fillManual)

        fun logPlanPosition(
            context: Context,
            content: String,
            fastingPlanType: FastingPlanType,
            fastingStartFromType: ExploreType
        ) {
            // The plan type is turned into an explore plan type to find its stored position in
            // userPopularPlan.
            val type = ExplorePlanModel.toExplorePlanType(fastingPlanType)
            val id = UserProfileStore.instanceProvider.getInstance(context).userPopularPlan[type]
            if (id != null) {
                // Unlike challenge positions, the stored value is used as it is, with no added
                // one.
                val index = id.toString()
                // Source is matched by its position in the enum
                val idValue = when (fastingStartFromType.ordinal) {
                    5 -> "1"
                    2 -> "2"
                    6 -> "2"
                    else -> "3"
                }
                val rep = content.replace("_position", index).replace("id", idValue)
                logExplore(context, rep)
                val other = content.replace("_position", index).replace("id", "4")
                logExplore(context, other)
            }
        }
    }

    companion object {
        var lastReportTime: Long = -1L
    }
}
