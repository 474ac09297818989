/*
 * Holds the user's profile and settings for the fasting app in one process-wide instance, keeping
 * each value in a field and also in one of two key-value stores (PreferenceStore or
 * PreferenceStore2). Most setters update the field, then persist it, then notify others, either
 * through an EventBus event such as WeightChangedEvent or through FastingRepository.onGoalChanged
 * for food goals, so listeners that read back through the getters see the new value. Several
 * profile setters first call ensureGoalVersion126 and later markInitialUpdateDone, one-shot flags
 * that are persisted the first time they are set. The companion helpers work on raw JSON text:
 * they parse and save the fasting-plan map, load the weekly meal plan moved forward to today, keep
 * a week plan only when it is newer, and save widget ids, while mergeSkipMealMap merges the
 * skip-meal map with a cloud copy by timestamp. Many getters return the live collections held
 * here, so changing one changes shared state without persisting it.
 */
package priritix.zero.fastingtracker.weightloss.data.repository

import android.content.Context
import android.text.TextUtils
import app.analytics.AnalyticsLogger2
import app.challenge.MealTimeStore
import app.meal.MealTimeMode
import app.events.AllergyChangedEvent
import app.events.DataSyncedEvent
import app.events.MealTimeChangedEvent
import app.events.ThemeChangedEvent
import app.events.WeightChangedEvent
import app.food.coroutines.FastingRepository
import app.region.RegionProvider
import app.text.Strings
import app.ui2.DateHelpers
import app.ui2.InsightConfig
import app.ui2.PreferenceStore
import app.ui2.PreferenceStore2
import app.ui2.parseJsonArray
import app.delegate.getValue
import app.delegate.mutableLazy
import app.delegate.setValue
import app.widget.WidgetSyncState
import priritix.zero.fastingtracker.weightloss.R
import priritix.zero.fastingtracker.weightloss.data.enumerate.ActivityLevel
import priritix.zero.fastingtracker.weightloss.data.enumerate.AllergenType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DailyTopCalendarType
import priritix.zero.fastingtracker.weightloss.data.enumerate.DayType
import app.enums.DefaultConfig
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingType
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalItem
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType
import priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType
import priritix.zero.fastingtracker.weightloss.data.enumerate.MealType
import priritix.zero.fastingtracker.weightloss.data.enumerate.MotivateType
import priritix.zero.fastingtracker.weightloss.data.enumerate.NewGenderType
import priritix.zero.fastingtracker.weightloss.data.enumerate.NewGoalType
import priritix.zero.fastingtracker.weightloss.data.enumerate.SavedFastingState
import app.model.ThemeType
import app.model.WeightUnit
import priritix.zero.fastingtracker.weightloss.data.enumerate.YCountedCaloriesType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YDietType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YGoalType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YHungryTimeType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YLoseWeightTimeType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YLoseWeightTrackingType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YPracticedBeforeType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YSleepDurationType
import priritix.zero.fastingtracker.weightloss.data.enumerate.YTriedBeforeType
import app.model.FastingPeriod
import app.model.FastingPlanModel
import app.model.MealDurations as MealTimeModel
import priritix.zero.fastingtracker.weightloss.page.start.YGuideHungryTimeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuidePracticedBeforeActivity
import priritix.zero.fastingtracker.weightloss.page.start.YGuideSleepDurationActivity
import priritix.zero.fastingtracker.weightloss.widgets.WaterProgressSmallWidgetProvider
import priritix.zero.fastingtracker.weightloss.widgets.WeightProgressSmallWidgetProvider
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import lanredor.dao.LanreDorPrefs
import org.greenrobot.eventbus.EventBus

class UserDataRepository(context: Context) {

    /**
     * Only the application context is kept, never the caller's, because the singleton outlives any
     * one screen; members that take no Context argument, such as getAgeFromBirthYear, read their
     * stores through it.
     */
    private val appContext = context.applicationContext

    /**
     * Null until loadPreferences finds a positive height under "pf_uh" or setUnitAndHeight stores
     * one; getHeightCm supplies a gender-based default while it is null.
     */
    private var heightCm: Float? = null
    /**
     * Epoch milliseconds of the last height change, stored under "pl_uht"; 0 means no time is
     * known.
     */
    private var heightUpdateTime = 0L
    /**
     * Null until a unit is read from "ps_uu" or chosen; getDefaultUnit then falls back to a
     * region-based guess. waterUnit works the same way and falls back to this result.
     */
    private var unit: WeightUnit? = null
    private var waterUnit: WeightUnit? = null

    // Lower-case key -> replacement used by resolveKeyAlias
    var keyAliases: HashMap<String, String>? = null

    /**
     * One-shot flag: ensureGoalVersion126 turns it on and persists it the first time, and nothing
     * here turns it off again.
     */
    private var updateGoalVersion126 by mutableLazy { false }

    // ---------------- user info list values ----------------

    private var userAge by mutableLazy<Int?> { null }
    private var userGender by mutableLazy<NewGenderType?> { null }

    private var isShowedLearnTab by mutableLazy { false }
    private var isShowed24HoursOutAnimation by mutableLazy { false }
    var isShowedInsightGuide by mutableLazy { false }
    private var userSelectLevelProgress by mutableLazy { -1 }
    private var userSelectDailyTopCalendarType by mutableLazy { DailyTopCalendarType.values().first() }
    private var userSelectGoalArray by mutableLazy { arrayListOf<GoalItem>() }
    private var userSelectNewGoalArray by mutableLazy { arrayListOf<NewGoalType>() }
    private var userSelectXGoalArray by mutableLazy { arrayListOf<GoalType>() }
    private var userSelectYGoal by mutableLazy<YGoalType?> { null }
    private var userSelectYMotivateArray by mutableLazy { hashSetOf<MotivateType>() }
    private var userFoodReportIdConfig by mutableLazy { UserFoodReportIdConfig("", 0L) }
    private var userTriedBefore by mutableLazy<YTriedBeforeType?> { null }
    private var userSelectYChallengesSet by mutableLazy { hashSetOf<FastingType>() }
    private var userPracticedBefore by mutableLazy<YPracticedBeforeType?> { null }
    private var userSleepDuration by mutableLazy<YSleepDurationType?> { null }
    private var userFeelHungryTime by mutableLazy<YHungryTimeType?> { null }
    private var userFeelHealthConcernsType by mutableLazy { hashSetOf<HealthConcernType>() }
    private var userHealthMetricsIsShow by mutableLazy { false }
    private var userFeelAllergyType by mutableLazy { linkedSetOf<AllergenType>() }
    private var userIsSetAllergy by mutableLazy { false }
    private var userMealCount by mutableLazy { 2 }
    private var userDietType by mutableLazy<YDietType?> { null }
    private var userManualGoalOpen by mutableLazy { false }
    private var userGoalCalories by mutableLazy { 0 }
    private var userGoalProteinPercent by mutableLazy { 0f }
    private var userGoalCarbsPercent by mutableLazy { 0f }
    private var userGoalFatPercent by mutableLazy { 0f }
    /**
     * Workday times come from the WEEKDAY mode and weekend times from DEFAULT, each loaded on
     * first access; setMealTime changes these same objects in place before saving them.
     */
    private var workdayMealTimeModel by mutableLazy { MealTimeStore.Access.loadMealTimes(appContext, MealTimeMode.WEEKDAY) }
    private var weekendMealTimeModel by mutableLazy { MealTimeStore.Access.loadMealTimes(appContext, MealTimeMode.DEFAULT) }
    private var lastDoWeeklyPlanType by mutableLazy { FastingPlanType.MEDIUM_ONLY_DINNER_18_6 }
    private var monthListSelectFastingMealType by mutableLazy { hashMapOf<FastingPlanType, CalendarFadeJob>() }

    private var lastDoQuickPlanType by mutableLazy { FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6 }
    private var themeType by mutableLazy<ThemeType?> { null }
    private var showGenderNonBinaryType by mutableLazy { 0 }
    private var userLoseWeightTrack by mutableLazy<YLoseWeightTrackingType?> { null }
    private var userLoseWeightTime by mutableLazy<YLoseWeightTimeType?> { null }

    private var countedCaloriesType by mutableLazy<YCountedCaloriesType?> { null }

    private var temporaryOldUserFoodAiProgress by mutableLazy { -1 }

    private var oldUserFoodAiProgress by mutableLazy { 0 }
    private var foodAiGoalSetting by mutableLazy { FoodAiGoalSeting() }

    private var foodAiYGuideAnalysisSet by mutableLazy { hashSetOf<String>() }

    private var yGuideAnalysisSet by mutableLazy { hashSetOf<String>() }

    private var foodAiYScannerSubscribeState by mutableLazy { false }
    @get:JvmName("foodAiNotificationStateValue") private var foodAiNotificationState by mutableLazy { false }

    private var gaId by mutableLazy { "" }

    @set:JvmName("adIdValue") private var adId by mutableLazy { "" }

    private var userPopularPlan by mutableLazy { hashMapOf<String, Int>() }

    private var userPopularChallenge by mutableLazy { hashMapOf<String, Int>() }

    private var userFeaturedChallengeExplore by mutableLazy { -1 }

    private var userFeaturedInsightExplore by mutableLazy { -1 }

    private var userFastingLastTimeMap by mutableLazy { hashMapOf<String, Long>() }

    private var fastingSkipMealMap by mutableLazy { hashMapOf<FastingPlanType, FastingPlanType>() }

    private var barCodeMainRedIsShown by mutableLazy { false }
    private var foodSearchMainRedIsShown by mutableLazy { false }
    private var widgetLastIsDark by mutableLazy { false }
    @set:JvmName("isSavedFastingReturnValue") private var isSavedFastingReturn by mutableLazy { false }
    private var widghtLayoutIdSet by mutableLazy { hashMapOf<String, Boolean>() }

    /**
     * Stored as text, "1.2" until the user picks a level; getActivityLevelOrDefault turns it into
     * an ActivityLevel.
     */
    private var activityLevel by mutableLazy {
        PreferenceStore2.getInstance(appContext).getString("ps_ual", "1.2")
    }
    private var isNewActivityLevelFactor by mutableLazy { false }

    companion object {
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second null check inside synchronized stops two threads from each building one.
         */
        @Volatile
        private var INSTANCE: UserDataRepository? = null

        @JvmStatic
        fun getInstance(context: Context): UserDataRepository = INSTANCE ?: synchronized(this) {
            // Only the first caller's context is used; later calls get the same instance whatever
            // context they pass.
            INSTANCE ?: UserDataRepository(context).also { INSTANCE = it }
        }

        @JvmStatic
        fun get(context: Context): UserDataRepository = getInstance(context)

        /** The user's own data (gender and age) has been entered. */
        @JvmStatic
        fun isSetupFinished(context: Context): Boolean =
            getInstance(context).let { it.getGender() != null && it.userAge != null }

        @JvmStatic
        fun isSupportedOnDevice(context: Context?): Boolean {
            return true
        }

        @JvmStatic
        fun isWeightFeatureEnabled(context: Context?): Boolean {
            return true
        }

        // --- Static Helper Methods ---

        @JvmStatic
        fun parseFastingPlanMap(config: String): HashMap<FastingPlanType, CalendarFadeJob> {
            // Text that is not valid JSON counts as an empty object, so the result is an empty map
            // instead of an exception.
            val jsonObject = try {
                JSONObject(config)
            } catch (e: Exception) {
                JSONObject()
            }

            val map = hashMapOf<FastingPlanType, CalendarFadeJob>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val next = keys.next()
                if (next != null) {
                    try {
                        // Each key is handled on its own: a name that is not a FastingPlanType, or
                        // a value that is not an object (the !! below throws), drops only that
                        // entry through the empty catch.
                        val valueOf = FastingPlanType.valueOf(next)
                        val optJSONObject = jsonObject.optJSONObject(next)!!
                        val optLong = optJSONObject.optLong(Strings.decode("", ""))
                        // A missing config number counts as 1, and a number that
                        // DefaultConfig.valueMap does not know falls back to
                        // DefaultConfig.DEFAULT.
                        val optInt = optJSONObject.optInt(Strings.decode("", ""), 1)
                        val orDefault =
                            DefaultConfig.valueMap.value[optInt] ?: DefaultConfig.DEFAULT
                        map[valueOf] = CalendarFadeJob(
                            optLong,
                            orDefault
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
            return map
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun saveFastingPlanMap(
            context: Context,
            map: HashMap<FastingPlanType, CalendarFadeJob>
        ): String {
            val o = JSONObject()
            for (key in map.keys) {
                // Keys whose value is null are left out, so they are absent after a later
                // parseFastingPlanMap.
                if (map[key] != null) {
                    val name = key.name
                    val job = map[key]!!
                    val obj = JSONObject()
                    obj.put(Strings.decode("", ""), job.config.value)
                    obj.put(Strings.decode("", ""), job.time)
                    o.put(name, obj)
                }
            }
            val json = o.toString()
            // The text is both persisted under "pc_msfm" and returned, so a caller can also sync
            // it elsewhere.
            PreferenceStore2.getInstance(context).putString("pc_msfm", json)
            return json
        }

        @JvmStatic
        fun loadMealPlan(context: Context): FastingPlanModel? {
            val wm = PreferenceStore2.getInstance(context).getString("pc_wm", "")
            var note: FastingPlanModel? = null
            // With nothing stored, or when parsing throws, the method logs the error and returns
            // null.
            if (!TextUtils.isEmpty(wm)) {
                try {
                    val fpml = FastingPlanModel.fromJson(
                        JSONObject(wm).getJSONObject("jn_fpm")
                    )
                    // Moves the whole plan forward by whole days so it lines up with today. For
                    // example, when daysBetween reports 3, offset is 3 × 86400000 = 259200000 ms,
                    // which is added to the plan's start and end and to both period lists; an
                    // offset of 0 or less leaves the plan unchanged.
                    val offset =
                        DateHelpers.daysBetween(fpml.planStartTimestamp, System.currentTimeMillis()) * 86400000L
                    if (offset > 0) {
                        fpml.planStartTimestamp += offset
                        fpml.planEndTimestamp += offset

                        for (period in fpml.periodModelList) {
                            period.startTimestamp += offset
                            period.endTimestamp += offset
                        }
                        for (period in fpml.oneDayBreakRemovedPeriodModelList) {
                            period.startTimestamp += offset
                            period.endTimestamp += offset
                        }
                    }

                    // Trims periods against the plan end: periods of zero length, or starting at
                    // or after the end, are dropped, and periods that run past the end are cut at
                    // it. With the end at 1000, a period from 900 to 1100 becomes 900 to 1000 and
                    // one from 1000 to 1200 is dropped.
                    val planEndTime = fpml.planEndTimestamp
                    val periods = fpml.periodModelList
                    val validPeriods = ArrayList<FastingPeriod>()
                    for (p in periods) {
                        val start = p.startTimestamp
                        val end = p.endTimestamp
                        if (start != end && start < planEndTime) {
                            if (end > planEndTime) {
                                p.endTimestamp = planEndTime
                            }
                            validPeriods.add(p)
                        }
                    }
                    // The list is refilled in place rather than replaced, so it keeps the list
                    // object the model already holds.
                    fpml.periodModelList.clear()
                    fpml.periodModelList.addAll(validPeriods)
                    note = fpml
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return note
        }

        @JvmStatic
        fun setLastUpdateTime(context: Context, value: Long) {
            PreferenceStore.getInstance(context).putLong(value, "ps_ufagup")
        }

        @JvmStatic
        fun saveWeekPlanIfNewer(
            context: Context,
            userCustomWeekPlan: String
        ): String {
            val oldPlanString =
                PreferenceStore2.getInstance(context).getString("pc_wm", "")

            // Null or invalid text becomes an empty object, whose missing "jn_date" then reads as
            // 0.
            fun String?.toJsonSafe(): JSONObject {
                return try {
                    JSONObject(this)
                } catch (e: Exception) {
                    JSONObject()
                }
            }

            val newJson = userCustomWeekPlan.toJsonSafe()
            val oldJson = oldPlanString.toJsonSafe()
            val newTime = newJson.optLong("jn_date", 0)
            val oldTime = oldJson.optLong("jn_date", 0)

            // The stored plan wins ties, so the new one is saved only when strictly newer: stored
            // 500 against new 500 returns the stored text and posts no event, while new 501 is
            // saved and DataSyncedEvent is posted.
            if (oldTime >= newTime) {
                return oldPlanString
            }
            PreferenceStore2.getInstance(context)
                .putString("pc_wm", userCustomWeekPlan)
            EventBus.getDefault().post(DataSyncedEvent())
            return userCustomWeekPlan
        }

        @JvmStatic
        fun loadSavedState(context: Context, state: SavedFastingState): SavedFastingState {
            // A missing or unknown name under "ps_ufags" makes valueOf throw, and the caller's
            // state is returned instead.
            val value = try {
                val d = PreferenceStore.getInstance(context).getString("ps_ufags")
                SavedFastingState.valueOf(d)
            } catch (e: Exception) {
                state
            }
            return value
        }

        @JvmStatic
        fun getKcalDisplayMode(context: Context): Int {
            val store = PreferenceStore.getInstance(context)
            return store.getInt("pref_int_kcal_display_mode", 0)
        }

        @JvmStatic
        fun saveWidgetIds(context: Context, widgetIdsMap: LinkedHashMap<String, Set<Int>>) {
            try {
                // While a widget sync is running, nothing is written and the stored ids stay as
                // they were.
                if (WidgetSyncState.isUpdating) return

                // Stored as one object mapping each name to its array of ids, for example
                // {"small":[3,7]}.
                val root = JSONObject()
                val entrySet = widgetIdsMap.entries
                for ((name, ids) in entrySet) {
                    val arr = JSONArray()
                    for (idValue in ids) {
                        arr.put(idValue)
                    }
                    root.put(name, arr)
                }

                val save = root.toString()
                PreferenceStore2.getInstance(context)
                    .putString("ps_wic", save)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // =========================================================
    // Section: Initialization & Basic Preference Loading
    // =========================================================

    init {
        // Only units and height are read eagerly here; the mutableLazy fields produce their values
        // on first access.
        loadPreferences(context)
    }

    private fun loadPreferences(context: Context) {
        val uVal = PreferenceStore2.getInstance(context).getString("ps_uu", "")
        // An empty value means no unit has been chosen yet, so unit stays null and getDefaultUnit
        // decides.
        if (uVal.isNotEmpty()) {
            unit = WeightUnit.valueOf(uVal)
        }

        val wVal = PreferenceStore2.getInstance(context).getString("ps_udu", "")
        if (wVal.isNotEmpty()) {
            waterUnit = WeightUnit.valueOf(wVal)
        }
        // Sets the capacity unit of LanreDorPrefs to 0 for a metric water unit and 1 otherwise,
        // using the same fallback chain as getWaterUnitOrDefault.
        if (getWaterUnitOrDefault(context) === WeightUnit.METRIC) {
            LanreDorPrefs.INSTANCE.setCapacityUnit(0)
        } else {
            LanreDorPrefs.INSTANCE.setCapacityUnit(1)
        }

        // -1 marks "never stored", and any value that is not positive leaves heightCm null.
        val h = PreferenceStore2.getInstance(context).prefs.getFloat("pf_uh", -1.0f)
        if (h > 0.0f) heightCm = h

        heightUpdateTime = PreferenceStore2.getInstance(context).getLong("pl_uht", 0L)
        // A height saved without a time gets the current time, written back once so later loads
        // find it.
        if (heightUpdateTime == 0L && h > 0.0f) {
            heightUpdateTime = System.currentTimeMillis()
            PreferenceStore2.getInstance(context).putLong(heightUpdateTime, "pl_uht")
        }
    }

    // =========================================================
    // Section: Unit Configuration (Weight / Water)
    // =========================================================

    fun getDefaultUnit(context: Context): WeightUnit {
        val u = unit
        // A unit the user chose always wins over the region guess.
        if (u != null) return u

        // For version codes below 9 the region is never checked and the result is always METRIC.
        if (AppRegistry.getInstance(context).getVersionCode() >= 9L) {
            // The region is resolved once per process and cached in InsightConfig.imperialRegion,
            // where -1 means not yet checked, 1 means imperial and 0 means metric; a lookup that
            // throws counts as metric.
            if (InsightConfig.imperialRegion == -1) {
                InsightConfig.imperialRegion = try {
                    when (RegionProvider.getCountryCode()) {
                        "lr", "mm", "us" -> 1
                        else -> 0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            }
            if (InsightConfig.imperialRegion == 1) {
                return WeightUnit.IMPERIAL
            }
        }
        return WeightUnit.METRIC
    }

    fun getWaterUnitOrDefault(context: Context): WeightUnit = waterUnit ?: getDefaultUnit(context)

    /** The unit the user weighs in (the region's default until the user picks one). */
    fun getWeightUnit(context: Context): WeightUnit = getDefaultUnit(context)

    /** Whether the user bought premium (the app's purchase record). */
    fun isPremiumUser(context: Context): Boolean = data.PremiumManager.isPremium(context)

    /** The same check as [isPremiumUser]. */
    fun isPremium(context: Context): Boolean = isPremiumUser(context)

    /** Whether the user follows no special diet. */
    fun hasNoDietaryRestriction(): Boolean = getDietType().let { it == null || it == YDietType.NONE }

    fun setUnit(context: Context, unit: WeightUnit) {
        // Setting the same unit again returns at once, so no store write, AdSession update or
        // WeightChangedEvent happens.
        if (this.unit == unit) return
        this.unit = unit
        AdSession.getInstance(context).updateUnit(context)
        PreferenceStore2.getInstance(context).putString("ps_uu", unit.name)
        EventBus.getDefault().post(WeightChangedEvent(1))
    }

    fun setWaterUnit(context: Context, waterUnit: WeightUnit) {
        this.waterUnit = waterUnit
        PreferenceStore2.getInstance(context).putString("ps_udu", waterUnit.name)
    }

    // =========================================================
    // Section: Body Measurements (Height, Gender, Age)
    // =========================================================

    fun getHeightCm(): Float = heightCm ?: when (getGenderOrDefault()) {
        // With no stored height the default depends on gender: 180 cm for MALE and NON_BINARY, 170
        // cm for FEMALE, which is also what an unset gender counts as.
        NewGenderType.MALE, NewGenderType.NON_BINARY -> 180f
        NewGenderType.FEMALE -> 170f
    }

    /**
     * The event code is 3 when the unit changed and 2 when only the height changed; no event is
     * posted when isNotify is false, even though both values are stored.
     */
    fun setUnitAndHeight(context: Context, h: Float, userUnit: WeightUnit, isNotify: Boolean) {
        ensureGoalVersion126()
        val previousUnit = unit
        var changeType = 2
        // The unit is written to "ps_uu" only when it differs, while height and its time are
        // always written.
        if (previousUnit !== userUnit) {
            unit = userUnit
            changeType = 3
            PreferenceStore2.getInstance(context).putString("ps_uu", userUnit.name)
        }
        heightCm = h
        heightUpdateTime = System.currentTimeMillis()
        PreferenceStore2.getInstance(context).putFloat("pf_uh", h)
        PreferenceStore2.getInstance(context)
            .putLong(heightUpdateTime, "pl_uht")

        markInitialUpdateDone()
        if (isNotify) EventBus.getDefault().post(WeightChangedEvent(changeType))
    }

    fun getGender(): NewGenderType? = userGender

    fun getGenderOrDefault() = getGender() ?: NewGenderType.FEMALE

    /**
     * The gender is persisted and announced before markInitialUpdateDone runs, so listeners may
     * see the event while that flag is still off.
     */
    fun setUserGender(context: Context, gender: NewGenderType) {
        ensureGoalVersion126()
        userGender = gender
        PreferenceStore2.getInstance(context).putString("ps_ugn", gender.name)
        EventBus.getDefault().post(WeightChangedEvent(32))

        markInitialUpdateDone()
    }

    fun getAgeFromBirthYear(): Int? {
        val prefsLatest =
            PreferenceStore.getInstance(appContext)
                .getInt("ps_ufyby", -1)
        // The newer key holds a birth year, and the age is the current year minus it, held between
        // 0 and 200: a birth year 30 years back gives 30, and a future year gives 0.
        if (prefsLatest > 0) {
            var ret = Calendar.getInstance().get(Calendar.YEAR) - prefsLatest
            if (ret < 0) ret = 0
            if (ret > 200) ret = 200
            return ret
        }

        // The older key holds an age instead. When only that exists, the matching birth year is
        // written under the newer key, so later calls take the first branch, and the stored age is
        // returned unchanged.
        val prefsOld =
            PreferenceStore2.getInstance(appContext)
                .getInt("pi_ua", -1)
        return if (prefsOld > 0) {
            val birthYear = Calendar.getInstance().get(Calendar.YEAR) - prefsOld
            PreferenceStore.getInstance(appContext)
                .putInt(birthYear, "ps_ufyby")
            prefsOld
        } else {
            null
        }
    }

    fun getUserAge2() = userAge ?: 25
    /**
     * The age is kept in memory but persisted as a birth year (current year minus i), which
     * getAgeFromBirthYear turns back into an age; the older age key is not touched.
     */
    fun setUserAge(i: Int, context: Context) {
        ensureGoalVersion126()
        userAge = i
        val birthYear = Calendar.getInstance().get(Calendar.YEAR) - i
        PreferenceStore.getInstance(context)
            .putInt(birthYear, "ps_ufyby")
        EventBus.getDefault().post(WeightChangedEvent(64))
    }

    // =========================================================
    // Section: UI & Miscellaneous Settings
    // =========================================================

    // --- Theme ---

    fun getSavedThemeType(): ThemeType {
        val pro = PreferenceStore2.getInstance(appContext)
        val nameProp = pro.getString("ps_utt", "")
        // A stored name takes priority; with none stored, the theme follows the uiMode bits of the
        // system configuration, DARK when they match and LIGHT otherwise.
        return if (nameProp.isNotEmpty()) {
            ThemeType.valueOf(nameProp)
        } else {
            if ((appContext.resources.configuration.uiMode and 48) == 32) ThemeType.DARK else ThemeType.LIGHT
        }
    }

    fun getCurrentThemeType() = themeType

    fun isDarkTheme() = getCurrentThemeType() == ThemeType.DARK

    /**
     * After the theme is saved and announced, both small progress widgets are redrawn so they pick
     * up the new theme.
     */
    fun setThemeType(context: Context, themeType: ThemeType) {
        this.themeType = themeType
        PreferenceStore2.getInstance(context).putString("ps_utt", themeType.name)
        EventBus.getDefault().post(ThemeChangedEvent())
        WaterProgressSmallWidgetProvider.updateWidgets(context)
        WeightProgressSmallWidgetProvider.updateWidgets(context)
    }

    // --- Gender ---

    fun getGenderLabelRes(newGenderType: NewGenderType) = when (newGenderType) {
        NewGenderType.MALE, NewGenderType.FEMALE -> newGenderType.labelRes
        // Only NON_BINARY can use the alternative label, and only while showGenderNonBinaryType is
        // 1.
        NewGenderType.NON_BINARY -> if (showGenderNonBinaryType == 1) R.string.string_non_binary_gender else newGenderType.labelRes
    }

    // --- Daily Calendar & Records ---

    fun getDailyTopCalendarType() = userSelectDailyTopCalendarType

    /** Whether the daily page opens the plan card's guide by itself (kept under "ps_pcas"). */
    fun isPlanCardAutoShow(): Boolean = PreferenceStore2.getInstance(appContext).getBoolean("ps_pcas", true)
    /**
     * The stored text is read back through the getter, so it is the name of the type just
     * assigned.
     */
    fun setDailyTopCalendarType(type: DailyTopCalendarType) {
        userSelectDailyTopCalendarType = type
        PreferenceStore2.getInstance(appContext)
            .putString("ps_dtct", getDailyTopCalendarType().name)
    }

    // =========================================================
    // Section: Calories, Goals & Diet
    // =========================================================

    fun getGoalCalories() = userGoalCalories
    /**
     * Each goal setter writes the memory value, persists it, then calls
     * FastingRepository.onGoalChanged, so anything recomputed there reads the new value.
     */
    fun setGoalCalories(i: Int, context: Context) {
        userGoalCalories = i
        PreferenceStore.getInstance(context).putInt(i, "ps_ufagc")
        FastingRepository.onGoalChanged()
    }

    fun getProteinPercent() = userGoalProteinPercent
    fun setProteinPercent(context: Context, f: Float) {
        userGoalProteinPercent = f
        PreferenceStore.getInstance(context).putFloat("ps_ufagp", f)
        FastingRepository.onGoalChanged()
    }

    fun getCarbsPercent() = userGoalCarbsPercent
    fun setCarbsPercent(context: Context, f: Float) {
        userGoalCarbsPercent = f
        PreferenceStore.getInstance(context).putFloat("ps_ufagc2", f)
        FastingRepository.onGoalChanged()
    }

    fun getFatPercent() = userGoalFatPercent
    fun setFatPercent(context: Context, f: Float) {
        userGoalFatPercent = f
        PreferenceStore.getInstance(context).putFloat("ps_ufagf", f)
        FastingRepository.onGoalChanged()
    }

    /** Keeps the last change of the food goal (a GoalSnapshot as JSON text). */
    fun saveGoalSnapshot(context: Context, snapshot: String) {
        PreferenceStore.getInstance(context).putString("ps_ufagsn", snapshot)
    }

    fun isManualGoalOpen() = userManualGoalOpen
    fun setManualGoalOpen(context: Context, z: Boolean) {
        userManualGoalOpen = z
        PreferenceStore.getInstance(context).putBoolean("ps_ufamgo", z)
        FastingRepository.onGoalChanged()
    }

    fun getMealCount() = userMealCount

    fun getDietType() = userDietType
    fun setDietType(context: Context, dietType: YDietType) {
        userDietType = dietType
        PreferenceStore.getInstance(context).putString("ps_ufydt", dietType.name)
        FastingRepository.onGoalChanged()
    }

    /**
     * Memory holds NONE while the store holds an empty string, so the stored form tells "reset"
     * apart from an explicit NONE.
     */
    fun resetDietType(context: Context) {
        userDietType = YDietType.NONE
        PreferenceStore.getInstance(context).putString("ps_ufydt", "")
        FastingRepository.onGoalChanged()
    }

    fun getWorkdayMealTimeModel2() = workdayMealTimeModel

    fun getWeekendMealTimeModel2() = weekendMealTimeModel

    /**
     * Picks the workday or weekend model and asks it for the meal's time; both models are the
     * shared instances loaded on first access.
     */
    fun getMealTime(dayType: DayType, mealType: MealType): Long = when (dayType) {
        DayType.WORKDAY -> getWorkdayMealTimeModel2().getTime(mealType)
        DayType.WEEKEND -> getWeekendMealTimeModel2().getTime(mealType)
    }

    /**
     * The model is changed in place and then saved through MealTimeStore; MealTimeChangedEvent is
     * posted for either day type.
     */
    fun setMealTime(context: Context, dayType: DayType, mealType: MealType, time: Long) {
        when (dayType) {
            DayType.WORKDAY -> {
                getWorkdayMealTimeModel2().setTime(mealType, time)
                MealTimeStore.save(context, getWorkdayMealTimeModel2())
            }

            DayType.WEEKEND -> {
                getWeekendMealTimeModel2().setTime(mealType, time)
                MealTimeStore.save(context, getWeekendMealTimeModel2())
            }
        }
        EventBus.getDefault().post(MealTimeChangedEvent())
    }

    fun getActivityLevelOrDefault(
        context: Context,
        defaultLevel: ActivityLevel
    ): ActivityLevel {
        // Any stored text that is not an ActivityLevel name gives defaultLevel; the initial "1.2"
        // starts with a digit, which no Kotlin enum name can, so it always does.
        return try {
            ActivityLevel.valueOf(getActivityLevel2(context))
        } catch (_: Exception) {
            defaultLevel
        }
    }

    fun markInitialUpdateDone() {
        // One-shot: the first call sets the flag and persists it under "pb_inualf", and later
        // calls return at once.
        if (isNewActivityLevelFactor) return
        isNewActivityLevelFactor = true
        PreferenceStore.getInstance(appContext)
            .putBoolean("pb_inualf", true)
    }

    /**
     * The level is stored as raw text without checking it, so getActivityLevelOrDefault is where
     * unknown text turns into a default.
     */
    fun setActivityLevel(context: Context, activityLevel: String) {
        this.activityLevel = activityLevel
        PreferenceStore2.getInstance(context)
            .putString("ps_ual", activityLevel)
        FastingRepository.onGoalChanged()

        markInitialUpdateDone()
    }

    // =========================================================
    // Section: Goals & Sets (Health, Allergy, Plans)
    // =========================================================

    // --- Goal Lists ---

    fun getGoalList() = userSelectGoalArray

    fun getNewGoalList() = userSelectNewGoalArray
    fun getXGoalList() = userSelectXGoalArray

    /**
     * The list named X is replaced wholesale, and the names are stored with a trailing comma:
     * LOSE_WEIGHT and another goal become "LOSE_WEIGHT,<name>,".
     */
    fun setGoalList(context: Context, userGoalArray: ArrayList<GoalType>) {
        getXGoalList().clear()
        getXGoalList().addAll(userGoalArray)

        var goals = ""
        for (userGoalType in userGoalArray) {
            goals = goals + userGoalType.name + ","
        }
        PreferenceStore2.getInstance(context)
            .putString("ps_ufng_2", goals)
        EventBus.getDefault().post(WeightChangedEvent(128))
    }

    // --- Y Goal / Motivation ---

    fun getYGoal() = userSelectYGoal
    fun getYGoalOrDefault() = getYGoal() ?: YGoalType.LOSE_WEIGHT

    /**
     * A name that is not a YGoalType throws in valueOf and is caught, so memory and store stay as
     * they were; ensureGoalVersion126 has already run by then.
     */
    fun setGoalType(context: Context, userGoal: String) {
        try {
            ensureGoalVersion126()
            val yGoalType = YGoalType.valueOf(userGoal)
            // Picking a different goal clears the tried-before answer to NONE, because that answer
            // belongs to the previous goal.
            if (getYGoal() != yGoalType) {
                setTriedBefore(context, null)
            }
            userSelectYGoal = yGoalType
            val goalsString = getYGoal()?.name ?: "LOSE_WEIGHT"
            PreferenceStore.getInstance(context).putString("ps_ufyg", goalsString)
            // Choosing LOSE_WEIGHT also replaces the X goal list with that single goal, which
            // posts WeightChangedEvent(128) through setGoalList.
            if (goalsString == "LOSE_WEIGHT") {
                val goalList = arrayListOf<GoalType>()
                goalList.add(GoalType.LOSE_WEIGHT)
                setGoalList(context, goalList)
            }
            FastingRepository.onGoalChanged()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    fun getYMotivateSet() = userSelectYMotivateArray

    // --- Health Metrics & Concerns ---

    fun getHealthConcernsSet() = userFeelHealthConcernsType
    /**
     * The live set is cleared and refilled, and the names are joined with commas and no trailing
     * one: two concerns become "A,B", an empty set becomes "".
     */
    fun setHealthConcernsSet(context: Context, healthConcernsTypes: HashSet<HealthConcernType>) {
        getHealthConcernsSet().clear()
        getHealthConcernsSet().addAll(healthConcernsTypes)
        val sb = StringBuilder()
        var i = 0
        for (type in healthConcernsTypes) {
            sb.append(type.name)
            if (i < healthConcernsTypes.size - 1) {
                sb.append(",")
            }
            i++
        }
        PreferenceStore.getInstance(context)
            .putString("ps_ufyhc", sb.toString())
    }

    // --- Guide pages of the food scan (health metrics, concerns, allergens) ---

    val applicationContext: Context get() = appContext

    /** Whether the health-metrics page of the guide was shown. */
    var isHealthMetricsShown: Boolean
        get() = userHealthMetricsIsShow ||
            PreferenceStore2.getInstance(appContext).getBoolean("ps_uf_Health_Metrics_Is_Show", false)
        set(value) {
            // The setter changes only the memory value; the getter still reports true when the
            // stored flag is set, so setting false cannot hide a page that the store marks as
            // shown.
            userHealthMetricsIsShow = value
        }

    fun getHealthConcerns() = getHealthConcernsSet()
    fun saveHealthConcerns(context: Context, set: HashSet<HealthConcernType>) = setHealthConcernsSet(context, set)

    /** The food-scan goal settings (the same object under both names that the pages use). */
    fun getFoodAiProfile() = foodAiGoalSetting

    // --- Allergies ---

    fun getAllergySet() = userFeelAllergyType
    /**
     * The set is a LinkedHashSet, so the stored names keep the order the caller gave.
     */
    fun setAllergySet(context: Context, allergyType: LinkedHashSet<AllergenType>) {
        getAllergySet().clear()
        getAllergySet().addAll(allergyType)
        val sb = StringBuilder()
        var i = 0
        for (type in allergyType) {
            sb.append(type.name)
            if (i < allergyType.size - 1) {
                sb.append(",")
            }
            i++
        }
        // The event is posted as sticky before the new value is persisted, so subscribers that
        // register later still get it.
        EventBus.getDefault().postSticky(AllergyChangedEvent("", 2))
        PreferenceStore.getInstance(context)
            .putString("ps_ufyallergy", sb.toString())
    }

    // --- Fasting State & Alerts ---

    fun isFastingAlertEnabled(): Boolean {
        // The flag is read from the store once, true when absent, and then served from
        // cachedSwitch.
        val cached = cachedSwitch
        if (cached != null) {
            return cached
        }
        val enabled = PreferenceStore2.getInstance(appContext).getBoolean("pb_spddc", true)
        cachedSwitch = enabled
        return enabled
    }

    fun toggleFastingAlert(context: Context) {
        val isEnable = isFastingAlertEnabled()
        // The cache and the store are both flipped; skipping the cache would make
        // isFastingAlertEnabled keep returning the old value.
        cachedSwitch = !isEnable
        PreferenceStore2.getInstance(appContext).putBoolean("pb_spddc", !isEnable)

        // Logs the state before the toggle
        AnalyticsLogger2.getInstance(context).logEvent(
            context, "fast_time_status",
            if (isEnable) "1" else "0",
            true
        )
    }

    fun getTriedBefore(): YTriedBeforeType = userTriedBefore ?: YTriedBeforeType.NONE

    fun setTriedBefore(context: Context, triedBefore: YTriedBeforeType?) {
        // Null is held as NONE in memory but stored as an empty string.
        val value = triedBefore ?: YTriedBeforeType.NONE
        userTriedBefore = value
        PreferenceStore.getInstance(context)
            .putString("ps_ufytb", triedBefore?.name ?: "")
    }

    /**
     * The setters for the guide answers take the specific guide Activity as their Context, so each
     * can only be called from its own page; each stores the enum name.
     */
    fun setPracticedBefore(context: YGuidePracticedBeforeActivity, practicedBefore: YPracticedBeforeType) {
        userPracticedBefore = practicedBefore
        PreferenceStore.getInstance(context)
            .putString("ps_ufypb", practicedBefore.name)
    }

    fun setSleepDuration(
        context: YGuideSleepDurationActivity,
        sleepDuration: YSleepDurationType
    ) {
        userSleepDuration = sleepDuration
        PreferenceStore.getInstance(context)
            .putString("ps_ufysd", sleepDuration.name)
    }

    fun setFeelHungryTime(context: YGuideHungryTimeActivity, feelHungryTime: YHungryTimeType) {
        userFeelHungryTime = feelHungryTime
        PreferenceStore.getInstance(context)
            .putString("ps_ufyht", feelHungryTime.name)
    }

    // =========================================================
    // Section: AI Food Recognition (Food AI)
    // =========================================================

    fun getFoodAiGoalSetting2() = foodAiGoalSetting

    fun getFoodAiNotificationState() = foodAiNotificationState
    /**
     * Memory and the store under "ps_food_notification_state" are written together.
     */
    fun setFoodNotificationState(isCheck: Boolean) {
        foodAiNotificationState = isCheck
        PreferenceStore2.getInstance(appContext)
            .putBoolean("ps_food_notification_state", isCheck)
    }

    fun isFoodAiYScannerSubscribed() = foodAiYScannerSubscribeState

    fun getFoodAiYGuideAnalysisSet2() = foodAiYGuideAnalysisSet

    /**
     * Synchronized, so two threads cannot both pass the contains check and write the joined text
     * at the same moment; a repeated entry returns before any write.
     */
    @Synchronized
    fun addFoodYGuideEntry(content: String) {
        val set = getFoodAiYGuideAnalysisSet2()
        if (set.contains(content)) return
        set.add(content)
        // The whole set is stored as one string joined by "&", for example "a&b", in the set's
        // iteration order.
        val joined = getFoodAiYGuideAnalysisSet2().joinToString("&")
        PreferenceStore2.getInstance(appContext).putString("food_y_guide_map", joined)
    }

    fun getYGuideAnalysisSet2() = yGuideAnalysisSet

    /**
     * Same scheme as addFoodYGuideEntry, kept in a separate set under the "y_guide_map" key.
     */
    @Synchronized
    fun addYGuideEntry(content: String) {
        val set = getYGuideAnalysisSet2()
        if (set.contains(content)) return
        set.add(content)
        val joined = getYGuideAnalysisSet2().joinToString("&")
        PreferenceStore2.getInstance(appContext).putString("y_guide_map", joined)
    }

    // =========================================================
    // Section: Ads
    // =========================================================

    private var cachedSwitch: Boolean? = null
    /**
     * Null until isOptedOut first reads the store; nothing here writes to it again afterwards.
     */
    private var adOptOutCache: Boolean? = null

    fun getGaId2() = gaId

    /** Whether the user counted calories before (guide answer), null until answered. */
    fun getCountedCaloriesType2(): YCountedCaloriesType? = countedCaloriesType

    /** How soon the user wants to lose weight (guide answer), null until answered. */
    fun getLoseWeightTime2(): YLoseWeightTimeType? = userLoseWeightTime

    /** The height the user gave in cm, null until given. */
    fun getSavedHeightCm(): Float? = heightCm

    fun getAdId2() = adId
    /**
     * The id is written to the store only when it differs, so repeated calls with the same id cost
     * no write.
     */
    fun setAdId(id: String) {
        if (getAdId2() != id) {
            this.adId = id
            PreferenceStore2.getInstance(appContext).putString("ps_iab_adId", getAdId2())
        }
    }

    fun isOptedOut(context: Context): Boolean {
        // The opt-out flag is read once, false when absent, and then served from the cache.
        if (adOptOutCache == null) {
            adOptOutCache =
                PreferenceStore.getInstance(context).getBoolean("ps_ufaoug", false)
        }
        return adOptOutCache!!
    }

    // =========================================================
    // Section: Activity Level
    // =========================================================

    fun getActivityLevel2(context: Context): String = activityLevel

    // =========================================================
    // Section: Challenges & Insights
    // =========================================================

    fun getYChallengesSet() = userSelectYChallengesSet

    val savedFastingReturn: Boolean
        get() = isSavedFastingReturn
    /**
     * The new value is kept in memory and persisted under "is_saved_fasting_return".
     */
    fun setSavedFastingReturn(isSaved: Boolean) {
        this.isSavedFastingReturn = isSaved
        PreferenceStore.getInstance(appContext)
            .putBoolean("is_saved_fasting_return", isSavedFastingReturn)
    }

    // =========================================================
    // Section: Fasting Records
    // =========================================================

    fun getFastingLastTimeMap(): HashMap<String, Long> = userFastingLastTimeMap

    /** The weekly plan the user started last. */
    var lastWeeklyPlanType: FastingPlanType
        get() = lastDoWeeklyPlanType
        set(value) {
            lastDoWeeklyPlanType = value
        }

    fun getMonthListSelectFastingMealMap(): HashMap<FastingPlanType, CalendarFadeJob> =
        monthListSelectFastingMealType

    // plan对应的断食表
    fun getFastingSkipMealMap2(): HashMap<FastingPlanType, FastingPlanType> =
        fastingSkipMealMap

    /**
     * A plan mapped in the skip-meal map takes priority. Without one, a breakfast-only plan maps
     * to the dinner-only plan with the same ratio, so MEDIUM_ONLY_BREAKFAST_20_4 gives
     * MEDIUM_ONLY_DINNER_20_4, and any other plan is returned unchanged.
     */
    fun getAlternativePlan(fastingoType: FastingPlanType): FastingPlanType {
        var targetPlan = fastingoType
        val skipMealPlanType: FastingPlanType? =
            getFastingSkipMealMap2()[fastingoType]
        if (skipMealPlanType == null) {
            when (fastingoType) {
                FastingPlanType.MEDIUM_ONLY_BREAKFAST_18_6 ->
                    targetPlan = FastingPlanType.MEDIUM_ONLY_DINNER_18_6

                FastingPlanType.MEDIUM_ONLY_BREAKFAST_19_5 ->
                    targetPlan = FastingPlanType.MEDIUM_ONLY_DINNER_19_5

                FastingPlanType.MEDIUM_ONLY_BREAKFAST_20_4 ->
                    targetPlan = FastingPlanType.MEDIUM_ONLY_DINNER_20_4

                FastingPlanType.MEDIUM_ONLY_BREAKFAST_22_2 ->
                    targetPlan = FastingPlanType.MEDIUM_ONLY_DINNER_22_2

                FastingPlanType.MEDIUM_ONLY_BREAKFAST_23_1 ->
                    targetPlan = FastingPlanType.MEDIUM_ONLY_DINNER_23_1

                else -> {}
            }
        } else {
            targetPlan = skipMealPlanType
        }
        return targetPlan
    }

    // --- Notifications & Badges ---

    val isFoodSearchMainRedShown: Boolean
        get() = foodSearchMainRedIsShown
    /**
     * The badge flag only ever goes from false to true here and is persisted under
     * "foodSearchMainRedIsShown".
     */
    fun markFoodSearchRedShown() {
        foodSearchMainRedIsShown = true
        PreferenceStore.getInstance(appContext)
            .putBoolean("foodSearchMainRedIsShown", foodSearchMainRedIsShown)
    }

    // =========================================================
    // Section: System Integration (Widgets)
    // =========================================================

    fun getWidgetLayoutIdMap() = widghtLayoutIdSet

    // =========================================================
    // Section: Data Synchronization Helpers
    // =========================================================

    fun ensureGoalVersion126() {
        // One-shot: after the first call returns true, later calls do nothing.
        if (isUpdateGoalVersion1262()) return
        updateGoalVersion126 = true
        PreferenceStore2.getInstance(appContext)
            .putBoolean("pb_isug_v126", isUpdateGoalVersion1262())
    }

    fun isUpdateGoalVersion1262() = updateGoalVersion126

    // Returns the alias registered for the lower-cased key, or the key itself
    fun resolveKeyAlias(key: String): String {
        // With no alias map, every key is returned as it is.
        val aliases = keyAliases ?: return key
        // The lookup uses the lower-cased key, but a key without an alias comes back with its
        // original case: with {"foo" to "bar"}, "Foo" gives "bar" and "Baz" gives "Baz".
        val lowerKey = key.lowercase(Locale.ROOT)
        if (aliases.containsKey(lowerKey)) {
            val alias = aliases[lowerKey]
            if (alias != null) {
                return alias
            }
        }
        return key
    }

    // 返回合并后的字符串
    fun mergeSkipMealMap(cloud: String): String {
        val prefs =
            PreferenceStore2.getInstance(appContext)

        // Local and cloud entries are arrays of objects with "type", "value" and "time" fields; an
        // unknown plan name or a missing object throws and sends the whole merge to the catch.
        val localStr = prefs.getString("fasting_skip_meal", "")
        try {
            val localJson = localStr.parseJsonArray()
            val localData = HashMap<FastingPlanType, FastingPlanType>()
            val localTimes = HashMap<FastingPlanType, Long>()

            for (i in 0 until localJson.length()) {
                val item = localJson.optJSONObject(i)!!
                val k = FastingPlanType.valueOf(item.optString("type"))
                localData[k] = FastingPlanType.valueOf(item.optString("value"))
                localTimes[k] = item.optLong("time", 0L)
            }

            val cloudJson = cloud.parseJsonArray()
            val cloudData = HashMap<FastingPlanType, FastingPlanType>()
            val cloudTimestamps = HashMap<FastingPlanType, Long>()

            for (i in 0 until cloudJson.length()) {
                val item = cloudJson.optJSONObject(i)!!
                val k = FastingPlanType.valueOf(item.optString("type"))
                cloudData[k] = FastingPlanType.valueOf(item.optString("value"))
                cloudTimestamps[k] = item.optLong("time", 0L)
            }
            // The newer time wins per plan, and local wins ties. Local A→B at 100 with cloud A→C
            // at 200 gives A→C at 200; a plan found only in the cloud is taken only when its time
            // is above 0, and plans found only locally are kept.
            cloudData.forEach { (key, cloudVal) ->
                val localTime = localTimes[key] ?: 0L
                val cloudTime = cloudTimestamps[key] ?: 0L
                if (cloudTime > localTime) {
                    localData[key] = cloudVal
                    localTimes[key] = cloudTime
                }
            }
            val mergedResultArray = JSONArray()
            localData.forEach { (type, value) ->
                mergedResultArray.put(
                    JSONObject().apply {
                        put("type", type.name)
                        put("value", value.name)
                        // Every key in localData also has a time, because both maps are filled
                        // together and cloud wins update both, so the !! always finds a value.
                        put("time", localTimes[type]!!)
                    }
                )
            }
            // The in-memory map and the store are updated only after the whole merge succeeds.
            getFastingSkipMealMap2().clear()
            getFastingSkipMealMap2().putAll(localData)
            prefs.putString("fasting_skip_meal", mergedResultArray.toString())
            return mergedResultArray.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    class UserFoodReportIdConfig(val label: String, val timestamp: Long) {
        /**
         * Two configs are equal when label and timestamp both match, and hashCode combines the
         * same two fields, so they work together as keys in maps and sets.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserFoodReportIdConfig) return false
            if (label != other.label) return false
            if (timestamp != other.timestamp) return false
            return true
        }

        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return buildString {
                append(Strings.decode("", ""))
                com.google.android.gms.internal.fitness.a_2.c(label, "", "", this)
                append(timestamp)
                append(Strings.decode("", ""))
            }
        }
    }
}
