package app.repository

import android.content.Context
import app.enums.DefaultConfig
import app.model.ThemeType
import priritix.zero.fastingtracker.weightloss.data.enumerate.FastingPlanType
import repository.PlanCardInfo
import app.model.WeightUnit
import common.ThemePreferences
import priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository

/** The user's profile and app settings, one store per process. */
class UserProfileStore private constructor(context: Context) {

    val appContext: Context = context.applicationContext

    val applicationContext: Context
        get() = appContext

    /** The theme the user picked, else the system's night mode. */
    val themeType: ThemeType
        get() = ThemePreferences.getInstance(appContext).getThemeType()

    fun getThemeType2(): ThemeType = themeType

    /** The fasting timer counts the time up from the start instead of down to the end. */
    fun isCountUpMode(): Boolean =
        appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).getBoolean(KEY_COUNT_UP, false)

    fun setCountUpMode(countUp: Boolean) {
        appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_COUNT_UP, countUp).apply()
    }

    /** Keeps the theme the user picked (read back by themeType). */
    fun setThemeType(context: Context, type: ThemeType) {
        app.ui2.PreferenceStore2.getInstance(context).putString("ps_utt", type.name)
    }

    fun isDarkTheme(): Boolean = themeType == ThemeType.DARK

    /** The unit the user weighs in. */
    /** The user's gender as the profile keeps it (male until one is given). */
    fun getGender(): model.GenderType = data.AppSettings.get(appContext).getGender() ?: model.GenderType.MALE

    /** The name shown for [gender]. */
    fun getGenderTextRes(gender: model.GenderType): Int = gender.labelRes

    fun getDefaultUnit(context: Context): WeightUnit = app.data.FeatureFlags.getInstance(context).getWeightUnit(context)

    /** The weight unit, as the daily weight card's edit (`WeightItemClickListener`) reads it. */
    fun loadSettings(context: Context): WeightUnit = getDefaultUnit(context)

    /** Rank of each popular plan type (by type name) on the explore page; filled as the page ranks them. */
    val userPopularPlan: HashMap<String, Int> = HashMap()

    /** Challenge id shown at each position of the explore page's popular list; filled as the page ranks them. */
    val userPopularChallenge: HashMap<Int, Int> = HashMap()

    /** The allergens the user avoids (kept by the user's data repository). */
    fun getAllergySet() = UserDataRepository.getInstance(appContext).getAllergySet()

    /** The diet the user follows (kept by the user's data repository). */
    fun getDietType() = UserDataRepository.getInstance(appContext).getDietType() ?: priritix.zero.fastingtracker.weightloss.data.enumerate.YDietType.NONE

    /** The unit that water is shown in (kept by the user's data repository). */
    fun getWaterUnitOrDefault(context: Context): WeightUnit =
        UserDataRepository.getInstance(context).getWaterUnitOrDefault(context)

    /** The challenge the learn page features (-1: none yet). */
    var featuredChallengeId: Int = -1

    /** As UserDataRepository.isSupportedOnDevice. */
    fun isSupportedOnDevice(context: Context?): Boolean = UserDataRepository.isSupportedOnDevice(context)

    /** As UserDataRepository.setUnitAndHeight. */
    fun setUnitAndHeight(context: Context, heightCm: Float, unit: WeightUnit, notify: Boolean) {
        UserDataRepository.getInstance(context).setUnitAndHeight(context, heightCm, unit, notify)
    }

    /** Keeps the user's age in years and has the pages that show it update. */
    fun setUserAge(age: Int, context: Context) {
        data.AppSettings.get(context).setAge(age)
        org.greenrobot.eventbus.EventBus.getDefault().post(shared.SettingsChangedEvent(shared.SettingsChangedEvent.AGE))
    }

    /** Keeps the time of a meal of a kind of day (the meal time page's picker). */
    fun setMealTime(context: Context, dayType: priritix.zero.fastingtracker.weightloss.data.enumerate.DayType,
                    mealType: priritix.zero.fastingtracker.weightloss.data.enumerate.MealType, time: Long) {
        priritix.zero.fastingtracker.weightloss.data.store.GoalStore.getInstance(context).setMealTime(context, dayType, mealType, time)
    }

    fun setWaterUnit(context: Context, unit: WeightUnit) {
        UserDataRepository.getInstance(context).setWaterUnit(context, unit)
    }

    /** The card setup the user saved per plan (plan name -> meal config name, kept as JSON). */
    fun getPlanCardInfoMap(): HashMap<FastingPlanType, PlanCardInfo> {
        val map = HashMap<FastingPlanType, PlanCardInfo>()
        val json = appContext.getSharedPreferences("plan_card_info", Context.MODE_PRIVATE).getString("cards", null)
            ?: return map
        try {
            val obj = org.json.JSONObject(json)
            for (key in obj.keys()) {
                val type = FastingPlanType.values().firstOrNull { it.name == key } ?: continue
                val config = DefaultConfig.values().firstOrNull { it.name == obj.getString(key) } ?: continue
                map[type] = PlanCardInfo(config)
            }
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        return map
    }

    private val repository: UserDataRepository
        get() = UserDataRepository.getInstance(appContext)

    /** The activity level picked in the guide, by name ("" until picked). */
    fun getActivityLevel2(context: Context): String = UserDataRepository.getInstance(context).getActivityLevel2(context)

    /** The gender the user gave, null until given. */
    val userGender2: priritix.zero.fastingtracker.weightloss.data.enumerate.NewGenderType?
        get() = repository.getGender()

    /** The main goal the user picked, null until picked. */
    val gender: priritix.zero.fastingtracker.weightloss.data.enumerate.YGoalType?
        get() = repository.getYGoal()

    val yMotivateSet: Set<priritix.zero.fastingtracker.weightloss.data.enumerate.MotivateType>
        get() = repository.getYMotivateSet()

    val yChallengesSet: Set<priritix.zero.fastingtracker.weightloss.data.enumerate.FastingType>
        get() = repository.getYChallengesSet()

    val healthConcernsSet: Set<priritix.zero.fastingtracker.weightloss.data.enumerate.HealthConcernType>
        get() = repository.getHealthConcernsSet()

    val countedCaloriesType: priritix.zero.fastingtracker.weightloss.data.enumerate.YCountedCaloriesType?
        get() = repository.getCountedCaloriesType2()

    val triedBefore: priritix.zero.fastingtracker.weightloss.data.enumerate.YTriedBeforeType
        get() = repository.getTriedBefore()

    val loseWeightTime: priritix.zero.fastingtracker.weightloss.data.enumerate.YLoseWeightTimeType?
        get() = repository.getLoseWeightTime2()

    /** The height the user gave in cm, null until given. */
    val heightCm: Float?
        get() = repository.getSavedHeightCm()

    val gaId2: String
        get() = repository.getGaId2()

    val adId2: String
        get() = repository.getAdId2()
    /** Whether the reminder that a fast is still running is switched on. */
    val isFastingAlertEnabled: Boolean
        get() = tracking.FastingReminder.getInstance(appContext).isEnabled()

    /** The user's weekday meal times. */
    fun getMealDurations(): app.model.MealDurations =
        priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(appContext).getWorkdayMealTimeModel2()

    /** Switches the fasting alert on or off. */
    fun toggleFastingAlert(context: Context) {
        val reminder = tracking.FastingReminder.getInstance(context)
        reminder.setEnabled(!reminder.isEnabled())
    }

    /** Hands out the store (callers reach it as `UserProfileStore.storeProvider.getInstance(context)`). */
    class Provider {
        fun getInstance(context: Context): UserProfileStore = UserProfileStore.getInstance(context)

        fun get(context: Context): UserProfileStore = UserProfileStore.getInstance(context)

        /** Makes sure the store is read before a static check runs. */
        fun ensureLoaded(context: Context) {
            getInstance(context)
        }

        /** The food tab's kcal display (0 or 1), as the tab's switch (`DispatchLambda` kind 3) reads it. */
        fun getKcalDisplayMode(context: Context): Int = UserDataRepository.getKcalDisplayMode(context)
    }

    private fun readSet(key: String): HashSet<String> =
        HashSet(appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).getStringSet(key, emptySet()) ?: emptySet())

    private fun addToSet(key: String, entry: String) {
        val set = readSet(key)
        if (set.add(entry)) {
            appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).edit().putStringSet(key, set).apply()
        }
    }

    /** The goals picked on the X guide's goal page. */
    val xGoalList: List<app.model.XGoal>
        get() = readSet(KEY_X_GOALS).mapNotNull { name -> app.model.XGoal.values().firstOrNull { it.name == name } }

    /** The goals picked on the new guide's goal page. */
    val newGoalList: List<app.model.NewGoal>
        get() = readSet(KEY_NEW_GOALS).mapNotNull { name -> app.model.NewGoal.values().firstOrNull { it.name == name } }

    /** The goals picked on the first guide's goal page. */
    val goalList: List<app.model.Goal>
        get() = readSet(KEY_GOALS).mapNotNull { name -> app.model.Goal.values().firstOrNull { it.name == name } }

    /** Food AI guide analytics events sent already (each once). */
    @get:JvmName("foodAiYGuideAnalysisSet2Value")
    val foodAiYGuideAnalysisSet2: HashSet<String>
        get() = readSet(KEY_FOOD_AI_GUIDE_EVENTS)

    fun getFoodAiYGuideAnalysisSet2(): HashSet<String> = foodAiYGuideAnalysisSet2

    fun addFoodYGuideEntry(entry: String) = addToSet(KEY_FOOD_AI_GUIDE_EVENTS, entry)

    /** Guide analytics events sent already (each once). */
    fun getYGuideAnalysisSet2(): HashSet<String> = readSet(KEY_GUIDE_EVENTS)

    fun addYGuideEntry(entry: String) = addToSet(KEY_GUIDE_EVENTS, entry)

    /** When the user last started each plan (plan name to time). */
    val fastingLastTimeMap: HashMap<String, Long>
        get() = UserDataRepository.getInstance(appContext).getFastingLastTimeMap()

    /** Whether the user has bought premium. */
    fun isPremium(): Boolean = settings.FeatureSettings.isPro(appContext)

    /** Whether premium features are open to the user (bought). */
    fun hasProAccess(context: Context): Boolean = isIapUser(context)

    /** Whether a premium trial runs: the billing stand-in reports no subscription, so none does. */
    fun isInTrial(): Boolean = false

    /** Whether the food-AI guide has been shown (it is shown once). */
    var galneVelGuideShown: Boolean
        get() = appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).getBoolean("galnevel_guide_shown", false)
        set(value) {
            appContext.getSharedPreferences(SETS_FILE, Context.MODE_PRIVATE).edit().putBoolean("galnevel_guide_shown", value).apply()
        }

    /** Whether the user has picked a fasting plan. */
    fun isPlanSelected(context: Context): Boolean = getSavedPlan(context) != null

    /** Whether the learn tab was opened once (pref "pb_islt"). */
    var learnTabOpened: Boolean
        get() = app.ui2.PreferenceStore2.getInstance(appContext).getBoolean("pb_islt", false)
        set(value) = app.ui2.PreferenceStore2.getInstance(appContext).putBoolean("pb_islt", value)

    /** Whether the meal tab's scanner was shown once (pref "ps_show_scanner"). */
    var scannerShown: Boolean
        get() = app.ui2.PreferenceStore.getInstance(appContext).getBoolean("ps_show_scanner", false)
        set(value) = app.ui2.PreferenceStore.getInstance(appContext).putBoolean("ps_show_scanner", value)

    companion object {
        /** Whether the user has bought premium. */
        @JvmStatic
        fun isIapUser(context: Context): Boolean = settings.FeatureSettings.isPro(context)

        @JvmStatic
        fun isPremium(context: Context): Boolean = isIapUser(context)

        /** The meal plan the user saved, if any. */
        @JvmStatic
        fun getSavedPlan(context: Context): app.model.FastingPlanModel? =
            priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.loadMealPlan(context)

        @JvmField
        val storeProvider = Provider()

        /** The store is read (for the static checks that follow). */
        @JvmStatic
        fun ensureLoaded(context: Context) = storeProvider.ensureLoaded(context)

        /** The meal plan the user saved, if any (as [getSavedPlan]). */
        @JvmStatic
        fun loadMealPlan(context: Context): app.model.FastingPlanModel? = getSavedPlan(context)

        /** As UserDataRepository.isSupportedOnDevice (for callers without a store at hand). */
        fun isSupportedOnDevice(context: Context?): Boolean = UserDataRepository.isSupportedOnDevice(context)

        /** The same provider under another name. */
        @JvmField
        val instanceProvider = storeProvider

        private const val SETS_FILE = "user_profile_sets"
        private const val KEY_FOOD_AI_GUIDE_EVENTS = "food_ai_yguide_events"
        private const val KEY_GUIDE_EVENTS = "yguide_events"
        private const val KEY_X_GOALS = "x_goals"
        private const val KEY_NEW_GOALS = "new_goals"
        private const val KEY_GOALS = "goals"
        private const val KEY_COUNT_UP = "count_up_mode"

        /** The user's data has been synced to the backup at least once. */
        @JvmStatic
        fun isProfileSynced(context: Context): Boolean =
            a3.SyncManager.Companion.getInstance().getState(context).lastSyncTime > 0L

        @Volatile
        private var instance: UserProfileStore? = null

        /** The user has no ads (premium): interstitials are not loaded or shown. */
        @JvmStatic
        fun isWeightFeatureEnabled(context: Context): Boolean = data.PremiumManager.isNoAdsUser(context)

        /** The store, as the unit picker reaches it. */
        @JvmStatic
        fun getStore(context: Context): UserProfileStore = getInstance(context)

        @JvmStatic
        fun getInstance(context: Context): UserProfileStore =
            instance ?: synchronized(this) {
                instance ?: UserProfileStore(context).also { instance = it }
            }
    }
}
