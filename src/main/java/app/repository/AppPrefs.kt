package app.repository

import android.content.Context
import android.content.SharedPreferences
import app.text.Strings
import O1.CalendarUtils

class AppPrefs(context: Context) {

    private val appContext: Context = context.applicationContext

    val prefs: SharedPreferences =
        context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String): String {
        return prefs.getString(key, defValue) ?: ""
    }

    fun putString(key: String, value: String) {
        CalendarUtils.saveString(prefs, key, value)
    }

    fun putInt2(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    // --- The user's answers in the X guide ---

    /** The goals picked on the guide's goal page. */
    fun getGoals(): ArrayList<model.GuideGoal> {
        val names = prefs.getString("guide_goals", "") ?: ""
        return names.split(",").mapNotNullTo(ArrayList()) { name ->
            model.GuideGoal.values().firstOrNull { it.name == name }
        }
    }

    /** The height given in the guide, in cm (0 until given); kept in the app's settings. */
    fun getHeightProperty(): Float = data.AppSettings.getInstance(appContext).height ?: 0f

    /** A meal time (ms after midnight) of the user's schedule; kept in UserDataRepository. */
    fun getTime(schedule: model.ScheduleType, meal: model.MealTime): Long =
        priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(appContext)
            .getMealTime(dayType(schedule), mealType(meal))

    fun setTime(context: Context, schedule: model.ScheduleType, meal: model.MealTime, time: Long) {
        priritix.zero.fastingtracker.weightloss.data.repository.UserDataRepository.getInstance(context)
            .setMealTime(context, dayType(schedule), mealType(meal), time)
    }

    private fun dayType(schedule: model.ScheduleType) =
        if (schedule == model.ScheduleType.PRIMARY) priritix.zero.fastingtracker.weightloss.data.enumerate.DayType.WORKDAY
        else priritix.zero.fastingtracker.weightloss.data.enumerate.DayType.WEEKEND

    private fun mealType(meal: model.MealTime) =
        if (meal == model.MealTime.FIRST_MEAL) priritix.zero.fastingtracker.weightloss.data.enumerate.MealType.BREAKFAST
        else priritix.zero.fastingtracker.weightloss.data.enumerate.MealType.DINNER

    /** Where the weekly-loss slider of the guide's goal page stands (0..100; 50 until moved). */
    fun getWeeklyLossProgress(): Int = prefs.getInt("guide_weekly_loss_progress", 50)

    /** The same slider, under the name the X guide's commitment page uses. */
    fun getIntensityPercent(): Int = getWeeklyLossProgress()

    /** The goals picked on the guide's goal page, under the name the X guide's commitment page uses. */
    fun getInsightTypes(): ArrayList<model.GuideGoal> = getGoals()

    fun setWeeklyLossProgress(progress: Int, context: Context) {
        prefs.edit().putInt("guide_weekly_loss_progress", progress).apply()
    }

    /** How the user reads the clock (24 hours until chosen). */
    fun getHourFormat(): model.HourFormat =
        model.HourFormat.values().firstOrNull { it.name == prefs.getString("guide_hour_format", null) } ?: model.HourFormat.HOUR_24

    fun setHourFormat(context: Context, format: model.HourFormat) {
        prefs.edit().putString("guide_hour_format", format.name).apply()
    }

    /** Whether the app shows its dark theme. */
    fun isDarkMode(): Boolean = a3.AppSettings.getInstance(appContext).isDarkMode()

    /** The unit system the user weighs in (the same setting as [getUnit]). */
    fun getWeightUnit(context: Context): model.UnitSystem = getUnit(context)

    /** The unit system the user measures in. */
    fun getUnit(context: Context): model.UnitSystem = data.AppSettings.getInstance(context).getUnitSystem(context)

    /** Keeps the height (cm) and the unit system the user gave; [notify] is kept for the callers' sake. */
    fun saveProfile(context: Context, heightCm: Float, unit: model.UnitSystem, notify: Boolean) {
        val settings = data.AppSettings.getInstance(context)
        settings.setHeight(context, heightCm)
        settings.setUnit(context, app.model.WeightUnit.values()[unit.ordinal])
    }

    /** The same as [getYear]. */
    fun getAge(): Int = getYear()

    /** The age given in the guide, in years (25 until answered). */
    fun getYear(): Int = prefs.getInt("guide_age", 25)

    fun setYear(age: Int, context: Context) {
        prefs.edit().putInt("guide_age", age).apply()
    }

    /** The pregnancy answer of the guide, by name ("" until answered or when not asked). */
    fun getPregnantState(): String = prefs.getString("guide_pregnant_state", "") ?: ""

    fun setPregnantState(state: String) {
        prefs.edit().putString("guide_pregnant_state", state).apply()
    }

    /** The gender given in the guide (MALE until answered). */
    fun getGuideMode(): model.GuideMode =
        model.GuideMode.values().firstOrNull { it.name == prefs.getString("guide_mode", null) } ?: model.GuideMode.MALE

    fun saveGuideMode(context: Context, mode: model.GuideMode) {
        prefs.edit().putString("guide_mode", mode.name).apply()
    }

    /** The picker text of a gender answer ("other" reads "non-binary" where the app shows that answer). */
    fun labelResFor(mode: model.GuideMode): Int =
        if (mode == model.GuideMode.OTHER) priritix.zero.fastingtracker.weightloss.R.string.gender_non_binary else mode.labelRes

    /** The health answers ticked in the guide. */
    fun getLevels(): ArrayList<l3.GuideOption> {
        val names = prefs.getString("guide_levels", "") ?: ""
        return names.split(",").mapNotNullTo(ArrayList()) { name ->
            l3.GuideOption.values().firstOrNull { it.name == name }
        }
    }

    fun saveLevels(levels: List<l3.GuideOption>) {
        prefs.edit().putString("guide_levels", levels.joinToString(",") { it.name }).apply()
    }

    fun saveGoals(context: Context, goals: List<model.GuideGoal>) {
        prefs.edit().putString("guide_goals", goals.joinToString(",") { it.name }).apply()
    }

    /** The version code of the app when it was first opened. */
    fun getInstallVersionCode(): Long = AppPreferences2.getInstance(appContext).firstOpenAppVersionCode

    /** Whether the app was first opened on an older build than this one. */
    fun isOldUser(): Boolean = AppPreferences2.getInstance(appContext).isBelowMinVersion(appContext)

    /** Whether fasts were logged before (data of an earlier use of the app). */
    fun hasOldUserData(context: Context): Boolean = AppStartupManager.getInstance(context).histories.isNotEmpty()

    /** When the user usually goes to sleep, in minutes after midnight (23:00 until answered). */
    fun getSleepTime(): Int = prefs.getInt("guide_sleep_time", 23 * 60)

    fun setSleepTime(minutes: Int) {
        prefs.edit().putInt("guide_sleep_time", minutes).apply()
    }

    companion object {
        /** The companion, under the names the guide pages use for it. */
        @JvmField
        val INSTANCE = this

        @JvmField
        val FACTORY = this

        @JvmField
        val companion = this

        @JvmField
        val holder = this

        fun get(context: Context): AppPrefs = getInstance(context)

        /** The activity level picked in the guide, by name ("" until picked). */
        @JvmStatic
        fun getActivityLevel(context: Context): String = getInstance(context).getString("guide_activity_level", "")

        @JvmStatic
        fun setActivityLevel(context: Context, level: String) {
            getInstance(context).prefs.edit().putString("guide_activity_level", level).apply()
        }

        @Volatile
        private var instance: AppPrefs? = null

        // Decoded once at class load; the results are not kept.
        init {
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
            Strings.decode("", "")
        }

        fun getInstance(context: Context): AppPrefs {
            return instance ?: synchronized(this) {
                instance ?: AppPrefs(context.applicationContext).also { instance = it }
            }
        }
    }

}
