package data

import android.content.Context
import android.content.SharedPreferences
import app.model.WeightUnit
import model.GenderType
import model.PrimaryGoal
import model.SecondaryGoal
import model.TertiaryGoal
import model.UnitSystem
import priritix.zero.fastingtracker.weightloss.data.enumerate.GoalType
import kotlin.reflect.KProperty

/**
 * The user's app settings, kept in the "user_preferences" preferences (those of a3.UserPreferences, which the
 * data reset clears). Each setting is a delegate
 * (see pc.b_2); [properties] holds their property references, in the order they are declared.
 */
class AppSettings private constructor() : pc.b_2(0) {

    override fun d(): String = "user_preferences"

    @JvmField val unitSystem: qc.c_2 = f(this, 0, "unit_system", 12)
    @JvmField val weightUnit: qc.c_2 = f(this, 0, "weight_unit", 12)
    @JvmField val gender: qc.c_2 = f(this, 0, "gender", 12)
    @JvmField val elapsedMode: qc.b_2 = b(this, false, "elapsed_mode", 12)
    @JvmField val showMarkTips: qc.b_2 = b(this, true, "show_mark_tips", 12)
    @JvmField val alternateMedalText: qc.b_2 = b(this, false, "alternate_medal_text", 12)
    @JvmField val waterTipsOnTop: qc.b_2 = b(this, false, "water_tips_on_top", 12)
    @JvmField val guideShown: qc.b_2 = b(this, false, "water_guide_shown", 12)
    @JvmField val setPointShown: qc.b_2 = b(this, false, "water_set_point_shown", 12)

    /** The user's age in years, or null before it is given. */
    @JvmField val age: qc.AbstractPref<Int?> = object : qc.AbstractPref<Int?>(null, "age", this) {
        override fun read(preferences: SharedPreferences): Int? =
            if (preferences.contains(key)) preferences.getInt(key, 0) else null

        override fun write(editor: SharedPreferences.Editor, value: Int?) {
            if (value == null) editor.remove(key) else editor.putInt(key, value)
        }
    }

    /** The goals picked in the old guide, which the guide keeps in its GoalStore. */
    @JvmField val tertiaryGoals: qc.AbstractPref<ArrayList<TertiaryGoal>> =
        object : qc.AbstractPref<ArrayList<TertiaryGoal>>(ArrayList(), "goals", this) {
            override fun read(preferences: SharedPreferences): ArrayList<TertiaryGoal> =
                guideGoals().getGoals().mapTo(ArrayList()) { TertiaryGoal.values()[it.ordinal] }

            override fun write(editor: SharedPreferences.Editor, value: ArrayList<TertiaryGoal>) {
                guideGoals().saveGoals(pc.b_2.context, value.map { GoalType.values()[it.ordinal] })
            }
        }

    private fun guideGoals() =
        priritix.zero.fastingtracker.weightloss.data.store.GoalStore.getInstance(pc.b_2.context)

    /** The user's gender, or null before it is given (kept as 1 + its order; 0 is unset). */
    fun getGender(): GenderType? {
        val value = gender.read(preferences)
        return if (value <= 0) null else GenderType.values()[value - 1]
    }

    fun setGender(genderType: GenderType) {
        preferences.edit().putInt(gender.key, genderType.ordinal + 1).apply()
    }

    fun genderName(genderType: GenderType): String = pc.b_2.context.getString(genderType.labelRes)

    fun setAge(years: Int) {
        preferences.edit().putInt(age.key, years).apply()
    }

    /** The same choice as [getUnit], as a unit system. */
    fun getUnitSystem(context: Context): UnitSystem = UnitSystem.values()[getUnit(context).ordinal]

    /** Goals picked in the newer guide versions. */
    fun getPrimaryGoals(): ArrayList<PrimaryGoal> = readNames(KEY_PRIMARY_GOALS) { PrimaryGoal.valueOf(it) }

    fun getSecondaryGoals(): ArrayList<SecondaryGoal> = readNames(KEY_SECONDARY_GOALS) { SecondaryGoal.valueOf(it) }

    private fun <T> readNames(key: String, parse: (String) -> T): ArrayList<T> =
        preferences.getString(key, "")!!.split(',').filter { it.isNotEmpty() }.mapTo(ArrayList()) { parse(it) }

    /** The user's height in centimetres, or null before it is set; read again on each get(). */
    @JvmField var height: Float? = null

    /** The unit system the user weighs and measures in. */
    /** Arms the reminders again after the data changed: asks for the exact-alarm permission if it is missing. */
    fun updateReminders(context: Context) {
        reminder.ReminderScheduler.requestExactAlarmPermission(context)
    }

    /** The water page's name for [updateReminders] ([mode] 0: the water reminders). */
    fun refreshReminder(context: Context, mode: Int) = updateReminders(context)

    /** Whether the water guide was shown once. */
    /** Whether the medal pages mark the earned medals (the mark tip shows). */
    fun isShowMarkTips(): Boolean = preferences.getBoolean("show_mark_tips", true)

    /** Whether medals show in their alternate (dark theme) art. */
    fun isAlternateMedalText(): Boolean = a3.AppSettings.getInstance(pc.b_2.context).isDarkMode()

    fun isGuideShown(): Boolean = guideShown.read(preferences)

    fun setGuideShown(context: Context, shown: Boolean) {
        preferences.edit().also { guideShown.write(it, shown) }.apply()
    }

    /** Whether the water tips show above the page's content (the guide's quick-plan page reads it). */
    fun isWaterTipsOnTop(): Boolean = waterTipsOnTop.read(preferences)

    /** Another name of [isElapsedMode]. */
    fun isCountUp(): Boolean = isElapsedMode()

    /** Whether timers count up (elapsed time) rather than down. */
    fun isElapsedMode(): Boolean = elapsedMode.read(preferences)

    /** Reads the settings the timer notification uses; gives [isElapsedMode]. */
    fun load(): Boolean = isElapsedMode()

    /** Whether the water page shows the mark on its settings icon. */
    val showSetPoint: Boolean
        get() = setPointShown.read(preferences)

    fun getUnit(context: Context): WeightUnit = WeightUnit.values()[weightUnit.read(preferences)]

    fun setUnit(context: Context, unit: WeightUnit) {
        preferences.edit().putInt(weightUnit.key, unit.ordinal).apply()
    }

    /** As [setUnit] (the settings menus' name for it). */
    fun saveUnit(context: Context, unit: WeightUnit) = setUnit(context, unit)

    /** The unit the user weighs in (as [getUnit]). */
    fun getWeightUnit(context: Context): WeightUnit = getUnit(context)

    /** The height in centimetres, 0 while unknown. */
    fun getHeight(): Float = height ?: 0f

    fun setHeight(context: Context, heightCm: Float) {
        preferences.edit().putFloat(KEY_HEIGHT, heightCm).apply()
        height = heightCm
    }

    private fun readHeight(): Float? =
        if (preferences.contains(KEY_HEIGHT)) preferences.getFloat(KEY_HEIGHT, 0f) else null

    /** Hands out the one AppSettings, readying the preference models for the given context. */
    class Provider {
        fun get(context: Context): AppSettings {
            pc.b_2.init(context)
            settings.height = settings.readHeight()
            return settings
        }
    }

    companion object {
        private const val KEY_HEIGHT = "height_cm"
        private const val KEY_PRIMARY_GOALS = "primary_goals"
        private const val KEY_SECONDARY_GOALS = "secondary_goals"

        private val settings by lazy { AppSettings() }

        fun getInstance(context: Context): AppSettings = instance.get(context)

        fun get(context: Context): AppSettings = instance.get(context)

        /** Whether the user bought premium. */
        @JvmStatic
        fun isPremium(context: Context): Boolean = app.repository.UserProfileStore.isIapUser(context)

        @JvmField
        val instance = Provider()

        @JvmField
        val companion = instance

        /** Property references of the profile settings; [1] is age, [8] the guide's goals. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf(
            g1.h_2.b(AppSettings::class.java, "gender", "getGender()I", 0),
            g1.h_2.b(AppSettings::class.java, "age", "getAge()Ljava/lang/Integer;", 0),
            g1.h_2.b(AppSettings::class.java, "height", "getHeight()Ljava/lang/Float;", 0),
            g1.h_2.b(AppSettings::class.java, "unitSystem", "getUnitSystem()I", 0),
            g1.h_2.b(AppSettings::class.java, "weightUnit", "getWeightUnit()I", 0),
            g1.h_2.b(AppSettings::class.java, "primaryGoals", "getPrimaryGoals()Ljava/util/ArrayList;", 0),
            g1.h_2.b(AppSettings::class.java, "secondaryGoals", "getSecondaryGoals()Ljava/util/ArrayList;", 0),
            g1.h_2.b(AppSettings::class.java, "weightGoal", "getWeightGoal()Ljava/lang/Float;", 0),
            g1.h_2.b(AppSettings::class.java, "tertiaryGoals", "getTertiaryGoals()Ljava/util/ArrayList;", 0),
        ) as Array<KProperty<Any?>>

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(
            g1.h_2.b(AppSettings::class.java, "unitSystem", "getUnitSystem()I", 0),
            g1.h_2.b(AppSettings::class.java, "weightUnit", "getWeightUnit()I", 0),
            g1.h_2.b(AppSettings::class.java, "gender", "getGender()I", 0),
            g1.h_2.b(AppSettings::class.java, "elapsedMode", "getElapsedMode()Z", 0),
            g1.h_2.b(AppSettings::class.java, "showMarkTips", "getShowMarkTips()Z", 0),
            g1.h_2.b(AppSettings::class.java, "alternateMedalText", "getAlternateMedalText()Z", 0),
            g1.h_2.b(AppSettings::class.java, "waterTipsOnTop", "getWaterTipsOnTop()Z", 0),
            g1.h_2.b(AppSettings::class.java, "guideShown", "getGuideShown()Z", 0),
        ) as Array<KProperty<Any?>>
    }
}
